/*
 * Passes the media-session prepare callbacks to the wrapped AnalyticsListener. Plain prepare goes
 * to onClose. The media-id, search and URI variants pass their argument and extras to trackEvent,
 * trackScreen and handleUri, each after handing the bundle to MediaSessionCompat.a.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

public class PrepareMediaSessionCallback<T extends AnalyticsListener> extends MediaSessionCallbackProxy<T> {

    public PrepareMediaSessionCallback(T t) {
        super(t);
    }

    @Override
    public void onPrepare() {
        ((AnalyticsListener) this.callback).onClose();
    }

    @Override
    public void onPrepareFromMediaId(String str, Bundle bundle) {
        MediaSessionCompat.a(bundle);
        ((AnalyticsListener) this.callback).trackEvent(str, bundle);
    }

    @Override
    public void onPrepareFromSearch(String str, Bundle bundle) {
        MediaSessionCompat.a(bundle);
        ((AnalyticsListener) this.callback).trackScreen(str, bundle);
    }

    @Override
    public void onPrepareFromUri(Uri uri, Bundle bundle) {
        MediaSessionCompat.a(bundle);
        ((AnalyticsListener) this.callback).handleUri(uri, bundle);
    }
}
