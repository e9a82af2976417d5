/*
 * Freehand stroke for screen-share drawing, built either from local values or from a received
 * DrawData. It draws with a line width scaled to the current view scale.
 */
package unnamed;

import android.graphics.Canvas;

import com.synono.doc.vcmsg.model.DrawData;

public final class ScreenShareStroke extends DrawStroke {

    /**
     * Local strokes are always created with data type 1.
     */
    public static ScreenShareStroke create(final String userId, final long startTime, final int color) {
        return new ScreenShareStroke(userId, startTime, 1, color);
    }

    public ScreenShareStroke(DrawData drawData) {
        // The DrawData's object ID fills the base constructor's start-time slot, and its size
        // becomes the unscaled stroke width.
        super(drawData.getUserId(), drawData.getObjectId(), drawData.getDataType(), drawData.getColor());
        this.strokeWidth = drawData.getSize();
    }

    public ScreenShareStroke(final String userId, final long startTime, final int dataType, final int color) {
        super(userId, startTime, dataType, color);
    }

    @Override
    public void draw(Canvas canvas, float scale) {
        super.draw(canvas, scale);
        // The width is set after the two-argument base draw and before the one-argument draw, so
        // the painted line uses strokeWidth times the scale field. Example: 4 times 1.5 gives 6.
        paint.setStrokeWidth(strokeWidth * this.scale);
        super.draw(canvas);
    }
}
