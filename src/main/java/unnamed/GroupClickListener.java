package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * The room tree's group rows open and close through their own header click (VcListAdapter), so
 * the list's default toggle is consumed here.
 */
public class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final InviteVcFragment fragment;

    public GroupClickListener(InviteVcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
