/*
 * A dialog click listener that dismisses the clicked dialog whichever button was pressed. It keeps
 * a reference to the ExternalApprovalFragment it was made for.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissClickListener13 implements DialogInterface.OnClickListener {
    public final ExternalApprovalFragment owner;

    public DismissClickListener13(ExternalApprovalFragment externalApprovalFragment) {
        this.owner = externalApprovalFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
