/*
 * Sends a ChangeContents payload as meeting request 206. The response, cast back to
 * ChangeContents, goes to the handler; error responses are ignored.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.ChangeContents;
import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;

public class ReqChangeContentsMessage extends MeetingRequest {

    public ReqChangeContentsMessage(ChangeContents changeContents, ResponseHandler2 callback) {
        super(206, changeContents, callback);
        this.responded = true;
    }

    @Override
    public void onResponse(MeetingRequest requestMsg, int resMsgId, MsgBody resMsg) {
        if (callback == null) {
            ViewHelpers.logInfoWithString("[ReqChangeContentsMessage] ", "ReqChangeContentsMessage, recvResponseMessage() callback is null!!!");
        } else {
            // If resMsg is some other MsgBody type, this cast throws ClassCastException.
            callback.handleResMessage(requestMsg, resMsgId, (ChangeContents) resMsg);
        }
    }

    @Override
    public void onErrorResponse(MeetingRequest requestMsg, int errorMsgId, int errorCode) {
    }

}
