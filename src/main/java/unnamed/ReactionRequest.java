/*
 * A meeting request of type 135 carrying a ReqMeeting; it forwards errors and ResMeeting responses
 * to its callback.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqMeeting;
import com.lansabex.meeting.protobuf.vcmsg.model.ResMeeting;

public class ReactionRequest extends MeetingRequest {

    public ReactionRequest(ReqMeeting body, ResponseHandler2 callback) {
        super(135, body, callback);
        // Set at construction, before any reply arrives.
        responded = true;
    }

    @Override
    public void onErrorResponse(final MeetingRequest req, int msgType, int errCode) {

        // Without a callback, the error is logged and dropped.
        if (callback == null) {
            Logger3.logError("ReqReactionMessage, recvResponseMessage() callback is null!!!");
            return;
        }

        callback.handleResErrorMessage(req, msgType, errCode);
        return;
    }

    @Override
    public void onResponse(final MeetingRequest req, int msgType, MsgBody responseBody) {

        if (callback == null) {
            Logger3.logError("ReqReactionMessage, recvResponseMessage() callback is null!!!");
            return;
        }

        // Any body that is not a ResMeeting throws ClassCastException here.
        ResMeeting res = (ResMeeting) responseBody;
        callback.handleResMessage(req, msgType, res);
    }
}
