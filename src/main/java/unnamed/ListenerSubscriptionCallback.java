/*
 * Forwards MediaBrowser subscription events to a DataCallback. Loaded children go to
 * onItemsChanged with their parent id, and an error for an id is reported as onItemRemoved for
 * that id.
 */
package unnamed;

import android.media.browse.MediaBrowser;

import java.util.List;

public class ListenerSubscriptionCallback<T extends DataCallback> extends MediaBrowser.SubscriptionCallback {
    
    public final T callback;
    
    public ListenerSubscriptionCallback(T callback) {
        super();
        
        this.callback = callback;
    }
    
    @Override
    public void onChildrenLoaded(String parentMediaId,
                                 List<MediaBrowser.MediaItem> children) {
        callback.onItemsChanged(parentMediaId, children);
    }
    
    @Override
    public void onError(String id) {
        callback.onItemRemoved(id);
    }
}
