package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button handler that passes the confirmation on to the owner's view before dismissing.
 */
public class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final VmrConfInfoDetailPresenter owner;

    public ConfirmDialogListener(VmrConfInfoDetailPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The view is notified before the dialog closes.
        this.owner.view.onConfirmed();
        dialogInterface.dismiss();
    }
}
