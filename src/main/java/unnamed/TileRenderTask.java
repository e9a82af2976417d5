/*
 * A Callable that renders one tile of a PDF page into a Bitmap and stores itself in the viewer's
 * tile cache under cacheKey. It gives up and returns null when its page is no longer the viewer's
 * current page, or when the page is closed or open at a different rotation. If the cache already
 * holds the key, nothing is rendered. equals and hashCode use only cacheKey, so two tasks for the
 * same tile are equal.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import com.lansabex.meeting.inmeeting.vo.ViewerInfo;
import com.lansabex.pdf.PDFException;

import java.util.concurrent.Callable;

public final class TileRenderTask implements Callable {
    public int top;
    public int left;
    public int width;
    public int height;
    public int renderWidth;
    public int renderHeight;
    public Bitmap bitmap;

    public int pageIndex;
    public int rotation;
    public float zoom;
    public String tag;
    public PdfDocument document;
    public final String cacheKey;
    public final ViewerInfo viewerInfo;
    public boolean cancelled = false;

    public TileRenderTask(String cacheKey, ViewerInfo viewerInfo) {
        this.cacheKey = cacheKey;
        this.viewerInfo = viewerInfo;
    }

    @Override
    public Object call() throws Exception {
        // pageIndex is 0-based and the viewer's page number is 1-based, so pageIndex 2 runs only
        // while page 3 is current.
        if (pageIndex + 1 != viewerInfo.getCurrentPageNo()) {
            Log.d("PDFIUM_ERROR", "ERROR 1");
            return null;
        }

        // An open page in the document's cache is reused; a missing or closed page is reopened
        // with the task's rotation.
        PdfPage page = document.pageCache.get(pageIndex);
        if (page == null || page.closed) {
            page = document.openPage2(pageIndex, rotation);
        }


        if (page.closed) {
            Log.d("PDFIUM_ERROR", "ERROR Page is Closed");
            return null;
        }

        if (page.rotation != rotation) {
            Log.d("PDFIUM_ERROR", "ERROR : rotate : " + page.rotation + "/" + rotation);
            return null;
        }

        Object tile = viewerInfo.getTileCache().get(cacheKey);
        if (tile != null) {
            // 캐시가 이미 있음. 넘어가자
        } else {
            // The current page is checked again before rendering. A task whose page stopped being
            // current after the first check returns without rendering.
            if (pageIndex + 1 != viewerInfo.getCurrentPageNo()) {
                Log.d("PDFIUM_ERROR", "ERROR 6");
                return null;
            }

            try {
                // The cancelled flag is cleared before each render attempt.
                cancelled = false;
                bitmap = page.renderTile(this);

            } catch (PDFException e) {
                Log.d("PDFIUM_ERROR", "ERROR 4");
                // The failure is logged and rethrown, so whoever runs this Callable sees the
                // PDFException.
                throw e;
            }

            if (bitmap != null) {
                // The cache stores the task itself, which holds the bitmap. A null bitmap is not
                // cached, so a later task can try again.
                viewerInfo.getTileCache().put(cacheKey, this);
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if(o == null) return false;
        if (o instanceof TileRenderTask) {
            TileRenderTask other = (TileRenderTask) o;
            // Equality depends only on cacheKey. A null cacheKey makes this line and hashCode
            // throw NullPointerException.
            return cacheKey.equals(other.cacheKey);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return cacheKey.hashCode();
    }
}
