/*
 * When the privacy-policy screen finishes, sends the SSO sign-in again with the observer's email
 * and token, forcing login and marking the policy as agreed. Going back does nothing.
 */
package unnamed;

public class PrivacyPolicyAgreedCallback
implements PrivacyPolicyFragment2.PrivacyPolicyListener
{
    public final SsoSignInObserver observer;

    public PrivacyPolicyAgreedCallback(SsoSignInObserver observer)
    {
        this.observer = observer;
    }

    @Override
    public void onFinish()
    {
        String emailAddress = this.observer.emailAddress;
        String account = this.observer.loginName;
        this.observer.presenter.requestSsoSignIn(emailAddress, account, true, true);
    }

    @Override
    public void onBack()
    {
    }
}
