package qi;

import com.lansabex.meeting.protobuf.vcmsg.model.ReqMedia;

import unnamed.UnmuteRequestMessage;

/*
 * Part of the app's own obfuscator runtime: the unmute request, sent as UnmuteRequestMessage.
 */
public final class AQ extends UnmuteRequestMessage {
    public AQ(ReqMedia body, HN callback) {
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
