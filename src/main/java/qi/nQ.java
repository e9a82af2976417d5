package qi;

import com.lansabex.meeting.protobuf.vcmsg.model.ReqWaitingRoom;

/*
 * Part of the app's own obfuscator runtime: the disconnect-waiting-room request. The app's signalling layer has no
 * message for it (no request class or message type in the program stands for it), so it is not
 * sent and reports -10002, the code the role actions keep when nothing was sent.
 */
public final class nQ {
    public final ReqWaitingRoom body;
    public final HN callback;

    public nQ(ReqWaitingRoom body, HN callback) {
        this.body = body;
        this.callback = callback;
    }

    /** Case 9: would send the request; returns -10002, not sent. */
    public Object SQj(int code, Object... args) {
        switch (code % (0x7217663 ^ kq.qM())) {
            case 9:
                return -10002;
            default:
                return null;
        }
    }
}
