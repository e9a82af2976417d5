/*
 * Handles the codec list returned for a reservation check. Codecs are split by isAvailable, and
 * any unavailable ones are sorted with vcComparator and shown in a dialog. Either a confirm dialog
 * appears or a confirm/cancel dialog offering removal through RemoveUnavailableCodecsListener,
 * chosen by comparing the sizes of the constructor's list and the unavailable list. A failed
 * request or a non-OK result code goes to view.showError.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.view.ReservationDetailFragment;
import com.lansabex.meeting.outmeeting.vo.VcCodecGroup;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnavailableCodecSubscriber extends ApiSubscriber {

    public final ReservationDetailPresenter presenter;
    public final List unavailableCodecs;

    public UnavailableCodecSubscriber(ReservationDetailPresenter presenter, List unavailableCodecs) {
        this.presenter = presenter;
        this.unavailableCodecs = unavailableCodecs;
    }

    @Override
    public void onCompleted() {
        Logger3.logDebug("ReservationDetailPresenterImpl:getUnavailableCodecs :: onCompleted:");
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logDebug("ReservationDetailPresenterImpl:getUnavailableCodecs :: onError:");

        // Defaults to INTERNAL_SERVER_ERROR with an empty message when the error carries no
        // parsable response body.
        String errorCode = ResultCode.INTERNAL_SERVER_ERROR.code;
        String errorMessage = "";

        WebResponse2 response =
                ErrorBodyParser.getErrorResponse(e);
        if (response != null) {
            errorCode = response.getResultCode();
            errorMessage = response.getMessage();
        }

        presenter.view.showError(errorCode, errorMessage);
    }

    @Override
    public void onNext(Object webResponse) {
        VcCodecGroup response = (VcCodecGroup) webResponse;

        // Any code other than OK_SUCCESS goes straight to showError with the server's code and
        // message.
        if (ResultCode.OK_SUCCESS.code.equals(response.getResultCode())) {
            ArrayList<VcCodecInfo> unavailableCodecs = new ArrayList<>();
            List<VcCodecInfo> availableCodecs = new ArrayList<>();

            for (VcCodecInfo codec : response.getCodecList()) {
                if (codec.isAvailable()) {
                    availableCodecs.add(codec);
                } else {
                    unavailableCodecs.add(codec);
                }
            }

            // If every codec is available, no dialog is shown here.
            if (!unavailableCodecs.isEmpty()) {
                Collections.sort(unavailableCodecs, VcCodecInfo.vcComparator);

                // Compares the list passed to the constructor with the unavailable list. A
                // constructor list of 2 with 2 unavailable gives true and a confirm-only dialog; a
                // constructor list of 3 with 1 unavailable gives false and the removal offer.
                boolean hideDeleteButton =
                        this.unavailableCodecs.size() <= unavailableCodecs.size();
                ReservationDetailFragment fragment = presenter.view;
                fragment.showProgress(false);
                // The list adapter takes a list of Object, so the sorted codecs are copied into
                // one in order.
                ArrayList<Object> codecItems = new ArrayList<>();
                for (VcCodecInfo codec : unavailableCodecs) {
                    codecItems.add(codec);
                }
                SettingAuthAgentListView adapter = new SettingAuthAgentListView(fragment.getContext(), codecItems, fragment.getResources().getConfiguration().orientation);
                if (hideDeleteButton) {
                    DialogHelper.getInstance().showViewConfirmDialog(fragment.getContext(),
                            fragment.getString(R.string.st_the_following_video_conference_room_cannot_be_used_because_it_is_reserved_at_this_time),
                            true, adapter);
                } else {
                    StringBuffer message = new StringBuffer()
                            .append(fragment.getString(R.string.st_the_following_video_conference_room_cannot_be_used_because_it_is_reserved_at_this_time))
                            .append("\n")
                            .append(fragment.getString(R.string.st_do_you_want_to_remove_video_conference_room_below));
                    // Confirm passes the sorted unavailable codecs to
                    // RemoveUnavailableCodecsListener, and cancel is handled by
                    // CancelCodecRemovalListener.
                    DialogHelper.getInstance().showViewConfirmCancelDialog(fragment.getContext(), message.toString(), true, adapter,
                            new RemoveUnavailableCodecsListener(fragment, unavailableCodecs), new CancelCodecRemovalListener(fragment));
                }
            }
        } else {
            presenter.view.showError(response.getResultCode(),
                    response.getMessage());
        }
    }
}
