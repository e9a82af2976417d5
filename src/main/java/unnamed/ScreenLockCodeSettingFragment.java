/*
 * Drives a six-digit screen-lock code screen that checks the stored code, sets a new one with a
 * confirmation entry, or does both, depending on setupType and whether a code is stored. Keypad
 * taps and mapped hardware keys reach onClick, which appends to mEnteredCode and redraws the dots.
 * The sixth digit posts a delayed message to inputHandler, which compares the entry and moves
 * between modes 1, 2 and 3. A successful check ends in completeSetup, which acts on setupType and
 * navigates on; a failed one goes through onWrongCode. arrange lays out the views for the current
 * orientation.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.meeting.outmeeting.view.SettingActivity;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.TokenInfo;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own click listener for all twelve keypad keys and both text buttons.
 */
public class ScreenLockCodeSettingFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = ScreenLockCodeSettingFragment.class.getSimpleName();
    public View                     rootView    = null;
    public View                     mEnterLine = null;
    public RelativeLayout           mTextArea = null;
    public RelativeLayout           mButtonArea = null;
    public RelativeLayout           fragmentArea        = null;
    /**
     * Holds the digits entered so far, 0 to 6 characters. onClick refuses input once six are held,
     * and inputHandler empties it after each check unless setup completed.
     */
    public StringBuilder            mEnteredCode = null;
    /**
     * Holds the six dot images, filled for each entered digit and empty otherwise.
     */
    public List<ImageView>          mPinDots     = null;
    /**
     * Holds the first entry of a new code until the confirmation entry is compared with it; it is
     * null while no new code is pending.
     */
    public String savedCode = null;
    /**
     * Order matters: indices 0 to 9 are the digit keys, 10 is the clear key and 11 is the delete
     * key, and handleKeyEvent relies on these positions.
     */
    public List<ImageView>          mKeyButtons  = new ArrayList<>();
    public TextView                 mEnterCodeText  = null;
    public TextView                 mCodeSettingMessage = null;
    public TextView errorMessage        = null;
    public LinearLayout textButtons = null;
    public TextView             mServiceDeskButton  = null;
    public TextView             mFindPasswordButton = null;
    /**
     * onWrongCode sets this to -1, and it returns to 0 when the next entry's first digit arrives,
     * so that digit can clear the error state.
     */
    public int lastInputState;
    /**
     * The current step: 1 enters the current code, 2 enters a new code and 3 confirms it. It is
     * set only through updateForMode.
     */
    public int mode;
    /**
     * Chooses what completeSetup does. 2 clears the stored code. 3 opens the account fragment. 4
     * starts straight at a new code and resets two tokens. 1, the default, asks for a new code
     * after a stored one is verified. It must be set before onCreateView, which uses it to pick
     * the starting mode.
     */
    public int setupType = 1;
    /**
     * Only wrong entries of the stored code count here; 3 and 4 show a warning and 5 logs the user
     * out. Kept across the screen's instances, so leaving and opening the screen again keeps the
     * count.
     */
    public static int failedAttempts = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_screen_lock_code_setting, null);
        mEnterLine = rootView.findViewById(R.id.view_screen_lock_enter_line);
        mTextArea = rootView.findViewById(R.id.rl_text_area);
        mButtonArea = rootView.findViewById(R.id.rl_button_area);
        fragmentArea = rootView.findViewById(R.id.rl_fragment_area);
        fragmentArea.addOnLayoutChangeListener(new LayoutChangeListener(this));
        mEnterCodeText = rootView.findViewById(R.id.tv_screen_lock_enter_code);
        mCodeSettingMessage = rootView.findViewById(R.id.tv_screen_lock_code_setting_message);
        errorMessage = rootView.findViewById(R.id.tv_screen_lock_error_message);
        // The error text is two strings joined by a line break, and it stays hidden until a wrong
        // code is entered.
        String errorMessageString = getString(R.string.st_password_does_not_match) + "\n" + getString(R.string.st_try_again);
        errorMessage.setText(errorMessageString);
        errorMessage.setVisibility(View.GONE);
        textButtons = rootView.findViewById(R.id.ll_text_btns);
        mServiceDeskButton = rootView.findViewById(R.id.tv_service_desk_btn);
        mFindPasswordButton = rootView.findViewById(R.id.tv_find_lock_pw_btn);
        SpannableString serviceDeskLabel = new SpannableString(getString(R.string.st_service_desk));
        serviceDeskLabel.setSpan(new UnderlineSpan(), 0, serviceDeskLabel.length(), 0);
        mServiceDeskButton.setText(serviceDeskLabel);
        mServiceDeskButton.setOnClickListener(this);
        SpannableString findPasswordLabel = new SpannableString(getString(R.string.st_find_screen_lock_password));
        findPasswordLabel.setSpan(new UnderlineSpan(), 0, findPasswordLabel.length(), 0);
        mFindPasswordButton.setText(findPasswordLabel);
        mFindPasswordButton.setOnClickListener(this);
        // With no stored code, or for setupType 4, the screen asks for a new code first; otherwise
        // it asks for the current one.
        if (TextUtils.isEmpty(AppPreferences.getInstance().getPinCode()) || this.setupType == 4) {
            updateForMode(2);
        } else {
            updateForMode(1);
        }
        mEnteredCode = new StringBuilder();
        mPinDots = new ArrayList<>();
        // The dot views are found by adding 0 to 5 to the first dot's id, which works only if the
        // six generated ids are consecutive.
        for (int index = 0; index < 6; index++) {
            mPinDots.add((ImageView) rootView.findViewById(R.id.iv_pin_code_0 + index));
        }
        mKeyButtons.add((ImageView) rootView.findViewById(R.id.btn_0));
        mKeyButtons.add((ImageView) rootView.findViewById(R.id.btn_1));
        mKeyButtons.add((ImageView) rootView.findViewById(R.id.btn_2));
        mKeyButtons.add((ImageView) rootView.findViewById(R.id.btn_3));
        mKeyButtons.add((ImageView) rootView.findViewById(R.id.btn_4));
        mKeyButtons.add((ImageView) rootView.findViewById(R.id.btn_5));
        mKeyButtons.add((ImageView) rootView.findViewById(R.id.btn_6));
        mKeyButtons.add((ImageView) rootView.findViewById(R.id.btn_7));
        mKeyButtons.add((ImageView) rootView.findViewById(R.id.btn_8));
        mKeyButtons.add((ImageView) rootView.findViewById(R.id.btn_9));
        mKeyButtons.add((ImageView) rootView.findViewById(R.id.btn_clr));
        mKeyButtons.add((ImageView) rootView.findViewById(R.id.btn_del));
        // Each key listed above is appended once per call to onCreateView and routed to this
        // fragment's onClick.
        for (ImageView i : mKeyButtons) {
            i.setOnClickListener(this);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onOrientationChanged3(int orientation) {
    }

    @Override
    public void onLanguageChanged3() {
        try {
            // Re-applies the prompt texts of the current mode and rebuilds the underlined labels
            // in the new language.
            updateForMode(mode);
            String errorMessageString = getString(R.string.st_password_does_not_match) + "\n" + getString(R.string.st_try_again);
            errorMessage.setText(errorMessageString);
            SpannableString serviceDeskLabel = new SpannableString(getString(R.string.st_service_desk));
            serviceDeskLabel.setSpan(new UnderlineSpan(), 0, serviceDeskLabel.length(), 0);
            mServiceDeskButton.setText(serviceDeskLabel);
            SpannableString findPasswordLabel = new SpannableString(getString(R.string.st_find_screen_lock_password));
            findPasswordLabel.setSpan(new UnderlineSpan(), 0, findPasswordLabel.length(), 0);
            mFindPasswordButton.setText(findPasswordLabel);
        } catch (NullPointerException e) {
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "onLanguageChanged() view is null");
        }
    }

    /**
     * Runs the six-digit check on the main thread, fed by onClick. The message's what value is not
     * read.
     */
    public final Handler inputHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                // The message is posted only at six digits, and onClick blocks input meanwhile, so
                // the entry is still full here.
                if (ScreenLockCodeSettingFragment.this.mEnteredCode.length() == 6) {

                    if (TextUtils.isEmpty(AppPreferences.getInstance().getPinCode())) { // no pin code stored yet
                        if (savedCode == null) { // first entry of the new pin code
                            savedCode = mEnteredCode.toString();
                            updateForMode(3);
                            errorMessage.setVisibility(View.GONE);
                        }
                        else if (mEnteredCode.toString().equals(savedCode)) {
                            completeSetup();
                            return;
                        }
                        else {
                            // A mismatched confirmation discards the first entry. The next entry's
                            // first digit then sends the screen back to mode 2 through onClick.
                            onWrongCode(true);
                        }
                    }
                    else { // a pin code is already stored
                        if (savedCode == null) {
                            // Mode 2 with a stored code is reached for setupType 4, or after the
                            // current code was verified under setupType 1.
                            if (mode == 2) { // first entry of the new pin code
                                savedCode = mEnteredCode.toString();
                                updateForMode(3);
                            }
                            else { // verify the current pin code
                                // The stored code is read again and compared as a string on each
                                // check.
                                if (mEnteredCode.toString().equals(AppPreferences.getInstance().getPinCode())) {
                                    failedAttempts = 0;
                                    // setupType 1 continues to the new-code step, and any other
                                    // setup type finishes right after verification.
                                    if (setupType == 1) {
                                        updateForMode(2);
                                    } else {
                                        completeSetup();
                                        return;
                                    }
                                } else {
                                    // A wrong current code counts toward the attempt limit, unlike
                                    // a mismatched confirmation.
                                    onWrongCode(false);
                                }
                            }
                        }
                        else if (mEnteredCode.toString().equals(savedCode)) {
                            completeSetup();
                            return;
                        }
                        else {
                            onWrongCode(true);
                        }
                    }
                    // Every path that doesn't complete setup empties the entry and all six dots
                    // for the next try.
                    mEnteredCode.delete(0, mEnteredCode.length());
                    for (int index = 0; index < 6; index++) {
                        mPinDots.get(index).setImageResource(R.drawable.lockscreen_pin_bg_n);
                    }
                }
            } catch (Exception e) {
                // Any failure during the check is logged and sent as UI event 90001.
                Logger3.writeLog(e);
                UiEventBus.sendEvent(90001);
            }
        }
    };

    /**
     * Sets mode and the matching prompt texts; values other than 1, 2 and 3 only update the field.
     * The service desk and find-password buttons show only in mode 1, and in that mode the extra
     * message appears only inside SettingActivity.
     */
    public final void updateForMode(int mode) {
        this.mode = mode;
        if (mode == 1) {
            textButtons.setVisibility(View.VISIBLE);
            mEnterCodeText.setText(getString(R.string.st_enter_screen_lock_code));
            if (getActivity() instanceof SettingActivity) {
                mCodeSettingMessage.setVisibility(View.VISIBLE);
                mCodeSettingMessage.setText(R.string.st_enter_the_pw_you_are_currently_using);
            }
            else {
                mCodeSettingMessage.setVisibility(View.GONE);
            }
        }
        else if (mode == 2) {
            textButtons.setVisibility(View.GONE);
            mEnterCodeText.setText(getString(R.string.st_enter_new_password));
            mCodeSettingMessage.setVisibility(View.VISIBLE);
            mCodeSettingMessage.setText(R.string.st_set_screen_lock_pw);
        }
        else if (mode == 3) {
            textButtons.setVisibility(View.GONE);
            mEnterCodeText.setText(getString(R.string.st_check_the_new_password));
            mCodeSettingMessage.setVisibility(View.VISIBLE);
            mCodeSettingMessage.setText(R.string.st_enter_pw_again);
        }
    }

    /**
     * Handles a wrong six-digit entry. When isSettingNew is true it drops the pending first entry
     * of a new code; when it is false it counts a failed check of the stored code. Both paths hide
     * the prompt, show the error text, set lastInputState to -1 and vibrate for 300 ms.
     */
    private void onWrongCode(boolean isSettingNew) {
        if(isSettingNew) {
            savedCode = null;
        }
        else{
            failedAttempts++;
        }
        mCodeSettingMessage.setVisibility(View.GONE);
        errorMessage.setVisibility(View.VISIBLE);
        lastInputState = -1;
        Vibrator vibrator = (Vibrator) AppContext2.context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(300);
        // The count starts over only at the logout, so the next sign-in has its five attempts.
        if (failedAttempts == 3 || failedAttempts == 4) {
            // The warning dialog receives the current count, which is 3 or 4 here.
            DialogManager.getInstance().showScreenLockWarning(this.getContext(), failedAttempts);
        }
        else if (failedAttempts == 5) {
            failedAttempts = 0;
            ((ConferenceModel) AppContext2.conferenceModel).logout2();
            DialogManager.getInstance().showScreenLockLogout();
        }
    }

    private void completeSetup() {
        // Finishes the screen once the code has been verified or confirmed. The two token values
        // are read before any write, so the checks below see the state from before this call.
        AppPreferences prefs = AppPreferences.getInstance();
        String rockFestivalToken = prefs.getRockFestivalToken();
        String eommasonToken = prefs.getEommasonToken();

        // setupType 2 turns the lock off: the state becomes unlocked, no code is stored and the
        // other token is set to unregistered, then the navigation below runs.
        if (setupType == 2) {
            prefs.setRockFestivalToken("unlocked");
            prefs.setPinCode(null);
            prefs.setEommasonToken("unregistered");
        }
        else if(setupType == 3) {
            ((BaseCompatActivity) getActivity()).showAccountFragment(false);
            return;
        }
        else {
            // Each of the two tokens must exist and hold one of its two allowed values. Otherwise
            // the app shows a damaged-app toast, sends events 20025 and 20029 and finishes the
            // activity without storing the code.
            if (!prefs.hasRockFestivalToken() || TextUtils.isEmpty(rockFestivalToken) ||
                    (!rockFestivalToken.equals("locked") && !rockFestivalToken.equals("unlocked")) ||
                    !prefs.hasEommasonToken() || TextUtils.isEmpty(eommasonToken) ||
                    (!eommasonToken.equals("registered") && !eommasonToken.equals("unregistered"))) {
                Toast.makeText(AppContext2.context, R.string.st_damaged_apps_cannot_run, Toast.LENGTH_LONG).show();
                UiEventBus.sendEvent(20025);
                UiEventBus.sendEvent(20029);
                getActivity().finish();
                return;
            }
            Logger3.logDebug("Passed Validation Check");
            // Inside SettingActivity the snackbar appears when the lock was unlocked before this
            // call, or for setupType 4.
            if (getActivity() instanceof SettingActivity && (rockFestivalToken.equals("unlocked") || this.setupType == 4)) {
                SnackbarHelper.showMessage(getActivity(), getString(R.string.st_the_screen_lock_type_is_set_to_number), "");
            }
            prefs.setRockFestivalToken("locked");
            // mEnteredCode equals the code just confirmed, or on the verification path the stored
            // one, and it is still full because the handler returned before its reset; after this
            // the keys are made unclickable.
            prefs.setPinCode(mEnteredCode.toString());
            savedCode = null;
            for (ImageView i : mKeyButtons ) {
                i.setClickable(false);
            }
        }
        // This runs after the locked state and code are stored, so setupType 4 ends with a code
        // set and these two tokens reset.
        if (setupType == 4) {
            prefs.setEommasonToken("unregistered");
            prefs.setSissoToken("unused");
        }
        // From the account screen, the sign-in tokens and user details held by the sign-in holder
        // are copied into preferences before moving on. Elsewhere, the activity's back action
        // closes this screen.
        if (getActivity() instanceof AccountActivity) {
            SignInHolder signInHolder = (SignInHolder) AppContext2.signInHolder;
            TokenInfo tokenInfo = signInHolder.tokenInfo;
            SignInInfo signInInfo = signInHolder.signInInfo;
            AppPreferences.getInstance().setWyzToken(tokenInfo.getAccessToken());
            AppPreferences.getInstance().setRefreshToken(tokenInfo.getRefreshToken());
            AppPreferences.getInstance().setProKey(tokenInfo.getPro());
            AppPreferences.getInstance().setCsjToken(tokenInfo.getCsj());
            AppPreferences.getInstance().setCsaToken(tokenInfo.getCsa());
            AppPreferences.getInstance().setUserId(signInInfo.getUserId());
            AppPreferences.getInstance().setProfileUrl(signInInfo.getProfileUrl());
            AppPreferences.getInstance().setUserNameKor(signInInfo.getUserNameKor());
            AppPreferences.getInstance().setUserNameEng(signInInfo.getUserNameEng());
            AppPreferences.getInstance().userName = null;
            signInInfo.setMyTimeZone();
            Logger3.logDebug(TAG + "PreferenceUtil.getInstance().isSSOAgentUsed() 2: " + AppPreferences.getInstance().isSauUsed());
            if (AppPreferences.getInstance().isSauUsed()) {
                AppPreferences.getInstance().updateLastUsedTime(false, true);
            }
            // The pending flag is cleared before the mobile audio entrance opens, so it is acted
            // on only once.
            if (AppConfig.isSsoLoginPending) {
                ViewHelpers.logBuilderTwo(new StringBuilder(), TAG, "Mobile Audio is Needed");
                AppConfig.isSsoLoginPending = false;
                ((AccountActivity) getActivity()).startMobileAudioEntrance();
            }
            else {
                ((AccountActivity) getActivity()).openTabMain();
            }
        }
        else {
            getActivity().onBackPressed();
        }
    }

    public static void updateLayoutForOrientation(ScreenLockCodeSettingFragment view) {
        // Passes this fragment's four layout views and its current resources to arrange.
        arrange(view.getResources(), view.fragmentArea, view.mTextArea, view.mEnterLine, view.mButtonArea);
    }

    /**
     * Rebuilds the RelativeLayout rules of the keypad, the divider line and the text area inside
     * fragmentArea for the current orientation. Fresh params each time mean no rule from the other
     * orientation carries over.
     */
    public static void arrange(Resources resources, RelativeLayout fragmentArea, View mTextArea, View mEnterLine, View mButtonArea) {
        if (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait stacks the views: the keypad is pinned to the bottom, a full-width line of
            // list-line height sits above it, and the text area fills the space above the line.
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            fragmentArea.updateViewLayout(mButtonArea, buttonParams);
            RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, GraphicUtil.getAppDimensionPx(R.dimen.setting_list_line_height));
            lineParams.addRule(RelativeLayout.ABOVE, mButtonArea.getId());
            fragmentArea.updateViewLayout(mEnterLine, lineParams);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            textParams.addRule(RelativeLayout.ABOVE, mEnterLine.getId());
            fragmentArea.updateViewLayout(mTextArea, textParams);
        }
        else {
            // Landscape places them side by side: the line turns vertical, one line-height wide,
            // full height and centred, with the text area to its start and the keypad to its end.
            RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(GraphicUtil.getAppDimensionPx(R.dimen.setting_list_line_height), RelativeLayout.LayoutParams.MATCH_PARENT);
            lineParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            fragmentArea.updateViewLayout(mEnterLine, lineParams);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            textParams.addRule(RelativeLayout.START_OF, mEnterLine.getId());
            textParams = ViewHelpers.updateLayoutParams(fragmentArea, mTextArea, textParams, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // updateLayoutParams applies the START_OF params to the text area and returns a new
            // MATCH_PARENT params object, so the keypad gets only the END_OF rule.
            RelativeLayout.LayoutParams buttonParams = textParams;
            buttonParams.addRule(RelativeLayout.END_OF, mEnterLine.getId());
            fragmentArea.updateViewLayout(mButtonArea, buttonParams);
        }
    }

    // Maps hardware keys onto the on-screen keypad buttons
    public void handleKeyEvent(int keyCode) {
        // Key presses go through performClick, so onClick's six-digit guard and dot redraw apply
        // to them too. Back and escape bypass the keypad, and any other key is ignored.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DEL:
            case KeyEvent.KEYCODE_FORWARD_DEL:
                // Index 11 in mKeyButtons is the delete key.
                mKeyButtons.get(11).performClick();
                return;
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_ESCAPE:
                getActivity().onBackPressed();
                return;
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_NUMPAD_0:
                mKeyButtons.get(0).performClick();
                return;
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_NUMPAD_1:
                mKeyButtons.get(1).performClick();
                return;
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_NUMPAD_2:
                mKeyButtons.get(2).performClick();
                return;
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_NUMPAD_3:
                mKeyButtons.get(3).performClick();
                return;
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_NUMPAD_4:
                mKeyButtons.get(4).performClick();
                return;
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_NUMPAD_5:
                mKeyButtons.get(5).performClick();
                return;
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_NUMPAD_6:
                mKeyButtons.get(6).performClick();
                return;
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_NUMPAD_7:
                mKeyButtons.get(7).performClick();
                return;
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_NUMPAD_8:
                mKeyButtons.get(8).performClick();
                return;
            case KeyEvent.KEYCODE_9:
            case KeyEvent.KEYCODE_NUMPAD_9:
                mKeyButtons.get(9).performClick();
                return;
            default:
                break;
        }
    }

    /**
     * With six digits entered, every click is ignored, even delete and the text buttons, until
     * inputHandler empties the entry; after a completed setup the entry stays full.
     */
    @Override
    public void onClick(View v) {
        try {
            if (mEnteredCode.length() >= 6) {
                return;
            }
            switch (v.getId()) {
                case R.id.btn_1:
                    mEnteredCode.append("1");
                    break;
                case R.id.btn_2:
                    this.mEnteredCode.append("2");
                    break;
                case R.id.btn_3:
                    this.mEnteredCode.append("3");
                    break;
                case R.id.btn_4:
                    this.mEnteredCode.append("4");
                    break;
                case R.id.btn_5:
                    this.mEnteredCode.append("5");
                    break;
                case R.id.btn_6:
                    this.mEnteredCode.append("6");
                    break;
                case R.id.btn_7:
                    this.mEnteredCode.append("7");
                    break;
                case R.id.btn_8:
                    this.mEnteredCode.append("8");
                    break;
                case R.id.btn_9:
                    this.mEnteredCode.append("9");
                    break;
                case R.id.btn_0:
                    this.mEnteredCode.append("0");
                    break;
                case R.id.btn_del:
                    // Delete on an empty entry does nothing.
                    if (this.mEnteredCode.length() > 0) {
                        this.mEnteredCode.deleteCharAt(this.mEnteredCode.length() - 1);
                    }
                    break;
                case R.id.btn_clr:
                    // The clear key leaves the screen through the activity's back handling rather
                    // than emptying the entry.
                    getActivity().onBackPressed();
                    break;
                case R.id.tv_find_lock_pw_btn:
                    DialogManager conferenceDialogs = DialogManager.getInstance();
                    Context context = BaseCompatActivity.getCurrentActivity();
                    // The dialog is built on the activity in front, and its confirm button hands
                    // off to DialogManager's go-to-login handler.
                    DialogHelper.getInstance().showStringResDialog(context,
                            context.getString(R.string.st_you_must_log_in_again_move_to_the_log_in_screen_to_reset_the_screen_lock_password),
                            true, R.string.st_go_to_login_page, (dialog, which) -> conferenceDialogs.onGoToLoginClick(dialog, which),
                            R.string.st_cancel);
                    break;
                case R.id.tv_service_desk_btn:
                    ServiceDeskFragment serviceDeskFragment = new ServiceDeskFragment();
                    // The service desk page is added over setting_fragment_area and put on the
                    // back stack, so back returns to this screen.
                    getFragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left)
                            .add(R.id.setting_fragment_area, serviceDeskFragment, ServiceDeskFragment.class.getSimpleName())
                            .addToBackStack(null)
                            .commit();
                    break;
            }
            // The redraw runs after every click: dots up to the entry length are filled and the
            // rest are empty. For example, three digits and then a delete leave dots 0 and 1
            // filled and dots 2 to 5 empty.
            for (int i = 0; i < mEnteredCode.length(); i++) {
                mPinDots.get(i).setImageResource(R.drawable.lockscreen_pin_bg_s);
            }
            for (int i = mEnteredCode.length(); i < 6; i++) {
                mPinDots.get(i).setImageResource(R.drawable.lockscreen_pin_bg_n);
            }
            if (mEnteredCode.length() == 6) {
                // The 100 ms delay starts after the sixth dot is set, so that dot is drawn before
                // the check clears the entry.
                inputHandler.sendEmptyMessageDelayed(1, 100);
            } else if (mEnteredCode.length() == 1) {
                if (lastInputState == -1 && mode == 3) {
                    updateForMode(2);
                } else if (mode == 1) {
                    mCodeSettingMessage.setVisibility(View.VISIBLE);
                }
                lastInputState = 0;
                errorMessage.setVisibility(View.GONE);
            }
        }
        catch (Exception e) {
            // As in inputHandler, the failure is logged and sent as UI event 90001.
            Logger3.writeLog(e);
            UiEventBus.sendEvent(90001);
        }

    }
}
