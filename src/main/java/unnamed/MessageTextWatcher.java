package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** The chat's input: send is possible only with text, and the input grows with it up to the room left. */
public class MessageTextWatcher implements TextWatcher {
    public final ChatFragment owner;

    public MessageTextWatcher(ChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.sendBT.setEnabled(s.toString().trim().length() > 0);
        ChatFragment.adjustInputHeight(owner);
    }
}
