package unnamed;

import android.view.SubMenu;

import androidx.core.internal.view.SupportMenu;

/**
 * Joins SupportMenu and the platform SubMenu into one type.
 */
public interface MenuSubMenu extends SupportMenu, SubMenu {
}
