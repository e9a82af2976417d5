package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class ControllerStrings {
    public static String className() {
        return "className";
    }

    public static String destroyedErrorLog() {
        return "destroyedErrorLog";
    }

    public static String destroyedResponseLog() {
        return "destroyedResponseLog";
    }

    public static String destroyingStateLog() {
        return "destroyingStateLog";
    }

    public static String errorCodeLabel() {
        return "errorCodeLabel";
    }

    public static String errorEventLog() {
        return "errorEventLog";
    }

    public static String eventKeyLabel() {
        return "eventKeyLabel";
    }

    public static String invalidStateLog() {
        return "invalidStateLog";
    }

    public static String requestEventLog() {
        return "requestEventLog";
    }

    public static String responseEventLog() {
        return "responseEventLog";
    }

    public static String restoredNetworkNotice() {
        return "restoredNetworkNotice";
    }
}
