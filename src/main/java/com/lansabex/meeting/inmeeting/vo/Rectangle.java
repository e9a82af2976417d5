/*
 * Draws a rectangle outline between the first two recorded points of a DrawData shape, using its
 * colour and a scaled thickness.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.graphics.Canvas;

import com.lansabex.meeting.protobuf.vcmsg.model.DrawData;

import unnamed.ViewHelpers;

/**
 * 사각형 클래스
 */
public final class Rectangle extends Diagram {

    public static final String TAG = Rectangle.class.getSimpleName();

    public final int thick;

    public static Rectangle create(DrawData data) {
        return new Rectangle(data);
    }

    public Rectangle(DrawData data) {
        super(data.getUserId(), data.getObjectId(), data.getDataType(), data.getColor());
        this.thick = data.getSize();
    }

    @Override
    public void drawing(Canvas canvas, int width, int height, float scaleFactor) {
        // Returns before Diagram.drawing when fewer than two points exist, because get(1) below
        // would otherwise throw.
        if (drawPointList == null || drawPointList.size() < 2) {
            return;
        }
        super.drawing(canvas, width, height, scaleFactor);

        ViewHelpers.logDebug(new StringBuilder(), TAG, "::Rectangle drawing");

        endX = drawPointList.get(1).getX() * mScaleFactor;
        endY = drawPointList.get(1).getY() * mScaleFactor;
        pPaint.setStrokeWidth(thick * mScaleFactor);

        // Min and max order the corners so any drag direction works: start (50, 80) and end (10,
        // 20) draw from (10, 20) to (50, 80).
        canvas.drawRect(
                Math.min(startX, endX),
                Math.min(startY, endY),
                Math.max(startX, endX),
                Math.max(startY, endY),
                pPaint);
    }
}
