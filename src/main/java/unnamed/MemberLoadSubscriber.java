/*
 * Handles the outcome of a member load. On any value, it logs the boolean result, copies the
 * contact store's "P" entry into a new list for the presenter's personal groups, and refreshes the
 * group list for "P". On error, the view shows the internal server error code with an empty
 * message.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.view.MemberFragment;

import java.util.ArrayList;

public class MemberLoadSubscriber extends ApiSubscriber {
    public final MemberPresenterImpl presenter;

    public MemberLoadSubscriber(MemberPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        MemberView view = this.presenter.view;
        String code = ResultCode.INTERNAL_SERVER_ERROR.code;
        ((MemberFragment) view).showError2(code, "");
    }

    @Override
    public void onNext(Object o) {
        Logger3.logInfo("[MemberPresenterImpl]  [loadKnoxPortalContact]-7::loadKnoxPortalMember() from server isSuccess - : "
                + (Boolean) o);
        MemberPresenterImpl presenter = this.presenter;
        ConferenceState repository = AppContext2.conferenceState;
        if (repository == null) {
            throw null;
        }
        presenter.personalGroups = new ArrayList<>(repository.contactStore.get("P"));
        this.presenter.updateGroupList2("P");
    }
}
