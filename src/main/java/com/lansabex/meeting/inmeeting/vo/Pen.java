/*
 * Represents a freehand pen stroke, built from a DrawData message or from explicit values, and
 * renders it onto a Canvas. drawing first calls Diagram.drawing and then scales the stroke width.
 * It then smooths the recorded points into a path of quadratic curves, and adds a dot when there
 * is only one point.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.lansabex.meeting.protobuf.vcmsg.model.DrawData;
import com.lansabex.meeting.protobuf.vcmsg.model.DrawPoint;

import java.util.Iterator;

/**
 * 펜 클래스
 */
public final class Pen extends Diagram {

    /**
     * Stroke thickness before scaling; for received strokes it comes from DrawData.getSize.
     */
    public int thick;

    public Pen(String userId, long objectId, int dataType, int drawColor, int thick) {
        super(userId, objectId, dataType, drawColor);
        this.thick = thick;
    }

    public static Pen create(String userId, long objectId, int drawColor, int thick) {
        // Locally created pens always get data type 1.
        return new Pen(userId, objectId, 1, drawColor, thick);
    }

    public static Pen create(DrawData data) {
        return new Pen(data);
    }

    public Pen(DrawData data) {
        super(data.getUserId(), data.getObjectId(), data.getDataType(), data.getColor());
        this.thick = data.getSize();
    }

    /**
     * 다른 도형과는 다르게 점이 1개일 경우를 따로 그린다.
     */
    private void drawPoint(Paint pp, Canvas canvas, float scaleFactor) {
        // A lone point makes no curve, so it is drawn as a dot. startX and startY are already
        // scaled in drawing.
        if (drawPointList.size() == 1) {
            canvas.drawPoint(startX, startY, pp);
        }
    }

    @Override
    public void drawing(Canvas canvas, int width, int height, float scaleFactor) {
        super.drawing(canvas, width, height, scaleFactor);
        // Width grows with the view scale: thick 4 at scale factor 1.5 gives a 6-pixel stroke.
        pPaint.setStrokeWidth(thick * mScaleFactor);

        if (drawPointList.size() > 0) {
            drawPoint(pPaint, canvas, mScaleFactor);
            Iterator<DrawPoint> iterator = drawPointList.iterator();
            if (iterator.hasNext()) {
                // 점 개수가 짝수이면 처음 두 점으로 곡선을 시작해 남은 점이 짝수가 되게 한다.
                if ((drawPointList.size() & 1) == 0) {
                    DrawPoint start = iterator.next();
                    DrawPoint end = iterator.next();

                    prevX = start.getX();
                    prevY = start.getY();

                    nowX = end.getX();
                    nowY = end.getY();

                    pPath.quadTo(prevX * mScaleFactor,
                                 prevY * mScaleFactor,
                                 ((nowX + prevX) / 2) * mScaleFactor,
                                 ((nowY + prevY) / 2) * mScaleFactor);
                } else {
                    DrawPoint end = iterator.next();
                    nowX = end.getX();
                    nowY = end.getY();
                }

                // Takes the remaining points two at a time, which the parity step above makes
                // possible. Each curve uses a point as its control and ends halfway to the
                // following point, so the joins stay smooth. With points A, B and C, now starts at
                // A; the loop adds a curve to the A–B midpoint with control A, then one to the B–C
                // midpoint with control B.
                while (iterator.hasNext()) {
                    DrawPoint temp = iterator.next();
                    prevX = temp.getX();
                    prevY = temp.getY();
                    pPath.quadTo(
                            nowX * mScaleFactor,
                            nowY * mScaleFactor,
                            ((nowX + prevX) / 2) * mScaleFactor,
                            ((nowY + prevY) / 2) * mScaleFactor
                    );

                    temp = iterator.next();
                    nowX = temp.getX();
                    nowY = temp.getY();

                    pPath.quadTo(prevX * mScaleFactor,
                            prevY * mScaleFactor,
                            ((nowX + prevX) / 2) * mScaleFactor,
                            ((nowY + prevY) / 2) * mScaleFactor
                    );
                }
                // Ends exactly on the last point, because every earlier curve stops at a midpoint.
                pPath.quadTo(nowX * mScaleFactor,
                        nowY * mScaleFactor,
                        nowX * mScaleFactor,
                        nowY * mScaleFactor
                );
            }

            // A one-point stroke also reaches here, adding a zero-length curve on top of the dot.
            canvas.drawPath(pPath, pPaint);
        }
    }

    public int getThick() {
        return thick;
    }

}
