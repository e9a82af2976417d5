package qi;

import unnamed.AppContext;

/*
 * Part of the app's own obfuscator runtime: display names.
 */
public final class QG {
    /**
     * Case 4: picks the Korean or the English name by the app's language, as
     * AppContext.getDataByLanguage does. Case 5: the display name of a pseudo member of the given
     * type (1 or 2); that name is hidden text, so this gives a neutral one made from the type.
     */
    public static Object oYT(int code, Object... args) {
        switch (code % (0x7217663 ^ kq.qM())) {
            case 4:
                return AppContext.getDataByLanguage((String) args[0], (String) args[1]);
            case 5:
                return String.valueOf(args[0]);
            default:
                return null;
        }
    }
}
