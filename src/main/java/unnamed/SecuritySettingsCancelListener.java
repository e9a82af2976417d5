package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.common.BaseCompatActivity;

/**
 * Cancel on the register-fingerprint dialog: closes it and lets an open lock setting screen
 * redraw its lock type summary.
 */
public class SecuritySettingsCancelListener implements DialogInterface.OnClickListener {
    public final BaseCompatActivity activity;

    public SecuritySettingsCancelListener(BaseCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.checkLockFragment();
    }
}
