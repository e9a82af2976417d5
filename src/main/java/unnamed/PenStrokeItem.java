/*
 * A pen stroke type of DrawStroke that can be built from received DrawData or from separate
 * values. draw lets the base class prepare first, then sets the inherited paint's color and scaled
 * width, and then draws through the base's one-argument draw.
 */
package unnamed;

import android.graphics.Canvas;

import com.synono.doc.vcmsg.model.DrawData;

public class PenStrokeItem extends DrawStroke {

    public PenStrokeItem(DrawData strokeData) {
        // Copies the user, object id, draw type and color from the received data.
        super(strokeData.getUserId(), strokeData.getObjectId(), strokeData.getDataType(), strokeData.getColor());
    }

    public PenStrokeItem(String userId, long objectId, int dataType, int color) {
        super(userId, objectId, dataType, color);
    }

    /** A new pen stroke (draw type 1) drawn by the local user. */
    public static PenStrokeItem create(String userId, long objectId, int color) {
        // Fixes the draw type at 1.
        return new PenStrokeItem(userId, objectId, 1, color);
    }

    @Override // unnamed.DrawStroke
    public void draw(Canvas canvas, float zoom) {
        super.draw(canvas, zoom);
        // Set after super.draw, so these values override whatever the base call left on paint.
        paint.setColor(this.color);
        // The width is scaled, for example 4 × 1.5 gives a paint width of 6.
        paint.setStrokeWidth(this.strokeWidth * this.scale);
        draw(canvas);
    }

    @Override // unnamed.DrawStroke
    public int getColor2() {
        return this.color;
    }
}
