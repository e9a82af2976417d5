/*
 * Contract for managing shared contents in a meeting: listing contents and uploads, asking to add,
 * delete, bring, download or upload content, sending drawing, erase and laser-pointer data, and
 * switching drawing mode. It also covers building per-page layout data, guide messages and
 * presenter state, and starting or finishing the manager. Implementations decide what the int
 * results of the request methods mean.
 */
package unnamed;

import android.graphics.Bitmap;

import com.lansabex.meeting.inmeeting.vo.ContentInfo;
import com.lansabex.meeting.inmeeting.vo.ContentsLayoutInfo;
import com.lansabex.meeting.inmeeting.vo.UploadContent;
import com.lansabex.meeting.protobuf.vcmsg.model.ChangeContents;
import com.lansabex.meeting.protobuf.vcmsg.model.ContentsLayoutData;
import com.lansabex.meeting.protobuf.vcmsg.model.LaserPointInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqDrawData;

import java.util.List;

public interface ContentsManagerApi {

    ContentsLayoutInfo getCurrentLayoutInfo();

    DiagramManager getDiagramManager(final String localDocId, final Integer page, final boolean needToCreate);

    String getCurrentShareDocumentId();

    /**
     * 전체 컨텐츠 리스트
     * @return
     */
    List<ContentInfo> getContentsList();

    /**
     * Contents를 결과를 얻은 id에 따라 반환한다
     * @param contentId
     * @return
     */
    ContentInfo getContents(String contentId);

    boolean isPresentingContent(String contentId);

    /**
     * Most request methods return an int whose meaning is left to implementations;
     * requestUploadContents and requestChangeContents return nothing.
     */
    int requestAddContents();

    /**
     * Deletion takes the content as a String, while the bring and download requests take a
     * ContentInfo.
     */
    int requestDeleteContents(String contentsInfo);

    int requestBringContents(ContentInfo contentsInfo);

    int requestDownloadContents(ContentInfo contentsInfo);

    int requestEfssDriveUpload(final String filePath, final String fileName);

    int requestAddDrawData(ReqDrawData data);

    void requestUploadContents(final UploadContent result);

    int requestGetDrawData(String contentsId, int pageIndex);

    int requestEraseAllDrawData(final String contentsId, final int pageIndex, final String ownerNickName);

    int requestSendLaserPointInfo(final LaserPointInfo data);

    /**
     * Uploads are identified here and in getUploadContentByUploadKey by an int upload key, and in
     * getUploadContentByDocId by document id.
     */
    void cancelUploadDocument(int uploadKey);

    void setLastPresenterId(String value);

    String getGuideMsg();

    /**
     * The guide message text and the flag for whether to show it are read and set through these
     * three methods.
     */
    boolean isNeedToShowGuideMsg();

    void setNeedToShowGuideMsgFlag(boolean value);

    void showDocOrScreenShareEndMsg(String contentId);

    /**
     * Leaving or interrupting drawing mode takes the content event involved, while entering takes
     * none.
     */
    void exitDrawingMode(ContentConstants.ContentEvent contentEvent);

    boolean isDrawingMode();

    void interruptDrawing(ContentConstants.ContentEvent contentEvent);

    void enterDrawingMode();

    UploadContent getUploadContentByUploadKey(final int uploadKey);

    UploadContent getUploadContentByDocId(String contentId);

    /**
     * 업로드 중인 List를 얻는다.
     * @return
     */
    List<UploadContent> getUploadContentList();

    void start(boolean needToSetResponseHandler, boolean isPresenter);

    void finish();

    boolean isContentsManagerAlive();

    void setPresenterAction(ContentConstants.ShareType shareType);

    void requestChangeContents(ChangeContents data);

    Bitmap getWaterMarkBitmap();

    List<String> getMyTriggeredContentTitleList();

    List<String> getMyDownloadContentTitleList();

    void presentNewContent(String contentId);

    /**
     * Layout data is built for one page index at a time.
     */
    ContentsLayoutData makeLayoutData(int pageIndex);

    boolean enableDocDownload();

    boolean enableDocUpload();

    String getFileRootPath();

    ResponseHandler2 getContentsMessageCallBack();

    boolean hasAuthPresentDocument();
}
