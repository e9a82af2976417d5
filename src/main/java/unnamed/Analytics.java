/*
 * Public static entry points of an analytics and user-tracking SDK. Most calls do no work on the
 * caller's thread: they wrap the work in a Runnable or task and pass it to
 * TaskExecutor.executeSerial, so attribute, user-id and goal updates run one after another in
 * submission order. The state they change lives in the AbUserData, PromoStore and GoalsManager
 * singletons, and PromoStore persists values per user id. getApplication finds the process
 * Application by reflection and caches it, and handleDebugCode switches SDK modes from numeric
 * codes.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class Analytics {

    /**
     * Filled by getApplication; volatile so the unlocked first read sees a value that another
     * thread published.
     */
    public static volatile Application cachedApplication;
    public static final Object applicationLock = new Object();

    /**
     * Double-checked lookup: the fast path returns the cached value without locking; otherwise,
     * under applicationLock, it calls ActivityThread.currentApplication() reflectively and caches
     * the result. If reflection throws, the failure is logged and the local value is returned,
     * which can be null, so callers must null-check.
     */
    public static Application getApplication() {
        Application app = cachedApplication;
        if (app != null) {
            return app;
        }
        try {
            synchronized (applicationLock) {
                // Read again inside the lock so two threads that both passed the first check do
                // not both make the reflective call.
                app = cachedApplication;
                if (app == null) {
                    Class<?> activityThreadClass =
                            Class.forName("android.app.ActivityThread");
                    Method method = activityThreadClass.getMethod("currentApplication");
                    app = (Application) method.invoke(null, (Object[])null);
                    cachedApplication = app;
                }
                return app;
            }
        } catch (Exception e) {
            Logger2.logInfo("Failed get APP from Reflection..");

        }
        return app;
    }

    /**
     * Codes not listed in the switch have no effect.
     */
    public static void handleDebugCode(int code) {
        switch (code) {
            case 1111:  // set staging server
                AbbiApiClient.setEnvironment("STAGING");
                break;
            case 0:  // set QA server
                AbbiApiClient.setEnvironment("QA");
                break;
            case 1578:  // enable encoded placeholder
                EncodedPlaceholder.enabled = true;
                break;
            case 8888:
                ActivityTracker2.getInstance().stopTracking2();
                break;
            case 1739: // Debug logging
                Logger2.enabled = true; //Override the logger configurations (for logging control)
                Logger2.logInfo("ABBI_SDK | Logs enabled");
                break;
        }
    }

    /**
     * Queued with a null tag; logMessageWithTag takes the same path with a tag.
     */
    public static void logMessage(final String message) {
        TaskExecutor.executeSerial(new CampaignTriggerTask(message,null));
    }

    public static void logMessageWithTag(final String message, final String tag) {
        TaskExecutor.executeSerial(new CampaignTriggerTask(message,tag));
    }

    /**
     * Each entry becomes its own UserAttributeTask, which stores the pair only in the session
     * attributes, so, unlike setUserAttribute, nothing reaches the pending map or the preferences.
     * A null map throws inside the try and is only logged.
     */
    public static void setPrivateUserAttributes(Map<String, Object> privateAttributes) {
        try {
            for (String key : privateAttributes.keySet()) {
                Object value = privateAttributes.get(key);
                TaskExecutor.executeSerial(new UserAttributeTask(key,value));
            }
        } catch (Exception e){
            Logger2.logError("Failed to setPrivateUserAttributes " + " , err " + e.getLocalizedMessage());
        }
    }

    /**
     * The pair goes into both the pending and the current attribute maps and is then persisted
     * under the public-attribute group for the store's user id as read when the task runs, not
     * when it was queued.
     */
    public static void setUserAttribute(final String key, final Object value) {
        TaskExecutor.executeSerial(new Runnable() {
            @Override
            public void run() {
                Logger2.logInfo("ABBI_SDK | User attribute was set\n" + "Key = " + key + "\nValue = " + (value != null ? value.toString() : "null"));
                UserAttributes dataStore = AbUserData.getInstance().dataStore;
                dataStore.pendingAttributes.put(key, value);
                dataStore.attributes.put(key, value);
                PromoStore preferences = PromoStore.getInstance();
                preferences.writePrefValue(preferences.userId, "SP_PUBLIC_ATTRIBUTE", key, value);
            }
        });
    }

    public static void setUserAttributes(final Map<String, Object> attributes) {
        TaskExecutor.executeSerial(new Runnable() {
            @Override
            public void run() {
                Logger2.logInfo("ABBI_SDK | User attributes were set\n" + "Attributes = " + (attributes != null ? attributes.toString() : "null"));
                // A null map is only logged; no maps or preferences are touched.
                if (attributes != null) {
                    UserAttributes dataStore = AbUserData.getInstance().dataStore;
                    dataStore.pendingAttributes.putAll(attributes);
                    dataStore.attributes.putAll(attributes);
                    for (String key : attributes.keySet()) {
                        PromoStore preferences = PromoStore.getInstance();
                        Object value = attributes.get(key);
                        preferences.writePrefValue(preferences.userId, "SP_PUBLIC_ATTRIBUTE", key, value);
                    }
                }
            }
        });
    }

    public static void queueUserAttribute(final String key, final Object value) {
        TaskExecutor.executeSerial(new UserAttributeTask(key, value));
    }

    public static void setUserId(final String userId) {
        TaskExecutor.executeSerial(new Runnable() {
            @Override
            public void run() {
                Logger2.logInfo("ABBI_SDK | User ID was set to: " + userId);
                AbUserData userData = AbUserData.getInstance();
                // The whole update is skipped if a simulated device id is set, if userId is null
                // or empty, or if it equals the current app user id, so setting the same id again
                // does nothing.
                if (TextUtils.isEmpty(userData.getSimulateDeviceId()) && !TextUtils.isEmpty(userId) && !userId.equals(userData.appUserId)) {
                    userData.appUserId = userId;
                    userData.uid = userId;
                    PromoStore preferences = PromoStore.getInstance();
                    try {
                        // Persistence happens only if the preferences are loaded, no simulated
                        // device id is stored, and the id differs from the store's own user id.
                        if (PromoStore.prefs != null && TextUtils.isEmpty(preferences.readPrefString("io.abbi.abbisdk.default", "WalkMeUser",
                                "POWER_MODE_SIMULATE_DEVICE_ID")) && !TextUtils.isEmpty(userId) && !userId.equals(preferences.userId)) {
                            Logger2.logDebug("set new user id " + userId);
                            SharedPreferences.Editor editor = PromoStore.prefs.edit();
                            String previousUserId = PromoStore.prefs.getString("userId", "");
                            editor.putString("userId", userId);
                            editor.apply();
                            if (TextUtils.isEmpty(previousUserId)) {
                                // First user id: copy the stored string values into the preferences named after it
                                Application application = Analytics.getApplication();
                                if (application != null) {
                                    SharedPreferences oldPreferences = application.getSharedPreferences(preferences.userId, 0);
                                    SharedPreferences.Editor newEditor = application.getSharedPreferences(userId, 0).edit();
                                    for (Map.Entry entry : oldPreferences.getAll().entrySet()) {
                                        Object value = entry.getValue();
                                        String key = (String) entry.getKey();
                                        // Non-string values such as numbers, booleans and sets are
                                        // not copied to the new file.
                                        if (value instanceof String) {
                                            newEditor.putString(key, (String) value);
                                        }
                                    }
                                    newEditor.apply();
                                }
                                // Later PromoStore reads and writes now go to the
                                // preferences file named by the user id.
                                preferences.userId = userId;
                            } else {
                                // Switching from one stored id to another drops the cached
                                // PromoStore; the writes below call getInstance again instead of
                                // reusing preferences.
                                PromoStore.instance = null;
                                Analytics.logRestartNotEnabled(false);
                            }
                        }
                    } catch (Exception e) {
                        Logger2.logError(e.getMessage());
                    }
                    // Reached whenever the outer check passed, even if the preference step threw:
                    // the user is marked new, the installation id and creation time are written
                    // for the store's current user id, and the data store is replaced with a new
                    // UserAttributes object.
                    userData.isNewUser = "true";
                    PromoStore installationStore = PromoStore.getInstance();
                    String installationId = userData.installationId;
                    installationStore.writePrefValue(installationStore.userId, "WalkMeUser", "installation_id", installationId);
                    userData.userCreationTs = System.currentTimeMillis();
                    PromoStore timestampStore = PromoStore.getInstance();
                    Long creationTimestamp = userData.userCreationTs;
                    timestampStore.writePrefValue(timestampStore.userId, "WalkMeUser", "user_creation_ts", creationTimestamp);
                    userData.dataStore = new UserAttributes();
                }
            }
        });
    }

    /**
     * Rejects a null or empty goal name with a log, then records the goal twice: through
     * AnalyticsTracker, and as an event appended to GoalsManager.goals under the goal name, which
     * is then saved. For example, sendGoal("signup", {plan=pro}, "button") appends
     * {"trigger":"button","timestamp":now,"session_id":current,"data":{"plan":"pro"}} to
     * goals["signup"].
     */
    public static void sendGoal(final String goalName, final Map values, final String trigger) {
        TaskExecutor.executeSerial(new Runnable() {
            @Override
            public void run() {
                if(goalName == null || goalName.isEmpty()){
                    Log.e(Logger2.class.getName() ,"ABBI_SDK | Error | Can't send empty goal" );
                    Logger2.logInfo("ABBI_SDK | Error | Can't send empty goal");

                    return;
                }

                Logger2.logInfo("ABBI_SDK | Send goal with name: " + goalName);

                GoalsManager goalsManager = GoalsManager.getInstance();
                Map params = values;

                if (params == null) {
                    params = new HashMap();
                }
                // Locking the manager keeps the read, append and put of the events array, and the
                // save, from interleaving with other code that synchronizes on the same
                // GoalsManager.
                synchronized (goalsManager) {
                    try {
                        AnalyticsTracker.getInstance().trackGoal(goalName, new JSONObject(params), trigger);
                        JSONObject goalEvent = new JSONObject();
                        goalEvent.put("trigger", trigger);
                        goalEvent.put("timestamp", System.currentTimeMillis());
                        goalEvent.put("session_id", AbUserData.getInstance().sessionId);
                        JSONObject data = null;
                        // With no params, data stays null, and org.json's put with a null value
                        // removes the key, so the event then has no "data" field.
                        if (params != null && params.size() > 0) {
                            data = new JSONObject();
                            for (String dataKey : (Set<String>) params.keySet()) {
                                data.put(dataKey, params.get(dataKey));
                            }
                        }
                        goalEvent.put("data", data);
                        // When goals is null the event is not stored, yet saveGoals and
                        // addObGoalEvent still run.
                        if (goalsManager.goals != null) {
                            JSONArray events = new JSONArray();
                            // Appends to the existing array for this goal, so repeated goals
                            // accumulate; a new array is used only for the first event.
                            if (goalsManager.goals.optJSONArray(goalName) != null) {
                                events = goalsManager.goals.optJSONArray(goalName);
                            }
                            events.put(goalEvent);
                            goalsManager.goals.put(goalName, events);
                        }
                        goalsManager.saveGoals();
                        goalsManager.addObGoalEvent(goalName);
                    } catch (Exception e) {
                        Logger2.logError("" + e.getMessage());
                    }
                }
            }
        });
    }


    public static void logRestartNotEnabled(boolean showToast) {
        Log.d(Logger2.class.getName() , "ABBI_SDK | Error | Can't restart because SDK is not enabled yet");
    }

}
