/*
 * Dialog button handler that cancels the dialog and then finishes the activity reached through the
 * owner's update dialog.
 */
package unnamed;

import android.content.DialogInterface;

public class FinishActivityListener implements DialogInterface.OnClickListener {
    public final UpdateDialogOwner updateDialogOwner;

    public FinishActivityListener(UpdateDialogOwner dialogOwner) {
        this.updateDialogOwner = dialogOwner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.updateDialogOwner.updateDialog.activity.finish();
    }
}
