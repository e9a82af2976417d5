/*
 * Meeting request for renaming contents, sent with the fixed value 210; a successful reply goes to
 * the callback as ResContents.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.Contents;
import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ResContents;

public class RenameContentsRequest extends MeetingRequest {

    public RenameContentsRequest(Contents meetingContentInfo, ResponseHandler2 responseHandler2) {
        super(210, meetingContentInfo, responseHandler2);
        this.responded = true;
    }

    /**
     * 성공 응답 수신
     */
    @Override
    public void onResponse(MeetingRequest request, int statusCode, MsgBody o) {
        // Without a callback the reply is logged and dropped.
        if(callback == null) {
            ViewHelpers.logInfoWithString("[ReqRenameContentsMessage] ", "ReqRenameContentsMessage, recvResponseMessage() callback is null!!!");
            return;
        }
        // The body must be a ResContents, or this cast throws ClassCastException.
        callback.handleResMessage(request, statusCode, (ResContents) o);
    }

    /**
     * 오류 응답 수신
     */
    @Override
    public void onErrorResponse(MeetingRequest request, int sequenceNo, int errorReason) {
    }

}
