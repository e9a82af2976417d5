/*
 * Joins a web conference and reacts to the outcome through UI bus events. onCreate registers for a
 * fixed list of event codes, then either shows a progress dialog and requests the join, or shows a
 * connect-failure dialog when the intent flag asks for it. handleUiEvent turns the join answer
 * (event 100) into a toast-and-close, a loading dialog, or a move to the meeting, and turns other
 * codes into dialogs or closing. The login form is bound only when the error dialog's OK button
 * inflates it, so the bound views stay null until then. onDestroy releases the binding and the bus
 * registration.
 */
package com.lansabex.meeting.inmeeting.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.Unbinder;

import com.google.gson.internal.bind.TypeAdapters$6Fragment$SavedState;
import com.lansabex.meeting.R;
import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.common.ClearableEditText;

import java.util.Arrays;

import unnamed.AppContext2;
import unnamed.AppPreferences;
import unnamed.Crypto;
import unnamed.Logger;
import unnamed.MeetingEntryHelper;
import unnamed.MeetingStateHelper;
import unnamed.ProgressDialog;
import unnamed.UiEventBus;
import unnamed.VoipCallController;
import unnamed.NavigationClickListener;

public class JoinConferenceWebActivity extends BaseCompatActivity implements UiEventBus.UiEventListener {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.rLayout)
    public LinearLayout mRLayout;
    @BindView(R.id.et_userid)
    public ClearableEditText mEtUserId;
    @BindView(R.id.et_userpw)
    public ClearableEditText mEtPW;
    @BindView(R.id.cb_save)
    public CheckBox mCbSave;

    /**
     * Loading dialog for the join; rebuilt after a density change and replaced when the join
     * answer carries error -10019.
     */
    public Dialog loadingDialog;

    /**
     * Shown from onCreate while the join request runs; finish dismisses it and sets it to null.
     */
    public ProgressDialog progressDialog;

    /**
     * Set only by initView; onDestroy checks it for null because the form may never have been
     * bound.
     */
    public Unbinder unbinder;

    // UI event codes this screen listens for
    public final UiEventBus.ActionList uiEventCodes = new UiEventBus.ActionList(
            Arrays.asList(
                    -1, 100, 20025, 2024, 3005, 14000, 14200, 3007
            )
    );

    /**
     * Holds 1.0f until onCreate reads the real density, so onConfigurationChanged can tell whether
     * the density changed.
     */
    public float densityDpi = 1.0f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration comes before the join request further down is issued, so the listener is
        // already in place when answers are posted.
        UiEventBus.register(JoinConferenceWebActivity.this, uiEventCodes);

        super.onCreate(savedInstanceState);
        try {

            densityDpi = AppContext2.webConference.getResources().getDisplayMetrics().densityDpi;

            // When this extra is true, no join is attempted and the connect-failure dialog opens
            // at once.
            boolean showErrorDialog = getIntent().getBooleanExtra(TypeAdapters$6Fragment$SavedState.getArticleNoExecute(), false);

            if (!showErrorDialog) {
                UiEventBus.sendEvent(50014);
                progressDialog = new ProgressDialog(this);
                progressDialog.show();
                // The join starts here; its answer (event 100) routes to the meeting screens.
                MeetingStateHelper.registerStampIcons();
                MeetingEntryHelper.requestJoinMeeting2(false);
            } else {
                createErrorDialog(getString(R.string.sds_collaboration_join_webinar_server_connect_fail)).show();
            }
        } catch (Exception e) {
            Logger.exception(e);
            UiEventBus.sendEvent(90001);
        }
    }

    /**
     * configuration change event
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only a density change rebuilds the loading dialog, so it picks up the new resources; for
        // example, going from 420 to 480 dpi replaces an open dialog, and a rotation at the same
        // density leaves it alone.
        if (densityDpi != newConfig.densityDpi) {
            densityDpi = newConfig.densityDpi;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = createLoadingDialog();
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLanguageChanged2() {

    }

    @Override
    public void onOrientationChanged2(int screenOrientation) {

    }

    @OnCheckedChanged(R.id.cb_save)
    public void isSave(boolean isChecked) {
        // Saves the checkbox state at once, using the key that createResetDialog later sets back
        // to false; commit writes synchronously.
        SharedPreferences sp = AppPreferences.getInstance().prefs;
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(TypeAdapters$6Fragment$SavedState.mergeFromSetEdgeEffectFactory(), isChecked);
        edit.commit();
    }

    /**
     * Must run after the join-form layout is set, because ButterKnife looks up the bound view ids
     * in the current content view. It clears both fields and wires the toolbar back button.
     */
    public static void initView(JoinConferenceWebActivity activity) {
        activity.unbinder = ButterKnife.bind(activity);

        activity.mEtUserId.setText("");
        activity.mEtPW.setText("");

        activity.mToolbar.setTitle(R.string.sds_collaboration_settingmenu_join_conference);
        activity.mToolbar.setNavigationIcon(R.drawable.btn_actbar_back_selector);
        activity.mToolbar.setNavigationOnClickListener(new NavigationClickListener(activity));
    }

    /**
     * Only the positive button is added; when isBackCancelable is false, the back key cannot close
     * the dialog.
     */
    public void showAlertDialog(String message, int yesLabel, DialogInterface.OnClickListener yesListener, int noLabel, DialogInterface.OnClickListener noListener, boolean isBackCancelable)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(yesLabel, yesListener);

        if (!isBackCancelable)
        {
            builder.setCancelable(false);
        }
        else
        {
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    dialogInterface.cancel();
                }
            });
        }

        builder.show();
    }

    @Override
    public void onBackPressed() {
        // Back resets the shared meeting state before closing, which a plain finish does not do.
        MeetingStateHelper.resetMeetingState();
        finish();
    }

    /** A loading dialog shown over this screen while the join goes on. */
    public final ProgressDialog createLoadingDialog() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.show();
        return dialog;
    }

    /** Leaves the channel, tells why and closes this screen. */
    public final void finishWithMessage(int messageId) {
        ((VoipCallController) AppContext2.getAudioController()).disconnect();
        Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void finish() {
        // Dismisses and drops the progress dialog so it does not outlive the window.
        if (progressDialog != null)
        { progressDialog.dismiss(); progressDialog = null; }

        super.finish();
    }

    public final Dialog createErrorDialog(String msg) {

        // The dialog cannot be cancelled, so the user must choose a button. OK swaps in the join
        // form and binds it; Close sends 20025, which this screen handles by resetting meeting
        // state and finishing.
        Dialog dialog = new AlertDialog.Builder(JoinConferenceWebActivity.this)
                .setMessage(msg)
                .setPositiveButton(R.string.sds_collaboration_confirm_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setContentView(R.layout.activity_join_conference);
                        initView(JoinConferenceWebActivity.this);
                    }
                })
                .setNegativeButton(R.string.sds_collaboration_confirm_close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UiEventBus.sendEvent(20025);
                    }
                })
                .setCancelable(false)
                .create();

        return dialog;
    }

    public final Dialog createResetDialog(String msg) {

        // The saved flag, password and user id are cleared when the dialog is built, not when OK
        // is pressed.
        AppPreferences sp = AppPreferences.getInstance();
        SharedPreferences.Editor edit = sp.prefs.edit();
        edit.putBoolean(TypeAdapters$6Fragment$SavedState.mergeFromSetEdgeEffectFactory(), false);
        edit.putString("USER_PASSWORD", "");
        edit.commit();
        sp.setUserId("");

        Dialog dialog = new AlertDialog.Builder(JoinConferenceWebActivity.this)
                .setMessage(msg)
                .setPositiveButton(R.string.sds_collaboration_confirm_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing these fields needs the views to be bound already by initView.
                        mEtUserId.setText("");
                        mEtPW.setText("");
                        mCbSave.setChecked(false);
                    }
                })
                .setCancelable(false)
                .create();

        return dialog;
    }

    @Override
    public void handleUiEvent(int code, Message msg) {
        try {
            Logger.i(TypeAdapters$6Fragment$SavedState.parseUnknownFieldDispatchOnItemTouchIntercept() + code);

            // Code -1 closes the screen before the switch is reached.
            if (code == -1) {
                finish();
                return;
            }

            switch (code) {
                case 100:

                    // The join answer: the conference's status, and the error code as arg1.
                    int status = AppContext2.getConferenceManager().getConferenceInfo().getStatus();
                    int errorCode = msg.arg1;
                    Logger.i(TypeAdapters$6Fragment$SavedState.onPopulateAccessibilityEventSetAutoInitEnabled() + errorCode);

                    // statuses 0, 1 and 2 or no error code count as a successful join
                    if (status != 0 && status != 1 && status != 2 && errorCode != 0) {
                        if (errorCode == -10040) {
                            finishWithMessage(R.string.st_meeting_is_locked);
                        } else if (errorCode == -10022) {
                            finishWithMessage(R.string.st_you_cannot_enter_the_conference_you_have_been_banned);
                        } else if (errorCode == -10019) {
                            // Error -10019 is the one error that keeps the screen open; any
                            // previous loading dialog is replaced with a fresh one.
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            loadingDialog = createLoadingDialog();
                        } else if (errorCode == -10015) {
                            finishWithMessage(R.string.st_this_conference_has_been_cancelled);
                        } else if (errorCode == -10037) {
                            finishWithMessage(R.string.st_conference_is_full);
                        } else if (errorCode == -10036) {
                            finishWithMessage(R.string.st_cannot_join_webinar_not_invited);
                        } else if (errorCode == -10035 || errorCode == -10034) {
                            finishWithMessage(R.string.st_cannot_join_webinar_not_allowed);
                        } else {
                            ((VoipCallController) AppContext2.getAudioController()).disconnect();
                            finish();
                        }
                        break;
                    }

                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }

                    // mCbSave is null when the form was never bound, so credentials are saved only
                    // if the form exists and the box is checked. The password is stored in the
                    // form that Crypto.encrypt returns.
                    if (mCbSave != null && mCbSave.isChecked()) {
                        AppPreferences.getInstance().setUserId(mEtUserId.getText().toString());
                        AppPreferences.getInstance().prefs.edit().putString("USER_PASSWORD", Crypto.encrypt(mEtPW.getText().toString())).commit();
                    }
                    // Joined: on to the waiting (status 0) or the meeting screen (status 1).
                    MeetingEntryHelper.routeToMeeting(this);
                    break;

                case 2024:
                    // Hides the progress dialog, logs the reason carried in arg1 and closes; code
                    // 3005 below does the same.
                    progressDialog.hide();
                    Logger.i(TypeAdapters$6Fragment$SavedState.onInitializeAccessibilityNodeInfoSize() + msg.arg1);
                    finish();
                    break;

                case 14000:
                    // A connection failure offers the retry form through the error dialog.
                    progressDialog.hide();
                    createErrorDialog(getString(R.string.sds_collaboration_join_webinar_server_connect_fail)).show();
                    break;

                case 14200:
                    // A certification failure clears the stored credentials through the reset
                    // dialog.
                    if (progressDialog != null) {
                        progressDialog.hide();
                    }
                    createResetDialog(getString(R.string.sds_collaboration_join_webinar_fail_certification)).show();
                    break;

                case 20025:
                    // Sent by the Close button of the error dialog and by the OK button of the
                    // logon-denied dialog.
                    MeetingStateHelper.resetMeetingState();
                    finish();
                    break;

                case 3005:
                    progressDialog.hide();
                    Logger.i(TypeAdapters$6Fragment$SavedState.onClickB() + msg.arg1);
                    finish();
                    break;

                case 3006:
                    finish();
                    break;

                case 3007:
                    Logger.i(TypeAdapters$6Fragment$SavedState.setUnknownFieldsGetType());

                    // The device's ANDROID_ID is shown in the logon-denied message so the user can
                    // quote it.
                    String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    String message = getString(R.string.sds_collaboration_authentication_logon_deny, deviceId);

                    DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            UiEventBus.sendEvent(20025);
                            dialogInterface.dismiss();
                        }
                    };
                    // The dialog cannot be cancelled with back; OK sends 20025, which ends the
                    // screen.
                    showAlertDialog(message, R.string.sds_collaboration_confirm_ok, confirmListener, R.string.st_null, null, false);
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            Logger.exception(e);

            // A failure inside event handling is logged and reported as 90001, leaving this screen
            // open.
            UiEventBus.sendEvent(90001);
        }
    }

    @Override
    public void onDestroy() {

        // The binding exists only if initView ran, which happens only after the error dialog's OK.
        if (unbinder != null)
        {
            unbinder.unbind();
        }

        // Unregistering stops bus events from reaching this activity after it is destroyed.
        UiEventBus.unregister(this);
        super.onDestroy();
    }
}
