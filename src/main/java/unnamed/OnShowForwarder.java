/*
 * Forwards a dialog's show event to DialogManager.adjustBottomSheetPeek, along with the
 * DialogManager given at construction.
 */
package unnamed;

import android.content.DialogInterface;

public class OnShowForwarder implements DialogInterface.OnShowListener {
    public final DialogManager owner;

    public OnShowForwarder(DialogManager conferenceDialogs){
        this.owner = conferenceDialogs;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        DialogManager.adjustBottomSheetPeek(owner, dialog);
    }
}
