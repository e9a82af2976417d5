/*
 * Forwarding handler with code 101, no body, reporting to ml.
 */
package unnamed;

public class ConfListRequest extends ForwardingMsgHandler {
    public ConfListRequest(MessageListener ml) {
        super(101, null, ml);
    }
}
