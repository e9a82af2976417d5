package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * The fold button of the page shown (room tree or address book): closes every group when any is
 * open, otherwise opens them all.
 */
public class FoldClickListener implements View.OnClickListener {
    public final InviteVcFragment fragment;

    public FoldClickListener(InviteVcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        boolean tree = fragment.viewPager.getCurrentItem() == 0;
        ExpandableListView list = tree ? fragment.treeListView : fragment.contactListView;
        int count = list.getExpandableListAdapter() == null ? 0 : list.getExpandableListAdapter().getGroupCount();
        boolean anyExpanded = false;
        for (int i = 0; i < count; i++) {
            if (list.isGroupExpanded(i)) {
                anyExpanded = true;
                break;
            }
        }
        if (anyExpanded) {
            for (int i = 0; i < count; i++) {
                list.collapseGroup(i);
            }
        } else if (tree) {
            fragment.expandAllTreeGroups();
        } else {
            fragment.expandAllContactGroups();
        }
    }
}
