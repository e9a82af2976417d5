package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqMeeting;

/**
 * Asks for the chairman role (request 112, answered by 112); the room learns of the new chairman
 * through the member change notification.
 */
public class DeclareChairmanAuthRequest extends MeetingRequest {

    public DeclareChairmanAuthRequest(ReqMeeting body, ResponseHandler2 callback) {
        super(112, body, callback);
        responded = true;
    }

    @Override
    public void onResponse(MeetingRequest req, int msgType, MsgBody body) {
        if (callback == null) {
            Logger3.logError("DeclareChairmanAuthRequest, recvResponseMessage() callback is null!!!");
            return;
        }
        callback.handleResMessage(req, msgType, body);
    }

    @Override
    public void onErrorResponse(MeetingRequest req, int msgType, int errCode) {
        if (callback == null) {
            Logger3.logError("DeclareChairmanAuthRequest, recvErrorMessage() callback is null!!!");
            return;
        }
        callback.handleResErrorMessage(req, msgType, errCode);
    }
}
