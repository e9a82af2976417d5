package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.lansabex.meeting.outmeeting.view.AccountActivity;

/**
 * Confirm on the launcher's permissions-denied notice: opens the app's settings page, where the
 * permissions can be allowed, and has the launcher check them again when it resumes.
 */
public class RetryListener implements DialogInterface.OnClickListener {
    public final AccountActivity activity;

    public RetryListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.needsRecheck = true;
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
