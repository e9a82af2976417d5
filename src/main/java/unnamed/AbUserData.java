/*
 * Collects device, app, session and permission facts into one lazily created singleton and
 * serializes them as the JSON that toJsonObject returns. The constructor runs once through
 * getInstance. It registers for configuration-change events and calls refreshState to start a
 * session and sample network, biometric, notification, orientation, permission and accessibility
 * state. It then fills identity fields from PromoStore preferences and the package manager. Each
 * later refreshState call begins a new session by replacing sessionId and sessionStartTime, while
 * appSessionId and installationId stay for the instance's life; onEvent keeps deviceOrientation
 * current between refreshes.
 */
package unnamed;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.accessibility.AccessibilityManager;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.core.content.ContextCompat;

/**
 * AbUserData class is a singleton that stores relevant context information regarding this session of the client.
 */
public class AbUserData implements EventBus.Listener {

    /**
     * Guards creation in getInstance; reads of INSTANCE outside the lock rely on that field being
     * volatile.
     */
    public static final Object INSTANCE_LOCK = new Object();

    // Singleton fields
    public static volatile AbUserData INSTANCE = null;

    // Request fields
    public String uid;
    public String deviceModel;
    public String osVersion = "-1";
    public String appName;
    public String bundleId;
    public String appVersion = "NO VERSION";
    public String sdkVersion = "-1";
    public String isNewUser = "false";
    public String isPushEnabled = "false";
    /**
     * Milliseconds stored when this install was first seen; 0 when the stored value is absent or
     * not a Long.
     */
    public long userCreationTs;
    /**
     * Epoch milliseconds at which refreshState began the current session; stays 0 if refreshState
     * returned early, which makes getSessionDuration report 0.
     */
    public long sessionStartTime;
    /**
     * Regenerated by each refreshState, unlike appSessionId, which is set once in the constructor.
     */
    public String sessionId;
    public String appUserId;
    public String appSessionId;
    /**
     * Reset to 0 at every refreshState.
     */
    public int sessionIndex;
    public String additionalInfo;
    public String locale;
    public String language;
    public String timezone = "-1";
    public String deviceOrientation;
    public String networkType = "NA";
    /**
     * Default is the hashed form of "NA", the same form in which a real Wi-Fi SSID is stored.
     */
    public String ssid = ElementFinder.crc32Hash("NA");
    public String isCameraEnabled = "false";
    public String isContactsEnabled = "false";
    public String isLocationEnabled = "false";
    /**
     * Stays "-1" until a stored installation_id is read back in the constructor.
     */
    public String installationId = "-1";
    public String wmSdkOrg = "";
    /**
     * One of "enabled", "disabled" or "unknown", set by updateAccessibilityState.
     */
    public String accessibilityState = "unknown";
    /**
     * Becomes "enabled" or "disabled" only through refreshState's fingerprint check; otherwise it
     * keeps its previous value, initially "not_supported".
     */
    public String biometricState = "not_supported";
    /**
     * Checked for the track_activity_callback key by hasTrackActivityCallback; null counts as not
     * having it.
     */
    public ExtendedJson configuration;
    public UserAttributes dataStore = new UserAttributes();
    /**
     * Base64 payload from buildSimulateModePayload, or null when no simulate preferences are
     * stored or they fail to parse.
     */
    public String simulateModeParams;

