/*
 * Stand-in for a guidance SDK (abbi) task missing from the copy: run when the SDK's configuration
 * has been fetched ("walkme.sdk.DATA_FETCHED"). The tracker sends events only while a
 * configuration is loaded; the app loads none, so the tracker stays off.
 */
package unnamed;

public class DataFetchedTask implements Runnable {
    public final AnalyticsTracker tracker;

    public DataFetchedTask(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        tracker.enabled = ActivityTracker2.getInstance().configHolder != null;
    }
}
