/*
 * Groups a SettingFragment with its MenuAdapter and a CompositeSubscription that starts null.
 * logMessage ignores its holder and writes the message to the debug log under a fixed tag.
 */
package unnamed;
import rx.subscriptions.CompositeSubscription;

public class ConnectionHolder {
    public final MenuAdapter menuAdapter;
    public final SettingFragment fragment;
    public CompositeSubscription subscriptions;

    public ConnectionHolder(SettingFragment fragment, MenuAdapter menuAdapter) {
        this.fragment = fragment;
        this.menuAdapter = menuAdapter;
    }

    public static void logMessage(ConnectionHolder holder, String message) {
        ViewHelpers.logDebugWithString("sw0", message);
    }
}
