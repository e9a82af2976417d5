package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.common.BaseCompatActivity;

/**
 * Back on the register-fingerprint dialog: lets an open lock setting screen redraw its lock type
 * summary.
 */
public class SecuritySettingsDismissListener implements DialogInterface.OnCancelListener {
    public final BaseCompatActivity activity;

    public SecuritySettingsDismissListener(BaseCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.checkLockFragment();
    }
}
