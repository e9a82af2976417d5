/*
 * Holds one freehand stroke for the Diagram interface: a sender id, a drawing color fixed at
 * construction, and a list of unscaled integer points. It draws them as a path smoothed with
 * quadratic curves that end at the midpoints between successive points. Drawing is split across
 * two calls that share the static path and paint. draw(Canvas, float) resets the path, sets the
 * color and moves to the scaled first point; draw(Canvas) then appends the curves and paints them.
 * Because every instance shares those objects, the two calls for one stroke must run back to back,
 * with no other stroke drawn in between.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;

import com.synono.doc.vcmsg.model.DrawPoint;
import com.lansabex.cpaas.interfaces.model.Diagram;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DrawStroke implements Diagram {

    public static Paint paint;
    public static Path path = new Path();
    public final String rawId;
    public final String displayId;
    public final long timestamp;
    public final int sequence;
    public final int color;
    public int layer;

    public int strokeWidth = 9;
    public final List<DrawPoint> points = new ArrayList<>();
    public int startX = 0, startY = 0;
    /**
     * Hold the values passed to setColor and setStrokeWidth, which getColor and getStrokeWidth
     * return; drawing reads color instead.
     */
    public int offsetX = 0, offsetY = 0;
    public int extraX, extraY, lastX, lastY, anchorX, anchorY;
    public float scale = 1.0f;
    public float alpha = 0.f;

    static {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public DrawStroke(final String id, final long timestamp, final int sequence, final int color){
        this.rawId = id;
        this.timestamp = timestamp;
        this.sequence = sequence;
        this.color = color;
        // Resolved once at construction, so if AppContext2 is not ready then, displayId stays the
        // raw id.
        this.displayId = AppContext2.isReady() ? AppContext2.getConferenceManager().getMemberNameById(id) : id;
    }

    @Override
    public String getTitle() {
        // Uses the display name only when the context is ready at call time and the name is
        // non-empty; otherwise it returns the raw id.
        if(AppContext2.isReady()){
            if(!TextUtils.isEmpty(displayId)){
                return displayId;
            }
        }
        return rawId;
    }

    @Override
    public int getColor() {
        return offsetX;
    }


    @Override
    public int getStrokeWidth() {
        return offsetY;
    }


    @Override
    public void draw(Canvas canvas, float scale) {
        this.scale = scale;
        path.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getColor2());
        if (!points.isEmpty()) {
            startX = (int)(points.get(0).getX() * this.scale);
            startY = (int)(points.get(0).getY() * this.scale);
            path.moveTo(startX, startY);
        }
    }

    @Override
    public void setVisible(boolean visible) {

    }

    @Override
    public int getMode() {
        return sequence;
    }

    @Override
    public String getSenderId() {
        return rawId;
    }

    @Override
    public void setColor(int color) {
        offsetX = color;
    }

    @Override
    public void setStrokeWidth(int strokeWidth) {
        offsetY = strokeWidth;
    }

    @Override
    public void setMode(int sequence) {
        this.strokeWidth = sequence;
    }



    @Override
    public void setPoints(List<DrawPoint> points) {
        // Appends to the existing points rather than replacing them, so passing the same list
        // twice duplicates every point.
        this.points.addAll(points);
    }

    @Override
    public List<DrawPoint> getPoints() {
        // Returns the live list, so changes made by the caller change what is drawn.
        return points;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public void addPoint(int x, int y) {
        // Coordinates are stored unscaled; scale is applied only when drawing.
        DrawPoint pt = new DrawPoint();
        pt.setX(x);
        pt.setY(y);
        points.add(pt);
    }

    @Override
    public float getScale() {
        return alpha 	;
    }


    public void draw(Canvas canvas) {
        // Draws nothing for an empty list. A single point is drawn by drawSinglePoint and also
        // adds a zero-length closing curve.
        if (points.size() > 0) {
            drawSinglePoint(paint, canvas, scale);
            Iterator<DrawPoint> it = points.iterator();
            if (it.hasNext()) {
                // an even count consumes a pair first so the loop below always reads points in pairs
                if ((points.size() & 0x00000001) == 0) {
                    DrawPoint pt1 = it.next();
                    DrawPoint pt2 = it.next();
                    anchorX = pt1.getX();
                    anchorY = pt1.getY();
                    lastX = pt2.getX();
                    lastY = pt2.getY();
                    path.quadTo(anchorX * scale, anchorY * scale, (lastX + anchorX) / 2.f * scale, (lastY + anchorY) / 2.f * scale);
                } else {
                    DrawPoint pt = it.next();
                    lastX = pt.getX();
                    lastY = pt.getY();
                }
                // Example with scale 1 and points (0,0), (10,0), (10,10): the first point sets
                // last to (0,0). The loop then adds a curve with control point (0,0) ending at
                // (5,0), and one with control point (10,0) ending at (10,5).
                while (it.hasNext()) {
                    DrawPoint pt;
                    pt = it.next();
                    anchorX = pt.getX();
                    anchorY = pt.getY();
                    path.quadTo(lastX * scale, lastY * scale, (lastX + anchorX) / 2.f * scale, (lastY + anchorY) / 2.f * scale);
                    pt = it.next();
                    lastX = pt.getX();
                    lastY = pt.getY();
                    path.quadTo(anchorX * scale, anchorY * scale, (lastX + anchorX) / 2.f * scale, (lastY + anchorY) / 2.f * scale);
                }
                // The curves so far stop at midpoints, so this final segment runs on to the last
                // point itself.
                path.quadTo(lastX * scale, lastY * scale, lastX * scale, lastY * scale);
            }
            canvas.drawPath(path , paint);
        }
    }

    public void drawSinglePoint(Paint paint, Canvas canvas, float scale) {
        if (points.size() == 1) {
            // The origin, already scaled in draw, is used as is.
            canvas.drawPoint(startX, startY, paint);
        }
    }

    public int getColor2() {
        return color;
    }

    /**
     * Stored only; drawing does not read it.
     */
    public void setLayer(int layer) {
        this.layer = layer;
    }

    @Override
    public int getDrawColor() {
        return color;
    }
}
