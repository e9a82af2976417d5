package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class BindingMessages {
    public static String alreadyCleared() {
        return "alreadyCleared";
    }

    public static String getMessage() {
        return "getMessage";
    }

    public static String stateErrorMessage() {
        return "stateErrorMessage";
    }

    public static String unbindError() {
        return "unbindError";
    }

    public static String unbindErrorMessage() {
        return "unbindErrorMessage";
    }

    public static String unboundTargetMessage() {
        return "unboundTargetMessage";
    }
}
