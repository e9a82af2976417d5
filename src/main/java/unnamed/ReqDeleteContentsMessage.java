/*
 * Delete-contents request sent as message type 212. It keeps the document id from the request body
 * and passes replies and errors to the given ResponseHandler2.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqContents;

public class ReqDeleteContentsMessage extends MeetingRequest {
    public String documentId = null;

    public ReqDeleteContentsMessage(ReqContents body, ResponseHandler2 callback) {
        super(212, body, callback);
        // Marks the request as responded from construction.
        this.responded = true;
        this.documentId = body.getDocumentId();
    }

    @Override
    public void onResponse(MeetingRequest message, int errorCode, MsgBody msgBody) {
        ResponseHandler2 callback = this.callback;
        if (callback == null) {
            // Without a callback, the reply is only logged and dropped.
            ViewHelpers.logInfoWithString("[ReqDeleteContentsMessage] ", "ReqDeleteContentsMessage, recvResponseMessage() callback is null!!!");
        } else {
            callback.handleResMessage(message, errorCode, msgBody);
        }
    }

    @Override
    public void onErrorResponse(MeetingRequest message, int errorCode, int reason) {
        // Error replies follow the same rule: they are forwarded when a callback is present, and
        // only logged when it is absent.
        ResponseHandler2 callback = this.callback;
        if (callback == null) {
            Logger3.logError("ReqDeleteContentsMessage, recvErrorMessage() callback is null!!!");
        } else {
            callback.handleResErrorMessage(message, errorCode, reason);
        }
    }
}
