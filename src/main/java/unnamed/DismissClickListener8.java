/*
 * Dismisses the dialog on any button click, whichever button was pressed, and keeps a reference to
 * the owning fragment.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissClickListener8 implements DialogInterface.OnClickListener {

    public final InviteVcFragment owner;

    public DismissClickListener8(InviteVcFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
