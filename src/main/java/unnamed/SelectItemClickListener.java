/*
 * Toggles one item of a SelectAdapter in or out of its selected collection on click, reports the
 * new selection count to the adapter's listener and redraws that row.
 */
package unnamed;

import android.view.View;

public class SelectItemClickListener implements View.OnClickListener {

    public final SelectAdapter adapter;
    /**
     * Fixed at creation, so if items shift later the click acts on whatever item is now at this
     * index.
     */
    public final int position;

    @Override
    public void onClick(View v) {
        SelectItem item = adapter.items.get(position);
        if (this.adapter.selected.contains(item)) {
            this.adapter.selected.remove(item);
        } else {
            this.adapter.selected.add(item);
        }
        SelectAdapter.Listener listener = this.adapter.listener;
        int size = this.adapter.selected.size();
        ((SelectionCountListener) listener).onSelectionCountChanged(size);
        this.adapter.notifyItemChanged(this.position);
    }

    public SelectItemClickListener(SelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
