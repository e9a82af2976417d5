/*
 * Handles the reply to a conference-info request. On success it copies the common URL into the
 * listener's conference info as the attend-meeting URL. On failure it logs the raw error text,
 * then the parsed result code and message.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.ConferenceDetailInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

public class ConferenceInfoSubscriber extends ApiSubscriber {
    public final LogHelper view;

    public ConferenceInfoSubscriber(LogHelper i) {
        view = i;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        view.logWarning(e.getMessage());
        WebResponse2 errorResponse = ErrorBodyParser.getErrorResponse(e);
        String message = "";
        // This code is used when the error body can't be parsed into a response, and the message
        // then stays empty.
        String code = ResultCode.INTERNAL_SERVER_ERROR.code;
        if (errorResponse != null) {
            code = errorResponse.getResultCode();
            message = errorResponse.getMessage();
        }
        view.logWarning("ConferenceManager.getVmrConferenceInfo : " + code + " " + message);
    }

    @Override
    public void onNext(Object o) {
        ConferenceDetailInfo result = (ConferenceDetailInfo) o;
        // Only the OK result code updates the URL; any other code leaves it unchanged.
        if (ResultCode.OK_SUCCESS.code.equals(result.getResultCode())) {
            view.listener.getConferenceInfo().setAttendMeetingUrl(result.getCommonUrl());
        }
    }
}
