package unnamed;

import android.graphics.Canvas;

import com.synono.doc.vcmsg.model.DrawData;

/**
 * An image placed on the shared screen (draw type 25). The draw data carries only its size, not
 * the picture, so nothing is painted for it.
 */
public final class ImageDiagram extends DrawStroke {

    public ImageDiagram(DrawData drawData) {
        super(drawData.getUserId(), drawData.getObjectId(), drawData.getDataType(), drawData.getColor());
    }

    @Override
    public void draw(Canvas canvas, float scale) {
    }
}
