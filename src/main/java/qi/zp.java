package qi;

import unnamed.Logger3;

/*
 * Part of the app's own obfuscator runtime: logging through the app's logger.
 */
public final class zp {
    /** Logs at error (case 14) or info (case 23) level; returns what the logger returns. */
    public static Object IbT(int code, Object... args) {
        String message = (String) args[0];
        switch (code % (0x7217663 ^ kq.qM())) {
            case 14:
                return Logger3.logError(message);
            case 23:
                return Logger3.logInfo(message);
            default:
                return null;
        }
    }

    /** Debug log. */
    public static void HM(String message) {
        Logger3.logDebug(message);
    }
}
