package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class IntentKeys {
    public static String officeCode() {
        return "officeCode";
    }

    public static String officeParam() {
        return "officeParam";
    }
}
