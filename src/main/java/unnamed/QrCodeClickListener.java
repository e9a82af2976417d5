package unnamed;

import android.view.View;

/**
 * The QR icon. On the room group of a reservation, adding a room goes through the QR reader page, so a tap
 * asks the screen to add a room. On the invitation screen it opens the room reader (AddRoomFragment) over
 * the invitation screen, which stays underneath (70098 with false).
 */
public class QrCodeClickListener implements View.OnClickListener {
    public ReservationDetailAdapter.GroupViewHolder holder;
    public InviteVcFragment fragment;

    public QrCodeClickListener(ReservationDetailAdapter.GroupViewHolder holder) {
        this.holder = holder;
    }

    public QrCodeClickListener(InviteVcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment != null) {
            fragment.showSipKeyboard(false);
            UiEventBus.sendObjectEvent(70098, false);
            return;
        }
        // Clicks are ignored while no listener is attached.
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onAddRoom();
        }
    }
}
