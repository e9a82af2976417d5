/*
 * Draws a straight line from the start point to the second recorded point, or a dot when only one
 * point exists. The thickness is fixed at 3, whatever DrawData reports.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.lansabex.meeting.protobuf.vcmsg.model.DrawData;

/**
 * 직선 클래스
 */
public final class StraightLine extends Diagram {

    public final int thick;



    public static StraightLine create(String userId, long objectId, int drawColor) {
        // Locally created lines always get data type 8.
        return new StraightLine(userId, objectId, 8, drawColor);
    }

    public StraightLine(String userId, long objectId, int dataType, int drawColor) {
        super(userId, objectId, dataType, drawColor);
        this.thick = 3;
    }

    public static StraightLine create(DrawData data) {
        return new StraightLine(data);
    }

    public StraightLine(DrawData data) {
        super(data.getUserId(), data.getObjectId(), data.getDataType(), data.getColor());
        // DrawData.getSize is not read, so received lines also use thickness 3.
        this.thick = 3;
    }

    private void drawPoint(Paint pp, Canvas canvas, float scaleFactor) {
        // A single point has no line to draw, so it is drawn as a dot. The start coordinates are
        // already scaled in drawing.
        if (drawPointList.size() == 1) {
            canvas.drawPoint(startX, startY, pp);
        }
    }

    @Override
    public void drawing(Canvas canvas, int width, int height, float scaleFactor) {
        super.drawing(canvas, width, height, scaleFactor);

        // Uses the constant 3 directly, so a scale factor of 2 gives a 6-pixel line.
        pPaint.setStrokeWidth(3.0F * mScaleFactor);

        if (drawPointList.size() > 0) {
            drawPoint(pPaint, canvas, mScaleFactor);
            if (drawPointList.size() > 1) {
                // Only the point at index 1 ends the line; any later points are ignored.
                endX = drawPointList.get(1).getX() * mScaleFactor;
                endY = drawPointList.get(1).getY() * mScaleFactor;
                pPath.lineTo(endX, endY);
                canvas.drawPath(pPath, pPaint);
            }
        }
    }

    public int getThick() {
        return thick;
    }
}
