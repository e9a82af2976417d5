package qi;

import unnamed.AppContext2;

/*
 * Part of the app's own obfuscator runtime: the contents manager as the value objects reach it.
 */
public final class uO {
    /** Case 467: the contents message callback, as Attendance and Chairman take it. */
    public Object SQj(int code, Object... args) {
        switch (code % (0x7217663 ^ kq.qM())) {
            case 467:
                return new HN(AppContext2.getContentsManager().getContentsMessageCallBack());
            default:
                return null;
        }
    }
}
