/*
 * Wraps a call handle as a no-argument action that cancels that call when invoked.
 */
package unnamed;

public class CallCanceller implements VoidAction {
    public final CallHandle wrappedCall;

    public CallCanceller(Dispatcher dispatcher, CallHandle call) {
        this.wrappedCall = call;
    }

    @Override
    public void call() {
        this.wrappedCall.cancel();
    }
}
