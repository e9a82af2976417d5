package unnamed;

import android.view.View;

/** The chat's send button. */
public class SendClickListener implements View.OnClickListener {
    public final ChatFragment owner;

    public SendClickListener(ChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ChatFragment.sendChat(owner);
    }
}
