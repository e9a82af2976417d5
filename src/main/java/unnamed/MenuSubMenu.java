package unnamed;

import android.view.SubMenu;

/**
 * Joins MenuLike and the platform SubMenu into one type.
 */
public interface MenuSubMenu extends MenuLike, SubMenu {
}
