/*
 * Draws a stamp image for one drawing object. The draw type picks the shape set (30 check, 31
 * circle, 32 arrow, 33 star), and the draw colour picks the coloured drawable within that set.
 * drawing checks that two points exist, runs Diagram.drawing, and asks getDrawTypeBitmap for a
 * bitmap resized by the view scale factor. It then draws that bitmap into a rectangle derived from
 * the first two points. Each per-shape getter switches over the same seven colour values and falls
 * back to the red drawable for any other colour.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.lansabex.meeting.protobuf.vcmsg.model.DrawData;
import com.lansabex.sdsmeeting.R;

import unnamed.AppContext2;
import unnamed.GraphicUtil;
import unnamed.ViewHelpers;

public final class Stamp extends Diagram {

    /**
     * Log tag for the error written when no stamp image matches.
     */
    public static final String TAG = Stamp.class.getSimpleName();

    /**
     * Read from DrawData.getSize; drawing applies it, scaled, to the paint's stroke width.
     */
    public final int thick;

    public static Stamp create(DrawData data) {
        return new Stamp(data);
    }

    public Stamp(DrawData data) {
        super(data.getUserId(), data.getObjectId(), data.getDataType(), data.getColor());
        this.thick = data.getSize();
    }

    /**
     * Loads through GraphicUtil.loadCachedBitmap with AppContext2.context. The seven colour cases
     * map in order to the white, orange, yellow, blue, purple, green and gray arrows, and every
     * other value gets the red arrow.
     */
    private Bitmap getArrowColorStamp() {
        Bitmap bitmap;
        switch (this.getDrawColor()) {
            case 16777215: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_arrow_white);
                break;
            }

            case 2511103: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_arrow_orange);
                break;
            }

            case 122879: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_arrow_yellow);
                break;
            }

            case 15830590: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_arrow_blue);
                break;
            }

            case 16711860: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_arrow_purple);
                break;
            }

            case 8441905: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_arrow_green);
                break;
            }

            case 7237230: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_arrow_gray);
                break;
            }

            default: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_arrow_red);
                break;
            }
        }
        return bitmap;

    }

    /**
     * Same colour table as the arrow getter, returning the check-mark drawables.
     */
    private Bitmap getCheckColorStamp() {
        Bitmap bitmap;
        switch (this.getDrawColor()) {
            case 16777215: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_check_white);
                break;
            }

            case 2511103: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_check_orange);
                break;
            }

            case 122879: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_check_yellow);
                break;
            }

            case 15830590: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_check_blue);
                break;
            }

            case 16711860: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_check_purple);
                break;
            }

            case 8441905: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_check_green);
                break;
            }

            case 7237230: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_check_gray);
                break;
            }

            default: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_check_red);
                break;
            }
        }
        return bitmap;
    }

    /**
     * Same colour table again, for the circle drawables; any colour not listed gives red.
     */
    private Bitmap getCircleColorStamp() {
        Bitmap bitmap;
        switch (this.getDrawColor()) {
            case 16777215: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_circle_white);
                break;
            }

            case 2511103: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_circle_orange);
                break;
            }

            case 122879: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_circle_yellow);
                break;
            }

            case 15830590: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_circle_blue);
                break;
            }

            case 16711860: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_circle_purple);
                break;
            }

            case 8441905: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_circle_green);
                break;
            }

            case 7237230: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_circle_gray);
                break;
            }

            default: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_circle_red);
                break;
            }
        }
        return bitmap;
    }

    /**
     * Chooses the shape by draw type, then scales the cached bitmap by mScaleFactor, truncating to
     * int. A 48 by 48 image becomes 72 by 72 at scale 1.5 and 15 by 15 at scale 0.33. Any draw
     * type other than 30 to 33 returns null.
     */
    private Bitmap getDrawTypeBitmap() {
        Bitmap bitmap;

        switch (this.getDrawType()) {
            case 31: {
                bitmap = getCircleColorStamp();
                break;
            }

            case 30: {
                bitmap = getCheckColorStamp();
                break;
            }

            case 33: {
                bitmap = getStartColorStamp();
                break;
            }

            case 32: {
                bitmap = getArrowColorStamp();
                break;
            }

            default: {
                bitmap = null;
                break;
            }
        }

        if (bitmap == null){
            return null;
        }

        // A factor small enough to truncate either side to 0 makes Bitmap.createScaledBitmap throw
        // IllegalArgumentException.
        int scaleWidth = (int) (bitmap.getWidth() * mScaleFactor);
        int scaleHeight = (int) (bitmap.getHeight() * mScaleFactor);

        // Filtering is off, so the resize uses nearest-neighbour sampling rather than smoothing.
        return Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, false);
    }

    /**
     * Serves draw type 33 and loads the star drawables, using the same colour table and red
     * fallback.
     */
    private Bitmap getStartColorStamp() {
        Bitmap bitmap;
        switch (this.getDrawColor()) {
            case 16777215: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_star_white);
                break;
            }

            case 2511103: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_star_orange);
                break;
            }

            case 122879: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_star_yellow);
                break;
            }

            case 15830590: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_star_blue);
                break;
            }

            case 16711860: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_star_purple);
                break;
            }

            case 8441905: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_star_green);
                break;
            }

            case 7237230: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_star_gray);
                break;
            }

            default: {
                bitmap = GraphicUtil.loadCachedBitmap(AppContext2.context, R.drawable.ic_stamp_star_red);
                break;
            }
        }
        return bitmap;
    }

    @Override
    public void drawing(Canvas canvas, int width, int height, float scaleFactor) {
        // Stops before Diagram.drawing when fewer than two points exist, because the second point
        // gives the stamp its size.
        if (drawPointList == null || drawPointList.size() < 2) {
            return;
        }
        super.drawing(canvas, width, height, scaleFactor);

        // The second point is scaled here to match the start coordinates used below.
        this.endX = drawPointList.get(1).getX() * mScaleFactor;
        this.endY = drawPointList.get(1).getY() * mScaleFactor;

        pPaint.setStrokeWidth(thick * mScaleFactor);

        Bitmap stampBitmap = getDrawTypeBitmap();
        // Reached for an unsupported draw type: the error is logged and nothing is drawn.
        if (stampBitmap == null) {
            ViewHelpers.logError(new StringBuilder(), TAG, " Stamp image is null");
            return;
        }

        // The source covers the whole scaled bitmap, so Canvas.drawBitmap stretches it to fit
        // dest.
        Rect source = new Rect(0, 0, stampBitmap.getWidth(), stampBitmap.getHeight());

        // The stamp is centred horizontally on the start point, as wide as the drag. It sits above
        // that point, with its bottom edge at startY and its height equal to the vertical drag.
        // Start (100, 200) with end (140, 230) gives left 80, top 170, right 120 and bottom 200.
        Rect dest = new Rect((int) (startX - (endX - startX) / 2),
                (int) (startY - (endY - startY)),
                (int) (startX + (endX - startX) / 2),
                (int) startY);

        canvas.drawBitmap(stampBitmap, source, dest, pPaint);

    }
}
