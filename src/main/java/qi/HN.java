package qi;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;

import unnamed.MeetingRequest;
import unnamed.ResponseHandler2;

/*
 * Part of the app's own obfuscator runtime: a message callback of the meeting managers, handed to
 * the requests that the value objects send.
 */
public final class HN implements ResponseHandler2 {
    public final ResponseHandler2 target;

    public HN(ResponseHandler2 target) {
        this.target = target;
    }

    @Override
    public void handleResErrorMessage(MeetingRequest meetingRequest, int msgType, int errorCode) {
        target.handleResErrorMessage(meetingRequest, msgType, errorCode);
    }

    @Override
    public void handleResMessage(MeetingRequest meetingRequest, int msgType, MsgBody body) {
        target.handleResMessage(meetingRequest, msgType, body);
    }
}
