/*
 * Runs the listener's onStream for one stream as a named call; serializationName and params are
 * only passed to the AbstractCall superclass.
 */
package unnamed;

import java.io.IOException;

public class ListenerNotifyTask extends AbstractCall {
    public final ServiceProxy.ProxyHandler connectionHolder;
    public final Http2Stream stream;

    public ListenerNotifyTask(ServiceProxy.ProxyHandler connectionHolder, String serializationName, Object[] params, Http2Stream stream) {
        super(serializationName, params);
        this.connectionHolder = connectionHolder;
        this.stream = stream;
    }

    @Override
    public void execute() {
        try {

            connectionHolder.serviceProxy.listener.onStream(stream);
        } catch (IOException e) {
            // An IOException from the listener is logged with the connection name and the stream
            // is then closed with PROTOCOL_ERROR; if that close also fails, the failure is
            // swallowed.
            Platform.PLATFORM.log(
                    4,
                    "Http2Connection.Listener failure for " + connectionHolder.serviceProxy.connectionName,
                    e);
            try {
                stream.close(ErrorCode.PROTOCOL_ERROR);
            } catch (IOException ignored) {
            }
        }
    }
}
