package com.lansabex.sdk;

import com.lansabex.cpaas.interfaces.model.FileParamsInterface;
import com.lansabex.sdk.listener.FileTransferListener;

import java.util.List;

/**
 * The SDK's file transfer (FileTransfer.getInstance()): queued uploads and downloads of a
 * meeting's contents, one of each at a time, with their progress told to the listeners.
 */
public interface FileTransferInterface {
    int startUpload(FileParamsInterface fileParams, String filePath);

    int startDownload(FileParamsInterface fileParams, String filePath);

    int cancelUpload(String docId);

    int cancelDownload(String docId);

    FileTransfer.RequestFileData getCurrentUploadFileInfo();

    FileTransfer.RequestFileData getCurrentDownloadFileInfo();

    List<FileTransfer.RequestFileData> getUploadQueue();

    List<FileTransfer.RequestFileData> getDownloadQueue();

    String getTempPath();

    int release();

    void addListener(FileTransferListener listener);

    void removeListener(FileTransferListener listener);

    void clearListner();

    void setTransferDelay(int milSec);
}
