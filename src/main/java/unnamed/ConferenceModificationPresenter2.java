/*
 * A presenter for the conference modification fragment. It keeps a CompositeSubscription and uses
 * the sign-in info in the shared AppContext2 holder to answer whether the account is a free trial.
 */
package unnamed;

import android.text.TextUtils;

import com.lansabex.meeting.outmeeting.view.ConferenceModificationFragment;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import rx.subscriptions.CompositeSubscription;

public class ConferenceModificationPresenter2 {
    public final ConferenceModificationFragment fragment;
    public final CompositeSubscription helper = new CompositeSubscription();

    public ConferenceModificationPresenter2(ConferenceModificationFragment fragment) {
        this.fragment = fragment;
    }

    public SignInInfo getSignInInfo() {
        return ((SignInHolder) AppContext2.signInHolder).signInInfo;
    }

    public boolean isFreeTrial() {
        SignInInfo signInInfo = getSignInInfo();
        if (signInInfo == null) {
            return false;
        }
        // Only the exact code "F" counts. Null, empty or "f" all give false because
        // TextUtils.equals is case-sensitive.
        String trialTypeCode = getSignInInfo().getTrialTypeCode();
        return TextUtils.isEmpty(trialTypeCode) ? false : TextUtils.equals(trialTypeCode, "F");
    }
}
