/*
 * Draws a stroked rectangle from a DrawData record: the constructor copies its identity, type,
 * color and size, and draw spans from startX/startY to the scaled point returned by
 * ViewHelpers.getFromEnd(points, -1).
 */
package unnamed;

import android.graphics.Canvas;

import com.synono.doc.vcmsg.model.DrawData;

public final class DrawRectangle extends DrawStroke {

    public DrawRectangle(DrawData drawData){
        super(drawData.getUserId(), drawData.getObjectId(), drawData.getDataType(), drawData.getColor());
        strokeWidth = drawData.getSize();
    }

    @Override
    public void draw(Canvas canvas, float deltaScale) {
        // With fewer than two points there is no second corner, so nothing is drawn.
        if(points == null || points.size() < 2){
            return ;
        }

        super.draw(canvas, deltaScale);
        AppLog.info("b51" + "::Rectangle drawing");
        extraX = (int)(ViewHelpers.getFromEnd(points, -1).getX() * scale );
        extraY = (int)(ViewHelpers.getFromEnd(points, -1).getY() * scale);

        paint.setStrokeWidth(strokeWidth * scale);
        // Using min/max orders the corners so any drag direction works: start (100, 80) and end
        // (40, 120) give left 40, top 80, right 100, bottom 120.
        canvas.drawRect(Math.min(startX, extraX), Math.min(startY,extraY),  Math.max(startX, extraX),  Math.max(startY,extraY), paint);
    }
}
