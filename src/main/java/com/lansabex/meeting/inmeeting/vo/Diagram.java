/*
 * Base type for one whiteboard drawing object: owner id, object id, draw type, color and its point
 * list, plus the Path and Paint used to render it. Subclasses call drawing here first to choose
 * the scale and move the path to the first point. They then add their own shape and paint it onto
 * the canvas themselves. Instances sort by object id.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.lansabex.meeting.protobuf.vcmsg.model.DrawPoint;

import java.util.ArrayList;
import java.util.List;

public class Diagram implements Comparable<Diagram> {

  public static final String CLASSNAME = Diagram.class.getSimpleName();

  public static final int ZERO = 0;
  public static final int ONE = 1;
  public static final int TWO = 2;

  public Path pPath;
  public Paint pPaint;

  /**
   * Points are in the coordinates of the screen they were recorded on; drawing multiplies them by
   * mScaleFactor. Point 0 is the start point.
   */
  public final List<DrawPoint> drawPointList = new ArrayList<>();
  public final long objId;
  public final String userId;
  public boolean undoSign;
  public final int drawType;
  public final int drawColor;
  public float prevX;
  public float prevY;
  public float nowX;
  public float nowY;
  public float startX = 0;
  public float startY = 0;
  public float endX;
  public float endY;

  /**
   * Width of the screen the points were recorded on. While it is 0, drawing scales by
   * overrideWidth instead.
   */
  public int screenWidth;

  public int screenHeight;

  /**
   * Set by each drawing call and reused by subclasses for end points and stroke width.
   */
  public float mScaleFactor = 1;

  public Diagram(final String userId, final long objId, final int drawType, final int color) {
    undoSign = false;
    screenWidth = 0;
    screenHeight = 0;
    pPath = new Path();
    pPaint = new Paint();
    this.userId = userId;
    this.objId = objId;
    this.drawType = drawType;
    this.drawColor = color;
    pPaint.setAntiAlias(true);
    pPaint.setDither(true);
    pPaint.setStrokeJoin(Paint.Join.ROUND);
    pPaint.setStrokeCap(Paint.Cap.ROUND);
  }

  /**
   * Orders diagrams by objId, ascending.
   */
  @Override
  public int compareTo(final Diagram other) {
    return Long.compare(objId, other.getObjId());
  }

  /**
   * The scale is width / screenWidth when the target and source sizes are all positive, e.g. 1080
   * / 540 = 2.0; otherwise it is width / overrideWidth. The method clears the path, sets stroke
   * style and color, and moves to the scaled first point, but paints nothing itself.
   */
  public void drawing(final Canvas canvas, final int width, final int height, final float overrideWidth) {

    if (width > 0 && height > 0 && screenWidth > 0 && screenHeight > 0) {
      mScaleFactor = (float) width / screenWidth;
    } else {
      mScaleFactor = (float) width / overrideWidth;
    }

    //캔버스 path 초기화
    pPath.reset();
    pPaint.setStyle(Paint.Style.STROKE);
    pPaint.setColor(this.getColor());
    if (!drawPointList.isEmpty()) {
      startX = drawPointList.get(ZERO).getX() * mScaleFactor;
      startY = drawPointList.get(ZERO).getY() * mScaleFactor;
      pPath.moveTo(startX, startY);
    }
  }

  /**
   * Reads drawColor's low three bytes as red, green, blue from lowest to highest. 0x00BBGGRR
   * becomes 0xBBGGRR00 after the shift, 0x00RRGGBB after the byte reversal, and 0xFFRRGGBB with
   * full alpha. So 0x0000FF gives opaque red, 0xFFFF0000.
   */
  public int getColor() {
    int r = (drawColor << 8);
    // #ffff0000 형식으로 색상 표시되는 부분을 전환해 주기 위해서 필요한 부분
    r = Integer.reverseBytes(r);
    // #Alpha 형식으로 수정해 주기 위해서 Alpha(0xff000000) 붙어야 함
    r |= 0xff000000;

    return r;
  }

  public int getDrawColor() {
    return drawColor;
  }

  public List<DrawPoint> getDrawPointList() {
    return drawPointList;
  }

  public int getDrawType() {
    return drawType;
  }

  public long getObjId() {
    return objId;
  }

  public int getScreenHeight() {
    return screenHeight;
  }

  public int getScreenWidth() {
    return screenWidth;
  }

  public String getUserId() {
    return userId;
  }

  public boolean isUndo() {
    return undoSign;
  }

  /**
   * Appends to the existing points instead of replacing them, so repeated calls accumulate.
   */
  public void setDrawPointList(final List<DrawPoint> drawPoint) {
    this.drawPointList.addAll(drawPoint);
  }

  public void setScreenHeight(final int screenHeight) {
    this.screenHeight = screenHeight;
  }

  public void setScreenWidth(final int screenWidth) {
    this.screenWidth = screenWidth;
  }

  /**
   * Writes the undo flag that the no-argument isUndo() reads.
   */
  public void isUndo(final boolean b) {
    this.undoSign = b;
  }
}
