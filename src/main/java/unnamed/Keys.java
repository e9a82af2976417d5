package unnamed;

/*
 * Holder of text the app keeps hidden (not decoded here). Each member is a neutral value made from
 * its own name, never the hidden text.
 */
public final class Keys {
    public static final class TYPE {
        public static final String VALUE = "VALUE";
    }
}
