/*
 * Holds the signed-in user's state (sign-in info, extended info and token) and issues the sign-in
 * and temporary-password requests. Each request runs on the io scheduler, is mapped on the main
 * thread into a result object carrying the server's status, result code and message, and is pushed
 * into a ResultSubject whose observable goes back to the caller. A successful sign-in fetch feeds
 * updateSignInInfo, which also handles sign-out when given null, and setTokenInfo keeps the token
 * in memory and optionally in preferences.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.lansabex.meeting.WebConferencePro;
import com.lansabex.meeting.outmeeting.vo.ExtSignInInfo;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.TempPasswordInfo;
import com.lansabex.meeting.outmeeting.vo.TokenInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class SignInHolder implements AppSession {
    public SignInInfo signInInfo;
    public ExtSignInInfo extSignInInfo;
    public TokenInfo tokenInfo;

    /**
     * Collects the subscription of every request started here, so they stay referenced after the
     * method returns.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Requests basic, detail and sdc sign-in data on the io scheduler and delivers the result on
     * AndroidSchedulers.mainThread().
     */
    public Observable<SignInInfo> fetchSignInInfo() {
        // The subject receives the mapped result, so callers get the response through the returned
        // observable even though the request itself is subscribed here.
        ResultSubject resultSubject = ResultSubject.create();

        LinkedHashMap params = ViewHelpers.newLinkedMap("select", "basic,detail,sdc");
        // The lift follows observeOn, so the mapping below, including updateSignInInfo and the
        // login callbacks, runs on the Android main thread.
        Observable observable = ApiClient.getApiService().getCurrentUser(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        this.subscriptions.add(
                observable.lift(
                        new MapFunc<>(
                                (value) -> {
                                    WebResponse2 response = (WebResponse2) value;
                                    // Non-200 responses return this fresh, empty SignInInfo
                                    // carrying only the status fields set below.
                                    SignInInfo signInInfo = new SignInInfo();

                                    // Only a 200 response replaces the stored sign-in info,
                                    // reports the login to the conference model and registers the
                                    // push id with the server. Any other status leaves the held
                                    // state untouched.
                                    if (response.getStatusCode() == 200) {
                                        signInInfo = (SignInInfo) response.getData();
                                        updateSignInInfo(signInInfo);
                                        ((ConferenceModel) AppContext2.conferenceModel).onLogin(100);
                                        ((ApiService) AppContext2.desktopMode).registerPush();
                                    }

                                    // Status, result code and message are copied in every case, so
                                    // callers can tell success from failure by reading them from
                                    // the returned object.
                                    signInInfo.setStatusCode(response.getStatusCode());
                                    signInInfo.setResultCode(response.getResultCode());
                                    signInInfo.setMessage(response.getMessage());
                                    return signInInfo;
                                }
                        )
                ).subscribe(resultSubject)
        );
        return resultSubject.asObservable();
    }

    public Observable<TempPasswordInfo> getTempPassword(String userName, String email, boolean emailAlarm, boolean smsAlarm) {
        Logger3.logDebug("pf0getTempPassword : " + userName + ", " + email);

        // TextUtils.isEmpty is true for null and for empty strings, so both user name and email
        // must have text; otherwise no request is sent and an error observable is returned.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(email)) {
            ResultSubject resultSubject = ResultSubject.create();

            // Declared as HashMap but built as LinkedHashMap, so the parameters keep the order
            // they are put in.
            HashMap<String, Object> param = new LinkedHashMap<>();
            param.put("memberName", ConferenceMessages.escapeFormatSpecifiers(userName));
            param.put("email", ConferenceMessages.escapeFormatSpecifiers(email));
            param.put("emailAlarm", emailAlarm);
            param.put("smsAlarm", smsAlarm);

            Observable observable = ApiClient.getApiService().requestTemporaryPassword(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

            this.subscriptions.add(
                    (observable.lift(
                            new MapFunc<>(
                                    (value) -> {
                                        WebResponse2 response = (WebResponse2) value;
                                        TempPasswordInfo tempPasswordInfo = new TempPasswordInfo();

                                        // As in fetchSignInInfo, only a 200 response uses the
                                        // server data; otherwise an empty TempPasswordInfo carries
                                        // the status fields.
                                        if (response.getStatusCode() == 200) {
                                            tempPasswordInfo = (TempPasswordInfo) response.getData();
                                        }

                                        tempPasswordInfo.setStatusCode(response.getStatusCode());
                                        tempPasswordInfo.setResultCode(response.getResultCode());
                                        tempPasswordInfo.setMessage(response.getMessage());

                                        return tempPasswordInfo;
                                    }
                            )
                    )
            ).lift(
                    // on error, emit the error body parsed as a TempPasswordInfo
                    new FlatMapFunc<>(new ActionFunc((value) -> {
                        Throwable error = (Throwable) value;
                        // The full stack trace is logged before the error body is parsed.
                        Logger3.logError(ViewHelpers.newBuilderTwo("pf0", "getTempPassword - onErrorReturn : ").append(Logger3.stackTraceToString(error)).toString());
                        return ErrorBodyParser.parseErrorBody(error, TempPasswordInfo.class);
                    }))
            ).subscribe(resultSubject));

            return resultSubject.asObservable();
        } else {
            logMessage("Invalid Parameters!!!");
            return Observable.error(new InvalidParameterException());
        }
    }

    public final void logMessage(String message) {
        ViewHelpers.logErrorWithString("pf0", message);
    }

    /**
     * Builds the device parameters in a fixed insertion order; forced is passed through as given.
     */
    public final Map<String, Object> buildRequestParams(boolean forced, boolean isUdmBandUse) {
        Map<String, Object> param = new LinkedHashMap();

        // isUdmBandUse selects the SSO user id as deviceId; otherwise the device serial number is
        // used.
        param.put("deviceId", isUdmBandUse ? SsoAgentAdaptor.getInstance().getSsoUserId() : WebConferencePro.getSerialNumber());
        param.put("forced", forced);

        param.put("platform", "android");
        // The numeric SDK level, not the release name, is sent as platformVersion.
        param.put("platformVersion", Build.VERSION.SDK_INT);
        param.put("appId", AppConfig.platformName);
        param.put("appVersion", WebConferencePro.getVersionName());

        return param;
    }

    /**
     * Null means sign-out. The old info is unsubscribed, the EMM service is unbound under MDM
     * policy 3, and both stored tokens are cleared. A non-null value gets setSubInfo() before it
     * is stored, and its time zone is fetched.
     */
    public void updateSignInInfo(SignInInfo newSignInInfo) {
        if (newSignInInfo == null) {
            // Signing out when nothing is held skips the cleanup of the old info but still clears
            // the tokens.
            if (this.signInInfo != null) {
                this.signInInfo.unsubscribeSubscription();

                if (this.signInInfo.getMdm() == 3) {
                    logMessage(" [MD] MDM Policy 3. Unregister BR and Unbind.");
                    EmmAgentChecker.unbindEmmService();
                }
            }

            // write is true, so the preferences are cleared as well as the in-memory token.
            this.setTokenInfo(null, true);
        } else {
            newSignInInfo.setSubInfo();
            newSignInInfo.setMyTimeZone();
        }

        // Stored in both branches, so after sign-out the held info is null.
        this.signInInfo = newSignInInfo;

        // The mirror manager steps run after both sign-in and sign-out.
        FlipMirrorManager.getInstance().registerWifiDirectReceiver();
        FlipMirrorManager.getInstance().startFlipMirrorIfHasOverlayPermission(false);
    }


    /**
     * With write false only the field changes; with write true the access and refresh tokens are
     * also saved to preferences, as empty strings when tokenInfo is null.
     */
    public void setTokenInfo(TokenInfo tokenInfo, boolean write) {
        this.tokenInfo = tokenInfo;
        if (write) {
            if (tokenInfo == null) {
                AppPreferences.getInstance().setWyzToken("");
                AppPreferences.getInstance().setRefreshToken("");
            } else {
                AppPreferences.getInstance().setWyzToken(tokenInfo.getAccessToken());
                AppPreferences.getInstance().setRefreshToken(tokenInfo.getRefreshToken());
            }
        }
    }

}
