package unnamed;

import android.content.DialogInterface;

/**
 * The confirm button of the notice that the added rooms are not shown in the digital world: the
 * add is reported (event 80013) and the add-room screen closes, as when every room was added.
 */
public class DigitalWorldConfirmListener implements DialogInterface.OnClickListener {
    public final AddRoomFragment fragment;

    public DigitalWorldConfirmListener(AddRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        UiEventBus.sendEvent(80013);
        fragment.closeFragment();
    }
}
