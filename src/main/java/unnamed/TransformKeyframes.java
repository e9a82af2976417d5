/*
 * Immutable holder for the nine animatable parts of a transform: anchor point, position, scale,
 * rotation, opacity, skew, skew angle, and start and end opacity. It only stores them and creates
 * no drawable content.
 */
package unnamed;

import android.graphics.PointF;

public class TransformKeyframes implements ContentModel {
    public final AnimatablePointValue anchorPoint;
    public final KeyframeSource<PointF, PointF> position;
    public final ScaleAnimatableValue scale;
    public final FloatAnimatableValue rotation;
    public final IntegerKeyframeList opacity;
    public final FloatAnimatableValue skew;
    public final FloatAnimatableValue skewAngle;
    public final FloatAnimatableValue startOpacity;
    public final FloatAnimatableValue endOpacity;

    /**
     * Leaves all nine parts null, so code reading any field must allow for null.
     */
    public TransformKeyframes() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public TransformKeyframes(AnimatablePointValue anchorPoint, KeyframeSource<PointF, PointF> position, ScaleAnimatableValue scale, FloatAnimatableValue rotation, IntegerKeyframeList opacity, FloatAnimatableValue skew, FloatAnimatableValue skewAngle, FloatAnimatableValue startOpacity, FloatAnimatableValue endOpacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    /**
     * Always returns null, so a caller that converts models to content must handle a null result.
     */
    @Override
    public AuthEventSource toContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        return null;
    }
}
