/*
 * Draws an ellipse outline inside the box spanned by the first two points of its draw data, with a
 * stroke width taken from the data's size.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.lansabex.meeting.protobuf.vcmsg.model.DrawData;

import unnamed.ViewHelpers;

public class Ellipse extends Diagram {
  public static final String TAG = Ellipse.class.getSimpleName();

  public final int thick;

  public Ellipse(final DrawData ddata) {
    super(ddata.getUserId(), ddata.getObjectId(), ddata.getDataType(), ddata.getColor());
    thick = ddata.getSize();
  }

  public static Ellipse create(final DrawData ddata) {
    return new Ellipse(ddata);
  }

  /**
   * Does nothing with fewer than two points. The box corners are ordered with min and max, so
   * dragging in any direction gives the same box. Stroke width scales with the view: size 3 at
   * scale 2.0 draws 6 pixels wide.
   */
  @Override
  public void drawing(final Canvas canvas, final int width, final int height, final float overrideWidth) {
    if (drawPointList == null || drawPointList.size() < 2) {
      return;
    }

    super.drawing(canvas, width, height, overrideWidth);
    ViewHelpers.logInfo(new StringBuilder(), TAG, "::Ellipse drawing");

    endX = drawPointList.get(ONE).getX() * mScaleFactor;
    endY = drawPointList.get(ONE).getY() * mScaleFactor;

    pPaint.setStrokeWidth(this.thick * mScaleFactor);
    final RectF rect = new RectF();
    rect.set(Math.min(startX, endX), Math.min(startY, endY), Math.max(startX, endX), Math.max(startY, endY));
    pPath.addOval(rect, Path.Direction.CW);

    canvas.drawPath(pPath, pPaint);
  }
}
