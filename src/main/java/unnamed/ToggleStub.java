/*
 * Any call to setEnabled throws NullPointerException, because it throws null.
 */
package unnamed;

public class ToggleStub {
    public void setEnabled(boolean enabled) {
        throw null;
    }
}
