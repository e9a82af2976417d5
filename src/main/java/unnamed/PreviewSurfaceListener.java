/*
 * Feeds the TextureView surface size to a CameraPreview. When the surface appears or changes size,
 * its width and height are stored in preview.q as a Size and preview.h() is called; per-frame
 * updates are ignored.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.journeyapps.barcodescanner.CameraPreview;

public class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {
    public final CameraPreview preview;

    public PreviewSurfaceListener(CameraPreview cameraPreview) {
        preview = cameraPreview;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        preview.q = new Size(width, height);
        preview.h();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        preview.q = new Size(width, height);
        preview.h();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false leaves releasing the SurfaceTexture to the app rather than to the
        // TextureView.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
