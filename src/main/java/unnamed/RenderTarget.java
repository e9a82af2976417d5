/*
 * Holds one rendering destination, either a SurfaceHolder or a SurfaceTexture. Each constructor
 * rejects null, so after construction exactly one of the two fields is set and the other is null.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

public class RenderTarget {
    public SurfaceHolder surfaceHolder;
    public SurfaceTexture surfaceTexture;

    public RenderTarget(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalArgumentException("surfaceHolder may not be null");
        }
        this.surfaceHolder = surfaceHolder;
    }

    public RenderTarget(SurfaceTexture surfaceTexture) {
        if (surfaceTexture == null) {
            throw new IllegalArgumentException("surfaceTexture may not be null");
        }
        this.surfaceTexture = surfaceTexture;
    }
}
