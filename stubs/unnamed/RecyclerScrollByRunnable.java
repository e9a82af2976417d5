/*
 * Stand-in for a guidance SDK (abbi) helper missing from the copy: posted by ElementFinder to
 * scroll a RecyclerView by the part of an element that is hidden.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerScrollByRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final int dx;
    public final int dy;

    public RecyclerScrollByRunnable(RecyclerView recyclerView, int dx, int dy) {
        this.recyclerView = recyclerView;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public void run() {
        try {
            recyclerView.smoothScrollBy(dx, dy);
        } catch (Exception ex) {
            Logger2.logErrorWithCategory(Logger2.LogCategory.FIND_ELEMENT, ex.getMessage());
        }
    }
}
