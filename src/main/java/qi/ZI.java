package qi;

import com.lansabex.meeting.protobuf.vcmsg.model.ReqContents;

import unnamed.ChangePresenterRequest;

/*
 * Part of the app's own obfuscator runtime: the change-presenter request, sent as ChangePresenterRequest.
 */
public final class ZI extends ChangePresenterRequest {
    public ZI(ReqContents body, HN callback) {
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
