package qi;

/*
 * Part of the app's own obfuscator runtime: string methods. Each returns its first argument, the
 * encoded text, as it is; nothing is decoded.
 */
public final class pQj {
    public static String XM(String text, short key) {
        return text;
    }

    public static String Yt(String text, short key, short step) {
        return text;
    }
}
