package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

/**
 * The chat's filter menu: item i is label i of the chat screen (0 everything, 1 the meeting's
 * chat, 2 the whispers), and choosing one shows that part of the chat.
 */
public class PopupMenuHandler implements PopupMenu.OnMenuItemClickListener {
    public final ChatFragment owner;

    public PopupMenuHandler(ChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        owner.currMode = item.getItemId();
        owner.chatList.clear();
        if (owner.currMode == 1) {
            owner.chatList.addAll(owner.chatAllList);
        } else if (owner.currMode == 2) {
            owner.chatList.addAll(owner.chatWhisperList);
        } else {
            owner.chatList.addAll(owner.fullChatList);
        }
        owner.chatAdapter.notifyDataSetChanged();
        owner.chatListView.setSelection(owner.chatAdapter.getCount() - 1);
        return true;
    }
}
