/*
 * Dismisses the dialog on any button click; the presenter given to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissOnClickListener3 implements DialogInterface.OnClickListener {
    public DismissOnClickListener3(VmrConfInfoDetailPresenter presenter) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
