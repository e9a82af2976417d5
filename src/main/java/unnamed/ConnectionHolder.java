package unnamed;
import rx.subscriptions.CompositeSubscription;

public class ConnectionHolder {
    public final MenuAdapter logSink;
    public final SettingFragment config;
    public CompositeSubscription currentState;

    public ConnectionHolder(SettingFragment config, MenuAdapter logSink) {
        this.config = config;
        this.logSink = logSink;
    }

    /**
     * The holder argument is ignored; every message goes to the debug log under the fixed tag
     * "sw0".
     */
    public static void logMessage(ConnectionHolder holder, String message) {
        ViewHelpers.logDebugWithString("sw0", message);
    }
}
