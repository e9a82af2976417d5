/*
 * Toggles a group row of the participant list. When the adapter has a listener, it collapses the
 * group at the holder's groupIndex if the holder is marked expanded, and expands it otherwise,
 * through the fragment's detailListView.
 */
package unnamed;

import android.view.View;

import com.lansabex.meeting.outmeeting.view.VmrConfInfoDetailFragment;

public class GroupToggleListener implements View.OnClickListener
{
    public final ParticipantListAdapter.GroupViewHolder holder;

    public GroupToggleListener(ParticipantListAdapter.GroupViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        ParticipantListAdapter.GroupViewHolder holder0 = holder;
        ParticipantListAdapter adapter = holder0.adapter;
        ParticipantListAdapter.ParticipantListener listener = adapter.listener;
        if (listener != null)
        {
            ParticipantListAdapter.GroupViewHolder holder = this.holder;
            boolean isExpanded = holder.expanded;
            ParticipantListAdapter.GroupViewHolder holder1 = this.holder;
            int groupPosition = holder1.groupIndex;

            // The adapter's listener must be a VmrConfInfoDetailFragment.GroupExpandListener; any
            // other type throws ClassCastException here.
            VmrConfInfoDetailFragment.GroupExpandListener l = (VmrConfInfoDetailFragment.GroupExpandListener) listener;

            if (isExpanded)
            {
                VmrConfInfoDetailFragment vf = l.fragment;
                vf.detailListView.collapseGroup(groupPosition);
            }
            else
            {
                VmrConfInfoDetailFragment vf = l.fragment;
                vf.detailListView.expandGroup(groupPosition);
            }
        }
    }
}
