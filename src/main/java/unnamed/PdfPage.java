/*
 * Wraps one page of a PDF document loaded through the native SPDFJNI library. The page size is
 * read once at construction. getWidth and getHeight swap the two for quarter-turn rotations.
 * createPage obtains the native handle and returns null on failure. renderTile takes a bitmap from
 * BitmapRecycler.recycleQueue, or makes a new 270x270 RGB_565 one, and fills it through
 * renderTileBitmap. renderBitmap draws a whole page. Both render methods refuse to run once closed
 * is set, and they check the bitmap, sizes and handle before calling native code.
 */
package unnamed;

import android.graphics.Bitmap;

import com.lansabex.pdf.PDFException;
import com.lansabex.pdf.SPDFJNI;

public final class PdfPage {
    public final String documentPath;
    /**
     * The native page handle. A value of 0 is rejected whenever the library is initialized.
     */
    public final long handle;
    /**
     * The unrotated page height from native code. It stays 0 if the library was not initialized
     * when the page was built.
     */
    public final float pageHeight;
    public final int pageNum;
    public final float pageWidth;
    /**
     * Counted in quarter turns. Values 0 and 2 keep the stored orientation, and any other value
     * swaps width and height.
     */
    public int rotation;
    /**
     * Once true, renderBitmap and renderTileBitmap throw PDFException instead of calling native
     * code.
     */
    public boolean closed;
    /**
     * A running count of bitmaps newly created by renderTile, printed in its debug log.
     */
    public static int createdBitmapCount;

    static {
        PdfPage.createdBitmapCount = 0;
    }

    /**
     * If the native library is not initialized, width and height are left at 0 with only a log
     * line. If it is initialized and the handle is 0, IllegalArgumentException is thrown.
     */
    public PdfPage(String documentPath, long handle, int pageNum, int rotation) {
        super();
        this.rotation = 0;
        this.closed = false;
        this.handle = handle;
        this.pageNum = pageNum;
        this.rotation = rotation;
        this.documentPath = documentPath;
        double width;
        if (!SPDFJNI.initialized) {
            Logger3.logError("SPDFJNIgetPageWidthWrap::NOT isInitialzied");
            width = 0.0;
        } else {
            if (handle == 0L) {
                Logger3.logError("SPDFJNIgetPageWidthWrap::pageHandle :: " + handle);
                throw new IllegalArgumentException();
            }
            width = SPDFJNI.getPageWidth(handle);
        }
        this.pageWidth = (float) width;
        double height = 0.0;
        long pageHandle = this.handle;
        if (!SPDFJNI.initialized) {
            Logger3.logError("SPDFJNIgetPageHeightWrap::NOT isInitialzied");
        } else {
            if (pageHandle == 0L) {
                Logger3.logError("SPDFJNIgetPageHeightWrap::pageHandle :: " + pageHandle);
                throw new IllegalArgumentException();
            }
            height = SPDFJNI.getPageHeight(pageHandle);
        }
        this.pageHeight = (float) height;
    }

    /**
     * Returns null when the native load yields handle 0 or when pageNum is negative. The negative
     * check runs after loadPageChecked, so the load is attempted even for a negative page number.
     */
    public static PdfPage createPage(PdfDocument document, String documentPath, int pageNum, int rotation) {
        long handle = SPDFJNI.loadPageChecked(documentPath, document.docHandle, pageNum);
        if(handle == 0) {
            ViewHelpers.logErrorWithString("w31", "createPage::handle is 0!");
            return null;
        }

        if(pageNum < 0) {
            Logger3.logError("w31" + "createPage::pageNum is less than 0 :: pageNum:" + pageNum);
            return null;
        }

        return new PdfPage(documentPath, handle, pageNum, rotation);
    }

    public Bitmap renderTile(TileRenderTask task) throws PDFException {
        // A queued bitmap is used as it is. Only newly created bitmaps are guaranteed to be
        // 270x270 RGB_565.
        Bitmap bitmap = BitmapRecycler.recycleQueue.poll();
        if(bitmap == null) {
            bitmap = Bitmap.createBitmap(270, 270, Bitmap.Config.RGB_565);
            ViewHelpers.logDebugBuilderInt(ViewHelpers.newBuilderOne("[devtest] createBitmap : !!  "), PdfPage.createdBitmapCount++);

        }

        try {
            this.renderTileBitmap(bitmap, task.width, task.height, task.renderWidth, task.renderHeight, task.left, task.top, task.rotation);
        }
        catch(PDFException e) {
            if(bitmap != null) {
                bitmap.recycle();
            }

            throw e;
        }

        return bitmap;
    }

    /**
     * Rotation 0 or 2 returns the stored width; a quarter turn (1 or 3) returns the stored height.
     */
    public float getWidth() {
        int rotation = this.rotation;
        return rotation == 0 || rotation == 2 ? this.pageWidth : this.pageHeight;
    }

    /**
     * The inverse of getWidth: rotation 0 or 2 returns the stored height.
     */
    public float getHeight() {
        int rotation = this.rotation;
        return rotation == 0 || rotation == 2 ? this.pageHeight : this.pageWidth;
    }

