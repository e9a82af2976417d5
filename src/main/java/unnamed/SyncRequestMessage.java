/*
 * Builds event 713 with no body and no listener, marks it as needing no response, and ignores any
 * reply.
 */
package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;

/**
 * message for sync request
 */

public class SyncRequestMessage extends VcMessage {

    public SyncRequestMessage(MessageListener callback) {
        super(713,null,null);
	    needsResponse = false;
    }

    @Override
    public void onResponse(VcMessage request, int resultCode, MsgBody body) {
    }
}
