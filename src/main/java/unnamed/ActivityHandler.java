/*
 * Resets the activity's back-press counter to zero on every message it handles, ignoring the
 * message's code and payload.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lansabex.meeting.outmeeting.view.TabMainActivity;

public class ActivityHandler extends Handler {
    public final TabMainActivity activity;

    public ActivityHandler(TabMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        this.activity.backPressCount = 0;
    }
}
