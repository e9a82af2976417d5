package unnamed;

import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.VcCodecGroup;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;

import java.util.ArrayList;

/**
 * Takes the rooms of the meeting as free or reserved for the time it would be extended by: with
 * reserved rooms the chairman is asked whether to extend without them, else whether to extend.
 */
public class ExtendTimeSubscriber extends ApiSubscriber {
    public final MeetingPresenter presenter;

    public ExtendTimeSubscriber(MeetingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        VcCodecGroup group = (VcCodecGroup) result;
        ActivityController view = (ActivityController) presenter.view;
        if (!ResultCode.OK_SUCCESS.code.equals(group.getResultCode())) {
            Logger3.logError("getInviteCodecGroup : " + group.getResultCode() + " " + group.getMessage());
            return;
        }
        ArrayList<VcCodecInfo> reserved = new ArrayList<>();
        for (VcCodecInfo codec : group.getCodecList()) {
            if (!codec.isAvailable()) {
                reserved.add(codec);
            }
        }
        if (reserved.isEmpty()) {
            view.showAutoExtendDialog();
        } else {
            SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
            view.extendWithCodec(0, reserved, signInInfo.getMyTimeZone());
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logError("getInviteCodecGroup : " + e.getMessage());
    }

    @Override
    public void onCompleted() {
    }
}
