package unnamed;

import com.lansabex.meeting.outmeeting.view.MemberFragment;

import java.util.ArrayList;

/**
 * Refreshes the public group list of the presenter when the server call reports back; an error
 * shows a server error with an empty message.
 */
public class KnoxPublicGroupSubscriber extends ApiSubscriber {
    public final MemberPresenterImpl presenter;

    public KnoxPublicGroupSubscriber(MemberPresenterImpl pPresenter) {
        this.presenter = pPresenter;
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
        Logger3.logInfo("[MemberPresenterImpl] " +
                " [loadKnoxPortalPublicGroupContact]-::getKnoxPortalPublicGroupContactFromServer() from server isSuccess - : " + (Boolean) obj);
        // Takes a snapshot of the shared public group list, so later store changes are not
        // reflected until the next reload.
        this.presenter.kpGroups = new ArrayList<>(AppContext2.conferenceState.publicGroupList);
        this.presenter.updateGroupList2("KP_G");
    }
}
