/*
 * Logs the event and calls refresh on each listener of the channel. It runs on the main thread
 * through the channel's refresh.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class NotifyMouseCursorInfo implements Runnable {
    public final ScreenShareChannel channel;

    public NotifyMouseCursorInfo(ScreenShareChannel paramScreenShareChannel) {
        this.channel = paramScreenShareChannel;
    }

    public void run() {
        AppLog.info("[PaasChannel][ScreenShareService]onMouseCursorInfo()");
        CopyOnWriteArrayList<WhiteboardView> listeners = channel.listeners;
        if (listeners == null) {
            return;
        }
        for (WhiteboardView listener : listeners) {
            // No cursor data is carried; listeners are only told to refresh.
            listener.refresh();
        }
    }
}
