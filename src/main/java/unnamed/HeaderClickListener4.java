/*
 * On click, calls replaceWithMainFragment on the adapter's host cast to AppInfoFragment; a null
 * host does nothing, and any exception, such as a failed cast, is only logged.
 */
package unnamed;

import android.view.View;

public class HeaderClickListener4 implements View.OnClickListener
{
    public final DebugInfoAdapter adapter;

    @Override
    public void onClick(View v) {
        try {
            if (adapter.host == null) {
                return;
            }
            ((AppInfoFragment) adapter.host).replaceWithMainFragment();
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }
    }

    public HeaderClickListener4(DebugInfoAdapter host) {
        this.adapter = host;
    }
}
