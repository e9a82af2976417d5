/*
 * Shows the member login screen with an ID field, a password field and an optional OTP area (SMS
 * or e-mail choice, send button, code field), plus buttons that open other screens in the
 * container view. The binding class attaches text watchers that call updateButtonStates on every
 * edit, and that method decides whether the send-OTP and login buttons are enabled. Clicks and
 * Enter keys all go through onClick, which passes the credentials to LoginPresenter through
 * sendOtp or login. A login requested while the fragment is not resumed is deferred with
 * autoLoginPending and retried in onResume. The fields useOtpLogin, otpAreaPending and
 * backPressCount carry screen state between view setup, the key handlers and the lifecycle
 * callbacks.
 */
package com.lansabex.meeting.outmeeting.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lansabex.meeting.common.ClearableEditText;
import com.lansabex.sdsmeeting.R;

import java.util.Map;

import unnamed.BaseFragment2;
import unnamed.LoginDismissListener;
import unnamed.LoginHandler;
import unnamed.LoginPresenter;
import unnamed.Logger3;
import unnamed.ProgressDialog;

/**
 * One onClick handles the four buttons, which onCreateView registers with this listener, and tells
 * them apart by view id.
 */
public class LoginFragment extends BaseFragment2 implements View.OnClickListener {
    public static final String TAG = LoginFragment.class.getSimpleName();

    @BindView(R.id.cet_user_id) public ClearableEditText mCetUserId;   //아이디
    @BindView(R.id.cet_user_pw) public ClearableEditText mCetUserPw;   //비밀번호
    @BindView(R.id.btn_login) public Button mBtnLogin; //로그인 버튼
    @BindView(R.id.btn_nonmember_login) public Button mBtnGoToNonMemberLogin;  //비회원 로그인 버튼
    @BindView(R.id.btn_find_id_pw) public TextView mBtnGoToFindingIdPw;    //아이디, 비밀번호 찾기 링크
    @BindView(R.id.iv_login_logo) public ImageView mIvLogo;

    // OTP 관련 UI
    @BindView(R.id.ll_otp_authentication) public LinearLayout mLlOtpAuthenticationArea; // OTP 영역
    @BindView(R.id.rg_otp_method_selector) public RadioGroup mRgOtpMethodSelector;
    @BindView(R.id.rb_sms) public RadioButton mRbSms;
    @BindView(R.id.rb_email) public RadioButton mRbEmail;
    @BindView(R.id.btn_send_otp) public Button mBtnSendOtp; // OTP 전송 버튼
    @BindView(R.id.et_otp) public EditText mEtOtp; // OTP 입력 필드
    @BindView(R.id.tv_otp_timer) public TextView mTvOtpTimer; // OTP 타이머 표시 TextView
    /**
     * stopOtpTimer cancels this timer and sets it to null, so null means no countdown is held
     * here.
     */
    public CountDownTimer otpTimer; // 타이머 객체

    /**
     * ButterKnife.bind in onCreateView returns this, and onDestroyView calls unbind on it. The
     * bound view fields are only usable between those two calls.
     */
    public Unbinder unbinder;

    /**
     * onCreateView creates this. Until then setProgressVisible returns without doing anything.
     */
    public ProgressDialog progressDialog;

    /**
     * Built with this fragment when the fragment is constructed. onDestroy unsubscribes its
     * subscription.
     */
    public final LoginPresenter presenter = new LoginPresenter(this);

    @Override
    public void onLanguageChanged3() {
        mCetUserId.setHint(R.string.st_knox_id);
        mCetUserPw.setHint(R.string.st_password);
        mBtnLogin.setText(R.string.st_login);
        mBtnGoToFindingIdPw.setText(R.string.st_find_id_pw);
        mBtnGoToNonMemberLogin.setText(R.string.st_dont_have_a_knox_idsamsungcom);

        // OTP 관련 텍스트 초기화
        mRbSms.setText(R.string.st_sms);
        mRbEmail.setText(R.string.st_e_mail);
        mBtnSendOtp.setText(R.string.st_send_otp);
        mEtOtp.setHint(R.string.st_otp);
    }

    /**
     * Works when no timer exists, because the null check skips cancel. The timer label is hidden
     * in either case. It runs before each OTP send and in onDestroyView before unbind, which nulls
     * mTvOtpTimer.
     */
    public void stopOtpTimer() {
        if (otpTimer != null) {
            otpTimer.cancel();
            otpTimer = null;
        }
        mTvOtpTimer.setVisibility(View.GONE); // 타이머 숨기기
    }

