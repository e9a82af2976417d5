/*
 * Sends a ChangeVideoStatusReq body as message 704 with needsResponse cleared; onResponse does
 * nothing.
 */
package unnamed;

import com.synono.doc.vcmsg.model.ChangeVideoStatusReq;
import com.synono.doc.vcmsg.model.MsgBody;

public class VideoStatusRequest extends VcMessage {
    public VideoStatusRequest(ChangeVideoStatusReq body, MessageListener listener) {
        super(704, body, listener);
        needsResponse = false;
    }

    @Override
    public void onResponse(VcMessage message, int code, MsgBody msgBody) {

    }
}
