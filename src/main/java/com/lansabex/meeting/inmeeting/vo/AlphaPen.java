/*
 * Draws a translucent freehand stroke for a shared drawing object, built either from a DrawData
 * message or from raw fields. On each drawing call it takes the base setup from Diagram, colours
 * the paint with a fixed alpha and scales the stroke width. It then turns the recorded point list
 * into a chain of quadratic curves that pass through the midpoints of neighbouring points, and a
 * one-point stroke is drawn as a dot.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.lansabex.meeting.protobuf.vcmsg.model.DrawData;
import com.lansabex.meeting.protobuf.vcmsg.model.DrawPoint;

import java.util.Iterator;

public class AlphaPen extends Diagram {

    /**
     * Base stroke width in unscaled units; drawing multiplies it by mScaleFactor.
     */
    public final int thick = 7;

    public AlphaPen(DrawData drawData) {
        super(drawData.getUserId(), drawData.getObjectId(),
                drawData.getDataType(), drawData.getColor());
    }

    public AlphaPen(String userId, long objectId, int dataType, int drawColor) {
        super(userId, objectId, dataType, drawColor);
    }

    public int getThick() {
        return thick;
    }

    /**
     * Fixes alpha at 100 of 255 and swaps the outer colour bytes. For drawColor 0x000000FF, the
     * shift gives 0x0000FF00, reverseBytes gives 0x00FF0000 and the result is 0x64FF0000. The top
     * byte of drawColor is shifted out.
     */
    @Override
    public int getColor() {
        int alpha = 100;
        alpha = alpha << 24;
        int tempColor = Integer.reverseBytes(drawColor << 8); // 받은 데이터는 alpha값은 없고, R,G,B로 들어옴. 따라서 8bit씩 offset을 주면 B,G,R값이 됨.
        return alpha | tempColor; // alpha값과 R,G,B값을 결합함.
    }

    @Override
    public void drawing(Canvas canvas, int screenW, int screenH, float scale) {
        super.drawing(canvas, screenW, screenH, scale);

        pPaint.setColor(getColor()); // getColor()로 alpha값 결합된 색깔을 가져옴
        pPaint.setStrokeWidth(thick * mScaleFactor);

        if(drawPointList.size() > 0) {
            drawPoint(pPaint, canvas, mScaleFactor);
            Iterator<DrawPoint> iterator = drawPointList.iterator();
            if (iterator.hasNext()) {
                // Both branches leave an even number of points, so the loop below can always take
                // two at a time. With 4 points, the first two seed the curve and one pass handles
                // the rest. With 3, the first seeds nowX/nowY and one pass handles points 2 and 3.
                if ((drawPointList.size() & 1) == 0) {
                    final DrawPoint startPoint = iterator.next();
                    final DrawPoint secPoint = iterator.next();
                    prevX = startPoint.getX();
                    prevY = startPoint.getY();
                    nowX = secPoint.getX();
                    nowY = secPoint.getY();
                    pPath.quadTo(prevX * mScaleFactor, prevY * mScaleFactor, ((nowX + prevX) / 2) * mScaleFactor, ((nowY + prevY) / 2) * mScaleFactor);
                } else {
                    final DrawPoint startPoint = iterator.next();
                    nowX = startPoint.getX();
                    nowY = startPoint.getY();
                }

                // Each point becomes a control point and each curve ends at the midpoint to the
                // next point, which keeps the joins smooth.
                while (iterator.hasNext()) {
                    final DrawPoint prevPoint = iterator.next();
                    prevX = prevPoint.getX();
                    prevY = prevPoint.getY();
                    pPath.quadTo(nowX * mScaleFactor, nowY * mScaleFactor, ((nowX + prevX) / 2) * mScaleFactor, ((nowY + prevY) / 2) * mScaleFactor);

                    final DrawPoint nowPoint = iterator.next();
                    nowX = nowPoint.getX();
                    nowY = nowPoint.getY();
                    pPath.quadTo(prevX * mScaleFactor, prevY * mScaleFactor, ((nowX + prevX) / 2) * mScaleFactor, ((nowY + prevY) / 2) * mScaleFactor);
                }

                // The loop stops at a midpoint, so this final curve ends the stroke exactly on the
                // last point.
                pPath.quadTo(nowX * mScaleFactor, nowY * mScaleFactor, nowX * mScaleFactor, nowY * mScaleFactor);
            }
            canvas.drawPath(pPath, pPaint);
        }
    }
    public static AlphaPen create(DrawData drawData) {
        return new AlphaPen(drawData);
    }

    /**
     * Fills in data type 16, whereas the DrawData overload takes the type from the message.
     */
    public static AlphaPen create(String userId, long objectId, int color) {
        return new AlphaPen(userId, objectId, 16, color);
    }

    /**
     * Only a one-point stroke gets a dot. When screenWidth and screenHeight are both non-zero the
     * start point is drawn unscaled, otherwise it is scaled by mScaleFactor.
     */
    private void drawPoint(Paint p, Canvas canvas, float mScaleFactor) {
        if(drawPointList.size() == 1) {
            if( (screenWidth != 0) && (screenHeight != 0) ) {
                canvas.drawPoint(startX, startY, p);
            } else {
                canvas.drawPoint(startX * mScaleFactor, startY * mScaleFactor, p);
            }
        }
    }
}
