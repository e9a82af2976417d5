/*
 * Handles the reply to a codec status query. The progress indicator is hidden on every outcome. On
 * a success code, each response codec whose number equals codecNo has its connected flag copied
 * onto the codec with the same number in the presenter's conference info, and then the view is
 * refreshed. Any other result code shows a load failure.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.ConferenceDetailInfo;
import com.lansabex.meeting.outmeeting.vo.VConfCodec;

public class CodecStatusSubscriber extends ApiSubscriber {
    public final int codecNo;
    public final ConfInfoDetailPresenter presenter;

    public CodecStatusSubscriber(ConfInfoDetailPresenter presenter, int codecNo) {
        this.presenter = presenter;
        this.codecNo = codecNo;
    }

    @Override
    public void onCompleted() {
        this.presenter.view.showProgress(false);
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logError(e.getMessage());
        this.presenter.view.showProgress(false);
    }

    @Override
    public void onNext(Object o) {
        ConferenceDetailInfo info = (ConferenceDetailInfo) o;
        this.presenter.view.showProgress(false);
        if (ResultCode.OK_SUCCESS.code.equals(info.getResultCode())) {
            for (VConfCodec codec : info.getParticipantCodecs()) {
                if (this.codecNo == codec.getCodecNo()) {
                    ConfInfoDetailPresenter presenter = this.presenter;
                    int matchedCodecNo = codec.getCodecNo();
                    boolean connected = codec.isConnected();
                    for (VConfCodec listedCodec : presenter.conferenceInfo.getCodecList()) {
                        if (matchedCodecNo == listedCodec.getCodecNo()) {
                            // Status becomes 2 when connected and 4 otherwise. The inner loop
                            // stops at the first listed codec with that number, so the view
                            // refreshes once per matching response codec.
                            listedCodec.setStatus(connected ? 2 : 4);
                            presenter.view.updateConferenceView();
                            break;
                        }
                    }
                }
            }
        } else {
            this.presenter.view.showLoadFailed();
        }
    }
}
