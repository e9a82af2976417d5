package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class CommonStrings {
    public static String bindingsClearedMessage() {
        return "bindingsClearedMessage";
    }

    public static String infoSeparator() {
        return "infoSeparator";
    }

    public static String unbindErrorMessage() {
        return "unbindErrorMessage";
    }
}
