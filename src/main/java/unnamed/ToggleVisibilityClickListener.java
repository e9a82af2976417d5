/*
 * Toggles the chat fragment's whisper layout on click and refreshes the target background after
 * either change.
 */
package unnamed;

import android.view.View;

public class ToggleVisibilityClickListener implements View.OnClickListener {

    public final ChatFragment owner;

    @Override
    public void onClick(View v) {
        if (owner.whisperLayout.isShown()) {
            owner.whisperLayout.setVisibility(View.GONE);
        } else {
            owner.whisperLayout.setVisibility(View.VISIBLE);
            // The list height is updated only when the layout becomes visible.
            owner.updateWhisperListHeight();
        }
        owner.updateTargetBackground();
    }

    public ToggleVisibilityClickListener(ChatFragment owner) {
        this.owner = owner;
    }
}
