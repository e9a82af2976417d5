package com.lansabex.cpaas.interfaces;

import com.lansabex.cpaas.interfaces.model.FileParamsInterface;

/**
 * The file transfer side of the channel SDK: register, upload, download and cancel
 * (ContentsManager).
 */
public interface ContentsManagerInterface {
    int requestRegister(FileParamsInterface registerInfo, String downloadPath);
    int requestFileUpload(String filePath, String id, String actorId, int pageNo, int fileFormat);
    int requestFileUpload(String filePath, String id, String actorId, int pageNo, int fileFormat, byte[] imgData, int dataSize);
    int requestFileDownload(String filePath, String id, String actorId);
    int requestFileDownload(String filePath, String id, String actorId, int pageNo, int fileFormat, boolean useEncryption);
    int requestCancelTransfer(String id, boolean isUpload);
}
