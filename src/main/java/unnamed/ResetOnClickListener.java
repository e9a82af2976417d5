package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog, clears the inputs, and resets the view state with 0, false, null, false.
 */
public class ResetOnClickListener implements DialogInterface.OnClickListener {
  public final NonMemberEntrancePresenter host;

  public ResetOnClickListener(NonMemberEntrancePresenter host) {
    this.host = host;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    host.view.clearInputs();
    host.view.updateState(0, false, null, false);
  }
}
