/*
 * Dismisses the dialog on any button click, then calls handleResult(0, null) on the view of the
 * subscriber's outer presenter.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogActionListener implements DialogInterface.OnClickListener {
    public final UserIdCheckSubscriber host;

    public DialogActionListener(UserIdCheckSubscriber subscriber) {
        host = subscriber;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        host.outerPresenter.view.handleResult(0, null);
    }
}
