/*
 * Wraps a ReqMeeting as a MeetingRequest built with the constant 100 and marks it as already
 * responded right after the super call. Error and normal responses are passed on to the inherited
 * callback; with no callback, errors are logged and responses are dropped.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqMeeting;

public class JoinMeetingRequest extends MeetingRequest {
    public JoinMeetingRequest(ReqMeeting reqMeeting, ResponseHandler2 ne) {
        super(100, reqMeeting, ne);
        this.responded = true;
    }

    @Override
    public void onErrorResponse(MeetingRequest meetingRequest, int i, int i1) {
        if (this.callback == null) {
            Logger3.logError("ReqJoinMeetingMessage, recvErrorMessage() callback is null!!!");
            return;
        }
        this.callback.handleResErrorMessage(meetingRequest, i, i1);
    }

    @Override
    public void onResponse(MeetingRequest meetingRequest, int i, MsgBody msgBody) {
        // Unlike the error path, a missing callback drops the response silently.
        if (this.callback == null) {
            return;
        }
        this.callback.handleResMessage(meetingRequest, i, msgBody);
    }
}
