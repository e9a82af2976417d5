/*
 * Immutable description of a star or polygon shape. It holds the shape's animatable geometry and a
 * hidden flag. createContent passes the whole model to a new PolystarContent, which is bound to
 * the given drawable and layer.
 */
package unnamed;

import android.graphics.PointF;

public class PolystarContent2 implements ContentModel {
    public final String name;
    public final PolystarContent2.PolystarType type;
    public final FloatAnimatableValue position;
    public final KeyframeSource<PointF, PointF> pointPosition;
    public final FloatAnimatableValue rotation;
    public final FloatAnimatableValue innerRadius;
    public final FloatAnimatableValue outerRadius;
    public final FloatAnimatableValue outerRoundness;
    public final FloatAnimatableValue innerRoundness;
    public final boolean hidden;
    
    /**
     * The argument order differs from the field order: outer radius and roundness come before the
     * inner ones, and rotation comes last.
     */
    public PolystarContent2(String nm, PolystarType type, FloatAnimatableValue position, KeyframeSource<PointF, PointF> pointPosition, FloatAnimatableValue outerRadius, FloatAnimatableValue outerRoundness, FloatAnimatableValue innerRadius, FloatAnimatableValue innerRoundness, FloatAnimatableValue rotation, boolean hd) {
        name = nm;
        this.type = type;
        this.position = position;
        this.pointPosition = pointPosition;
        this.outerRadius = outerRadius;
        this.outerRoundness = outerRoundness;
        this.innerRadius = innerRadius;
        this.innerRoundness = innerRoundness;
        this.rotation = rotation;
        hidden = hd;
    }
    
    @Override
    public Content createContent(LottieDrawable drawable, BaseLayer layer) {
         // Each call creates a new content object, so every layer gets its own.
         return new PolystarContent(drawable, layer, this);
    }
    
    /**
     * Each constant carries a fixed integer code: 1 for star and 2 for polygon.
     */
    static public enum PolystarType {
        STAR(1),
        POLYGON(2);

        public final int value;
        
        private PolystarType(int value) {
            this.value = value;
        }
    }
}
