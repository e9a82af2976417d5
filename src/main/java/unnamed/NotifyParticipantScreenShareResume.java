/*
 * Logs the event and calls resume on each listener of the channel. The channel's resume posts it
 * to the main looper.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class NotifyParticipantScreenShareResume implements Runnable {
    public final ScreenShareChannel channel;

    public NotifyParticipantScreenShareResume(ScreenShareChannel paramScreenShareChannel) {
        this.channel = paramScreenShareChannel;
    }

    public void run() {
        AppLog.info("[PaasChannel][ScreenShareService]onParticipantScreenShareResume()");
        CopyOnWriteArrayList<WhiteboardView> listeners = channel.listeners;
        // Nothing is notified when no listener list has been set.
        if (listeners == null) {
            return;
        }
        for (WhiteboardView listener : listeners) {
            listener.resume();
        }
    }
}
