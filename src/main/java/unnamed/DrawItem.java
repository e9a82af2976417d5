/*
 * Passes DrawData userId, objectId, dataType and color into DrawStroke's name, tick, category and
 * type parameters. It then copies size, subType and scaleFactor to strokeWidth, layer and alpha;
 * draw renders nothing.
 */
package unnamed;

import android.graphics.Canvas;

import com.synono.doc.vcmsg.model.DrawData;

public final class DrawItem extends DrawStroke
{
    public static DrawItem create(String name, long userTick, int category, int type)
    {
        return new DrawItem(name, userTick, category, type);
    }

    public DrawItem(String fileName, long userTick, int category, int type)
    {
        super(fileName, userTick, category, type);
    }

    public DrawItem(DrawData drawData)
    {
        super(drawData.getUserId(), drawData.getObjectId(), drawData.getDataType(), drawData.getColor());
        strokeWidth = drawData.getSize();
        layer = drawData.getSubType();
        alpha = drawData.getScaleFactor();
    }

    @Override
    public void draw(Canvas canvas, float density)
    {
    }
}
