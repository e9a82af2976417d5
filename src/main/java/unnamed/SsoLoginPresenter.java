/*
 * Sends SSO or password sign-in requests and walks the steps that follow a sign-in. requestSignIn
 * builds the credentials and device parameters, runs the request through a ResultSubject and hands
 * the outcome to SsoSignInObserver. onSignInResult and processAfterLogin then advance through
 * numbered stages: password expiry, privacy policy, MDM check, and finally terminate2 and the next
 * login screen. The static loginStage is the shared cursor, pre-incremented each time a stage is
 * passed, so the stage order depends on every caller bumping it before calling.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.lansabex.meeting.outmeeting.view.SSOLoginFragment;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.sdsmeeting.R;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class SsoLoginPresenter
{
    /**
     * Shared by every presenter instance. Starting at 1, the first onSignInResult pre-increments
     * it to 2, so a fresh run begins at the password-expiry stage.
     */
    public static int loginStage = 1;
    public SSOLoginFragment view;

    public SsoLoginPresenter(SSOLoginFragment view)
    {
        this.view = view;
    }

    /**
     * Sends the token under "mobileSsoToken" with authentication type "mobilesso".
     */
    public void requestSsoSignIn(String userId, String mauthToken, boolean forceLogin, boolean policyAgreed)
    {
        requestSignIn(userId, "mobileSsoToken", mauthToken, "mobilesso", forceLogin, policyAgreed);
    }

    /**
     * The ID and password the SSO agent handed over sign in like the login screen's do.
     */
    public void requestPasswordSignIn(String userId, String password, boolean forceLogin, boolean policyAgreed)
    {
        requestSignIn(userId, "password", password, null, forceLogin, policyAgreed);
    }

    public void requestSignIn(String userId, String credentialKey, String mauthToken, String authenticationType, boolean forceLogin, boolean policyAgreed)
    {
        view.showProgress(true);
        SignInHolder signInHolder = (SignInHolder) AppContext2.signInHolder;
        Observable idResponse;

        // An empty id or token skips the request, and the observer's onError receives an
        // InvalidParameterException.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(mauthToken))
        {
            ResultSubject targetSubject = ResultSubject.create();

            // LinkedHashMap keeps the keys in the order they are put. The token is stored under
            // whichever credentialKey the caller chose.
            HashMap<String, Object> credentials = new LinkedHashMap<String, Object>();
            credentials.put("email", userId);
            credentials.put(credentialKey, mauthToken);

            HashMap<String, Object> params = new LinkedHashMap<String, Object>();
            // The password path passes null, so its request has no authenticationType key.
            if (authenticationType != null)
            {
                params.put("authenticationType", authenticationType);
            }
            params.put("credentials", credentials);
            // buildRequestParams takes forceLogin first; a retry passes true to replace a device
            // already registered.
            params.put("device", signInHolder.buildRequestParams(forceLogin, true));
            // agreePolicy always carries the caller's flag, whichever authentication path is used.
            params.put("agreePolicy", policyAgreed);

            Observable apiObservable = ApiClient.getApiService().signIn(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            SsoTokenMapper tokenMapper = new SsoTokenMapper(signInHolder);
            apiObservable.lift(new MapFunc<>(tokenMapper)).subscribe(targetSubject);
            idResponse = targetSubject.asObservable();
        }
        else
        {
            signInHolder.logMessage("Invalid Parameters!!!");
            idResponse = Observable.error(new InvalidParameterException());
        }

        // The observer keeps userId as emailAddress and mauthToken as loginName, and the retry and
        // privacy-policy callbacks send those two values again.
        idResponse.subscribe(new SsoSignInObserver(this, userId, mauthToken));
    }

    /**
     * An error of 0 continues the stages. A non-zero error still continues when the sign-in info
     * has mobile-audio authorization; otherwise the stored sign-in info is cleared and an EMM
     * popup shows the code and message.
     */
    public void onSignInResult(SignInInfo signInInfo, int error, String errorMessage)
    {
        view.showProgress(false);

        if (error == 0)
        {
            processAfterLogin(++loginStage, signInInfo);
        }
        else if (signInInfo.hasMobileAudioAuth())
        {
            // Marks the SSO login as pending before continuing despite the error.
            AppConfig.isSsoLoginPending = true;
            processAfterLogin(++loginStage, signInInfo);
        }
        else
        {
            ((SignInHolder) AppContext2.signInHolder).updateSignInInfo(null);
            DialogManager.getInstance().showEmmExceptionPopup2(error, errorMessage);
        }
    }

    public static void logError(SsoLoginPresenter ssoLoginPresenter, String s)
    {
        ViewHelpers.logErrorWithString("av0", s);
    }

    /**
     * Each stage either waits for the user (a dialog or another screen) and stops with break, or
     * pre-increments loginStage and recurses into the next one. For example, with no expired
     * password, an agreed policy and MDM not 3, a call at 2 runs through 3 and 4 and ends in
     * default at 5.
     */
    public final void processAfterLogin(int i, SignInInfo signInInfo)
    {
        ViewHelpers.logInfoWithString("av0", ViewHelpers.concatWithInt("makeProcessAfterLogin : ", i));

        switch (i)
        {
            // Stage 1 does nothing of its own and moves straight on.
            case 1:
                processAfterLogin(++loginStage, signInInfo);
                return;

            case 2:
                // With an expired password, the chain stops on a dialog. Change opens request 7
                // with pageOpenReason 2 and does not advance; Later dismisses the dialog and
                // advances the stage.
                if (signInInfo.isPasswordExpired())
                {
                    view.showDialogById(R.string.st_change_pw,
                            R.string.st_confirm,
                            new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                                    int reason = 2;
                                    Integer reasonValue = Integer.valueOf(reason);
                                    String key = "pageOpenReason";
                                    hashMap.put(key, reasonValue);
                                    SSOLoginFragment view = SsoLoginPresenter.this.view;

                                    view.requestLogin(7, true, hashMap);
                                }
                            },
                            R.string.st_later,
                            new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                    SsoLoginPresenter presenter = SsoLoginPresenter.this;
                                    final SignInInfo info = signInInfo;
                                    int currentStage = ++loginStage;

                                    presenter.processAfterLogin(currentStage, info);
                                }
                            },
                            false);
                    break;
                }
                else
                {
                    processAfterLogin(++loginStage, signInInfo);
                    return;
                }

            case 3:
                // Without policy agreement, request 14 is opened with the company code, both
                // region flags and a listener. Its onFinish calls clickSSOLogin, which starts the
                // SSO login again instead of resuming here.
                if (!signInInfo.isPrivacyPolicyAgreed())
                {
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    int reason = 2;
                    Integer reasonValue = Integer.valueOf(reason);
                    String key = "pageOpenReason";
                    hashMap.put(key, reasonValue);
                    String key1 = "companyCode";
                    String companyCode = signInInfo.getCompanyCode();
                    hashMap.put(key1, companyCode);
                    String key2 = "isEuPrivacyPolicyCompany";
                    boolean isEuPrivacyPolicyCompany = signInInfo.isEuPrivacyPolicyCompany();
                    hashMap.put(key2, Boolean.valueOf(isEuPrivacyPolicyCompany));
                    String key3 = "isBrazilPrivacyPolicyCompany";
                    boolean isBrazilPrivacyPolicyCompany = signInInfo.isBrazilPrivacyPolicyCompany();
                    hashMap.put(key3, Boolean.valueOf(isBrazilPrivacyPolicyCompany));

                    PrivacyPolicyFragment2.PrivacyPolicyListener listener = new PrivacyPolicyFragment2.PrivacyPolicyListener()
                    {
                        @Override
                        public void onFinish()
                        {
                            SsoLoginPresenter.this.view.clickSSOLogin();
                        }

                        @Override
                        public void onBack()
                        {
                        }
                    };
                    String key4 = "onAgreeMeetingPPListener";
                    hashMap.put(key4, listener);

                    view.requestLogin(14, true, hashMap);
                    break;
                }
                else
                {
                    processAfterLogin(++loginStage, signInInfo);
                    return;
                }

            case 4:
                view.showProgress(true);
                int mdm = signInInfo.getMdm();

                // An MDM value of 3 hands the result of EmmAgentChecker to onSignInResult. A code
                // of 0 there advances the stage to 5, which reaches default.
                if (mdm == 3)
                {
                	String e = "[MD] ";
                	StringBuilder logBuilder = new StringBuilder();
                    String m0 = "av0";
                    StringBuilder builder = logBuilder.append(m0);
                    builder = builder.append(" ").append(e);
                    builder = builder.append("MDM Policy 3. Check is needed.");

                    String msg0 = builder.toString();
                    Logger3.logError(msg0);

                    EmmAgentChecker.checkEnableToUseMeeting2((code, message) -> onSignInResult(signInInfo, code, message));
                }
                else
                {
                    // The progress shown above is hidden again when no MDM check is needed.
                    view.showProgress(false);
                    int nextStage = ++loginStage;
                    SignInInfo info = signInInfo;
                    
                    processAfterLogin(nextStage, info);
                }

                break;

            // Any stage past 4 calls terminate2 on AppContext2.desktopMode, which must be an
            // ApiService, then opens request 8.
            default:
                ((ApiService) AppContext2.desktopMode).terminate2();
                view.requestLogin(8, true, null);
        }
    }
}
