/*
 * Wraps a message body under the fixed code 785; without withResponse it clears needsResponse and
 * the callback.
 */
package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;

public class DocMessage extends ForwardingMsgHandler {
    public DocMessage(MsgBody msgBody, MessageListener messageListener, boolean withResponse) {
        super(785, msgBody, messageListener);
        if (!withResponse) {
            this.needsResponse = false;
            this.callback = null;
        }
    }
}
