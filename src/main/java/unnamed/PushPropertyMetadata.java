package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class PushPropertyMetadata {
    public static String keyBuddy() {
        return "keyBuddy";
    }

    public static String keyId() {
        return "keyId";
    }

    public static String keyType() {
        return "keyType";
    }
}
