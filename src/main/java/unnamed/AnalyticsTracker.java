/*
 * Collects app usage analytics and posts them as JSON to the stats service. A single shared
 * instance builds each event from the user data, the current screen path and two rolling
 * histories, each holding at most 20 recent screens or interactions. Screen changes from lists,
 * tabs, plain views or the web bridge first save the current path in pendingScreen, then update
 * screenState, then call sendViewTransitionData, which does nothing when the path did not change.
 * Every event that passes the gate in sendEvent is followed by a call to sendUsersEvent, and the
 * payloads of failed posts go to sessionListener when one is set.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnalyticsTracker implements EventBus.Listener, JsBridgeInterface.ScreenEventListener {
    /**
     * Used only by getInstance to guard the creation of the shared instance.
     */
    public static final Object lock = new Object();
    public AbbiApiClient sender;
    public int counter;

    /**
     * Hashed screen paths, each with the seconds spent on it; addViewToPath caps the list at 20
     * entries by dropping the oldest.
     */
    public ArrayList<ElementInPath> viewPath;
    /**
     * Interaction labels, each with the session duration at the moment of the interaction, capped
     * at 20 entries by trackInteraction.
     */
    public ArrayList<ElementInPath> actionPath;
    public ScreenPathTracker screenState;
    /**
     * Number of times each screen path was counted, kept by incrementScreenCount.
     */
    public HashMap<String, Integer> viewCounts;
    /**
     * When non-null, receives the payload of each failed post; when null, a failure is only
     * logged.
     */
    public FileSource sessionListener;

    /**
     * Sent as from_view; set by sendViewTransitionData when the screen really changed, and by
     * onScreenRefresh.
     */
    public String previousScreen;
    /**
     * Path captured before screenState is updated, so that sendViewTransitionData can compare the
     * old path with the new one.
     */
    public String pendingScreen;

    /**
     * Goes up with each entry added to viewPath and down when the oldest is dropped, so it stops
     * at 20 once the path is full.
     */
    public int viewsCount;
    /**
     * Lets setScreenChanged broadcast only when the value flips from false to true.
     */
    public AtomicBoolean screenChanged = new AtomicBoolean(false);
    /**
     * While false, sendEvent builds and sends nothing.
     */
    public boolean enabled = false;

    public enum ElementType {
        BUTTON("b"), IMAGE("i"), TEXT("t"), WEBVIEW("W"), VIEW("v");

        ElementType(String code) {
            this.code = code;
        }

        public final String code;

        /**
         * Button is tested inside the TextView branch because Button extends TextView; testing
         * TextView alone would report every button as TEXT.
         */
        public static ElementType fromView(View view) {
            if (view instanceof TextView) {
                if (view instanceof Button) {
                    return BUTTON;
                }
                return TEXT;
            }
            if (view instanceof ImageView) {
                return IMAGE;
            }
            if (view instanceof WebView) {
                return WEBVIEW;
            }
            return VIEW;
        }
    }

    public enum EventType {
        SESSION_STARTED("session_started"),
        SESSION_STOPPED("session_stopped"),
        APP_ENTERED_FG("app_entered_fg"),
        APP_ENTERED_BG("app_entered_bg"),
        PROMO_IMP("promo_imp"),
        PROMO_CLK("promo_clk"),
        STEP_IMP("step_imp"),
        STEP_CLK("step_clk"),
        INTERACTION("interaction"),
        GOAL("goal"),
        VIEW_TRANSITION("view_transition"),
        MONITORING_VIEW("monitoring_view"),
        MONITORING_ELEMENT("monitoring_element"),
        OB_ITM_COMPLETED("ob_itm_completed")
        ;

        public final String eventName;

        EventType(String eventName) {
            this.eventName = eventName;
        }
    }

    public static volatile AnalyticsTracker instance;

    /**
     * Double-checked locking; the second read inside the lock stops two threads from each creating
     * an instance. The field is volatile.
     */
    public static AnalyticsTracker getInstance() {
        AnalyticsTracker ref = instance;
        if (ref == null) {
            synchronized (lock) {
                ref = instance;
                if (ref == null) {
                    instance = ref = new AnalyticsTracker();
                }
            }
        }
        return ref;
    }

    /**
     * Builds the user JSON and attaches its attributes, then posts it to the users endpoint.
     * Nothing is sent when attachAttributes returns null or when the names collection contains
     * "users". On failure the payload goes to sessionListener and the callback gets a null JSON
     * with the error.
     */
    public void sendUsersEvent(final JsonResponseCallback callback) {
        final JSONObject data = AbUserData.getInstance().toJsonObject();
        try {
            final JSONObject users = AbUserData.getInstance().dataStore.attachAttributes(data);
            if (users != null) {
                // The same names check gates event types by name in sendEvent.
                if (!ActivityTracker2.getInstance().names.contains("users")) {
                    sender.post(users, AbbiApiClient.statsBaseUrl + "users", new JsonResponseCallback() {
                        @Override
                        public void onFailure(JSONObject json, Error error) {
                            Logger2.logError("send \"users\" FAILED");
                            if (sessionListener != null) {
                                sessionListener.load(users);
                            }
                            if (callback != null) {
                                callback.onFailure(null, error);
                            }
                        }

                        @Override
                        public void onSuccess(JSONObject json, Map<String, List<String>> headers) {
                            Logger2.logInfo("\"users\" event was sent to server (atts: %s)", AbUserData.getInstance().dataStore.attributes);
                            if (callback != null) {
                                callback.onSuccess(json, headers);
                            }
                        }
                    });
                }
            }
        } catch (Exception ex) {
            Logger2.logError(ex.toString());
        }
    }

    public void sendListViewTransition(int position) {
        try {
            Activity activity = ActivityTracker2.getInstance().getActivity();
            // Must be read before setCurrViewPathListRecyclerActivity changes the path; otherwise
            // pendingScreen would equal the new path and sendViewTransitionData would drop the
            // transition.
            pendingScreen = screenState.getFullPath();
            screenState.setCurrViewPathListRecyclerActivity(position, activity);
            sendViewTransitionData();

        } catch (Exception ex) {
            Logger2.logError(ViewHelpers.getMessageText(ex, ViewHelpers.newBuilder("===ERR sendListOrRecyclerViewTransition")));
        }
    }

    /**
     * Unlike the list and tab variants, this also refreshes ElementStateTracker for the new path
     * before the event is sent.
     */
    public void sendViewTransition() {
        try {
            pendingScreen = screenState.getFullPath();
            screenState.updateCurrentScreenPath();
            ElementStateTracker.getInstance().updateForPage(screenState.getFullPath());
            sendViewTransitionData();

        } catch (Exception ex) {
            Logger2.logError(ViewHelpers.getMessageText(ex, ViewHelpers.newBuilder("===ERR sendViewTransition")));
        }
    }

    public void sendTabbedViewTransition(int position) {
        try {
            Activity activity = ActivityTracker2.getInstance().getActivity();
            pendingScreen = screenState.getFullPath();
            screenState.setCurrViewPathTabbedActivity(position, activity);
            sendViewTransitionData();

        } catch (Exception ex) {
            Logger2.logError(ViewHelpers.getMessageText(ex, ViewHelpers.newBuilder("===ERR sendTabbedViewTransition")));
        }
    }

    public void setScreenChanged(boolean changed) {
        // compareAndSet(!changed, changed) succeeds only when the value actually flips. For
        // example, two calls with true: the first goes from false to true and broadcasts; the
        // second finds true already set, fails, and broadcasts nothing.
        if (screenChanged.compareAndSet(!changed, changed) && changed) {
            EventBus.INSTANCE.broadcast("walkme.sdk.SCREEN_CHANGED", null);
        }
    }

    /**
     * Adds to actionPath only when text is non-empty, but sends the INTERACTION event in every
     * case; with null text the label has no text hash.
     */
    public void trackInteraction(ElementType elementType, String text, String loc) {
        if (text != null && !text.isEmpty()) {
            try {
                int sessionIndex = (int) AbUserData.getInstance().getSessionDuration();
                ElementInPath ep = new ElementInPath(createInteractionLabel(elementType, text), sessionIndex);
                actionPath.add(ep);
                // Keeps the history at 20 entries by dropping the oldest.
                if (actionPath.size() > 20) {
                    actionPath.remove(0);
                }
            } catch (Exception ex) {
                Logger2.logDebug(ViewHelpers.getLocalizedMessageText(ex, ViewHelpers.newBuilder("===ERR addActionToPath ")));
            }
        }

        try {
            JSONObject jdata = new JSONObject();
            jdata.put("element", elementType);
            // The hashed label is cut to 64 characters before it is sent.
            jdata.put("label", ViewUtils.truncate(createInteractionLabel(elementType, text), 64));
            jdata.put("loc_label", loc);
            sendEvent(EventType.INTERACTION, jdata);
        } catch (Exception ex) {
            Logger2.logException(ex);
        }
    }

    /**
     * In the motion dialog state it also broadcasts a simulated goal message. It then copies the
     * goal fields onto the user JSON and sends a GOAL event. Afterwards it appends goalName to
     * AbUserData's configuration list, if that list holder exists.
     */
    public void trackGoal(String goalName, JSONObject attributes, String trigger) {
        try {
            if (SessionStateManager.getInstance().isMotionDialogState()) {
                Bundle extras = new Bundle();
                extras.putString("goalName", goalName);
                EventBus.INSTANCE.broadcast("walkme.sdk.BUS_KEY_SIMULATE_GOAL_REACHED_MESSAGE", extras);
            }

            JSONObject jdata = new JSONObject();
            jdata.put("__attributes__", attributes);
            jdata.put("goal_id", goalName);
            if (trigger != null) {
                jdata.put("trigger", trigger);
            }

            JSONObject json = AbUserData.getInstance().toJsonObject();
            Iterator<String> keys = jdata.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // The attributes stay a nested object; every other field is sent as a string, and
                // "-1" is used when the value cannot be read.
                if (key.equals("__attributes__")) {
                    json.put("__attributes__", jdata.optJSONObject("__attributes__"));
                } else {
                    // A null trigger was never put into jdata, so it is not copied and the event
                    // has no trigger key.
                    json.put(key, jdata.optString(key, "-1"));
                }
            }
            sendEvent(EventType.GOAL, json);

            ExtendedJson holder = AbUserData.getInstance().configuration;
            if (holder != null) {
                holder.items.add(goalName);
            }

        } catch (Exception ex) {
            Logger2.logError(ex.toString());
        }
    }

    public AnalyticsTracker() {
        init();
    }

    /**
     * viewCounts must exist before incrementScreenCount counts the starting path. The tracker then
     * listens on the bus for the data-fetched and bridge-loaded keys.
     */
    public final void init() {
        this.sender = new AbbiApiClient();
        viewPath = new ArrayList<>();
        actionPath = new ArrayList<>();
        viewCounts = new HashMap<>();
        screenState = new ScreenPathTracker();
        incrementScreenCount(screenState.getFullPath());
        previousScreen = "";
        viewsCount = 0;
        counter = 0;

        EventBus.INSTANCE.register(this,
                "walkme.sdk.DATA_FETCHED",
                "walkme.sdk.BUS_KEY_JS_BRIDGE_LOADED");
    }

    /**
     * Posts a ready-made array of events to the same events endpoint as sendEvent; PayloadCallback
     * handles the result.
     */
    public static void sendEvents(AnalyticsTracker tracker, final JSONArray json) {
        tracker.sender.post(json, ViewHelpers.buildTwo(new StringBuilder(), AbbiApiClient.statsBaseUrl, "events"),
                new PayloadCallback(tracker, json));
    }

    /**
     * Joins the entries as name:seconds separated by '|' and removes the trailing separator, then
     * truncates to 250 characters. For example, entries A with 3 and B with 0 give "A:3|B:0"; an
     * empty path gives "".
     */
    public final String encodePath(ArrayList<ElementInPath> path) {
        StringBuilder sb = new StringBuilder();
        try {
            for (int i = 0; i < path.size(); i++) {
                ElementInPath ep = path.get(i);
                sb.append(ep.elementName);
                sb.append(':');
                sb.append(ep.secondsInElement);
                sb.append('|');
            }
            if (sb.length() > 1) {
                sb.setLength(sb.length() - 1);
            }
        } catch (Exception ex) {
            Logger2.logError(ViewHelpers.getLocalizedMessageText(ex, ViewHelpers.newBuilder("Failed to getCodedUserPath")));
        }
        return ViewUtils.truncate(sb.toString(), 250);
    }

    /**
     * Sends only while enabled, and only when there is no configHolder or the event name is not in
     * the names collection. The event starts from the user JSON, adds the mode, the screen
     * context, both paths, recent goals and timing, and then merges extraData over them.
     */
    public final void sendEvent(final EventType eventType, JSONObject extraData) {
        ExtendedJson holder = ActivityTracker2.getInstance().configHolder;
        if (enabled && (holder == null || !ActivityTracker2.getInstance().names.contains(eventType.eventName))) {
            JSONObject event = AbUserData.getInstance().toJsonObject();
            try {
                String mode;
                // The states are checked in order, so the special state takes precedence over the
                // motion dialog state, which takes precedence over the active state.
                if (SessionStateManager.getInstance().isSpecialState()) mode = "pm_preview";
                else if (SessionStateManager.getInstance().isMotionDialogState()) mode = "pm_simulate";
                else if (SessionStateManager.getInstance().isActiveState()) mode = "pm";
                else mode = "player";

                event.put("mode", mode);
                event.put("type", eventType.eventName);
                event.put("to_view", ViewUtils.truncate(screenState.getFullPath(), 128));
                event.put("from_view", ViewUtils.truncate(previousScreen, 128));
                event.put("views_cnt", viewsCount);
                event.put("path", encodePath(viewPath));
                event.put("action_path", encodePath(actionPath));
                if (holder != null) {
                    String goals = "";
                    List<String> list = holder.items;
                    try {
                        // Keeps the last 20 goals; with 25 goals, from is 5 and items 5 to 24 are
                        // joined with '|'. If this fails, goals stays empty.
                        int from = list.size() > 20? list.size() - 20 : 0;
                        goals = TextUtils.join("|", list.subList(from, list.size()));
                    } catch (Exception ex) {}
                    event.put("goals", ViewUtils.truncate(goals, 256));
                }
                event.put("view_duration", getViewDuration());
                event.put("offline", "0");
                event.put("multi_lang", AbUserData.getInstance().language);

                if (extraData != null) {
                    Iterator<String> keys = extraData.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // Keys in extraData replace base fields of the same name, such as
                        // from_view.
                        event.put(key, extraData.opt(key));
                    }
                }
            } catch (Exception ex) {
                Logger2.logError(ex.toString());
            }
            // The post runs even when building the event threw part way through, so the event then
            // holds only the fields added before the exception.
            sender.post(event, ViewHelpers.buildTwo(new StringBuilder(), AbbiApiClient.statsBaseUrl, "events"), new JsonResponseCallback() {
                @Override
                public void onFailure(JSONObject json, Error error) {
                    Logger2.logError("Couldn't send \"%s\" event to server", eventType.eventName);
                    if (sessionListener != null) {
                        sessionListener.load(event);
                        // For APP_ENTERED_BG, clear runs after the failed payload is loaded, and
                        // also after a successful send.
                        if (eventType == EventType.APP_ENTERED_BG) {
                            sessionListener.clear();
                        }
                    }
                }

                @Override
                public void onSuccess(JSONObject json, Map<String, List<String>> headers) {
                    Logger2.logInfo("\"%s\" event was sent to server", eventType.eventName);
                    if (eventType == EventType.APP_ENTERED_BG && sessionListener != null) {
                        sessionListener.clear();
                    }
                }
            });

            // Runs after every event that passes the gate, without waiting for the event post to
            // finish.
            sendUsersEvent(null);
        }
    }

    /**
     * Seconds since the last transition: the session duration minus sessionIndex, which
     * updateTimeInView sets. For example, 130 - 100 gives 30.
     */
    public int getViewDuration() {
        int viewDuration = (int) AbUserData.getInstance().getSessionDuration() - AbUserData.getInstance().sessionIndex;
        return viewDuration;
    }

    public final String createInteractionLabel(ElementType elementType, String text) {
        StringBuilder json = new StringBuilder();
        try {
            if (screenState.getFullPath() != null) {
                json.append(ElementFinder.crc32Hash(screenState.getFullPath()));
            }
            json.append("@" + elementType.code + "@");
            if (text != null) {
                json.append(ElementFinder.crc32Hash(text));
            }
        } catch (Exception ex) {
            Logger2.logError(ViewHelpers.getLocalizedMessageText(ex, ViewHelpers.newBuilder("==ERR Failed to createInteractionLabel ")));
        }

        return json.toString();
    }

    /**
     * When pendingScreen equals the current path, the call returns at once and sends no event.
     * When pendingScreen is null, it proceeds but leaves previousScreen as it was. The time spent
     * is written to the old last entry before the new view is added. sessionIndex is reset only
     * after the event is sent, so view_duration still reports the time spent on the previous
     * screen.
     */
    public final synchronized void sendViewTransitionData() {
        try {
            if (pendingScreen != null) {
                if (!pendingScreen.equals(screenState.getFullPath())) {
                    previousScreen = pendingScreen;
                } else {
                    return;
                }
            }
            UsageTracker.instance.counters.endTime = ViewUtils.getCurrentTimeSeconds();
            updatePreviewTime();
            addViewToPath();

            if (screenState.getFullPath() != null) {
                incrementScreenCount(screenState.getFullPath());
            }

            sendEvent(EventType.VIEW_TRANSITION, null);
            updateTimeInView();

        } catch (Exception ex) {
            Logger2.logError("===ERR sendViewTransitionDataToServer " + ex.getMessage());
        }
    }

    /**
     * Writes the elapsed view time into the last viewPath entry; an empty path is left as it is.
     */
    public final void updatePreviewTime() {
        try {
            int lastElemInViewIndex = viewPath.size() - 1;
            if (lastElemInViewIndex == -1) {
                return;
            }
            int previousTimeInView = getViewDuration();
            viewPath.get(lastElemInViewIndex).secondsInElement = previousTimeInView;

        } catch (Exception ex) {
            Logger2.logError(ViewHelpers.getLocalizedMessageText(ex, ViewHelpers.newBuilder("===ERR updatePreviewTime ")));
        }
    }

    /**
     * Skips a null or empty path. The new entry starts at 0 seconds, and updatePreviewTime fills
     * it in at the next transition.
     */
    public final void addViewToPath() {
        try {
            if (screenState == null || TextUtils.isEmpty(screenState.getFullPath())) {
                return;
            }

            ElementInPath elementInPath = new ElementInPath(ElementFinder.crc32Hash(screenState.getFullPath()), 0);
            viewPath.add(elementInPath);
            viewsCount++;
            if (viewPath.size() > 20) {
                viewPath.remove(0);
                viewsCount--;
            }

        } catch (Exception ex) {
            Logger2.logError(ViewHelpers.getLocalizedMessageText(ex, ViewHelpers.newBuilder("===ERR addViewToPath ")));
        }
    }

    public final void updateTimeInView() {
        try {
            int time = (int) AbUserData.getInstance().getSessionDuration();
            AbUserData.getInstance().sessionIndex = time;

        } catch (Exception ex) {
            Logger2.logError(ViewHelpers.getLocalizedMessageText(ex, ViewHelpers.newBuilder("===ERR updateTimeInView ")));
        }
    }

    /**
     * A missing or non-positive count restarts at 1; a null screenName is counted under HashMap's
     * null key.
     */
    public final void incrementScreenCount(String screenName) {
        Integer val = viewCounts.get(screenName);
        if (val == null || val < 1) {
            viewCounts.put(screenName, 1);
        } else {
            viewCounts.put(screenName, val + 1);
        }
    }

    public String getScreenName() {
        return screenState.getFullPath();
    }

    @Override
    public void onEvent(String busKey, Bundle extras) {
        switch (busKey) {
            case "walkme.sdk.BUS_KEY_JS_BRIDGE_LOADED":
                WebViewBridge.INSTANCE.addListener(this);
                break;

            case "walkme.sdk.DATA_FETCHED":
                TaskExecutor.executeSerial(new DataFetchedTask(this));
                break;
        }
    }

    @Override
    public void onScreenChanged(String screenName) {
        if (screenName != null) {
            try {
                int position = screenName.indexOf('?');
                if (position != -1) {
                    screenName = screenName.substring(0, position);
                }
                screenName = URLEncoder.encode(screenName, "utf-8");
            } catch (Exception ex) {
                Logger2.logError(ViewHelpers.getMessageText(ex, ViewHelpers.newBuilder("getScreenNameFromURL: error parsing webview url")));
            }
            pendingScreen = screenState.getFullPath();
            screenState.extra = screenName;
            screenState.hasExtra = true;
            ElementStateTracker.getInstance().updateForPage(screenState.getFullPath());
            sendViewTransitionData();
        }
    }

    @Override
    public void onScreenRefresh() {
        previousScreen = screenState.getFullPath();
        screenState.extra = null;
    }

    /**
     * Element clicks reported by the bridge are not tracked here.
     */
    @Override
    public void onScreenElementClicked2(String elementName) {
    }

    /**
     * Visibility changes reported by the bridge are not tracked here.
     */
    @Override
    public void onVisibilityChanged(HashMap<String, JsBridgeInterface.Visibility> visibilityMap) {
    }

    /**
     * Sends an OB_ITM_COMPLETED event; JSONObject.put with a null value removes the key, so null
     * arguments leave their fields out of the event.
     */
    public void trackPromotionCompleted(String goalId, Long promotionId, String trigger) {
        try {
            JSONObject jdata = new JSONObject();
            jdata.put("promotion_id", promotionId);
            jdata.put("goal_id", goalId);
            jdata.put("trigger", trigger);
            sendEvent(EventType.OB_ITM_COMPLETED, jdata);
        } catch (Exception ex) {
            Logger2.logError(ViewHelpers.getMessageText(ex, ViewHelpers.newBuilder("failed to send OB event ")));
        }
    }
}
