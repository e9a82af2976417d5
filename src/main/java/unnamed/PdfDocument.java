/*
 * Wraps a PDF file opened through the SPDFJNI native layer, holding its document handle and page
 * count and caching up to ten opened pages. Callers reach pages through openPage2, which first
 * calls ensureOpened so the native document is loaded lazily, then reuses a cached PdfPage or
 * creates one. Evicting a page from PageCache closes its native handle. CloseDocumentTask empties
 * that cache before it closes the document handle, so cached pages are closed ahead of their
 * document. A failed page creation queues that close on a shared executor and throws.
 */
package unnamed;

import com.lansabex.pdf.PDFException;
import com.lansabex.pdf.SPDFJNI;

import java.io.File;
import androidx.collection.LruCache;

/**************************************************************************
 *                                                                        *
 * PdfDocument                                                            *
 *                                                                        *
 *************************************************************************/

public class PdfDocument {
	/**
	 * These values are passed unchanged to every native load call, and a null extraData also sets
	 * the last flag of loadDocumentChecked.
	 */
	public final String title;
    public final String documentKey;
    public final byte[] extraData;
    public final byte[] keyData;
    public final String filePath;
    public final boolean fastRead;

    /**
     * Counts entries, not bytes: sizeOf returns 1, so at most ten pages stay open at once.
     */
    public final PageCache pageCache = new PageCache(10);

    /**
     * A count of -1 and a handle of 0 mean nothing is loaded; ensureOpened fills them in and
     * CloseDocumentTask restores them.
     */
    public int pageCount = -1;
    public boolean isOpen = false;
    public long docHandle = 0;

    public PdfDocument(String title, String documentKey, String filePath, byte[] keyData, byte[] extraData, boolean fastRead, boolean openFirstPage) throws PDFException {
		this.title = title;
        this.documentKey = documentKey;
        this.filePath = filePath;
        this.keyData = keyData;
        this.extraData = extraData;
        this.fastRead = fastRead;

        /** Open the document right away. */
        if(openFirstPage) {
            // Any nonzero argument makes ensureOpened also load and close page 0 as a check, so 1
            // here requests that check.
            ensureOpened(1);
        }
    }

    /**
     * The parameter is a flag, not a page. openPage2 passes its page index, so opening page 0
     * first skips the first-page check while any other index runs it. Once isOpen is true the call
     * does nothing.
     */
    public final void ensureOpened(int openFirstPage) throws PDFException {
        if(!isOpen) {

            File pdfDocumentFile = new File(filePath);
            final boolean exists = pdfDocumentFile.exists();

            if(!exists) {
                Logger.logError("t31 ERROR_DOCUMENT_OPEN::exists()::" + exists);
                throw new PDFException(PDFException.ErrorCode.ERROR_DOCUMENT_OPEN);
            } else {
                // A zero handle means the native load failed, so the call is retried once with
                // fast read turned off before giving up.
                docHandle = SPDFJNI.loadDocumentChecked(documentKey, filePath, keyData, extraData, fastRead, extraData == null);
                if(docHandle == 0) {
                    Logger.logError("t31" + " ERROR_DOCUMENT_OPEN::" + filePath + "  mFastRead:" + fastRead);
                    Logger.logError("t31 ERROR_DOCUMENT_OPEN::size()::" + pdfDocumentFile.length() + "bytes");
                    docHandle = SPDFJNI.loadDocumentChecked(documentKey, filePath, keyData, extraData, false, extraData == null);
                }
                if(docHandle == 0) {
                    Logger.logError("t31" + " ERROR_DOCUMENT_OPEN::" + filePath + "  mFastRead:" + false);
                    throw new PDFException(PDFException.ErrorCode.ERROR_DOCUMENT_OPEN);
                }
            }

            final int pageCount;
            // Without an initialized native library the count is taken as 0, which the check below
            // turns into ERROR_DOCUMENT_GET_PAGE_COUNT.
            if (!SPDFJNI.initialized) {
                Logger.logError("SPDFJNIgetPageCountWrap::NOT isInitialzied");
                pageCount = 0;
            } else {
                if (docHandle == 0) {
                    throw new IllegalArgumentException();
                }
                pageCount = SPDFJNI.getPageCount(docHandle);
            }
            this.pageCount = pageCount;
            if(this.pageCount <= 0) {
                throw new PDFException(PDFException.ErrorCode.ERROR_DOCUMENT_GET_PAGE_COUNT);
            }

            // -1 marks that no page was tried, so the check below fails only when a real load
            // returned 0.
            long pageHandle = -1;

            if (openFirstPage != 0) {
                // The page is closed at once and only its handle value is kept, so a failed load
                // of page 0 aborts the open before isOpen is set.
                pageHandle = SPDFJNI.loadPageChecked(documentKey, docHandle, 0);
                SPDFJNI.closePageChecked(this.documentKey, pageHandle, 0);
            }

            if (pageHandle == 0) {
                Logger.logError("t31" + " ERROR_FIRST_PAGE_OPEN::pageHandle is empty");
                throw new PDFException(PDFException.ErrorCode.ERROR_FIRST_PAGE_OPEN);
            }

            // Set last, so any exception above leaves the document unopened and the next call runs
            // the whole sequence again.
            this.isOpen = true;
            Logger.logInfo("t31" + "openDocument()::title:" + documentKey + " totalPage:" + this.pageCount + " handle:" + docHandle);
        }
    }

