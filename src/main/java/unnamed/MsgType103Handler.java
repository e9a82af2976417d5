/*
 * Defines message type 103, which needs no reply and ignores any response it receives.
 */
package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;

public class MsgType103Handler extends VcMessage {
    public MsgType103Handler() {
        super(103, null,null);

        needsResponse = false;
    }

    @Override
    public void onResponse(VcMessage message, int i, MsgBody body) {

    }
}