    /**
     * Renders the whole page into the bitmap at width x height, using pageWidth x pageHeight and
     * the rotation for the page geometry. It throws PDFException with ERROR_RENDER_THUMBNAIL when
     * the page is closed or native rendering fails.
     */
    public final void renderBitmap(Bitmap bitmap, int width, int height, int pageWidth, int pageHeight, int rotation) throws PDFException {
        PDFException.ErrorCode error = PDFException.ErrorCode.ERROR_RENDER_THUMBNAIL;
        if(this.closed) {
            Logger3.logWarning(ViewHelpers.newBuilderTwo("w31", "renderBitmap::Try to render ClOSED PDF_PAGE::").append(this.pageNum)
                    .append("   : ").append(width).append("/").append(height).toString());
            throw new PDFException(error);
        }
        long handle = this.handle;
        int errorCode;
        if(!SPDFJNI.initialized) {
            ViewHelpers.logErrorWithString("SPDFJNI", "renderPageBitmap565Wrap::NOT isInitialzied");
            // With the library uninitialized, the error code stays 0, so the method returns
            // normally without drawing into the bitmap.
            errorCode = 0;
        }
        else {
            if(bitmap == null || bitmap.isRecycled()) {
                Logger3.logError("SPDFJNI" + "renderPageBitmap565Wrap::bitmap is recycled");
                throw new IllegalArgumentException();
            }
            // Checks run in this order: bitmap, target size, handle, page size. Each failure
            // throws IllegalArgumentException, not PDFException.
            if(width <= 0 || height <= 0) {
                Logger3.logError("SPDFJNIrenderPageBitmap565Wrap::tileWidth :: " + width + " tileHeight :: " + height);
                throw new IllegalArgumentException();
            }
            if(handle == 0L) {
                Logger3.logError("SPDFJNIrenderPageBitmap565Wrap::pageHandle :: " + handle);
                throw new IllegalArgumentException();
            }
            if(pageWidth <= 0 || pageHeight <= 0) {
                Logger3.logError("SPDFJNIrenderPageBitmap565Wrap::pageWidth :: " + pageWidth + "  pageHeight :: " + pageHeight);
                throw new IllegalArgumentException();
            }
            errorCode = SPDFJNI.renderPageBitmap565(bitmap, width, height, handle, pageWidth, pageHeight, rotation);
        }

        // Only negative native results count as failures. Zero and positive results mean success.
        if(errorCode < 0) {
            Logger3.logError("w31renderBitmap::Fail to render RES::" + errorCode);
            throw new PDFException(error);
        }
    }

    /**
     * Follows the same contract as renderBitmap, but draws a tileWidth x tileHeight region
     * starting at offsetX, offsetY of the page and reports ERROR_RENDER_TILE.
     */
    public final void renderTileBitmap(Bitmap bitmap, int tileWidth, int tileHeight, int offsetX, int offsetY, int pageWidth, int pageHeight, int rotation) throws PDFException {
        PDFException.ErrorCode error = PDFException.ErrorCode.ERROR_RENDER_TILE;
        if(this.closed) {
            Logger3.logWarning(ViewHelpers.newBuilderTwo("w31", "renderBitmap::Try to render ClOSED PDF_PAGE::").append(this.pageNum)
                    .append("   : ").append(tileWidth).append("/").append(tileHeight).toString());
            throw new PDFException(error);
        }
        long handle = this.handle;
        int errorCode;
        if(!SPDFJNI.initialized) {
            ViewHelpers.logErrorWithString("SPDFJNI", "renderTileBitmap565Wrap::NOT isInitialzied");
            errorCode = 0;
        }
        else {
            if(bitmap == null || bitmap.isRecycled()) {
                Logger3.logError("SPDFJNI" + "renderTileBitmap565Wrap::bitmap is recycled");
                throw new IllegalArgumentException();
            }
            if(tileWidth <= 0 || tileHeight <= 0) {
                Logger3.logError("SPDFJNIrenderTileBitmap565Wrap::tileWidth :: " + tileWidth + " tileHeight :: " + tileHeight);
                throw new IllegalArgumentException();
            }
            if(handle == 0L) {
                Logger3.logError("SPDFJNIrenderTileBitmap565Wrap::pageHandle :: " + handle);
                throw new IllegalArgumentException();
            }
            if(pageWidth <= 0 || pageHeight <= 0) {
                Logger3.logError("SPDFJNIrenderTileBitmap565Wrap::pageWidth :: " + pageWidth + "  pageHeight :: " + pageHeight);
                throw new IllegalArgumentException();
            }
            errorCode = SPDFJNI.renderTileBitmap565(bitmap, tileWidth, tileHeight, handle, offsetX, offsetY,
                    pageWidth, pageHeight, rotation);
        }

        if(errorCode < 0) {
            Logger3.logError("w31renderBitmap::Fail to render RES::" + errorCode);
            throw new PDFException(error);
        }
    }

    @Override
    public String toString() {
        // Joins page number and rotation with "#". For example, page 3 at rotation 1 gives "3#1".
        return this.pageNum + "#" + this.rotation;
    }
}
