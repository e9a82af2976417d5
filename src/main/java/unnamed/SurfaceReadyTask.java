package unnamed;

import android.view.TextureView;

/**
 * Posted by MainVideoFragment when its preview texture is already available (on resume, or when the
 * camera comes back from another screen): runs the same start the texture's own availability
 * callback runs, so media resumes without waiting for a callback that will not come again.
 */
public class SurfaceReadyTask implements Runnable {
    public final MainVideoFragment fragment;

    public SurfaceReadyTask(MainVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        TextureView texture = fragment.previewTexture;
        // The view may be gone or the texture released between posting and running.
        if (texture == null || !texture.isAvailable() || fragment.getActivity() == null) {
            return;
        }
        fragment.onSurfaceTextureAvailable(texture.getSurfaceTexture(), texture.getWidth(), texture.getHeight());
    }
}
