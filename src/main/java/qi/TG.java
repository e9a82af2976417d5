package qi;

import unnamed.MemberInfo2;

/*
 * Part of the app's own obfuscator runtime: the personal information of a member (the base of the
 * stored PersonalInformation) with its member dispatcher.
 */
public class TG extends MemberInfo2 {
    /**
     * Case 17: the class, department and company line; 20: the name for the app's language;
     * 36: sets the English name; 37: sets the Korean name and returns this.
     */
    public Object SQj(int code, Object... args) {
        switch (code % (0x7217663 ^ kq.qM())) {
            case 17:
                return getPersonalInfoString();
            case 20:
                return getUserName();
            case 36:
                setEngName((String) args[0]);
                return null;
            case 37:
                setKorName((String) args[0]);
                return this;
            default:
                return null;
        }
    }
}
