/*
 * Logs the event and calls reset on each listener of the channel. The channel's reset posts it to
 * the main looper.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class NotifyScreenShareResumed implements Runnable {
    public final ScreenShareChannel channel;

    public NotifyScreenShareResumed(ScreenShareChannel paramScreenShareChannel) {
        this.channel = paramScreenShareChannel;
    }

    public void run() {
        AppLog.info("[PaasChannel][ScreenShareService]onScreenShareResumed()");
        CopyOnWriteArrayList<WhiteboardView> listeners = channel.listeners;
        // Nothing is notified when no listener list has been set.
        if (listeners == null) {
            return;
        }
        for (WhiteboardView listener : listeners) {
            listener.reset();
        }
    }
}
