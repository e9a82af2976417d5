/*
 * Handles the codec-info response. On a success result code it passes the response to the
 * presenter's view, cast to DialogHost, for display. Any other result code, and any error, is only
 * logged.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponseInfo;

public class CodecInfoSubscriber extends ApiSubscriber {
    public final CodecInfoPresenter presenter;

    public CodecInfoSubscriber(CodecInfoPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Nothing to do on completion; all handling happens in onNext and onError.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logError(ViewHelpers.newBuilderOne("getCodecName() e : ").append(e.getMessage()).toString());
    }

    @Override
    public void onNext(Object o) {
        WebResponseInfo info = (VcCodecInfo)o;
        if (info.getResultCode().equals(ResultCode.OK_SUCCESS.code))
        {
            ((DialogHost)presenter.view).showCodecInfo(info);
        }
        else
        {
            Logger3.logError(ViewHelpers.newBuilderOne("getCodecName : ").append(info.getResultCode())
                    .append(" ").append(info.getMessage()).toString());
        }
    }
}
