/*
 * A request built around a ReqMedia body with code 407 that relays the reply to its
 * ResponseHandler2. A normal response is cast to ResMedia and passed to handleResMessage. An error
 * response goes to handleResErrorMessage. A missing callback is logged at error level in both
 * cases.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqMedia;
import com.lansabex.meeting.protobuf.vcmsg.model.ResMedia;

public class ReqUnMuteRejectMessage extends MeetingRequest {
    public ReqUnMuteRejectMessage(ReqMedia media, ResponseHandler2 handler) {
        super(407, media, handler);
        // The responded flag is set to true as soon as the request is built.
        super.responded = true;
    }

    @Override
    public void onErrorResponse(MeetingRequest req, int code, int errorCode) {
        ResponseHandler2 callback = super.callback;
        if(callback == null) {
            Logger3.logError("ReqUnMuteRejectMessage, recvErrorMessage() callback is null!!!");
        }
        else {
            callback.handleResErrorMessage(req, code, errorCode);
        }
    }

    @Override
    public void onResponse(MeetingRequest req, int code, MsgBody body) {
        ResponseHandler2 callback = super.callback;
        if(callback == null) {
            Logger3.logError("ReqUnMuteRejectMessage, recvResponseMessage() callback is null!!!");
        }
        else {
            // The cast throws ClassCastException if the body is not a ResMedia.
            callback.handleResMessage(req, code, ((ResMedia)body));
        }
    }
}