    /**
     * Called on each edit of the ID, password or OTP field and from onResume. The ID is trimmed
     * but the password is not, so a password of one space counts as filled and an ID of only
     * spaces does not. Example: with ID "user", password "x", an empty OTP and OTP mode on,
     * send-OTP is enabled and login is disabled.
     */
    public final void updateButtonStates() {
        // OTP 전송 버튼 활성화 상태
        if (useOtpLogin && mCetUserPw != null && mCetUserId != null && mBtnLogin != null) {
            boolean canSendOtp = !TextUtils.isEmpty(mCetUserId.getText().toString().trim()) &&
                    mCetUserPw.getText().length() > 0;
            mBtnSendOtp.setEnabled(canSendOtp);
        }
        // 로그인 버튼 활성화 상태
        if (mCetUserPw != null && mCetUserId != null && mBtnLogin != null) {
            boolean stateBtnLogin = !TextUtils.isEmpty(mCetUserId.getText().toString().trim()) && mCetUserPw.getText().length() > 0;
            // OTP 사용 모드일 때는 OTP 입력 필드도 채워져 있어야 활성화
            if (useOtpLogin && mEtOtp != null) {
                stateBtnLogin = stateBtnLogin && mEtOtp.getText().toString().trim().length() > 0;
            }
            mBtnLogin.setEnabled(stateBtnLogin);
        }
    }

    /**
     * Fragments need a no-argument constructor so the framework can recreate them. This one passes
     * false, so the OTP area is shown.
     */
    public LoginFragment() {
        this(false);
    }

    /**
     * isAutoLogin is kept in otpAreaPending. When it is true, the next updateOtpArea call hides
     * the OTP area once and turns OTP mode off.
     */
    public LoginFragment(boolean isAutoLogin) {
        this.otpAreaPending = isAutoLogin;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_nonmember_login:
                this.openScreen(1, true, null);
                break;
            case R.id.btn_find_id_pw:
                this.openScreen(6, true, null);
                break;
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.btn_send_otp: // OTP 전송 버튼 클릭
                hideKeyboard3(); // 키보드 숨기기

                // The ID is trimmed and the password is read as typed, the same way attemptLogin
                // reads them.
                String userIdForOtp = mCetUserId.getText().toString().trim();
                String userPwForOtp = mCetUserPw.getText().toString();
                // False whenever the SMS option is not checked, for example when e-mail is
                // selected.
                boolean isSelectedSms = mRbSms.isChecked();

                if (!TextUtils.isEmpty(userIdForOtp) && !TextUtils.isEmpty(userPwForOtp)) {
                    // OTP 전송 전에는 타이머 중지
                    stopOtpTimer();
                    // Any earlier countdown was stopped on the line above, so it does not keep
                    // running beside this new request.
                    presenter.sendOtp(userIdForOtp, userPwForOtp, isSelectedSms);
                } else {
                    // If the ID or password is empty, a dialog is shown and no OTP is sent.
                    showDialogById(
                            R.string.st_please_input_both_id_and_password,
                            R.string.st_confirm, new LoginDismissListener(this),
                            R.string.st_null, null, true
                    );
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, and the container is kept separately in containerView for
        // showPage.
        View fragmentView = inflater.inflate(R.layout.fragment_account_login,null);
        unbinder = ButterKnife.bind(this, fragmentView);
        // The root view is made focusable in touch mode and given focus so that it receives the
        // key events handled by the listener below.
        fragmentView.setFocusableInTouchMode(true);
        fragmentView.requestFocus();
        fragmentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Press back twice to exit. The first BACK shows a toast, raises backPressCount
                // and posts message 0 to a LoginHandler with a 3000 ms delay. Any BACK while the
                // count is above zero finishes the activity. Returning true consumes BACK in both
                // cases.
                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    if(keyCode == KeyEvent.KEYCODE_BACK) {
                        if(backPressCount>0) { // 백버튼 2번 뒤로/앱 종료
                            getActivity().finish();
                        }
                        else { // 백버튼 1번 종료 토스트
                            Toast.makeText(
                                    getActivity(),
                                    R.string.st_press_back_button_once_more_to_close_the_app,
                                    Toast.LENGTH_SHORT
                            ).show();
                            backPressCount++;
                            LoginHandler loginHandler = new LoginHandler(LoginFragment.this);
                            loginHandler.sendEmptyMessageDelayed(0, 3000L);
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        // openScreen uses this view's id as the target of showPage, so it has to be set before any
        // of the screen buttons can work.
        containerView = container;

        mBtnLogin.setOnClickListener(this);
        mCetUserId.setHint(R.string.st_knox_id);
        // On IME Done, OTP mode with send-OTP enabled sends the OTP first. Otherwise it logs in if
        // login is enabled. If neither applies, it returns false and the event goes on to default
        // handling.
        mCetUserPw.setOnEditorActionListener(new TextView.OnEditorActionListener() { //PW 입력 완료 시 로그인 동작
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) { // Keypad Enter 키(ActionDone)
                    if (useOtpLogin && mBtnSendOtp.isEnabled()) { // OTP 사용 모드일 때 OTP 전송 우선
                        mBtnSendOtp.performClick();
                        return true;
                    } else if (mBtnLogin.isEnabled()) { // OTP 미사용 또는 OTP 미전송 상태에서 로그인 시도
                        mBtnLogin.performClick();
                        return true;
                    }
                }
                return false;
            }
        });
        // Handles the Enter and D-pad center hardware keys on key-up, with the same priority as
        // the IME Done handler above.
        mCetUserPw.setOnKeyListener(new View.OnKeyListener() { // PW 입력 완료 시 로그인 동작(키 : ACTION_UP)
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (KeyEvent.ACTION_UP == event.getAction()) {
                    if ((KeyEvent.KEYCODE_ENTER == keyCode || KeyEvent.KEYCODE_DPAD_CENTER == keyCode)) { // 엔터키,중앙키 눌림시
                        if (useOtpLogin && mBtnSendOtp.isEnabled()) { // OTP 사용 모드일 때 OTP 전송 우선
                            mBtnSendOtp.performClick();
                            return true;
                        } else if (mBtnLogin.isEnabled()) { // OTP 미사용 또는 OTP 미전송 상태에서 로그인 시도
                            mBtnLogin.performClick();
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        // OTP 입력 필드에 엔터 동작 추가
        mEtOtp.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (useOtpLogin && mBtnLogin.isEnabled()) {
                        mBtnLogin.performClick();
                        return true;
                    }
                }
                return false;
            }
        });
        mEtOtp.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (KeyEvent.ACTION_UP == event.getAction()) {
                    if ((KeyEvent.KEYCODE_ENTER == keyCode || KeyEvent.KEYCODE_DPAD_CENTER == keyCode)) {
                        if (useOtpLogin && mBtnLogin.isEnabled()) {
                            mBtnLogin.performClick();
                            return true;
                        }
                    }
                }
                return false;
            }
        });


