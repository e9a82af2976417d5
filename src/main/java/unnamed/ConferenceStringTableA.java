package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class ConferenceStringTableA {
    public static String checkConfTimeHeader() {
        return "checkConfTimeHeader";
    }

    public static String codeLabel() {
        return "codeLabel";
    }

    public static String errorMessageLabel() {
        return "errorMessageLabel";
    }

    public static String wyzTokenLabel() {
        return "wyzTokenLabel";
    }
}
