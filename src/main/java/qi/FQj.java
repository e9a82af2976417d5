package qi;

/*
 * Part of the app's own obfuscator runtime: string methods. Each returns its first argument, the
 * encoded text, as it is; nothing is decoded.
 */
public final class FQj {
    public static String QM(String text, short key) {
        return text;
    }

    public static String yM(String text, short key) {
        return text;
    }
}
