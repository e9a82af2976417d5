package unnamed;

import android.view.View;

/**
 * The change-name toolbar's back arrow: hides the keyboard and leaves the screen unchanged.
 */
public class ChangeNameNavigationClickListener implements View.OnClickListener {
    public final ChangeNameFragment fragment;

    public ChangeNameNavigationClickListener(ChangeNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setSoftInputVisible(false);
        fragment.goBack();
    }
}
