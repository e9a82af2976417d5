package unnamed;

import android.content.DialogInterface;

/** Cancel button of the "not installed, go to the installing page?" prompt: closes the prompt. */
public class InstallCancelListener implements DialogInterface.OnClickListener {
    public final EfssDriveHelper helper;

    public InstallCancelListener(EfssDriveHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            Logger.writeLog(e);
            UiEventBus.sendEvent(90001);
        }
    }
}
