/*
 * Immutable description of a named rectangle shape: its position, size and corner radius
 * animations and a hidden flag. createContent builds a RectangleContent for the given
 * LottieDrawable and layer, passing this shape along. toString reports only position and size.
 */
package unnamed;

import android.graphics.PointF;

public class RectangleShape implements ContentModel {
    public final String name;
    public final PointAnimatableValue<PointF, PointF> position;
    public final PointKeyframeAnimation size;
    public final FloatKeyframeAnimation cornerRadius;
    public final boolean hidden;

    public RectangleShape(String name, PointAnimatableValue<PointF, PointF> position, PointKeyframeAnimation size, FloatKeyframeAnimation cornerRadius, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }

    @Override
    public AuthEventSource createContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        return new RectangleContent(lottieDrawable, baseLayer, this);
    }

    @Override
    public String toString() {
        return ViewHelpers.newBuilderOne("RectangleShape{position=").append(this.position).append(", size=").append(this.size).append('}').toString();
    }
}
