package qi;

import com.lansabex.meeting.protobuf.vcmsg.model.ReqMeeting;

import unnamed.MoveMyRoleMessage;

/*
 * Part of the app's own obfuscator runtime: the delegate-chairman request, sent as MoveMyRoleMessage.
 */
public final class fQ extends MoveMyRoleMessage {
    public fQ(ReqMeeting body, HN callback) {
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
