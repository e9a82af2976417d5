/*
 * Renders one pen stroke as a smoothed path, scaled from the sender's screen size to the local
 * view and drawn with an alpha the caller passes in. refreshDrawing rebuilds the inherited path
 * from scratch on each call, so the same stroke can be redrawn at any opacity. It also sets the
 * inherited start coordinates and scale factor, which the private dot helper then reads. The
 * stroke width and start time travel with the points from the constructor.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.lansabex.meeting.protobuf.vcmsg.model.DrawPoint;

import java.util.Iterator;

public class VanishingPen extends Diagram {
    //==============================================================================================
    // Static Variables
    //==============================================================================================
    public static final String TAG = VanishingPen.class.getSimpleName();

    //==============================================================================================
    // Member Variables
    //==============================================================================================
    public int thick;
    /**
     * Start time given at construction; it is only stored and returned here and never read by the
     * drawing code.
     */
    public long startTime;

    //==============================================================================================
    // Constructors
    //==============================================================================================
    public VanishingPen(String tid, long timestamp, int memberNo, int color, int thick, long startTime) {
        super(tid, timestamp, memberNo, color);
        this.startTime = startTime;
        this.thick = thick;
    }

    /**
     * Static factory that does nothing beyond calling the constructor with the same arguments.
     */
    public static VanishingPen create(String tid, long timestamp, int memberNo, int color, int thick, long startTime) {
        VanishingPen vBuilder = new VanishingPen(tid, timestamp, memberNo, color, thick, startTime);
        return vBuilder;
    }

    //==============================================================================================
    // Public Methods
    //==============================================================================================

    public int getAlpha(){
        // Reports the paint's current alpha, which is the value the latest refreshDrawing call
        // set; before the first call it is whatever the inherited paint already held.
        return pPaint.getAlpha();
    }

    /**
     * 해당 객체의 시작 시간을 반환한다.
     */
    public long getStartTime(){
        return this.startTime;
    }

    public int getThick() {
        return thick;
    }

    /**
     * Clears the path and re-applies style, colour, width and alpha on every call, so nothing from
     * a previous frame carries over. An empty point list still reaches drawPath, with an empty
     * path.
     */
    public void refreshDrawing(Canvas canvas, int viewWidth, int viewHeight, int alpha){
        pPath.reset();
        pPaint.setStyle(Paint.Style.STROKE);
        pPaint.setColor(this.getColor());

        // Using the longer side on each end makes the result independent of orientation: a
        // 1080x1920 view showing a stroke from a 1280x720 sender screen gives 1920 / 1280 = 1.5.
        mScaleFactor = (float) Math.max(viewWidth, viewHeight) / (float) Math.max(this.getScreenWidth(), this.getScreenHeight());

        if(!drawPointList.isEmpty()){
            startX = (float)drawPointList.get(0).getX() * mScaleFactor;
            startY = (float)drawPointList.get(0).getY() * mScaleFactor;
            pPath.moveTo(startX, startY);
        }

        // Width scales by the same factor, e.g. thick 4 at 1.5 gives a 6-pixel stroke.
        pPaint.setStrokeWidth(this.getThick() * mScaleFactor);
        pPaint.setAlpha(alpha);

        if(drawPointList.size() > 0){
            // The helper draws something only for a single-point stroke, as a dot at the start.
            drawPoint(pPaint, canvas, mScaleFactor);

            Iterator<DrawPoint> iterator = drawPointList.iterator();
            if(iterator.hasNext()){
                //=========================================
                // 이전 Point 계산 (시작점)
                //=========================================
                if((drawPointList.size() & 0x01) == 0){
                    DrawPoint drawPoint1 = iterator.next();
                    DrawPoint drawPoint2 = iterator.next();
                    prevX = (float) drawPoint1.getX();
                    prevY = (float) drawPoint1.getY();
                    nowX  = (float) drawPoint2.getX();
                    nowY  = (float) drawPoint2.getY();
                    pPath.quadTo(prevX * mScaleFactor, prevY * mScaleFactor, ((nowX + prevX) / 2) * mScaleFactor, ((nowY + prevY) / 2) * mScaleFactor);
                }else{
                    DrawPoint drawPoint = iterator.next();
                    nowX  = (float) drawPoint.getX();
                    nowY  = (float) drawPoint.getY();
                }

                //=========================================
                // 중간 Point 계산 (시작점과 끝점 제외)
                //=========================================
                while (iterator.hasNext()){
                    // Each pass adds two quadratic segments, each using a real point as control
                    // and ending at the midpoint to the next point, which keeps the joins smooth.
                    // Example, odd list (0,0),(10,0),(20,10): controls (0,0) then (10,0),
                    // endpoints (5,0) then (15,5), all times the scale; the closing segment then
                    // reaches (20,10) itself.
                    DrawPoint drawPoint = iterator.next();
                    prevX = (float) drawPoint.getX();
                    prevY = (float) drawPoint.getY();
                    pPath.quadTo(nowX * mScaleFactor, nowY * mScaleFactor, ((nowX + prevX) / 2) * mScaleFactor, ((nowY + prevY) / 2) * mScaleFactor);

                    drawPoint = iterator.next();
                    nowX  = (float) drawPoint.getX();
                    nowY  = (float) drawPoint.getY();
                    pPath.quadTo(prevX * mScaleFactor, prevY * mScaleFactor, ((nowX + prevX) / 2) * mScaleFactor, ((nowY + prevY) / 2) * mScaleFactor);
                }

                //=========================================
                // 바로 직전 Point와 현재 Point 계산 (끝점)
                //=========================================
                pPath.quadTo(nowX * mScaleFactor, nowY * mScaleFactor, nowX * mScaleFactor, nowY * mScaleFactor);
            }
        }
        canvas.drawPath(pPath, pPaint);
    }

    /**
     * Point 그리기
     * @param c
     * @param pScaleFactor
     */
    private void drawPoint(Paint pPaint, Canvas c, float pScaleFactor) {
        // A one-point path has no length, so the point is drawn directly with the stroke paint.
        // The branch on sender screen size decides whether pScaleFactor is applied to the already
        // scaled start coordinates once more.
        if(drawPointList.size() == 1){
            // 화면 비율 정보값이 없을 경우는 배율을 적용하여 그린다.
            if(this.screenWidth == 0 || this.screenHeight == 0){
                c.drawPoint(startX * pScaleFactor, startY * pScaleFactor, pPaint);
            }else{
                c.drawPoint(startX, startY, pPaint);
            }
        }
    }
}
