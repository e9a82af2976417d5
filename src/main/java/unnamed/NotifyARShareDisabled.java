/*
 * Runnable that logs a page number and, on the main thread, passes it to setPage on each listener
 * of the channel. It does nothing beyond logging when the channel's listener list is null.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class NotifyARShareDisabled implements Runnable {
    public final int page;
    public final ScreenShareChannel channel;

    public NotifyARShareDisabled(ScreenShareChannel paramScreenShareChannel, int paramInt) {
        this.channel = paramScreenShareChannel;
        this.page = paramInt;
    }

    public void run() {
        AppLog.info("[PaasChannel][ScreenShareService]onParticipantARShareDisabled() - " + this.page);
        CopyOnWriteArrayList<WhiteboardView> listeners = channel.listeners;
        if (listeners == null) {
            return;
        }
        for (WhiteboardView listener : listeners) {
            // Every listener gets the same int that the channel's setPage received.
            listener.setPage(page);
        }
    }
}
