package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class FeedbackPushRunnable implements Runnable {
    public final PaasChannel.MessageHandler owner;
    public final TextFields feedback;

    public FeedbackPushRunnable(PaasChannel.MessageHandler handler, TextFields textFields) {
        owner = handler;
        feedback = textFields;
    }

    @Override
    public void run() {
        // Throwing null raises a NullPointerException when the outer channel is gone.
        if (owner.outer == null) {
            throw null;
        }
        AppLog.debug("[PaasChannel]onPushFeedbackMessage()");
        // The copy-on-write list lets listeners be added or removed while this loop runs.
        CopyOnWriteArrayList<ScreenShareListener> listeners = owner.outer.listeners;
        if (listeners == null) {
            return;
        }
        for (ScreenShareListener listener : listeners) {
            listener.onParticipantUpdated(feedback);
        }
    }
}
