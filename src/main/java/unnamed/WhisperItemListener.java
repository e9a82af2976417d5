package unnamed;

/** "All" chosen in the whisper list: the chat goes to everyone again. */
public class WhisperItemListener implements WhisperAdapter.OnAllSelectListener {
    public final ChatFragment owner;

    public WhisperItemListener(ChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAllSelected() {
        ChatFragment.setChatAllModeOf(owner);
        owner.updateTargetBackground();
    }
}
