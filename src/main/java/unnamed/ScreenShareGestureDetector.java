package unnamed;

import android.content.Context;
import android.view.GestureDetector;

import com.lansabex.sdk.view.ScreenShareTextureView;

/**
 * The screen-share texture's pan, tap and double-tap detector; the texture view listens to it.
 */
public class ScreenShareGestureDetector {
    public final GestureDetector impl;

    public ScreenShareGestureDetector(Context context, ScreenShareTextureView view) {
        impl = new GestureDetector(context, view);
    }
}
