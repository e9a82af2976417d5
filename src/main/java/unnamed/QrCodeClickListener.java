package unnamed;

import android.view.View;

/**
 * The QR icon on the room group of a reservation: adding a room goes through the QR reader page, so
 * a tap asks the screen to add a room.
 */
public class QrCodeClickListener implements View.OnClickListener {
    public final ReservationDetailAdapter.GroupViewHolder holder;

    public QrCodeClickListener(ReservationDetailAdapter.GroupViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while no listener is attached.
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onAddRoom();
        }
    }
}
