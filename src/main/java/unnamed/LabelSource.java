package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class LabelSource {
    public static String afterCode() {
        return "afterCode";
    }

    public static String afterErrorCode() {
        return "afterErrorCode";
    }

    public static String afterErrorMessage() {
        return "afterErrorMessage";
    }
}
