package unnamed;

import android.content.DialogInterface;

/**
 * Adjusts the bottom sheet peek height once the dialog is shown.
 */
public class DialogShowListener implements DialogInterface.OnShowListener {
    public final ConferenceDialogs dialogOwner;

    public DialogShowListener(ConferenceDialogs contextString) {
        this.dialogOwner = contextString;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        ConferenceDialogs.adjustBottomSheetPeek(dialogOwner, dialog);
    }
}
