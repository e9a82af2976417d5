/*
 * Draws the annotation overlay for one document page. Committed diagrams are cached in the bitmap
 * held by the ViewerInfo and drawn through matrix. On top of that go the in-progress path, fading
 * vanishing-pen items and a laser-pointer image. refreshDrawing keys the cached bitmap to a
 * version string built from document id, page, rotation and diagram object ids, so it can skip,
 * extend or fully repaint the bitmap. createDiagram, snapPoint and toDrawPoint build strokes in
 * document coordinates, and sendDrawData commits the finished one to the DiagramManager. Both
 * touch methods return false, and the view listens for UI event 20060 while attached.
 */
package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.lansabex.meeting.inmeeting.vo.AlphaPen;
import com.lansabex.meeting.inmeeting.vo.Diagram;
import com.lansabex.meeting.inmeeting.vo.Pen;
import com.lansabex.meeting.inmeeting.vo.StraightLine;
import com.lansabex.meeting.inmeeting.vo.ThickPen;
import com.lansabex.meeting.inmeeting.vo.VanishingPen;
import com.lansabex.meeting.inmeeting.vo.ViewerInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.DrawPoint;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import unnamed.AppContext2;
import unnamed.DiagramManager;
import unnamed.GraphicUtil;
import unnamed.Logger3;
import unnamed.ObjectPool;
import unnamed.UiEventBus;
import unnamed.Logger;

public class DrawingView extends View implements UiEventBus.UiEventListener {

    public static final String TAG = DrawingView.class.getSimpleName();

    /**
     * Must be set through setViewerInfo before refreshDrawing or onDraw runs, because both
     * dereference it without a null check.
     */
    public ViewerInfo vi;
    /**
     * Previous point that snapPoint measures against.
     */
    public float mOldX = 0.0f;
    public float mOldY = 0.0f;
    public float mDownX = 0.0f;
    public float mDownY = 0.0f;

    /**
     * Applied only when the cached drawing bitmap is drawn in onDraw.
     */
    public final Matrix matrix = new Matrix();

    /**
     * Document size; refreshDrawing does nothing unless both are positive. It is swapped wherever
     * rotation is neither 0 nor 180.
     */
    public float docWidth = 0.0f;
    public float docHeight = 0.0f;

    /**
     * Clip bounds for repainting the cached bitmap.
     */
    public int viewWidth = 0;
    public int viewHeight = 0;
    /**
     * size and offset define the clip rectangle in onDraw and the translation used for
     * vanishing-pen items.
     */
    public final Point size = new Point();
    public final Point offset = new Point();

    public String debugInfo = "";
    /**
     * The view only draws and refreshes while this equals the ViewerInfo's current page.
     */
    public int pageNo = 0;

    public int rotation = 0;

    public DiagramManager diagramManager = null;
    public Diagram diagram = null;
    public final Path path = new Path();

    /**
     * Scales the 15-unit snapping tolerance in snapPoint.
     */
    public float scale = 1.0f;

    public long start = 0L;

    public static int count = 0;

    /**
     * The paints are static and shared by every instance, so each constructor call resets
     * pointerPaint's stroke width for all views.
     */
    public static final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public static final Paint strokePaint = new Paint();
    public static final Paint pointerPaint = new Paint();
    /**
     * Also static; the value (0,0) means no pointer is shown.
     */
    public static final PointF pointerPosition = new PointF();

    static {
        strokePaint.setFilterBitmap(false);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);

