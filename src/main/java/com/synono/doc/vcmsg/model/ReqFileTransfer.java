package com.synono.doc.vcmsg.model;

import com.google.protobuf.ByteString;

/*
* codePage : 파일에 전송에 사용될 Language Code
* contentsId : contents Type일 때 파일 업로드에 필요한 Contents ID
* filePath : 업로드 되는 파일의 경로
* fileFormat : 파일 종류 - contents, capture, own
* imgData : 프리뷰 전송이 필요할 때 JPG Data
* imgSize : imgData중 사용될 사이즈
* pageNo : 파일의 page No.
* isUpload :
* 1. 공용 화이트보드와 개인 화이트보드의 구분에  사용됩니다
* 공용 화이트보드 - isUpload : false
* 개인 화이트보드 - isUpload : true
* 2. Upload 시에는 항상 true로 사용 바랍니다.
* 3. 개인 화이트보드에서는 여러 유저가 버블을 업로드 받습니다. 따라서 이 플래그가 False라면
*    GUI에서 이 Bubble을 갖고 있어야 합니다.
*/
public class ReqFileTransfer extends MsgBody
{
    /**
     * Language code used for the file transfer.
     */
    public int codePage;
    /**
     * Needed for an upload only when fileFormat is the contents type.
     */
    public String contentsId;
    public String filePath;
    /**
     * Kinds listed above are contents, capture and own; the int values for each are fixed outside
     * this class.
     */
    public int fileFormat;
    /**
     * Preview JPG data, set only when a preview has to be sent.
     */
    public ByteString imgData;
    /**
     * Only this many bytes of imgData are used, so it must not exceed imgData's size.
     */
    public int imgSize;
    public int pageNo;
    /**
     * False marks the shared whiteboard and true a personal one; uploads always send true. When it
     * is false, the GUI must keep the bubble itself.
     */
    public boolean isUpload;
    public String deviceType;
    /**
     * Carried as given with no checks here, alongside the useEncryption flag.
     */
    public String otp;
    public boolean useEncryption;
    public int uploadType;

    public int getCodePage() { return codePage; }
    public String getContentsId() { return contentsId; }
    public String getFilePath() { return filePath; }
    public int getFileFormat() { return fileFormat; }
    public ByteString getImgData() { return imgData; }
    public int getImgSize() { return imgSize; }
    public int getPageNo() { return pageNo; }
    public boolean getIsUpload() { return isUpload; }
    public String getDeviceType() { return deviceType; }
    public String getOtp() { return otp; }
    public boolean getUseEncryption() { return useEncryption; }
    public int getUploadType() { return uploadType; }

    public void setCodePage(int codePage) { this.codePage = codePage; }
    public void setContentsId(String contentsId) { this.contentsId = contentsId; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public void setFileFormat(int fileFormat) { this.fileFormat = fileFormat; }
    public void setImgData(ByteString imgData) { this.imgData = imgData; }
    public void setImgSize(int imgSize) { this.imgSize = imgSize; }
    public void setPageNo(int pageNo) { this.pageNo = pageNo; }
    public void setIsUpload(boolean isUpload) { this.isUpload = isUpload; }
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    public void setOtp(String otp) { this.otp = otp; }
    public void setUseEncryption(boolean useEncryption) { this.useEncryption = useEncryption; }
    public void setUploadType(int uploadType) { this.uploadType = uploadType; }
}
