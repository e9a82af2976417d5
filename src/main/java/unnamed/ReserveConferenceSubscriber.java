/*
 * Handles the reply to a conference reservation request for the view of a
 * ReservationDetailPresenter. onError turns the error body into a result code and branches on it:
 * approval needed, too many participants, codecs already reserved, or a plain error. On success,
 * onNext records the participant codecs as recent devices. It then either shows a notice about
 * external participants, or reports the reservation, clears the back stack and moves the main tab
 * pager to its second page. Any other result code is shown as an error with the server's message.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.lansabex.meeting.outmeeting.view.ReservationDetailFragment;
import com.lansabex.meeting.outmeeting.view.TabMainFragment;
import com.lansabex.meeting.outmeeting.vo.ApprovalRequiredInfo;
import com.lansabex.meeting.outmeeting.vo.CreateConfRequestParam;
import com.lansabex.meeting.outmeeting.vo.CreateConfResponse;
import com.lansabex.meeting.outmeeting.vo.TooManyParticipantInfo;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Iterator;

public class ReserveConferenceSubscriber extends ApiSubscriber {
    public final ReservationDetailPresenter presenter;
    public final CreateConfRequestParam param;

    public ReserveConferenceSubscriber(ReservationDetailPresenter detailPresenter, CreateConfRequestParam param) {
        presenter = detailPresenter;
        this.param = param;
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logDebug("reserveConference() :: onError()");
        WebResponse2 errorResponse = ErrorBodyParser.getErrorResponse(e);
        // Without a parsed body the code stays INTERNAL_SERVER_ERROR and the message stays empty,
        // so the call ends in showError.
        String resultCode = ResultCode.INTERNAL_SERVER_ERROR.code;
        String message = "";

        if (errorResponse != null) {
            resultCode = errorResponse.getResultCode();
            message = errorResponse.getMessage();
        }

        if (ResultCode.APPROVAL_REQUIRED.code.equals(resultCode)) {
            // Any failure reading ApprovalRequiredInfo, such as missing data, still shows the
            // approval prompt, with no default member.
            try {
                String errorJson = ErrorBodyParser.gson.toJson(errorResponse.getData());
                ApprovalRequiredInfo approvalRequiredInfo = ErrorBodyParser.gson.fromJson(errorJson, ApprovalRequiredInfo.class);
                presenter.view.showApprovalRequired(approvalRequiredInfo.getDefaultApprovalMember());
            } catch (Exception e1) {
                presenter.view.showApprovalRequired(null);
            }
        } else if (ResultCode.TOO_MANY_PARTICIPANTS.code.equals(resultCode)) {
            // Here the data's toString() text is parsed as JSON, whereas the approval branch
            // re-serialises the data with gson.
            TooManyParticipantInfo tooManyParticipantInfo = ErrorBodyParser.gson.fromJson(errorResponse.getData().toString(), TooManyParticipantInfo.class);
            // Limit type "0" shows a confirm dialog with the addable participant count formatted
            // into the message, closed through DialogHelper::dismissDialog; other limit types go
            // to showError.
            if ("0".equals(tooManyParticipantInfo.getLimitType())) {
                ReservationDetailFragment fragment = presenter.view;
                fragment.showProgress(false);
                String alertMessage = String.format(fragment.getString(R.string.st_excessive_number_of_service_ports_number_of_users_in_use_the_number_of_allowed_participants_now_is_p1sd),
                        tooManyParticipantInfo.getAddableParticipantCount());
                DialogHelper.getInstance().showConfirmDialog(fragment.getContext(), alertMessage, true, DialogHelper::dismissDialog);
            } else {
                presenter.view.showError(resultCode, message);
            }
        } else if (ResultCode.CODEC_ALREADY_RESERVED.code.equals(resultCode)) {
            ReservationDetailFragment fragment = presenter.view;
            fragment.showProgress(false);
            ArrayList<Integer> codecNoList = new ArrayList<>();
            // Collects the codec numbers of the fragment's selected codecs, in iteration order,
            // for the availability lookup.
            Iterator iterator = fragment.selectedCodecs.iterator();
            while (iterator.hasNext()) {
                codecNoList.add(((VcCodecInfo) iterator.next()).getCodecNo());
            }
            // requireArguments throws IllegalStateException when the fragment has no arguments.
            // The "attendDate" and "finishDate" strings bound the lookup and are null if absent.
            Bundle bundle2 = fragment.requireArguments();
            String startDate = bundle2.getString("attendDate");
            String endDate = bundle2.getString("finishDate");
            ReservationDetailPresenter fragmentPresenter = fragment.presenter;
            // The lookup's subscription joins the fragment presenter's subscriptions, so it can be
            // ended together with the others there. UnavailableCodecSubscriber gets codecNoList
            // along with the result.
            fragmentPresenter.subscriptions.add(((ConfRepository) AppContext2.confRepository).getInviteCodecGroup(codecNoList, startDate, endDate, 0).subscribe(new UnavailableCodecSubscriber(fragmentPresenter, codecNoList)));
        } else {
            presenter.view.showError(resultCode, message);
        }
    }

    @Override
    public void onNext(Object conferenceCreation) {
        CreateConfResponse createConfResponse = (CreateConfResponse) conferenceCreation;
        Logger3.logDebug("reserveConference() :: onNext()");
        // String.valueOf turns a null code into "null", so a missing code falls to the error
        // branch instead of throwing.
        if (ResultCode.OK_SUCCESS.code.equals(String.valueOf(createConfResponse.getResultCode()))) {
            VcCodecCache.getInstance().addRecentDevices(param.getParticipantCodecNos());
            boolean hasApprovalParticipants = true;
            // A null or empty email list means there are no approval participants.
            if (createConfResponse.getAddedApprovalParticipantEmails() == null || createConfResponse.getAddedApprovalParticipantEmails().isEmpty()) {
                hasApprovalParticipants = false;
            }
            ReservationDetailFragment view = presenter.view;
            view.showProgress(false);
            if (hasApprovalParticipants) {
                // With external participants, the notice dialog holding a
                // ReservationNoticeListener is shown instead of the success message and the
                // navigation below.
                DialogHelper.getInstance().showConfirmDialog(view.getContext(), view.getString(R.string.st_the_conference_information_will_be_sent_to_the_security_manager_for_the_reservation_because_external_participant_is_invited), true, new ReservationNoticeListener(view));
            } else {
                view.showMessage(String.format(view.getString(R.string.st_the_conference_is_reserved)));
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack.
                view.getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // The main tab fragment is found by its class's simple name used as a tag; if it
                // is absent, no tab switch or refresh happens.
                Fragment conferenceListFragment = view.getFragmentManager().findFragmentByTag(TabMainFragment.class.getSimpleName());
                if (conferenceListFragment != null) {
                    ViewPager viewPager = (ViewPager) conferenceListFragment.getView().findViewById(R.id.viewpager);
                    if (viewPager != null) {
                        // Selects page 1, the second tab, and then calls
                        // refreshConferenceListByType(0).
                        viewPager.setCurrentItem(1);
                        TabMainFragment.refreshConferenceListByType(0);
                    }
                }

            }
        } else {
            ReservationDetailFragment fragment = presenter.view;
            String resultCode = createConfResponse.getResultCode();
            String message = createConfResponse.getMessage();
            fragment.showError(resultCode, message);
        }
    }

    @Override
    public void onCompleted() {
    }
}
