/*
 * Wraps a file transfer request as a forwarding message handler with message code 331.
 */
package unnamed;

import com.synono.doc.vcmsg.model.ReqFileTransfer;

public class FileTransferMessage extends ForwardingMsgHandler {

    public FileTransferMessage(ReqFileTransfer msg, MessageListener serviceWrapper) {
        super(331, msg, serviceWrapper);
    }
}
