/*
 * Click handler on a group row that reports a group fold, passing true, to the adapter's listener;
 * if no listener is set, the click is ignored.
 */
package unnamed;

import android.view.View;

public class PopupClickListener implements View.OnClickListener {
    public final ReservationDetailAdapter.GroupViewHolder holder;

    public PopupClickListener(ReservationDetailAdapter.GroupViewHolder groupViewHolder) {
        holder = groupViewHolder;
    }
    
    @Override
    public void onClick(View view) {
         ReservationDetailAdapter.ReservationDetailListener callback = holder.adapter.listener;
         if (callback == null) return;
         callback.onGroupFolded(true);
    }
}
