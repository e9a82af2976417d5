package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.ReqDrawData;
import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;

/**
 * Erases all drawing of one page of a document (request 304, answered by 304).
 */
public class EraseAllDrawDataMessage extends MeetingRequest {

    public EraseAllDrawDataMessage(ReqDrawData body, ResponseHandler2 callback) {
        super(304, body, callback);
        responded = true;
    }

    @Override
    public void onResponse(MeetingRequest req, int msgType, MsgBody body) {
        if (callback == null) {
            Logger3.logError("EraseAllDrawDataMessage, recvResponseMessage() callback is null!!!");
            return;
        }
        callback.handleResMessage(req, msgType, body);
    }

    @Override
    public void onErrorResponse(MeetingRequest req, int msgType, int errCode) {
        if (callback == null) {
            Logger3.logError("EraseAllDrawDataMessage, recvErrorMessage() callback is null!!!");
            return;
        }
        callback.handleResErrorMessage(req, msgType, errCode);
    }
}
