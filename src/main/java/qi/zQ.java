package qi;

import com.lansabex.meeting.protobuf.vcmsg.model.ReqMedia;

import unnamed.ReqMicLockMessage;

/*
 * Part of the app's own obfuscator runtime: the mic-lock request, sent as ReqMicLockMessage.
 */
public final class zQ extends ReqMicLockMessage {
    public zQ(ReqMedia body, HN callback) {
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
