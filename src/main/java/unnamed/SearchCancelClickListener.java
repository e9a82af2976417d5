package unnamed;

import android.view.View;

/**
 * Cancel in the room search clears the text, hides the keyboard and leaves search mode.
 */
public class SearchCancelClickListener implements View.OnClickListener {
    public final InviteVcFragment fragment;

    public SearchCancelClickListener(InviteVcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.searchEditText != null) {
            fragment.searchEditText.setText("");
            fragment.searchEditText.clearFocus();
        }
        fragment.showSipKeyboard(false);
        fragment.setSearchMode(false);
    }
}
