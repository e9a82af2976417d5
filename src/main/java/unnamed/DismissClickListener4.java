/*
 * Dialog button handler that only dismisses the dialog; the presenter passed to the constructor is
 * not stored.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissClickListener4 implements DialogInterface.OnClickListener {
    public DismissClickListener4(VmrConfInfoDetailPresenter vmrConfInfoDetailPresenter) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
