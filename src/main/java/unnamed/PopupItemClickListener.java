/*
 * Forwards a tap on a group row to the adapter's listener as a room toggle, with the holder's
 * group position and current expanded flag; nothing happens when no listener is set.
 */
package unnamed;

import android.view.View;

public class PopupItemClickListener implements View.OnClickListener {
    public final ReservationDetailAdapter.GroupViewHolder itemHolder;

    public PopupItemClickListener(ReservationDetailAdapter.GroupViewHolder holder) {
        itemHolder = holder;
    }

    @Override
    public void onClick(View v) {
        ReservationDetailAdapter.ReservationDetailListener listener = itemHolder.adapter.listener;
        if (listener != null) {
            listener.onRoomToggled(itemHolder.groupPosition, itemHolder.expanded);
        }
    }
}
