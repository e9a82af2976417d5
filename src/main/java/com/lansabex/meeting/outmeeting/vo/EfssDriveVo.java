/*
 * Plain bean describing one drive file by name, extension, size, gateway URL and link key.
 */
package com.lansabex.meeting.outmeeting.vo;

public class EfssDriveVo {

    public String fileNm;
    /**
     * fileExtNm and gatewayUrl have no accessors, so they are read and written only through the
     * public fields.
     */
    public String fileExtNm;
    public String gatewayUrl;
    public String globalLinkKeyVal;
    /**
     * Size is kept as a String, so the caller must parse it before doing any arithmetic.
     */
    public String fileSize;

    public String getFileNm() {
        return fileNm;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getGlobalLinkKeyVal() {
        return globalLinkKeyVal;
    }

    public void setFileNm(String fileNm) {
        this.fileNm = fileNm;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setGlobalLinkKeyVal(String globalLinkKeyVal) {
        this.globalLinkKeyVal = globalLinkKeyVal;
    }

}
