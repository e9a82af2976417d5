/*
 * A mutable holder for a text field's value, enabled flag, title and hint. Title and hint start
 * empty, while value starts null.
 */
package unnamed;

public class TextState {
    public String value;
    public boolean enabled;
    public String title = "";
    public String hint = "";
}
