package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lansabex.meeting.outmeeting.view.AccountActivity;

/**
 * Ends the launcher's double-press window: the delayed message resets its back-press count.
 */
public class DelayedHandler extends Handler {
    public final AccountActivity activity;

    public DelayedHandler(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.backPressCount = 0;
    }
}
