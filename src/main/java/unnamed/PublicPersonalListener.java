package unnamed;

import com.lansabex.meeting.outmeeting.view.MemberFragment;

import java.util.ArrayList;

/**
 * Refreshes the presenter's public personal group when the server call reports back; an error
 * shows a server error with an empty message.
 */
public class PublicPersonalListener extends ApiSubscriber {
    public final MemberPresenterImpl presenter;

    public PublicPersonalListener(MemberPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        ((MemberFragment) this.presenter.view).showError2(ResultCode.INTERNAL_SERVER_ERROR.code, "");
    }

    @Override
    public void onNext(Object obj) {
        Logger3.logInfo("[MemberPresenterImpl]  [loadKnoxPortalPublicPersonalContact]-::from server isSuccess - : " + obj);
        // A snapshot of the shared list, as for the public groups.
        this.presenter.kpPortalGroups = new ArrayList<>(AppContext2.conferenceState.publicPersonalList);
        this.presenter.updateGroupList2("KP_P");
    }
}
