/*
 * Applies a new content size to a screen-share texture view. An unchanged size only refreshes the
 * transform. A changed size is stored, the view is reset to its initial state, and layout is
 * requested. Both paths schedule a redraw on the next animation frame.
 */
package unnamed;

import androidx.core.view.ViewCompat;

import com.lansabex.sdk.view.ScreenShareTextureView;

public class ScreenShareResizeTask implements Runnable {

    public final ScreenShareTextureView view;
    public final int width;
    public final int height;

    public ScreenShareResizeTask(ScreenShareTextureView view, int width, int height){
        this.view = view;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        if(view.contentWidth == width && view.contentHeight == height) {
            view.updateTransform();
            ViewCompat.postInvalidateOnAnimation(view);
        }else{
            view.contentWidth = width;
            view.contentHeight = height;
            view.resetToInitialState();
            view.requestLayout();
            ViewCompat.postInvalidateOnAnimation(view);
        }
    }
}
