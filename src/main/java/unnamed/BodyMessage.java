/*
 * Wraps a message body as handler type 708; unless early, it clears the inherited callback and
 * sets needsResponse to false.
 */
package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;

public class BodyMessage extends ForwardingMsgHandler {
    public BodyMessage(MsgBody msg, MessageListener listener, boolean early) {
        super(708, msg, listener);
        if (!early) {
            this.callback = null;
            this.needsResponse = false;
        }
    }
}
