/*
 * Checked exception that holds an ErrorCode naming which PDF operation failed. The code is fixed
 * at construction and read through the final error field.
 */
package com.lansabex.pdf;

public class PDFException extends Exception {

    public static enum ErrorCode {
        INVALID_HANDLE,
        FAILED_TO_OPEN_FILE,
        OPERATION_FAILED,

        ERROR_DOCUMENT_OPEN,
        ERROR_DOCUMENT_GET_PAGE_COUNT,
        ERROR_DOCUMENT_GET_PAGE,
        ERROR_FIRST_PAGE_OPEN,
        ERROR_RENDER_THUMBNAIL,
        ERROR_RENDER_TILE,
        ERROR_NOT_INITIALIZED;
    }

    public static final long serialVersionUID = 1L;
    public final ErrorCode error;

    public PDFException(ErrorCode errorCode) {
        error = errorCode;
    }
}
