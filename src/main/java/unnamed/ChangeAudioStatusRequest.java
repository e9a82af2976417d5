/*
 * Sends a ChangeAudioStatusReq through ForwardingMsgHandler under message code 705 and reports to
 * the given listener.
 */
package unnamed;

import com.synono.doc.vcmsg.model.ChangeAudioStatusReq;

public class ChangeAudioStatusRequest extends ForwardingMsgHandler {

    public ChangeAudioStatusRequest(ChangeAudioStatusReq changeAudioStatusReq, MessageListener callListener) {
        super(705, changeAudioStatusReq, callListener);
    }

}
