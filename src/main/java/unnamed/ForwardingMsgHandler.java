/*
 * Message that is marked as needing a response and passes each response, with its type and body,
 * straight on to its callback. With no callback the response is dropped.
 */
package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;

public class ForwardingMsgHandler extends VcMessage {
    public ForwardingMsgHandler(final int eventType, final MsgBody body, final MessageListener callback) {
        super(eventType, body, callback);
        this.needsResponse = true;
    }

    @Override
    public void onResponse(final VcMessage vcMessage, final int type, final MsgBody msgBody) {
        if (this.callback == null) {
            return;
        }
        this.callback.onMessage(vcMessage, type, msgBody);
    }
}
