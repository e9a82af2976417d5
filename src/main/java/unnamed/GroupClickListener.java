package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.widget.ExpandableListView;

/**
 * The room group's title row folds the group when it is open and opens it when it is folded, in
 * the list that shows it.
 */
public class GroupClickListener implements View.OnClickListener {
    public final VcCodecExpandableAdapter.GroupViewHolder holder;

    public GroupClickListener(VcCodecExpandableAdapter.GroupViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ViewParent parent = v.getParent();
        while (parent != null && !(parent instanceof ExpandableListView)) {
            parent = parent.getParent();
        }
        if (parent == null) {
            return;
        }
        ExpandableListView listView = (ExpandableListView) parent;
        if (holder.expanded) {
            listView.collapseGroup(holder.groupPosition);
        } else {
            listView.expandGroup(holder.groupPosition);
        }
    }
}
