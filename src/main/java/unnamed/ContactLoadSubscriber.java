/*
 * Handles the result of a contact load for the member presenter. On success it copies the contact
 * groups from the shared conference state into the presenter and refreshes its list; on failure it
 * shows an error code and message on the member fragment.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.view.MemberFragment;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

import java.util.ArrayList;

public class ContactLoadSubscriber extends ApiSubscriber {
    public final MemberPresenterImpl presenter;

    public ContactLoadSubscriber(MemberPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable exception) {
        WebResponse2 response2 = ErrorBodyParser.getErrorResponse(exception);
        // These defaults are used when no error body can be parsed: the internal server error code
        // and an empty message.
        String code = ResultCode.INTERNAL_SERVER_ERROR.code;
        String message = "";

        if (response2 != null) {
            code = response2.getResultCode();
            message = response2.getMessage();
        }

        ((MemberFragment) presenter.view).showError2(code, message);
    }

    @Override
    public void onNext(Object o) {
        Logger3.logDebug("[MemberPresenterImpl]  [loadKnoxMeetingContact]-6::onNext :: isSuccess -- " + (Boolean) o);
        // The emitted value is only logged. The groups are read from AppContext2's conference
        // state and copied into a new list.
        presenter.meetingGroups = new ArrayList<>(AppContext2.conferenceState.knoxMeetingContactGroups.values());

        presenter.updateGroupList2("M");
    }
}
