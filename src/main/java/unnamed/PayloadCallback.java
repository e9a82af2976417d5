/*
 * Handles the reply to sending a batch of analytics payloads. A failure with a non-null response
 * resends the same payloads while the tracker's shared counter is below 5, so consecutive failures
 * give at most five retries. A success resets the counter and queues a TrackerTask.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callback for payloads.
 */
public class PayloadCallback implements JsonResponseCallback {
    public final AnalyticsTracker tracker;
    public final JSONArray payloads;

    public PayloadCallback(AnalyticsTracker analyticsTracker, JSONArray payload) {
        tracker = analyticsTracker;
        payloads = payload;
    }

    @Override
    public void onFailure(JSONObject response, Error errorMessage) {
        // Counter values 0 to 4 allow a resend. After the fifth retry the counter is 5, and
        // further failures stop; a null response never retries.
        if (response != null && tracker.counter < 5) {
            //Try again.
            ++tracker.counter;
            AnalyticsTracker.sendEvents(tracker, payloads);
        }
    }

    /**
     * Notifies the session listener and resets the retry counter.
     */
    @Override
    public void onSuccess(JSONObject response, Map<String,
            List<String>> headers) {
        if (tracker.sessionListener != null)
            new Thread(new DeleteEventFileRunnable(tracker.sessionListener)).start();

        tracker.counter = 0;
        TaskExecutor.executeSerial(new TrackerTask(tracker));
    }
}
