/*
 * Clears canvas pixels inside a rectangle anchored at the first point of its draw data. Draw type
 * 6 uses the second point as the opposite corner, while every other type stretches the rectangle
 * to a fixed far corner.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.lansabex.meeting.protobuf.vcmsg.model.DrawData;

import unnamed.ViewHelpers;

public class Erase extends Diagram {
  public static final String TAG = Erase.class.getSimpleName();

  public Erase(final DrawData ddata) {
    super(ddata.getUserId(), ddata.getObjectId(), ddata.getDataType(), ddata.getColor());
  }

  public static Erase create(final DrawData ddata) {
    return new Erase(ddata);
  }

  /**
   * Returns early with fewer than two points, so even the fixed-corner case needs two. The CLEAR
   * transfer mode with FILL style makes the filled rectangle erase instead of paint. Afterwards
   * the paint is set back to no transfer mode and STROKE style.
   */
  @Override
  public void drawing(final Canvas canvas, final int width, final int height, final float overrideWidth) {
    if (drawPointList == null || drawPointList.size() < 2) {
      return;
    }

    super.drawing(canvas, width, height, overrideWidth);

    if (this.getDrawType() == 6) {
      ViewHelpers.logDebug(new StringBuilder(), TAG, ": Erase drawing");

      endX = drawPointList.get(ONE).getX() * mScaleFactor;
      endY = drawPointList.get(ONE).getY() * mScaleFactor;
    } else {
      ViewHelpers.logDebug(new StringBuilder(), TAG, ": Erase ALL drawing");

      // This corner is used unscaled, so the rectangle runs from the scaled first point to
      // 10000,10000 in canvas units.
      endX = 10_000;
      endY = 10_000;
    }

    pPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    pPaint.setStyle(Paint.Style.FILL);

    pPath.addRect(Math.min(startX, endX), Math.min(startY, endY), Math.max(startX, endX), Math.max(startY, endY),
      Path.Direction.CW);

    canvas.drawPath(pPath, pPaint);

    if (pPaint.getXfermode() != null) {
      pPaint.setXfermode(null);
      pPaint.setStyle(Paint.Style.STROKE);
    }
  }
}
