/*
 * Sends media data as message code 702 with needsResponse set to false, and ignores any response
 * it receives.
 */
package unnamed;

import com.synono.doc.vcmsg.model.MediaData;
import com.synono.doc.vcmsg.model.MsgBody;

public class MediaMessage extends VcMessage {

    public MediaMessage(MediaData body, MessageListener serviceWrapper) {
        super(702, body, serviceWrapper);
        this.needsResponse = false;
    }

    @Override
    public void onResponse(VcMessage message, int resultCode, MsgBody body) {
    }
}
