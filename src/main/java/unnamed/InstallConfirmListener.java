package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Confirm button of the "not installed, go to the installing page?" prompt: opens the install page
 * (the address ConferenceState holds) in whatever app views it.
 */
public class InstallConfirmListener implements DialogInterface.OnClickListener {
    public final EfssDriveHelper helper;
    public final Activity activity;

    public InstallConfirmListener(EfssDriveHelper helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            Uri uri = Uri.parse(ConferenceState.getInstance().url);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Logger.logError("q11" + "Efss - ActivityNotFoundException : Url error");
            Logger.logError("q11install page e : " + e.getMessage());
        } catch (Exception e) {
            Logger.logError("q11" + "Efss - Exception : link error");
            Logger.logError("q11install page e : " + e.getMessage());
        }
    }
}
