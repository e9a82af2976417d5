package unnamed;

import android.content.DialogInterface;

public class TimeZoneConfirmListener implements DialogInterface.OnClickListener {
    public final VmrConfInfoDetailPresenter presenter;

    /**
     * Instantiates a new Time zone confirm listener.
     *
     * @param presenter the presenter
     */
    public TimeZoneConfirmListener(VmrConfInfoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The detail of the screen's room is loaded again before the dialog is dismissed.
        presenter.showConferenceDetail(presenter.view.roomNo);
        dialogInterface.dismiss();
    }
}
