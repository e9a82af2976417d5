/*
 * Callback that receives a message together with an integer value and its body.
 */
package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;

public interface MessageListener {
	public abstract void onMessage(VcMessage msg, int sequence, MsgBody body);
}
