/*
 * Erase stroke: after the base stroke drawing, it clears a rectangle of the canvas to
 * transparency, either the dragged box or a very large area reaching from the start point.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.synono.doc.vcmsg.model.DrawData;
import com.synono.doc.vcmsg.model.DrawPoint;

import java.util.List;

public class EraseStrokeDrawing extends DrawStroke {

    public EraseStrokeDrawing(final DrawData data) {

        super(data.getUserId(), data.getObjectId(), data.getDataType(), data.getColor());
    }

    @Override
    public void draw(final Canvas canvas, final float scale) {
        // At least two points are needed to span a rectangle; with fewer, nothing is drawn.
        if (points == null || points.size() < 2) {
            return;
        }
        super.draw(canvas, scale);

        // Sequence 6 clears only the box from the start point to the last point scaled by
        // scale; any other sequence clears up to 10000,10000, effectively the whole canvas.
        if (sequence == 6) {

            AppLog.info(new StringBuilder().append("z41").append(": Erase drawing").toString());

            extraX = (int) (ViewHelpers.getFromEnd(points, -1).getX() * scale);
            extraY = (int) (ViewHelpers.getFromEnd(points, -1).getY() * scale);
        } else {
            AppLog.info(new StringBuilder().append("z41").append(": Erase ALL drawing").toString());
            extraX = 10000;
            extraY = 10000;
        }
        // CLEAR with FILL makes the whole rectangle transparent rather than outlining it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setStyle(Paint.Style.FILL);

        // min and max normalise the corners so a drag in any direction works; start 300 and end
        // 100 give left 100 and right 300.
        path.addRect(Math.min(startX, extraX), Math.min(startY, extraY), Math.max(startX, extraX), Math.max(startY, extraY), Path.Direction.CW);
        canvas.drawPath(path, paint);

        // Restoring the mode and stroke style keeps later drawing with this paint from erasing.
        if (paint.getXfermode() != null) {
            paint.setXfermode(null);
            paint.setStyle(Paint.Style.STROKE);
        }
    }
}
