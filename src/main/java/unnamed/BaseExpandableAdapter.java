package unnamed;

import android.widget.BaseExpandableListAdapter;

/**
 * The app's expandable-list adapters' base: positions are the ids, ids are not stable, and a
 * child row can be selected, unless the adapter says otherwise.
 */
public abstract class BaseExpandableAdapter extends BaseExpandableListAdapter {
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
