/*
 * Holds a stroke shape's parsed properties in final fields: name, fill type, opacity, color, start
 * and end points, width, line cap and join, a float stroke width, a dash pattern with its offset,
 * and a hidden flag. createContent turns it into drawable content by building a GradientFillLayer
 * over the given drawable and layer, passing itself as the source of these values.
 */
package unnamed;

import java.util.List;

public class ShapeStroke implements ContentModel {
    public final FloatAnimatableValue dashOffset;
    public final List<FloatAnimatableValue> dashPattern;
    public final ConferenceDetailDataSource opacity;
    public final GradientType fillType;
    public final PointKeyframeAnimation lengthStart;
    public final IntegerKeyframeList color;
    public final PointKeyframeAnimation lengthEnd;
    public final StrokeStyle.LineCapType lineCap;
    public final StrokeStyle.LineJoinType lineJoin;
    public final float strokeWidth;
    public final FloatAnimatableValue width;
    public final boolean hidden;
    public final String name;

    public ShapeStroke(String name, GradientType fillType, ConferenceDetailDataSource opacity, IntegerKeyframeList color, PointKeyframeAnimation lengthStart, PointKeyframeAnimation lengthEnd, FloatAnimatableValue width, StrokeStyle.LineCapType lineCap, StrokeStyle.LineJoinType lineJoin, float strokeWidth, List<FloatAnimatableValue> list, FloatAnimatableValue dashOffset, boolean hidden) {
        this.name = name;
        this.fillType = fillType;
        this.opacity = opacity;
        this.color = color;
        this.lengthStart = lengthStart;
        this.lengthEnd = lengthEnd;
        this.width = width;
        this.lineCap = lineCap;
        this.lineJoin = lineJoin;
        this.strokeWidth = strokeWidth;
        // The list is stored as given, not copied.
        this.dashPattern = list;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    @Override
    public AuthEventSource createContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        return new GradientFillLayer(lottieDrawable, baseLayer, this);
    }
}
