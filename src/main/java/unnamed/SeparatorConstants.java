package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class SeparatorConstants {
    public static String getErrorMessageLabel() {
        return "getErrorMessageLabel";
    }

    public static String getFieldSeparator() {
        return "getFieldSeparator";
    }

    public static String getSeparator() {
        return "getSeparator";
    }
}
