package qi;

import unnamed.AppPreferences;

/*
 * Part of the app's own obfuscator runtime: the app's stored preferences.
 */
public final class oD {
    private static final oD INSTANCE = new oD();

    /** Case 141: the preferences. */
    public static Object PwT(int code, Object... args) {
        switch (code % (0x7217663 ^ kq.qM())) {
            case 141:
                return INSTANCE;
            default:
                return null;
        }
    }

    public static oD qM() {
        return INSTANCE;
    }

    /** Case 43: the stored user id of this client; case 111: stores the pro key, true when saved. */
    public Object SQj(int code, Object... args) {
        switch (code % (0x7217663 ^ kq.qM())) {
            case 43:
                return AppPreferences.getInstance().getUserId();
            case 111:
                return AppPreferences.getInstance().setProKey((String) args[0]);
            default:
                return null;
        }
    }
}
