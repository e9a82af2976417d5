package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class LabelPool {
    public static String micButtonLabel() {
        return "micButtonLabel";
    }

    public static String speakerButtonLabel() {
        return "speakerButtonLabel";
    }
}
