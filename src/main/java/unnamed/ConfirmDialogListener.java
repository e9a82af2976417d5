package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button handler that closes the owner's detail screen before dismissing.
 */
public class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final VmrConfInfoDetailPresenter owner;

    public ConfirmDialogListener(VmrConfInfoDetailPresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The detail screen is closed before the dialog.
        this.owner.view.closeCurrentFragment();
        dialogInterface.dismiss();
    }
}
