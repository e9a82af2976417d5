/*
 * Opens the store listing for the calling activity's own package, posts an event on the UI bus,
 * and then finishes that activity. The activity is held only through a weak reference. The nested
 * holder creates one shared instance the first time it is accessed, using the JVM's
 * class-initialization rules.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;

public class AppUpdater {
    /**
     * A weak reference means neither this object nor the shared holder instance keeps the activity
     * alive; it is set to null after the activity is finished.
     */
    public WeakReference<Activity> activityRef = null;

    public static class Holder {
        public static final AppUpdater instance = new AppUpdater(null);
    }

    public AppUpdater(UpdateConfig config) {
    }

    public void openMarketPage(Activity activity, String str) {
        if (activity != null && str != null) {
            this.activityRef = new WeakReference<>(activity);
            // The second argument is only checked for null; the package id in the market URI
            // always comes from the activity.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder().append("market://details?id=").append(activity.getPackageName()).toString()));
            try {
                activity.startActivity(intent);
                UiEventBus.sendEvent(20029);
                if (this.activityRef != null && this.activityRef.get() != null) {
                    this.activityRef.get().finish();
                    this.activityRef = null;
                }
            } catch (ActivityNotFoundException e) {
                Logger3.logError(Logger3.stackTraceToString(e));
            }
        } else {
            Logger3.logError("[UpdateManager] ::update NPE!");
        }
    }
}
