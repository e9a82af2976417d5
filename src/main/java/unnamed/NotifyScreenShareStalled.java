/*
 * Main-thread task that logs the event and then calls undo on each listener of the channel.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class NotifyScreenShareStalled implements Runnable {
    public final ScreenShareChannel channel;

    public NotifyScreenShareStalled(ScreenShareChannel paramScreenShareChannel) {
        this.channel = paramScreenShareChannel;
    }

    public void run() {
        AppLog.info("[PaasChannel][ScreenShareService]onScreenShareStalled()");
        CopyOnWriteArrayList<WhiteboardView> listeners = channel.listeners;
        // A null list means the task only logs.
        if (listeners == null) {
            return;
        }
        for (WhiteboardView listener : listeners) {
            // undo takes no arguments, so each view acts on its own state.
            listener.undo();
        }
    }
}
