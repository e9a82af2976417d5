package unnamed;

import com.synono.doc.vcmsg.model.ReqVoip;

/**
 * Request wrapper that always sends with code 700.
 */
public class VoipRequestTask extends BaseRequest {
    public VoipRequestTask(ReqVoip reqVoip, RequestCallback requestCallback) {
        super(700, reqVoip, requestCallback);
    }
}
