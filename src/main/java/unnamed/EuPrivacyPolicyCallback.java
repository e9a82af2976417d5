package unnamed;

import android.text.TextUtils;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Agreeing to the EU policy sends a forced email sign-in and reports the result to
 * SsoCreateAccountSubscriber instead of the normal sign-in observer.
 */
public class EuPrivacyPolicyCallback
implements PrivacyPolicyDialog.PolicyDialogListener
{
    public final SsoSignInObserver observer;

    public EuPrivacyPolicyCallback(SsoSignInObserver observer)
    {
        this.observer = observer;
    }

    @Override
    public void onAgree()
    {
        SsoLoginPresenter presenter = this.observer.presenter;
        String emailAddress = this.observer.emailAddress;
        String account = this.observer.loginName;
        presenter.view.setLoading(true);
        SignInHolder signInHolder = (SignInHolder) AppContext2.signInHolder;
        boolean forceSignIn = true;

        cg1 observable;
        
        if (!TextUtils.isEmpty(emailAddress) && !TextUtils.isEmpty(account))
        {
            ResultSubject targetSubject = ResultSubject.create();

            HashMap<String, Object> credentials = new LinkedHashMap<String, Object>();
            // Format specifiers are escaped in the email only; the token goes as it is.
            String sanitizedEmail = ConferenceMessages.escapeFormatSpecifiers(emailAddress);
            credentials.put("email", sanitizedEmail);
            credentials.put("mobileSsoToken", account);

            HashMap<String, Object> params = new LinkedHashMap<String, Object>();
            String authenticationType = "mobilesso";
            params.put("authenticationType", authenticationType);
            params.put("credentials", credentials);
            // Both device-info flags are true here, so this sign-in is always forced.
            params.put("device", signInHolder.getDeviceInfo(true, forceSignIn));
            cg1 apiObservable = ApiClient.getInstance().signInWithEmail(params);

            Scheduler scheduler = Schedulers.io();
            cg1 observable1 = apiObservable.r(scheduler);
            cg1 asyncObservable = observable1.m(og1.a());
            SsoTokenMapper2 tokenMapper = new SsoTokenMapper2(signInHolder);
            MapFunc mapFunc = new MapFunc<>(tokenMapper);
            cg1 mapped = asyncObservable.j(mapFunc);
            
            mapped.o(targetSubject);
            
            observable = targetSubject.asObservable();
        }
        else
        {
        	signInHolder.showError("Invalid Parameters!!!");
        	InvalidParameterException err = new InvalidParameterException();
            observable = cg1.f(err);
        }

        SsoLoginPresenter presenter1 = observer.presenter;
        String emailAddress1 = this.observer.emailAddress;
        String account1 = this.observer.loginName;
        SsoCreateAccountSubscriber createAccountObserver = new SsoCreateAccountSubscriber(presenter1, emailAddress1, account1);
        observable.p(createAccountObserver);
    }

    @Override
    public void onCancel()
    {
    }
}
