package unnamed;

import android.content.DialogInterface;

/**
 * Abroad on roaming, the user agreed to take the meeting's audio by phone: the phone participation
 * dialog opens (event 70067).
 */
public class RoamingCallListener implements DialogInterface.OnClickListener {
    public final MeetingPresenter presenter;

    public RoamingCallListener(MeetingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        UiEventBus.sendEvent(70067);
    }
}
