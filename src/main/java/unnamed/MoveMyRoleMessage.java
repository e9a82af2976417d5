/*
 * Request with code 111 that carries a ReqMeeting; responded is set to true when it is built.
 * Success responses are cast to ResMeeting and passed to the callback, and error responses are
 * passed on unchanged. Either kind is logged and dropped when the callback is null.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqMeeting;
import com.lansabex.meeting.protobuf.vcmsg.model.ResMeeting;

public class MoveMyRoleMessage extends MeetingRequest {

    public MoveMyRoleMessage(ReqMeeting msg, ResponseHandler2 handler) {
        super(111, msg, handler);
        this.responded = true;
    }

    @Override
    public void onResponse(MeetingRequest request, int errorCode, MsgBody responseMessage) {
        if (this.callback == null) {
            Logger3.logError("ReqMoveMyRoleMessage, recvResponseMessage() callback is null!!!");
            return;
        }

        // The cast throws ClassCastException when the body is not a ResMeeting.
        this.callback.handleResMessage(request, errorCode, (ResMeeting) responseMessage);
    }

    @Override
    public void onErrorResponse(MeetingRequest request, int errorCode, int errorNo) {
        if (this.callback == null) {
            Logger3.logError("ReqMoveMyRoleMessage, recvErrorMessage() callback is null!!!");
            return;
        }

        this.callback.handleResErrorMessage(request, errorCode, errorNo);
    }
}
