/*
 * Main-thread task that logs the event and then calls redo on every listener of the channel.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class NotifyARShareStartFailed implements Runnable {
    public final ScreenShareChannel channel;

    public NotifyARShareStartFailed(ScreenShareChannel paramScreenShareChannel) {
        this.channel = paramScreenShareChannel;
    }

    public void run() {
        AppLog.info("[PaasChannel][ScreenShareService]onARShareStartFailed()");
        CopyOnWriteArrayList<WhiteboardView> listeners = channel.listeners;
        // A null list means nothing has been registered, so the task only logs.
        if (listeners == null) {
            return;
        }
        // Iterates a snapshot of the list, so views added or removed meanwhile do not disturb this
        // pass.
        for (WhiteboardView listener : listeners) {
            listener.redo();
        }
    }
}
