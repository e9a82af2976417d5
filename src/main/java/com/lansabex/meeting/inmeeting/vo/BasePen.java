/*
 * Renders a freehand pen stroke held in the inherited point list. drawPointList first lets
 * drawPoint mark a lone point as a dot, then extends the inherited path with quadratic segments
 * and strokes it with the inherited paint. Every path coordinate is multiplied by the inherited
 * scale factor.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.lansabex.meeting.protobuf.vcmsg.model.DrawPoint;

import java.util.Iterator;

public class BasePen extends Diagram {
    public int thick;
    public BasePen(String color, long thick, int screenWidth, int screenHeight) {
        super(color, thick, screenWidth, screenHeight);
    }

    public int getThick() {
        return thick;
    }

    // A single point is drawn as a dot; unscaled when the screen size is known.
    public void drawPoint(Paint pPaint, Canvas pCanvas, float mScaleFactor) {
        if(!drawPointList.isEmpty() && drawPointList.size() == 1) {
            if(screenWidth != 0 && screenHeight != 0) {
                pCanvas.drawPoint(startX, startY, pPaint);
            } else {
                pCanvas.drawPoint(startX * mScaleFactor, startY * mScaleFactor, pPaint);
            }
        }
    }

    // Smooths the stroke with quadratic curves through the midpoints of consecutive points.
    public void drawPointList(Canvas pCanvas) {
        if (!drawPointList.isEmpty() && drawPointList.size()>0) {
            drawPoint(pPaint, pCanvas, mScaleFactor);
            Iterator<DrawPoint> iterator = drawPointList.iterator();
            if (iterator.hasNext()) {
                DrawPoint preDrawPoint = null;
                // Each loop pass below takes two points, so for an even count the first two are
                // taken here and for an odd count only one. That leaves an even remainder, so the
                // second next() in the loop always has a point. For example, with 4 points A, B,
                // C, D this adds a curve to the midpoint of A and B with control A, then the loop
                // takes C and D.
                if((drawPointList.size() & 1) == 0) {
                    preDrawPoint = iterator.next();
                    DrawPoint drawPoint = iterator.next();
                    prevX = preDrawPoint.getX();
                    prevY = preDrawPoint.getY();
                    nowX = drawPoint.getX();
                    nowY = drawPoint.getY();
                    pPath.quadTo(prevX * mScaleFactor, prevY * mScaleFactor, (nowX + prevX) / 2f * mScaleFactor, (nowY + prevY) / 2f * mScaleFactor);
                } else {
                    preDrawPoint = iterator.next();
                    nowX = preDrawPoint.getX();
                    nowY = preDrawPoint.getY();
                }
                while (iterator.hasNext()) {
                    preDrawPoint = iterator.next();
                    prevX = preDrawPoint.getX();
                    prevY = preDrawPoint.getY();
                    pPath.quadTo(nowX * mScaleFactor, nowY * mScaleFactor, (nowX + prevX) / 2f * mScaleFactor, (nowY + prevY) / 2f * mScaleFactor);

                    DrawPoint drawPoint = iterator.next();
                    nowX = drawPoint.getX();
                    nowY = drawPoint.getY();
                    pPath.quadTo(prevX * mScaleFactor, prevY * mScaleFactor, (nowX + prevX) / 2f * mScaleFactor, (nowY + prevY) / 2f * mScaleFactor);
                }
                // Control and end are both the last point, so the stroke finishes exactly on it
                // rather than at a midpoint; a single point produces only this segment.
                pPath.quadTo(nowX * mScaleFactor, nowY * mScaleFactor, nowX * mScaleFactor, nowY * mScaleFactor);
            }

            pCanvas.drawPath(pPath, pPaint);
        }
    }
}
