/*
 * Main-thread task that logs the event and then calls toggleMode on each listener of the channel.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class NotifyParticipantScreenSharePause implements Runnable {
    public final ScreenShareChannel channel;

    public NotifyParticipantScreenSharePause(ScreenShareChannel paramScreenShareChannel) {
        this.channel = paramScreenShareChannel;
    }

    public void run() {
        AppLog.info("[PaasChannel][ScreenShareService]onParticipantScreenSharePause()");
        CopyOnWriteArrayList<WhiteboardView> listeners = channel.listeners;
        // A null list ends the task after logging.
        if (listeners == null) {
            return;
        }
        for (WhiteboardView listener : listeners) {
            // toggleMode receives no argument, so each view decides the new mode on its own.
            listener.toggleMode();
        }
    }
}
