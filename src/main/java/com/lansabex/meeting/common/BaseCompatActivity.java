/*
 * Base for the app's screens: it tracks the foreground screen through a static weak reference and
 * runs the screen-lock flow across pause and resume. It also reacts to UI bus events, registered
 * in onCreate and removed in onDestroy. onPause either marks a lock as pending at once (when
 * isSauUsed) or schedules a lockscreen broadcast 30 minutes ahead. onResume cancels that alarm
 * and, if a lock is pending and the stored state is "locked", opens LockScreenActivity. Lock
 * registration stores a code in lockState through applyLockState and starts identification;
 * handleLockState later applies the code to preferences and resets it to 0.
 */
package com.lansabex.meeting.common;

import androidx.appcompat.app.AlertDialog;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.lansabex.meeting.WebConferencePro;
import com.lansabex.meeting.inmeeting.view.JoinConferenceWebActivity;
import com.lansabex.meeting.inmeeting.view.MeetingActivity;
import com.lansabex.meeting.inmeeting.view.MeetingPreviewActivity;
import com.lansabex.meeting.inmeeting.view.SeparateDocActivity;
import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.meeting.outmeeting.view.LockScreenActivity;
import com.lansabex.meeting.outmeeting.view.MobileAudioEntranceActivity;
import com.lansabex.meeting.outmeeting.view.SettingActivity;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.sdsmeeting.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiService;
import unnamed.AppConfig;
import unnamed.AppContext2;
import unnamed.AppPreferences;
import unnamed.BiometricAuthCallback;
import unnamed.BiometricCancelListener;
import unnamed.BiometricCancelListener2;
import unnamed.BiometricHelper;
import unnamed.CancelSignalListener;
import unnamed.DialogManager;
import unnamed.ConferenceModel;
import unnamed.EmmAgentChecker;
import unnamed.FingerprintManager;
import unnamed.FlipMirrorManager;
import unnamed.ViewHelpers;
import unnamed.Logger3;
import unnamed.ScreenLockSettingFragment;
import unnamed.ScreenLockTypeFragment;
import unnamed.SecuritySettingsCancelListener;
import unnamed.SecuritySettingsDismissListener;
import unnamed.SecuritySettingsListener;
import unnamed.SignInHolder;
import unnamed.SnackbarHelper;
import unnamed.IndexCallback;
import unnamed.UiEventBus;
import unnamed.UploadLogCallback;

/**
 * Subclasses supply onOrientationChanged2 and onLanguageChanged2, which onConfigurationChanged
 * calls. As IndexCallback this class receives identification results in onIndexSelected.
 */
public abstract class BaseCompatActivity extends AppCompatActivity implements IndexCallback {

    /**
     * Holds the manifest window layout while it is taken off the ActivityInfo in multi-window
     * mode, so updateWindowLayout can put it back when that mode ends.
     */
    public ActivityInfo.WindowLayout mWindowLayout;

    /**
     * Shared by the logged-in-elsewhere, session-ended and password-changed dialogs, so at most
     * one of them is showing on a screen at a time.
     */
    public Dialog logoutDialog;
    /**
     * Used only by showConferenceEndedDialog; showSystemError keeps no reference to its dialog.
     */
    public Dialog systemErrorDialog;

    /**
     * Created lazily by the fingerprint fallback in applyLockState, then reused and re-initialised
     * on each call.
     */
    public FingerprintManager fingerprintHelper;
    /**
     * Taken from BiometricHelper.getInstance() in showBiometricPrompt. Event 50017 sets it back to
     * null, so the next prompt fetches the instance again.
     */
    public BiometricHelper biometricHelper;

    /**
     * Incremented once for each onCreate that gets past setContentView. An exception earlier in
     * onCreate skips the increment.
     */
    public static int activityCount;

    /**
     * Static, so every screen sees the same value. The weak reference lets a destroyed screen be
     * collected even if onPause did not clear it.
     */
    public static WeakReference<BaseCompatActivity> currentActivityRef;

    /**
     * Overwritten in onCreate with the real orientation. onConfigurationChanged compares against
     * it, so the hook fires only on an actual change.
     */
    public int currentOrientation = Configuration.ORIENTATION_LANDSCAPE;
    public String currentLanguage = "";

    /**
     * True from the end of onResume until onPause. Log upload (event 50027) runs only when this is
     * true.
     */
    public boolean resumed = false;
    /**
     * Static and shared by all screens. It is raised by lockReceiver or by onPause when isSauUsed,
     * and consumed by the next onResume of a screen that is not LockScreenActivity.
     */
    public static boolean lockScreenPending;
    /**
     * True only in multi-window mode outside desktop mode. Its previous value decides whether the
     * multi-window toast is shown.
     */
    public static boolean inMultiWindow;

    /**
     * Raised by event 50032 and cleared by an onResume outside the meeting screens, which is where
     * the check finally runs.
     */
    public static boolean shouldCheckEmmState;

