package unnamed;

import com.synono.doc.vcmsg.model.ChangeActorMediaStatusReq;
import com.synono.doc.vcmsg.model.MsgBody;

/**
 * Message of type 703 carrying a {@link ChangeActorMediaStatusReq}.
 */
public class ChangeActorMediaStatusMessage extends VcMessage {

	/**
	 * @param rq	message body info
	 * @param listener	message listener
	 * @see ChangeActorMediaStatusReq
	 */
	public ChangeActorMediaStatusMessage(final ChangeActorMediaStatusReq rq, final MessageListener listener) {
		// Uses message type 703. It is sent without waiting for a reply, so onResponse is left
		// empty.
		super(703, rq, listener);
		needsResponse = false;
	}

	@Override
	public void onResponse(VcMessage req, int requestId, MsgBody msgBody) {
	}
}
