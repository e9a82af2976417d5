/*
 * Handles the member-info reply during sign-in for SignInPresenter. On success it hides progress,
 * resets app preferences to defaults, sets the static sign-in step to 1 and continues sign-in with
 * the info. On error it hides progress, logs the failure and notifies the view.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.SignInInfo;

public class MemberInfoSubscriber extends ApiSubscriber {
    public final SignInPresenter presenter;

    public MemberInfoSubscriber(SignInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        SignInInfo info = (SignInInfo) object;
        presenter.view.showProgress(false);
        AppPreferences.getInstance().resetToDefaults();

        SignInPresenter.signInStep = 1;
        presenter.proceedSignIn(1, info);
    }

    @Override
    public void onCompleted() {
        presenter.view.showProgress(false);
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showProgress(false);
        Logger3.logError("getMyMemberInfo - onError");
        presenter.view.onMemberInfoError();
    }
}
