/*
 * Static bridge to the native "spdf" library, which is loaded when the class initialises.
 * Documents and pages are referenced by long handles, where 0 means no handle. The Checked
 * wrappers log and return 0, or do nothing, while initialized is false. They throw
 * IllegalArgumentException on a zero handle, a negative index or an empty file name.
 */
package com.lansabex.pdf;

import android.graphics.Bitmap;
import android.text.TextUtils;

import unnamed.Logger3;

public final class SPDFJNI {

    /**
     * The Checked wrappers read this flag, but nothing in this class assigns it.
     */
    public static boolean initialized;

    /**
     * Returns a page handle for a document handle and a zero-based index. title is used only in
     * log lines.
     */
    public static long loadPageChecked(String title, long document, int index) {
        long pageHandle;
        if (initialized == true) {
            if (document != 0 && index >= 0) {
                pageHandle = loadPage(document, index);
                Logger3.logDebug("SPDFJNIloadPage::title::" + title + "  pageNo::" + index + "  docHandle::" + document + "  pageHandle::" + pageHandle);
            } else {
                Logger3.logError("SPDFJNIloadPageWrap::docHandle::" + document + " index::" + index);
                throw new IllegalArgumentException();
            }
        } else {
            Logger3.logError("SPDFJNIloadPageWrap::NOT isInitialzied");
            pageHandle = 0;
        }
        return pageHandle;
    }

    /**
     * Closes a page only when the handle is non-zero and the index is not negative. The index is
     * checked and logged but not passed to the native call.
     */
    public static void closePageChecked(String title, long pageHandle, int index) {
        if (initialized == true) {
            if (pageHandle != 0 && index >= 0) {
                closePage(pageHandle);
                Logger3.logDebug("SPDFJNIclosePage::title::" + title + "  pageNo::" + index + "  pageHandle::" + pageHandle);
            } else {
                Logger3.logError("SPDFJNIclosePageWrap::title::" + title + " pageHandle::" + pageHandle + "  index::" + index);
                throw new IllegalArgumentException();
            }
        } else {
            Logger3.logError("SPDFJNIclosePageWrap::NOT isInitialzied");
        }
    }

    public static native int getPageCount(long pageHandle);

    public static native int renderTileBitmap565(Bitmap bitmap, int bitmapWidth, int bitmapHeight, long pageHandle, int scaledWidth, int scaledHeight, int rectLeft, int rectTop, int rectRight);

    /**
     * Key-based opens pass cloned arrays, so the native side gets its own copies. With a key and
     * isShareCachePass, no IV is passed and isKorean is kept. With a key alone, aesIv must be
     * non-null because it is cloned, and both flags are forced false. Without a key, the file is
     * opened with no key and the share flag set true.
     */
    public static long loadDocumentChecked(String title, String file, byte[] aesKey, byte[] aesIv, boolean isKorean, boolean isShareCachePass) {
        long document;
        if (initialized == true) {
            if (!TextUtils.isEmpty(file)) {
                if (aesKey != null) {
                    if (isShareCachePass) {
                        // The password argument is null on every path in this wrapper.
                        document = loadDocument(file, null, aesKey.clone(), null, isKorean, true);
                    } else {
                        document = loadDocument(file, null, aesKey.clone(), aesIv.clone(), false, false);
                    }
                    Logger3.logDebug("SPDFJNIloadDocument::title::" + title + "docHandle::" + document);
                } else {
                    Logger3.logError("SPDFJNIloadDocumentWrap::aesKey is NULL");
                    document = loadDocument(file, null, null, null, isKorean, true);
                }
            } else {
                Logger3.logError("SPDFJNIloadDocumentWrap::file is NULL");
                throw new IllegalArgumentException();
            }
        } else {
            Logger3.logError("SPDFJNIloadDocumentWrap::NOT isInitialzied");
            document = 0;
        }
        return document;
    }

    public static native long loadDocument(String file, String password, byte[] aesKey, byte[] aesIv, boolean isKorean, boolean isShareCachePass);

    public static native long loadPage(long document, int index);

    public static native void closeDocument(long document);

    public static native void initLibrary(int ptSize, boolean isKorean);

    public static native void destroyLibrary();

    public static native void closePage(long pageHandle);

    public static native double getPageHeight(long pageHandle);

    public static native double getPageWidth(long pageHandle);

    public static native int renderPageBitmap565(Bitmap bitmap, int width, int height, long pageHandle, int startX, int startY, int clipWidth);

    static {
        // Runs once when the class is first used. If the library cannot be loaded, an
        // UnsatisfiedLinkError is thrown from class initialisation.
        System.loadLibrary("spdf");
    }

}
