package qi;

import com.lansabex.meeting.protobuf.vcmsg.model.ReqMeeting;

import unnamed.JoinLockOnOffMessage;

/*
 * Part of the app's own obfuscator runtime: the join-lock request, sent as JoinLockOnOffMessage.
 */
public final class OQ extends JoinLockOnOffMessage {
    public OQ(ReqMeeting body, HN callback) {
        super(body, callback);
    }

    /** Case 9: sends the request; returns the send result. */
    public Object SQj(int code, Object... args) {
        switch (code % (0x7217663 ^ kq.qM())) {
            case 9:
                return send();
            default:
                return null;
        }
    }
}
