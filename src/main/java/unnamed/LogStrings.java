package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class LogStrings {
    public static String cropLabel() {
        return "cropLabel";
    }

    public static String heightLabel() {
        return "heightLabel";
    }

    public static String invalidLoadRequest() {
        return "invalidLoadRequest";
    }

    public static String sampleLabel() {
        return "sampleLabel";
    }

    public static String urlLabel() {
        return "urlLabel";
    }

    public static String widthLabel() {
        return "widthLabel";
    }
}
