package unnamed;

import com.lansabex.meeting.outmeeting.vo.VcCodecGroup;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The rooms of a conference submitted for approval, checked for its time. When all are free the
 * conference is sent; otherwise the taken rooms are listed and, when some rooms stay, the user may
 * send it without them.
 */
public class AvailabilityCallback extends ApiSubscriber {
    public final ExternalApprovalPresenter presenter;
    /** the codec numbers that were checked */
    public final List codecNos;

    public AvailabilityCallback(ExternalApprovalPresenter presenter, List codecNos) {
        this.presenter = presenter;
        this.codecNos = codecNos;
    }

    @Override
    public void onNext(Object o) {
        VcCodecGroup group = (VcCodecGroup) o;
        final ExternalApprovalFragment view = presenter.view;
        if (!ResultCode.OK_SUCCESS.code.equals(group.getResultCode())) {
            view.showReserveError(group.getResultCode());
            return;
        }
        final ArrayList<VcCodecInfo> unavailable = new ArrayList<>();
        for (VcCodecInfo codec : group.getCodecList()) {
            if (!codec.isAvailable()) {
                unavailable.add(codec);
            }
        }
        if (unavailable.isEmpty()) {
            ExternalApprovalFragment.submitConference(view, null);
            return;
        }
        view.showProgress(false);
        Collections.sort(unavailable, VcCodecInfo.vcComparator);
        ArrayList<Object> items = new ArrayList<Object>(unavailable);
        SettingAuthAgentListView list = new SettingAuthAgentListView(view.getContext(), items,
                view.getResources().getConfiguration().orientation);
        String message = view.getString(R.string.st_the_following_video_conference_room_cannot_be_used_because_it_is_reserved_at_this_time);
        if (codecNos.size() <= unavailable.size()) {
            DialogHelper.getInstance().showViewConfirmDialog(view.getContext(), message, true, list);
        } else {
            DialogHelper.getInstance().showViewConfirmCancelDialog(view.getContext(),
                    message + "\n" + view.getString(R.string.st_do_you_want_to_remove_video_conference_room_below), true, list,
                    (dialog, which) -> {
                        dialog.dismiss();
                        view.showProgress(true);
                        ExternalApprovalFragment.submitConference(view, unavailable);
                    },
                    DialogHelper::dismissDialog);
        }
    }

    @Override
    public void onError(Throwable e) {
        WebResponse2 response = ErrorBodyParser.getErrorResponse(e);
        presenter.view.showReserveError(response != null ? response.getResultCode() : ResultCode.INTERNAL_SERVER_ERROR.code);
    }

    @Override
    public void onCompleted() {
    }
}
