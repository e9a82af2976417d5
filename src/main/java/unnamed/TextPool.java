package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class TextPool {
    public static String guideTextViewLabel() {
        return "guideTextViewLabel";
    }

    public static String leaveButtonLabel() {
        return "leaveButtonLabel";
    }

    public static String participantButtonLabel() {
        return "participantButtonLabel";
    }

    public static String titleViewLabel() {
        return "titleViewLabel";
    }
}
