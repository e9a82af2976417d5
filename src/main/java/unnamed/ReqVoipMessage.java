/*
 * Sends a ReqVoip body as VcMessage type 781 with no response expected.
 */
package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.model.ReqVoip;

public class ReqVoipMessage extends VcMessage {
    public ReqVoipMessage(ReqVoip body, MessageListener messageListener) {
        // Null goes to the superclass in place of messageListener.
        super(781, body, (MessageListener) null);
        this.needsResponse = false;
    }

    @Override
    public void onResponse(VcMessage response, int resultCode, MsgBody body) {
    }
}
