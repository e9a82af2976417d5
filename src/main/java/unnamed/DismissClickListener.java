package unnamed;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public final ConfInfoDetailPresenter presenter;
    public DismissClickListener(ConfInfoDetailPresenter confInfoDetailPresenter) {
        this.presenter = confInfoDetailPresenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Reports a false result to the view before the dialog closes.
        this.presenter.view.applyResult(false);
        dialogInterface.dismiss();
    }
}
