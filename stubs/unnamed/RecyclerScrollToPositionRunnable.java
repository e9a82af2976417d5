/*
 * Stand-in for a guidance SDK (abbi) helper missing from the copy: posted by ElementFinder to
 * scroll a RecyclerView to the adapter position of the element it looks for.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerScrollToPositionRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final int position;

    public RecyclerScrollToPositionRunnable(RecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            recyclerView.smoothScrollToPosition(position);
        } catch (Exception ex) {
            Logger2.logErrorWithCategory(Logger2.LogCategory.FIND_ELEMENT, ex.getMessage());
        }
    }
}
