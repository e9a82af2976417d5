/*
 * Logs a debug line, then passes the given text fields to each listener registered on the channel.
 * The copy-on-write list is iterated as a snapshot, so listeners added or removed during delivery
 * do not disturb the loop. A null list delivers nothing.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class FeedbackPushRunnable implements Runnable {
    public final PaasChannel owner;
    public final TextFields feedback;

    public FeedbackPushRunnable(PaasChannel handler, TextFields textFields) {
        owner = handler;
        feedback = textFields;
    }

    @Override
    public void run() {
        if (owner == null) {
            throw null;
        }
        AppLog.debug("[PaasChannel]onPushFeedbackMessage()");
        CopyOnWriteArrayList<ScreenShareListener> listeners = owner.conferenceListeners;
        if (listeners == null) {
            return;
        }
        for (ScreenShareListener listener : listeners) {
            listener.onParticipantUpdated(feedback);
        }
    }
}
