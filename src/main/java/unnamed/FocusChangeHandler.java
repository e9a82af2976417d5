package unnamed;

import android.view.View;

/** Typing a message opens the chat full screen, as a tap on the input does. */
public class FocusChangeHandler implements View.OnFocusChangeListener {
    public final ChatFragment owner;

    public FocusChangeHandler(ChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            PinState.Holder.instance.setUiType(UiType.UI_TYPE_CHAT_FULL);
        }
    }
}
