package unnamed;

/**
 * How many lines of the meeting's chat have not been seen: those added since the chat was last on
 * screen full size (UI_TYPE_CHAT_FULL). getInstance brings the count up to date.
 */
public class UnreadCounter {
    private static final UnreadCounter INSTANCE = new UnreadCounter();

    public int count;
    /** The chat's size when it was last seen. */
    public int seenCount;

    public static UnreadCounter getInstance() {
        INSTANCE.update();
        return INSTANCE;
    }

    public void update() {
        int total = ChatController.getInstance().chatMessages.size();
        // A chat that got shorter (a new meeting) starts over.
        if (PinState.Holder.instance.currUiType == UiType.UI_TYPE_CHAT_FULL || seenCount > total) {
            seenCount = total;
        }
        count = total - seenCount;
    }
}
