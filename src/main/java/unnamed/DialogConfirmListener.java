package unnamed;

import android.content.DialogInterface;

public class DialogConfirmListener implements DialogInterface.OnClickListener {
  public final VmrConfInfoDetailPresenter presenter;

  public DialogConfirmListener(VmrConfInfoDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The view is notified before the dialog is dismissed.
    presenter.view.onDialogConfirmed();
    dialog.dismiss();
  }

}
