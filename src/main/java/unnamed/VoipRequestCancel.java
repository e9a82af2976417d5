/*
 * Message with code 754 and no body that awaits no response; onResponse ignores anything delivered
 * to it.
 */
package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.model.ReqVoip;

public class VoipRequestCancel extends VcMessage {
    public VoipRequestCancel(ReqVoip vo, MessageListener ml) {
        super(754, null, ml);
        needsResponse = false;
    }

    @Override
    public void onResponse(VcMessage msg, int requestId, MsgBody body) {
    }
}
