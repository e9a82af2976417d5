/*
 * Result handler for a close-meeting request: errors are logged through the view and then post UI
 * event 70004.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;

public class CloseMeetingCallback extends ApiSubscriber {
    public final CloseMeetingView listener;

    public CloseMeetingCallback(CloseMeetingView listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Throwable e) {
        listener.logWarning(e.getMessage());
        UiEventBus.sendEvent(70004);
    }

    @Override
    public void onNext(Object o) {
        WebResponse2 response3 = (WebResponse2) o;
        // Only a non-OK result code is logged; a successful response leads to no further action.
        if(!response3.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
            ViewHelpers.logResponseError(response3, new StringBuilder("ConferenceManager.requestCloseMeeting : "), " ");
        }
    }

    @Override
    public void onCompleted() {

    }
}
