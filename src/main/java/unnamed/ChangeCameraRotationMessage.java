/*
 * Wraps a ChangeCameraRotationReq as a VcMessage of event 751 that waits for no reply; any
 * response that arrives is ignored.
 */
package unnamed;

import com.synono.doc.vcmsg.model.ChangeCameraRotationReq;
import com.synono.doc.vcmsg.model.MsgBody;

public class ChangeCameraRotationMessage extends VcMessage {

    public ChangeCameraRotationMessage( ChangeCameraRotationReq req) {
        super(751, req, null);
        this.needsResponse = false;
    }

    @Override
    public void onResponse( VcMessage vcMsg, int reason, MsgBody body) {}
}
