package unnamed;

import android.content.DialogInterface;

/**
 * Confirms that the company security policy keeps this user out of the conference: the dialog
 * closes and the detail screen goes back to the main tab.
 */
public class ForbiddenPlatformListener implements DialogInterface.OnClickListener {
    public final ConfInfoDetailPresenter presenter;

    public ForbiddenPlatformListener(ConfInfoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        presenter.view.returnToTabMain(false);
    }
}
