package unnamed;

import android.os.Bundle;

import java.util.List;

public class ItemListHolder implements EventBus.Listener, ItemProvider, ItemObserver {
    public List<ListItem> items;

    public void reset() {
        // Always throws NullPointerException.
        throw null;
    }

    /** The holder reacts to no bus event itself; PromotionManager runs its items. */
    @Override
    public void onEvent(String event, Bundle bundle) {
    }
}
