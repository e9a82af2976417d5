/*
 * Holds three strings: text, previous text and next text. The adv argument is not stored.
 */
package unnamed;

public class TextTriple {
    public final String first;
    public final String second;
    public final String third;

    public TextTriple(String text, String prevText, String nextText, float adv) {
        this.first = text;
        this.second = prevText;
        this.third = nextText;
    }
}
