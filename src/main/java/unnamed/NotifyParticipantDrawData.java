/*
 * Holds a stroke list and, on the main thread, hands that list to setStrokes on each listener of
 * the channel after logging.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NotifyParticipantDrawData implements Runnable {
    /**
     * Raw List kept by reference; every listener receives this same instance. The log line does
     * not include its contents.
     */
    public final List strokes;
    public final ScreenShareChannel channel;

    public NotifyParticipantDrawData(ScreenShareChannel paramScreenShareChannel, List paramList) {
        this.channel = paramScreenShareChannel;
        this.strokes = paramList;
    }

    public void run() {
        AppLog.info("[PaasChannel][ScreenShareService]onParticipantDrawData()");
        CopyOnWriteArrayList<WhiteboardView> listeners = channel.listeners;
        if (listeners == null) {
            return;
        }
        for (WhiteboardView listener : listeners) {
            listener.setStrokes(strokes);
        }
    }
}
