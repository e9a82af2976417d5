/*
 * Application subclass that sets up process-wide state at startup and tracks activity lifecycles
 * to tell foreground from background. onCreate first publishes itself and the application context
 * through AppContext2. It then loads native and storage components, creates shared singletons and
 * installs error and crash handlers. Finally it connects the SSO agent, creates notification
 * channels and registers the push-click receiver. Two counters drive the lifecycle callbacks:
 * started activities set appState, which WCService reads, and created activities decide what
 * happens when the last one is destroyed. currentActivity weakly holds the resumed
 * BaseCompatActivity between resume and pause.
 */
package com.lansabex.meeting;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.multidex.MultiDexApplication;

import com.lansabex.common.util.SecurityUtil;
import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.common.PushMessageClickReceiver;
import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.meeting.outmeeting.view.LockScreenActivity;
import com.lansabex.meeting.outmeeting.view.PushPopUpActivity;
import com.lansabex.sdsmeeting.R;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import unnamed.ApiService;
import unnamed.AppConfig;
import unnamed.AppContext2;
import unnamed.AppPreferences;
import unnamed.BitmapRecycler;
import unnamed.ChannelManager;
import unnamed.ConferenceModel;
import unnamed.ConferenceState;
import unnamed.ConfRepository;
import unnamed.ContentConstants;
import unnamed.Crypto;
import unnamed.ErrorHandler;
import unnamed.ErrorHandlerManager;
import unnamed.FlipMirrorManager;
import unnamed.Logger3;
import unnamed.PaasManager;
import unnamed.RealmManager;
import unnamed.SignInHolder;
import unnamed.SsoAgentAdaptor;
import unnamed.SurveyRepository;
import unnamed.UiEventBus;
import unnamed.VoipCallController;
import unnamed.ViewHelpers;
import unnamed.WebConfigLoader;
import unnamed.Logger;

/**
 * Android Application Entry Point
 */
