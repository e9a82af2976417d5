package unnamed;

import android.content.DialogInterface;

/**
 * Made for a presenter, it reports a false result to the view and closes the dialog. Made for the
 * dialog manager, it does nothing; the dialog argument is not kept.
 */
public class DismissClickListener implements DialogInterface.OnClickListener {
    public ConfInfoDetailPresenter presenter;

    public DismissClickListener(ConfInfoDetailPresenter confInfoDetailPresenter) {
        this.presenter = confInfoDetailPresenter;
    }

    public DismissClickListener(DialogManager dialog) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (this.presenter == null) {
            return;
        }
        // Reports a false result to the view before the dialog closes.
        this.presenter.view.applyResult(false);
        dialogInterface.dismiss();
    }
}
