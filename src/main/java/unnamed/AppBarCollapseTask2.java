/*
 * Collapses the given app bar with animation when run; a failed cast or a failing call is logged
 * under FIND_ELEMENT instead of thrown.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarCollapseTask2 implements Runnable {
    public final Object view;

    public AppBarCollapseTask2(Object appBar) {
        this.view = appBar;
    }

    @Override public void run() {
        try {
            ((AppBarLayout) this.view).setExpanded(false, true);
        } catch (Exception exception) {
            Logger2.logErrorWithCategory(Logger2.LogCategory.FIND_ELEMENT, exception.getMessage());
        }
    }
}