    /**
     * Listens for the same "android.intent.action.lockscreen" action that the alarm set in onPause
     * broadcasts. It only raises the flag; the lock screen itself opens on the next onResume.
     */
    public BroadcastReceiver lockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            lockScreenPending = true;
        }
    };

    /**
     * Reset in onResume, so a key released while another screen had focus does not stay marked as
     * pressed.
     */
    public boolean shiftPressed = false;
    /**
     * Set when onResume starts LockScreenActivity. While it is true, onPause leaves the last-used
     * time alone.
     */
    public boolean lockScreenShown = false;

    /**
     * Bound to the main looper, so fingerprint setup and result handling run on the UI thread
     * whatever thread posts them.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Called only when the new configuration's orientation differs from currentOrientation. The
     * argument is the new value.
     */
    public abstract void onOrientationChanged2(int changedOrientation);

    public abstract void onLanguageChanged2();

    /**
     * Pending lock-registration code read by handleLockState. 1 stores a registered lock, 2 clears
     * all lock settings, 3 opens ScreenLockTypeFragment, and 0 means nothing is pending.
     */
    public int lockState = 0;
    //      Set UI Event Listener
    public final UiEventBus.ActionList uiEventIds = new UiEventBus.ActionList(Arrays.asList(
            2047,
            50016,
            50017,
            50020,
            50023,
            50027,
            50032
    ));

    /**
     * Dispatches bus events by id for this screen. Only the ids in uiEventIds are expected here;
     * any other id falls through the switch with no effect.
     */
    public final UiEventBus.UiEventListener uiEventListener = new UiEventBus.UiEventListener() {
        @Override
        public void handleUiEvent(int uiEventId, Message msg) {
            ViewHelpers.logInfoWithInt("[BaseCompatActivity]handleUiEvent - ", uiEventId);

            // Skips all handling once finish() has begun, so a closing screen does not start
            // dialogs, fragments or uploads.
            if (isFinishing()) {
                Logger3.logInfo("[BaseCompatActivity]handleUiEvent() activity is finishing");
                return;
            }

            switch (uiEventId) {

                // Resets lock registration. The lock screen is told through 50019, lockState goes
                // back to 0 and the biometric helper is dropped. The settings fragment, if
                // attached, gets 50031.
                case 50017:
                    if (getCurrentActivity() instanceof LockScreenActivity) {
                        UiEventBus.sendEvent(50019);
                    }

                    lockState = 0;

                    biometricHelper = null;

                    if (getSupportFragmentManager().findFragmentByTag(ScreenLockSettingFragment.class.getSimpleName()) != null) {
                        UiEventBus.sendEvent(50031);
                    }
                    break;
                // The lock screen is told through 50021. Any other screen calls
                // showFingerprintRegisterDialog, which shows nothing unless this is
                // AccountActivity or SettingActivity.
                case 50020:
                    if (BaseCompatActivity.getCurrentActivity() instanceof LockScreenActivity) {
                        UiEventBus.sendEvent(50021);
                    } else {
                        showFingerprintRegisterDialog(BaseCompatActivity.this);
                    }
                    break;
                case 50023:
                    updateLockState(BaseCompatActivity.this);
                    break;
                // Re-applies the FLAG_SECURE rule used in onCreate: the flag is cleared when
                // isLockEnabled returns true and added otherwise.
                case 2047:
                    Window window = getWindow();
                    if (window != null) {
                        if (checkLockEnabled(BaseCompatActivity.this)) {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                        } else {
                            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                        }
                    }
                    break;
                case 50016:
                    // Applies the pending lockState code, or forwards 50018 if the lock screen is
                    // in front.
                    handleLockState(BaseCompatActivity.this);
                    break;
                case 50027: {
                    // Uploads the given log file while this activity is in the foreground
                    if (resumed) {
                        // The message object must be a String path. Any other type throws
                        // ClassCastException here.
                        String fileName = (String) msg.obj;
                        Logger3.logInfo("uploadLog() / fileName = " + fileName);
                        // A null or empty path ends the case with nothing sent.
                        if (TextUtils.isEmpty(fileName)) {
                            break;
                        }
                        File file = new File(fileName);
                        JSONObject object = new JSONObject();
                        try {
                            object.put("autoUploadYn", "Y");
                            object.put("logType", "LOG");
                            // A missing file is skipped silently; only an existing file is sent,
                            // along with the JSON metadata built above.
                            if (file.exists()) {
                                ((ApiService) AppContext2.desktopMode).uploadFile(file, object.toString())
                                        .subscribe(new UploadLogCallback(BaseCompatActivity.this, file));
                            }
                        } catch (JSONException e) {
                            // Only JSON building can fail here; the upload itself reports through
                            // UploadLogCallback.
                            Logger3.logError("uploadLog() - JSONException");
                        }
                    }
                    break;
                }
                case 50032: {
                    Logger3.logError(" [MD] got UI_NOTIFY_NEED_TO_CHECK_EMM_GATE_STATE!");
                    // Only raises the flag. The EMM check runs in onResume, so its popup appears
                    // on a resumed screen that is not a meeting screen.
                    shouldCheckEmmState = true;
                    break;
                }
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        try {
            // Everything in onCreate sits inside the try. Any exception is logged and reported as
            // event 90001 instead of crashing the screen.
            super.onCreate(savedInstanceState);
            // Baselines for onConfigurationChanged. Without them the first configuration change
            // would always look like a change.
            currentOrientation = getResources().getConfiguration().orientation;
            currentLanguage = getResources().getConfiguration().locale.getLanguage();

            // Applied before setContentView, so the very first frame already follows the
            // FLAG_SECURE rule.
            if (checkLockEnabled(BaseCompatActivity.this)) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }

            setContentView(R.layout.activity_base);

            activityCount++;

            // Lock
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.lockscreen");
            // Paired with unregisterReceiver in onDestroy. lockReceiver must stay non-null until
            // then.
            registerReceiver(lockReceiver, intentFilter);

            // Applies the multi-window layout rule to a screen that is created while already in
            // multi-window mode.
            updateWindowLayout();

            //      Register UI Event Listener
            UiEventBus.register(uiEventListener, uiEventIds);

        } catch (Exception e) {
            Logger3.writeLog(e);
            UiEventBus.sendEvent(90001);
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        updateWindowLayout();

        // The shared window state is told the raw mode, while inMultiWindow below also excludes
        // desktop mode.
        AppHolder.instance.windowState.setMultiWindowMode(isInMultiWindowMode);

        boolean temp = inMultiWindow;
        // In desktop mode this is always false, so no multi-window toast is ever shown there.
        inMultiWindow = !AppContext2.isSamsungDesktopMode() && isInMultiWindowMode;

        Logger3.logInfo("onMultiWindowModeChanged() - isInMultiWindowMode " + isInMultiWindowMode + " / Dex " + AppContext2.isDesktopMode);

        // The toast shows only on a false-to-true change. Going from false to true shows it,
        // staying true does not, and true to false does not.
        if (!temp && inMultiWindow) {
            final String stMultiWindow = AppContext2.context.getString(R.string.st_multi_window);
            Toast.makeText(AppContext2.context, stMultiWindow, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs on API 24 and later, and never for MeetingActivity or MeetingPreviewActivity. In
     * multi-window mode outside desktop mode, it moves windowLayout off the ActivityInfo into
     * mWindowLayout. Otherwise it writes the saved layout back onto the ActivityInfo just fetched
     * from PackageManager.
     */
    public final void updateWindowLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (this instanceof MeetingActivity || this instanceof MeetingPreviewActivity) {
                return;
            }

            try {
                ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);

                // The layout is saved only when one is declared. On a later call mWindowLayout
                // keeps the first saved value.
                if (!AppContext2.isDesktopMode && isInMultiWindowMode()) {
                    if (info != null && info.windowLayout != null) {
                        mWindowLayout = info.windowLayout;
                        info.windowLayout = null;
                    }
                } else {
                    if (mWindowLayout != null) {
                        info.windowLayout = mWindowLayout;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Logger3.logError(ViewHelpers.newBuilder("[BaseCompatActivity]").append(Logger3.stackTraceToString(e)).toString());
            }
        }
    }

    /**
     * Static form of isLockEnabled, so the listener and onCreate share one rule.
     */
    public static boolean checkLockEnabled(BaseCompatActivity baseCompatActivity) {
        return baseCompatActivity.isLockEnabled();
    }

    public static void updateLockState(BaseCompatActivity baseCompatActivity) {
        baseCompatActivity.checkLockFragment();
    }

    /**
     * Lock screen in front: only 50018 is sent, and lockState is neither applied nor reset.
     * Otherwise the code is applied, the settings fragment is refreshed and lockState returns to
     * 0. For example, with code 2 the lock tokens become "unlocked", "unregistered" and "unused",
     * the PIN is cleared, 50030 is sent if ScreenLockSettingFragment is attached, and lockState
     * becomes 0.
     */
    public static void handleLockState(BaseCompatActivity baseCompatActivity) {

        if (getCurrentActivity() instanceof LockScreenActivity) {
            UiEventBus.sendEvent(50018);
        } else {
            switch (baseCompatActivity.lockState) {
                case 1:
                    String sSnackbarText;

                    // Biometric prompt support picks the text, biometrics or fingerprint, matching
                    // the flow that applyLockState started.
                    if (BiometricHelper.supportsBiometricPrompt()) {
                        sSnackbarText = baseCompatActivity.getString(R.string.st_screen_lock_type_is_set_to_biometrics);
                    } else {
                        sSnackbarText = baseCompatActivity.getString(R.string.st_the_screen_lock_type_is_set_to_fingerprint);
                    }

                    SnackbarHelper.showMessage(baseCompatActivity, sSnackbarText, "");

                    // These two tokens are what onResume later reads: "locked" makes an expired
                    // session open LockScreenActivity.
                    AppPreferences.getInstance().setRockFestivalToken("locked");
                    AppPreferences.getInstance().setEommasonToken("registered");
                    // AccountActivity is told through 50029. Other screens pop the back stack only
                    // when a ScreenLockTypeFragment is attached under its class-name tag.
                    if (getCurrentActivity() instanceof AccountActivity) {
                        UiEventBus.sendEvent(50029);
                    } else {
                        if (baseCompatActivity.getSupportFragmentManager().findFragmentByTag(ScreenLockTypeFragment.class.getSimpleName()) != null) {
                            baseCompatActivity.getSupportFragmentManager().popBackStack();
                        }
                    }
                    break;
                // Removes every stored lock setting, so after this onResume never opens the lock
                // screen.
                case 2:
                    AppPreferences.getInstance().setRockFestivalToken("unlocked");
                    AppPreferences.getInstance().setEommasonToken("unregistered");
                    AppPreferences.getInstance().setSissoToken("unused");
                    AppPreferences.getInstance().setPinCode(null);
                    break;
                case 3:
                    // Passes true, so Back returns from the lock-type fragment to the previous
                    // screen state.
                    baseCompatActivity.showAccountFragment(true);
                    break;
            }

            // Runs for every code, including 0, so the settings fragment is refreshed even when
            // nothing was applied.
            baseCompatActivity.checkLockFragment();

            baseCompatActivity.lockState = 0;
        }

    }

    /**
     * Does nothing outside AccountActivity and SettingActivity, not even the fragment refresh. The
     * text matches the biometric or fingerprint flow in use. Confirm, Cancel and a cancel of the
     * dialog each have their own listener, built with this activity.
     */
    public static void showFingerprintRegisterDialog(BaseCompatActivity baseCompatActivity) {
        if (baseCompatActivity instanceof AccountActivity || baseCompatActivity instanceof SettingActivity) {
            AlertDialog.Builder a = new AlertDialog.Builder(baseCompatActivity);

            String sMsg;
            final StringBuilder sb = new StringBuilder();

            if (BiometricHelper.supportsBiometricPrompt()) {
                sb.append(baseCompatActivity.getString(R.string.st_no_biometric_information)).append(" ")
                        .append(baseCompatActivity.getString(R.string.st_biometric_information_must_be_registered))
                        .append(System.lineSeparator())
                        .append(baseCompatActivity.getString(R.string.st_tap_ok_to_register_biometrics));
            } else {
                sb.append(baseCompatActivity.getString(R.string.st_there_are_no_registered_fingerprints_to_use_the_fingerprint_unlock_method_your_fingerprints_must_be_registered_to_the_device))
                        .append(System.lineSeparator())
                        .append(baseCompatActivity.getString(R.string.st_tap_confirm_to_go_to_the_register_fingerprints_screen));
            }

            sMsg = sb.toString();

            a.setMessage(sMsg);
            a.setPositiveButton(R.string.st_confirm, new SecuritySettingsListener(baseCompatActivity));
            a.setNegativeButton(R.string.st_cancel, new SecuritySettingsCancelListener(baseCompatActivity));
            final SecuritySettingsDismissListener securitySettingsDismissListener = new SecuritySettingsDismissListener(baseCompatActivity);
            a.setOnCancelListener(securitySettingsDismissListener);
            a.create();
            a.create().show();

            // The settings fragment is refreshed right after the dialog appears, not when the user
            // answers it.
            baseCompatActivity.checkLockFragment();
        }
    }

    /**
     * Sends 50030 only when ScreenLockSettingFragment is attached under its simple class name;
     * otherwise nothing happens.
     */
    public final void checkLockFragment() {
        if (getSupportFragmentManager().findFragmentByTag(ScreenLockSettingFragment.class.getSimpleName()) != null) {
            UiEventBus.sendEvent(50030);
        }
    }

    /**
     * Returns true on the staging server. Elsewhere it returns true only if
     * registerWifiDirectReceiver returns true and the flip-mirror grant is present.
     * registerWifiDirectReceiver is called on every check.
     */
    public final boolean isLockEnabled() {
        if (AppConfig.isStagingServer) {
            return true;
        } else {

            FlipMirrorManager flipMirrorManager = FlipMirrorManager.getInstance();
            boolean isFlipService = flipMirrorManager.registerWifiDirectReceiver();
            if (isFlipService) {
                flipMirrorManager = FlipMirrorManager.getInstance();
                return flipMirrorManager.isFlipMirrorGranted();
            }

            return false;
        }
    }

    public static BaseCompatActivity getCurrentActivity() {
        // Returns null when no screen has been recorded, when onPause cleared the reference, or
        // when the screen has been collected.
        return currentActivityRef != null ? currentActivityRef.get() : null;
    }

    public boolean isLockScreenShown() {
        return lockScreenShown;
    }

    /**
     * Refuses to open a second MobileAudioEntranceActivity when one is already the recorded
     * foreground screen.
     */
    public void startMobileAudioEntrance() {

        if (getCurrentActivity() instanceof MobileAudioEntranceActivity) {
            Logger3.logError("Already launched");
            return;
        }

        Intent intent = new Intent(AppContext2.context, MobileAudioEntranceActivity.class);
        startActivity(intent);
    }

    /**
     * A null activity is ignored. Meeting screens get a short toast rather than a blocking dialog.
     * Elsewhere a non-cancelable dialog is shown on this screen, unless logoutDialog is already
     * showing.
     */
    public void showLoggedInElsewhereDialog(final AppCompatActivity activity) {
        if (activity == null) {
            return;
        }

        if (activity instanceof MeetingActivity) {
            showTemporaryUnavailableToast(activity);
            return;
        }

        if (logoutDialog == null || !logoutDialog.isShowing()) {
            AlertDialog.Builder a = new AlertDialog.Builder(this);
            a.setMessage(R.string.st_you_are_logged_in_from_another_device_and_logged_out_of_the_current_device);
            a.setPositiveButton(R.string.st_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // AccountActivity handles the logout itself through 50028 with FALSE. Other
                    // screens start AccountActivity first, then finish the given activity and log
                    // out, so a screen is always there to land on.
                    if (activity instanceof AccountActivity) {
                        UiEventBus.sendObjectEvent(50028, Boolean.FALSE);
                    } else {
                        Intent intent = new Intent(activity, AccountActivity.class);
                        startActivity(intent);
                        activity.finish();
                        ((ConferenceModel) AppContext2.conferenceModel).logout2();
                    }
                }
            });
            DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    UiEventBus.sendEvent(20025);
                }
            };
            a.setOnCancelListener(cancelListener);
            // Back presses and outside taps cannot close it, so only Confirm dismisses it.
            a.setCancelable(false);
            logoutDialog = a.create();
            logoutDialog.show();
        }
    }

    /**
     * Same flow as showLoggedInElsewhereDialog, with the session-ended message.
     */
    public void showSessionEndedDialog(final AppCompatActivity activity) {
        if (activity == null) {
            return;
        }

        if (activity instanceof MeetingActivity) {
            showTemporaryUnavailableToast(activity);
            return;
        }

        if (logoutDialog == null || !logoutDialog.isShowing()) {
            AlertDialog.Builder a = new AlertDialog.Builder(this);
            a.setMessage(R.string.st_session_ended_please_login_again);
            a.setPositiveButton(R.string.st_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (activity instanceof AccountActivity) {
                        UiEventBus.sendObjectEvent(50028, Boolean.FALSE);
                    } else {
                        Intent intent = new Intent(activity, AccountActivity.class);
                        startActivity(intent);
                        activity.finish();
                        ((ConferenceModel) AppContext2.conferenceModel).logout2();
                    }
                }
            });
            DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    UiEventBus.sendEvent(20025);
                }
            };
            a.setOnCancelListener(cancelListener);
            a.setCancelable(false);
            logoutDialog = a.create();
            logoutDialog.show();
        }
    }

    /**
     * Same flow as the other logout dialogs, but before showing it copies the stored wyz token
     * into userName. AccountActivity receives TRUE, or the isPasswordChanged extra, so it can tell
     * this case apart.
     */
    public void showPasswordChangedDialog(final AppCompatActivity activity) {

        if (activity instanceof MeetingActivity) {
            showTemporaryUnavailableToast(activity);
            return;
        }

        if (logoutDialog == null || !logoutDialog.isShowing()) {
            AppPreferences.getInstance().userName = AppPreferences.getInstance().getWyzToken();
            AlertDialog.Builder a = new AlertDialog.Builder(this);
            a.setMessage(R.string.st_your_password_has_been_changed_log_in_again);
            a.setPositiveButton(R.string.st_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (activity instanceof AccountActivity) {
                        UiEventBus.sendObjectEvent(50028, Boolean.TRUE);
                    } else {
                        Intent intent = new Intent(activity, AccountActivity.class);
                        intent.putExtra("isPasswordChanged", true);
                        startActivity(intent);
                        activity.finish();
                        ((ConferenceModel) AppContext2.conferenceModel).logout2();
                    }
                }
            });
            DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    UiEventBus.sendEvent(20025);
                }
            };
            a.setOnCancelListener(cancelListener);
            a.setCancelable(false);
            logoutDialog = a.create();
            logoutDialog.show();
        }
    }

    /**
     * Stores the code first, because the identification result later reaches handleLockState
     * through onIndexSelected or the bus, and that is where the code is read. Devices with
     * biometric prompt support use showBiometricPrompt. Others run the fingerprint manager on the
     * main thread.
     */
    public void applyLockState(int state) {

        lockState = state;

        if (BiometricHelper.supportsBiometricPrompt()) {
            showBiometricPrompt();
        } else {

            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (fingerprintHelper == null) {
                            fingerprintHelper = new FingerprintManager();
                        }

                        fingerprintHelper.init(BaseCompatActivity.this);

                        Logger3.logInfo("[BaseCompatActivity]setFingerPrint()");

                        // No enrolled fingerprint leads to the registration dialog. An
                        // identification already running is left alone, so a second one is not
                        // started.
                        if (!fingerprintHelper.hasFingerprint) {
                            Logger3.logDebug("[BaseCompatActivity]Fingerprint unregistered");
                            showFingerprintRegisterDialog(BaseCompatActivity.this);
                        } else if (!fingerprintHelper.identifying) {
                            fingerprintHelper.startIdentify();
                        }
                    } catch (Exception e) {

                    }
                }
            });
        }

    }

    /** A server call or an entrance that failed: asks the user to try again later. */
    public void showSystemError(Activity activity) {
        // Each call builds a new dialog with a plain Confirm button and keeps no reference to it.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later)
                .setPositiveButton(R.string.st_confirm, null)
                .show();
    }

    /**
     * Shown at most once at a time through systemErrorDialog. Both OK and a cancel send 20025.
     */
    public void showConferenceEndedDialog() {

        if (isFinishing()) {
            return;
        }

        if (systemErrorDialog == null || !systemErrorDialog.isShowing()) {
            AlertDialog.Builder a = new AlertDialog.Builder(this);
            a.setMessage(R.string.st_the_conference_has_ended_due_to_some_system_problems);
            a.setPositiveButton(R.string.st_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UiEventBus.sendEvent(20025);
                }
            });
            DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    UiEventBus.sendEvent(20025);
                }
            };
            a.setOnCancelListener(cancelListener);
            a.setCancelable(false);
            systemErrorDialog = a.create();
            systemErrorDialog.show();
        }
    }

    /**
     * Does nothing at all when the device lacks the fingerprint system feature; lockState then
     * stays set until something resets it.
     */
    public void showBiometricPrompt() {
        Logger3.logInfo("[BaseCompatActivity]showFingerPrintPopup()");

        if (biometricHelper == null) {
            biometricHelper = BiometricHelper.getInstance();
        }

        BiometricHelper helper = biometricHelper;
        KeyPair keyPair = null;

        Logger3.logInfo("y01" + "start()");

        if (getPackageManager().hasSystemFeature("android.hardware.fingerprint")) {
            // Load the stored key pair and initialise a signature with its private key
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                // When the alias is absent, keyPair stays null and no signature is set up. Any
                // keystore error is only logged, and the prompt is still shown.
                if (keyStore.containsAlias("WEB_CONF_PRO")) {
                    PublicKey publicKey = keyStore.getCertificate("WEB_CONF_PRO").getPublicKey();
                    PrivateKey privateKey = (PrivateKey) keyStore.getKey("WEB_CONF_PRO", null);
                    keyPair = new KeyPair(publicKey, privateKey);
                }
                if (keyPair != null) {
                    Signature.getInstance("SHA256withECDSA").initSign(keyPair.getPrivate());
                }
            } catch (Exception e) {
                Logger3.logInfo(ViewHelpers.newBuilder("y01").append(e.getMessage()).toString());
            }

            // setConfirmationRequired exists from API 29. Earlier versions build the prompt
            // without it and use the other cancel-listener class.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                helper.biometricPrompt = new BiometricPrompt.Builder(this).setTitle(AppContext2.context.getString(R.string.st_identification))
                        .setDescription(AppContext2.context.getString(R.string.st_authenticate_with_biometrics))
                        .setConfirmationRequired(false)
                        .setNegativeButton(AppContext2.context.getString(R.string.st_cancel), getMainExecutor(), new BiometricCancelListener(helper)).build();
            } else {
                helper.biometricPrompt = new BiometricPrompt.Builder(this).setTitle(AppContext2.context.getString(R.string.st_identification))
                        .setDescription(AppContext2.context.getString(R.string.st_authenticate_with_biometrics))
                        .setNegativeButton(AppContext2.context.getString(R.string.st_cancel), getMainExecutor(), new BiometricCancelListener2(helper)).build();
            }

            // The signal's cancel listener and the auth callback both get the helper, which holds
            // the built prompt.
            CancellationSignal cancellationSignal = new CancellationSignal();
            cancellationSignal.setOnCancelListener(new CancelSignalListener(helper));
            BiometricAuthCallback authCallback = new BiometricAuthCallback(helper);
            ViewHelpers.logTagged("y01", "BiometricPrompt authenticate");
            helper.biometricPrompt.authenticate(cancellationSignal, getMainExecutor(), authCallback);
        }

    }

    public void showTemporaryUnavailableToast(Context context) {
        Toast.makeText(context, R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later, Toast.LENGTH_SHORT).show();
    }

    /**
     * Results are posted to the main thread. Codes 0 and 100 apply the pending lockState. Codes 4,
     * 7, 8, 12, 13, 16 and 51 reset it and notify the settings fragment through 50031. Other codes
     * are only logged. The finally block stops fingerprint identification on every path.
     */
    @Override
    public void onIndexSelected(final int resultCode) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    switch (resultCode) {
                        case 0:
                        case 100:
                            BaseCompatActivity.handleLockState(BaseCompatActivity.this);
                            break;
                        case 4:
                        case 13:
                        case 16:
                        case 51:
                        case 7:
                        case 8:
                        case 12:
                            lockState = 0;

                            if (BaseCompatActivity.this.getSupportFragmentManager().findFragmentByTag(ScreenLockSettingFragment.class.getSimpleName()) != null) {
                                UiEventBus.sendEvent(50031);
                            }
                            break;
                    }

                    Logger3.logInfo("[BaseCompatActivity]SPASS : " + FingerprintManager.statusName(resultCode));
                } catch (Exception e) {

                } finally {
                    if (fingerprintHelper != null) {
                        fingerprintHelper.cancelIdentify();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger3.logDebug("[BaseCompatActivity]onActivityResult, requestCode : " + requestCode + " resultCode : " + resultCode);
        switch (requestCode) {
            // Request 9898: without overlay permission the screen closes; with it, flip mirroring
            // starts with false.
            case 9898:

                FlipMirrorManager flipMirrorManager = FlipMirrorManager.getInstance();
                boolean isCanDrawOverlay = flipMirrorManager.canDrawOverlay();

                if (!isCanDrawOverlay) {
                    finish();
                } else {
                    flipMirrorManager = FlipMirrorManager.getInstance();
                    flipMirrorManager.startFlipMirrorIfHasOverlayPermission(false);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A failure in the default back handling is logged and reported as event 90001, so it does
        // not crash the screen.
        try {
            super.onBackPressed();
        } catch (Exception e) {
            Logger3.writeLog(e);
            UiEventBus.sendEvent(90001);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        // The hook fires only on a real change, for example landscape to portrait, and the stored
        // value is updated first.
        if (newConfig.orientation != currentOrientation) {
            currentOrientation = newConfig.orientation;
            this.onOrientationChanged2(currentOrientation);
        }

        if (newConfig.locale.getLanguage() != currentLanguage) {
            currentLanguage = newConfig.locale.getLanguage();
            this.onLanguageChanged2();
        }

    }

    /**
     * Order matters here. The screen is recorded as current, the alarm from onPause is cancelled,
     * and then a pending lock is consumed. After that resumed is set, the deferred EMM check may
     * run, and super.onResume comes last.
     */
    @Override
    public void onResume() {
        shiftPressed = false;

        try {
            if (!(this instanceof SeparateDocActivity)) {
                currentActivityRef = new WeakReference<>(this);
            }

            AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // Same action and request code 0 as in onPause, so this matches and cancels the alarm
            // scheduled there.
            PendingIntent sender = PendingIntent.getBroadcast(this, 0, new Intent("android.intent.action.lockscreen"), 0);
            am.cancel(sender);

            Logger3.logDebug("[BaseCompatActivity]isLock: " + lockScreenPending);

            // LockScreenActivity never consumes the flag, so the next other screen to resume still
            // sees it.
            if (lockScreenPending && !(this instanceof LockScreenActivity)) {
                lockScreenPending = false;

                AppPreferences appPreferences = AppPreferences.getInstance();
                appPreferences.getWyzToken();
                String sWyzToken = appPreferences.getWyzToken();

                // A lock is considered only while a non-empty wyz token is stored.
                if (sWyzToken.length() > 0) {
                    final String sRockFestivalToken = appPreferences.getRockFestivalToken();

                    // The lock token must be exactly "locked" or "unlocked". A missing, empty or
                    // different value shows the damaged-app toast, sends 20025 and 20029, and
                    // closes this screen.
                    if (!appPreferences.hasRockFestivalToken() || TextUtils.isEmpty(sRockFestivalToken)
                            || !(sRockFestivalToken.equals("locked") || sRockFestivalToken.equals("unlocked"))) {
                        Toast.makeText(AppContext2.context, R.string.st_damaged_apps_cannot_run, Toast.LENGTH_LONG).show();
                        UiEventBus.sendEvent(20025);
                        UiEventBus.sendEvent(20029);
                        finish();
                    } else {

                        final long lLastUsedTime = AppPreferences.getInstance().getLastUsedTime();
                        final long lCurrentTime = SystemClock.elapsedRealtime();
                        final long lTimeGab = lCurrentTime - lLastUsedTime;

                        Logger3.logInfo("lifecycle : lastUsedTime : " + lLastUsedTime + ", curTime : " + lCurrentTime + ", timeDifference : " + lTimeGab);

                        // 1,800,000 ms is 30 minutes. Take a last-used time of 1,000,000: at
                        // 2,900,000 the gap is 1,900,000 and the lock opens, while at 2,000,000
                        // the gap is 1,000,000 and it does not. A stored 0, or a stored value
                        // above the current elapsedRealtime (gap ≤ 0), also locks.
                        if (sRockFestivalToken.equals("locked") && (lLastUsedTime == 0L || lTimeGab <= 0L || lTimeGab >= 1800000L)) {
                            startActivity(new Intent(this, LockScreenActivity.class));
                            lockScreenShown = true;
                        }
                    }
                }

            } else {
                // Reached when no lock is pending or this is the lock screen. 50025 goes out only
                // in the first case on a screen that is not the lock screen.
                lockScreenShown = false;

                if (!lockScreenPending && !(this instanceof LockScreenActivity)) {
                    UiEventBus.sendEvent(50025);
                }
            }
        } catch (Exception e) {
            Logger3.writeLog(e);
            UiEventBus.sendEvent(90001);
        }

        // Set even if the lock handling above threw, so log upload still works on this screen.
        resumed = true;

        Logger3.logInfo(ViewHelpers.newBuilder(" [MD] BCA.onResume - mShouldCheckEmmState : ").append(shouldCheckEmmState).toString());
        if (shouldCheckEmmState) {
            // Meeting screens keep the flag, so the check waits for the next onResume of another
            // screen.
            if (getCurrentActivity() instanceof MeetingActivity
                    || getCurrentActivity() instanceof MeetingPreviewActivity
                    || getCurrentActivity() instanceof JoinConferenceWebActivity
            ) {
                Logger3.logError(" [MD] Meeting-type Activities. Show the dialog later.");
            } else {

                shouldCheckEmmState = false;

                final SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;

                // Only MDM policy 3 is checked. A non-zero result sends 50033 when mobile-audio
                // auth is present, and shows the EMM popup otherwise.
                if (signInInfo != null && signInInfo.getMdm() == 3) {
                    EmmAgentChecker.checkEnableToUseMeeting2((resultCode, resultMsg) -> {
                        ViewHelpers.logDebugWithInt(" [MD] cur state result : ", resultCode);

                        if (resultCode != 0) {
                            if (signInInfo.hasMobileAudioAuth()) {
                                UiEventBus.sendEvent(50033);
                            } else {
                                DialogManager.getInstance().showEmmExceptionPopup2(resultCode, resultMsg);
                            }
                        }
                    });
                } else {
                    Logger3.logError(" [MD] No signInInfo or mdm policy is not 3.");
                }
            }
        }

        super.onResume();
    }

    @Override
    public void onPause() {

        try {

            // Cleared only if the reference still points to this screen, so a pause never wipes a
            // record belonging to another screen.
            if (!(this instanceof SeparateDocActivity) && currentActivityRef != null
                    && this.equals(currentActivityRef.get())) {
                currentActivityRef = null;
            }

            // With isSauUsed the lock is marked pending at once, and onResume decides by the time
            // gap. The last-used time is refreshed except on AccountActivity or
            // LockScreenActivity, or while the lock screen is shown.
            if (AppPreferences.getInstance().isSauUsed()) {
                lockScreenPending = true;

                if (!(this instanceof AccountActivity) && !(this instanceof LockScreenActivity)) {
                    if (!lockScreenShown) {
                        AppPreferences.getInstance().updateLastUsedTime(false, false);
                    }
                }
            } else {
                AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent("android.intent.action.lockscreen");
                PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, 0);
                // Schedules the lockscreen broadcast 30 minutes ahead on the wall clock. onResume
                // cancels it if any screen returns sooner.
                am.set(AlarmManager.RTC, (System.currentTimeMillis() + 1800000L), sender);
            }

            resumed = false;
        } catch (Exception e) {
            Logger3.writeLog(e);
            UiEventBus.sendEvent(90001);
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {

        // Unregisters the listener and receiver and closes any open dialog before super.onDestroy.
        // This keeps a showing dialog from outliving the screen's window.
        try {
            //      UnRegister UI Event Listener
            UiEventBus.unregister(uiEventListener);
            unregisterReceiver(lockReceiver);
            lockReceiver = null;

            if (systemErrorDialog != null && systemErrorDialog.isShowing()) {
                systemErrorDialog.dismiss();
            }

            if (logoutDialog != null && logoutDialog.isShowing()) {
                logoutDialog.dismiss();
            }
        } catch (Exception e) {
            Logger3.writeLog(e);
            UiEventBus.sendEvent(90001);
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Key code 113 is logged as Shift. It sets shiftPressed, and onKeyUp clears it.
        if (keyCode == 113) {
            Logger3.logInfo("[BaseCompatActivity][keyboard] onKeyDown - Shift");
            shiftPressed = true;

        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (keyCode == 113) {
            Logger3.logInfo("[BaseCompatActivity][keyboard] onKeyUp - Shift");
            shiftPressed = false;

        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Replaces setting_fragment_area with a new ScreenLockTypeFragment, tagged with the class name
     * that handleLockState looks up to pop it. When b is true, Back returns to the previous
     * content. The layout must contain setting_fragment_area, and commit() must run before the
     * state is saved.
     */
    public void showAccountFragment(boolean b) {
        //======================================================
        //		Start Fragment
        //=======================================================

        ScreenLockTypeFragment fragment = new ScreenLockTypeFragment();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
        ft.replace(R.id.setting_fragment_area, fragment, ScreenLockTypeFragment.class.getSimpleName());

        if (b) {
            ft.addToBackStack(null);
        }

        ft.commit();
        //=======================================================
        //		End Fragment
        //=======================================================
    }
}
