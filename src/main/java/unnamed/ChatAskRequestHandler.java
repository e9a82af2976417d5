/*
 * Request with type code 500 that sends a ReqChat and routes the reply or error to its
 * ResponseHandler2 callback, logging instead when no callback is set.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqChat;
import com.lansabex.meeting.protobuf.vcmsg.model.ResChat;

public class ChatAskRequestHandler extends MeetingRequest {
    public ChatAskRequestHandler(ReqChat reqChat, ResponseHandler2 responseHandler) {
        super(500, reqChat, responseHandler);
        this.responded = true;
    }

    @Override
    public void onErrorResponse(MeetingRequest meetingRequest, int i, int i2) {
        ResponseHandler2 responseHandler = this.callback;
        if (responseHandler == null) {
            ViewHelpers.logInfoWithString("[ReqSendChatAskMessage] ", "ReqSendChatAskMessage, recvErrorMessage() callback is null!!!");
        } else {
            // The request and both integer codes are forwarded as received.
            responseHandler.handleResErrorMessage(meetingRequest, i, i2);
        }
    }

    @Override
    public void onResponse(MeetingRequest meetingRequest, int i, MsgBody msgBody) {
        ResponseHandler2 responseHandler = this.callback;
        if (responseHandler == null) {
            ViewHelpers.logInfoWithString("[ReqSendChatAskMessage] ", "ReqSendChatAskMessage, recvResponseMessage() callback is null!!!");
        } else {
            // The body is cast to ResChat, so a reply carrying any other MsgBody type throws
            // ClassCastException here.
            responseHandler.handleResMessage(meetingRequest, i, (ResChat) msgBody);
        }
    }
}
