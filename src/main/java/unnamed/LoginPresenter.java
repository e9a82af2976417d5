package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.meeting.outmeeting.view.LoginFragment;
import com.lansabex.meeting.outmeeting.vo.PreOtpInfo;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The member sign-in of LoginFragment: the OTP is sent on request; a login first passes the
 * pre-OTP check (MDM policy, OTP rules), then signs in with ID, password and OTP, keeps the token
 * and fetches the user's details before the main screen opens.
 */
public class LoginPresenter {
    public static final String TAG = LoginPresenter.class.getSimpleName();
    /** How long an OTP that was sent stays valid; the timer under the OTP field counts it down. */
    public static final long OTP_VALID_MILLIS = 180000L;

    /** What to do again when the OTP could not be sent and the user asks to retry. */
    public interface RetryAction {
        void retry();
    }

    public final LoginFragment view;
    public final CompositeSubscription subscription = new CompositeSubscription();
    public Subscription loginSubscription;
    /** The password of the sign-in that succeeded, for the password change that may follow. */
    public String sessionKey;
    /** The OTP typed for the login in progress. */
    public String otp;
    public boolean agreePolicy;

    public LoginPresenter(LoginFragment view) {
        this.view = view;
    }

    public static void writeLog(LoginPresenter presenter, String message) {
        ViewHelpers.logErrorWithString(TAG, message);
    }

    public void login(String loginId, String password, String otp, boolean forced, boolean agreePolicy, boolean otpExceptionUser) {
        this.otp = otp;
        this.agreePolicy = agreePolicy;
        getPreOtp(loginId, password, forced);
    }

    public void getPreOtp(String loginId, String password, boolean forced) {
        view.setProgressVisible(true);
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("email", loginId);
        params.put("password", password);
        subscription.add(ApiClient.getApiService().requestPreOtp(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    PreOtpInfo info = response.getData() != null ? response.getData() : new PreOtpInfo();
                    info.setStatusCode(response.getStatusCode());
                    info.setResultCode(response.getResultCode());
                    info.setMessage(response.getMessage());
                    return info;
                })
                .subscribe(new PreOtpCallback(this, loginId, password, forced)));
    }

    public void continueLogin(String loginId, String password, boolean forced, boolean otpExceptionUser) {
        requestLogin(loginId, password, otp, forced, agreePolicy, otpExceptionUser);
    }

    public void requestLogin(String loginId, String password, String otp, boolean forced, boolean agreePolicy, boolean otpExceptionUser) {
        view.setProgressVisible(true);
        SignInHolder signInHolder = (SignInHolder) AppContext2.signInHolder;
        Map<String, Object> credentials = new LinkedHashMap<>();
        credentials.put("email", loginId);
        credentials.put("password", password);
        if (!TextUtils.isEmpty(otp)) {
            credentials.put("otp", otp);
        }
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("credentials", credentials);
        params.put("device", signInHolder.buildRequestParams(forced, false));
        params.put("agreePolicy", agreePolicy);
        subscription.add(ApiClient.getApiService().signIn(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(new MapFunc<>(new SsoTokenMapper(signInHolder)))
                .subscribe(new LoginRequestCallback(this, loginId, password, otp, otpExceptionUser)));
    }

    public void sendOtp(String loginId, String password, boolean bySms) {
        requestOtp(loginId, password, bySms, null);
    }

    /**
     * Asks the server to send an OTP by the method chosen on the screen and starts the timer of
     * its validity.
     */
    public void requestOtp(String loginId, String password, RetryAction retryAction) {
        requestOtp(loginId, password, view.mRbSms != null && view.mRbSms.isChecked(), retryAction);
    }

    public void requestOtp(String loginId, String password, boolean bySms, RetryAction retryAction) {
        view.setProgressVisible(true);
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("email", loginId);
        params.put("password", password);
        params.put("otpType", bySms ? "SMS" : "EMAIL");
        subscription.add(ApiClient.getApiService().sendOtp(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<WebResponse2>() {
                    @Override
                    public void onNext(WebResponse2 response) {
                        view.setProgressVisible(false);
                        view.stopOtpTimer();
                        view.mEtOtp.setText("");
                        view.mTvOtpTimer.setVisibility(View.VISIBLE);
                        view.otpTimer = new OtpCountDownTimer(view, OTP_VALID_MILLIS, 1000L).start();
                        view.mEtOtp.requestFocus();
                    }

                    /** The server's refusals are answered as at the pre-OTP check; any other failure offers the retry, or says the connection failed. */
                    @Override
                    public void onError(Throwable e) {
                        new PreOtpCallback(LoginPresenter.this, loginId, password, false) {
                            @Override
                            public void onOtherError() {
                                if (retryAction != null) {
                                    view.showDialogById(R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later, R.string.st_confirm,
                                            (dialog, which) -> {
                                                dialog.dismiss();
                                                retryAction.retry();
                                            }, R.string.st_cancel, (dialog, which) -> dialog.dismiss(), true);
                                } else {
                                    view.showConnectionError();
                                }
                            }
                        }.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * The server wants an OTP before the sign-in goes on: the OTP area is shown and the user is
     * asked to have one sent; the listener decides what follows.
     */
    public static void handleOtpResponse(LoginPresenter presenter, JSONObject otpInfo, ConfirmDialog.Listener listener) {
        writeLog(presenter, "OTP needed : " + otpInfo);
        presenter.view.updateOtpArea();
        ConfirmDialog.show(presenter.view, R.string.st_no_otp_was_issued_log_in_after_issuing_otp, listener);
    }

    /**
     * After the user's details arrived: a temporary password is changed first, the privacy
     * policy is agreed next (the agreement is sent from the policy page), then the main screen
     * opens.
     */
    public void onSignedIn(SignInInfo signInInfo) {
        view.setProgressVisible(false);
        if (signInInfo.getStatusCode() != 200) {
            view.showConnectionError();
            return;
        }
        if (signInInfo.isTempPassword()) {
            Map<String, Object> data = new HashMap<>();
            data.put("KEY_OLD_PWD", sessionKey);
            data.put("pageOpenReason", 2);
            view.openScreen(7, true, data);
        } else if (!signInInfo.isPrivacyPolicyAgreed()) {
            Map<String, Object> data = new HashMap<>();
            data.put("pageOpenReason", 3);
            data.put("companyCode", signInInfo.getCompanyCode());
            data.put("isEuPrivacyPolicyCompany", signInInfo.isEuPrivacyPolicyCompany());
            data.put("isBrazilPrivacyPolicyCompany", signInInfo.isBrazilPrivacyPolicyCompany());
            data.put("onAgreeMeetingPPListener", new PrivacyPolicyFragment2.PrivacyPolicyListener() {
                @Override
                public void onBack() {
                }

                @Override
                public void onFinish() {
                    openMain();
                }
            });
            view.openScreen(14, true, data);
        } else {
            openMain();
        }
    }

    public void openMain() {
        if (view.getActivity() instanceof AccountActivity) {
            ((AccountActivity) view.getActivity()).openTabMain();
        }
    }
}
