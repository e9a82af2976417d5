/*
 * Dismisses the dialog on any button click; the presenter given to the constructor is neither
 * stored nor used.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissOnClickListener2 implements DialogInterface.OnClickListener {
  public DismissOnClickListener2(MobileAudioEntrancePresenter presenter) {
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    dialogInterface.dismiss();
  }
}
