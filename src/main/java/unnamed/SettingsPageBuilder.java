/*
 * Fills the network settings menu with two entries and sets each one's summary from the stored
 * preferences. The update methods read items by position, so populate must run first. Its order
 * must also be kept: network usage at index 0, Wi-Fi at index 1.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.MenuInfo;
import com.lansabex.sdsmeeting.R;

public class SettingsPageBuilder {
    
    public final NetworkSettingFragment context;
    public final MenuAdapter screen;

    public SettingsPageBuilder(NetworkSettingFragment context, MenuAdapter screen) {
        super();
        this.context = context;
        this.screen = screen;
    }

    public void populate() {
        screen.items.clear();
        MenuInfo networkSetting = new MenuInfo(1, R.string.st_network_usage_settings);
        screen.items.add(networkSetting);
        MenuInfo wifiSetting =
                new MenuInfo(1, R.string.st_wi_fi_connection_settings);
        screen.items.add(wifiSetting);
        updateNetworkSummary();
        updateWifiSummary();
    }

    public final void updateNetworkSummary(){
        String[] entries = context.getResources().getStringArray(R.array.entries_network_setting);
        MenuInfo menuInfo = screen.getItem(0);
        // The summary uses the array's second entry when the network-always preference is set,
        // otherwise the first, so the array needs at least two entries.
        menuInfo.setSummary(AppPreferences.getInstance().isNetworkAlways()?entries[1]:entries[0]);
    }

    public final void updateWifiSummary(){
        String[] entries = context.getResources().getStringArray(R.array.entries_wifi_setting);
        MenuInfo menuItem = screen.getItem(1);
        // The same pattern applies here, keyed on the TCP-only preference.
        menuItem.setSummary(AppPreferences.getInstance().isTcpOnly()?entries[1]:entries[0]);
    }

}
