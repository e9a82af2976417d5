package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class ConfStartStrings {
    public static String clickIgnoredLog() {
        return "clickIgnoredLog";
    }

    public static String createConfLog() {
        return "createConfLog";
    }

    public static String noSignInInfoLog() {
        return "noSignInInfoLog";
    }

    public static String unsupportedAuthLog() {
        return "unsupportedAuthLog";
    }
}
