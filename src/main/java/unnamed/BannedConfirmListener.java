/*
 * Click handler for a dialog button: whatever button is pressed, it passes false to the host
 * presenter view's handleBannedConfirm and then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

public class BannedConfirmListener implements DialogInterface.OnClickListener {
  public final ConfInfoDetailPresenter host;

  public BannedConfirmListener(ConfInfoDetailPresenter host) {
    this.host = host;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    host.view.handleBannedConfirm(false);
    dialog.dismiss();
  }
}
