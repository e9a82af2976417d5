package qi;

/*
 * Part of the app's own obfuscator runtime. Its value only keys hidden strings, which the runtime
 * does not decode, so any value serves.
 */
public final class ei {
    public static int qM() {
        return 0;
    }
}
