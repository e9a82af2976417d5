package unnamed;

import android.view.View;

/** When the chat list changes size (keyboard, rotation), the input is fitted to the room left. */
public class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final ChatFragment owner;

    public LayoutChangeHandler(ChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom - top != oldBottom - oldTop) {
            ChatFragment.adjustInputHeight(owner);
        }
    }
}
