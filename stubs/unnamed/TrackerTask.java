/*
 * Stand-in for a guidance SDK (abbi) task missing from the copy: run after a batch of analytics
 * events was accepted, it would send the next batch the tracker kept offline to the SDK's stats
 * server. That server is not here, so the stand-in sends nothing; it only reports how many
 * stored entries are left.
 */
package unnamed;

import org.json.JSONArray;

public class TrackerTask implements Runnable {
    public final AnalyticsTracker tracker;

    public TrackerTask(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        try {
            FileSource store = tracker.sessionListener;
            JSONArray entries = store != null ? store.getEntries() : null;
            Logger2.logDebug("stored events left unsent: %d", entries != null ? entries.length() : 0);
        } catch (Exception e) {
            Logger2.logError("Couldn't read stored events: %s", e.getMessage());
        }
    }
}
