package qi;

import unnamed.AppContext;
import unnamed.RealmObjectUtils;

/*
 * Part of the app's own obfuscator runtime: the base of a member's personal information
 * (MemberInfo2 extends it and overrides the four members below) with its member dispatcher. On its
 * own it holds the two names of a member that is no person, such as an STT target type.
 */
public class TG extends RealmObjectUtils {
    private transient String korName = "";
    private transient String engName = "";

    public String getPersonalInfoString() {
        return "";
    }

    public String getUserName() {
        return AppContext.getDataByLanguage(korName, engName);
    }

    public void setEngName(String engName) {
        this.engName = engName;
    }

    public void setKorName(String korName) {
        this.korName = korName;
    }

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
