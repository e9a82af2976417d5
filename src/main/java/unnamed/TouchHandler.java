package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** A touch on the chat list closes the keyboard and the whisper list; the list still scrolls. */
public class TouchHandler implements View.OnTouchListener {
    public final ChatFragment owner;

    public TouchHandler(ChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ChatFragment.hideKeyboardOf(owner);
            owner.resetWhisperTarget();
        }
        return false;
    }
}
