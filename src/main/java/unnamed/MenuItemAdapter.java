/*
 * Shows an appcompat MenuBuilder's items as list rows. It uses the non-action items, or the
 * visible items when nonActionMode is false. The expanded item is left out: its index among the
 * non-action items is cached in expandedItemPosition, and getItem and getCount shift around it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import java.util.ArrayList;

public class MenuItemAdapter extends BaseAdapter {
    public final boolean nonActionMode;
    public final LayoutInflater inflater;
    public MenuBuilder menuBuilder;
    public final int itemLayoutRes;
    /**
     * -1 means no item is hidden.
     */
    public int expandedItemPosition = -1;
    public boolean forceShowIcon;

    public MenuItemAdapter(MenuBuilder menuBuilder, LayoutInflater inflater, boolean nonActionMode, int itemLayoutRes) {
        this.nonActionMode = nonActionMode;
        this.inflater = inflater;
        this.menuBuilder = menuBuilder;
        this.itemLayoutRes = itemLayoutRes;
        updateExpandedItemPosition();
    }

    /**
     * Compares items by reference. If no expanded item exists, or it isn't among the non-action
     * items, the index resets to -1.
     */
    public void updateExpandedItemPosition() {
        MenuItemImpl expandedItem = menuBuilder.getExpandedItem();
        if (expandedItem != null) {
            ArrayList<MenuItemImpl> nonActionItems = menuBuilder.getNonActionItems();
            int count = nonActionItems.size();
            for (int i = 0; i < count; i++) {
                if (nonActionItems.get(i) == expandedItem) {
                    expandedItemPosition = i;
                    return;
                }
            }
        }
        expandedItemPosition = -1;
    }

    @Override
    public MenuItemImpl getItem(int i) {
        ArrayList<MenuItemImpl> nonActionItems = nonActionMode ? menuBuilder.getNonActionItems() : menuBuilder.getVisibleItems();
        // Skips the hidden row. Example: with the expanded item at index 2, list position 2
        // returns item 3.
        if (expandedItemPosition >= 0 && i >= expandedItemPosition) {
            i++;
        }
        return nonActionItems.get(i);
    }

    @Override
    public int getCount() {
        ArrayList<MenuItemImpl> nonActionItems = nonActionMode ? menuBuilder.getNonActionItems() : menuBuilder.getVisibleItems();
        if (expandedItemPosition < 0) {
            return nonActionItems.size();
        }
        // One row fewer, because the expanded item is hidden.
        return nonActionItems.size() - 1;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int previousGroupId;
        if (view == null) {
            view = inflater.inflate(itemLayoutRes, viewGroup, false);
        }
        int groupId = getItem(i).getGroupId();
        int previousPosition = i - 1;
        // The first row has no row before it, so it compares with its own group id and never gets
        // a divider.
        if (previousPosition >= 0) {
            previousGroupId = getItem(previousPosition).getGroupId();
        } else {
            previousGroupId = groupId;
        }
        ((ListMenuItemView) view).setGroupDividerEnabled(menuBuilder.isGroupDividerEnabled() && groupId != previousGroupId);
        MenuView.ItemView menuItemView = (MenuView.ItemView) view;
        if (forceShowIcon) {
            ((ListMenuItemView) view).setForceShowIcon(true);
        }
        menuItemView.initialize(getItem(i), 0);
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        // The index is recomputed first, so getCount and getItem match the menu's current contents
        // when the views reload.
        updateExpandedItemPosition();
        super.notifyDataSetChanged();
    }
}
