package qi;

/*
 * Part of the app's own obfuscator runtime: string methods. Each returns its first argument, the
 * encoded text, as it is; nothing is decoded.
 */
public final class RQj {
    public static String VM(String text, short key, short step) {
        return text;
    }

    public static String Xt(String text, short key, short step) {
        return text;
    }
}
