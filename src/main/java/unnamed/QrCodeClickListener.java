package unnamed;

import android.view.View;

/**
 * The QR icon opens the room reader (AddRoomFragment) over the invitation screen, which stays
 * underneath (70098 with false).
 */
public class QrCodeClickListener implements View.OnClickListener {
    public final InviteVcFragment fragment;

    public QrCodeClickListener(InviteVcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showSipKeyboard(false);
        UiEventBus.sendObjectEvent(70098, false);
    }
}
