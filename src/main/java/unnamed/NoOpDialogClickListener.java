/*
 * Dialog button listener that does nothing on click and does not keep the dialog manager passed to
 * it.
 */
package unnamed;

import android.content.DialogInterface;

public class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener(DialogManager dialogManager) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