        mBtnGoToNonMemberLogin.setOnClickListener(this);
        mBtnGoToFindingIdPw.setOnClickListener(this);

        progressDialog = new ProgressDialog(getContext());

        // OTP 관련 리스너 설정
        mBtnSendOtp.setOnClickListener(this);

        // mRgOtpMethodSelector에 OTP 방식 변경 리스너 추가 (필요시)
        mRgOtpMethodSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });

        // 초기 OTP 영역 상태 설정
        updateOtpArea();

        return fragmentView;
    }

    /**
     * OTP mode is switched on at every call. Only a pending flag from the constructor turns it
     * off, and that flag is cleared at the same time. Example: with new LoginFragment(true), the
     * first view hides the OTP area and any later call shows it again.
     */
    public void updateOtpArea(){
        useOtpLogin = true;
        if (otpAreaPending) {
            useOtpLogin = false;
            otpAreaPending = false;
        }
        if(useOtpLogin){
            mLlOtpAuthenticationArea.setVisibility(View.VISIBLE);
        }else{
            mLlOtpAuthenticationArea.setVisibility(View.GONE);
        }
    }

    public void openScreen(int screenType, boolean smoothy, Map<String, Object> extras) {
        // containerView is only set in onCreateView, so call this only after that. Callers here
        // pass null extras.
        this.showPage(screenType, containerView.getId(), smoothy, extras, false);
    }

    /**
     * attemptLogin sets this when the fragment is not resumed, and onResume clears it and retries
     * the login.
     */
    public boolean autoLoginPending = false;
    /**
     * Any value above zero makes the next BACK press finish the activity.
     */
    public int backPressCount = 0;
    public View containerView;

    /**
     * When the fragment is not resumed, the login is only flagged. Otherwise the keyboard is
     * hidden, the ID and password are checked, and the OTP is passed as typed (untrimmed, and
     * empty when OTP mode is off) to presenter.login along with three false flags.
     */
    public void attemptLogin() {
        if (!this.isResumed()) {
            autoLoginPending = true;
        }
        else {
            hideKeyboard3();

            String userId = mCetUserId.getText().toString().trim();
            String userPwd = mCetUserPw.getText().toString();
            String otp = mEtOtp.getText().toString();

            // Parameter check
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userPwd)) {
                showDialogById(
                        R.string.st_please_input_both_id_and_password,
                        R.string.st_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        },
                        R.string.st_null, null, true
                );
                return;
            }


            presenter.login(userId, userPwd, otp, false, false, false);
        }
    }

    public void showOtpError(int otpLoginCnt){
        // Clearing the OTP field fires its watcher, which turns login off again in OTP mode.
        mEtOtp.setText("");
        // A count of 3 or less uses the formatted message with the count filled in. A count above
        // 3 asks the user to get the OTP reissued. Example: 2 gives the formatted message with 2,
        // and 4 gives the reissue message.
        if(otpLoginCnt <= 3){
            String msgOtpError = this.getString(R.string.st_otp_entered_incorrectly_p1sd_3, otpLoginCnt);
            showDialogByText(msgOtpError, R.string.st_confirm,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }}, R.string.st_null, null, true);
        }else{
            showDialogById(R.string.st_otp_was_entered_incorrectly_3_times_in_a_row_get_your_otp_reissued, R.string.st_confirm,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }}, R.string.st_null, null, true);
        }
    }

    public void showPasswordError(int passwordFailureCount){
        // Counts below 4 get the generic invalid message, exactly 4 gets the warning, and 5 or
        // more gets the reset message. Example: 3, 4 and 7 give those three dialogs in that order.
        if (passwordFailureCount < 4) {
            showDialogById(R.string.st_invalid_id_or_password, R.string.st_confirm,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, R.string.st_null, null, true);
        } else if (passwordFailureCount == 4) {
            showDialogById(R.string.st_you_have_entered_an_incorrect_password_4_times_if_you_enter_an_incorrect_password_5_times_you_must_reset_your_password, R.string.st_confirm,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, R.string.st_null, null, true);
        } else {
            showDialogById(R.string.st_you_have_entered_an_incorrect_password_5_times_your_password_must_be_reset_click_find_password, R.string.st_confirm,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, R.string.st_null, null, true);
        }

    }

    public void setProgressVisible(boolean isVisible) {
        if (progressDialog == null) {
            return;
        }

        if (isVisible) {
            progressDialog.show();
        }
        else {
            // The dialog is only dismissed while it is showing.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // An ID stored on AccountActivity is copied into the ID field. setText fires the watcher,
        // and updateButtonStates runs again just below.
        if (this.getActivity() instanceof AccountActivity) {
            String tempUserId = ((AccountActivity)this.getActivity()).tempUserId;
            if (!TextUtils.isEmpty(tempUserId)) {
                if (!TextUtils.isEmpty(tempUserId)) {
                    mCetUserId.setText(tempUserId);
                }
            }
        }
        updateButtonStates(); // onResume에서도 버튼 상태 업데이트 (자동 로그인 고려)

        FragmentActivity activity = this.getActivity();

        if (activity instanceof AccountActivity) {
            ((AccountActivity)activity).backHandler = null;
        }

        // Retries the deferred login once. This check trims the password, so a password of only
        // spaces does not trigger the retry.
        if (this.autoLoginPending) {
            autoLoginPending = false;
            if (!TextUtils.isEmpty(mCetUserId.getText().toString().trim()) &&
                    !TextUtils.isEmpty(mCetUserPw.getText().toString().trim())) {
                Logger3.logInfo(TAG + "Auto-login with isAutoLogin");
                attemptLogin();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The timer is stopped before unbind because stopOtpTimer uses mTvOtpTimer, which unbind
        // sets to null.
        stopOtpTimer(); // 화면 파괴 시 타이머 중지
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter's pending subscription is cancelled before the fragment is destroyed.
        if (presenter.subscription != null) {
            presenter.subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Set from the constructor argument and consumed by the first updateOtpArea call.
     */
    public boolean otpAreaPending = false;
    /**
     * Read by the button-state logic, the send-OTP priority in the key handlers, and the OTP-field
     * Enter handlers.
     */
    public boolean useOtpLogin = true;
}
