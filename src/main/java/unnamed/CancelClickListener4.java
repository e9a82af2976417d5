/*
 * Cancel-button handler for the update dialog: it cancels the dialog first, then tells the host,
 * reached through the owner, that the update was cancelled.
 */
package unnamed;

import android.content.DialogInterface;

public class CancelClickListener4 implements DialogInterface.OnClickListener {
    public final UpdateDialogOwner owner;

    public CancelClickListener4(UpdateDialogOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.owner.this$0.host.onUpdateCancelled();
    }
}
