package unnamed;

import android.content.DialogInterface;

public class DismissDialogListener6 implements DialogInterface.OnClickListener {
   public final SettingsContext opt;

   public DismissDialogListener6(SettingsContext opt) {
      this.opt = opt;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // Dismisses the dialog regardless of which button was pressed.
      dialog.dismiss();
   }
}
