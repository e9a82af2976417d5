/*
 * Draws a freehand stroke: after the base drawing, the stroke width and the last recorded point
 * are scaled, and the path is extended to that point and drawn.
 */
package unnamed;

import android.graphics.Canvas;

import com.synono.doc.vcmsg.model.DrawData;

public final class FreehandStroke extends DrawStroke {
    public FreehandStroke(final DrawData drawData) {
        this(drawData.getUserId(), drawData.getObjectId(), drawData.getDataType(), drawData.getColor());
    }

    public FreehandStroke(String userId, long objectId, int dataType, int color) {
        super(userId, objectId, dataType, color);
    }

    /**
     * Draws the base stroke, then extends the path to the last point scaled by scale.
     */
    @Override
    public void draw(final Canvas canvas, float scale) {
        super.draw(canvas, scale);

        // The width scales with the canvas, e.g. strokeWidth 4 at scale 1.5 draws 6 pixels wide.
        paint.setStrokeWidth(strokeWidth * scale);

        if (this.points.size() > 0) {
            drawSinglePoint(paint, canvas, scale);

            if (this.points.size() > 1) {
                // Coordinates are scaled and truncated to int, e.g. x 10.7 at scale 2 gives 21.
                extraX = (int) (this.points.get(this.points.size() - 1).getX() * scale);
                extraY = (int) (this.points.get(this.points.size() - 1).getY() * scale);
                path.lineTo(extraX, extraY);
                canvas.drawPath(path, paint);
            }
        }
    }
}
