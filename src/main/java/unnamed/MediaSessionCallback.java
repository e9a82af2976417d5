/*
 * Media session callback that overrides nothing and does not keep its constructor argument.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

public class MediaSessionCallback extends MediaSessionCompat.Callback {
    public MediaSessionCallback(MediaSessionCompat mediaSession) {
    }
}