	/**
     * This function is used to get PdfPage from the cache. If no such page, it will create the PdfPage.
     */

    public PdfPage openPage2(int pageIndex, int pageOrientation) throws PDFException {
        // If this throws, the page cache is left untouched.
        ensureOpened(pageIndex);

        PdfPage pdfPage = pageCache.get(pageIndex);
        if (pdfPage == null) {
            pdfPage = PdfPage.createPage(this, documentKey, pageIndex, pageOrientation);
            if (pdfPage == null) {
                /** Something goes wrong with the document. Log error message, close the document,
                 *  then throw ERROR_DOCUMENT_GET_PAGE. */
                Logger.logError("t31*** CRITICAL ERROR :: Fail to openPage::" + pageIndex);

                Logger.logError("t31Close Doc!!! :: " + documentKey);

                /** Close the opened document. */
                BitmapRecycler.singleExecutor.execute(new CloseDocumentTask(this));

                // The close is only queued, so this exception can reach the caller before the
                // document has actually been closed.
                throw new PDFException(PDFException.ErrorCode.ERROR_DOCUMENT_GET_PAGE);
            } else {
                /** A page is successfully loaded. Put to the cache for future use. */
                Logger.logInfo("t31" + "openPage()::title:" + documentKey + " pageNum:" + (pageIndex + 1) + " size:" + pdfPage.getHeight() + "/" + pdfPage.getWidth() + " handle:" + pdfPage.handle);
                pageCache.put(pageIndex, pdfPage);
            }
        }

        // Rotation is overwritten on every call, cache hits included, so a cached page takes the
        // most recently requested orientation.
        pdfPage.rotation = pageOrientation;
        return pdfPage;
    }

    /**
     * Queued on BitmapRecycler.singleExecutor when page creation fails. If the document is already
     * closed it only logs a warning, so a second queued task does no harm.
     */
    public static final class CloseDocumentTask implements Runnable {
        public final PdfDocument owner;

        public CloseDocumentTask(PdfDocument owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            if(!owner.isOpen) {
                ViewHelpers.logWarnWithString("t31", " Cannot close document!");
                return;
            }

            // Evict and close every cached page
            owner.pageCache.trimToSize(-1);

            // Flags are reset before the native close, so the document reads as closed even if the
            // handle check below throws.
            owner.isOpen = false;
            owner.pageCount = -1;

            final long handle = owner.docHandle;
            final String title = owner.documentKey;

            // If the native library is not initialized, only an error is logged, yet docHandle is
            // still cleared below.
            if (!SPDFJNI.initialized) {
                Logger.logError("SPDFJNIcloseDocumentWrap::NOT isInitialzied");
            } else {
                if (handle == 0) {
                    Logger.logError("SPDFJNIcloseDocumentWrap::docHandle::" + handle);
                    throw new IllegalArgumentException();
                }
                SPDFJNI.closeDocument(handle);
                Logger.logDebug("SPDFJNIcloseDocument::title::" + title + "docHandle::" + handle);
            }

            owner.docHandle = 0;
        }
    }

    public static final class PageCache extends LruCache<Integer, PdfPage> {
        /**
         * Constructor.
         *
         * @param size the size of the cache
         */
        public PageCache(int size) {
            super(size);
        }

        @Override
        public int sizeOf(Integer key, PdfPage value) {
            // Every page weighs 1, so the maxSize given to the constructor is a page count.
            return 1;
        }

        @Override
        public void entryRemoved(boolean evicted, Integer key, PdfPage oldPage, PdfPage newPage) {
            // Runs on eviction, removal, replacement and trimToSize(-1). The closed flag ensures
            // each page's native handle is released only once.
            final PdfPage cachedPage = oldPage;
            if (cachedPage != null) {
                // Close the display page's handle.
                if (!cachedPage.closed) {
                    SPDFJNI.closePageChecked(cachedPage.documentPath, cachedPage.handle, cachedPage.pageNum);
                    cachedPage.closed = true;
                } else {
                    Logger.logWarning("w31" + "closePage::Try to close CLOSED PDF_PAGE:" + cachedPage.pageNum);
                }
            }
        }
    }
}
