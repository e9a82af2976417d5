/*
 * Logs the event and then calls onStart on each listener of the channel; the channel's onStart
 * posts this task, so views receive the call on the main thread.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class NotifyARShareStopped implements Runnable {
    public final ScreenShareChannel channel;

    public NotifyARShareStopped(ScreenShareChannel paramScreenShareChannel) {
        this.channel = paramScreenShareChannel;
    }

    public void run() {
        AppLog.info("[PaasChannel][ScreenShareService]onARShareStopped()");
        CopyOnWriteArrayList<WhiteboardView> listeners = channel.listeners;
        if (listeners == null) {
            return;
        }
        for (WhiteboardView listener : listeners) {
            // onStart takes no arguments, so nothing from the triggering call is forwarded.
            listener.onStart();
        }
    }
}
