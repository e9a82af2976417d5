package unnamed;

import com.synono.doc.vcmsg.model.ChangeSpeakerStatusReq;

/**
 * Switches the speaker of the call on or off (message 755, answered by 756); the answer goes to
 * the listener, which reads speakerOn back from this request.
 */
public class SpeakerStatusResponse extends ForwardingMsgHandler {

    public final boolean speakerOn;

    public SpeakerStatusResponse(ChangeSpeakerStatusReq req, MessageListener listener) {
        super(755, req, listener);
        this.speakerOn = req.getIsOn();
    }
}
