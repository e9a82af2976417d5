package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.lansabex.sdsmeeting.R;

/**
 * The change-name toolbar's OK item sends the new name; the screen closes when the meeting
 * confirms it (event 110).
 */
public class ChangeNameMenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final ChangeNameFragment fragment;

    public ChangeNameMenuItemClickListener(ChangeNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != R.id.menu_conf_ok) {
            return false;
        }
        fragment.setSoftInputVisible(false);
        ChangeNameFragment.submitName(fragment);
        return true;
    }
}
