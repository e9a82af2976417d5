/*
 * Adapts media-browser subscription results to the wrapped MessageListener2. Loaded children go to
 * onMessage, and errors go to onEvent, each with the parent ID and options.
 */
package unnamed;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.List;

public class MediaChildrenCallback<T extends MessageListener2>
        extends ListenerSubscriptionCallback<T> {

    public MediaChildrenCallback(T tMessageListener) {
        super(tMessageListener);
    }

    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowser.MediaItem> children, Bundle options) {
        // The options bundle gets its class loader set before it is passed on, so the listener can
        // read parcelable extras from it.
        MediaSessionCompat.ensureClassLoader(options);
        ((MessageListener2) this.callback).onMessage(parentId, children, options);
    }

    @Override
    public void onError(String parentId, Bundle options) {
        MediaSessionCompat.ensureClassLoader(options);
        ((MessageListener2) this.callback).onEvent(parentId, options);
    }
}
