/*
 * Dialog button handler that dismisses the dialog, then reports result 0 with no data to the outer
 * presenter's view.
 */
package unnamed;

import android.content.DialogInterface;

public class SignupOtherListener implements DialogInterface.OnClickListener {
    public final UserIdCheckSubscriber presenter;
    
    public SignupOtherListener(UserIdCheckSubscriber userIdCheckPresenter) {
        presenter = userIdCheckPresenter;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        presenter.outerPresenter.view.handleResult(0, null);
    }
}
