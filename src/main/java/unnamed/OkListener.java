package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.AccountActivity;

/**
 * Confirm on the launcher's no-network notice: without a network the app cannot start, so the
 * launcher closes, as it does when the notice is cancelled.
 */
public class OkListener implements DialogInterface.OnClickListener {
    public final AccountActivity activity;

    public OkListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
