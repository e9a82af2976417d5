/*
 * Holds the per-viewer state of a content view: drawing-mode flag and exit reason, current page,
 * saved zoom and pan, drawing version, a tile cache, a five-entry thumbnail queue and one
 * full-size drawing bitmap. The constructor sizes the thumbnail queue and allocates the bitmap.
 * clearCache releases the caches and the bitmap, after which the bitmap can no longer be drawn, so
 * an instance is not meant to be used after that call.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.BitmapLruCache;
import unnamed.BitmapRecycler;
import unnamed.ContentConstants;
import unnamed.PendingTaskQueue;
import unnamed.UiEventBus;

public class ViewerInfo {
    public static final int THUMBNAIL_CACHE_SIZE = 5;
    /**
     * Thumbnail edge in pixels: 100 * 5 = 500, used for both width and height.
     */
    public static final int THUMBNAIL_BITMAP_SIZE = 100 * 5;

    public boolean mIsDrawingMode = false;
    public ContentConstants.ContentEvent mDrawingExitReason = ContentConstants.ContentEvent.BACK_PRESSED;
    /**
     * Atomic so the page number can be read and set from different threads; pages start at 1.
     */
    public final AtomicInteger mCurrentPageNo = new AtomicInteger(1);
    public final PagePosition mPagePosition = new PagePosition();

    public String mCurrentDrawingVersion = "";
    public final int mInfoKey;

    public final BitmapLruCache mTileCache = new BitmapLruCache();
    public final PendingTaskQueue mThumbnailCache = new PendingTaskQueue();
    public final Bitmap mDrawingBitmap;


    public ViewerInfo()
    {
        // The class does not override hashCode, so this key is the instance's identity hash.
        mInfoKey = hashCode();

        // maxSize is set under the queue's monitor before trimToSize applies the same limit of 5.
        synchronized (mThumbnailCache) {
            mThumbnailCache.resize(THUMBNAIL_CACHE_SIZE);
        }
        mThumbnailCache.trimToSize(THUMBNAIL_CACHE_SIZE);
        mThumbnailCache.thumbnailWidth = THUMBNAIL_BITMAP_SIZE;
        mThumbnailCache.thumbnailHeight = THUMBNAIL_BITMAP_SIZE;

        // ARGB_8888 takes four bytes per pixel, so this allocation is width times height times 4
        // bytes and is held for the life of this object.
        mDrawingBitmap = Bitmap.createBitmap(ContentConstants.maxWhiteboardSize, ContentConstants.maxContentSize, Bitmap.Config.ARGB_8888);
    }


    public void clearCache()
    {
        // Both caches are trimmed with a size limit of -1, below any real size.
        mTileCache.trimToSize(-1);
        mThumbnailCache.trimToSize(-1);

        // 대기 중인 비트맵을 모두 recycle 하는 작업을 맨 앞에 넣는다.
        BitmapRecycler.taskQueue.addFirst(new Callable() {
            @Override
            public Object call() throws Exception {
                while (!BitmapRecycler.recycleQueue.isEmpty()) {
                    Bitmap bitmap = BitmapRecycler.recycleQueue.poll();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                return null;
            }
        });
        // Runs at once on the calling thread, unlike the queued task. getDrawingBitmap still
        // returns this bitmap afterwards, but drawing with it fails once it is recycled.
        mDrawingBitmap.recycle();
    }

    public String getCurrentDrawingVersion() { return mCurrentDrawingVersion; }

    public int getCurrentPageNo() { return mCurrentPageNo.get(); }

    public Bitmap getDrawingBitmap() { return mDrawingBitmap;}

    public ContentConstants.ContentEvent getDrawingExitReason() { return mDrawingExitReason; }

    public int getInfoKey() { return mInfoKey; }

    public PagePosition getPagePosition() { return mPagePosition; }

    public PendingTaskQueue getThumbnailCache() { return mThumbnailCache; }

    public BitmapLruCache getTileCache() { return mTileCache; }

    public boolean isDrawingMode() { return mIsDrawingMode; }


    public void setCurrentDrawingVersion(String drawingVersion) {mCurrentDrawingVersion = drawingVersion;}

    public void setCurrentPageNo(int pageNo) { mCurrentPageNo.set(pageNo); }

    /**
     * Records why drawing mode ended before clearing the flag; the reason stays BACK_PRESSED until
     * first set.
     */
    public void setOffDrawingMode(ContentConstants.ContentEvent event) {
        mDrawingExitReason = event;
        mIsDrawingMode = false;
    }

    public void setOnDrawingMode() {mIsDrawingMode = true;}






    /**
     * Saved page index, zoom and pan; Float.MAX_VALUE marks a value that has not been set yet.
     */
    public static class PagePosition {
        public int position = 0;
        public float scale = Float.MAX_VALUE;
        public float tx = Float.MAX_VALUE;
        public float ty = Float.MAX_VALUE;

        public void clear() {
            position = 0;
            scale = Float.MAX_VALUE;
            tx = Float.MAX_VALUE;
            ty = Float.MAX_VALUE;

            // Reports the reset through the UI event bus; destroy does the same reset without
            // posting anything.
            UiEventBus.sendEvent(70090);
        }

        public void clearLeftTop()
        {
            // Moves to the left-top with zero pan and keeps the current scale; position becomes
            // Integer.MAX_VALUE, not a page index.
            position = Integer.MAX_VALUE;
            tx = 0.0f;
            ty = 0.0f;

            UiEventBus.sendEvent(70090);
        }

        public void destroy() {
            position = 0;
            scale = Float.MAX_VALUE;
            tx = Float.MAX_VALUE;
            ty = Float.MAX_VALUE;
        }



        public void setPagePosition(int pos, float scale, float tx, float ty) {
            this.position = pos;
            this.scale = scale;
            this.tx = tx;
            this.ty = ty;
        }
    }

}
