/*
 * A VcMessage with code 747 and no other arguments that is marked as needing no response, so its
 * response callback does nothing.
 */
package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;

public class CallMessageHandler extends VcMessage {

    public CallMessageHandler() {
        super(747, null, null);
        needsResponse = false;
    }

    @Override
    public void onResponse(VcMessage response, int progressStatus, MsgBody msgBody) {}
}
