/*
 * Forwarding message that carries a join request under code 100 with the given listener.
 */
package unnamed;

import com.synono.doc.vcmsg.model.JoinReq;

public class JoinRequestMessage extends ForwardingMsgHandler {
    public JoinRequestMessage(JoinReq joinReq, MessageListener messageListener) {
        super(100, joinReq, messageListener);
    }
}
