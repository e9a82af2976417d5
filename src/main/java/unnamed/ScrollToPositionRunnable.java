/*
 * Moves an AdapterView to a stored position when run. An AbsListView scrolls there smoothly; any
 * other AdapterView jumps there through setSelection.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.AdapterView;

public class ScrollToPositionRunnable implements Runnable {
    public final AdapterView adapterView;
    public final int position;

    public ScrollToPositionRunnable(AdapterView adapterView, int i) {
        this.adapterView = adapterView;
        this.position = i;
    }

    @Override
    public void run() {
        AdapterView adapterView = this.adapterView;
        if (adapterView instanceof AbsListView) {
            ((AbsListView) adapterView).smoothScrollToPosition(this.position);
        } else {
            adapterView.setSelection(this.position);
        }
    }
}
