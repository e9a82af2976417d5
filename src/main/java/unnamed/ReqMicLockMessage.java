/*
 * A request with code 409 that carries a ReqMedia. Replies go to the ResponseHandler2 given at
 * construction: a successful body is cast to ResMedia, and an error is forwarded with its code.
 * When no callback is set, either reply is only logged.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqMedia;
import com.lansabex.meeting.protobuf.vcmsg.model.ResMedia;

public class ReqMicLockMessage extends MeetingRequest {
    public ReqMicLockMessage(ReqMedia object, ResponseHandler2 responseHandler2) {
        super(409, object, responseHandler2);
        // responded is true from construction, before any reply arrives.
        this.responded = true;
    }

    @Override
    public void onResponse(MeetingRequest request, int message_id, MsgBody body) {
        ResponseHandler2 callback = this.callback;
        if (callback == null) {
            Logger3.logError("ReqMicLockMessage, recvResponseMessage() callback is null!!!");
            return;
        }
        // The cast requires the reply body to be a ResMedia. Any other body type throws
        // ClassCastException.
        callback.handleResMessage(request, message_id, (ResMedia) body);
    }

    @Override
    public void onErrorResponse(MeetingRequest request, int message_id, int errorCode) {
        ResponseHandler2 callback = this.callback;
        if (callback == null) {
            Logger3.logError("ReqMicLockMessage, recvErrorMessage() callback is null!!!");
        } else {
            callback.handleResErrorMessage(request, message_id, errorCode);
        }
    }
}
