/*
 * When the dialog is shown, passes the owning DialogManager and the dialog to
 * DialogManager.adjustBottomSheetPeek.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogShowListener implements DialogInterface.OnShowListener {
    public final DialogManager dialogOwner;

    public DialogShowListener(DialogManager contextString) {
        this.dialogOwner = contextString;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        DialogManager.adjustBottomSheetPeek(dialogOwner, dialog);
    }
}
