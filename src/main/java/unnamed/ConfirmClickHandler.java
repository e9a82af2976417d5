/*
 * Handles a dialog's confirm button. It asks the presenter to show the conference detail for the
 * room number held by the presenter's view, and then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

public class ConfirmClickHandler implements DialogInterface.OnClickListener {
    public final VmrConfInfoDetailPresenter owner;

    public ConfirmClickHandler(VmrConfInfoDetailPresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.showConferenceDetail(owner.view.roomNo);
        dialog.dismiss();
    }
}
