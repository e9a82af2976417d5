/*
 * A forwarding message handler preset with code 700 for a ReqVoip request and its callback.
 */
package unnamed;

import com.synono.doc.vcmsg.model.ReqVoip;

public class VoipRequestTask extends ForwardingMsgHandler {
    public VoipRequestTask(ReqVoip reqVoip, MessageListener requestCallback) {
        super(700, reqVoip, requestCallback);
    }
}
