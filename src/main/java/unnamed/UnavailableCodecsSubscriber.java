/*
 * Handles the response to a codec availability request for a conference. On success, codecs are
 * split by availability. If any codec is unavailable, it is sorted and shown in a dialog whose
 * wording and buttons depend on whether it leaves any usable codec. Errors and non-OK results go
 * to the view's onConferenceFailed. If every codec is available, onNext takes no action.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.VcCodecGroup;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnavailableCodecsSubscriber extends ApiSubscriber {
    public final DialogHostModel presenter;
    /**
     * Raw list of the requested codecs; only its size is read, to compare against the unavailable
     * count.
     */
    public final List codecs;

    public UnavailableCodecsSubscriber(DialogHostModel presenter,
                                                  List codecs) {
        this.presenter = presenter;
        this.codecs = codecs;
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logDebug("CreateVcConfPresenterImpl:getUnavailableCodecs :: onError:");
        WebResponse2 data = ErrorBodyParser.getErrorResponse(e);
        // Used when the error carries no parseable body: the internal server error code with an
        // empty message.
        String resultCode = ResultCode.INTERNAL_SERVER_ERROR.code;
        String msg = "";
        if (null != data) {
            resultCode = data.getResultCode();
            msg = data.getMessage();
        }
        presenter.view.onConferenceFailed(resultCode, msg);
    }

    @Override
    public void onNext(Object o) {
        VcCodecGroup data = (VcCodecGroup) o;

        if (data.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
            ArrayList<VcCodecInfo> mobileCodecList = new ArrayList<>();
            ArrayList<VcCodecInfo> unavailableCodecList = new ArrayList<>();
            for (VcCodecInfo codec : data.getCodecList()) {
                if (!codec.isAvailable()) {
                    unavailableCodecList.add(codec);
                } else {
                    mobileCodecList.add(codec);
                }
            }

            // 불가능한 코덱이 있다면... 사용자에게 회의실 이용 불가함을 알린다
            if (!unavailableCodecList.isEmpty()) {
                Collections.sort(unavailableCodecList, VcCodecInfo.vcComparator);

                // True when no requested codec would remain. With 3 requested and 3 unavailable,
                // it is true and only a confirm dialog appears; with 3 requested and 1
                // unavailable, a confirm or cancel dialog offers to remove the unavailable one.
                boolean emptyResource = this.codecs.size() <= unavailableCodecList.size();
                DialogHost view = presenter.view;
                view.showProgress(false);

                // 리스트 생성
                ArrayList<Object> list = new ArrayList<>();
                // The sorted codecs are copied into an untyped list for the adapter, which also
                // receives the current screen orientation.
                for (VcCodecInfo codec : unavailableCodecList) {
                    list.add(codec);
                }
                SettingAuthAgentListView adapter = new SettingAuthAgentListView(
                    view.getContext(), list, view.getResources().getConfiguration().orientation);

                if (emptyResource) {
                    // 사용 가능한 VideoConference 정보가 없습니다
                    String infoText = view.getString(R.string.st_the_following_video_conference_room_cannot_be_used_because_it_is_reserved_at_this_time);
                    DialogHelper.getInstance().showViewConfirmDialog(
                        view.getContext(), infoText, true, adapter);
                } else {
                    // VideoConference 정보와 사용 가능한 VideoConference가 있으므로
                    // 선택 VideoConference를 목록에서 삭제 하시겠습니까?를 출력한다.
                    String infoText = view.getString(R.string.st_the_following_video_conference_room_cannot_be_used_because_it_is_reserved_at_this_time)
                        + "\n" + view.getString(R.string.st_do_you_want_to_remove_video_conference_room_below);

                    // Confirming hands the sorted unavailable codecs to
                    // CodecRemoveConfirmListener; cancelling goes through DismissDialogListener3.
                    DialogHelper.getInstance().showViewConfirmCancelDialog(
                        view.getContext(), infoText, true, adapter,
                        new CodecRemoveConfirmListener(view, unavailableCodecList),
                        new DismissDialogListener3(view));
                }
            }
        } else {
            // A non-OK result passes the server's own code and message to the view.
            DialogHost view = presenter.view;
            view.onConferenceFailed(data.getResultCode(), data.getMessage());
        }
    }

    @Override
    public void onCompleted() {
        Logger3.logDebug("CreateVcConfPresenterImpl:getUnavailableCodecs :: onCompleted:");
    }
}
