package unnamed;

import android.view.View;

/** The header of a VMR meeting's chat: shows the earlier messages the meeting's chat holds. */
public class VmrMoreClickListener implements View.OnClickListener {
    public final ChatFragment owner;

    public VmrMoreClickListener(ChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.refreshChatList(true);
    }
}
