package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.model.ReqScreenShare;

public class ReqScreenShareMessage extends DocMessageRequest {
    public ReqScreenShareMessage(ReqScreenShare share) {
        // Request type 714 carries the share payload with no response handler.
        super(714, share, null);
        this.responded = false;
    }

    /**
     * Responses are deliberately dropped; nothing waits on this request's result.
     */
    @Override
    public void onResponse(DocMessageRequest request, int result, MsgBody body) {
    }
}
