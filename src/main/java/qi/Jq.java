package qi;

/*
 * Part of the app's own obfuscator runtime: string methods, each returning its first argument, the
 * encoded text, as it is, and the key table that the inline string loops index with
 * {@code i % qM.length} (so it must not be empty). Nothing is decoded.
 */
public final class Jq {
    public static final short[] qM = {0};

    public static String HM(String text, short key) {
        return text;
    }

    public static String qM(String text, short key) {
        return text;
    }

    public static String vM(String text, short key) {
        return text;
    }
}
