/*
 * Loads and draws one PDF page in a ContentPageView. openPdfPageDrawable checks the request, turns
 * the rotation in degrees into a 0–3 code and submits a PageLoadTask to SpdfEngine's executor.
 * That task opens the page, renders or reuses a thumbnail whose long side fits 500 pixels in the
 * viewer's thumbnail cache, and posts a new PdfFileDrawable to the UI thread. drawPage stretches
 * that thumbnail to the current zoom, overlays 270-pixel tiles from the viewer's tile cache, and
 * queues missing ones on SpdfEngine.tileQueue, redrawing until all visible tiles exist. Meanwhile,
 * tiles of a nearby zoom collected by attachPage stand in.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;

import com.lansabex.meeting.inmeeting.view.ContentPageView;
import com.lansabex.meeting.inmeeting.vo.ViewerInfo;
import com.lansabex.pdf.PDFException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PdfFileDrawable extends WatermarkDrawer {
    private static final String TAG = "bb0";

    public static void openPdfPageDrawable(ContentPageView parentView, ViewerInfo viewerInfo, String documentId, int pageNum, int rotation, boolean isPrimary, WatermarkListener listener) {
        PDFException.ErrorCode errorCode = PDFException.ErrorCode.OPERATION_FAILED;
        // Without a listener nothing can be reported, so the call ends with no callbacks at all.
        if (listener == null) {
            Logger3.logDebug(TAG + "openPdfPageDrawable::listener is null");

            return;
        }

        if (TextUtils.isEmpty(documentId)) {
            Logger3.logDebug(TAG + "openPdfPageDrawable::documentId is null");
            PDFException pdfException = new PDFException(errorCode);
            listener.onError(pdfException);
        } else if (parentView == null) {
            Logger3.logDebug(TAG + "openPdfPageDrawable::parentView is null");
            PDFException pdfException = new PDFException(errorCode);
            listener.onError(pdfException);
        } else {
            // onLoadStarted fires before the rotation and page checks, so a bad rotation or page
            // still produces onError after onLoadStarted.
            listener.onLoadStarted();
            int density;
            // Converts degrees to quarter turns, for example 270 to 3; this code is passed to
            // openPage2 and becomes part of the thumbnail key.
            switch (rotation) {
                case 0:
                    density = 0;
                    break;
                case 90:
                    density = 1;
                    break;
                case 180:
                    density = 2;
                    break;
                case 270:
                    density = 3;
                    break;
                default:
                    Logger3.logError(TAG + "openPdfPageDrawable::UNKNOWN : rotate : " + rotation);
                    PDFException pdfException = new PDFException(errorCode);
                    listener.onError(pdfException);
                    return;
            }
            // pageNum is 1-based, so 0 and negatives are rejected; no upper bound is checked here.
            if (pageNum < 1) {
                Logger3.logError(TAG + "openPdfPageDrawable::minimumPage : pageNum : " + pageNum);
                PDFException pdfException = new PDFException(errorCode);
                listener.onError(pdfException);
            } else {
                // A null document is not rejected here; PageLoadTask reports it with
                // ERROR_DOCUMENT_OPEN.
                PdfDocument mPdfDoc2 = EfssDriveHelper.getPdfDoc(documentId);
                // Discards every queued tile task before the load is submitted.
                SpdfEngine.tileQueue.clear();
                Logger3.logDebug(TAG + "openPdfPageDrawable::pageNum : " + pageNum);
                SpdfEngine.executor.submit(new PdfFileDrawable.PageLoadTask(parentView, viewerInfo, mPdfDoc2, pageNum, density, isPrimary, listener));
            }
        }
    }

    /**
     * Page dimensions at scale 1, taken from the opened page.
     */
    public final int pageRotation;
    public final float pageHeight;
    public final float pageWidth;

    public final PdfDocument document;
    public final String documentId;
    public boolean isHidden;
    public final boolean isPrimary;
    public final ViewerInfo viewerInfo;
    public final PdfPage page;
    public final Rect pageBounds;
    public final Paint paint;

    /**
     * Scratch rectangles overwritten by each thumbnail and tile draw, so their contents only last
     * until the next assignment.
     */
    public final Rect srcRect;
    public final Rect dstRect;
    /**
     * Visible part of the page in view coordinates, set in drawPage; drawTile skips any tile
     * outside it.
     */
    public final Rect clipRect;
    /**
     * Makes the tile grid sizing and the layout callback in drawPage run once per drawable.
     */
    public boolean thumbnailPosted;
    public int tileColumns;
    public int tileRows;
    /**
     * Set by drawTile when a visible tile is not cached yet, so drawPage invalidates and polls
     * again.
     */
    public boolean needsRedraw;

    /**
     * Starts at -1 so the first draw counts as a zoom change and recomputes pageSize.
     */
    public float lastScale;
    public boolean lastHidden;
    public float scale;

    public final Point offset;
    public final Point lastOffset;
    public final Point pageSize;

    public final WatermarkListener listener;

    public PdfFileDrawable(PdfDocument document, ViewerInfo viewerInfo, PdfPage page, String documentId, Rect pageBounds, boolean isPrimary, WatermarkListener listener) {
        this.srcRect = new Rect();
        this.dstRect = new Rect();
        this.clipRect = new Rect();
        new Paint();
        this.paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        this.isHidden = false;
        this.lastScale = -1.0F;
        this.lastHidden = false;
        this.scale = 1.0F;
        this.offset = new Point();
        this.lastOffset = new Point();
        this.pageSize = new Point();
        this.tileColumns = 0;
        this.tileRows = 0;
        this.needsRedraw = false;
        this.thumbnailPosted = false;
        this.tiles = new ArrayList();

        Logger3.logDebug(TAG + "PdfFileDrawable::getPdfPageNum() " + page.pageNum);
        this.document = document;
        this.viewerInfo = viewerInfo;
        this.page = page;
        this.pageWidth = (float)page.getWidth();
        this.pageHeight = (float)page.getHeight();
        this.pageRotation = page.rotation;
        this.documentId = documentId;
        this.isPrimary = isPrimary;
        this.listener = listener;
        this.pageBounds = pageBounds;
        // Initial size rounded at scale 1; the first draw replaces it with the truncated scaled
        // size.
        this.pageSize.set(Math.round((float)this.page.getWidth()), Math.round((float)this.page.getHeight()));
    }

    @Override
    public void attachPage(ContentPageView parentView) {
        this.tiles.clear();
        if (this.viewerInfo.getCurrentPageNo() != this.page.pageNum + 1) {
            return;
        }

        Map<String, TileRenderTask> taskMap2;
        // Copies the map while holding the cache lock, so the loop below iterates the copy without
        // the lock.
        synchronized(viewerInfo.getTileCache()) {
            taskMap2 = new LinkedHashMap(viewerInfo.getTileCache().map);
        }

        Iterator keyIterator = taskMap2.keySet().iterator();

        while(keyIterator.hasNext()) {
            String key = (String)keyIterator.next();
            TileRenderTask tile = (TileRenderTask)taskMap2.get(key);
            // A tile qualifies when its zoom is within 0.5 of the current scale and its page,
            // rotation and tag match. With scale 2.0, zoom 1.6 passes but 2.5 does not, since a
            // difference of exactly 0.5 fails.
            if (Math.abs(tile.zoom - this.scale) < 0.5F && tile.pageIndex == this.page.pageNum && tile.rotation == this.pageRotation && TextUtils.equals(tile.tag, this.document.documentKey)) {
                // Fetches the tile again from the live cache; a null result means it left the
                // cache after the copy was made.
                tile = this.viewerInfo.getTileCache().getEntry(key);
                if (tile != null) {
                    // drawPage draws tiles that have this flag set and removes any without it from
                    // the list.
                    tile.cancelled = true;
                    this.tiles.add(tile);
                }
            }
        }

    }

    @Override
    public void reset(int mode) {
        tiles.clear();
    }

    @Override
    public float getPageHeight() {
        return this.pageHeight;
    }

    @Override
    public float getPageWidth() {
        return this.pageWidth;
    }

    @Override
    public void setHidden(boolean hidden) {
        this.isHidden = hidden;
    }

    @Override
    public boolean isHidden() {
        return this.isHidden;
    }

    public static class PageLoadTask implements Runnable {
        public static final String TAG = PageLoadTask.class.getSimpleName();
        public final ContentPageView parentView;
        public final ViewerInfo viewerInfo;
        public final PdfDocument document;
        public final int pageNum;
        public final boolean isPrimary;
        public final int density;
        public final WatermarkListener listener;

        public PageLoadTask(ContentPageView parentView, ViewerInfo viewerInfo, PdfDocument doc, int pageNum, int density, boolean isPrimary, WatermarkListener listener) {
            this.parentView = parentView;
            this.viewerInfo = viewerInfo;
            this.document = doc;
            this.pageNum = pageNum;
            this.isPrimary = isPrimary;
            this.listener = listener;
            this.density = density;
        }

        @Override
        public void run() {
            PDFException.ErrorCode errorCode = PDFException.ErrorCode.ERROR_DOCUMENT_OPEN;
            // A page more than 2 away from the current one is skipped with no listener callback.
            // For example, with current page 5, page 8 is skipped and page 7 is loaded.
            if (Math.abs(this.pageNum - this.viewerInfo.getCurrentPageNo()) > 2) {
                Logger3.logWarning(TAG + "PdfFileDrawable::run SKIP + " + this.pageNum + "/" + this.viewerInfo.getCurrentPageNo());
            } else if (this.document == null) {
                Logger3.logWarning(TAG + "PdfFileDrawable::run mDoc is NULL");
                PDFException pdfException = new PDFException(errorCode);
                listener.onError(pdfException);
            } else {
                PdfPage page;
                try {
                    page = document.openPage2(pageNum - 1, density);
                } catch (PDFException e) {
                    listener.onError(e);
                    return;
                }

                // The current page can change while openPage2 runs, so the distance check is
                // repeated afterwards.
                if (Math.abs(pageNum - viewerInfo.getCurrentPageNo()) > 2) {
                    Logger3.logWarning(PageLoadTask.TAG + "PdfFileDrawable::run SKIP + " + pageNum + "/" + viewerInfo.getCurrentPageNo());
                } else {
                    // Key built from the document key, the 1-based page number and the rotation
                    // code. It is passed to the drawable as its documentId and is the key drawPage
                    // uses for the thumbnail lookup.
                    final String documentId = document.documentKey + "#" + pageNum + "#" + density;
                    PendingTaskQueue thumbnailCache = viewerInfo.getThumbnailCache();
                    CanvasFrame frame;
                    synchronized (thumbnailCache.lock) {
                        frame = (CanvasFrame) thumbnailCache.get(documentId);
                    }
                    if (frame == null) {
                        // Fits the longer side to 500; for example, a 1000×800 page gives factor
                        // 0.5 and a 500×400 thumbnail.
                        float last = 500.0F / (float) Math.max(page.getWidth(), page.getHeight());
                        int width = Math.round((float) page.getWidth() * last);
                        int height = Math.round((float) page.getHeight() * last);
                        // A page with a zero-sized rounded side cannot be rendered and is reported
                        // as an error.
                        if (width > 0 && height > 0) {
                            try {
                                // reuse a pooled frame when one is available
                                CanvasFrame newFrame = thumbnailCache.recycledFrames.poll();
                                if (newFrame == null) {
                                    // Frames share the cache's fixed size; bounds below records
                                    // the width × height area that drawPage uses as its source
                                    // rectangle.
                                    newFrame = new CanvasFrame(thumbnailCache.frameWidth, thumbnailCache.frameHeight, Bitmap.Config.RGB_565);
                                }

                                try {
                                    page.renderBitmap(newFrame.bitmap, newFrame.bitmap.getWidth(), newFrame.bitmap.getHeight(), width, height, page.rotation);
                                    newFrame.bounds.set(0, 0, width, height);
                                    frame = newFrame;
                                } catch (PDFException e) {
                                    // On a render failure the new frame's bitmap is recycled, even
                                    // for a pooled frame, and the rethrown error reaches the outer
                                    // catch, which reports it and ends the task.
                                    if (newFrame.bitmap != null && !newFrame.bitmap.isRecycled()) {
                                        newFrame.bitmap.recycle();
                                    }
                                    throw e;
                                }
                            } catch (PDFException e) {
                                listener.onError(e);
                                return;
                            }

                            // The frame is cached only after a successful render.
                            synchronized (thumbnailCache.lock) {
                                thumbnailCache.put(documentId, frame);
                            }
                        } else {
                            Logger3.logDebug(TAG + "InitializationTask::doInBackground::pageNum/width/height : " + pageNum + "/" + width + "/" + height);
                            PDFException pdfException = new PDFException(errorCode);
                            listener.onError(pdfException);
                            return;
                        }
                    }

                    final PdfFileDrawable drawable = new PdfFileDrawable(document, viewerInfo, page, documentId, frame.bounds, isPrimary, listener);
                    // The view is changed through the UI handler rather than on this executor
                    // thread.
                    UiEventBus.uiHandler.post(() -> {
                        Logger3.logError(TAG + "ATTACH : " + pageNum + " mParentView:" + parentView.hashCode());
                        parentView.setImageDrawable(drawable);
                    });
                }
            }
        }

    }

    @Override
    public void drawPage(ContentPageView parentView, Canvas canvas, MatrixTracker m) {
        try {
            // Read once so the posted runnable below sees the same page number as the rest of this
            // draw.
            final int pageNo = this.viewerInfo.getCurrentPageNo();
            this.scale = m.getScaleX();
            this.offset.set((int)m.getTranslateX(), (int)m.getTranslateY());
            int scrollX;
            // A zoom change rescales pageSize by truncation; for example, a 600×800 page at scale
            // 1.5 gives 900×1200. A zoom change or a pan clears all queued tile requests.
            if (this.scale != this.lastScale) {
                SpdfEngine.tileQueue.clear();
                this.pageSize.set((int)(this.pageWidth * this.scale), (int)(this.pageHeight * this.scale));
            } else if (!this.offset.equals(this.lastOffset)) {
                SpdfEngine.tileQueue.clear();
            }

            // For clipRect, the left edge is clamped to 0 and the right edge adds the visible
            // width. With offset.x -100, page width 900 and view width 500 the span is 0..500.
            // With offset.x 50 it is 50..550.
            scrollX = Math.max(0, this.offset.x);
            int scrollY = Math.max(0, this.offset.y);
            scrollX += this.offset.x < 0 ? Math.min(this.pageSize.x + this.offset.x, parentView.getWidth()) : Math.min(this.pageSize.x, parentView.getWidth());
            scrollY += this.offset.y < 0 ? Math.min(this.pageSize.y + this.offset.y, parentView.getHeight()) : Math.min(this.pageSize.y, parentView.getHeight());
            this.clipRect.set(Math.max(0, this.offset.x), Math.max(0, this.offset.y), scrollX, scrollY);
            final CanvasFrame frame;
            PendingTaskQueue thumbnailCache = this.viewerInfo.getThumbnailCache();
            synchronized (thumbnailCache.lock) {
                frame = (CanvasFrame) thumbnailCache.get(this.documentId);
            }
            if (frame == null) {
                Logger3.logWarning(TAG + "thumbnail is null. maybe doc is closed!");
            }

            // Grid size is the canvas span in 270-pixel tiles plus 2; for example, a width of 1080
            // gives 4+2=6 columns.
            if (!this.thumbnailPosted) {
                this.thumbnailPosted = true;
                this.tileColumns = (int)Math.ceil((double)((float)canvas.getWidth() / 270.0F)) + 2;
                this.tileRows = (int)Math.ceil((double)((float)canvas.getHeight() / 270.0F)) + 2;

                UiEventBus.uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (PdfFileDrawable.this.listener != null) {
                            PdfFileDrawable.this.listener.onPageLayout(PdfFileDrawable.this.offset, PdfFileDrawable.this.pageSize, PdfFileDrawable.this.clipRect);
                            if (pageNo == PdfFileDrawable.this.page.pageNum + 1) {
                                PdfFileDrawable.this.listener.onPageUpdated(PdfFileDrawable.this.offset, PdfFileDrawable.this.pageSize, PdfFileDrawable.this.isHidden, PdfFileDrawable.this.scale, PdfFileDrawable.this.clipRect, frame);
                            }
                        }

                    }
                });
            }

            // Stretches the rendered region of the thumbnail over the whole scaled page at its
            // current offset.
            this.dstRect.set(0, 0, this.pageSize.x, this.pageSize.y);
            this.dstRect.offset(this.offset.x, this.offset.y);
            if (frame != null) {
                canvas.drawBitmap(frame.bitmap, (Rect)this.pageBounds, this.dstRect, this.paint);
            }

            // A page that is not current draws only its thumbnail, plus the watermark when
            // primary, with no tiles or update callbacks.
            if (pageNo != this.page.pageNum + 1) {
                if (this.isPrimary) {
                    this.drawWatermark(canvas, this.clipRect);
                }

                return;
            }

            // onPageUpdated fires only when the offset, scale or hidden state differs from the
            // last values reported, which are then remembered.
            if (!this.offset.equals(this.lastOffset) || this.scale != this.lastScale || this.lastHidden != this.isHidden) {
                this.lastOffset.set(this.offset.x, this.offset.y);
                this.lastScale = this.scale;
                this.lastHidden = this.isHidden;
                if (this.listener != null) {
                    this.listener.onPageUpdated(this.offset, this.pageSize, this.isHidden, this.scale, this.clipRect, frame);
                }
            }

            Iterator tileIterator = this.tiles.iterator();

            while(tileIterator.hasNext()) {
                TileRenderTask tile = (TileRenderTask) tileIterator.next();
                if (tile.cancelled) {
                    this.srcRect.set(0, 0, tile.width, tile.height);
                    float delta = this.scale / tile.zoom;
                    this.dstRect.left = (int)((float)(-tile.renderWidth) * delta);
                    this.dstRect.top = (int)((float)(-tile.renderHeight) * delta);
                    this.dstRect.right = this.dstRect.left + (int)((float)tile.width * delta);
                    this.dstRect.bottom = this.dstRect.top + (int)((float)tile.height * delta);
                    this.dstRect.offset(this.offset.x, this.offset.y);
                    if (tile.bitmap != null) {
                        canvas.drawBitmap(tile.bitmap, this.srcRect, this.dstRect, this.paint);
                    }
                } else {
                    tileIterator.remove();
                }
            }

            if (this.isHidden) {
                if (this.isPrimary) {
                    this.drawWatermark(canvas, this.clipRect);
                }

                return;
            }

            int startX = 0;
            int startY = 0;
            this.needsRedraw = false;
            // Skips columns scrolled fully off the left; for example, offset.x -600 gives startX
            // 2. Offsets above -270 start at 0.
            if (this.offset.x <= -270) {
                startX = -this.offset.x / 270;
            }

            if (this.offset.y <= -270) {
                startY = -this.offset.y / 270;
            }

            // The loops are inclusive, so each pass covers tileColumns+1 columns and tileRows+1
            // rows.
            scrollX = startX + this.tileColumns;
            int lastY = startY + this.tileRows;

            for(int x = startX; x <= scrollX; ++x) {
                for(int y = startY; y <= lastY; ++y) {
                    this.drawTile(canvas, x, y);
                }
            }

            if (this.needsRedraw) {
                parentView.invalidate();
            } else if (!this.tiles.isEmpty()) {
                this.tiles.clear();
                parentView.invalidate();
            }

            if (this.isPrimary) {
                this.drawWatermark(canvas, this.clipRect);
            }

        } catch (Exception e) {
            // Any exception ends this draw after logging, leaving whatever was already drawn on
            // the canvas.
            Logger3.logDebug(TAG + "onDraw error! - " + e.getMessage());
        }
    }

    public final List<TileRenderTask> tiles;

    /**
     * Tile (x, y) covers the 270-pixel square at x*270, y*270 of the scaled page, trimmed at the
     * page edge. With a page width of 600, column 2 spans 540..600.
     */
    public final void drawTile(Canvas canvas, int x, int y) {
        int left = x * 270;
        int top = y * 270;
        this.dstRect.set(left, top, Math.min(left + 270, this.pageSize.x), Math.min(top + 270, this.pageSize.y));
        this.dstRect.offset(this.offset.x, this.offset.y);
        if (Rect.intersects(this.clipRect, this.dstRect)) {
            // The key includes the exact scale, so only a tile made at this very zoom matches
            // here.
            String key = this.document.documentKey + "#" + this.page.pageNum + "#" + this.pageRotation + "#" + x + "#" + y + "#" + this.scale;
            TileRenderTask tile = this.viewerInfo.getTileCache().getEntry(key);
            if (tile != null) {
                this.srcRect.set(0, 0, tile.width, tile.height);
                if (tile.bitmap != null) {
                    canvas.drawBitmap(tile.bitmap, this.srcRect, this.dstRect, this.paint);
                }
            } else {
                this.needsRedraw = true;
                BitmapLruCache cache = this.viewerInfo.getTileCache();
                // A task not already queued is filled in and appended. left and top receive the
                // scaled page size, width and height the trimmed tile size, and renderWidth and
                // renderHeight the negated tile origin, for example -270 for column 1.
                TileRenderTask task = cache.acquire(key, this.viewerInfo);
                if (!SpdfEngine.tileQueue.contains(task)) {
                    task.tag = this.document.documentKey;
                    task.pageIndex = this.page.pageNum;
                    task.left = this.pageSize.x;
                    task.top = this.pageSize.y;
                    task.rotation = this.pageRotation;
                    task.document = this.document;
                    task.zoom = this.scale;
                    task.width = this.dstRect.width();
                    task.height = this.dstRect.height();
                    task.renderWidth = -(this.dstRect.left - this.offset.x);
                    task.renderHeight = -(this.dstRect.top - this.offset.y);
                    SpdfEngine.tileQueue.addLast(task);
                }
            }
        }

    }

}
