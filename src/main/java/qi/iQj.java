package qi;

/*
 * Part of the app's own obfuscator runtime: string methods. Each returns its first argument, the
 * encoded text, as it is; nothing is decoded.
 */
public final class iQj {
    public static String zM(String text, short key) {
        return text;
    }

    public static String Kt(String text, short key, short step) {
        return text;
    }
}
