package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel's network bookkeeping: whether the channel side is up (initialized), one entry per
 * session started on it, and the type of the network the device is connected to.
 */
public final class NetworkUtil {

    public static boolean initialized;
    public static final List<Entry> sessions = new ArrayList<>();

    /** One session of the channel and what it was started with. */
    public static final class Entry {
        public final Object value;
        public final long startedAt;

        public Entry(Object value) {
            this.value = value;
            this.startedAt = System.currentTimeMillis();
        }
    }

    /**
     * "WIFI", "MOBILE" and the like for a connected network, null when the device is offline.
     */
    public static String getConnectedNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getTypeName() : null;
    }

    private NetworkUtil() {
    }
}
