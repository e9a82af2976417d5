package unnamed;

import android.view.View;

/**
 * The room group's "add room" row: asks the screen behind the adapter's marker to open the room
 * search.
 */
public class AddRoomClickListener implements View.OnClickListener {
    public final VcCodecExpandableAdapter.GroupViewHolder holder;

    public AddRoomClickListener(VcCodecExpandableAdapter.GroupViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while no marker is attached.
        if (holder.adapter.marker != null) {
            holder.adapter.marker.onAddRoom();
        }
    }
}
