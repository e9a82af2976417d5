package unnamed;

import android.content.Context;

/**
 * The app-wide download manager of the update download service: one shared instance, created under
 * its lock with the application context.
 */
public class DownloadManager {
    public static final Object lock = new Object();
    public static DownloadManager instance;

    public final Context context;

    public DownloadManager(Context context) {
        this.context = context;
    }
}
