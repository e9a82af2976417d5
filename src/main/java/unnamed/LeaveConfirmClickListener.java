/*
 * On confirmation, closes the presenter view's current fragment and then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

public class LeaveConfirmClickListener implements DialogInterface.OnClickListener {

    public final VmrConfInfoDetailPresenter presenter;

    public LeaveConfirmClickListener(VmrConfInfoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter.view.closeCurrentFragment();
        dialog.dismiss();
    }
}
