/*
 * Copies a view's new bounds into the ScreenShareView's texture surface as its parent size, then
 * requests a layout. Unchanged bounds or a missing surface do nothing.
 */
package unnamed;

import android.view.View;

import com.lansabex.sdk.view.ScreenShareTextureView;
import com.lansabex.sdk.view.ScreenShareView;

public class ScreenShareLayoutListener implements View.OnLayoutChangeListener {
   public final ScreenShareView screenShareView;

   public ScreenShareLayoutListener(ScreenShareView view) {
      this.screenShareView = view;
   }

   @Override
   public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // All four edges are compared, so a pure move with the same size also counts. For example,
      // shifting 10 px right keeps the width but still updates the surface.
      boolean newSize = left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom;
      if (newSize) {
         ScreenShareTextureView textureSurface = this.screenShareView.textureSurface;
         if (textureSurface != null) {
            // The size comes from the new bounds. For example, left 0 and right 1080 give a width
            // of 1080.
            int width = right - left;
            int height = bottom - top;
            AppLog.debug("[ScreenShareTextureView]::setParentViewSize::" + width + " / " + height);
            textureSurface.parentWidth = width;
            textureSurface.parentHeight = height;
            // The parent size is stored before applyParentViewSize is called, and requestLayout
            // follows so the new size is laid out.
            textureSurface.applyParentViewSize();
            textureSurface.requestLayout();
         }
      }
   }
}
