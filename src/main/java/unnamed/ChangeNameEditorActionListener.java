package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.lansabex.sdsmeeting.R;

/**
 * The keyboard's done action sends the name as OK does, but only while OK is enabled.
 */
public class ChangeNameEditorActionListener implements TextView.OnEditorActionListener {
    public final ChangeNameFragment fragment;

    public ChangeNameEditorActionListener(ChangeNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (fragment.toolbar == null || !fragment.toolbar.getMenu().findItem(R.id.menu_conf_ok).isEnabled()) {
            return false;
        }
        fragment.setSoftInputVisible(false);
        ChangeNameFragment.submitName(fragment);
        return true;
    }
}
