/*
 * Subscriber for a SignInInfo result during SSO login. Every outcome hides the progress indicator,
 * and errors are logged through the presenter. A result resets stored preferences, sets the "SAU"
 * flag, records login stage 1 and passes the SignInInfo to processAfterLogin.
 */
package unnamed;

import android.content.SharedPreferences;

import com.lansabex.meeting.outmeeting.vo.SignInInfo;

public class MemberInfoObserver extends ApiSubscriber {

    public final SsoLoginPresenter presenter;

    public MemberInfoObserver(SsoLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        this.presenter.view.showProgress(false);
    }

    @Override
    public void onError(Throwable throwable) {
        this.presenter.view.showProgress(false);
        SsoLoginPresenter.logError(this.presenter, "av0getMyMemberInfo - onError e : " + throwable.getMessage());
    }

    @Override
    public void onNext(Object result) {
        SignInInfo signInInfo = (SignInInfo) result;
        this.presenter.view.showProgress(false);
        // Preferences are reset before the flag is written, so the flag survives the reset.
        AppPreferences.getInstance().resetToDefaults();
        AppPreferences instance = AppPreferences.getInstance();
        if (instance != null) {
            // A failed commit is only logged; login still goes on with stage 1.
            try {
                SharedPreferences.Editor edit = instance.prefs.edit();
                edit.putBoolean("SAU", true);
                edit.commit();
            } catch (Exception e) {
                Logger3.logError(Logger3.stackTraceToString(e));
            }
            SsoLoginPresenter.loginStage = 1;
            this.presenter.processAfterLogin(1, signInInfo);
            return;
        }
        throw null;
    }
}
