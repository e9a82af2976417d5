/*
 * Guards re-entry to the app behind a lock, offering either a six-dot numeric keypad or a typed
 * character password, chosen in onCreate and onResume by whether getSissoToken equals "used".
 * onResume first reads two stored token states and the last-used time: it may open straight
 * through within thirty minutes, start biometric identification, ask the user to log in again, or
 * show a warning and close the app. Every success path (matching PIN, matching password, biometric
 * result 0 or 100, event 50018) ends in handleLaunchIntent, which may wait on LockController
 * before openMainScreen forwards the saved launch extras to TabMainActivity. Wrong entries share
 * failedAttempts across both modes: the third and fourth warn, and the fifth signs out and leads
 * to AccountActivity. UiEventBus delivers the codes in lockConfig to handleUiEvent between
 * registration in onCreate and unregistration in onDestroy.
 */
package com.lansabex.meeting.outmeeting.view;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;


import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fasterxml.jackson.databind.ser.std.StaticListSerializerBasePushPopUpActivity$a;
import com.google.android.datatransport.runtime.backends.BackendResponserv0;
import com.google.android.gms.common.api.BooleanResultAutoAnnotation;
import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.android.gms.common.api.internal.zamCircularRevealHelper$Strategy;
import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.google.gson.ExclusionStrategyConferenceModificationFragment$j;
import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.common.ClearableEditText;
import com.lansabex.meeting.web.ui.conference.ConferenceStringTableB;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AppContext2;
import unnamed.AppPreferences;
import unnamed.BackHandler;
import unnamed.BiometricHelper;
import unnamed.ConferenceModel;
import unnamed.Crypto;
import unnamed.DeviceUtil;
import unnamed.EditorActionListener;
import unnamed.EmmAgentChecker;
import unnamed.FingerprintManager;
import unnamed.LayoutChangeListener;
import unnamed.LockScreenKeyListener;
import unnamed.ProgressDialog;
import unnamed.LockController;
import unnamed.Logger;
import unnamed.PinStrings;
import unnamed.ServiceDeskFragment;
import unnamed.SessionStrings;
import unnamed.SignInHolder;
import unnamed.SsoAgentAdaptor;
import unnamed.UiEventBus;
import unnamed.ViewHelpers;