    /**
     * Every step runs inside one try, so an exception partway leaves the later fields at their
     * declared defaults and is only logged.
     */
    public AbUserData() {
        try {
            // Registered first so configuration changes reach onEvent and refresh the orientation.
            EventBus.INSTANCE.register(this, "walkme.sdk.BUS_KEY_CONFIGURATION_CHANGED");
            // Runs before the installation check so sessionStartTime is set when it is stored as
            // user_creation_ts below.
            refreshState();
            SharedPreferences prefs = PromoStore.prefs;
            if (prefs != null) {
                appUserId = prefs.getString("userId", "");
            }
            final Application app = Analytics.getApplication();
            Context ctx = null;
            if (app != null) {
                ctx = app.getApplicationContext();
            } else {
                // Falls back to the tracked activity when there is no application; ctx may still
                // be null, which skips the version, bundle id and app name lookups.
                ctx = ActivityTracker2.getInstance().getActivity();
            }
            uid = PromoStore.getInstance().deviceId;
            // A stored simulate-mode device id overrides the PromoStore device id as uid.
            String simulateModeUDID = getSimulateDeviceId();
            if (simulateModeUDID != null) {
                uid = simulateModeUDID;
            }
            // Fixed for the life of this instance, unlike sessionId.
            appSessionId = UUID.randomUUID().toString();
            PromoStore.getInstance().incrementSessionCounters();
            // generate installation ID
            if (PromoStore.getInstance().readPrefObject(PromoStore.getInstance().userId, "WalkMeUser", "installation_id") == null) {
                // No stored installation_id marks a first run: the user is flagged new and a fresh
                // id plus the creation timestamp are persisted, so later instances read them back
                // and keep isNewUser "false".
                isNewUser = "true";
                PromoStore.getInstance().writePrefValue(PromoStore.getInstance().userId, "WalkMeUser", "installation_id", UUID.randomUUID().toString());
                PromoStore.getInstance().writePrefValue(PromoStore.getInstance().userId, "WalkMeUser", "user_creation_ts", sessionStartTime);
            }
            // Read back instead of reusing the just-written UUID, so first and later runs take the
            // same path.
            String installationIdStr = (String) PromoStore.getInstance().readPrefObject(PromoStore.getInstance().userId, "WalkMeUser", "installation_id");
            if (installationIdStr != null) {
                installationId = installationIdStr;
            }
            Object val = PromoStore.getInstance().readPrefObject(PromoStore.getInstance().userId, "WalkMeUser", "user_creation_ts");
            // A missing value or any non-Long value yields 0.
            userCreationTs = (val instanceof Long ? (Long) val : 0);

            sdkVersion = "2.10.8";
            deviceModel = Build.MODEL;
            osVersion = Build.VERSION.RELEASE;
            if (ctx != null) {
                try {
                    // A failed lookup falls back to "NO VERSION"; a null ctx keeps that default
                    // too.
                    PackageInfo pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
                    appVersion = pInfo.versionName;
                } catch (Exception e) {
                    appVersion = "NO VERSION";
                }
            }

            simulateModeParams = buildSimulateModePayload();

            String appName2 = null;
            if (ctx != null) {
                bundleId = ctx.getPackageName();
                try {
                    ApplicationInfo applicationInfo = ctx.getApplicationInfo();
                    int stringId = applicationInfo.labelRes;
                    // labelRes 0 means the label is a literal string rather than a resource; any
                    // failure leaves appName null.
                    appName2 = stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : ctx.getString(stringId);
                } catch (Exception ignored) {

                }
                appName = appName2;
            }

            // May be null, in which case toJsonObject omits the language key.
            language = (String) PromoStore.getInstance().readPrefObject(PromoStore.getInstance().userId, "WalkMeUser", "language");

        } catch (Exception e) {
            Logger2.logDebug("ABUserData error. message: %s", e.getMessage());
        }
    }

