/*
 * Creates message 783 with no body, forwarding to the given listener.
 */
package unnamed;

public class MediaPathRequest extends ForwardingMsgHandler {
    public MediaPathRequest(MessageListener listener) {
        super(783, null, listener);
    }
}
