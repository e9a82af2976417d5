/*
 * Builds and shows a menu popup for a MenuBuilder anchored to a view, creating the popup lazily on
 * first show. getPopup chooses between two MenuPopup kinds by comparing the display's shorter real
 * side with a dimension resource, then copies the stored anchor, callback, icon flag and gravity
 * into the new popup. On dismissal, internalDismissListener clears the cached popup so the next
 * show builds a new one, then forwards to dismissListener. showAt and tryShow are the entry
 * points, while dismiss and isShowing act only on the cached popup.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupMenuHelper {

    public final Context context;
    public final MenuBuilder menu;

    public MenuPopup popup;

    public View anchorView;

    public final boolean overflowOnly;

    public final int popupStyleAttr;

    public final int popupStyleRes;

    public PopupWindow.OnDismissListener dismissListener;

    public MenuPresenter.Callback callback;

    public boolean forceShowIcon;
    public int gravity = Gravity.START;

    public PopupMenuHelper(Context context, MenuBuilder menu, View anchor,
                     boolean overflowOnly, int popupStyleAttr,
                     int popupStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchor;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    public void dismiss() {
        if (isShowing()) {
            popup.dismiss();
        }
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * getPopup registers it.
     */
    public final PopupWindow.OnDismissListener internalDismissListener =
            new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    onDismiss2();
                }
            };


    public MenuPopup getPopup() {
        if (popup == null) {
            final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            final Display display = wm.getDefaultDisplay();
            final Point smallestSize = new Point();
            display.getRealSize(smallestSize);
            // Uses the real display size, including system decorations, and takes its shorter
            // side. For example, a 1080x2340 display gives 1080 px, which is compared with the
            // resource's pixel value.
            final int minSmallestWidth = Math.min(smallestSize.x, smallestSize.y);
            final boolean isXLargeScreen = minSmallestWidth
                    >= context.getResources().getDimensionPixelSize(
                    Dimens.abc_cascading_menus_min_smallest_width);
            // At or above the threshold, an OverflowPopup is built without the menu in its
            // constructor. Below it, a CascadingPopup receives the menu directly. Both then get
            // the menu through addMenu.
            final MenuPopup menuPopup = isXLargeScreen
                    ? new OverflowPopup(context, anchorView, popupStyleAttr, popupStyleRes,
                    overflowOnly)
                    : new CascadingPopup(context, menu, anchorView, popupStyleAttr, popupStyleRes,
                    overflowOnly);
            menuPopup.addMenu(menu);
            menuPopup.setOnDismissListener(internalDismissListener);
            menuPopup.setAnchorView(anchorView);
            menuPopup.setCallback(callback);
            menuPopup.setForceShowIcon(forceShowIcon);
            menuPopup.setGravity(gravity);

            // Anchor, forceShowIcon and gravity are copied only here, so changing those fields
            // later does not reach a popup that is already built. setCallback is the one setter
            // that also forwards to it.
            popup = menuPopup;
        }
        return popup;
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    /**
     * popup is cleared before the outside listener runs, so inside that listener isShowing already
     * returns false and the next getPopup builds afresh.
     */
    public void onDismiss2() {
        popup = null;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setCallback(MenuPresenter.Callback cb) {
        callback = cb;
        if (popup != null) {
            popup.setCallback(cb);
        }
    }

    /**
     * With useOffsets false, x and y are ignored and the popup uses its default placement; tryShow
     * calls it this way.
     */
    public final void showAt(int x, int y,
                        boolean useOffsets, boolean isClickEvent) {
        final MenuPopup popup = getPopup();
        popup.setShowTitle(isClickEvent);
        if (useOffsets) {
            // Gravity is resolved to an absolute side using the anchor's layout direction, so
            // START means right in a right-to-left layout. For right gravity, x is reduced by the
            // anchor width; for example, x = 300 with a 100 px anchor becomes 200.
            final int hgrav = Gravity.getAbsoluteGravity(gravity,
                                                  ViewUtils.getLayoutDirection(anchorView))
                    & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (hgrav == Gravity.RIGHT) {
                x -= anchorView.getWidth();
            }
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            final float density = context.getResources().getDisplayMetrics().density;
            // 터치 지점 중심의 48dp 영역
            final int halfSize = (int) (48 * density / 2);
            // With density 2.0, halfSize is 48, so a touch at (100, 200) gives bounds from (52,
            // 152) to (148, 248). The bounds use the adjusted x.
            popup.epicenterBounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        popup.show();
    }

    /**
     * Returns true when the popup is already up or has just been shown, and false only when no
     * anchor is set.
     */
    public boolean tryShow() {
        if (isShowing()) {
            return true;
        }

        if (anchorView == null) {
            return false;
        }

        showAt(0, 0, false, false);
        return true;
    }

}
