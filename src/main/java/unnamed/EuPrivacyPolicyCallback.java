/*
 * Builds a createAccount request from the observer's email and token, runs it on the IO scheduler
 * with results delivered on the main thread, and passes the mapped result through a ResultSubject
 * to SsoCreateAccountSubscriber. Empty input reaches the same subscriber as an
 * InvalidParameterException.
 */
package unnamed;

import android.text.TextUtils;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Scheduler;
import rx.schedulers.Schedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Agreeing to the EU policy creates the account of the SSO user (email and SSO token) and reports
 * the result to SsoCreateAccountSubscriber, which then signs in.
 */
public class EuPrivacyPolicyCallback
implements PrivacyPolicyFragment2.PrivacyPolicyListener
{
    public final SsoSignInObserver observer;

    public EuPrivacyPolicyCallback(SsoSignInObserver observer)
    {
        this.observer = observer;
    }

    @Override
    public void onFinish()
    {
        SsoLoginPresenter presenter = this.observer.presenter;
        String emailAddress = this.observer.emailAddress;
        // loginName holds the value SsoLoginPresenter.requestSignIn passed as mauthToken, which is
        // why it is sent below as mobileSsoToken.
        String account = this.observer.loginName;
        presenter.view.showProgress(true);
        SignInHolder signInHolder = (SignInHolder) AppContext2.signInHolder;
        boolean forceSignIn = true;

        Observable observable;
        
        if (!TextUtils.isEmpty(emailAddress) && !TextUtils.isEmpty(account))
        {
            ResultSubject targetSubject = ResultSubject.create();

            // LinkedHashMap keeps the keys in the order they are put.
            HashMap<String, Object> credentials = new LinkedHashMap<String, Object>();
            // The email goes through ConferenceMessages.escapeFormatSpecifiers before it is sent;
            // the token is sent unchanged.
            String sanitizedEmail = ConferenceMessages.escapeFormatSpecifiers(emailAddress);
            credentials.put("email", sanitizedEmail);
            credentials.put("mobileSsoToken", account);

            HashMap<String, Object> params = new LinkedHashMap<String, Object>();
            String authenticationType = "mobilesso";
            params.put("authenticationType", authenticationType);
            params.put("credentials", credentials);
            // The device parameters are built with both flags set to true.
            params.put("device", signInHolder.buildRequestParams(true, forceSignIn));
            Observable apiObservable = ApiClient.getApiService().createAccount(params);

            Scheduler scheduler = Schedulers.io();
            Observable observable1 = apiObservable.subscribeOn(scheduler);
            Observable asyncObservable = observable1.observeOn(AndroidSchedulers.mainThread());
            WebResponseMapper tokenMapper = new WebResponseMapper(signInHolder);
            MapFunc mapFunc = new MapFunc<>(tokenMapper);
            // lift applies WebResponseMapper, built with signInHolder, to each response before it
            // reaches targetSubject.
            Observable mapped = asyncObservable.lift(mapFunc);
            
            mapped.subscribe(targetSubject);
            
            observable = targetSubject.asObservable();
        }
        else
        {
        	signInHolder.logMessage("Invalid Parameters!!!");
        	InvalidParameterException err = new InvalidParameterException();
            // If either value is empty, no request is made, and the subscriber's onError receives
            // this exception.
            observable = Observable.error(err);
        }

        SsoLoginPresenter presenter1 = observer.presenter;
        String emailAddress1 = this.observer.emailAddress;
        String account1 = this.observer.loginName;
        SsoCreateAccountSubscriber createAccountObserver = new SsoCreateAccountSubscriber(presenter1, emailAddress1, account1);
        // Both branches end here with the same kind of subscriber, carrying the observer's
        // presenter, email and token.
        observable.subscribe(createAccountObserver);
    }

    @Override
    public void onBack()
    {
    }
}
