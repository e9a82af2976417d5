/*
 * Defines message type 110, which needs no reply and ignores any response it receives.
 */
package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;

public class MsgType110Handler extends VcMessage {
    public MsgType110Handler() {
        super(110, null,null);

        needsResponse = false;
    }

    @Override
    public void onResponse(VcMessage message, int i, MsgBody body) {

    }
}
