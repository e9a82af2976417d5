/*
 * Wraps a change-resolution request as handler message type 780 and hands it to the base handler.
 */
package unnamed;

import com.synono.doc.vcmsg.model.ChangeResolutionReq;

public class ChangeResolutionMessage extends ForwardingMsgHandler {
    public ChangeResolutionMessage(ChangeResolutionReq changeResolutionReq, MessageListener listener) {
        super(780, changeResolutionReq, listener);
    }
}
