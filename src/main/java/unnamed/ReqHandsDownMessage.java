/*
 * Meeting request that passes its response or error to the callback given at construction.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqMeeting;
import com.lansabex.meeting.protobuf.vcmsg.model.ResMeeting;

public class ReqHandsDownMessage extends MeetingRequest {

    public ReqHandsDownMessage(ReqMeeting requestObj, ResponseHandler2 callback) {
        super(129, requestObj, callback);
        // responded is set to true at construction, before any reply arrives.
        this.responded = true;
    }

    // 에러 응답
    @Override
    public void onErrorResponse(MeetingRequest lastRequest, int msgId, int errorCode) {
        // With no callback, both handlers only log and drop the reply.
        if (callback == null) {
            ViewHelpers.logInfoWithString("[ReqHandsDownMessage] ", "ReqHandsDownMessage, recvErrorMessage() callback is null!!!");
            return;
        }
        callback.handleResErrorMessage(lastRequest, msgId, errorCode);
    }

    @Override
    public void onResponse(MeetingRequest lastRequest, int msgId, MsgBody resMsg) {
        if (callback == null) {
            ViewHelpers.logInfoWithString("[ReqHandsDownMessage] ", "ReqHandsDownMessage, recvResponseMessage() callback is null!!!");
            return;
        }
        // The body is cast to ResMeeting, so any other MsgBody type throws ClassCastException
        // here.
        callback.handleResMessage(lastRequest, msgId, (ResMeeting) resMsg);
    }
}
