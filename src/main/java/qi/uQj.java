package qi;

/*
 * Part of the app's own obfuscator runtime: string methods. Each returns its first argument, the
 * encoded text, as it is; nothing is decoded.
 */
public final class uQj {
    public static String kt(String text, short key, short step) {
        return text;
    }

    public static String xM(String text, short key, short step) {
        return text;
    }
}
