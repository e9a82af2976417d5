/*
 * Drives a conference room's detail screen and the steps for joining it, turning server replies
 * into dialogs, toasts and navigation on a VmrConfInfoDetailFragment. Joining runs
 * checkEntrancePossible, then an optional MDM check, then checkAttendance, and ends in the view's
 * entrance dialog; requestEnterConference fetches entrance info and hands it to WyzProLauncher.
 * Each request is an Rx subscription added to disposables, and most of them hide the progress
 * indicator in every terminal callback. Failures from the entry and enter calls go through
 * handleCommonError, which maps a server result code to a dialog, a pledge dialog or a connection
 * error. Conference data comes from the model's repeatConferences cache keyed by view.roomNo, and
 * isRequestingDetail stops getVmrConfInfo from starting a second showConferenceDetail while one is
 * running.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.lansabex.meeting.outmeeting.view.TabMainFragment;
import com.lansabex.meeting.outmeeting.view.VmrConfInfoDetailFragment;
import com.lansabex.meeting.outmeeting.vo.ConferenceAttendanceInfo;
import com.lansabex.meeting.outmeeting.vo.ConferenceDetailInfo;
import com.lansabex.meeting.outmeeting.vo.ConferenceEntranceInfo;
import com.lansabex.meeting.outmeeting.vo.ConferenceEntrancePossibleInfo;
import com.lansabex.meeting.outmeeting.vo.CreateConfResponse;
import com.lansabex.meeting.outmeeting.vo.DialList;
import com.lansabex.meeting.outmeeting.vo.VConfInfo;
import com.lansabex.meeting.outmeeting.vo.VConfMember;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class VmrConfInfoDetailPresenter {
    /**
     * Every callback writes to this fragment. Its roomNo selects which cached conference
     * getVmrConfInfo reads and which room showConferenceDetail and requestCreateTempConference
     * target.
     */
    public final VmrConfInfoDetailFragment view;
    /**
     * Holds the view-facing subscription of each request started here, so unsubscribing this one
     * object cancels the pending callbacks together. The temp-conference call itself goes into the
     * model's subscriptions instead.
     */
    public final CompositeSubscription disposables = new CompositeSubscription();
    /**
     * showConferenceDetail 수행 여부
     */
    public boolean isRequestingDetail = false;

    /**
     * Nothing is requested here. The first network call happens when a method below runs or when
     * getVmrConfInfo is read.
     */
    public VmrConfInfoDetailPresenter(VmrConfInfoDetailFragment view) {
        this.view = view;
    }

    /**
     * p is not read; the text goes to ViewHelpers under the "jy0" tag.
     */
    public static void logInfo(VmrConfInfoDetailPresenter p, String str) {
        ViewHelpers.logInfoWithString("jy0", str);
    }

    /**
     * Maps a failed entry-related reply to a user-facing reaction. roomNo is used only by the
     * over-capacity and pledge branches, flag only by the pledge branch, and methodName only in
     * logs. Callers pass ErrorBodyParser's parse of the Rx error, which may be null.
     */
    public static void handleCommonError(VmrConfInfoDetailPresenter p, int roomNo, String methodName,
                                         WebResponse2 response, int flag) {
        // A null response falls back to the internal-server-error code with an empty message, so
        // the switch still runs on that code's ordinal.
        String resultCode = ResultCode.INTERNAL_SERVER_ERROR.code;
        String message = "";
        if (null != response) {
            resultCode = response.getResultCode();
            message = response.getMessage();
        }
        p.logDebug("checkCommonErrorMessage(" + methodName + ") : " + resultCode + " " + message);
        // cases are ordinals of ResultCode
        switch (ResultCode.fromCode(resultCode).ordinal()) {
            // Because the switch keys on the enum position rather than the code string, reordering
            // the ResultCode constants changes which branch each code reaches. In this branch the
            // data field is parsed as JSON to read forbiddenType.
            case 15:
                String forbiddenType;
                try {
                    // A null response or data that is not valid JSON throws here. The catch logs
                    // it, shows the connection error and breaks out of the outer case before the
                    // inner switch.
                    JSONObject jo = new JSONObject(response.getData().toString());
                    forbiddenType = jo.optString("forbiddenType");
                } catch (Exception e) {
                    ViewHelpers.logException(e, new StringBuilder("je : "));
                    p.view.showConnectionError();
                    break;
                }
                Logger.error("FORBIDDEN_CONFERENCE - forbiddenType : " + forbiddenType);
                // Only "1", "2", "3", "5" and "6" have their own messages. Any other value,
                // including the empty string optString returns for a missing key, shows the
                // connection error. The two-button dialogs use st_null and a null listener for the
                // second button.
                switch (forbiddenType) {
                    case "1":
                        p.view.showTwoButtonDialog(R.string.st_you_are_not_a_registered_participant,
                                R.string.st_confirm, new ConfirmDialogListener(p),
                                R.string.st_null, null, true);
                        break;
                    case "2":
                        p.view.showTwoButtonDialog(R.string.st_you_cannot_enter_the_conference_you_have_been_banned,
                                R.string.st_confirm, new LeaveConfirmClickListener(p),
                                R.string.st_null, null, true);
                        break;
                    case "3":
                        p.view.showMessageDialog(R.string.st_by_hosts_company_security_policy_you_can_join_a_conference_only_after_it_is_approved, true);
                        break;
                    case "5":
                        p.view.showTwoButtonDialog(R.string.st_it_is_an_invalid_conference,
                                R.string.st_confirm, new TimeZoneConfirmListener(p),
                                R.string.st_null, null, true);
                        break;
                    case "6":
                        p.view.showMessageDialog(R.string.st_unable_to_connect_mobile_audio_there_are_no_conferences_attending_on_pc, true);
                        break;
                    default:
                        p.view.showConnectionError();
                        break;
                }
                break;
            case 46:
                // 최대 회의 참석 가능 인원을 초과한 경우.
                VConfInfo info = p.getVmrConfInfo();
                // getVmrConfInfo may return null, and in that case it also starts a detail
                // request. Here a null just falls back to the plain over-capacity message.
                if (info == null) {
                    p.view.showMessageDialog(R.string.st_maximum_nuumber_exceeded, true);
                    break;
                }
                // An icon code containing "V" offers a document-mode entry through
                // ItemClickListener with roomNo, plus a cancel button. Any other code shows the
                // exceeded message followed by the capacity; with getMaxCapacity 50, the second
                // line is the d_people text formatted with 50.
                if (info.getIconGubun().contains("V")) {
                    p.view.showTwoButtonDialog(R.string.st_the_maximum_number_of_participants_in_the_conference_has_been_exceeded_do_you_want_to_enter_in_document_conference_mode, R.string.st_confirm,
                            new ItemClickListener(p, roomNo), R.string.st_cancel, new DismissClickListener4(p), true);
                } else {
                    // The two lines are joined by "\n" and shown through DialogHelper on the
                    // fragment's activity, not through the view's own dialog methods.
                    StringBuilder msgBuilder = new StringBuilder();
                    msgBuilder.append(p.view.getString(R.string.st_maximum_nuumber_exceeded))
                            .append("\n")
                            .append(p.view.getString(R.string.st_maximum_number_of_participants_d_people, info.getMaxCapacity()));
                    DialogHelper.getInstance().showConfirmDialog(p.view.getActivity(), msgBuilder.toString(), true,
                            DialogHelper::dismissDialog);
                }
                break;
            case 38:
                // Offers to open an alternative conference. DialogClickListener and
                // DismissOnClickListener3 decide what happens after the user chooses.
                p.view.showTwoButtonDialog(R.string.st_permanent_conferences_are_not_available_due_to_server_maintenance_do_you_want_to_open_an_alternative_conference, R.string.st_open,
                        new DialogClickListener(p), R.string.st_cancel, new DismissOnClickListener3(p), true);
                break;
            case 39:
                int tempConferenceNo;
                try {
                    JSONObject jo = new JSONObject(response.getData().toString());
                    // optInt returns 0 when the key is missing or not numeric, so a reply without
                    // the number still reaches the dialog, and its confirm listener gets 0.
                    tempConferenceNo = jo.optInt("tempConferenceNo");
                } catch (Exception e) {
                    ViewHelpers.logException(e, new StringBuilder("je : "));
                    p.view.showConnectionError();
                    break;
                }
                p.view.showTwoButtonDialog(R.string.st_permanent_conferences_are_not_available_due_to_server_maintenance_you_will_be_joined_to_an_alternate_conference,
                        R.string.st_confirm, new ConfirmClickListener3(p, tempConferenceNo),
                        R.string.st_null, null, true);
                break;
            case 16:
                // 소속정보인증규칙 에러
                p.view.showTwoButtonDialog(R.string.st_by_company_security_policy_the_employee_of_some_workplace_and_department_cannot_join_the_conference, R.string.st_confirm,
                        new ConfirmDialogListener(p), R.string.st_null, null, true);
                break;
            case 43:
                // 입장 불가
                p.view.showMessageDialog(R.string.st_conference_has_been_locked, true);
                break;
            case 35:
                int conferenceStatus;
                try {
                    JSONObject jo = new JSONObject(response.getData().toString());
                    // The status is read as a string and then parsed. A missing key gives "" from
                    // optString, parseInt throws NumberFormatException, and the catch shows the
                    // connection error.
                    conferenceStatus = Integer.parseInt(jo.optString("conferenceStatus"));
                } catch (Exception e) {
                    ViewHelpers.logException(e, new StringBuilder("je : "));
                    p.view.showConnectionError();
                    break;
                }
                ViewHelpers.logValue("CONFERENCE_STATUS_FAILED - conferenceStatus : ", conferenceStatus);
                // Only the two ends of the range have dialogs: status 5 shows the cancelled
                // dialog, 30 shows the ended dialog, and 20 falls to the connection error.
                if (conferenceStatus <= 9) {
                    // 취소된 회의.
                    p.view.showTwoButtonDialog(R.string.st_this_conference_has_been_cancelled, R.string.st_confirm,
                            new DialogConfirmListener(p), R.string.st_null, null, true);

                } else if (conferenceStatus > 29) {
                    // 종료된 회의.
                    p.view.showTwoButtonDialog(R.string.st_this_conference_has_ended, R.string.st_confirm, new ConfirmClickHandler(p),
                            R.string.st_null, null, true);
                } else {
                    p.view.showConnectionError();
                }
                break;
            case 21:
                // 잘못된 회의 정보
                p.view.showMessageDialog(R.string.st_it_is_an_invalid_conference, true);
                break;
            case 14:
                p.view.showMessageDialog(R.string.st_you_cannot_join_the_conference, true);
                break;
            case 31:
                p.view.showMessageDialog(R.string.st_we_re_under_system_maintenance, true);
                break;
            case 8:
                // shows the pledge dialog for the room
                PledgeDialogFragment pledgeDialog = new PledgeDialogFragment();
                // roomNo goes into the fragment arguments, and the listener receives the view,
                // roomNo and the caller's flag. checkEntrancePossible passes 8, and
                // requestEnterConference passes its own flag through. "PLEDGE_DIALOG" is the tag
                // in the view's fragment manager.
                Bundle bundle = new Bundle();
                bundle.putInt("roomNo", roomNo);
                pledgeDialog.setArguments(bundle);
                pledgeDialog.listener = new PledgeConfirmListener(p.view, roomNo, flag);
                pledgeDialog.show(p.view.getFragmentManager(), "PLEDGE_DIALOG");
                break;
            default:
                // Any ordinal without a case is logged with the calling method's name and shown as
                // a connection error.
                p.logDebug("입장 불가 " + methodName + " : " + resultCode);
                p.view.showConnectionError();
                break;
        }
    }

    /**
     * 회의실 입장이 가능한지 체크한다
     */
    public void checkEntrancePossible(final int conferenceNo, final boolean forceEnter) {
        // First step of entry: checkEntrancePossible, then an optional MDM check, then
        // checkAttendance when both VoIP and web modes are available. It ends in
        // view.showEntranceDialog.
        view.setProgressVisible(true);
        // Progress is shown before the call and hidden in each callback. The MDM branch shows it
        // again while the EMM check runs and hides it when the check answers.
        disposables.add(
                ((ConferenceModel) AppContext2.conferenceModel).checkEntrancePossible(Integer.toString(conferenceNo))
                        .subscribe(new ApiSubscriber() {

                            @Override
                            public void onNext(Object o) {
                                final ConferenceEntrancePossibleInfo info = (ConferenceEntrancePossibleInfo) o;
                                view.setProgressVisible(false);

                                // A reply that arrives through onNext with a non-OK code only
                                // shows the retry toast. handleCommonError handles only errors
                                // delivered through onError.
                                if (info.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
                                    // Only an MDM value of 3 triggers the device-management check.
                                    // Any other value goes straight to the mode decision below.
                                    if (((SignInHolder) AppContext2.signInHolder).signInInfo.getMdm() == 3) {
                                        logDebug(" [MD] MDM Policy 3. Check is needed.");
                                        view.setProgressVisible(true);
                                        EmmAgentChecker.checkEnableToUseMeeting2((result, jsonString) -> {
                                            view.setProgressVisible(false);

                                            // A result of 0 continues to the same decision as the
                                            // non-MDM branch. Any other result and its JSON text
                                            // go to DialogManager's EMM popup, and entry stops
                                            // there.
                                            if (result == 0) {
                                                // Attendance is fetched only when both VoIP and web
                                                // modes are available. Otherwise the entrance dialog
                                                // opens at once with needPledge false, since no
                                                // attendance status was read.
                                                if (info.isVoipModeAvailable() && info.isWebModeAvailable()) {
                                                    checkAttendance(conferenceNo, info, forceEnter);
                                                } else {
                                                    view.showEntranceDialog(conferenceNo, info.isWebModeAvailable(), info.isDocumentModeAvailable(), false, info.getMaxAttendCount(), forceEnter);
                                                }

                                            } else {
                                                DialogManager.getInstance().showEmmExceptionPopup2(result, jsonString);
                                            }
                                        });
                                    } else {
                                        if (info.isVoipModeAvailable() && info.isWebModeAvailable()) {
                                            checkAttendance(conferenceNo, info, forceEnter);
                                        } else {
                                            view.showEntranceDialog(conferenceNo, info.isWebModeAvailable(), info.isDocumentModeAvailable(), false, info.getMaxAttendCount(), forceEnter);
                                        }
                                    }
                                } else {
                                    view.showToast(R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.error(e.getMessage());
                                view.setProgressVisible(false);

                                // The 8 matters only if the error maps to the pledge branch, where
                                // it is handed to PledgeConfirmListener.
                                handleCommonError(VmrConfInfoDetailPresenter.this, conferenceNo, "checkEnterancePossible", ErrorBodyParser.getErrorResponse(e), 8);
                            }

                            @Override
                            public void onCompleted() {
                                view.setProgressVisible(false);
                            }

                        }));
    }

    /**
     * Called from checkEntrancePossible with the info from its reply. The mode flags and max
     * attend count shown in the dialog come from possibleInfo, not from this reply.
     */
    public void checkAttendance(final int conferenceNo, final ConferenceEntrancePossibleInfo possibleInfo, final boolean autoEnter) {
        view.setProgressVisible(true);

        disposables.add(
                ((ConferenceModel) AppContext2.conferenceModel).getAttendanceInfo(Integer.toString(conferenceNo))
                        .subscribe(new ApiSubscriber() {

                            @Override
                            public void onNext(Object o) {
                                ConferenceAttendanceInfo info = (ConferenceAttendanceInfo) o;
                                view.setProgressVisible(false);

                                if (ResultCode.OK_SUCCESS.code.equals(info.getResultCode())) {
                                    // TextUtils.equals accepts null, so a missing status gives
                                    // needPledge false. Only a status of "2" asks the dialog to
                                    // require the pledge.
                                    final boolean needPledge = TextUtils.equals(info.getStatus(), "2");
                                    view.showEntranceDialog(conferenceNo, possibleInfo.isWebModeAvailable(),
                                            possibleInfo.isDocumentModeAvailable(), needPledge, possibleInfo.getMaxAttendCount(), autoEnter);
                                } else {
                                    view.showConnectionError();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Unlike checkEntrancePossible, errors here skip handleCommonError
                                // and always show the plain connection error.
                                Logger.error(e.getMessage());
                                view.setProgressVisible(false);
                                view.showConnectionError();
                            }

                            @Override
                            public void onCompleted() {
                                view.setProgressVisible(false);
                            }
                        })
        );
    }

    /**
     * The dial list reply is not read here; a non-OK code is only logged, and errors are only
     * logged, with no progress indicator or dialog.
     */
    public void requestDialNumberList() {
        // This early return skips the dial list, but the same getVmrConfInfo call may already have
        // started showConferenceDetail, so the room detail can still load.
        if (getVmrConfInfo() == null) {
            ViewHelpers.logInfoWithString("jy0", "Vmr session not opened");
            return;
        }

        disposables.add(((ConfRepository) AppContext2.confRepository).getDialList()
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        DialList dialList = (DialList) o;
                        if (!dialList.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
                            logDebug("VmrConfInfoDetailPresenter.getDialNumberList : " + dialList.getResultCode() + " " + dialList.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        logInfo(VmrConfInfoDetailPresenter.this, "getDialNumberList onCompleted()");
                    }
                }));
    }

    /**
     * Reads the cached conference for view.roomNo and may return null. When it is null and
     * no detail request is in flight, this getter starts showConferenceDetail as a side effect.
     */
    public VConfInfo getVmrConfInfo() {
        // The lookup uses view.roomNo, so the result follows whichever room the view currently
        // holds.
        VConfInfo info =
                ((ConferenceModel) AppContext2.conferenceModel).repeatConferences.get(view.roomNo);

        if (info == null) {
            // The flag stops repeated null reads, such as those from hasRoomForEntrance, isOngoing
            // and isOpenMeeting, from firing a new detail request each time while one is
            // outstanding.
            if (isRequestingDetail) {
                logDebug("::setDetailInfo::vmrConfInfo - requesting");
            } else {
                logDebug("::setDetailInfo::vmrConfInfo is Not exist!");
                showConferenceDetail(view.roomNo);
            }
        }

        return info;
    }

    /**
     * Returns false both when the conference is not cached and when it is full. Only members of
     * user type "I", "O" or "N" count toward capacity.
     */
    public boolean hasRoomForEntrance() {
        VConfInfo info = getVmrConfInfo();
        if (info == null) {
            return false;
        }

        final int maxCapacity = info.getMaxCapacity();
        int invitedWithHost = 0;

        // The loop runs over an ArrayList copy of the entry set, so it walks a fixed list of
        // entries.
        List<Map.Entry<String, VConfMember>> entryList = new ArrayList<>(info.getMemberList().entrySet());
        for (Map.Entry<String, VConfMember> entry : entryList) {
            VConfMember member = entry.getValue();
            if (TextUtils.equals(member.getUserType(), "I")
                    || TextUtils.equals(member.getUserType(), "O")
                    || TextUtils.equals(member.getUserType(), "N")
            ) {
                invitedWithHost++;
            }
        }

        Logger.info("maxCapacity : " + maxCapacity + ", invitedWithHost : " + invitedWithHost);
        // The comparison is strict: with maxCapacity 10, nine counted members gives true and ten
        // gives false.
        return maxCapacity > invitedWithHost;
    }

    /**
     * Both this check and isOpenMeeting return false while the conference is not cached, and
     * reading it may start a detail request.
     */
    public boolean isOngoing() {
        VConfInfo info = getVmrConfInfo();
        return info != null && info.ongoing();
    }

    public boolean isOpenMeeting() {
        VConfInfo info = getVmrConfInfo();
        return info != null && info.isOpenMeeting();
    }

    /**
     * Despite its name, this writes through ViewHelpers.logErrorWithString, under the same "jy0"
     * tag that logInfo uses.
     */
    public final void logDebug(String message) {
        ViewHelpers.logErrorWithString("jy0", message);
    }

    /**
     * Order matters here. showConferenceDetail sets isRequestingDetail before
     * requestDialNumberList calls getVmrConfInfo, so a missing cache entry there only logs
     * "requesting" instead of starting a second detail request.
     */
    public void refreshDetailInfo() {
        // 회의 상세 정보를 갱신한다
        showConferenceDetail(view.roomNo);

        // Dial List 정보를 갱신한다
        requestDialNumberList();
    }

    /**
     * 대체생성회의 생성을 요청한다
     */
    public void requestCreateTempConference() {
        // Creates a temporary conference. The API call is owned by the model's subscriptions, and
        // TempConferenceCreatedAction takes its answer. This presenter only listens through
        // the subject, so disposing this presenter does not cancel the creation itself.
        view.setProgressVisible(true);

        // subscribeOn(Schedulers.io()) runs the call off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) delivers results on it, so the view updates
        // below happen on the main thread.
        ConferenceModel model = (ConferenceModel) AppContext2.conferenceModel;
        // The subject hands results from the model-owned call to the view-facing subscriber that
        // is added to disposables below.
        ResultSubject<CreateConfResponse> subject = ResultSubject.create();
        model.subscriptions.add(
                ApiClient.getApiService().createTempConference(Integer.toString(view.roomNo))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .lift(new MapFunc<>(new TempConferenceCreatedAction(model)))
                        .subscribe(subject));

        disposables.add(
                subject.asObservable()
                        .subscribe(new ApiSubscriber() {

                            @Override
                            public void onNext(Object o) {
                                CreateConfResponse createConfResponse = (CreateConfResponse) o;
                                view.setProgressVisible(false);

                                // On success, the new conference number re-enters the normal entry
                                // flow through checkEntrancePossible with forceEnter false.
                                if (ResultCode.OK_SUCCESS.code.equals(createConfResponse.getResultCode())) {
                                    checkEntrancePossible(createConfResponse.getConferenceNo(), false);
                                } else {
                                    // 생성 실패 시 사용자에게 알린다
                                    view.showAlternateOpenError();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.error(e.getMessage());
                                view.setProgressVisible(false);

                                WebResponse2 conferenceResponse = ErrorBodyParser.getErrorResponse(e);

                                String resultCode = ResultCode.INTERNAL_SERVER_ERROR.code;
                                String errorMessage = "";
                                if (null != conferenceResponse) {
                                    resultCode = conferenceResponse.getResultCode();
                                    errorMessage = conferenceResponse.getMessage();
                                }

                                logDebug("VmrConfInfoDetailPresenter.requestCreateTempConference : " + resultCode + " " + errorMessage);
                                // Only the already-ongoing code gets a join offer. Any other code,
                                // including the internal-server-error fallback used when the error
                                // body is null, shows the alternate-open error.
                                if (ResultCode.TEMP_CONFERENCE_IS_ONGOING.code.equals(resultCode)) {
                                    int tempConferenceNo;
                                    try {
                                        // optInt gives 0 when tempConferenceNo is absent. The
                                        // confirm click dismisses the dialog first and then starts
                                        // checkEntrancePossible for that number.
                                        JSONObject jo = new JSONObject(conferenceResponse.getData().toString());
                                        tempConferenceNo = jo.optInt("tempConferenceNo");
                                    } catch (Exception e1) {
                                        ViewHelpers.logException(e1, new StringBuilder("je : "));
                                        view.showConnectionError();
                                        return;
                                    }
                                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            checkEntrancePossible(tempConferenceNo, false);
                                        }
                                    };
                                    view.showTwoButtonDialog(R.string.st_another_participant_has_already_opened_an_alternate_conference_you_will_be_joined_to_the_alternate_conference, R.string.st_confirm,
                                            listener, R.string.st_null, null, true);
                                } else {
                                    view.showAlternateOpenError();
                                }
                            }

                            @Override
                            public void onCompleted() {
                                view.setProgressVisible(false);
                            }
                        })
        );
    }

    /**
     * Requests entrance info for conferenceNo with the given flag. On an OK code it hands the
     * reply's WyzPro parameter to WyzProLauncher together with this view.
     */
    public void requestEnterConference(final int conferenceNo, final int flag) {

        view.setProgressVisible(true);

        disposables.add(
                ((ConferenceModel) AppContext2.conferenceModel).getEntranceInfo(conferenceNo, flag)
                        .subscribe(new ApiSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                ConferenceEntranceInfo entranceInfo = (ConferenceEntranceInfo) o;

                                view.setProgressVisible(false);
                                // Every reply's code and message are logged here at error level,
                                // success included. A non-OK code then shows the retry toast.
                                Logger.error("VmrConfInfoDetailPresenter.requestEnterConference : " + entranceInfo.getResultCode() + " " + entranceInfo.getMessage());
                                if (entranceInfo.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
                                    WyzProLauncher.getInstance().launch(view, entranceInfo.getWyzProParam());
                                } else {
                                    logDebug("입장 불가 conferenceEntranceInfo : " + entranceInfo.getResultCode());
                                    view.showToast(R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.error(e.getMessage());
                                view.setProgressVisible(false);
                                // The flag is passed on, so a pledge dialog raised by this error
                                // gives PledgeConfirmListener the same value.
                                handleCommonError(VmrConfInfoDetailPresenter.this, conferenceNo, "requestVmrConferenceInfo", ErrorBodyParser.getErrorResponse(e), flag);
                            }

                            @Override
                            public void onCompleted() {
                                view.setProgressVisible(false);
                            }
                        })
        );

    }

    public void showConferenceDetail(final int conferenceNo) {
        // The flag is set before anything else, so getVmrConfInfo reads made while this request
        // runs do not start another one. This method reacts to the reply but does not store it
        // itself.
        isRequestingDetail = true;

        view.setProgressVisible(true);
        disposables.add(
                ((ConferenceModel) AppContext2.conferenceModel).getRepeatConferenceInfo(conferenceNo)
                        .subscribe(new ApiSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                ConferenceDetailInfo info = (ConferenceDetailInfo) o;
                                logInfo(VmrConfInfoDetailPresenter.this, "showVmrConferenceDetailInfoPage onNext()");
                                view.setProgressVisible(false);

                                if (ResultCode.OK_SUCCESS.code.equals(info.getResultCode())) {
                                    // Integer.parseInt("1") is 1. Repetition type 1 refreshes the
                                    // detail view and, when a TabMainFragment is in the fragment
                                    // manager, its conference list. Any other type skips the
                                    // detail view and refreshes that list by type 0.
                                    if (info.getRepetitionType() == Integer.parseInt("1")) {
                                        view.refreshDetailView();
                                        if (view.getFragmentManager().findFragmentByTag(TabMainFragment.class.getSimpleName()) != null) {
                                            TabMainFragment.refreshConferenceList2();
                                        }
                                    } else {
                                        if (view.getFragmentManager().findFragmentByTag(TabMainFragment.class.getSimpleName()) != null) {
                                            TabMainFragment.refreshConferenceListByType(0);
                                        }
                                    }
                                } else {
                                    view.showConnectionError();
                                }
                                // The flag is also cleared in onCompleted, so the next null read
                                // in getVmrConfInfo may start a fresh request.
                                isRequestingDetail = false;
                            }

                            @Override
                            public void onError(Throwable e) {
                                logInfo(VmrConfInfoDetailPresenter.this, "showVmrConferenceDetailInfoPage onError() " + e.getMessage());
                                view.setProgressVisible(false);

                                // This handler does not use handleCommonError. It compares result
                                // code strings instead of ordinals and mostly ends by sending the
                                // user back to the list.
                                WebResponse2 conferenceResponse = ErrorBodyParser.getErrorResponse(e);
                                String resultCode = ResultCode.INTERNAL_SERVER_ERROR.code;
                                String message = "";
                                if (null != conferenceResponse) {
                                    resultCode = conferenceResponse.getResultCode();
                                    message = conferenceResponse.getMessage();
                                }
                                logDebug("VmrConfInfoDetailPresenter.requestVmrConferenceInfo : " + resultCode + " " + message);
                                if (ResultCode.CONFERENCE_STATUS_FAILED.code.equals(resultCode)) {
                                    int conferenceStatus;
                                    try {
                                        JSONObject jo = new JSONObject(conferenceResponse.getData().toString());
                                        conferenceStatus = Integer.parseInt(jo.optString("conferenceStatus"));
                                    } catch (Exception e2) {
                                        ViewHelpers.logException(e2, new StringBuilder("je : "));
                                        view.showConnectionError();
                                        return;
                                    }
                                    ViewHelpers.logValue("CONFERENCE_STATUS_FAILED - conferenceStatus : ", conferenceStatus);
                                    // Status 5 shows the cancelled dialog, whose confirm returns
                                    // to the list. Any status above 9, such as 30, shows only the
                                    // connection error here, whereas handleCommonError gives an
                                    // ended dialog.
                                    if (conferenceStatus <= 9) {
                                        // 취소된 회의.
                                        view.showTwoButtonDialog(R.string.st_this_conference_has_been_cancelled, R.string.st_confirm,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        view.returnToList();
                                                        dialog.dismiss();
                                                    }
                                                }, R.string.st_null, null, true);
                                    } else {
                                        view.showConnectionError();
                                    }
                                } else if (ResultCode.FORBIDDEN_CONFERENCE.code.equals(resultCode)) {
                                    String forbiddenType = "";
                                    try {
                                        JSONObject jo = new JSONObject(conferenceResponse.getData().toString());
                                        forbiddenType = jo.optString("forbiddenType");
                                    } catch (Exception e1) {
                                        ViewHelpers.logException(e1, new StringBuilder("je : "));
                                        view.showConnectionError();
                                        return;
                                    }
                                    Logger.error("FORBIDDEN_CONFERENCE - forbiddenType : " + forbiddenType);
                                    // Types "1" and "2" both show the not-registered toast and
                                    // return to the list. "3" shows the approval toast and
                                    // returns. Any other value shows only the connection error.
                                    switch (forbiddenType) {
                                        case "1":
                                        case "2":
                                            view.showToast(R.string.st_you_are_not_a_registered_participant);
                                            view.returnToList();
                                            break;
                                        case "3":
                                            view.showToast(R.string.st_by_hosts_company_security_policy_you_can_join_a_conference_only_after_it_is_approved);
                                            view.returnToList();
                                            break;
                                        default:
                                            view.showConnectionError();
                                            break;
                                    }
                                } else if (ResultCode.CONFERENCE_NOT_FOUND.code.equals(resultCode)) {
                                    // An unknown conference gets a single confirm button, which
                                    // returns to the list before dismissing the dialog.
                                    view.showTwoButtonDialog(R.string.st_it_is_an_invalid_conference, R.string.st_confirm,
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    view.returnToList();
                                                    dialog.dismiss();
                                                }
                                            }, R.string.st_null, null, true);
                                } else {
                                    view.showConnectionError();
                                }
                                isRequestingDetail = false;
                            }

                            @Override
                            public void onCompleted() {
                                logInfo(VmrConfInfoDetailPresenter.this, "showVmrConferenceDetailInfoPage onCompleted()");
                                view.setProgressVisible(false);

                                // Resetting here as well as in onNext also clears the flag when
                                // the request completes without emitting a value.
                                isRequestingDetail = false;
                            }
                        })
        );
    }
}