public class WebConferencePro extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * RETURNED_TO_FOREGROUND marks the first start after no activity was started; later starts
     * give FOREGROUND.
     */
    public enum AppState {
        BACKGROUND,
        RETURNED_TO_FOREGROUND,
        FOREGROUND
    }

    public static final String TAG = WebConferencePro.class.getSimpleName();

    // 노티피케이션 및 메시지 관련 변수들
    public static long[] VIBRATION_PATTERN = {100, 200, 300, 400, 500, 400, 300, 200, 100};
    /**
     * The system's default notification sound, used by the channels that have sound on.
     */
    public static Uri DEFAULT_SOUND_URI = Settings.System.DEFAULT_NOTIFICATION_URI;

    /**
     * Reads Build.SERIAL by reflection and returns null when the lookup fails; the exception is
     * only logged.
     */
    public static String getSerialNumber() {
        Object serialObject = null;
        try {
            Field serialField = Build.class.getField("SERIAL");
            serialObject = serialField.get(null);
        } catch (IllegalAccessException e) {
            Logger.error(TAG + e.getMessage());
        } catch (IllegalArgumentException e) {
            Logger.error(TAG + e.getMessage());
        } catch (NoSuchFieldException e) {
            Logger.error(TAG + e.getMessage());
        }
        // A serial reported as "unknown" in any letter case is replaced by the ANDROID_ID secure
        // setting; any other value, including null, is returned as is.
        if (serialObject != null && "unknown".equalsIgnoreCase(serialObject.toString())) {
            String id = Settings.Secure.getString(AppContext2.context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id;
        }
        return (String) serialObject;
    }

    /**
     * Returns the literal version string assigned in the try block.
     */
    public static String getVersionName() {
        String versionName = null;
        try {
            versionName = "2.6.1.22051401";
        } catch (Exception e) {
            Logger.error(TAG + e.getMessage());
        }
        if (versionName == null) {
            versionName = "VersionName";
        }
        return versionName;
    }

    // 현재 Application의 상태값
    public AppState appState = AppState.BACKGROUND;

    // ActivityLifecycleCallbacks 구현
    // Foreground <-> Background 를 파악하기 위함
    public int startedActivityCount = 0;
    /**
     * Counts created minus destroyed activities, while startedActivityCount counts started minus
     * stopped ones; the two move independently.
     */
    public int activityCount = 0;
    /**
     * Weak so a paused or finished activity can still be collected; it is set on resume and
     * cleared on pause.
     */
    public static WeakReference<BaseCompatActivity> currentActivity = null;
    public PushMessageClickReceiver pushReceiver = new PushMessageClickReceiver();

    /**
     * Returns null when no BaseCompatActivity is resumed, or once the referenced activity has been
     * collected.
     */
    public static BaseCompatActivity getCurrentActivity() {
        if (currentActivity != null) {
            return currentActivity.get();
        }
        return null;
    }

    /** The application, once it is created (AppContext2.webConference). */
    public static WebConferencePro getInstance() {
        // Null until onCreate has run, since that is where AppContext2.webConference is assigned.
        return AppContext2.webConference;
    }

    public final void registerBroadcastReceiver() {
        // pushReceiver is assigned at construction, so this holds unless the field is later set to
        // null.
        if (null != pushReceiver) {
            Logger.debug(TAG + "initBroadcastReceiver :: com.lansabex.sdsmeeting.ui.push.PushMessageClickReceiver.meeting");
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.lansabex.sdsmeeting.ui.push.PushMessageClickReceiver.meeting");
            // Only senders holding this permission can deliver; with a null handler, onReceive
            // runs on the main thread.
            registerReceiver(pushReceiver, filter, "com.lansabex.sdsmeeting.permission.BROADCAST", null);
        }
    }

    /**
     * Creates each of six channels only when its id is not yet registered. Once a channel exists
     * the app cannot change its sound, vibration or importance, so the user's choices are kept.
     * Four high-importance channels cover the sound and vibration on/off combinations; the
     * in-meeting and update-download channels are low importance and silent. Needs API 26, which
     * onCreate checks before calling.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void initNotificationChannels() {
        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, "initNotificationChannel()");
        NotificationManager notificationManager = (NotificationManager) AppContext2.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Shared by the two channels with sound enabled, marking their sound as notification
        // audio.
        AudioAttributes audioAttributeBuilder = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
        if (notificationManager.getNotificationChannel(AppConfig.allOnKey) == null) {
            Logger.info(TAG + "create SOUND_VIB_ALL_ON_CHANNEL channel");
            // sound, vibration on

            StringBuilder sb = new StringBuilder();
            // The channel name is assembled in sb from R.string.st_sound with the given suffix,
            // then R.string.st_vibration and " on".
            ViewHelpers.appendResourceString(AppContext2.context, R.string.st_sound, sb, " on , ");
            sb.append(AppContext2.context.getString(R.string.st_vibration)).append(" on");

            NotificationChannel notificationChannel = new NotificationChannel(AppConfig.allOnKey, sb.toString(), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            notificationChannel.setSound(DEFAULT_SOUND_URI, audioAttributeBuilder);
            notificationChannel.enableVibration(true);
            // The pattern's first value is a delay and the rest alternate on and off times in
            // milliseconds: a 100 ms wait, 200 on, 300 off and so on, 2500 ms in total.
            notificationChannel.setVibrationPattern(VIBRATION_PATTERN);

            notificationManager.createNotificationChannel(notificationChannel);
        }
        if (notificationManager.getNotificationChannel(AppConfig.vibrateOnKey) == null) {
            Logger.info(TAG + "create SOUND_OFF_VIB_ON_CHANNEL channel");
            // sound off, vibration on

            StringBuilder sb = new StringBuilder();
            ViewHelpers.appendResourceString(AppContext2.context, R.string.st_sound, sb, " off , ");
            sb.append(AppContext2.context.getString(R.string.st_vibration)).append(" on");

            NotificationChannel notificationChannel = new NotificationChannel(AppConfig.vibrateOnKey, sb.toString(), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            // A null sound makes this channel silent while it still vibrates.
            notificationChannel.setSound(null, null);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(VIBRATION_PATTERN);

            notificationManager.createNotificationChannel(notificationChannel);
        }
        if (notificationManager.getNotificationChannel(AppConfig.soundOnKey) == null) {
            Logger.info(TAG + "create SOUND_ON_VIB_OFF_CHANNEL channel");
            // sound on, vibration off

            StringBuilder sb = new StringBuilder();
            ViewHelpers.appendResourceString(AppContext2.context, R.string.st_sound, sb, " on , ");
            sb.append(AppContext2.context.getString(R.string.st_vibration)).append(" off");

            NotificationChannel notificationChannel = new NotificationChannel(AppConfig.soundOnKey, sb.toString(), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            notificationChannel.setSound(DEFAULT_SOUND_URI, audioAttributeBuilder);
            notificationChannel.enableVibration(false);

            notificationManager.createNotificationChannel(notificationChannel);
        }
        if (notificationManager.getNotificationChannel(AppConfig.allOffKey) == null) {
            Logger.info(TAG + "create SOUND_VIB_ALL_OFF_CHANNEL channel");
            // sound off, vibration off

            StringBuilder sb = new StringBuilder();
            ViewHelpers.appendResourceString(AppContext2.context, R.string.st_sound, sb, " off , ");
            sb.append(AppContext2.context.getString(R.string.st_vibration)).append(" off");

            NotificationChannel notificationChannel = new NotificationChannel(AppConfig.allOffKey, sb.toString(), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            notificationChannel.setSound(null, null);
            notificationChannel.enableVibration(false);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        if (notificationManager.getNotificationChannel(AppConfig.inMeetingKey) == null) {
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "create INMEETING channel");

            // Reuses the title text that WCService shows in its in-meeting notification.
            String channelName = AppContext2.context.getString(R.string.st_ongoing_conference);

            NotificationChannel notificationChannel = new NotificationChannel(AppConfig.inMeetingKey, channelName, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            notificationChannel.setSound(null, null);
            notificationChannel.enableVibration(false);

            notificationManager.createNotificationChannel(notificationChannel);
        }
        if (notificationManager.getNotificationChannel(AppConfig.downloadApkKey) == null) {
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "create DOWNLOAD_APK channel");
            String channelName = AppContext2.context.getString(R.string.st_update_to_the_latest_version);

            // Low importance shows update-download notifications without sound or
            // interruption.
            NotificationChannel notificationChannel = new NotificationChannel(AppConfig.downloadApkKey, channelName, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            notificationChannel.setSound(null, null);
            notificationChannel.enableVibration(false);

            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public void initSSOAgent() {
        // Does nothing when the SSO agent app is not installed.
        SsoAgentAdaptor instance = SsoAgentAdaptor.getInstance();
        boolean agentInstalled = instance.isSsoAgentInstalled(AppContext2.context);

        if (agentInstalled) {
            // 이미 Agent가 연결되어 있으면 다시 connect 하지 않음.
            if (instance.isAgentConnected()) {
                ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, "initSSOAgent SSOAgent is already connected.");
                return;
            }

            // The callback's credential, password and lock-state hooks are empty; only the connect
            // and disconnect hooks do work.
            instance.connectAgent(AppContext2.context, new SsoAgentAdaptor.SsoAgentCallback() {
                @Override
                public void onCredentialUpdated(String id, String password) {
                }

                @Override
                public void onPasswordChanged(String password) {
                }

                @Override
                public void onAgentConnected(boolean isServiceCallbackRegistered) {
                    SsoAgentAdaptor adaptor = SsoAgentAdaptor.InstanceHolder.INSTANCE;
                    Logger.debug(TAG + "onConnected() isServiceCallbackRegistered : " + isServiceCallbackRegistered + ", SSOUserId : " + adaptor.getSsoUserId());
                    // Syncs the PIN only when isSauUsed is set, the conference status equals 1 and
                    // the SSO user is the stored user.
                    if (AppPreferences.getInstance().isSauUsed() && AppContext2.getConferenceStatus() == 1) {
                        if (TextUtils.isEmpty(adaptor.getSsoUserId())) {
                            return;
                        }
                        // The stored user id is compared up to its first '@', so "user@host"
                        // matches the SSO id "user".
                        if (TextUtils.equals(adaptor.getSsoUserId(), AppPreferences.getInstance().getUserId().split("@")[0])) {
                            String lockPassword = adaptor.getCommonLockPassword();
                            if (TextUtils.isEmpty(lockPassword)) {
                                return;
                            }
                            String pinCode = AppPreferences.getInstance().getPinCode();
                            StringBuffer hashStrBuffer = new StringBuffer(pinCode).reverse();
                            String hashSalt = adaptor.getHashSalt();
                            // For PIN "1234" and salt S the hashed input is "1234S43211234S4321":
                            // PIN, salt and reversed PIN, repeated twice.
                            String hashed = Crypto.hash(pinCode + hashSalt + hashStrBuffer + pinCode + hashSalt + hashStrBuffer);
                            Logger.debug(TAG + "onConnected lockPassword received");
                            // A lock password equal to either the hashed form or the plain PIN
                            // means the stored PIN is already current, so nothing is written.
                            if (TextUtils.equals(lockPassword, hashed) || TextUtils.equals(lockPassword, pinCode)) {
                                return;
                            }
                            Logger.debug(TAG + "A new pw has been saved.");
                            // Otherwise the agent's lock password replaces the stored PIN as is.
                            AppPreferences.getInstance().setPinCode(lockPassword);
                        }
                    }
                }

                @Override
                public void onAgentDisconnected() {
                    ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, "onDisconnected()");
                }

                @Override
                public void onLockStateChanged(boolean isLockState) {
                }
            });
        }
    }

    public final void log(String msg) {
        ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, msg);
    }

    /**
     * Must follow registerBroadcastReceiver; unregistering a receiver that is not registered
     * throws IllegalArgumentException.
     */
    public final void unregisterBroadcastReceiver() {
        if (null != pushReceiver) {
            Logger.debug(TAG + "unregiBroadcastReceiver :: com.lansabex.sdsmeeting.ui.push.PushMessageClickReceiver.meeting");
            unregisterReceiver(pushReceiver);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Incremented here and decremented in onActivityDestroyed; reaching zero there triggers
        // the meeting or shutdown handling.
        activityCount++;
        ViewHelpers.logDebugBuilderInt(new StringBuilder().append("LifeCycle : onActivityCreated : ").append(activity).append(" aac : "), activityCount);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ViewHelpers.logDebugBuilderInt(new StringBuilder().append("LifeCycle : onActivityStarted : ").append(activity).append(" aac : "), activityCount);
        // The counter goes up before the check, so the first started activity sees 1.
        startedActivityCount++;
        // the first activity is started: from background -> foreground
        if (startedActivityCount == 1) {
            // Runs only on the transition from no started activities to one.
            Logger3.refreshFinalizedFlag2();
            appState = AppState.RETURNED_TO_FOREGROUND;
        } else if (startedActivityCount > 1) {
            appState = AppState.FOREGROUND;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ViewHelpers.logDebugBuilderInt(new StringBuilder().append("LifeCycle : onActivityResumed : ").append(activity).append(" aac : "), activityCount);
        // Other activity types leave currentActivity null, since the previous activity's pause
        // already cleared it.
        if (activity != null && activity instanceof BaseCompatActivity) {
            currentActivity = new WeakReference<BaseCompatActivity>((BaseCompatActivity) activity);
        }
        // Called with true on every resume and with false when the app goes to background in
        // onActivityStopped.
        FlipMirrorManager.getInstance().startFlipMirrorIfHasOverlayPermission(true);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ViewHelpers.logDebugBuilderInt(new StringBuilder().append("LifeCycle : onActivityPaused : ").append(activity).append(" aac : "), activityCount);
        // Cleared on every pause, so getCurrentActivity returns null until the next resume.
        currentActivity = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ViewHelpers.logDebugBuilderInt(new StringBuilder().append("LifeCycle : onActivityStopped : ").append(activity).append(" aac : "), activityCount);
        //app is going to background.
        startedActivityCount--;
        // The background branch runs once per transition, when the last started activity stops.
        if (startedActivityCount == 0) {
            appState = AppState.BACKGROUND;
            Logger.info(TAG + "lifecycle : onActivityStopped (BG) / activity.getLocalClassName() : " + activity.getLocalClassName());
            //lock screen 이 떠있는 경우, 백그라운드로 가지 않습니다.
            if (!(activity instanceof LockScreenActivity) && !(activity instanceof AccountActivity) && !(activity instanceof PushPopUpActivity)) {
                // Returning here also skips the startFlipMirrorIfHasOverlayPermission(false) call
                // below.
                if (activity instanceof BaseCompatActivity && ((BaseCompatActivity) activity).isLockScreenShown()) {
                    ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "Launch LockScreen. Not record Time!!");
                    return;
                }
                // The last-used time is updated only when the getRockFestivalToken value is
                // exactly "locked".
                if ("locked".equals(AppPreferences.getInstance().getRockFestivalToken())) {
                    AppPreferences.getInstance().updateLastUsedTime(false, false);
                }
            }
            FlipMirrorManager.getInstance().startFlipMirrorIfHasOverlayPermission(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Pre-decrement, so the logged count and the check below both use the new total.
        ViewHelpers.logDebugBuilderInt(new StringBuilder().append("LifeCycle : onActivityDestroyed : ").append(activity).append(" aac : "), --activityCount);
        if (activityCount == 0) {
            // With the last activity gone, isReady decides between handling an ongoing meeting and
            // closing the log file handler.
            if (AppContext2.isReady()) {
                Log.d("[hyj]", "WebConferencePro - App Not Destroyed(In-meeting)");
                // With no activity left, desktop mode or a VoIP client leaves the meeting and
                // posts event 20025; other in-meeting cases keep running.
                if (AppContext2.isSamsungDesktopMode() || AppContext2.getConferenceManager().isVoipClient()) {
                    Logger.error("No activity on DeX or Mobile Audio Mode. It leaves the meeting.");
                    AppContext2.getConferenceManager().requestLeaveMeeting(false);
                    UiEventBus.sendEvent(20025);
                }
            } else {
                Log.d("[hyj]", "WebConferencePro - App Destroyed");
                Logger3.closeFileHandler2();
            }
        }
    }

    @Override
    public void onCreate() {
        // These two assignments come first because later steps, including initSSOAgent,
        // initNotificationChannels and WCService, read AppContext2.context and webConference.
        AppContext2.context = getApplicationContext();
        AppContext2.webConference = this;

        // Native library loading is skipped when the ROBOLECTRIC environment variable is exactly
        // "true".
        if (TextUtils.isEmpty(System.getenv("ROBOLECTRIC")) || !System.getenv("ROBOLECTRIC").equals("true")) {
            System.loadLibrary("securityUtil");
        }
        PaasManager.initApplication2(this, true, true);
        ChannelManager.getInstance();
        WebConfigLoader.loadWebConfig();

        Logger3.initTagPrefix(this);
        Logger3.checkLogPolicy2();

        log("onCreate()");

        // Runs after the native library load above; under ROBOLECTRIC that load is skipped, though
        // this call still runs.
        int ret = SecurityUtil.wbcInit(getApplicationInfo().nativeLibraryDir, getCacheDir().toString(), getPackageCodePath(), getPackageName());
        Logger.error(TAG + "wbcInit ret = " + ret);
        Logger.debug(TAG + "nativeDir : " + getApplicationInfo().nativeLibraryDir + ", cache : " + getCacheDir().toString() + ", packagePath : " + getPackageCodePath());

        if (TextUtils.isEmpty(System.getenv("ROBOLECTRIC")) || !System.getenv("ROBOLECTRIC").equals("true")) {
            // Realm initialization is skipped under the same ROBOLECTRIC check.
            RealmManager.getInstance().initialize();
        }

        File file = new File(ContentConstants.contentsDir);
        // Creates the contents directory, with any missing parents, if it is absent.
        if (!file.exists()) {
            file.mkdirs();
        }
        // From here on, this object's lifecycle callbacks keep the activity counters and appState.
        registerActivityLifecycleCallbacks(this);
        AppContext2.desktopMode = new ApiService();
        AppContext2.signInHolder = new SignInHolder();
        AppContext2.conferenceModel = new ConferenceModel();
        AppContext2.surveyRepository = new SurveyRepository();
        AppContext2.conferenceState = new ConferenceState();
        AppContext2.confRepository = new ConfRepository();

        // Errors reported through ErrorHandlerManager are only logged with their stack trace.
        ErrorHandlerManager.getInstance().setErrorHandler(new ErrorHandler() {
            @Override
            public void onError(Throwable e) {
                Logger.error(TAG + Logger3.stackTraceToString(e));
            }
        });

        // The CrashHandler constructor runs before this setter, so it captures the handler that
        // was installed until now.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());

        initSSOAgent();
        // Channel creation needs API 26, matching the @RequiresApi on initNotificationChannels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            initNotificationChannels();
        }
        registerBroadcastReceiver();
        FlipMirrorManager.getInstance().registerWifiDirectReceiver();
        Logger.debug(TAG + " MainApplication.isManagerAlive() : " + AppContext2.isReady());
        Logger.debug(TAG + " WCService.mIsNotiShown : " + WCService.notificationShown);
        // 회의 중이 아닌데 서비스 알림이 남아 있으면 서비스를 종료
        if ((!AppContext2.isReady()) && WCService.notificationShown) {
            // stopWcService is reached by casting getAudioController to VoipCallController, as
            // CrashHandler also does.
            VoipCallController voipCallController = (VoipCallController) AppContext2.getAudioController();
            voipCallController.stopWcService();
        }
        super.onCreate();
    }

    /**
     * The platform does not call onTerminate on production devices, only in emulated processes, so
     * this teardown cannot be relied on to run.
     */
    @Override
    public void onTerminate() {
        log("onTerminate()");
        // Undoes onCreate roughly in reverse: receiver, PaaS, SSO agent, desktop-mode service,
        // database, pending bitmaps, error handler, logging, then lifecycle callbacks.
        unregisterBroadcastReceiver();
        PaasManager.onTerminate2();
        SsoAgentAdaptor ssoAgent = SsoAgentAdaptor.getInstance();
        ssoAgent.disconnectAgent(AppContext2.context);
        ssoAgent.clearCallback(null);
        ((ApiService) AppContext2.desktopMode).terminate2();

        RealmManager.getInstance().closeRealm();
        BitmapRecycler.cancelPending();
        ErrorHandlerManager.getInstance().clearErrorHandler();

        Logger3.enablePaaSLog2(false);
        unregisterActivityLifecycleCallbacks(this);
        super.onTerminate();
    }

    /**
     * Crash handler
     */
    public class CrashHandler implements Thread.UncaughtExceptionHandler {

        /**
         * The handler that was the default before this one; every crash is passed on to it after
         * logging.
         */
        public final Thread.UncaughtExceptionHandler defaultHandler;

        public CrashHandler() {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            // Renders the full stack trace into a string for the error log.
            e.printStackTrace(printWriter);
            String s = writer.toString();
            printWriter.close();
            Logger.error("Error -----------------> ");
            Logger.error(s);
            Logger.error("Error <----------------- ");
            // Stops WCService, then hands the crash to the previous handler.
            VoipCallController vc = (VoipCallController) AppContext2.getAudioController();
            vc.stopWcService();
            defaultHandler.uncaughtException(t, e);
        }

    }

}
