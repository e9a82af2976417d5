package unnamed;

import android.view.View;

public class ConfirmClickListener4 implements View.OnClickListener {
    public final VcCodecExpandableAdapter.GroupViewHolder holder;

    public ConfirmClickListener4(VcCodecExpandableAdapter.GroupViewHolder holder) {
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        VcCodecExpandableAdapter.CodecAdapterMarker marker = this.holder.adapter.marker;
        // The marker is optional. When set, the screen behind it opens the QR reader over itself
        // (UI event 70098 with true, as the meeting's room menu does).
        if (marker != null) {
            UiEventBus.sendObjectEvent(70098, true);
        }
    }
}
