package unnamed;

import android.view.View;

/**
 * The search icon searches the rooms for the typed text, as the keyboard's search action does.
 */
public class SearchIconClickListener implements View.OnClickListener {
    public final InviteVcFragment fragment;

    public SearchIconClickListener(InviteVcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showSipKeyboard(false);
        fragment.searchVc();
    }
}
