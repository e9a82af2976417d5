/*
 * Main-thread task that logs the event and then calls onEnd on each listener of the channel.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class NotifyScreenSharePaused implements Runnable {
    public final ScreenShareChannel channel;

    public NotifyScreenSharePaused(ScreenShareChannel paramScreenShareChannel) {
        this.channel = paramScreenShareChannel;
    }

    public void run() {
        AppLog.info("[PaasChannel][ScreenShareService]onScreenSharePaused()");
        CopyOnWriteArrayList<WhiteboardView> listeners = channel.listeners;
        // A null list ends the task right after logging.
        if (listeners == null) {
            return;
        }
        for (WhiteboardView listener : listeners) {
            // onEnd takes no arguments; nothing from the triggering call is passed on.
            listener.onEnd();
        }
    }
}
