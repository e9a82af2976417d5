package unnamed;

import android.content.DialogInterface;

public class DialogConfirmListener implements DialogInterface.OnClickListener {
  public final VmrConfInfoDetailPresenter presenter;

  public DialogConfirmListener(VmrConfInfoDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The detail screen is closed before the dialog is dismissed.
    presenter.view.closeCurrentFragment();
    dialog.dismiss();
  }

}
