package qi;

import unnamed.AppContext2;

/*
 * Part of the app's own obfuscator runtime: the conference manager as the value objects reach it.
 */
public final class QO {
    /**
     * Case 530: the conference message callback, as Attendance and Chairman take it. Case 3164:
     * the member whose actor id is the given id.
     */
    public Object SQj(int code, Object... args) {
        switch (code % (0x7217663 ^ kq.qM())) {
            case 530:
                return new HN(AppContext2.getConferenceManager().getConferenceMessageCallBack());
            case 3164:
                return AppContext2.getConferenceManager().getMemberByActorId((String) args[0]);
            default:
                return null;
        }
    }
}
