/*
 * Computes the point between two keyframe values for a given progress, and lets a registered value
 * callback override the result.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation2 extends KeyframeAnimation {
    public final PointF tempPoint;

    public PointKeyframeAnimation2(List keyframes) {
        super(keyframes);
        this.tempPoint = new PointF();
    }

    @Override
    public Object getValue(DataSourceItem keyframe, float keyframeProgress) {
        // Both ends of the keyframe are required, otherwise IllegalStateException is thrown.
        if(keyframe.startValue != null && keyframe.endValue != null) {
            PointF startValue = (PointF)keyframe.startValue;
            PointF endValue = (PointF)keyframe.endValue;
            LottieValueCallback<PointF> valueCallback = this.valueCallback;
            // The callback gets the frame range, both values and three progress measures. A
            // non-null result is returned as is; null falls back to the computed point.
            if(valueCallback != null) {
                PointF value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startValue, endValue, keyframeProgress, this.getLinearCurrentKeyframeProgress(), this.progress);
                if(value != null) {
                    return value;
                }
            }

            float startX = startValue.x;
            // y is interpolated linearly: with start.y 10, end.y 30 and progress 0.25 it is 10 +
            // 20 × 0.25 = 15. The same tempPoint is returned on every call, so the next call
            // overwrites it.
            this.tempPoint.set(ViewHelpers.lerp(endValue.x, startX, keyframeProgress, startX), startValue.y + (endValue.y - startValue.y) * keyframeProgress);
            return this.tempPoint;
        }

        throw new IllegalStateException("Missing values for keyframe.");
    }
}
