package unnamed;

import com.lansabex.meeting.outmeeting.vo.VcCodecLayoutInfo;
import com.lansabex.sdsmeeting.R;

/**
 * In the meeting: takes the current screen layout of a video conference room and opens the room's
 * layout menu with it checked.
 */
public class VcCodecLayoutSubscriber extends ApiSubscriber {
    public final MeetingPresenter presenter;
    public final int codecNo;
    public final String codecName;

    public VcCodecLayoutSubscriber(MeetingPresenter presenter, int codecNo, String codecName) {
        this.presenter = presenter;
        this.codecNo = codecNo;
        this.codecName = codecName;
    }

    @Override
    public void onNext(Object result) {
        VcCodecLayoutInfo info = (VcCodecLayoutInfo) result;
        if (!ResultCode.OK_SUCCESS.code.equals(info.getResultCode())) {
            Logger3.logError("getVcCodecLayout : " + info.getResultCode() + " " + info.getMessage());
            return;
        }
        int layoutId = "loudest".equals(info.getLayoutType()) ? R.id.vc_codec_layout_loudest : R.id.vc_codec_layout_all;
        DialogManager.getInstance().showUserMenuBottomSheet(codecNo, codecName, layoutId);
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logError("getVcCodecLayout : " + e.getMessage());
    }

    @Override
    public void onCompleted() {
    }
}
