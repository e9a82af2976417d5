/*
 * Sends a CellweUpload payload as meeting request code 218 and passes its outcome to a
 * ResponseHandler2. Error replies go to handleResErrorMessage and normal replies to
 * handleResMessage. When no callback was given, both paths log and drop the result.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.CellweUpload;
import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;

public class CellweUploadRequestMessage extends MeetingRequest {
    public CellweUploadRequestMessage(CellweUpload cellweUpload, ResponseHandler2 callback) {
        super(218, cellweUpload, callback);
        this.responded = true;
    }

    @Override
    public void onErrorResponse(MeetingRequest requestMsg, int seq, int vcErrorCode) {
        if(this.callback == null) {
            Logger3.logError("ReqCellweUploadMessage, recvErrorMessage() callback is null!!!");
            return;
        }

        this.callback.handleResErrorMessage(requestMsg, seq, vcErrorCode);
    }

    @Override
    public void onResponse(MeetingRequest requestMsg, int seq, MsgBody msgBody) {
        if(this.callback == null) {
            ViewHelpers.logInfoWithString("[ReqCellweUploadMessage] ", "ReqCellweUploadMessage, recvResponseMessage() callback is null!!!");
            return;
        }
        // The body is cast to CellweUpload, so a reply carrying any other MsgBody type throws
        // ClassCastException here.
        this.callback.handleResMessage(requestMsg, seq, (CellweUpload) msgBody);
    }
}
