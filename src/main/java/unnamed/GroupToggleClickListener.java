/*
 * Expands or collapses the first group of the fragment's expandable list when a group row is
 * clicked, choosing the direction from the holder's expanded flag.
 */
package unnamed;

import android.view.View;

import com.lansabex.meeting.outmeeting.view.VmrConferenceModificationFragment$GroupToggleListener;

public class GroupToggleClickListener implements View.OnClickListener {
    public final GroupViewHolder holder;

    public GroupToggleClickListener(GroupViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens when the adapter has no listener. The listener is cast to
        // GroupToggleListener to reach the fragment's list.
        if (this.holder.adapter.listener != null) {
            // Group 0 is always the one toggled, whichever holder was clicked.
            if (this.holder.expanded) {
                ((VmrConferenceModificationFragment$GroupToggleListener) this.holder.adapter.listener).fragment.expandableListView.collapseGroup(0);
            } else {
                ((VmrConferenceModificationFragment$GroupToggleListener) this.holder.adapter.listener).fragment.expandableListView.expandGroup(0);
            }
        }
    }
}
