package unnamed;

import com.lansabex.meeting.outmeeting.vo.PolicyList;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

/**
 * The privacy policies the member is asked to agree to (general, EU and Brazil), fetched for the
 * member's company; the page shows them once they arrived.
 */
public class PrivacyPolicyPresenter {
    public final PrivacyPolicyFragment2 fragment;
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    public PolicyList policyList;

    public PrivacyPolicyPresenter(PrivacyPolicyFragment2 fragment) {
        this.fragment = fragment;
    }

    public void loadPolicies() {
        fragment.showProgress(true);
        ArrayList<String> types = new ArrayList<>();
        types.add("PI");
        types.add("PI_EU");
        types.add("PI_BR");
        subscriptions.add(((ApiService) AppContext2.desktopMode).getPolicyList(types, fragment.companyCode)
                .subscribe(new ApiSubscriber<PolicyList>() {
                    @Override
                    public void onNext(PolicyList list) {
                        fragment.showProgress(false);
                        if (ResultCode.OK_SUCCESS.code.equals(list.getResultCode())) {
                            policyList = list;
                            fragment.refreshPolicies();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger3.logError("PrivacyPolicyPresenter.loadPolicies onError : " + e.getMessage());
                        fragment.showProgress(false);
                    }

                    @Override
                    public void onCompleted() {
                        fragment.showProgress(false);
                    }
                }));
    }
}
