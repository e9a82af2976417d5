/*
 * Wraps a draw-data request in a VcMessage built with code 600, marked as needing no response, and
 * gives it an empty response handler.
 */
package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.model.SendDrawDataReq;

public class SendDrawDataTask extends VcMessage {
    public SendDrawDataTask(final SendDrawDataReq docReqBody, final MessageListener msgListener) {
        super(600, (MsgBody)docReqBody, msgListener);
        this.needsResponse = false;
    }

    @Override
    public void onResponse(final VcMessage message, final int n, final MsgBody msgBody) {
    }
}
