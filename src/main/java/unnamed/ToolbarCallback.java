package unnamed;

/**
 * The meeting toolbar as its audio popups call it back: the audio path menu (AudioPathListener)
 * and the mic menu (MicMenuAdapter), whose row index arrives as the action type.
 */
public interface ToolbarCallback extends AudioPathListener {
    void onAudioButtonAction(int type);
}
