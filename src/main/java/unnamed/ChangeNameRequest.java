package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqMeeting;

/**
 * Changes the member's display name in the meeting (request 110, answered by 110).
 */
public class ChangeNameRequest extends MeetingRequest {

    public ChangeNameRequest(ReqMeeting body, ResponseHandler2 callback) {
        super(110, body, callback);
        responded = true;
    }

    @Override
    public void onResponse(MeetingRequest req, int msgType, MsgBody body) {
        if (callback == null) {
            Logger3.logError("ChangeNameRequest, recvResponseMessage() callback is null!!!");
            return;
        }
        callback.handleResMessage(req, msgType, body);
    }

    @Override
    public void onErrorResponse(MeetingRequest req, int msgType, int errCode) {
        if (callback == null) {
            Logger3.logError("ChangeNameRequest, recvErrorMessage() callback is null!!!");
            return;
        }
        callback.handleResErrorMessage(req, msgType, errCode);
    }
}
