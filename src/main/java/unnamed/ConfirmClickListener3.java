/*
 * Dialog button handler that closes the dialog, then asks VmrConfInfoDetailPresenter to check
 * entry again for the stored position, passing false.
 */
package unnamed;

import android.content.DialogInterface;

public class ConfirmClickListener3 implements DialogInterface.OnClickListener {
    public final VmrConfInfoDetailPresenter owner;
    public final int position;

    public ConfirmClickListener3(VmrConfInfoDetailPresenter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.checkEntrancePossible(position, false);
    }
}
