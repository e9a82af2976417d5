/*
 * Handles the dial-number list response, logging failures and a warning for any non-OK result
 * code.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.DialList;
import com.lansabex.meeting.outmeeting.vo.WebResponseInfo;

public class DialNumberListSubscriber extends ApiSubscriber {
    public final LogHelper presenter;

    public DialNumberListSubscriber(LogHelper presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logError(e.getMessage());
    }

    @Override
    public void onNext(Object o) {
        // The item is cast to DialList, so any other type throws a ClassCastException.
        WebResponseInfo item = (DialList) o;
        // A successful result needs no action. Any other code is logged through the presenter
        // together with the server message.
        if (!item.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
            this.presenter.logWarning(ViewHelpers.newBuilderOne("ConfInfoDetailPresenter.getDialNumberList : ").append(item.getResultCode()).append(" ")
                    .append(item.getMessage()).toString());
        }
    }
}
