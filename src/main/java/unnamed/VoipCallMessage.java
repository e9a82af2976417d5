/*
 * A VcMessage built from a ReqVoip body with 767 as its first argument. It is marked as needing no
 * response, and onResponse ignores anything that arrives.
 */
package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.model.ReqVoip;

public class VoipCallMessage extends VcMessage {

    public VoipCallMessage(ReqVoip voip) {
        super(767, voip, null);
        needsResponse = false;
    }

    @Override
    public void onResponse(VcMessage response, int errorCode, MsgBody data) {
        // do nothing
    }
}