        pointerPaint.setFilterBitmap(false);
        pointerPaint.setAntiAlias(true);
        pointerPaint.setStrokeCap(Paint.Cap.ROUND);
        pointerPaint.setStyle(Paint.Style.STROKE);
        pointerPaint.setDither(true);
    }

    public Bitmap pointerBitmap = null;

    public class PathHolder {
        public final Path path = new Path();
    }

    /**
     * Emptied when event 20060 arrives.
     */
    public static final ObjectPool<PathHolder> pathPool = new ObjectPool<>(4);

    public DrawingView(Context context) {
        super(context);
        pointerBitmap = GraphicUtil.loadCachedBitmap(context, R.drawable.ic_pointer_red);
        pointerPaint.setStrokeWidth(GraphicUtil.dpToPxWithContext(context, 10));
    }

    /**
     * The only event this view subscribes to is 20060.
     */
    public final UiEventBus.ActionList uiEvents = new UiEventBus.ActionList(Arrays.asList(
            20060
    ));

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregistration on detach, so the bus stops delivering events
        // to a detached view.
        UiEventBus.register(this, uiEvents);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        UiEventBus.unregister(this);
    }

    public void setViewerInfo(ViewerInfo vi) {
        this.vi = vi;
    }

    /**
     * Without a manager it returns a cyan width-3 Pen with a placeholder user and fixed timestamp,
     * and sets no screen size or point list. Otherwise modes 1, 2, 16 and 8 select Pen, ThickPen,
     * AlphaPen and StraightLine; any other mode gives a cyan Pen that ignores color. Example:
     * docWidth 800.4, docHeight 600, rotation 90 gives screen width 600 and height 800.
     */
    public final Diagram createDiagram(int mode, int color) {
        if (diagramManager == null) {
            return Pen.create("UNKNOWN", 9000L, Color.CYAN, 3);
        }
        int w;
        int h;
        if (rotation == 0 || rotation == 180) {
            w = Math.round(docWidth);
            h = Math.round(docHeight);
        } else {
            w = Math.round(docHeight);
            h = Math.round(docWidth);
        }
        final long currentTimeMillis = System.currentTimeMillis();
        final String currentUserId = AppContext2.getConferenceManager().getMyInfo().getUserId();
        final Diagram d;
        if (mode == 1) {
            d = Pen.create(currentUserId, currentTimeMillis, color, 3);
        } else if (mode == 2) {
            d = ThickPen.create(currentUserId, currentTimeMillis, color);
        } else if (mode == 16) {
            d = AlphaPen.create(currentUserId, currentTimeMillis, color);
        } else if (mode == 8) {
            d = StraightLine.create(currentUserId, currentTimeMillis, color);
        } else {
            d = Pen.create(currentUserId, currentTimeMillis, Color.CYAN, 3);
        }
        d.setScreenWidth(w);
        d.setScreenHeight(h);
        // Starts with an empty point list so callers can append points.
        d.setDrawPointList(new ArrayList<DrawPoint>());
        return d;
    }

    public DrawPoint toDrawPoint(float x, float y) {
        final DrawPoint d = new DrawPoint();
        // Math.round rounds halves upward: 10.5 becomes 11 and -10.5 becomes -10.
        d.setX(Math.round(x));
        d.setY(Math.round(y));
        return d;
    }

    /**
     * Returns early without invalidating when there is no manager; every other path ends in
     * invalidate, even when the page does not match.
     */
    public void refreshDrawing() {
        Logger3.logDebug(TAG + "PQR :: refershDrawingData() :: " + debugInfo);
        if (diagramManager == null) {
            return;
        }
        Logger3.logDebug(TAG + "PQR :: refershDrawingData() :: getCurrentPageNumber" + vi.getCurrentPageNo());

        if (pageNo == vi.getCurrentPageNo()) {
            final long startTime = System.currentTimeMillis();
            // The version looks like "#D#3#0#7#9" for docId D, page 3, rotation 0 and diagrams
            // with ids 7 and 9. Each '#' after the rotation marks one diagram.
            final StringBuilder version = new StringBuilder();
            version.append('#');
            version.append(diagramManager.docId);
            version.append('#');
            version.append(diagramManager.pageNo);
            version.append('#');
            version.append(rotation);
            for (Diagram d : diagramManager.diagrams) {
                version.append('#');
                version.append(d.getObjId());
            }
            Logger3.logDebug("l10PQR::loadDrawData new  : " + version.toString());
            Logger3.logDebug("l10PQR::loadDrawData last : " + vi.getCurrentDrawingVersion());
            // If the view or document size is unknown, the stored version stays unchanged (CASE
            // 0), so the next call with valid sizes still compares against it.
            if (viewWidth > 0 && viewHeight > 0 && !(docWidth <= 0.0f) && !(docHeight <= 0.0f)) {
                // Compare the new version string with the last one drawn: redraw everything,
                // draw only the diagrams appended since then, or leave the bitmap as it is.
                boolean redrawAll;
                boolean drawAppended;
                int appendedCount;
                if (!diagramManager.diagrams.isEmpty() || !TextUtils.isEmpty(vi.getCurrentDrawingVersion())) {
                    // Diagrams exist but nothing has been drawn yet, so every diagram is painted.
                    if (!diagramManager.diagrams.isEmpty() && TextUtils.isEmpty(vi.getCurrentDrawingVersion())) {
                        Logger3.logDebug("l10PQR::loadDrawData : pageNum : " + diagramManager.pageNo + "  CASE 2");
                        redrawAll = true;
                        appendedCount = 0;
                        drawAppended = false;
                    } else if (TextUtils.equals(version.toString(), vi.getCurrentDrawingVersion())) {
                        Logger3.logDebug("l10PQR::loadDrawData : pageNum : " + diagramManager.pageNo + "  CASE 3");
                        redrawAll = false;
                        appendedCount = 0;
                        drawAppended = false;
                    } else if (vi.getCurrentDrawingVersion().length() < version.length()) {
                        Logger3.logDebug("l10PQR::loadDrawData : pageNum : " + diagramManager.pageNo + "  CASE 5");
                        int index = 0;
                        boolean isPrefix;
                        while (true) {
                            // Reaching the end of the stored version without a mismatch means it
                            // is a prefix of the new one.
                            if (index >= vi.getCurrentDrawingVersion().length()) {
                                isPrefix = true;
                                break;
                            }
                            if (version.charAt(index) != vi.getCurrentDrawingVersion().charAt(index)) {
                                Logger3.logDebug("l10PQR::loadDrawData : pageNum : " + diagramManager.pageNo + "  CASE 5-1");
                                isPrefix = false;
                                break;
                            }
                            index++;
                        }
                        if (isPrefix) {
                            int pos = vi.getCurrentDrawingVersion().length();
                            appendedCount = 0;
                            // Counts '#' in the new tail. Example: stored "#D#3#0#7" and new
                            // "#D#3#0#7#9#12" leave "#9#12", so appendedCount is 2 and the last
                            // two diagrams are drawn.
                            for (; pos < version.length(); pos++) {
                                if (version.charAt(pos) == '#') {
                                    appendedCount++;
                                }
                            }
                            Logger3.logDebug("l10PQR::loadDrawData : pageNum : " + diagramManager.pageNo + "  CASE 5-2");
                            redrawAll = false;
                            drawAppended = true;
                        } else {
                            Logger3.logDebug("l10PQR::loadDrawData : pageNum : " + diagramManager.pageNo + "  CASE 5-3");
                            redrawAll = true;
                            appendedCount = 0;
                            drawAppended = false;
                        }
                    } else {
                        Logger3.logDebug("l10PQR::loadDrawData : pageNum : " + diagramManager.pageNo + "  CASE 4");
                        redrawAll = true;
                        appendedCount = 0;
                        drawAppended = false;
                    }
                } else {
                    Logger3.logDebug("l10PQR::loadDrawData : pageNum : " + diagramManager.pageNo + "  CASE 1");
                    // Both sides are empty, so the stored version stays empty and the bitmap is
                    // left as it is.
                    version.delete(0, version.length());
                    redrawAll = false;
                    appendedCount = 0;
                    drawAppended = false;
                }
                if (redrawAll) {
                    Logger3.logDebug("l10PQR::loadDrawData : pageNum : " + diagramManager.pageNo + "  CASE 10");
                    Canvas canvas = new Canvas(vi.getDrawingBitmap());
                    canvas.clipRect(0, 0, viewWidth, viewHeight);
                    // Clears the bitmap before repainting, so removed diagrams disappear.
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    if (diagramManager.diagrams.isEmpty()) {
                        Logger3.logDebug("l10PQR::loadDrawData : pageNum : " + diagramManager.pageNo + "  CASE 10-1");
                        // Nothing remains to draw, so the stored version becomes empty and the
                        // next diagram takes CASE 2.
                        version.delete(0, version.length());
                    } else {
                        for (Diagram d : diagramManager.diagrams) {
                            // For rotations other than 0 and 180, the view and document dimensions
                            // are passed swapped.
                            if (rotation != 0 && rotation != 180) {
                                d.drawing(canvas, viewHeight, viewWidth, docHeight);
                            } else {
                                d.drawing(canvas, viewWidth, viewHeight, docWidth);
                            }
                        }
                    }
                } else if (drawAppended) {
                    Logger3.logDebug("l10PQR::loadDrawData : pageNum : " + diagramManager.pageNo + "  CASE 11");
                    Canvas canvas = new Canvas(vi.getDrawingBitmap());
                    canvas.clipRect(0, 0, viewWidth, viewHeight);
                    // Only the last appendedCount entries are drawn; the earlier ones are already
                    // in the bitmap.
                    for (int idx = diagramManager.diagrams.size() - appendedCount; idx < diagramManager.diagrams.size(); idx++) {
                        Diagram d = diagramManager.diagrams.get(idx);
                        if (rotation != 0 && rotation != 180) {
                            d.drawing(canvas, viewHeight, viewWidth, docHeight);
                        } else {
                            d.drawing(canvas, viewWidth, viewHeight, docWidth);
                        }
                    }
                } else {
                    Logger3.logDebug("l10PQR::loadDrawData : pageNum : " + diagramManager.pageNo + "  CASE 12");
                }
                // Recorded so the next refresh can tell what the bitmap already holds.
                vi.setCurrentDrawingVersion(version.toString());
                Logger3.logDebug("l10PQR::loadDrawData : pageNum : " + diagramManager.pageNo + " TIME : "
                        + Long.toString(System.currentTimeMillis() - startTime) + "ms");
            } else {
                Logger3.logDebug("l10PQR::loadDrawData : pageNum : " + diagramManager.pageNo + "  CASE 0");
            }
            // The view is made visible once any diagram exists; this method never hides it.
            if (diagramManager.getDiagramCount() > 0) {
                setVisibility(View.VISIBLE);
            }
        } else {
            Logger3.logDebug(TAG + "PQR::refershDrawingData() SKIPPED :: pageNo :: " + pageNo + "/" + vi.getCurrentPageNo());
        }

        invalidate();
    }

    /**
     * The direction of movement from the previous point is folded into 0–90 degrees. Within 5° of
     * horizontal and at most 15·scale off vertically, y is pinned; the vertical case pins x.
     * Example: old (100,100), new (140,102), scale 1: the angle is about 2.86° and dy is 2, so the
     * result is (140,100).
     */
    public final DrawPoint snapPoint(float x, float y) {
        final float dx = Math.abs(x - mOldX);
        final float dy = Math.abs(y - mOldY);
        final double angle = Math.atan2(dy, dx) * 180 / Math.PI;
        if (angle <= 5.0 && dy <= 15.0f * scale) {
            y = mOldY;
        } else if (angle >= 85.0 && dx <= 15.0f * scale) {
            x = mOldX;
        }
        return toDrawPoint(x, y);
    }

    public final void sendDrawData() {
        Logger3.logDebug(TAG + "::sendDrawData");
        if (diagramManager == null) {
            Logger.warn(TAG + "sendDrawData :: mDiagramManager is NULL");
            return;
        }
        if (this.diagram == null) {
            Logger.warn(TAG + "sendDrawData :: mDiagram is NULL");
            return;
        }

        // Committing a new stroke empties undoStack before the diagram is appended and sent.
        diagramManager.undoStack.clear();
        diagramManager.diagrams.add(this.diagram);
        diagramManager.sendDrawData3(this.diagram);

        // Cleared so a repeated call warns and returns instead of committing the same diagram
        // twice.
        this.diagram = null;
    }

    public final void sendLaserPointInfo(int pointType, int x, int y) {
        if (diagramManager == null) {
            Logger.warn(TAG + "sendLaserPointInfo :: mDiagramManager is NULL");
            return;
        }

        // Bounds are in document units, with width and height swapped for 90/270-style rotations.
        int w;
        int h;
        if (rotation == 0 || rotation == 180) {
            w = Math.round(docWidth);
            h = Math.round(docHeight);
        } else {
            w = Math.round(docHeight);
            h = Math.round(docWidth);
        }

        // The bounds are inclusive, and any point outside them is sent as type 3 with its
        // coordinates unchanged. Example: 800×600 at rotation 0 with x = 801 sends type 3.
        if (x < 0 || x > w || y < 0 || y > h) {
            diagramManager.sendLaserInfo2(3, x, y, w, h);
        } else {
            diagramManager.sendLaserInfo2(pointType, x, y, w, h);
        }
    }

    @Override
    public void handleUiEvent(int event, Message msg) {
        // Hides the pointer and resets the pool. It then reports type 4 at (0,0), which lies
        // inside the bounds and so is sent unchanged.
        if (event == 20060) {
            pathPool.clear();
            pointerPosition.set(0.0f, 0.0f);
            sendLaserPointInfo(4, 0, 0);
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws nothing for a page other than the current one.
        if (pageNo != vi.getCurrentPageNo()) {
            return;
        }
        canvas.clipRect(offset.x, offset.y, offset.x + size.x, offset.y + size.y);
        if (vi.getDrawingBitmap() != null && !vi.getDrawingBitmap().isRecycled()
                && diagramManager != null) {
            final List<Diagram> diagrams = diagramManager.diagrams;
            // The cached bitmap is shown only while committed diagrams or vanishing items exist.
            if ((diagrams != null && !diagrams.isEmpty()) || !diagramManager.diagramById.isEmpty()) {
                canvas.drawBitmap(vi.getDrawingBitmap(), matrix, bitmapPaint);
            }
        }

        // The in-progress stroke is drawn in view coordinates, without the offset translation.
        if (!path.isEmpty()) {
            canvas.drawPath(path, strokePaint);
        }
        if (diagramManager != null && !diagramManager.diagramById.isEmpty()) {
            canvas.save();
            canvas.translate(offset.x, offset.y);
            final Iterator<Long> it = diagramManager.diagramById.keySet().iterator();
            while (it.hasNext()) {
                final long key = it.next();
                // The cast assumes every value in diagramById is a VanishingPen.
                final VanishingPen vp = (VanishingPen) diagramManager.diagramById.get(key);
                if (vp.getAlpha() == 0) {
                    Logger3.logDebug(TAG + " drawVanishingItem stop drawing ==========> " + vp.getObjId());
                    // Removes the finished item and stops the loop, so the remaining items are
                    // skipped this frame; the invalidate below schedules the next one.
                    it.remove();
                    break;
                }
                final long st = vp.getStartTime();
                final long t = System.currentTimeMillis();
                // This local elapsed time in milliseconds shadows the offset field, which has
                // already been applied by the translate above.
                final long offset = t - st;
                int alpha = vp.getAlpha();
                // The stored alpha is kept for the first 100 ms, then fades linearly from 255 to 0
                // over 3000 ms. Example: at 1600 ms, (3000−1500)·255/3000 = 127.5, which truncates
                // to 127.
                if (offset > 100L) {
                    if (offset > 3100L) {
                        alpha = 0;
                    } else {
                        alpha = (int) ((3000L - (offset - 100L)) * 255.0f / 3000.0f);
                    }
                }
                vp.refreshDrawing(canvas, size.x, size.y, alpha);
            }
            canvas.restore();
            // Invalidating on every frame keeps the fade animating until diagramById is empty.
            invalidate();
        }

        if (pointerPosition.x != 0.0f || pointerPosition.y != 0.0f) {
            if (pointerBitmap != null) {
                // Subtracting half the image size (integer division) centres the pointer image on
                // the position.
                canvas.drawBitmap(pointerBitmap, pointerPosition.x - pointerBitmap.getWidth() / 2, pointerPosition.y - pointerBitmap.getHeight() / 2, bitmapPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returns without calling super, so this view never handles touches and they go to other
        // views.
        return false;
    }
}
