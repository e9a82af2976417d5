/*
 * Combines two float animations into one point animation. Each progress change goes to both
 * children, and their current values are copied into one reused PointF as x and y before listeners
 * are told.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;

public class CombinedPointAnimation extends ItemViewModel<Float, PointF> {
    public final ItemViewModel<Float, Float> xAnimation;
    public final ItemViewModel<Float, Float> yAnimation;
    public final PointF point = new PointF();

    public CombinedPointAnimation(ItemViewModel<Float, Float> firstAnimation, ItemViewModel<Float, Float> secondAnimation) {
        // No keyframes of its own; the value comes only from the two children.
        super(Collections.emptyList());
        this.xAnimation = firstAnimation;
        this.yAnimation = secondAnimation;
        // Called here so that point already holds the children's values at the inherited progress
        // once construction ends.
        setProgress(progress);
    }

    @Override
    public PointF getValue() {
        return point;
    }

    /**
     * Keyframe lookups return the same shared point, since the value is driven by the children
     * rather than by keyframes.
     */
    @Override
    public PointF getKeyframeValue(DataSourceItem<Float> dataSourceItem, float f) {
        return point;
    }

    @Override
    public void setProgress(float f) {
        this.xAnimation.setProgress(f);
        this.yAnimation.setProgress(f);
        // The same PointF instance is updated in place, so callers holding it from getValue see
        // each new value.
        this.point.set(this.xAnimation.getValue().floatValue(), this.yAnimation.getValue().floatValue());
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onValueChanged();
        }
    }
}
