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
        // The marker is optional. When set, it must be a CodecSettingsView.AdapterMarker or the
        // cast throws.
        if (marker != null) {
            ((CodecSettingsView.AdapterMarker) marker).owner.onCodecGroupClicked(true);
        }
    }
}
