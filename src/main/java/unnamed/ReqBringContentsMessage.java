/*
 * A request built around a ReqContents body with code 226 that relays the reply to its
 * ResponseHandler2. A normal response is cast to ResContents and passed to handleResMessage. An
 * error response goes to handleResErrorMessage with its code and error code. A missing callback is
 * only logged: at error level for errors and at info level for responses.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqContents;
import com.lansabex.meeting.protobuf.vcmsg.model.ResContents;

public class ReqBringContentsMessage extends MeetingRequest {
    public ReqBringContentsMessage(ReqContents contents, ResponseHandler2 handler) {
        super(226, contents, handler);
        // The responded flag is set to true as soon as the request is built.
        super.responded = true;
    }

    @Override
    public void onErrorResponse(MeetingRequest req, int code, int errorCode) {
        ResponseHandler2 callback = super.callback;
        if(callback == null) {
            Logger3.logError("ReqBringContentsMessage, recvErrorMessage() callback is null!!!");
        }
        else {
            callback.handleResErrorMessage(req, code, errorCode);
        }
    }

    @Override
    public void onResponse(MeetingRequest req, int code, MsgBody body) {
        ResponseHandler2 callback = super.callback;
        if(callback == null) {
            Logger3.logInfo("ReqBringContentsMessage, recvResponseMessage() callback is null!!!");
        }
        else {
            // The cast throws ClassCastException if the body is not a ResContents.
            callback.handleResMessage(req, code, ((ResContents)body));
        }
    }
}