    /**
     * Reads two comma-separated id lists from the default preferences; promotions "12,34" with no
     * goals give a JSON object with promotion_ids [12,34], empty action_ids and mode "simulate",
     * returned as UTF-8 Base64.
     */
    public final String buildSimulateModePayload() {
        Object promotionIdsObject = PromoStore.getInstance().readPrefObject("io.abbi.abbisdk.default", "WalkMeUser", "POWER_MODE_SIMULATE_PROMOTIONS");
        Object actionIdsObject = PromoStore.getInstance().readPrefObject("io.abbi.abbisdk.default", "WalkMeUser", "POWER_MODE_SIMULATE_GOALS_IDS");
        // Both absent returns null, so neither the simulate log nor the debug code below is
        // triggered.
        if (promotionIdsObject == null && actionIdsObject == null) {
            return null;
        }
        String promotionsCsv = promotionIdsObject != null ? promotionIdsObject.toString() : "";
        String actionsCsv = actionIdsObject != null ? actionIdsObject.toString() : "";
        String payloadStr = null;
        try {
            JSONObject payload = new JSONObject();
            JSONArray promotionIds = new JSONArray();
            if (!TextUtils.isEmpty(promotionsCsv)) {
                // Any non-numeric entry, as in "12,x" or "12,,34", throws NumberFormatException,
                // caught below so the whole payload becomes null.
                String[] ids = promotionsCsv.split(",");
                Long[] longs = new Long[ids.length];
                for (int i = 0; i < ids.length; i++) {
                    longs[i] = Long.valueOf(ids[i]);
                    promotionIds.put(longs[i]);
                }
            }
            JSONArray actionsIds = new JSONArray();
            if (!TextUtils.isEmpty(actionsCsv)) {
                String[] actionIdsArr = actionsCsv.split(",");
                Long[] actionIdsLong = new Long[actionIdsArr.length];
                for (int i = 0; i < actionIdsArr.length; i++) {
                    actionIdsLong[i] = Long.valueOf(actionIdsArr[i]);
                    actionsIds.put(actionIdsLong[i]);
                }
            }

            payload.put("action_ids", actionsIds);
            payload.put("promotion_ids", promotionIds);
            payload.put("mode", "simulate");
            payloadStr = payload.toString();
            try {
                // NO_WRAP keeps the output on one line with no trailing newline.
                payloadStr = Base64.encodeToString(payloadStr.getBytes("UTF-8"), Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                Logger2.logException(e);
            }
        } catch (Exception e) {
            Logger2.logDebug("parsing error. message: %s", e.getMessage());
            payloadStr = null;
        }
        // Only a successfully built payload triggers the simulate-mode log and debug code.
        if (payloadStr != null) {
            Logger2.logInfo("====================== SIMULATE  MODE power mode ====================");
            Analytics.handleDebugCode(1739);
        }
        return payloadStr;
    }

    /**
     * Returns null when nothing is stored or the read throws; the constructor then keeps the
     * PromoStore device id as uid.
     */
    public final String getSimulateDeviceId() {
        String deviceId = null;
        try {
            deviceId = PromoStore.getInstance().readPrefString("io.abbi.abbisdk.default", "WalkMeUser", "POWER_MODE_SIMULATE_DEVICE_ID");
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }
        return deviceId;
    }

    /**
     * Returns the data as a JSON object.
     *
     * @return JSON object
     */
    public JSONObject toJsonObject() {
        // A new snapshot on each call; session_duration and client_ts are computed at call time.
        JSONObject jsonObject = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so unset fields such as appName
            // or deviceOrientation are left out rather than sent as null.
            jsonObject.put("uid", uid);
            jsonObject.put("device_model", deviceModel);
            jsonObject.put("system_name", "Android");
            jsonObject.put("osid", osVersion);
            jsonObject.put("did", deviceModel);
            jsonObject.put("appvid", appVersion);
            jsonObject.put("appn", appName);
            jsonObject.put("dorien", deviceOrientation);
            jsonObject.put("locale", locale);
            jsonObject.put("sdk_ver", sdkVersion);
            jsonObject.put("session_id", sessionId);
            jsonObject.put("app_session_id", appSessionId);
            jsonObject.put("is_new_user", isNewUser);
            jsonObject.put("is_push_enabled", isPushEnabled);
            // Sent as a string, e.g. 0 becomes "0".
            jsonObject.put("user_creation_ts", userCreationTs + "");
            jsonObject.put("api_ver", "1.4.1");
            jsonObject.put("session_duration", String.valueOf(this.getSessionDuration()));
            jsonObject.put("network", networkType);
            jsonObject.put("ssid", ssid);
            jsonObject.put("timezone", timezone);
            jsonObject.put("bundle_id", bundleId);
            // Epoch milliseconds; the UTC calendar does not change this value.
            jsonObject.put("client_ts", Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis());
            jsonObject.put("is_camera_enabled", isCameraEnabled);
            jsonObject.put("is_contacts_enabled", isContactsEnabled);
            jsonObject.put("is_location_enabled", isLocationEnabled);
            jsonObject.put("installation_id", installationId);
            jsonObject.put("wmSDKOrg", wmSdkOrg);
            jsonObject.put("is_biometric_enabled", biometricState);
            if (!TextUtils.isEmpty(language)) {
                jsonObject.put("language", language);
            }
            // Sent only when non-empty and not prefixed "default_", e.g. "default_42" is dropped
            // while "u42" is sent.
            if (!TextUtils.isEmpty(appUserId) && !appUserId.startsWith("default_")) {
                jsonObject.put("app_user_id", appUserId);
            }
        } catch (Exception e) {
            Logger2.logDebug("parsing error. message: %s", e.getMessage());
        }
        return jsonObject;
    }

