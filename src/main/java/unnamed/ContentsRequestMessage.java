/*
 * Request with message type 215 that passes a reply's session id and body to the stored callback,
 * if one is set, and ignores error replies.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqContents;

public class ContentsRequestMessage extends MeetingRequest {
    public ContentsRequestMessage(ReqContents reqContents, ResponseHandler2 responseHandler) {
        super(215, reqContents, responseHandler);
        // The flag is set to true at construction, before any reply arrives.
        this.responded = true;
    }

    @Override
    public void onResponse(MeetingRequest mcuMessage, int sessionId, MsgBody msgBody) {
        if (this.callback != null) {
            this.callback.handleResMessage(mcuMessage, sessionId, msgBody);
        }
    }

    @Override
    public void onErrorResponse(MeetingRequest mcuMessage, int sessionId, int errorCode) {
    }
}
