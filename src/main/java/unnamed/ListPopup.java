/*
 * Contract for a list popup: show, dismiss, visibility and its ListView.
 */
package unnamed;

import android.widget.ListView;

public interface ListPopup {
    public abstract boolean isShowing();

    public abstract void show();

    public abstract ListView getListView();

    public abstract void dismiss();
}
