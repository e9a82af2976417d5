package qi;

import unnamed.HandsUpRequestMessage;

/*
 * Part of the app's own obfuscator runtime: the hands-up request, sent as HandsUpRequestMessage.
 */
public final class jQ extends HandsUpRequestMessage {
    public jQ(HN callback) {
        super(callback);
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
