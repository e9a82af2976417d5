package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class ConferenceStrings {
    public static String broadcastPermission() {
        return "broadcastPermission";
    }

    public static String conferenceNoParam() {
        return "conferenceNoParam";
    }

    public static String memberSeparator() {
        return "memberSeparator";
    }

    public static String redirectAction() {
        return "redirectAction";
    }
}
