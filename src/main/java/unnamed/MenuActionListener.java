/*
 * Receives clicks and long clicks on a menu item, together with the MenuModel it belongs to.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
    void onMenuItemClick(MenuModel menu, MenuItem menuItem);

    void onMenuItemLongClick(MenuModel menu, MenuItem menuItem);
}
