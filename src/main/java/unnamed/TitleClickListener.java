package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.widget.ExpandableListView;

/**
 * The member group's title row folds the group when it is open and opens it when it is folded, in
 * the list that shows it (the list has this one group).
 */
public class TitleClickListener implements View.OnClickListener {
    public final ParticipantListAdapter2.GroupViewHolder holder;

    public TitleClickListener(ParticipantListAdapter2.GroupViewHolder holder) {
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
            listView.collapseGroup(0);
        } else {
            listView.expandGroup(0);
        }
    }
}
