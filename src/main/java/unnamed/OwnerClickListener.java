package unnamed;

import android.content.DialogInterface;

/**
 * Applies the chosen network option, then rebuilds the settings page and refreshes its list.
 */
public class OwnerClickListener implements DialogInterface.OnClickListener {
    public final SettingsContext owner;
    public OwnerClickListener(final SettingsContext owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingsContext viewHost = this.owner;
        SettingsPageBuilder pageBuilder = viewHost.pageBuilder;
        int networkOption = viewHost.networkOption;
        // Only option 1 enables the setting; every other value disables it.
        AppSettings.getInstance().setNetworkOptionEnabled(networkOption == 1);
        pageBuilder.reload();
        pageBuilder.host.adapter.notifyDataSetChanged();
    }
}
