/*
 * Relays whiteboard and screen share callbacks to the main thread. The channel implements
 * WhiteboardView itself, and each method posts a task that calls the same method on every view in
 * listeners. Whatever thread calls a method, the tasks run on the main looper in the order they
 * were posted. Actor id arguments are passed on in raw form, and the posted tasks decrypt them
 * before any listener sees them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ScreenShareChannel implements WhiteboardView {
    /**
     * Bound to the main looper, so every listener callback runs on the UI thread even when the
     * channel method is called from another thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Not assigned in this class; until something sets it, posted tasks log and return without
     * notifying any view. CopyOnWriteArrayList iteration uses a snapshot, so views can be added or
     * removed while a dispatch is in progress.
     */
    public CopyOnWriteArrayList<WhiteboardView> listeners;


    @Override
    public void addItem(String actorId) {
        handler.post(new NotifyRemoteControlEnabled(this, actorId));
    }

    @Override
    public void clearStrokes() {
        handler.post(new NotifyChangeScreenShareRequestSent(this));
    }

    @Override
    public void close() {
        // Unlike the other methods, close uses an inline task. It logs the start-failed event and
        // calls close on each listener.
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppLog.info("[PaasChannel][ScreenShareService]onScreenShareStartFailed()");
                // Reads the outer field once, so the null check and the loop use the same list.
                CopyOnWriteArrayList<WhiteboardView> current = listeners;
                if(current == null) {
                    return;
                }

                for(WhiteboardView l : current) {
                    l.close();
                }
            }
        });
    }

    @Override
    public void hide() {
        handler.post(new NotifyScreenShareUnstalled(this));
    }

    @Override
    public void onEnd() {
        handler.post(new NotifyScreenSharePaused(this));
    }

    @Override
    public void onStart() {
        handler.post(new NotifyARShareStopped(this));
    }

    @Override
    public void pause() {
        handler.post(new NotifyRemoteControlDisabled(this));
    }

    @Override
    public void redo() {
        handler.post(new NotifyARShareStartFailed(this));
    }

    @Override
    public void refresh() {
        handler.post(new NotifyMouseCursorInfo(this));
    }

    @Override
    public void selectItem(String actorId) {
        handler.post(new NotifyScreenShareStarted(this, actorId));
    }

    @Override
    public void setEnabledState(String actorId, boolean flag) {
        handler.post(new NotifyScreenSharePathChanged(this, actorId, flag));
    }

    @Override
    public void setMuted(String actorId, boolean flag) {
        handler.post(new NotifyRemoteControlPaused(this, actorId, flag));
    }

    @Override
    public void setPage(int value) {
        handler.post(new NotifyARShareDisabled(this, value));
    }

    @Override
    public void setRole(String actorId) {
        handler.post(new NotifyChangeScreenShareRequested(this, actorId));
    }

    @Override
    public void setSize(int width, int height) {
        handler.post(new NotifyResolutionChanged(this, width, height));
    }

    @Override
    public void setStatus(String actorId) {
        handler.post(new NotifyARShareStarted(this, actorId));
    }

    @Override
    public void setStrokes(List<StrokeData> strokes) {
        handler.post(new NotifyParticipantDrawData(this, strokes));
    }

    @Override
    public void setTitle(String actorId) {
        handler.post(new NotifyParticipantScreenShareEnabled(this, actorId));
    }

    @Override
    public void show2() {
        handler.post(new NotifyScreenShareStopped(this));
    }

    @Override
    public void removeItem(String actorId) {
        handler.post(new NotifyAudioShareEnabled(this, actorId));
    }

    @Override
    public void removeParticipant(String actorId) {
        handler.post(new NotifyAudioShareDisabled(this, actorId));
    }

    @Override
    public void reset() {
        handler.post(new NotifyScreenShareResumed(this));
    }

    @Override
    public void resume() {
        handler.post(new NotifyParticipantScreenShareResume(this));
    }

    @Override
    public void showWarning(String actorId) {
        handler.post(new NotifyParticipantARShareEnabled(this, actorId));
    }

    @Override
    public void toggleMode() {
        handler.post(new NotifyParticipantScreenSharePause(this));
    }

    @Override
    public void undo() {
        handler.post(new NotifyScreenShareStalled(this));
    }

    /**
     * The task constructor takes the actor id before the index, so the arguments are swapped here;
     * listeners still receive updateNameAt(index, id).
     */
    @Override
    public void updateNameAt(int index, String actorId) {
        handler.post(new NotifyParticipantScreenShareDisabled(this, actorId, index));
    }

}
