package unnamed;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogManager owner;

    public DialogDismissListener(DialogManager manager) {
        this.owner = manager;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clears the manager's reference once its dialog is dismissed, so a new one can be
        // created.
        this.owner.commonDialog = null;
    }
}
