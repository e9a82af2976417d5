/*
 * Message of type 714 wrapping a ReqScreenShare, with no handler and needsResponse false;
 * onResponse does nothing.
 */
package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.model.ReqScreenShare;

public class ReqScreenShareMessage extends VcMessage {
    public ReqScreenShareMessage(ReqScreenShare share) {
        super(714, share, null);
        this.needsResponse = false;
    }

    @Override
    public void onResponse(VcMessage request, int result, MsgBody body) {
    }
}
