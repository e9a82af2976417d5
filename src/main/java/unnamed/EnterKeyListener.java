/*
 * Lets a ChatFragment's view send on Enter: a matching key-down calls ChatFragment.sendChat and
 * consumes the event.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public class EnterKeyListener implements View.OnKeyListener {
    public final ChatFragment owner;

    public EnterKeyListener(ChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Desktop mode: Enter without Shift triggers sendChat
        if ((keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                && event.getAction() == KeyEvent.ACTION_DOWN
                && AppContext2.isDesktopMode
                && !event.isShiftPressed()) {
            ChatFragment.sendChat(owner);
            return true;
        }
        // Returning false leaves every other key, every key-up and Shift+Enter to the view's
        // normal handling.
        return false;
    }
}
