package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog and opens the member login (page 0); the guest inputs are cleared as the
 * guest login pauses.
 */
public class ResetOnClickListener implements DialogInterface.OnClickListener {
  public final NonMemberEntrancePresenter host;

  public ResetOnClickListener(NonMemberEntrancePresenter host) {
    this.host = host;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    host.fragment.clearInputsOnPause = true;
    host.fragment.handleLoginRequest(0, false, null, false);
  }
}
