package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class LogMessages {
    public static String chatProfileLog() {
        return "chatProfileLog";
    }

    public static String connectedLog() {
        return "connectedLog";
    }

    public static String destroyLog() {
        return "destroyLog";
    }

    public static String idleStateLog() {
        return "idleStateLog";
    }

    public static String leaveFailedLog() {
        return "leaveFailedLog";
    }

    public static String orientationLog() {
        return "orientationLog";
    }

    public static String relayoutLog() {
        return "relayoutLog";
    }

    public static String resumeLog() {
        return "resumeLog";
    }

    public static String sessionCheckLog() {
        return "sessionCheckLog";
    }

    public static String sessionStateLog() {
        return "sessionStateLog";
    }

    public static String uiEventLog() {
        return "uiEventLog";
    }
}
