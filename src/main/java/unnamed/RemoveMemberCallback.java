/*
 * Receives the server answer to a remove-member call. A WebResponse2 whose result code is not
 * OK_SUCCESS is logged as an error, a stream error goes to the LogHelper as a warning, and
 * completion does nothing.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;

public class RemoveMemberCallback extends ApiSubscriber {
    public final LogHelper callback;

    public RemoveMemberCallback(LogHelper logHelper) {
        this.callback = logHelper;
    }

    @Override
    public void onNext(Object obj) {
        WebResponse2 webResponse = (WebResponse2) obj;
        if (!webResponse.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
            ViewHelpers.logResponseError(webResponse, ViewHelpers.newBuilderOne("ConferenceManager.requestRemoveMember : "), " ");
        }
    }

    @Override
    public void onError(Throwable th) {
        this.callback.logWarning(th.getMessage());
    }

    @Override
    public void onCompleted() {
        
    }
}
