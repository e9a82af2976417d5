/*
 * Reacts to the result of adding video conference rooms, giving all feedback through the
 * presenter's view. onNext treats a VcAddedInfo with the OK code as success. It stores the
 * participants as recently used devices. It then shows a blocking confirm dialog when
 * digital-world codec numbers come back, or else sends UI event 80013 and closes the fragment.
 * onError reads the server's error body and picks a failure dialog or a toast by result code, and
 * onCompleted, onError and onNext each hide the progress indicator.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;


import com.lansabex.meeting.outmeeting.vo.VcAddedInfo;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import java.util.List;

import org.json.JSONObject;

public class InviteCodecSubscriber extends ApiSubscriber {
    public final CodecInfoPresenter presenter;
    public final VcCodecInfo codecInfo;
    public final List participants;

    public InviteCodecSubscriber(CodecInfoPresenter presenter, VcCodecInfo codecInfo, List participants) {
        this.presenter = presenter;
        this.codecInfo = codecInfo;
        this.participants = participants;
    }

    @Override
    public void onCompleted() {
        presenter.view.setProgressVisible(false);
    }

    @Override
    public void onError(Throwable e) {
        CodecInfoPresenter.logError(presenter, "inviteCodec() e : " + e.getMessage());

        presenter.view.setProgressVisible(false);

        WebResponse2 errorResponse = ErrorBodyParser.getErrorResponse(e);

        // A room that is already reserved shows the failure dialog with the flag false.
        if (ResultCode.CODEC_ALREADY_RESERVED.code.equals(errorResponse.getResultCode())) {
            presenter.view.showInviteFailureDialog(codecInfo, false);
        } else if (ResultCode.FORBIDDEN_CODEC.code.equals(errorResponse.getResultCode())) {
            try {
                // The error data is parsed as JSON. A null data object or malformed JSON falls
                // into the catch below, which still shows the security-policy toast. optString
                // yields an empty string for absent keys, so missing fields reach the else branch.
                final JSONObject jo = new JSONObject(errorResponse.getData().toString());
                final String forbiddenType = jo.optString("forbiddenType");
                final String areaCode = jo.optString("areaCode");

                // Only forbiddenType "2" together with areaCode "DS" opens the dialog with the
                // flag true; every other pair of values shows the toast.
                if (TextUtils.equals("2", forbiddenType) && TextUtils.equals("DS", areaCode)) {
                    presenter.view.showInviteFailureDialog(codecInfo, true);
                } else {
                    // 회사보안정책대상 화상회의실이 포함되어 있습니다.
                    presenter.view.showToast(R.string.st_includes_video_conference_rooms_restricted_by_company_security_policy);
                }
            } catch (Exception je) {
                ViewHelpers.logExceptionMessage(je, new StringBuilder("je : "));

                presenter.view.showToast(R.string.st_includes_video_conference_rooms_restricted_by_company_security_policy);
            }
        } else {
            CodecInfoPresenter.logError(presenter, "QRReaderPresenter.inviteCodec() errorCode : " + errorResponse.getResultCode() + " errorMessage : " + errorResponse.getMessage());
            ViewHelpers.showToast(AppContext2.context, R.string.st_failed_to_add_video_conference_room, AppContext2.context, 0);
        }
    }

    @Override
    public void onNext(Object o) {
        // The emitted item must be a VcAddedInfo; anything else fails this cast.
        VcAddedInfo addedInfo = (VcAddedInfo) o;
        presenter.view.setProgressVisible(false);

        // Any result code other than OK is logged with its message and reported with the generic
        // failed-to-add toast, and the fragment stays open.
        if (addedInfo.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
            // 추가됐을 때 최근에 사용한 장비 목록에 넣는다
            VcCodecCache.getInstance().addRecentDevices(participants);

            // A non-empty list of digital-world codec numbers means the rooms were added but are
            // not reflected there. The dialog cannot be cancelled, so the user has to press
            // confirm, whose listener holds the fragment.
            if (addedInfo.getDigitalWorldCodecNos() != null
                    && !addedInfo.getDigitalWorldCodecNos().isEmpty()) {
                AddRoomFragment fragment = presenter.view;
                DigitalWorldConfirmListener listener = new DigitalWorldConfirmListener(fragment);
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setMessage(builder.getContext().getText(R.string.st_all_video_conference_rooms_have_been_successfully_added_it_is_not_reflected_in_the_digital_world));
                builder.setPositiveButton(R.string.st_confirm, listener);
                builder.setCancelable(false);
                builder.show();
            } else {
                UiEventBus.sendEvent(80013);
                presenter.view.closeFragment();
            }
        } else {
            CodecInfoPresenter.logError(presenter, "QRReaderPresenter.inviteCodec() errorCode : " + addedInfo.getResultCode() + " errorMessage : " + addedInfo.getMessage());
            ViewHelpers.showToast(AppContext2.context, R.string.st_failed_to_add_video_conference_room, AppContext2.context, 0);
        }
    }
}
