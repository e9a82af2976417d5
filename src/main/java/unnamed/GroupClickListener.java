package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Group rows of the room lists. On a reservation's room group (VcCodecExpandableAdapter) the title row
 * folds the group when it is open and opens it when it is folded. In the invitation's room tree the group
 * rows open and close through their own header click (VcListAdapter), so the list's default toggle is
 * consumed here.
 */
public class GroupClickListener implements View.OnClickListener, ExpandableListView.OnGroupClickListener {
    public VcCodecExpandableAdapter.GroupViewHolder holder;
    public InviteVcFragment fragment;

    public GroupClickListener(VcCodecExpandableAdapter.GroupViewHolder holder) {
        this.holder = holder;
    }

    public GroupClickListener(InviteVcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        GroupFoldListener.toggle(v, holder.expanded, holder.groupPosition);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
