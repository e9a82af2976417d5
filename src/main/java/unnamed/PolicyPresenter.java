/*
 * Loads the policy content for the privacy policy screen and, for pledge conferences, signs the
 * pledge and starts the join. Both requests go into one CompositeSubscription and wrap their work
 * in the view's progress indicator. The list request stores the returned PolicyList only on an OK
 * code, then asks the view to show the non-member policy and load the security pledge.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.ConferenceEntranceInfo;
import com.lansabex.meeting.outmeeting.vo.PolicyList;

import java.util.ArrayList;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class PolicyPresenter {

    public final PrivacyPolicyFragment view;
    public PolicyList policyList;
    public CompositeSubscription subscriptions = new CompositeSubscription();

    public PolicyPresenter(final PrivacyPolicyFragment view) {
        this.view = view;
    }

    public void requestContents() {
        view.showProgress(true);
        ArrayList<String> contents = new ArrayList<>();
        // Only the PI_NM content code is requested, with an empty second argument.
        contents.add("PI_NM");
        subscriptions.add(((ApiService) AppContext2.desktopMode).getPolicyList(contents, "")
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onError(Throwable error) {
                        view.showProgress(false);
                        Logger3.logError(":requestContents :: onError:");
                    }

                    @Override
                    public void onNext(Object obj) {
                        PolicyList policyList = (PolicyList) obj;
                        view.showProgress(false);
                        Logger3.logDebug(":requestContents :: onNext:" + policyList.getResultCode() + " " + policyList.getMessage());
                        // On a non-OK code, progress is hidden but the stored list and the view
                        // stay as they were.
                        if (policyList.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
                            PolicyPresenter.this.policyList = policyList;

                            view.showNonMemberPolicy();
                            view.loadSecurityPledge();

                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Progress is hidden in each terminal callback as well as in onNext.
                        view.showProgress(false);
                    }
                }));
    }

    /**
     * The pledge of a pledge conference is signed; then the conference's entrance is asked for
     * with the guest's name and mode, and the join starts with it.
     */
    public void signPledge(final int roomNo) {
        view.showProgress(true);
        final ConferenceModel conferenceModel = (ConferenceModel) AppContext2.conferenceModel;
        // The entrance request is made only after a signing response with an OK code. A null or
        // non-OK response becomes an IllegalStateException, which lands in the error callback and
        // shows the connection error. view.nickname and view.clientMode are read when signing
        // succeeds, not when signPledge is called.
        subscriptions.add(conferenceModel.signPledge(roomNo)
                .flatMap(response -> response != null && ResultCode.OK_SUCCESS.code.equals(response.getResultCode())
                        ? conferenceModel.getEntranceInfoWithNickName(String.valueOf(roomNo), view.nickname, view.clientMode)
                        : Observable.<ConferenceEntranceInfo>error(new IllegalStateException("pledge not signed")))
                .subscribe(entranceInfo -> {
                    view.showProgress(false);
                    // Launching needs both the pledge and the entrance info to return OK; entrance
                    // info with any other code only shows the connection error.
                    if (ResultCode.OK_SUCCESS.code.equals(entranceInfo.getResultCode())) {
                        WyzProLauncher.getInstance().launch(view, entranceInfo.getWyzProParam());
                    } else {
                        view.showConnectionError();
                    }
                }, error -> {
                    Logger3.logError(":signPledge :: onError: " + error.getMessage());
                    view.showProgress(false);
                    view.showConnectionError();
                }));
    }

}
