package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;

/**
 * Message of event type 748 that expects no response.
 */
public class EmptyResponseHandler extends VcMessage {

    /**
     * needsResponse is false, so a reply to event 748 is not awaited.
     */
    public EmptyResponseHandler() {
        super(748, null, null);
        this.needsResponse = false;
    }

    @Override
    public void onResponse(VcMessage vcMessage, int i, MsgBody msgBody) {
    }
}
