/*
 * Sends a ReqScreenShare with type code 715 as a one-way message: no callback, needsResponse
 * false, and any reply is ignored.
 */
package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.model.ReqScreenShare;

public class ScreenShareMessage extends VcMessage {
    public ScreenShareMessage(ReqScreenShare reqScreenShare) {
        super(715, reqScreenShare, null);
        this.needsResponse = false;
    }

    @Override
    public void onResponse(VcMessage vcMessage, int i, MsgBody msgBody) {
    }
}
