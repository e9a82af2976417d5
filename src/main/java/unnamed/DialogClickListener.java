/*
 * Dismisses the dialog, then asks the presenter to create a temporary conference, whichever button
 * was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener {
    public final VmrConfInfoDetailPresenter presenter;

    public DialogClickListener(VmrConfInfoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which){
        dialogInterface.dismiss();
        presenter.requestCreateTempConference();
    }
}
