/*
 * Holds one Callback, an empty marker interface, fixed at construction.
 */
package unnamed;

public class CallbackHolder {
    public final Callback callback;

    public CallbackHolder(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
    }
}
