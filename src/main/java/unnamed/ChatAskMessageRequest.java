/*
 * A meeting request that sends a chat message with request code 502 and marks itself as responded.
 * It hands typed chat responses and error codes to the callback, and only logs when no callback is
 * set.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqChat;
import com.lansabex.meeting.protobuf.vcmsg.model.ResChat;

public class ChatAskMessageRequest extends MeetingRequest {

    public ChatAskMessageRequest(ReqChat reqMessage, ResponseHandler2 callback) {
        super(502, reqMessage, callback);
        // Set after super returns, so it replaces whatever value the base constructor gave this
        // field.
        responded = true;
    }

    @Override
    public void onResponse(MeetingRequest req, int sessionId, MsgBody responseBody) {
        if (callback == null) {
            ViewHelpers.logInfoWithString("[ReqGetChatAskMessage] ", "ReqGetChatAskMessage, recvResponseMessage() callback is null!!!");
            return;
        }
        // The body is cast to ResChat before it is passed on.
        callback.handleResMessage(req, sessionId, (ResChat)responseBody);
    }

    @Override
    public void onErrorResponse(MeetingRequest req, int idRelay, int ret) {
        if (callback == null) {
            ViewHelpers.logInfoWithString("[ReqGetChatAskMessage] ", "ReqGetChatAskMessage, recvErrorMessage() callback is null!!!");
            return;
        }
        callback.handleResErrorMessage(req, idRelay, ret);
    }

}
