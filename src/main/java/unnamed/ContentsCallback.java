package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.CellweUpload;
import com.lansabex.meeting.protobuf.vcmsg.model.ChangeContents;
import com.lansabex.meeting.protobuf.vcmsg.model.FileTransformStatus;
import com.lansabex.meeting.protobuf.vcmsg.model.LaserPointInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqDrawData;
import com.lansabex.meeting.protobuf.vcmsg.model.ResContents;
import com.lansabex.meeting.protobuf.vcmsg.model.ResDrawData;
import com.lansabex.meeting.protobuf.vcmsg.model.RotateInfo;

/**
 * Takes the signalling engine's notifications for the meeting's documents and drawings, and its
 * errors that answer no request.
 */
public interface ContentsCallback {
    void onNotifyError(int eventType, int returnCode);

    void onHandleEfssDriveUploadResponse(int eventType, CellweUpload cellweUpload);

    void onNotifyAddContents(int resCode, ResContents resAddContents);

    void onNotifyBringContents(int resCode, ResContents resAddContents);

    void onNotifyContentsTransferStatus(int resCode, FileTransformStatus fileConvertingStatus);

    void onNotifyCurrentLayout(int eventType, ChangeContents changeContents);

    void onNotifyDeleteContents(int resCode, ResContents resDelContents);

    void onNotifyPushRotate(int resCode, RotateInfo info);

    void onNotifyRenameContents(int resCode, ResContents resRenameContents);

    void onPushChangeContents(int eventType, ChangeContents changeContents);

    void onPushChangePresenter(int eventType, ChangeContents changeContents);

    void onPushCompleteEfssDriveUpload(int eventType, CellweUpload cellweUpload);

    void onPushDrawData(int what, ReqDrawData reqDrawData);

    void onPushEraseAllDrawData(int resCode, ResDrawData resDrawData);

    void onPushFailCellweUpload(int resCode, CellweUpload resCellweUpload);

    void onPushLaserPointerInfo(int resCode, LaserPointInfo laserPointInfo);
}
