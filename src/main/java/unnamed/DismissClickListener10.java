/*
 * Dialog click listener that dismisses the dialog for any button pressed.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissClickListener10 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
