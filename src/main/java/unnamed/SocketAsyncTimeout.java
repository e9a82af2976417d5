/*
 * Ties an AsyncTimeout to a socket: when the timeout fires the socket is closed, and timeouts are
 * reported as SocketTimeoutException.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketAsyncTimeout extends AsyncTimeout {
    public final Socket socket;

    @Override
    public void timedOut() {
        try {
            // Closing the socket makes blocked reads and writes on it fail, which ends the
            // timed-out operation.
            this.socket.close();
        } catch (Exception exception) {
            TimeoutUtil.logger.log(Level.WARNING, ViewHelpers.newBuilderOne("Failed to close timed out socket ").append(
                    this.socket).toString(), (Throwable)exception);
        } catch (AssertionError assertionError) {
            // Only an AssertionError that TimeoutUtil recognises is logged; any other is rethrown.
            if (TimeoutUtil.isAndroidGetsocknameError(assertionError)) {
                TimeoutUtil.logger.log(Level.WARNING, ViewHelpers.newBuilderOne("Failed to close timed out socket ").append(
                        this.socket).toString(), (Throwable)assertionError);
            } else {
                throw assertionError;
            }
        }
    }

    public SocketAsyncTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    public IOException newTimeoutException(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // The cause is chained only when one is given, and the message is "timeout" either way.
        if (cause != null)
            socketTimeoutException.initCause(cause);
        return socketTimeoutException;
    }
}
