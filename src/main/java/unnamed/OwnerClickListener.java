/*
 * When the dialog is confirmed, saves whether the fragment's chosen network option equals 1 as the
 * always-network preference.
 */
package unnamed;

import android.content.DialogInterface;

public class OwnerClickListener implements DialogInterface.OnClickListener {
    public final NetworkSettingFragment owner;
    public OwnerClickListener(final NetworkSettingFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        NetworkSettingFragment viewHost = this.owner;
        SettingsPageBuilder pageBuilder = viewHost.pageBuilder;
        int networkOption = viewHost.networkOption;
        AppPreferences.getInstance().setNetworkAlways(networkOption == 1);
        // The page items are rebuilt before the adapter is notified, so the list shows the newly
        // saved value.
        pageBuilder.populate();
        pageBuilder.context.adapter.notifyDataSetChanged();
    }
}
