/*
 * Dialog button handler that cancels rather than dismisses, so the dialog's cancel listener runs;
 * the holder is ignored.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    public DialogCancelListener(SubscriptionHolder2 holder) {
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.cancel();
    }
}
