package com.lansabex.meeting.inmeeting.vo;

import android.graphics.Canvas;

import com.lansabex.meeting.protobuf.vcmsg.model.DrawData;

/**
 * Opaque pen stroke of data type 2, smoothed like the other pens.
 */
public final class ThickPen extends BasePen {

    public ThickPen(String userId, long objectId, int dataType, int drawColor, int thick) {
        super(userId, objectId, dataType, drawColor);
        this.thick = thick;
    }

    public static ThickPen create(DrawData data) {
        return new ThickPen(data.getUserId(), data.getObjectId(), data.getDataType(), data.getColor(), data.getSize());
    }

    public static ThickPen create(String userId, long objectId, int drawColor) {
        // Drawn locally it takes the width of the highlighter, the other fixed-width stroke.
        return new ThickPen(userId, objectId, 2, drawColor, 7);
    }

    @Override
    public void drawing(Canvas canvas, int width, int height, float scaleFactor) {
        super.drawing(canvas, width, height, scaleFactor);
        pPaint.setStrokeWidth(thick * mScaleFactor);
        drawPointList(canvas);
    }
}
