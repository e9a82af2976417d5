/*
 * Handles toolbar menu clicks for an InviteVcFragment. Every click first hides the SIP keyboard,
 * and only the menu_conf_ok item calls addCodecs.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.lansabex.sdsmeeting.R;

public class ToolbarMenuClickListener implements Toolbar.OnMenuItemClickListener {
    public final InviteVcFragment activity;

    public ToolbarMenuClickListener(InviteVcFragment inviteVcFragment) {
        activity = inviteVcFragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        activity.showSipKeyboard(false);
        if (menuItem.getItemId() == R.id.menu_conf_ok) {
            InviteVcFragment.addCodecs(activity);
        }
        // Returning false reports the click as not consumed.
        return false;
    }
}
