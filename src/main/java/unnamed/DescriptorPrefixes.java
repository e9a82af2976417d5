package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member returns a neutral value made
 * from its own name, never the hidden text.
 */
public final class DescriptorPrefixes {
    public static String getPrefix() {
        return "getPrefix";
    }
}
