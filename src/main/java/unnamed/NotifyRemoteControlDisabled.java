/*
 * Logs the event and then calls pause on every listener of the channel, on the main thread.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class NotifyRemoteControlDisabled implements Runnable {
    public final ScreenShareChannel channel;

    public NotifyRemoteControlDisabled(ScreenShareChannel paramScreenShareChannel) {
        this.channel = paramScreenShareChannel;
    }

    public void run() {
        AppLog.info("[PaasChannel][ScreenShareService]onParticipantRemoteControlDisabled()");
        CopyOnWriteArrayList<WhiteboardView> listeners = channel.listeners;
        // A null list means the task only logs.
        if (listeners == null) {
            return;
        }
        for (WhiteboardView listener : listeners) {
            // Iterates a snapshot, so the list may change during the loop without error.
            listener.pause();
        }
    }
}
