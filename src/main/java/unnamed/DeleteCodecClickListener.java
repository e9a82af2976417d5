package unnamed;

import android.view.View;

import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;

/**
 * A room row's delete button: the room (the button's tag) leaves the adapter's rooms.
 */
public class DeleteCodecClickListener implements View.OnClickListener {
    public final VcCodecExpandableAdapter.CodecViewHolder holder;

    public DeleteCodecClickListener(VcCodecExpandableAdapter.CodecViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        VcCodecExpandableAdapter adapter = holder.adapter;
        VcCodecInfo codec = (VcCodecInfo) v.getTag();
        if (codec != null && adapter.codecs.remove(codec)) {
            adapter.notifyDataSetChanged();
        }
    }
}
