package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.ChangeContents;
import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;

/**
 * Asks for the current layout of the shared document (request 204, answered by 204 with the layout).
 */
public class CurrentLayoutRequestMessage extends MeetingRequest {

    public CurrentLayoutRequestMessage(ChangeContents body, ResponseHandler2 callback) {
        super(204, body, callback);
        responded = true;
    }

    @Override
    public void onResponse(MeetingRequest req, int msgType, MsgBody body) {
        if (callback == null) {
            Logger3.logError("CurrentLayoutRequestMessage, recvResponseMessage() callback is null!!!");
            return;
        }
        callback.handleResMessage(req, msgType, body);
    }

    @Override
    public void onErrorResponse(MeetingRequest req, int msgType, int errCode) {
        if (callback == null) {
            Logger3.logError("CurrentLayoutRequestMessage, recvErrorMessage() callback is null!!!");
            return;
        }
        callback.handleResErrorMessage(req, msgType, errCode);
    }
}
