package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class LinkStrings {
    public static String attendTypeParam() {
        return "attendTypeParam";
    }

    public static String displayNameParam() {
        return "displayNameParam";
    }

    public static String redirectLogPrefix() {
        return "redirectLogPrefix";
    }
}