public class LockScreenActivity extends BaseCompatActivity
        implements View.OnClickListener, UiEventBus.UiEventListener {
    public Unbinder viewUnbinder;
    /**
     * Created in onResume only when BiometricHelper.supportsBiometricPrompt() is false, and null
     * otherwise, which is why onIndexSelected checks it before calling cancelIdentify.
     */
    public FingerprintManager lockPolicy;
    /**
     * Keypad input in numeric mode, never longer than six characters because onClick stops
     * appending at six; it is null until onResume runs in numeric mode and is replaced by a fresh
     * empty builder on every numeric onResume.
     */
    public StringBuilder pinBuffer;
    /**
     * Wrong entries counted across both modes and reset only in onCreate, so the count survives
     * onResume. The values 3 and 4 show a warning, 5 signs out, and higher values fall through
     * both checks and show no dialog.
     */
    public int failedAttempts;
    /**
     * When non-null it takes the back key entirely, and onBackPressed skips its own fragment and
     * exit handling.
     */
    public BackHandler backHandler;
    /**
     * Launch values forwarded to TabMainActivity by openMainScreen; they are filled from the
     * starting intent in onCreate, then overwritten by onNewIntent or event 10018 when those carry
     * the same keys.
     */
    public String launchExtraA;
    public String launchExtraB;
    /**
     * Created in onCreate; setLoadingVisible checks it for null, so calls made before onCreate do
     * nothing.
     */
    public ProgressDialog loadingDialog;
    @BindView(R.id.btn_char_confirm)
    public TextView mBtnCharConfirm;
    @BindView(R.id.btn_char_find_lock_pw)
    public TextView mBtnCharFindLockPw;
    @BindView(R.id.btn_char_service_desk)
    public TextView mBtnCharServiceDesk;
    @BindView(R.id.btn_num_find_lock_pw)
    public TextView mBtnNumFindLockPw;
    @BindView(R.id.btn_num_service_desk)
    public TextView mBtnNumServiceDesk;
    @BindView(R.id.cet_char_lock_pw)
    public ClearableEditText mCetCharLockPw;
    @BindView(R.id.enter_code)
    public TextView mEnterCode;
    @BindView(R.id.error)
    public TextView mError;
    @BindView(R.id.fragment_area)
    public FrameLayout mFragmentArea;
    @BindView(R.id.ll_content)
    public RelativeLayout mLlContent;
    @BindView(R.id.lock_screen_area)
    public RelativeLayout mLockScreenArea;
    @BindView(R.id.rl_button_area)
    public RelativeLayout mRlButtonArea;
    @BindView(R.id.rl_char_lockscreen)
    public RelativeLayout mRlCharLockScreen;
    @BindView(R.id.rl_number_lockscreen)
    public RelativeLayout mRlNumberLockScreen;
    @BindView(R.id.tv_char_lockscreen_title)
    public TextView mTvCharLockScreenTitle;
    @BindView(R.id.tv_char_pw_error_msg)
    public TextView mTvCharPwErrorMsg;
    @BindView(R.id.view_lockscreen_divider)
    public View mViewLockscreenDivider;
    /**
     * The six PIN dot images. Dot i is drawn filled when pinBuffer holds more than i characters.
     * onResume rebuilds the list from iv_pin_code_0 plus an offset, which relies on those six ids
     * being consecutive integers.
     */
    public List<ImageView> pinDots = new ArrayList<>();
    /**
     * Keypad views in a fixed order: digits 0 to 9 at indices 0 to 9, clear at index 10 and delete
     * at index 11. onKeyUp depends on these indices to map hardware keys.
     */
    public List<ImageView> keypadButtons = new ArrayList<>();
    /**
     * Nonzero means the exit hint has been shown within the last three seconds, so the next
     * showWrongPinToast call closes the app instead of hinting again. checkAndShowRetry and the
     * end of onResume set it to 1 so that they can close the app at once.
     */
    public int toastGuardCount = 0;
    /**
     * True selects the character password layout, false the numeric keypad. It is re-read from
     * preferences on every onResume, so a token change takes effect the next time the screen
     * resumes.
     */
    public boolean charMode = false;
    /**
     * onResume uses it as scratch for biometric availability and sets it back to false just before
     * identification starts. Event 50021 also clears it.
     */
    public boolean fingerprintEnabled = false;
    /**
     * Read from the same extra key in onCreate, onNewIntent and event 10018; openMainScreen passes
     * it on only when it is true.
     */
    public boolean forceRelogin = false;
    /**
     * Delays openMainScreen when the launch intent carries a particular extra. onDestroy cancels
     * its timer and drops its listener, so a pending onFinished cannot open the main screen after
     * this activity is gone.
     */
    public final LockController lockController = new LockController(this);

    // Checks a completed six-digit PIN against the stored lock password.
    public final Handler pinHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            try {
                // The message content is ignored and only the buffer length matters, so a message
                // that arrives after the user has deleted a digit does nothing.
                if (pinBuffer.length() == 6) {
                    // Numeric mode compares the typed digits with the stored pin code as plain
                    // text, with no hashing step like the one in verifyCharPassword.
                    if (pinBuffer.toString().equals(AppPreferences.getInstance().getPinCode())) {
                        handleLaunchIntent();
                        return;
                    }
                    // Clearing comes first because clearPinEntry hides mError; the next steps make
                    // it visible again, and swapping the order would leave the error hidden.
                    clearPinEntry();
                    failedAttempts += 1;
                    ((Vibrator) getSystemService(StaticListSerializerBasePushPopUpActivity$a.getMeetingTypeA())).vibrate(300);
                    mError.setVisibility(View.VISIBLE);
                    // Example: a third wrong PIN formats the message with 3 and 5 and shows one
                    // confirm button that can be cancelled; a fourth does the same with 4.
                    if (failedAttempts == 3 || failedAttempts == 4) {
                        showMessageDialog(getString(R.string.st_you_have_entered_an_incorrect_code_p1sd_of_p2sd, failedAttempts, 5), R.string.st_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }, R.string.st_null, null, true);
                    } else if (failedAttempts == 5) {
                        ((SignInHolder) AppContext2.signInHolder).updateSignInInfo(null);
                        ((ConferenceModel) AppContext2.conferenceModel).logout2();
                        // On the fifth failure the sign-in info is already cleared and the
                        // conference model logged out before the dialog appears. The dialog cannot
                        // be cancelled, so its button is the only way on: it finishes the whole
                        // task and opens AccountActivity.
                        showMessageDialog(getString(R.string.st_you_have_entered_an_incorrect_code_p1sd_times, 5), R.string.st_go_to_login_page, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finishAffinity();
                                Intent intent = new Intent(LockScreenActivity.this, AccountActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }, R.string.st_null, null, false);
                    }
                }
            } catch (Exception e) {
                // Any exception during the check, for example pinDots not yet filled, is logged
                // and broadcast as event 90001 instead of reaching the looper.
                Logger.logException(e);
                UiEventBus.sendEvent(90001);
            }
        }
    };

    /**
     * Codes this activity receives from UiEventBus after it registers in onCreate; handleUiEvent
     * has a branch for each of the five.
     */
    public final UiEventBus.ActionList lockConfig =
            new UiEventBus.ActionList(Arrays.asList(20029, 10018, 50018, 50019, 50021));

    /**
     * Shared success path for every unlock route. When the launch intent has the extra, the
     * listener is set before start() so that LockController's finish calls openMainScreen; without
     * the extra the main screen opens at once.
     */
    private void handleLaunchIntent() {
        if (getIntent() != null && getIntent().hasExtra(ExclusionStrategyConferenceModificationFragment$j.createContextualScrollToPosition())) {
            lockController.listener = new LockController.LockTimeoutListener() {
                @Override
                public void onFinished() {
                    openMainScreen();
                }
            };
            lockController.start();
        } else {
            openMainScreen();
        }
    }

    /**
     * Re-applies every visible string after a language change. The service desk and forgot-code
     * links get an UnderlineSpan over their whole text, and the character error line is rebuilt
     * with the current failedAttempts so the count is not lost; for example, after two failures it
     * is formatted with 2 and 5.
     */
    @Override
    public void onLanguageChanged2() {
        mEnterCode.setText(R.string.st_enter_screen_lock_code);
        mError.setText(getString(R.string.st_password_does_not_match) + R$styleMaskUtil.bCheckAppCompatTheme() + getString(R.string.st_try_again_after_checking_code));
        SpannableString serviceDeskText = new SpannableString(getString(R.string.st_service_desk));
        serviceDeskText.setSpan(new UnderlineSpan(), 0, serviceDeskText.length(), 0);
        mBtnNumServiceDesk.setText(serviceDeskText);
        SpannableString forgotPinText = new SpannableString(getString(R.string.st_forgot_screen_lock_code));
        forgotPinText.setSpan(new UnderlineSpan(), 0, forgotPinText.length(), 0);
        mBtnNumFindLockPw.setText(forgotPinText);
        mTvCharLockScreenTitle.setText(R.string.st_enter_screen_lock_code);
        mCetCharLockPw.setHint(R.string.st_enter_password);
        mTvCharPwErrorMsg.setText(getString(R.string.st_password_does_not_match) + R$styleMaskUtil.onLayoutChangeClone() + getString(R.string.st_attempts_p1sd_of_p2sd, failedAttempts, 5));
        mBtnCharConfirm.setText(R.string.st_confirm);
        SpannableString serviceDeskTextChar = new SpannableString(getString(R.string.st_service_desk));
        serviceDeskTextChar.setSpan(new UnderlineSpan(), 0, serviceDeskTextChar.length(), 0);
        mBtnCharServiceDesk.setText(serviceDeskTextChar);
        SpannableString forgotPinTextChar = new SpannableString(getString(R.string.st_forgot_screen_lock_code));
        forgotPinTextChar.setSpan(new UnderlineSpan(), 0, forgotPinTextChar.length(), 0);
        mBtnCharFindLockPw.setText(forgotPinTextChar);
    }

    /**
     * Takes no action on an orientation change; label refresh is done in onConfigurationChanged.
     */
    @Override
    public void onOrientationChanged2(int orientation) {
    }

    /**
     * Enables the confirm button only while the password field holds at least one character. It
     * does nothing when the field is not bound. onResume calls it in character mode.
     */
    public void updateConfirmButton() {
        if (mCetCharLockPw != null) {
            mBtnCharConfirm.setEnabled(mCetCharLockPw.getText().length() > 0);
        }
    }

    // First call shows a hint and arms a three-second window; a second call within it exits.
    public final void showWrongPinToast() {
        // A second call inside the window broadcasts 20025 and then 20029. This activity is
        // registered for 20029, so handleUiEvent finishes it.
        if (toastGuardCount > 0) {
            UiEventBus.sendEvent(20025);
            UiEventBus.sendEvent(20029);
        } else {
            Toast.makeText(this, R.string.st_press_back_button_once_more_to_close_the_app, Toast.LENGTH_LONG).show();
            toastGuardCount += 1;
            // A Handler built without a Looper binds to the calling thread's looper, so this
            // branch must run on the main thread. After 3000 ms it resets the guard, and a later
            // call shows the hint again.
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    toastGuardCount = 0;
                }
            }.sendEmptyMessageDelayed(0, 3000);
        }
    }

    /**
     * Calls updateLastUsedTime, whose stored value onResume later reads through getLastUsedTime
     * for the thirty-minute check. It then starts TabMainActivity only when this activity's own
     * launch intent carries a particular extra. The EMM check below runs in both cases.
     */
    public void openMainScreen() {
        Logger.d(BackendResponserv0.setColorFilterIsSmsAlarm());
        AppPreferences.getInstance().updateLastUsedTime(false, false);
        if (getIntent() != null && getIntent().hasExtra(ExclusionStrategyConferenceModificationFragment$j.deserializeAccess$300())) {
            Intent intent = new Intent(this, TabMainActivity.class);
            // Both values are put as soon as either one is non-empty. Example: launchExtraA "1234"
            // and launchExtraB null puts "1234" and null under both key pairs.
            if (!TextUtils.isEmpty(launchExtraA) || !TextUtils.isEmpty(launchExtraB)) {
                intent.putExtra(zalCreateConfResponse.getNestedTypeOrBuilderM(), launchExtraA);
                intent.putExtra(zalCreateConfResponse.getNameBytesSetClearIconVisible(), launchExtraB);
                // the same under the names TabMainActivity reads
                intent.putExtra("ROOM_NO", launchExtraA);
                intent.putExtra("REPETITION_TYPE", launchExtraB);
            }
            // Only a true flag is forwarded, so the receiver sees the key only when a relogin is
            // requested.
            if (forceRelogin) {
                intent.putExtra(zamCircularRevealHelper$Strategy.onCompletedG(), forceRelogin);
            }
            startActivity(intent);
        }
        // An account under MDM policy 3 must pass the EMM gate before the app shows again;
        // EmmAgentChecker sends event 50025 and finishes this screen.
        EmmAgentChecker.checkEmmForLockScreen(this, new EmmCheckListener(this));
    }

    /** The lock screen waiting for the EMM gate (EmmAgentChecker.checkEmmForLockScreen). */
    public static class EmmCheckListener implements EmmAgentChecker.LockScreenCallback {
        /**
         * Back-reference to the waiting lock screen, passed in by openMainScreen.
         */
        public final LockScreenActivity activity;

        public EmmCheckListener(LockScreenActivity activity) {
            this.activity = activity;
        }
    }

    /** The EMM gate is closed but mobile audio is allowed: the app goes on to the mobile audio entrance. */
    public static void setMobileAudioOnly(LockScreenActivity activity) {
        // Only the global pending flag is set here.
        AppConfig.isSsoLoginPending = true;
    }

    /**
     * Accepts the typed password when the stored pin code equals either a hash built from it or
     * the typed text itself. On a hash match the stored code is replaced by the plain password,
     * and the plain comparison then matches on later checks. A failure follows the same 3, 4 and 5
     * rules as the numeric pinHandler.
     */
    public final void verifyCharPassword() {
        String simplePin = mCetCharLockPw.getText().toString();
        String realPin = AppPreferences.getInstance().getPinCode();
        boolean pwMatch = false;
        // With no stored code, no input can match and every confirm counts as a failure.
        if (!TextUtils.isEmpty(realPin)) {
            // Example of the hash input: password "ab" with salt S gives "abSbaabSba", that is
            // password, salt and reversed password, written twice, before Crypto.hash.
            StringBuffer reverseKey = new StringBuffer(simplePin).reverse();
            String halfKey = SsoAgentAdaptor.InstanceHolder.INSTANCE.getHashSalt();
            StringBuilder sb = new StringBuilder();
            sb.append(simplePin).append(halfKey).append((Object) reverseKey).append(simplePin).append(halfKey).append((Object) reverseKey);
            String compositeKey = sb.toString();
            String localHash = Crypto.hash(compositeKey);
            if (TextUtils.equals(localHash, realPin)) {
                AppPreferences.getInstance().setPinCode(simplePin);
                pwMatch = true;
            } else if (TextUtils.equals(simplePin, realPin)) {
                pwMatch = true;
            }
        }
        // The typed text is left in the field after a failure; only the message, the field
        // background and a 300 ms vibration change.
        if (!pwMatch) {
            failedAttempts += 1;
            // The error line shows the new count; for example, the second failure formats it with
            // 2 and 5.
            mTvCharPwErrorMsg.setText(getString(R.string.st_password_does_not_match) + R$styleMaskUtil.onLayoutChangeClone() + getString(R.string.st_attempts_p1sd_of_p2sd, failedAttempts, 5));
            mTvCharPwErrorMsg.setVisibility(View.VISIBLE);
            mCetCharLockPw.showErrorBackground();
            ((Vibrator) getSystemService(StaticListSerializerBasePushPopUpActivity$a.getMeetingTypeA())).vibrate(300);
            // Same thresholds as the numeric handler: a cancelable warning at 3 and 4, and a
            // forced sign-out dialog at 5.
            if (failedAttempts == 3 || failedAttempts == 4) {
                showMessageDialog(getString(R.string.st_you_have_entered_an_incorrect_code_p1sd_of_p2sd, failedAttempts, 5), R.string.st_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }, R.string.st_null, null, true);
            } else if (failedAttempts == 5) {
                ((SignInHolder) AppContext2.signInHolder).updateSignInInfo(null);
                ((ConferenceModel) AppContext2.conferenceModel).logout2();
                showMessageDialog(getString(R.string.st_you_have_entered_an_incorrect_code_p1sd_times, 5), R.string.st_go_to_login_page, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finishAffinity();
                        Intent intent = new Intent(LockScreenActivity.this, AccountActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, R.string.st_null, null, false);
            }
            return;
        }
        handleLaunchIntent();
    }

    /**
     * Backs the forgot-code dialogs: it clears sign-in info, logs out, closes every activity in
     * the task and starts AccountActivity.
     */
    public void logoutToAccount() {
        ((SignInHolder) AppContext2.signInHolder).updateSignInInfo(null);
        ((ConferenceModel) AppContext2.conferenceModel).logout2();
        finishAffinity();
        startActivity(new Intent(this, AccountActivity.class));
        finish();
    }

    /**
     * Runs only when no pin code is stored. Setting the guard to 1 makes showWrongPinToast take
     * its closing branch straight away, so the app exits. With a code stored it does nothing, and
     * the user can still type it.
     */
    public final void checkAndShowRetry() {
        if (TextUtils.isEmpty(AppPreferences.getInstance().getPinCode())) {
            toastGuardCount = 1;
            showWrongPinToast();
        }
    }

    /**
     * Stores "unregistered" and broadcasts 50023, then reads the token back. It offers the login
     * dialog only if the token still reads "unregistered" and no pin code is stored; otherwise
     * nothing is shown.
     */
    public void showSessionExpiredDialog() {
        String authState = "unregistered";
        AppPreferences.getInstance().setEommasonToken(authState);
        UiEventBus.sendEvent(50023);
        if (AppPreferences.getInstance().getEommasonToken().equals(authState)
                && TextUtils.isEmpty(AppPreferences.getInstance().getPinCode())) {
            // The message depends on BiometricHelper.supportsBiometricPrompt, and the same button
            // leads to the login page in both cases.
            String body = BiometricHelper.supportsBiometricPrompt() ? getString(R.string.st_no_fingerprint_registered) : getString(R.string.st_enable_biometrics_to_unlock);
            showMessageDialog(body, R.string.st_go_to_login_page, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((SignInHolder) AppContext2.signInHolder).updateSignInInfo(null);
                    ((ConferenceModel) AppContext2.conferenceModel).logout2();
                    finishAffinity();
                    Intent intent = new Intent(LockScreenActivity.this, AccountActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, R.string.st_null, null, true);
        }
    }

    /**
     * Numeric mode empties the buffer, resets all six dots and hides the mismatch line, and needs
     * onResume to have created pinBuffer and pinDots first. Character mode only clears the field
     * text.
     */
    public void clearPinEntry() {
        if (!charMode) {
            pinBuffer.delete(0, pinBuffer.length());
            for (int i = 0; i < 6; i++) {
                pinDots.get(i).setImageResource(R.drawable.lock_pin_dot_empty);
            }
            mError.setVisibility(View.INVISIBLE);
        } else if (mCetCharLockPw != null) {
            mCetCharLockPw.setText("");
        }
    }

    /**
     * Shows the dialog or dismisses it; dismiss is called only while it is showing, and nothing
     * happens before onCreate creates the dialog.
     */
    public void setLoadingVisible(boolean visible) {
        ProgressDialog dialog = loadingDialog;
        if (dialog != null) {
            if (visible) {
                dialog.show();
            } else if (dialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Builds a dialog from a string resource message. The negative button is added only when a
     * listener is given. A non-cancelable dialog ignores back and outside taps, so one of its
     * buttons must close it.
     */
    public void showMessageDialogRes(int title, int positiveText, DialogInterface.OnClickListener positiveListener,
            int negativeText, DialogInterface.OnClickListener negativeListener, boolean cancelable) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage(dialogBuilder.getContext().getText(title));
        dialogBuilder.setPositiveButton(positiveText, positiveListener);
        if (negativeListener != null) {
            dialogBuilder.setNegativeButton(negativeText, negativeListener);
        }
        if (!cancelable) {
            dialogBuilder.setCancelable(false);
        } else {
            dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.cancel();
                }
            });
        }
        dialogBuilder.show();
    }

    /**
     * Same as showMessageDialogRes but takes a ready-made message string and shows only the
     * positive button.
     */
    public void showMessageDialog(String title, int positiveText, DialogInterface.OnClickListener positiveListener,
            int negativeText, DialogInterface.OnClickListener negativeListener, boolean cancelable) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage(title);
        dialogBuilder.setPositiveButton(positiveText, positiveListener);
        if (!cancelable) {
            dialogBuilder.setCancelable(false);
        } else {
            dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dialog.cancel();
                }
            });
        }
        dialogBuilder.show();
    }

    /**
     * Swaps the lock area for the fragment container, pushes the fragment onto the back stack and
     * holds portrait orientation. onBackPressed undoes the visibility and orientation when it pops
     * the last entry.
     */
    public void showServiceFragment(Fragment fragment) {
        mLockScreenArea.setVisibility(View.GONE);
        mFragmentArea.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(mFragmentArea.getId(), fragment, null)
                .addToBackStack(null)
                .commit();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
    }

    /** The Samsung Pass fingerprint result (FingerprintManager), taken here instead of BaseCompatActivity. */
    @Override
    public void onIndexSelected(int result) {
        // Results 0 and 100 unlock. The listed codes go to checkAndShowRetry, which closes the app
        // only when no pin code is stored. Any other code is only logged. In every case the
        // identify session is cancelled afterwards if lockPolicy exists.
        if (result == 0 || result == 100) {
            handleLaunchIntent();
        } else if (result == 4 || result == 16 || result == 51 || result == 7 || result == 8 || result == 12
                || result == 13) {
            checkAndShowRetry();
        }
        String description = FingerprintManager.statusName(result);
        ViewHelpers.logDebug(BackendResponserv0.bGetServiceCount(), description);
        FingerprintManager policy = lockPolicy;
        if (policy != null) {
            policy.cancelIdentify();
        }
    }

    /**
     * Dispatches the lockConfig codes; any other code is ignored.
     */
    @Override
    public void handleUiEvent(int code, Message msg) {
        switch (code) {
            // msg.obj must hold an Intent. Its values are copied only when this screen was itself
            // launched with the main-screen extra, and each key only if present, so earlier values
            // survive a partial update.
            case 10018: {
                Intent data = (Intent) msg.obj;
                if (data != null && getIntent() != null
                        && getIntent().hasExtra(ExclusionStrategyConferenceModificationFragment$j.deserializeAccess$300())) {
                    String extraKeyA = zalCreateConfResponse.getNestedTypeOrBuilderM();
                    if (data.hasExtra(extraKeyA)) {
                        launchExtraA = data.getStringExtra(extraKeyA);
                    }
                    String extraKeyB = zalCreateConfResponse.getNameBytesSetClearIconVisible();
                    if (data.hasExtra(extraKeyB)) {
                        launchExtraB = data.getStringExtra(extraKeyB);
                    }
                    String reloginKey = zamCircularRevealHelper$Strategy.onCompletedG();
                    if (data.hasExtra(reloginKey)) {
                        forceRelogin = data.getBooleanExtra(reloginKey, false);
                    }
                }
                return;
            }
            // Finishes only this activity; other activities in the task stay.
            case 20029:
                finish();
                break;
            // An outside unlock signal follows the same path as a correct PIN.
            case 50018:
                handleLaunchIntent();
                break;
            case 50019:
                checkAndShowRetry();
                break;
            // Clears the availability flag before offering the login dialog.
            case 50021:
                fingerprintEnabled = false;
                showSessionExpiredDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Back key priority: backHandler first, then the fragment back stack, and with an empty stack
     * the two-press exit hint.
     */
    @Override
    public void onBackPressed() {
        BackHandler handler = backHandler;
        if (handler != null) {
            handler.handleBack();
            return;
        }
        try {
            FragmentManager fragmentStack = getSupportFragmentManager();
            int backStackEntryCount = fragmentStack.getBackStackEntryCount();
            // Deeper stacks only pop. Popping the last entry returns to the lock view, so the
            // visibility and orientation that showServiceFragment changed are restored here.
            if (backStackEntryCount > 1) {
                fragmentStack.popBackStack();
            } else if (backStackEntryCount == 1) {
                fragmentStack.popBackStack();
                mLockScreenArea.setVisibility(View.VISIBLE);
                mFragmentArea.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            } else {
                showWrongPinToast();
            }
        } catch (Exception e) {
            Logger.logException(e);
            UiEventBus.sendEvent(90001);
        }
    }

    /**
     * In numeric mode every tap, delete and the two links included, is ignored once six characters
     * are entered; pinHandler clears the buffer on a mismatch, which unblocks the keypad.
     */
    @Override
    public void onClick(View view) {
        try {
            if (!charMode) {
                if (pinBuffer.length() >= 6) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.btn_0:
                        // Each digit key appends text from a helper; the six-character limit
                        // counts characters, not key presses.
                        pinBuffer.append(ConferenceStringTableB.key0Text());
                        break;
                    case R.id.btn_1:
                        pinBuffer.append(zalCreateConfResponse.getNestedTypeValueOf());
                        break;
                    case R.id.btn_2:
                        pinBuffer.append(ConferenceStringTableB.key2Text());
                        break;
                    case R.id.btn_3:
                        pinBuffer.append(PinStrings.key3Text());
                        break;
                    case R.id.btn_4:
                        pinBuffer.append(BackendResponserv0.getKindS0());
                        break;
                    case R.id.btn_5:
                        pinBuffer.append(BackendResponserv0.onCompletedSetActionView());
                        break;
                    case R.id.btn_6:
                        pinBuffer.append(BackendResponserv0.bIsDeviceConnected());
                        break;
                    case R.id.btn_7:
                        pinBuffer.append(BackendResponserv0.aOnCreateDialog());
                        break;
                    case R.id.btn_8:
                        pinBuffer.append(BackendResponserv0.onCompletedGetHost());
                        break;
                    case R.id.btn_9:
                        pinBuffer.append(ConferenceStringTableB.key9Text());
                        break;
                    case R.id.btn_clr:
                        // The clear key acts as a back press, so it closes an open fragment or
                        // shows the exit hint; it does not wipe the typed digits.
                        onBackPressed();
                        break;
                    case R.id.btn_del:
                        if (pinBuffer.length() > 0) {
                            // Delete on an empty buffer does nothing.
                            pinBuffer.deleteCharAt(pinBuffer.length() - 1);
                        }
                        break;
                    case R.id.btn_num_find_lock_pw:
                        showMessageDialogRes(R.string.st_you_must_log_in_again_move_to_the_log_in_screen_to_reset_the_screen_lock_password, R.string.st_go_to_login_page, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                logoutToAccount();
                            }
                        }, R.string.st_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }, true);
                        break;
                    case R.id.btn_num_service_desk:
                        showServiceFragment(new ServiceDeskFragment());
                        break;
                    default:
                        break;
                }
                // The dots are redrawn after every tap. Example: a length of 4 fills dots 0 to 3
                // and empties dots 4 and 5.
                for (int i = 0; i < pinBuffer.length(); i++) {
                    pinDots.get(i).setImageResource(R.drawable.lock_pin_dot_filled);
                }
                for (int i = pinBuffer.length(); i < 6; i++) {
                    pinDots.get(i).setImageResource(R.drawable.lock_pin_dot_empty);
                }
                // pinHandler checks the PIN 100 ms later on the main looper, after this click
                // returns.
                if (pinBuffer.length() == 6) {
                    pinHandler.sendEmptyMessageDelayed(1, 100);
                }
                return;
            }
            // Character mode handles only confirm, forgot code and service desk; any other view
            // does nothing.
            int id = view.getId();
            if (id == R.id.btn_char_confirm) {
                verifyCharPassword();
            } else if (id == R.id.btn_char_find_lock_pw) {
                showMessageDialogRes(R.string.st_you_must_log_in_again_move_to_the_log_in_screen_to_reset_the_screen_lock_password, R.string.st_go_to_login_page, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logoutToAccount();
                    }
                }, R.string.st_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }, true);
            } else if (id == R.id.btn_char_service_desk) {
                showServiceFragment(new ServiceDeskFragment());
            }
        } catch (Exception e) {
            Logger.logException(e);
            UiEventBus.sendEvent(90001);
        }
    }

    /**
     * Re-sets the lock labels and underlined links after a configuration change. Each view is
     * null-checked because this can run while views are unbound.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.i(BackendResponserv0.valueOfSkipChildren());
        super.onConfigurationChanged(newConfig);
        if (mEnterCode != null) {
            mEnterCode.setText(R.string.st_enter_screen_lock_code);
        }
        if (mBtnNumServiceDesk != null) {
            SpannableString spannableString = new SpannableString(getString(R.string.st_service_desk));
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            mBtnNumServiceDesk.setText(spannableString);
        }
        if (mBtnNumFindLockPw != null) {
            SpannableString spannableString2 = new SpannableString(getString(R.string.st_forgot_screen_lock_code));
            spannableString2.setSpan(new UnderlineSpan(), 0, spannableString2.length(), 0);
            mBtnNumFindLockPw.setText(spannableString2);
        }
        if (mBtnCharServiceDesk != null) {
            SpannableString spannableString3 = new SpannableString(getString(R.string.st_service_desk));
            spannableString3.setSpan(new UnderlineSpan(), 0, spannableString3.length(), 0);
            mBtnCharServiceDesk.setText(spannableString3);
        }
        if (mBtnCharFindLockPw != null) {
            SpannableString spannableString4 = new SpannableString(getString(R.string.st_forgot_screen_lock_code));
            spannableString4.setSpan(new UnderlineSpan(), 0, spannableString4.length(), 0);
            mBtnCharFindLockPw.setText(spannableString4);
        }
        if (mTvCharLockScreenTitle != null) {
            mTvCharLockScreenTitle.setText(R.string.st_enter_screen_lock_code);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers for events before the layout is set, so codes can arrive before onResume has
        // built pinBuffer; the handlers catch exceptions for that case.
        super.onCreate(savedInstanceState);
        if (BiometricHelper.isSamsungBiometricDevice(true)) {
            DeviceUtil.setOrientationByScreenSize(this);
        }
        UiEventBus.register(this, lockConfig);
        Logger.i(BackendResponserv0.valuesAFlush());
        setContentView(R.layout.activity_lock_screen);
        viewUnbinder = ButterKnife.bind(this);
        // The second value is read only when the first key is present, so a launch intent with
        // only the second key leaves it null.
        if (getIntent() != null) {
            Intent intent = getIntent();
            String extraKeyA = zalCreateConfResponse.getNestedTypeOrBuilderM();
            if (intent.hasExtra(extraKeyA)) {
                launchExtraA = getIntent().getStringExtra(extraKeyA);
                launchExtraB = getIntent().getStringExtra(zalCreateConfResponse.getNameBytesSetClearIconVisible());
            }
        }
        if (getIntent() != null) {
            Intent intent = getIntent();
            String reloginKey = zamCircularRevealHelper$Strategy.onCompletedG();
            if (intent.hasExtra(reloginKey)) {
                forceRelogin = getIntent().getBooleanExtra(reloginKey, false);
            }
        }
        loadingDialog = new ProgressDialog(this);
        // Mode and counter are set here and again in onResume; failedAttempts starts at zero only
        // on creation.
        fingerprintEnabled = true;
        // Mode 1 always uses the character password; mode 2 only for the matching login type.
        charMode = TextUtils.equals(AppPreferences.getInstance().getSissoToken(), "used");
        failedAttempts = 0;
        mLockScreenArea.addOnLayoutChangeListener(new LayoutChangeListener(this));
    }

    @Override
    public void onDestroy() {
        // Unbinds views, then cancels any LockController countdown and clears its listener so no
        // late callback opens the main screen, hides the loading dialog, and only then leaves the
        // event bus.
        viewUnbinder.unbind();
        LockController controller = lockController;
        CountDownTimer timer = controller.timer;
        if (timer != null) {
            timer.cancel();
        }
        if (controller.listener != null) {
            controller.listener = null;
        }
        setLoadingVisible(false);
        UiEventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * In numeric mode, hardware digits and both delete keys are turned into clicks on
     * keypadButtons, so they run the same onClick logic. This relies on onResume having filled the
     * list. The event still goes to super afterwards.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (!charMode) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DEL:
                case KeyEvent.KEYCODE_FORWARD_DEL:
                    keypadButtons.get(11).performClick();
                    break;
                case KeyEvent.KEYCODE_0:
                case KeyEvent.KEYCODE_NUMPAD_0:
                    keypadButtons.get(0).performClick();
                    break;
                case KeyEvent.KEYCODE_1:
                case KeyEvent.KEYCODE_NUMPAD_1:
                    keypadButtons.get(1).performClick();
                    break;
                case KeyEvent.KEYCODE_2:
                case KeyEvent.KEYCODE_NUMPAD_2:
                    keypadButtons.get(2).performClick();
                    break;
                case KeyEvent.KEYCODE_3:
                case KeyEvent.KEYCODE_NUMPAD_3:
                    keypadButtons.get(3).performClick();
                    break;
                case KeyEvent.KEYCODE_4:
                case KeyEvent.KEYCODE_NUMPAD_4:
                    keypadButtons.get(4).performClick();
                    break;
                case KeyEvent.KEYCODE_5:
                case KeyEvent.KEYCODE_NUMPAD_5:
                    keypadButtons.get(5).performClick();
                    break;
                case KeyEvent.KEYCODE_6:
                case KeyEvent.KEYCODE_NUMPAD_6:
                    keypadButtons.get(6).performClick();
                    break;
                case KeyEvent.KEYCODE_7:
                case KeyEvent.KEYCODE_NUMPAD_7:
                    keypadButtons.get(7).performClick();
                    break;
                case KeyEvent.KEYCODE_8:
                case KeyEvent.KEYCODE_NUMPAD_8:
                    keypadButtons.get(8).performClick();
                    break;
                case KeyEvent.KEYCODE_9:
                case KeyEvent.KEYCODE_NUMPAD_9:
                    keypadButtons.get(9).performClick();
                    break;
                default:
                    break;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only keys present in the new intent overwrite the saved values. getIntent() is not
        // replaced here, so later hasExtra checks still read the original launch intent.
        if (intent != null) {
            String extraKeyA = zalCreateConfResponse.getNestedTypeOrBuilderM();
            if (intent.hasExtra(extraKeyA)) {
                launchExtraA = intent.getStringExtra(extraKeyA);
            }
            String extraKeyB = zalCreateConfResponse.getNameBytesSetClearIconVisible();
            if (intent.hasExtra(extraKeyB)) {
                launchExtraB = intent.getStringExtra(extraKeyB);
            }
            String reloginKey = zamCircularRevealHelper$Strategy.onCompletedG();
            if (intent.hasExtra(reloginKey)) {
                forceRelogin = intent.getBooleanExtra(reloginKey, false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the mode here lets a token change made while paused switch layouts.
        charMode = TextUtils.equals(AppPreferences.getInstance().getSissoToken(), "used");
        mLockScreenArea.setVisibility(View.VISIBLE);
        mFragmentArea.setVisibility(View.GONE);
        mError.setText(getString(R.string.st_password_does_not_match) + R$styleMaskUtil.bCheckAppCompatTheme() + getString(R.string.st_try_again_after_checking_code));
        if (!charMode) {
            mRlNumberLockScreen.setVisibility(View.VISIBLE);
            mRlCharLockScreen.setVisibility(View.GONE);

            SpannableString serviceDeskText = new SpannableString(getString(R.string.st_service_desk));
            serviceDeskText.setSpan(new UnderlineSpan(), 0, serviceDeskText.length(), 0);
            mBtnNumServiceDesk.setText(serviceDeskText);
            mBtnNumServiceDesk.setOnClickListener(this);

            SpannableString forgotPinText = new SpannableString(getString(R.string.st_forgot_screen_lock_code));
            forgotPinText.setSpan(new UnderlineSpan(), 0, forgotPinText.length(), 0);
            mBtnNumFindLockPw.setText(forgotPinText);
            mBtnNumFindLockPw.setOnClickListener(this);

            // A fresh buffer on each resume discards any partial PIN typed before the screen was
            // left.
            pinBuffer = new StringBuilder();
            pinDots = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                pinDots.add((ImageView) findViewById(R.id.iv_pin_code_0 + i));
            }
            clearPinEntry();
            keypadButtons.add((ImageView) findViewById(R.id.btn_0));
            keypadButtons.add((ImageView) findViewById(R.id.btn_1));
            keypadButtons.add((ImageView) findViewById(R.id.btn_2));
            keypadButtons.add((ImageView) findViewById(R.id.btn_3));
            keypadButtons.add((ImageView) findViewById(R.id.btn_4));
            keypadButtons.add((ImageView) findViewById(R.id.btn_5));
            keypadButtons.add((ImageView) findViewById(R.id.btn_6));
            keypadButtons.add((ImageView) findViewById(R.id.btn_7));
            keypadButtons.add((ImageView) findViewById(R.id.btn_8));
            keypadButtons.add((ImageView) findViewById(R.id.btn_9));
            keypadButtons.add((ImageView) findViewById(R.id.btn_clr));
            keypadButtons.add((ImageView) findViewById(R.id.btn_del));
            for (ImageView button : keypadButtons) {
                button.setOnClickListener(this);
            }
        } else {
            // Resize mode keeps the password field and buttons above the soft keyboard.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mRlNumberLockScreen.setVisibility(View.GONE);
            mRlCharLockScreen.setVisibility(View.VISIBLE);
            mTvCharPwErrorMsg.setVisibility(View.GONE);

            mCetCharLockPw.setOnEditorActionListener(new EditorActionListener(this));
            mCetCharLockPw.setOnKeyListener(new LockScreenKeyListener(this));

            SpannableString serviceDeskTextChar = new SpannableString(getString(R.string.st_service_desk));
            serviceDeskTextChar.setSpan(new UnderlineSpan(), 0, serviceDeskTextChar.length(), 0);
            mBtnCharServiceDesk.setText(serviceDeskTextChar);
            mBtnCharServiceDesk.setOnClickListener(this);

            SpannableString forgotPinTextChar = new SpannableString(getString(R.string.st_forgot_screen_lock_code));
            forgotPinTextChar.setSpan(new UnderlineSpan(), 0, forgotPinTextChar.length(), 0);
            mBtnCharFindLockPw.setText(forgotPinTextChar);
            mBtnCharFindLockPw.setOnClickListener(this);

            mBtnCharConfirm.setOnClickListener(this);
        }
        AppPreferences sessionMgr = AppPreferences.getInstance();
        if (charMode) {
            updateConfirmButton();
            SsoAgentAdaptor passwordSettings = SsoAgentAdaptor.InstanceHolder.INSTANCE;
            // With the matching login type, the stored common lock password is compared with both
            // the hashed and the plain form of the current pin code. Example: code "12" with salt
            // S hashes "12S2112S21".
            if (sessionMgr.isSauUsed() && passwordSettings.isLoggedInAccountMatched(true)) {
                String storedHash = passwordSettings.getCommonLockPassword();
                if (!TextUtils.isEmpty(storedHash)) {
                    String originalPin = sessionMgr.getPinCode();
                    StringBuffer revPin = new StringBuffer(originalPin).reverse();
                    String salt = passwordSettings.getHashSalt();
                    StringBuilder sbPlain = new StringBuilder();
                    sbPlain.append(originalPin).append(salt).append((Object) revPin).append(originalPin).append(salt).append((Object) revPin);
                    String hashedInput = Crypto.hash(sbPlain.toString());
                    // Adopt the stored value when it matches neither the hashed nor the plain lock password.
                    if (!TextUtils.equals(storedHash, hashedInput) && !TextUtils.equals(storedHash, originalPin)) {
                        Logger.d(BackendResponserv0.getEmptyRegistryA());
                        sessionMgr.setPinCode(storedHash);
                    }
                }
            }
        }
        // Only "locked" or "unlocked" combined with "registered" or "unregistered" reach the lock
        // logic; any other or missing value falls to the warning toast at the end, which closes
        // the app.
        String accountState = sessionMgr.getRockFestivalToken();
        String authState = sessionMgr.getEommasonToken();
        if (sessionMgr.hasRockFestivalToken() && !TextUtils.isEmpty(accountState)) {
            boolean mergeState = accountState.equals("locked");
            String extensionState = "unlocked";
            if ((mergeState || accountState.equals(extensionState)) && sessionMgr.hasEommasonToken()
                    && !TextUtils.isEmpty(authState)) {
                boolean secondaryState = authState.equals("registered");
                String primaryState = "unregistered";
                if (secondaryState || authState.equals(primaryState)) {
                    // Example: saved time 1000000 and current 2000000 give a gap of 1000000, under
                    // 1800000, so the screen unlocks. A saved time of 0 or a non-positive gap, as
                    // when elapsedRealtime restarts from zero after a reboot, keeps the lock.
                    long savedTime = AppPreferences.getInstance().getLastUsedTime();
                    long current = SystemClock.elapsedRealtime();
                    long gapTime = current - savedTime;
                    Logger.i(BackendResponserv0.newExtensionInfoE() + savedTime
                            + ExclusionStrategyConferenceModificationFragment$j.setWindowTitleInit() + current
                            + ExclusionStrategyConferenceModificationFragment$j.aWriteStringField() + gapTime);
                    // Unlock without a password when the app returns within 30 minutes.
                    if (savedTime > 0L && gapTime > 0L && gapTime < 1800000) {
                        handleLaunchIntent();
                        return;
                    }
                    // With "unlocked" or "unregistered" stored, no biometric step runs and the
                    // screen simply waits for manual entry.
                    if (!sessionMgr.getRockFestivalToken().equals(extensionState)
                            && !sessionMgr.getEommasonToken().equals(primaryState)) {
                        // lockPolicy is created only on this path; the branch below that reads its
                        // flags runs under the same condition, so it is not null there.
                        if (!BiometricHelper.supportsBiometricPrompt()) {
                            lockPolicy = new FingerprintManager();
                            lockPolicy.init(this);
                        }
                        fingerprintEnabled = true;
                        boolean legacy = BiometricHelper.supportsBiometricPrompt();
                        String statusLabel = BackendResponserv0.newInstanceStop();
                        String separator = ExclusionStrategyConferenceModificationFragment$j.bGetErrorCode();
                        // When supportsBiometricPrompt is true, availability is the system feature
                        // check; otherwise it requires both a supported sensor and an enrolled
                        // fingerprint in lockPolicy.
                        if (legacy) {
                            StringBuilder builder = ViewHelpers.newBuilder(statusLabel);
                            PackageManager packageManager = getPackageManager();
                            String feature = SessionStrings.biometricFeature();
                            builder.append(packageManager.hasSystemFeature(feature));
                            builder.append(separator);
                            builder.append(fingerprintEnabled);
                            Logger.d(builder.toString());
                            fingerprintEnabled = getPackageManager().hasSystemFeature(feature);
                        } else {
                            StringBuilder builder = ViewHelpers.newBuilder(statusLabel);
                            builder.append(lockPolicy.sensorSupported);
                            builder.append(separator);
                            builder.append(lockPolicy.hasFingerprint);
                            builder.append(separator);
                            builder.append(fingerprintEnabled);
                            Logger.d(builder.toString());
                            fingerprintEnabled = lockPolicy.sensorSupported && lockPolicy.hasFingerprint;
                        }
                        // With no usable biometrics, the login dialog is offered instead of
                        // starting identification.
                        if (!fingerprintEnabled) {
                            showSessionExpiredDialog();
                            return;
                        }
                        // Reset before identification starts; results come back through the
                        // biometric prompt or onIndexSelected.
                        fingerprintEnabled = false;
                        if (BiometricHelper.supportsBiometricPrompt()) {
                            showBiometricPrompt();
                        } else {
                            lockPolicy.startIdentify();
                        }
                    }
                    return;
                }
            }
        }
        // Reached when the stored states do not fit the expected values. The guard set to 1 makes
        // showWrongPinToast broadcast 20029 at once, so this screen finishes right after the
        // toast.
        Toast.makeText(this, R.string.st_damaged_apps_cannot_run, Toast.LENGTH_LONG).show();
        toastGuardCount = 1;
        showWrongPinToast();
    }
}
