/*
 * Wraps a ChangeRecvingAudioStatusReq as message type 756 with needsResponse cleared and no
 * listener, so its response hook does nothing.
 */
package unnamed;

import com.synono.doc.vcmsg.model.ChangeRecvingAudioStatusReq;
import com.synono.doc.vcmsg.model.MsgBody;

public class ChangeRecvingAudioStatusMessage extends VcMessage {
    public ChangeRecvingAudioStatusMessage(ChangeRecvingAudioStatusReq req) {
        super(756, req, null);
        this.needsResponse = false;
    }

    @Override
    public void onResponse(VcMessage vcMSg, int errorCode, MsgBody msgBody) {
    }
}
