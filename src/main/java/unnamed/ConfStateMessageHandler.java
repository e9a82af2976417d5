/*
 * Builds a VcMessage from 732 and two nulls, marks it as needing no response, and ignores any
 * response passed to onResponse.
 */
package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;

public class ConfStateMessageHandler extends VcMessage {
    public ConfStateMessageHandler() {
        super(732, null, null);
        needsResponse = false;
    }

    @Override
    public void onResponse(VcMessage requestMessage, int result, MsgBody createdMessage) {
    }
}
