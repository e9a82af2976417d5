/*
 * Main-thread task that logs the event and calls clearStrokes on each listener of the channel.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class NotifyChangeScreenShareRequestSent implements Runnable {
    public final ScreenShareChannel channel;

    public NotifyChangeScreenShareRequestSent(ScreenShareChannel paramScreenShareChannel) {
        this.channel = paramScreenShareChannel;
    }

    public void run() {
        AppLog.info("[PaasChannel][ScreenShareService]onChangeScreenShareRequestSended()");
        // Reads the field into a local once, so the null check and the loop see the same list.
        CopyOnWriteArrayList<WhiteboardView> listeners = channel.listeners;
        if (listeners == null) {
            return;
        }
        for (WhiteboardView listener : listeners) {
            listener.clearStrokes();
        }
    }
}
