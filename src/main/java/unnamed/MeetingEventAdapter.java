/*
 * Gives an empty body to each WhiteboardView method shown, so a subclass overrides only the
 * callbacks it needs. Any call it leaves alone returns at once and changes no state. The class is
 * abstract, so it is only used through a subclass.
 */
package unnamed;

public abstract class MeetingEventAdapter implements WhiteboardView {
    /**
     * The start and end callbacks do nothing here; a subclass that tracks a session must override
     * both.
     */
    @Override // unnamed.WhiteboardView
    public void onStart() {
    }

    @Override // unnamed.WhiteboardView
    public void onEnd() {
    }

    /**
     * Adding and removing items ignore the given string.
     */
    @Override // unnamed.WhiteboardView
    public void addItem(String item) {
    }

    @Override // unnamed.WhiteboardView
    public void clearStrokes() {
    }

    @Override // unnamed.WhiteboardView
    public void close() {
    }

    @Override // unnamed.WhiteboardView
    public void hide() {
    }

    @Override // unnamed.WhiteboardView
    public void pause() {
    }

    @Override // unnamed.WhiteboardView
    public void redo() {
    }

    @Override // unnamed.WhiteboardView
    public void refresh() {
    }

    @Override // unnamed.WhiteboardView
    public void removeItem(String item) {
    }

    @Override // unnamed.WhiteboardView
    public void reset() {
    }

    @Override // unnamed.WhiteboardView
    public void resume() {
    }

    /**
     * Page, role, size and title updates are all dropped unless a subclass overrides them.
     */
    @Override // unnamed.WhiteboardView
    public void setPage(int page) {
    }

    @Override // unnamed.WhiteboardView
    public void setRole(String role) {
    }

    @Override // unnamed.WhiteboardView
    public void setSize(int width, int height) {
    }

    @Override // unnamed.WhiteboardView
    public void setTitle(String title) {
    }

    @Override // unnamed.WhiteboardView
    public void show2() {
    }

    @Override // unnamed.WhiteboardView
    public void toggleMode() {
    }

    @Override // unnamed.WhiteboardView
    public void undo() {
    }

    /**
     * Muted and enabled updates ignore both the id and the flag.
     */
    @Override // unnamed.WhiteboardView
    public void setMuted(String id, boolean muted) {
    }

    @Override // unnamed.WhiteboardView
    public void setEnabledState(String id, boolean enabled) {
    }

    @Override // unnamed.WhiteboardView
    public void showWarning(String message) {
    }

    /**
     * Participant removal and renaming ignore their arguments.
     */
    @Override // unnamed.WhiteboardView
    public void removeParticipant(String participantId) {
    }

    @Override // unnamed.WhiteboardView
    public void updateNameAt(int index, String name) {
    }
}