    /**
     * Without an application nothing changes, so deviceOrientation keeps its last value, initially
     * null.
     */
    public void updateOrientation() {
        Application app = Analytics.getApplication();
        if (app == null) {
            return;
        }
        Context ctx = app.getApplicationContext();
        if (ctx != null) {
            final int orientation = ctx.getResources().getConfiguration().orientation;
            // Only portrait maps to "PRT_REG"; landscape, square and undefined all map to "LSL".
            this.deviceOrientation = (orientation == Configuration.ORIENTATION_PORTRAIT) ? "PRT_REG" : "LSL";
        }
    }

    /**
     * Refresh user state
     */
    public void refreshState() {
        // Update session data
        Application app = Analytics.getApplication();
        // Returns before touching any field when there is no application or context, so no new
        // session is started.
        if (app == null) {
            return;
        }
        Context ctx = app.getApplicationContext();
        if (ctx == null) {
            return;
        }
        // Start of the new session; getSessionDuration measures from here.
        sessionStartTime = System.currentTimeMillis();

        // Move the current session trigger CTAs to the previous session cta set
        // and delete the current session trigger from the global store.
        CtaSessionStore ctaSessionStore = CtaSessionStore.getInstance();
        // Triggers recorded in this session move to the previous-session set, then both lists are
        // written to preferences.
        if (ctaSessionStore.currentSessionTriggers != null) {
            ctaSessionStore.previousSessionTriggers.addAll(ctaSessionStore.currentSessionTriggers);
            ctaSessionStore.currentSessionTriggers.clear();
        }
        PromoStore.getInstance().writePrefValue(PromoStore.getInstance().userId, "CTA_MANAGER", "CTA_TRIGGERED_CURRENT_SESSION", ctaSessionStore.currentSessionTriggers);
        PromoStore.getInstance().writePrefValue(PromoStore.getInstance().userId, "CTA_MANAGER", "CTA_TRIGGERED_PREVIOUS_SESSION", ctaSessionStore.previousSessionTriggers);

        // Each refresh gets a new session id and index, and re-reads the locale from the JVM
        // default.
        sessionId = java.util.UUID.randomUUID().toString();
        sessionIndex = 0;
        locale = Locale.getDefault().toString();
        // check for ACCESS_NETWORK_STATE rights
        if (ElementFinder.hasPermission(ctx, Manifest.permission.ACCESS_NETWORK_STATE)) {
            try {
                ConnectivityManager cm = (ConnectivityManager)
                        ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null) {
                        // Wi-Fi reads the SSID from the network's extra info, strips quotes and
                        // hashes it when non-empty; mobile reports "3G"; any other type leaves
                        // networkType unchanged.
                        if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                            this.networkType = "WIFI";
                            String ssid2 = activeNetwork.getExtraInfo();
                            if (ssid2 != null) {
                                this.ssid = ssid2.replaceAll("\"","");
                                if (!TextUtils.isEmpty(this.ssid)) {
                                    this.ssid = ElementFinder.crc32Hash(this.ssid);
                                }
                            }
                        } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                            this.networkType = "3G";
                        }
                    } else {
                        // No active network means offline.
                        this.networkType = "OFFLINE";
                    }
                }
            } catch (Exception e) {
                // A failure resets only networkType; ssid keeps whatever value it had.
                networkType = "NA";
                Logger2.logError("Failed to Update Network State");
            }
        }
        if (ElementFinder.hasPermission(ctx, Manifest.permission.USE_FINGERPRINT) || ElementFinder.hasPermission(ctx, Manifest.permission.USE_BIOMETRIC)) {
            try {
                // FingerprintManager exists from API 23; below that, biometricState keeps its
                // prior value.
                if (Build.VERSION.SDK_INT >= 23) {
                    FingerprintManager fingerprintManager = (FingerprintManager) ctx.getSystemService(Context.FINGERPRINT_SERVICE);
                    if (fingerprintManager != null) {
                        // Enrolled fingerprints mean "enabled"; hardware with nothing enrolled
                        // means "disabled"; neither case leaves the value unchanged.
                        if (fingerprintManager.hasEnrolledFingerprints()) {
                            biometricState = "enabled";
                        } else if (fingerprintManager.isHardwareDetected()) {
                            biometricState = "disabled";
                        }
                    }
                }
            } catch (Exception e) {
                Logger2.logError(ViewHelpers.getMessageText(e, new StringBuilder("Failed to check fingerprint state ")));
            }
        }
        // Stays "unknown" if the check throws, and is assigned to isPushEnabled either way.
        String pushNotificationState = "unknown";
        try {
            Context context = ctx.getApplicationContext();
            androidx.core.app.NotificationManagerCompat nm = androidx.core.app.NotificationManagerCompat.from(context);
            boolean isEnabled = nm.areNotificationsEnabled();
            pushNotificationState = (isEnabled) ? "true" : "false";
        } catch (Exception e) {
            Logger2.logError(ViewHelpers.getMessageText(e, new StringBuilder("failed to check if notifications enabled or disabled ")));
        }
        this.isPushEnabled = pushNotificationState;

        timezone = TimeZone.getDefault().getID();
        updateOrientation();
        // Each permission becomes "approved", "not_approved" or "unknown".
        this.isCameraEnabled = getPermissionState(ctx, Manifest.permission.CAMERA);
        this.isContactsEnabled = getPermissionState(ctx, Manifest.permission.READ_CONTACTS);
        this.isLocationEnabled = getPermissionState(ctx, Manifest.permission.ACCESS_FINE_LOCATION);
        updateAccessibilityState(ctx);

    }

    /**
     * True only when a configuration is set and contains track_activity_callback, whatever its
     * value.
     */
    public boolean hasTrackActivityCallback() {
        boolean result = false;
        if (this.configuration != null && this.configuration.has("track_activity_callback")) {
            result = true;
        }
        return result;
    }

    /**
     * AbUserData Singleton accessor - Use this for accessing AbUserData with thread safety.
     *
     * @return AbUserData instance
     */
    public static AbUserData getInstance() {
        // Double-checked locking: after creation the unlocked read suffices, and the second read
        // under the lock stops two threads from both constructing.
        AbUserData result = AbUserData.INSTANCE;
        if (result == null) {
            synchronized (AbUserData.INSTANCE_LOCK) {
                result = INSTANCE;
                if (result == null) {
                    INSTANCE = result = new AbUserData();
                }
            }
        }
        return result;
    }

    /**
     * Maps checkSelfPermission's result to a label; an exception yields "unknown".
     */
    public final String getPermissionState(Context context, String permission) {
        String permissionState = "unknown";
        try {
            int permissionCheck = ContextCompat.checkSelfPermission(context, permission);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                permissionState = "approved";
            } else if (permissionCheck == PackageManager.PERMISSION_DENIED) {
                permissionState = "not_approved";
            }

        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }
        return permissionState;
    }

    @Override
    public void onEvent(String key, Bundle bundle) {
        try {
            Logger2.logDebug("onBroadcastEvent() called with key: %s", key);
            // Other keys are only logged; a null key throws inside the try and is logged as an
            // error.
            if (key.equals("walkme.sdk.BUS_KEY_CONFIGURATION_CHANGED")) {
                this.updateOrientation();
            }
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }
    }

    /**
     * Seconds as a fraction, e.g. a start of 1000 ms with now at 3500 ms gives 2.5; a start of 0
     * gives 0.
     */
    public double getSessionDuration() {
        double sessionDurationTimestamp = 0;
        if (sessionStartTime > 0) {
            sessionDurationTimestamp = (System.currentTimeMillis() - sessionStartTime) / (double) 1000;
        }
        return sessionDurationTimestamp;
    }

    /**
     * Reports "enabled" when any enabled service id contains TalkBackService or
     * SelectToSpeakService, else "disabled"; any exception gives "unknown".
     */
    public final void updateAccessibilityState(Context ctx) {
        try {
            AccessibilityManager manager = (AccessibilityManager) ctx.getSystemService(Context.ACCESSIBILITY_SERVICE);
            List<AccessibilityServiceInfo> list = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
            for (AccessibilityServiceInfo info : list) {
                String id = info.getId();
                if (id.contains("TalkBackService") || id.contains("SelectToSpeakService")) {
                    accessibilityState = "enabled";
                    return;
                }
            }
            accessibilityState = "disabled";
        } catch (Exception e) {
            Logger2.logError("failed to check if accessibility is on");
            accessibilityState = "unknown";
        }
    }
}
