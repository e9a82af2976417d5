package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class JoinStrings {
    public static String backPressedLog() {
        return "backPressedLog";
    }

    public static String createdLog() {
        return "createdLog";
    }

    public static String permissionDeniedMessage() {
        return "permissionDeniedMessage";
    }
}
