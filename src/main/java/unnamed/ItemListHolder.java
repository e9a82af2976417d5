package unnamed;

import java.util.List;

public class ItemListHolder implements EventBus.Listener, ItemProvider, ItemObserver {
    public List<ListItem> items;

    public void reset() {
        // Always throws NullPointerException.
        throw null;
    }
}
