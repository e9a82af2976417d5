/*
 * Carries a width and height from the channel's setSize and, on the main thread, passes them to
 * setSize on each listener after logging.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class NotifyResolutionChanged implements Runnable {
    public final ScreenShareChannel channel;
    /**
     * Stored in the order received, width first then height; the log line records neither value.
     */
    public final int width;
    public final int height;

    public NotifyResolutionChanged(ScreenShareChannel paramScreenShareChannel, int paramInt1, int paramInt2) {
        this.channel = paramScreenShareChannel;
        this.width = paramInt1;
        this.height = paramInt2;
    }

    public void run() {
        AppLog.info("[PaasChannel][ScreenShareService]onScreenShareResolutionChanged()");
        CopyOnWriteArrayList<WhiteboardView> listeners = channel.listeners;
        if (listeners == null) {
            return;
        }
        for (WhiteboardView listener : listeners) {
            // Values are not checked, so zero or negative sizes reach listeners unchanged.
            listener.setSize(width, height);
        }
    }
}
