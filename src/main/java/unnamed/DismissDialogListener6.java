/*
 * Dialog button handler that only dismisses the dialog; the click does not use the fragment it
 * holds.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissDialogListener6 implements DialogInterface.OnClickListener {
   public final NetworkSettingFragment opt;

   public DismissDialogListener6(NetworkSettingFragment opt) {
      this.opt = opt;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
