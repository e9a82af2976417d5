/*
 * Request of message type 127 whose replies are forwarded to the ResponseHandler2 given at
 * construction. A normal reply is passed on as ResMeeting, an error reply with its error code.
 * While no callback is set, replies are only logged.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ResMeeting;

public class HandsUpRequestMessage extends MeetingRequest {
    public HandsUpRequestMessage(ResponseHandler2 handler) {
        super(127, null, handler);
        responded = true;
    }

    @Override
    public void onResponse(MeetingRequest request, int messageType, MsgBody msgBody) {
        ResponseHandler2 callback = this.callback;
        if (callback == null) {
            ViewHelpers.logInfoWithString("[ReqHandsUpMessage] ", "ReqHandsUpMessage, recvResponseMessage() callback is null!!!");
            return;
        }
        // The cast requires the reply body to be a ResMeeting; any other body throws
        // ClassCastException.
        callback.handleResMessage(request, messageType, (ResMeeting) msgBody);
    }

    @Override
    public void onErrorResponse(MeetingRequest request, int messageType, int errorCode) {
        ResponseHandler2 callback = this.callback;
        if (callback == null) {
            ViewHelpers.logInfoWithString("[ReqHandsUpMessage] ", "ReqHandsUpMessage, recvErrorMessage() callback is null!!!");
            return;
        }
        callback.handleResErrorMessage(request, messageType, errorCode);
    }
}
