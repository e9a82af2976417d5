/*
 * Callbacks that report file upload and download progress by fileId, giving byte counts alongside
 * a percentage; onNetworkError reports a code without any file id.
 */
package unnamed;

public interface TransferListener {

    void onUploadStart(String fileId);

    void onUploadProgress(String fileId, int percentage, long sentBytes, long totalBytes);

    void onUploadCanceled(String fileId);

    void onUploadCompleted(String fileId);

    void onUploadFailed(String fileId, int errCode);


    void onNetworkError(int errCode);

    void onDownloadStart(String fileId);

    void onDownloadProgress(String fileId, int percentage, long sentBytes, long totalBytes);

    void onDownloadCanceled(String fileId);

    /**
     * Completion carries a success flag plus the downloaded bytes and extra data.
     */
    void onDownloadCompleted(String fileId, boolean success, byte[] bytes, byte[] extraData);

    void onDownloadFailed(String fileId, int errCode);

}
