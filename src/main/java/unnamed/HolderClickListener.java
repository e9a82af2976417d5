package unnamed;

import android.view.View;

import com.lansabex.sdsmeeting.R;

public class HolderClickListener implements View.OnClickListener {

    public final ReservationDetailAdapter.GroupViewHolder holder;

    public HolderClickListener(ReservationDetailAdapter.GroupViewHolder holder) {
        this.holder = holder;
    }

    /**
     * The add_type tag must be set to an Integer on the view; 0 (the participant group) invites
     * participants and any other value (the room group) adds a room.
     */
    @Override
    public void onClick(View view) {
        // Clicks are ignored while no listener is attached.
        if (holder.adapter.listener != null) {
            int type = (int) view.getTag(R.id.add_type);

            if (type == 0)
                holder.adapter.listener.onInviteParticipant();
            else
                holder.adapter.listener.onAddRoom();
        }
    }
}
