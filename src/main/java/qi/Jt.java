package qi;

/*
 * Part of the app's own obfuscator runtime: the per-character step of the inline string loops. It
 * decodes nothing: both directions leave the value as it is.
 */
public final class Jt {
    private static final Jt IDENTITY = new Jt();

    public static Jt qM(int codePoint) {
        return IDENTITY;
    }

    public int zC(int codePoint) {
        return codePoint;
    }

    public int XC(int value) {
        return value;
    }
}
