package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.widget.ExpandableListView;

/**
 * Folds or unfolds the tapped group of the conference detail list, by the state its header was
 * bound with.
 */
public class GroupFoldListener implements View.OnClickListener {
    public final ConferenceDetailAdapter.GroupViewHolder holder;

    public GroupFoldListener(ConferenceDetailAdapter.GroupViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ViewParent parent = view.getParent();
        while (parent != null && !(parent instanceof ExpandableListView)) {
            parent = parent.getParent();
        }
        if (parent == null) {
            return;
        }
        ExpandableListView listView = (ExpandableListView) parent;
        if (holder.expanded) {
            listView.collapseGroup(holder.position);
        } else {
            listView.expandGroup(holder.position);
        }
    }
}
