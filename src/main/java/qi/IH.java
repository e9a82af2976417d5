package qi;

/*
 * Part of the app's own obfuscator runtime: walks the code points of the text it is given.
 */
public final class IH {
    private final String text;
    private int offset;

    public IH(String text) {
        this.text = text;
    }

    /** Whether a code point is left. */
    public boolean zE() {
        return offset < text.length();
    }

    /** The next code point. */
    public int qE() {
        int codePoint = text.codePointAt(offset);
        offset += Character.charCount(codePoint);
        return codePoint;
    }
}
