/*
 * Main-thread task that logs the event and calls hide on each listener of the channel.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class NotifyScreenShareUnstalled implements Runnable {
    public final ScreenShareChannel channel;

    public NotifyScreenShareUnstalled(ScreenShareChannel paramScreenShareChannel) {
        this.channel = paramScreenShareChannel;
    }

    public void run() {
        AppLog.info("[PaasChannel][ScreenShareService]onScreenShareUnstalled()");
        CopyOnWriteArrayList<WhiteboardView> listeners = channel.listeners;
        // A null list ends the task after logging.
        if (listeners == null) {
            return;
        }
        for (WhiteboardView listener : listeners) {
            // hide takes no arguments; every view receives the same call.
            listener.hide();
        }
    }
}
