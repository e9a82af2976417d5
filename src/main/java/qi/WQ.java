package qi;

import com.lansabex.meeting.protobuf.vcmsg.model.ReqMedia;

import unnamed.ReqUnMuteRejectMessage;

/*
 * Part of the app's own obfuscator runtime: the unmute-reject request, sent as ReqUnMuteRejectMessage.
 */
public final class WQ extends ReqUnMuteRejectMessage {
    public WQ(ReqMedia body, HN callback) {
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
