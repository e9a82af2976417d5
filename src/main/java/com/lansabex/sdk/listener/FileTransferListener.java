package com.lansabex.sdk.listener;

/**
 * The progress and end of the SDK's file uploads and downloads.
 */
public interface FileTransferListener {
    void onUploadStart(String contentsId);

    void onDownloadStart(String contentsId);

    void onUploadCompleted(String contentsId);

    void onDownloadCompleted(String contentsId, boolean usedEncrypted, byte[] encryptKey, byte[] initializationVector);

    void onUploadProgress(String contentsId, int progress, long currentSize, long totalSize);

    void onDownloadProgress(String contentsId, int progress, long currentSize, long totalSize);

    void onDownloadCanceled(String contentsId);

    void onUploadCanceled(String contentsId);

    void onUploadFailed(String contentsId, int errorCode);

    void onDownloadFailed(String contentsId, int errorCode);

    void onNetworkError(int errorCode);
}
