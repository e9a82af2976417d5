/*
 * Wraps a SendBucketMessageReq as message type 105 with needsResponse cleared, so its response
 * hook does nothing.
 */
package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.model.SendBucketMessageReq;

public class SendBucketMessage extends VcMessage {
    public SendBucketMessage(SendBucketMessageReq body, MessageListener listener) {
        super(105, body, listener);
        this.needsResponse = false;
    }

    @Override
    public void onResponse(VcMessage vcMSg, int errorCode, MsgBody msgBody) {
    }
}
