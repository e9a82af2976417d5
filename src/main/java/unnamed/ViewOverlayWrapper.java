/*
 * Holds the overlay of the given view, fetched once when the wrapper is built.
 */
package unnamed;

import android.view.View;
import android.view.ViewOverlay;

public class ViewOverlayWrapper implements OverlayApi {
    public final ViewOverlay overlay;

    public ViewOverlayWrapper(View view) {
        super();
        this.overlay = view.getOverlay();
    }
}
