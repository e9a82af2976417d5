package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;

/**
 * The type Throttled message.
 */
public class ThrottledMessage extends VcMessage {

	/**
	 * Instantiates a new Throttled message.
	 *
	 * @param messageListener the message listener
	 */
	public ThrottledMessage(MessageListener messageListener) {
		// Fixed message code 750 with no body; marked as not needing a response, so onResponse
		// does nothing.
		super(750, null, messageListener);
		this.needsResponse = false;
	}

	@Override
	public void onResponse(VcMessage previousMessage, int responseCode, MsgBody body) {
		// Not implemented.
	}
}
