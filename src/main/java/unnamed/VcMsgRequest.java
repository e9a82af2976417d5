/*
 * Sends code 711 with the given body; when isRequest is false, no callback is kept and no response
 * is awaited.
 */
package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;

public class VcMsgRequest extends ForwardingMsgHandler {
    public VcMsgRequest(MsgBody obj, MessageListener ml, boolean isRequest) {
        super(711, obj, ml);
        if (!isRequest) {
            callback = null;
            needsResponse = false;
        }
    }
}
