/*
 * Keeps promotion state in SharedPreferences. Each promotion id can have a PromoData status with
 * an archive time, an impression count and a session counter, each held in a map. Data sits two
 * levels deep: a prefs file holds, under an outer key, a JSON object whose fields are themselves
 * JSON strings, and readPrefsJson, writePrefValue, loadPromoJson and saveMapAsync share this
 * layout. The constructor, reached through getInstance, migrates older prefs files when the
 * default file is empty, settles userId and deviceId, then loads the three maps from the file
 * named by userId. Updates change a map and queue a full rewrite through saveMapAsync.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONObject;

public class PromoStore {
    public static String defaultPrefsName = "io.abbi.abbisdk.default";
    public static String sdkPrefsName = "io.abbi.abbisdk";
    public static String appPackageName = "io.abbi.app";

    /**
     * Singleton built lazily by getInstance; lock guards its creation.
     */
    public static PromoStore instance;
    public static final Object lock = new Object();
    /**
     * Default prefs file, shared statically. It stays null when no Application is available, which
     * skips migration, user id loading and deviceId.
     */
    public static SharedPreferences prefs;
    /**
     * Taken from the stored userId key, then the deviceId key, else the platform ANDROID_ID.
     */
    public String deviceId;
    /**
     * Names the prefs file that holds this user's migrated and promotion data. It is set during
     * migration and then by loadUserId.
     */
    public String userId;

    public Map<Long /* promotionId */, PromoData /* promoStatus */> promos;
    public Map<Long /* promotionId */, Integer /* counter */> impressions;

    /**
     * incrementSessionCounters only advances ids already present here; it never adds new ones.
     */
    public Map<Long /* promotionId */, Integer /* counter */> sessionCounters;

    public PromoStore() {
        Application application = Analytics.getApplication();
        if (application != null) {
            prefs = application.getSharedPreferences("io.abbi.abbisdk.default", Context.MODE_PRIVATE);
        }

        promos = new HashMap<>();
        impressions = new HashMap<>();
        sessionCounters = new HashMap<>();

        try {
            // Migration runs only while the default file is empty, so once it has written there it
            // does not run again.
            if (prefs != null && prefs.getAll().isEmpty()) {

                Application app = Analytics.getApplication();
                if (app != null) {
                    //old inner sp
                    SharedPreferences oldPrefs = app.getSharedPreferences("WalkMeUser", Context.MODE_PRIVATE);
                    // A user id stored in the older user file is reused. Otherwise a random id
                    // with a default_ prefix is created and also stored as deviceId.
                    userId = oldPrefs.getString("APP_USER_ID", "");
                }


                SharedPreferences.Editor editor = prefs.edit();

                if (TextUtils.isEmpty(userId)) {
                    userId = "default_" + UUID.randomUUID().toString();
                    editor.putString("deviceId", userId);
                }
                // Written under uuid so that loadUserId, which runs next, can pick this id up
                // instead of generating another.
                editor.putString("uuid", userId);
                editor.apply();

                // old shared preferences files whose content is copied into the new layout
                List<String> prefs = Arrays.asList("io.abbi.abbisdk", "WalkMeUser", "SP_PUBLIC_ATTRIBUTE", "io.abbi.app",
                        "APP_URL_REDIRECT_GDPR", "ABBI_SDK_PROMOS_SEEN_TIMESTAMP",
                        "CTA_MANAGER", "OFFLINE_MODE_SP_NAME", "io.abbi.app.fonts.cache", "io.abbi.app.assets.cache",
                        "GOALS_MANAGER");

                // keys that are stored in the default file instead of the user's file
                List<String> whiteList = Arrays.asList("POWER_MODE_SIMULATE_PROMOTIONS",
                        "POWER_MODE_SIMULATE_GOALS_IDS", "POWER_MODE_SIMULATE_GOALS_NAMES",
                        "POWER_MODE_SIMULATE_DEVICE_ID", "debug_from_pm", "POWER_MODE_USERNAME");

                List<String> whiteListAbbi = Arrays.asList("APP_DEF", "PROMOTION_DATA", "PROMOTION_CONTENT", "POWER_MODE_TOKEN");


                // From its declaration onward, the local list named prefs hides the static field
                // in this block, so this loop walks the old file names.
                for (String spName : prefs) {
                    Map<String, ?> allKeysValues = null;

                    try {
                        Application application0 = Analytics.getApplication();
                        if (application0 != null) {
                            SharedPreferences sharedPrefs = application0.getSharedPreferences(spName, Context.MODE_PRIVATE);
                            if (sharedPrefs != null) {
                                allKeysValues = sharedPrefs.getAll();
                            }
                        }
                    } catch (Exception e) {
                        Logger2.logError(e.getMessage());
                    }

                    if (allKeysValues != null && !allKeysValues.isEmpty()) {

                        for (String key : allKeysValues.keySet()) {

                            // Whitelisted keys from the old user file and from the old SDK file go
                            // to the default file; all other keys go to the file named after
                            // userId. In both cases the old file's name is the outer key. For
                            // example, key K of old file F becomes field K of the JSON stored at
                            // key F.
                            if (spName.equals("WalkMeUser") && whiteList.contains(key)) {
                                writePrefValue("io.abbi.abbisdk.default", spName, key, allKeysValues.get(key));
                            } else if (spName.equals("io.abbi.abbisdk") && whiteListAbbi.contains(key)) {
                                writePrefValue("io.abbi.abbisdk.default", spName, key, allKeysValues.get(key));
                            } else {
                                writePrefValue(userId, spName, key, allKeysValues.get(key));
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            Logger2.logError(ViewHelpers.appendExceptionMessage(e, ViewHelpers.newBuilderOne("failed to copy old sp to new sp ")));
        }

        // Must run after migration, which may have written the uuid or copied in the simulated
        // device id that loadUserId reads first.
        loadUserId();

        try {
            if (prefs != null) {
                if (prefs.contains("userId")) {
                    deviceId = prefs.getString("userId", "");
                } else if (prefs.contains("deviceId")) {
                    deviceId = prefs.getString("deviceId", "");
                } else {
                    Application app = Analytics.getApplication();
                    if (app != null) {
                        deviceId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logError(ViewHelpers.appendExceptionMessage(e, ViewHelpers.newBuilderOne("failed to update device id ")));
        }

        String SHARED_PREFS_KEY = "ABBI_SDK_PROMOS";
        try {
            // Each stored promotion is a JSON string that parses into a PromoData; entries with
            // non-string values are skipped. A non-numeric id makes Long.valueOf throw, which
            // abandons the rest of this map.
            JSONObject promotionObjects = loadPromoJson(SHARED_PREFS_KEY);
            if (promotionObjects != null) {
                Iterator<String> iterator = promotionObjects.keys();
                while (iterator.hasNext()) {
                    String promoId = iterator.next();
                    if (promotionObjects.opt(promoId) instanceof String) {
                        String promoDataStr = promotionObjects.opt(promoId).toString();
                        JSONObject promoData = new JSONObject(promoDataStr);
                        PromoData promoData2 = new PromoData();
                        promoData2.fromJson(promoData);
                        promos.put(Long.valueOf(promoId), promoData2);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logError(String.format("Failed to load data from shared preferences : %s", e.getMessage()));
        }

        try {
            SHARED_PREFS_KEY = "ABBI_SDK_PROMOTIONS_IMPRESSION";
            JSONObject impressionsJson = loadPromoJson(SHARED_PREFS_KEY);
            if (impressionsJson != null) {
                Iterator<String> iterator = impressionsJson.keys();
                while (iterator.hasNext()) {
                    String promoId = iterator.next();
                    // Only Integer values are loaded. Each of the three loads catches its own
                    // errors, so one broken map does not stop the others.
                    if (impressionsJson.opt(promoId) instanceof Integer) {
                        impressions.put(Long.valueOf(promoId), (Integer) impressionsJson.opt(promoId));
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logError(String.format("Failed to load data from shared preferences : %s", e.getMessage()));
        }

        try {
            SHARED_PREFS_KEY = "ABBI_SDK_PROMOTIONS_SESSIONS_COUNTER";
            JSONObject sessionCountersJson = loadPromoJson(SHARED_PREFS_KEY);
            if (sessionCountersJson != null) {
                Iterator<String> iterator = sessionCountersJson.keys();
                while (iterator.hasNext()) {
                    String promoId = iterator.next();
                    if (sessionCountersJson.opt(promoId) instanceof Integer) {
                        sessionCounters.put(Long.valueOf(promoId), (Integer) sessionCountersJson.opt(promoId));
                    }
                }
            }
        } catch (Exception e) {
            Logger2.logError(String.format("Failed to load data from shared preferences : %s", e.getMessage()));
        }
    }

    /**
     * Replaces any earlier PromoData for the promotion and saves the whole promos map. promoStatus
     * must not be null, because equals is called on it.
     */
    public void updatePromoStatus(Long promotionId, String promoStatus) {
        Long archiveInSeconds;
        PromoData promoData = new PromoData();
        promoData.status = promoStatus;
        if (promoStatus.equals("abbi://maybe")) {
            ExtendedJson config = ActivityTracker2.getInstance().configHolder;
            int showAgainAmount;
            // use the configured day count if there is one, else a random one
            if (config != null && config.text != null && config.text.equals("days")) {
                showAgainAmount = config.count;
            } else {
                Random r = new Random();
                showAgainAmount = r.nextInt(5) + 1;
            }

            Date currentDate = new Date();
            Calendar c = Calendar.getInstance();
            c.setTime(currentDate);
            c.add(Calendar.DATE, showAgainAmount);
            // Holds epoch milliseconds, as Date.getTime() returns; any other status gets the
            // current time.
            archiveInSeconds = c.getTime().getTime();
        } else {
            archiveInSeconds = new Date().getTime();
        }
        promoData.archiveTime = archiveInSeconds;
        // update the promoId status and write to shared prefernces
        promos.put(promotionId, promoData);
        Logger2.logDebug("Shared Preferences key updated promotionId: " + promotionId + " promoStatus : " + promoData);
        String key = "ABBI_SDK_PROMOS";
        // Saved to the userId file, under the old SDK file's name and the promos field, which is
        // where the constructor loads it from.
        saveMapAsync(userId, "io.abbi.abbisdk", key, promos);

    }

    /**
     * Adds one key to the JSON object stored at spName in the prefs file named readUserId,
     * creating the object if absent, and writes it back as a string. apply updates the in-memory
     * prefs at once, so successive migration calls each see the keys written before them.
     */
    public final void writePrefValue(String readUserId, String spName, String key, Object value) {
        try {
            JSONObject writeObj = null;
            if (readPrefsJson(readUserId, spName) != null) {
                writeObj = readPrefsJson(readUserId, spName);
            } else {
                writeObj = new JSONObject();
            }
            Application application = Analytics.getApplication();
            if (application != null) {
                SharedPreferences sharedPrefs = application.getSharedPreferences(readUserId, Context.MODE_PRIVATE);
                if (writeObj != null) {
                    writeObj.put(key, value);
                    sharedPrefs.edit().putString(spName, writeObj.toString()).apply();
                }
            }
        } catch (Exception e) {
            Logger2.logError("something went wrong. spName: %s. key: %s. value: %s error: %s", spName, key, value, e.getMessage());
        }
    }

    /**
     * Returns null for a null file name or an absent key. Otherwise it returns the parsed object,
     * or an empty object when there is no Application, when the value is not a string, or when
     * parsing fails.
     */
    public final JSONObject readPrefsJson(String spName, String key) {
        if (spName == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();

        // read object from shared prefrences
        try {
            Application application = Analytics.getApplication();
            if (application != null) {
                SharedPreferences prefs = application.getSharedPreferences(spName, Context.MODE_PRIVATE);
                if (!prefs.contains(key)) {
                    return null;
                }
                Object sharedPrefValue = prefs.getAll().get(key);
                //check if we have already written:
                if (sharedPrefValue instanceof String) {
                    String sharedPrefStr = (String) sharedPrefValue;
                    jsonObject = new JSONObject(sharedPrefStr);
                }
            }
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }

        return jsonObject;

    }


    /**
     * Precedence: a simulated device id found in the default file's copy of the old user file,
     * then a userId key, then uuid. Only when none exists is a new random default_ id created and
     * written as both uuid and deviceId. userId is left unchanged when prefs is null.
     */
    public final void loadUserId() {
        if (prefs != null) {
            String userIdKey = "POWER_MODE_SIMULATE_DEVICE_ID";
            if (!TextUtils.isEmpty(readPrefString("io.abbi.abbisdk.default", "WalkMeUser", userIdKey))) {
                userId = readPrefString("io.abbi.abbisdk.default", "WalkMeUser", userIdKey);
            } else if (prefs.contains("userId")) {
                userId = prefs.getString("userId", "");
            } else if (prefs.contains("uuid")) {
                userId = prefs.getString("uuid", "");
            } else {
                SharedPreferences.Editor editor = prefs.edit();
                userId = ViewHelpers.newBuilderOne("default_").append(UUID.randomUUID().toString()).toString();
                editor.putString("uuid", userId);
                editor.putString("deviceId", userId);
                editor.apply();
            }
        }
    }

    /**
     * The second null check inside the lock stops a thread that waited on the lock from building a
     * second store.
     */
    public static PromoStore getInstance() {
        PromoStore result = instance;
        if (result == null) {
            synchronized (lock) {
                result = instance;
                if (result == null) {
                    instance = (result = new PromoStore());
                }
            }
        }
        return result;
    }

    /**
     * Reads field SHARED_PREFS_KEY of the object stored under the old SDK file's name in the
     * userId file, then parses it. Returns null when the field is missing, empty or unparseable.
     */
    public final JSONObject loadPromoJson(String SHARED_PREFS_KEY) {
        try {
            JSONObject prefsObj = readPrefsJson(userId, "io.abbi.abbisdk");
            if (prefsObj != null) {
                String devicePromoData = prefsObj.optString(SHARED_PREFS_KEY, "");
                if (!TextUtils.isEmpty(devicePromoData)) {
                    JSONObject promotionObjects = new JSONObject(devicePromoData);
                    return promotionObjects;
                }
            }
        } catch (Exception e) {
            Logger2.logError(String.format("Failed to load data from shared preferences : %s", e.getMessage()));
        }
        return null;
    }


    /**
     * Returns the raw value only when its string form is non-empty, so a stored empty string reads
     * as null.
     */
    public final Object readPrefObject(String spName, String SP_KEY, String spKey) {
        Object value = null;

        try {
            JSONObject jsonObject = readPrefsJson(spName, SP_KEY);

            if (jsonObject != null) {
                String obj = jsonObject.optString(spKey, "");
                if (!TextUtils.isEmpty(obj)) {
                    value = jsonObject.opt(spKey);
                }
            }

        } catch (Exception e) {
            Logger2.logError(String.format("Failed to get object : %s : %s , %s ", SP_KEY, spKey, e.getMessage()));
        }
        return value;
    }

    /**
     * Same lookup as readPrefObject, but it returns the value's string form; a missing or empty
     * value gives null rather than an empty string.
     */
    public final String readPrefString(String spName, String SP_KEY, String spKey) {
        String value = null;

        try {
            JSONObject jsonObject = readPrefsJson(spName, SP_KEY);
            if (jsonObject != null) {
                String obj = jsonObject.optString(spKey, "");
                if (!TextUtils.isEmpty(obj)) {
                    value = jsonObject.optString(spKey);
                }
            }

        } catch (Exception e) {
            Logger2.logError(String.format("Failed to get String : %s : %s , %s ", spName, spKey, e.getMessage()));
        }
        return value;
    }


    /**
     * A promotion with no entry counts as 0 impressions.
     */
    public int getImpressionCount(Long promotionId) {
        int value = 0;
        if (impressions.containsKey(promotionId)) {
            value = impressions.get(promotionId);
        }
        return value;
    }


    /**
     * Queues a rewrite of one map. It reads the object at SP_KEY in file spName, parses its nested
     * field key, overwrites one entry per map id and stores the result back. Saved entries that
     * are absent from the map are kept, because the nested object starts from the saved one. The
     * map is read when the task runs, not when it is queued.
     */
    public void saveMapAsync(final String spName, final String SP_KEY, final String key, final Map<?, ?> map) {
        TaskExecutor.executeSerial(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = null;
                    if (readPrefsJson(spName, SP_KEY) != null) {
                        jsonObject = readPrefsJson(spName, SP_KEY);
                    } else {
                        jsonObject = new JSONObject();
                    }

                    JSONObject promoJsons = new JSONObject();
                    try {
                        if (jsonObject != null && jsonObject.opt(key) != null) {
                            // The nested field is itself a JSON string, so it is parsed here; a
                            // broken value is logged and replaced by an empty object.
                            promoJsons = new JSONObject(jsonObject.opt(key).toString());
                        }
                    } catch (Exception e) {
                        Logger2.logError("failed to create json " + e.getMessage());
                    }

                    Application application = Analytics.getApplication();
                    if (application != null) {
                        SharedPreferences.Editor editor = application.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();

                        if (map != null) {
                            // Promotions are saved as PromoData JSON strings, matching the
                            // constructor's String check when loading; other maps store their
                            // values unchanged.
                            if (key.equals("ABBI_SDK_PROMOS")) {
                                for (Object promoId : map.keySet()) {
                                    // traverse map and write to json
                                    if (map.get(promoId) instanceof PromoData) {
                                        if (promoJsons != null) {
                                            promoJsons.put(promoId.toString(), ((PromoData) map.get(promoId)).toJson().toString());
                                        }
                                    }
                                }
                            } else {
                                for (Object promoId : map.keySet()) {
                                    if (promoJsons != null) {
                                        promoJsons.put(promoId.toString(), map.get(promoId));
                                    }
                                }
                            }
                            if (jsonObject != null) {
                                jsonObject.put(key, promoJsons.toString());
                                editor.putString(SP_KEY, jsonObject.toString());
                            }

                        } else if (jsonObject != null) {
                            // A null map removes the field, since org.json's put with a null value
                            // deletes the mapping.
                            jsonObject.put(key, null);
                            editor.putString(SP_KEY, jsonObject.toString());
                        }
                        editor.apply();
                    }

                } catch (Exception e) {
                    Logger2.logError(ViewHelpers.newBuilderOne(" key: ").append(key)
                            .append(" spKey: ").append(SP_KEY)
                            .append(" objectToWrite: ").append(map)
                            .append(e.getMessage()).toString());
                }
            }
        });
    }

    public void incrementSessionCounters() {
        // Adds one to each promotion already in the map, with a null count treated as 0: {7: 2}
        // becomes {7: 3}. Replacing the values of existing keys does not change the map's
        // structure, so the keySet loop is not disturbed.
        for (Long promotionId : sessionCounters.keySet()) {
            Integer sessionCounter = sessionCounters.get(promotionId);
            if (sessionCounter == null) {
                sessionCounter = 0;
            }
            sessionCounters.put(promotionId, sessionCounter + 1);
        }
        String key = "ABBI_SDK_PROMOTIONS_SESSIONS_COUNTER";
        saveMapAsync(userId, "io.abbi.abbisdk", key, sessionCounters);
    }
}
