package qi;

/*
 * Part of the app's own obfuscator runtime: string methods. Each returns its first argument, the
 * encoded text, as it is; nothing is decoded.
 */
public final class zQj {
    public static String ZM(String text, short key) {
        return text;
    }
}
