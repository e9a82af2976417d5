package unnamed;

import android.graphics.Canvas;

import com.synono.doc.vcmsg.model.DrawData;

/**
 * A pen stroke (draw type 2): the smoothed path through its points, in its own width.
 */
public class LineDiagram extends DrawStroke {

    public LineDiagram(String userId, long objectId, int dataType, int color) {
        super(userId, objectId, dataType, color);
    }

    public LineDiagram(DrawData drawData) {
        super(drawData.getUserId(), drawData.getObjectId(), drawData.getDataType(), drawData.getColor());
        this.strokeWidth = drawData.getSize();
    }

    @Override
    public void draw(Canvas canvas, float scale) {
        super.draw(canvas, scale);
        paint.setStrokeWidth(strokeWidth * this.scale);
        draw(canvas);
    }
}
