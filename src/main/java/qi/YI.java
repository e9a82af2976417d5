package qi;

import com.lansabex.meeting.protobuf.vcmsg.model.ReqMeeting;

import unnamed.ChangeNameRequest;

/*
 * Part of the app's own obfuscator runtime: the change-name request, sent as ChangeNameRequest.
 */
public final class YI extends ChangeNameRequest {
    public YI(ReqMeeting body, HN callback) {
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
