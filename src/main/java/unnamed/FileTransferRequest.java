/*
 * Wraps a ReqFileTransfer body and listener in a ForwardingMsgHandler built with code 302.
 */
package unnamed;

import com.synono.doc.vcmsg.model.ReqFileTransfer;

public class FileTransferRequest extends ForwardingMsgHandler {
  public FileTransferRequest(ReqFileTransfer body, MessageListener listener) {
    super(302, body, listener);
  }
}
