package unnamed;

import com.synono.doc.vcmsg.model.ServerLog;

/**
 * Sends one server-log record (device status, network status) as message 901.
 */
public class ServerLogMessage extends ForwardingMsgHandler {

    public ServerLogMessage(ServerLog serverLog, MessageListener listener) {
        super(901, serverLog, listener);
    }
}
