/*
 * Keeps a layer's completed flag equal to whether its progress value is exactly 1.0, and
 * invalidates the drawable only when that flag flips.
 */
package unnamed;

public class ProgressCompletionListener implements BaseKeyframeAnimation.AnimationListener {
    public final BaseLayer layer;
    public ProgressCompletionListener(BaseLayer baseLayer) {
        this.layer = baseLayer;
    }

    @Override
    public void onUpdate() {
        BaseLayer baseLayer = this.layer;
        // Exact float comparison: 0.999 counts as incomplete.
        boolean z = baseLayer.progress.getValue() == 1.0f;
        if (z != baseLayer.completed) {
            baseLayer.completed = z;
            baseLayer.drawable.invalidateSelf();
        }
    }
}
