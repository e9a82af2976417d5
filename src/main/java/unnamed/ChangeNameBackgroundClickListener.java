package unnamed;

import android.view.View;

/**
 * A tap outside the name field hides the keyboard.
 */
public class ChangeNameBackgroundClickListener implements View.OnClickListener {
    public final ChangeNameFragment fragment;

    public ChangeNameBackgroundClickListener(ChangeNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setSoftInputVisible(false);
    }
}
