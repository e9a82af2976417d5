/*
 * Draws a page as a white rectangle placed by the scale and translation read from a MatrixTracker,
 * and reports the page's position to a listener. On each drawPage call it recomputes the scaled
 * size, the offset and the visible on-screen rectangle. It then compares them and the selected
 * flag with the values kept from the last reported draw, and it notifies the listener only on a
 * change. The first draw also posts a one-time UI-thread task that sends onPageAreaReady and then
 * onPageAreaChanged. The listener must be a ContentPageViewGroup$PageAreaListener, since every
 * call casts it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

import com.lansabex.meeting.inmeeting.view.ContentPageView;
import com.lansabex.meeting.inmeeting.view.ContentPageViewGroup$PageAreaListener;

public class ContentPageDrawable extends WatermarkDrawer {

    public float lastScale;
    public final PointF lastOffset;
    public final Point pageSize;
    public final Point pageOffset;
    public final Rect pageArea;
    public final Rect drawRect;
    public float scale;
    public final float pageWidth;
    public final float pageHeight;

    @Override
    public void drawPage(ContentPageView source, Canvas canvas, MatrixTracker matrixTracker) {
        boolean needNotify;
        boolean hasMoved;
        Logger3.logDebug(ViewHelpers.newBuilderOne("[hwangtest] draw : ").append(canvas.getWidth()).append("/").append(canvas.getHeight()).toString());
        this.scale = matrixTracker.getScaleX();
        this.pageOffset.set((int)matrixTracker.getTranslateX(), (int)matrixTracker.getTranslateY());
        if (this.scale != this.lastScale) {
            // The scaled size is recomputed only when the scale differs from the last reported
            // one; e.g. a 1000x600 page at scale 0.5 becomes 500x300.
            this.pageSize.set((int)(this.pageWidth * this.scale), (int)(this.pageHeight * this.scale));
        }
        // Example for x: offset -100, scaled width 800 and view width 600 give left 0 and right
        // min(700, 600) = 600; offset 50 gives left 50 and right 50 + min(800, 600) = 650.
        int left = Math.max(0, this.pageOffset.x);
        int top = Math.max(0, this.pageOffset.y);
        // Visible part of the page, clipped to the view
        this.drawRect.set(left, top, left + (this.pageOffset.x < 0 ? Math.min(this.pageSize.x + this.pageOffset.x, source.getWidth()) : Math.min(this.pageSize.x, source.getWidth())), top + (this.pageOffset.y < 0 ? Math.min(this.pageSize.y + this.pageOffset.y, source.getHeight()) : Math.min(this.pageSize.y, source.getHeight())));
        // The runnable runs later on the UI handler and reads the fields at that time, so it
        // reports the state at run time, not at this draw; onPageAreaReady gets a copy of drawRect
        // while onPageAreaChanged gets the live one.
        if (!this.posted) {
            this.posted = true;
            UiEventBus.uiHandler.post(new Runnable() {
                public void run() {
                    if (listener != null) {
                        WatermarkListener watermarkListener = listener;
                        Point point = pageOffset;
                        Point point2 = pageSize;
                        ((ContentPageViewGroup$PageAreaListener) watermarkListener).onPageAreaReady(point, point2, new Rect(drawRect));
                        WatermarkListener watermarkListener2 = listener;
                        Point point3 = pageOffset;
                        Point point4 = pageSize;
                        boolean z = selected;
                        float f3 = scale;
                        Rect rect = drawRect;
                        ((ContentPageViewGroup$PageAreaListener) watermarkListener2).onPageAreaChanged(point3, point4, z, f3, rect, null);
                    }
                }
            });
        }
        // lastOffset and lastScale start at -1, so the first draw always counts as a change.
        if (this.pageOffset.x != this.lastOffset.x || this.pageOffset.y != this.lastOffset.y || this.scale != this.lastScale || this.lastSelected != this.selected) {
            needNotify = true;
        } else {
            needNotify = false;
        }
        if (needNotify && this.listener != null) {
            WatermarkListener watermarkListener = this.listener;
            Point point = this.pageOffset;
            Point point2 = this.pageSize;
            boolean z = this.selected;
            float f = this.scale;
            Rect rect = this.drawRect;
            hasMoved = needNotify;
            ((ContentPageViewGroup$PageAreaListener) watermarkListener).onPageAreaChanged(point, point2, z, f, rect, null);
        } else {
            hasMoved = needNotify;
        }
        // The last-reported values are updated whenever a change is seen, even with no listener.
        if (hasMoved) {
            this.lastOffset.x = this.pageOffset.x;
            this.lastOffset.y = this.pageOffset.y;
            this.lastScale = this.scale;
            this.lastSelected = this.selected;
        }
        // The filled rectangle covers the whole scaled page at its offset, not only the visible
        // drawRect.
        this.pageArea.set(0, 0, this.pageSize.x, this.pageSize.y);
        this.pageArea.offset(this.pageOffset.x, this.pageOffset.y);
        Logger3.logDebug("[hwangtest] PAGE_AREA_RECT : " + this.pageArea);
        canvas.drawRect(this.pageArea, this.paint);
    }

    @Override
    public boolean isVisible() {
        return this.selected;
    }

    @Override
    public float getRotation() {
        return this.pageWidth;
    }

    public boolean lastSelected;

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public float getScale() {
        return this.pageHeight;
    }

    public boolean selected;
    public boolean posted;

    public ContentPageDrawable(int pageWidth2, int pageHeight2, WatermarkListener listener2) {
        this.drawRect = new Rect();
        this.pageArea = new Rect();
        this.pageOffset = new Point();
        this.pageSize = new Point();
        this.lastOffset = new PointF(-1.0f, -1.0f);
        this.scale = 1.0f;
        this.lastScale = -1.0f;
        this.lastSelected = false;
        this.selected = false;
        this.posted = false;

        this.paint = new Paint();
        this.pageWidth = (float)pageWidth2;
        this.pageHeight = (float)pageHeight2;
        this.listener = listener2;
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        this.paint.setColor(-1);
        // Until the first draw, pageArea holds the unscaled page size at the origin.
        this.pageArea.set(0, 0, pageWidth2, pageHeight2);
    }

    @Override
    public void attachPage(ContentPageView page) {
    }

    @Override
    public void setVisible(boolean visible) {
        this.selected = visible;
    }

    public final Paint paint;
    public final WatermarkListener listener;

}
