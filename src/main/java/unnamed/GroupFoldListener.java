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
        toggle(view, holder.expanded, holder.position);
    }

    /** Folds the group at position of the expandable list that holds view when it is open, else opens it. */
    static void toggle(View view, boolean expanded, int position) {
        ViewParent parent = view.getParent();
        while (parent != null && !(parent instanceof ExpandableListView)) {
            parent = parent.getParent();
        }
        if (parent == null) {
            return;
        }
        ExpandableListView listView = (ExpandableListView) parent;
        if (expanded) {
            listView.collapseGroup(position);
        } else {
            listView.expandGroup(position);
        }
    }
}
