/*
 * Builds a point animation from two separate float values, one per axis: getAnimation joins the x
 * and y animations into one CombinedPointAnimation, and isStatic is true only when both axes are
 * static.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class AnimatableSplitDimensionPathValue implements KeyframeSource<PointF, PointF> {
    public final FloatAnimatableValue xValue;
    public final FloatAnimatableValue yValue;

	public AnimatableSplitDimensionPathValue(FloatAnimatableValue xValue, FloatAnimatableValue yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
	}

    @Override
    public ItemViewModel<PointF, PointF> getAnimation() {
        return new CombinedPointAnimation(this.xValue.getAnimation(), this.yValue.getAnimation());
    }

    @Override
    public List<DataSourceItem<PointF>> getKeyframes() {
        // No combined keyframe list exists here because the keyframes live in the two per-axis
        // values, so callers must use getAnimation instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        return this.xValue.isStatic() && this.yValue.isStatic();
    }
}
