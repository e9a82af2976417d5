/*
 * MediaSessionCompat callback that overrides nothing, so every callback keeps its default
 * behaviour.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

public class MediaSessionCallbackAdapter extends MediaSessionCompat.Callback {
	public MediaSessionCallbackAdapter(final MediaSessionCompat mediaSessionCompat) {
		super();
	}
}
