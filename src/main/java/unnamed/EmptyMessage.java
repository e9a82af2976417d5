/*
 * A VcMessage under code 757 with no body or listener; its responses are ignored.
 */
package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;

public class EmptyMessage extends VcMessage {
    public EmptyMessage() {
        super(757, null, null);
    }

    @Override
    public void onResponse(VcMessage vcMessage, int result, MsgBody msgBody) {
    }
}
