package qi;

import unnamed.UiEventBus;

/*
 * Part of the app's own obfuscator runtime: posts app-wide UI events.
 */
public final class Qv {
    /** Case 8: sends the UI event given as the argument (20029 asks the main screen to finish). */
    public static Object LtT(int code, Object... args) {
        switch (code % (0x7217663 ^ kq.qM())) {
            case 8:
                UiEventBus.sendEvent((Integer) args[0]);
                return null;
            default:
                return null;
        }
    }
}
