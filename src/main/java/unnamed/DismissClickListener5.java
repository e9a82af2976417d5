/*
 * A dialog button handler that closes the dialog on any button, whatever the value of which.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissClickListener5 implements DialogInterface.OnClickListener {
      public DismissClickListener5(final MobileAudioEntrancePresenter presenter) {
      }

      @Override
      public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
      }
    }
