package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class DetailTexts {
    public static String durationLimitPrefix() {
        return "durationLimitPrefix";
    }

    public static String memberProfileLogPrefix() {
        return "memberProfileLogPrefix";
    }

    public static String uiEventLogPrefix() {
        return "uiEventLogPrefix";
    }
}
