package unnamed;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * The annotation state of this device during a screen share: whether a viewer is drawing on the
 * shared screen (isDrawing) or the sharer has turned drawing on for their own screen
 * (drawingEnabled), the pen settings, and the listeners told about drawing changes.
 */
public class AnnotationManager {

    private static final AnnotationManager INSTANCE = new AnnotationManager();

    /** A viewer is drawing on someone else's shared screen. */
    public boolean isDrawing = false;
    /** The sharer has turned drawing on for their own screen. */
    public boolean drawingEnabled = false;

    public int drawType = 1;
    public int penColor = Color.RED;
    public int penSize = 3;
    public int shapeOption = 0;

    public ArrayList<DrawEventListener> listeners;

    /** Hands each call on to every registered listener. */
    public final DrawEventListener listener = new DrawEventListener() {
        @Override
        public void onDrawCountChanged(int before, int after) {
            for (DrawEventListener l : snapshot()) {
                l.onDrawCountChanged(before, after);
            }
        }

        @Override
        public void onDrawRequestFailed() {
            for (DrawEventListener l : snapshot()) {
                l.onDrawRequestFailed();
            }
        }

        @Override
        public void onParticipantEnterDraw() {
            for (DrawEventListener l : snapshot()) {
                l.onParticipantEnterDraw();
            }
        }

        @Override
        public void onParticipantExitDraw() {
            for (DrawEventListener l : snapshot()) {
                l.onParticipantExitDraw();
            }
        }

        @Override
        public void onPresenterEnterDraw() {
            for (DrawEventListener l : snapshot()) {
                l.onPresenterEnterDraw();
            }
        }

        @Override
        public void onPresenterExitDraw() {
            for (DrawEventListener l : snapshot()) {
                l.onPresenterExitDraw();
            }
        }

        @Override
        public void onDrawLengthExceed() {
            for (DrawEventListener l : snapshot()) {
                l.onDrawLengthExceed();
            }
        }
    };

    public static AnnotationManager getInstance() {
        return INSTANCE;
    }

    /** Adding the same listener twice is ignored. */
    public void addListener(DrawEventListener drawListener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        } else if (listeners.contains(drawListener)) {
            return;
        }
        listeners.add(drawListener);
    }

    /** Ends drawing in whichever role it runs, and tells the listeners. */
    public void stopDrawing() {
        if (drawingEnabled) {
            drawingEnabled = false;
            listener.onPresenterExitDraw();
        }
        if (isDrawing) {
            isDrawing = false;
            listener.onParticipantExitDraw();
        }
    }

    private ArrayList<DrawEventListener> snapshot() {
        return listeners == null ? new ArrayList<>() : new ArrayList<>(listeners);
    }
}
