package unnamed;

import android.content.DialogInterface;

/**
 * The rooms were added but not everywhere: confirming the notice refreshes the member list (80013)
 * and closes the invitation screen, as a plain success does.
 */
public class DigitalWorldNoticeClickListener implements DialogInterface.OnClickListener {
    public final InviteVcFragment view;

    public DigitalWorldNoticeClickListener(InviteVcFragment view) {
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        UiEventBus.sendEvent(80013);
        view.popBackStack();
    }
}
