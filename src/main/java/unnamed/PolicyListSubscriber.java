/*
 * Receives the result of a policy list request for a PolicyListPresenter and hides the progress
 * indicator on every outcome: next, completion or error.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.PolicyList;

public class PolicyListSubscriber extends ApiSubscriber {

    public final PolicyListPresenter presenter;

    public PolicyListSubscriber(PolicyListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        PolicyList policyList = (PolicyList)data;
        presenter.view.hideProgress();
        Logger3.logDebug("et0:requestContents :: onNext:" + policyList.getResultCode() + " " + policyList.getMessage());
        // Only a success result code stores the list on the presenter and refreshes the web view;
        // any other code leaves the earlier list and view as they were.
        if (policyList.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
            presenter.policyList = policyList;
            presenter.view.updateWebView();
        }
    }

    @Override
    public void onCompleted() {
        ViewHelpers.logDebugWithString("et0", ":requestContents :: onCompleted:");
        presenter.view.hideProgress();
    }

    @Override
    public void onError(Throwable e) {
        // The error is logged without its details and otherwise ignored.
        ViewHelpers.logErrorWithString("et0", ":requestContents :: onError:");
        presenter.view.hideProgress();
    }
}
