/*
 * Handles a failed contact-group request by logging the parsed server message, or a placeholder
 * when there is none, and then returning an empty list instead of an error.
 */
package unnamed;

import android.text.TextUtils;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;

import java.util.ArrayList;

public class ContactGroupErrorHandler implements ResponseMapper {
    public ContactGroupErrorHandler(ConferenceState conferenceState) {
    }

    @Override
    public Object call(Object response) {
        // The input must be a Throwable, or this cast fails.
        WebResponse2 errorResp = ErrorBodyParser.getErrorResponse((Throwable) response);
        Logger3.logError(ViewHelpers.newBuilderOne("getKnoxMeetingGroupDataFromServer() - getKnoxMeetingContactGroupList :: error! :: ")
                .append(errorResp != null && !TextUtils.isEmpty(errorResp.getMessage()) ? errorResp.getMessage() : " ___ ").toString());
        return new ArrayList<>();
    }
}
