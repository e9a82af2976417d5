/*
 * A registration request created with code 106. The request and listener are passed unchanged to
 * ForwardingMsgHandler.
 */
package unnamed;

import com.synono.doc.vcmsg.model.RegisterReq;

public class RegisterMessage extends ForwardingMsgHandler {

    public RegisterMessage(RegisterReq req, MessageListener listener) {
        super(106, req, listener);
    }
}
