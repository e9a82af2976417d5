/*
 * Drives the conference detail screen. It fetches one conference by room number and reduces its
 * status code to a screen state, which decides the entry buttons and toolbar items. It then runs
 * the entry sequence: entrance check, an optional attendance lookup, then the entrance request.
 * Each request is an rx subscription kept in one composite, and its callbacks toggle the
 * fragment's progress indicator and turn server result codes into toasts, dialogs or a return to
 * the main tab. The conferenceInfo field is the shared state: applyConferenceInfo refreshes it
 * from the model's cache, and the entrance, extension, reservation, codec and parameter-building
 * methods read room number, finish date, codecs and members from it, so it must be set before they
 * run.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import com.lansabex.meeting.outmeeting.view.TabMainFragment;
import com.lansabex.meeting.outmeeting.vo.ConferenceAttendanceInfo;
import com.lansabex.meeting.outmeeting.vo.ConferenceDetailInfo;
import com.lansabex.meeting.outmeeting.vo.ConferenceEntranceInfo;
import com.lansabex.meeting.outmeeting.vo.ConferenceEntrancePossibleInfo;
import com.lansabex.meeting.outmeeting.vo.CreateConfResponse;
import com.lansabex.meeting.outmeeting.vo.DialList;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.VConfCodec;
import com.lansabex.meeting.outmeeting.vo.VConfInfo;
import com.lansabex.meeting.outmeeting.vo.VConfMember;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 회의 상세 화면의 프레젠터.
 */
public class ConfInfoDetailPresenter {

    /**
     * The fragment this presenter drives. Callbacks read its roomNo, isEnter and isFromMaPush
     * flags, buttons and toolbar directly, and applyConferenceInfo writes its conferenceStatus
     * field.
     */
    public final ConferenceInfoDetailFragment view;
    /**
     * Current conference, replaced by applyConferenceInfo from the model's cache. It is null until
     * the first successful apply, and methods that call getRoomNo, getFinishDate, getCodecList or
     * getIconGubun on it need it to be set.
     */
    public VConfInfo conferenceInfo;
    /**
     * Collects every request's subscription; unsubscribing this composite cancels all pending
     * callbacks of this presenter at once.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();

    public ConfInfoDetailPresenter(ConferenceInfoDetailFragment view) {
        this.view = view;
    }


    /**
     * -------------------------------------------------------
     * Methods for fetching conference info
     * -------------------------------------------------------
     */

    /**
     * 1. 회의 정보를 조회하고 응답을 매핑한다.
     *
     * @param roomNo 요청할 회의 방번호
     */
    public void loadConferenceInfo(int roomNo) {
        // Progress shows until onNext, onError or onCompleted hides it. onCompleted hides it again
        // after onNext, which is harmless because every path only sets it to false.
        view.showProgress(true);
        // The emitted object is cast to ConferenceDetailInfo in onNext, so the model call must
        // emit that type; the model itself is reached through a cast of the AppContext2 field.
        subscriptions.add(((ConferenceModel) AppContext2.conferenceModel).getConferenceInfo(roomNo).subscribe(new ApiSubscriber() {
            @Override
            public void onNext(Object nextObject) {
                ConferenceDetailInfo item = (ConferenceDetailInfo) nextObject;
                view.showProgress(false);

                // Only an OK result code is mapped into a VConfInfo; any other code shows the
                // connection error and sends the user back to the main tab.
                if (ResultCode.OK_SUCCESS.code.equals(item.getResultCode())) {
                    // This local shadows the field. applyConferenceInfo uses it only as a fallback
                    // and sets the field itself from the model's cache by view.roomNo.
                    VConfInfo conferenceInfo = VConfInfo.create(item);

                    // A conference that forbids this user's platform gets a blocking dialog whose
                    // confirm handler is a ForbiddenPlatformListener holding this presenter; the
                    // screen is not filled in and the list is not refreshed.
                    if (conferenceInfo.isForbiddenPlatform()) {
                        view.showAlertDialog(R.string.st_by_company_security_policy_the_employee_of_some_workplace_and_department_cannot_join_the_conference,
                                R.string.st_confirm, new ForbiddenPlatformListener(ConfInfoDetailPresenter.this), R.string.st_null, null, true);
                    } else {
                        applyConferenceInfo(conferenceInfo);
                        // After the screen is set, the main tab's conference list is asked to
                        // redraw its UI.
                        TabMainFragment.refreshConferenceListOnlyUI2();
                    }
                } else {
                    view.showConnectionError();
                    view.returnToTabMain(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                ViewHelpers.logError(e.getMessage());
                view.showProgress(false);

                // Defaults used when the error body cannot be parsed: INTERNAL_SERVER_ERROR and an
                // empty message. Because of this default, the FORBIDDEN_CONFERENCE and
                // CONFERENCE_STATUS_FAILED branches below only run when errorObject is non-null.
                String errorCode = ResultCode.INTERNAL_SERVER_ERROR.code;
                String msg = "";
                WebResponse2 errorObject = ErrorBodyParser.getErrorResponse(e);
                if (errorObject != null) {
                    errorCode = errorObject.getResultCode();
                    msg = errorObject.getMessage();
                }
                logMessage("ConfInfoDetailPresenter.getConferenceInfo : " + errorCode + " " + msg);

                if (ResultCode.FORBIDDEN_CONFERENCE.code.equals(errorCode)) {
                    String forbiddenVal;
                    try {
                        // forbiddenType is read from the error's data object; data whose text is
                        // not a JSON object lands in the catch, which shows the connection error,
                        // leaves the screen and returns.
                        JSONObject data = new JSONObject(errorObject.getData().toString());
                        forbiddenVal = data.optString("forbiddenType");
                    } catch (Exception je) {
                        ViewHelpers.logExceptionMessage(je, ViewHelpers.newBuilderOne("je : "));
                        view.showConnectionError();
                        view.returnToTabMain(false);
                        return;
                    }
                    ViewHelpers.logError("FORBIDDEN_CONFERENCE - forbiddenType : " + forbiddenVal);
                    // Types 1 and 2 share the not-registered toast and type 3 gets the
                    // approval-pending toast. Anything else, including the empty string optString
                    // gives for a missing key, shows the connection error. Every case then returns
                    // to the main tab.
                    switch (forbiddenVal) {
                        case "1":
                        case "2":
                            // 회의 참석 대상자가 아닙니다.
                            view.showShortToast(R.string.st_you_are_not_a_registered_participant);
                            break;
                        case "3":
                            // 회사 정책에 의해 승인이 완료된 이후에 회의에 참석할 수 있습니다.
                            view.showShortToast(R.string.st_by_hosts_company_security_policy_you_can_join_a_conference_only_after_it_is_approved);
                            break;
                        default:
                            view.showConnectionError();
                    }
                    view.returnToTabMain(false);
                } else if (ResultCode.CONFERENCE_STATUS_FAILED.code.equals(errorCode)) {
                    int conferenceStatus;
                    try {
                        JSONObject data = new JSONObject(errorObject.getData().toString());
                        // optString returns an empty string when conferenceStatus is missing, so
                        // parseInt throws and the catch shows the connection error. A data value
                        // "5" yields 5.
                        conferenceStatus = Integer.parseInt(data.optString("conferenceStatus"));
                    } catch (Exception je) {
                        ViewHelpers.logExceptionMessage(je, ViewHelpers.newBuilderOne("je : "));
                        view.showConnectionError();
                        view.returnToTabMain(false);
                        return;
                    }

                    ViewHelpers.logDebugWithInt("CONFERENCE_STATUS_FAILED - conferenceStatus : ", conferenceStatus);
                    // A status of 9 or below counts as cancelled, the same range
                    // applyConferenceInfo treats as cancelled. For example, 5 shows the cancelled
                    // toast, while 35 shows the connection error; both then leave the screen.
                    if (conferenceStatus <= 9) {
                        view.showShortToast(R.string.st_this_conference_has_been_cancelled);
                    } else {
                        view.showConnectionError();
                    }
                    view.returnToTabMain(false);
                } else {
                    // Any other error code, including the parse-failure default, shows the
                    // connection error and leaves the screen.
                    view.showConnectionError();
                    view.returnToTabMain(false);
                }
            }

            @Override
            public void onCompleted() {
                view.showProgress(false);
            }
        }));
    }

    /**
     * 2. 회의 정보로부터 화면을 설정한다.
     *
     * @param info 로드된 회의 정보
     */
    public void applyConferenceInfo(VConfInfo info) {
        // Case for an open meeting already shown for this room: if the model's cache no longer
        // holds it, the conference is fetched again and this call stops. The next onNext calls
        // this method again with the fresh result.
        if (conferenceInfo != null && view.roomNo == conferenceInfo.getRoomNo() && conferenceInfo.isOpenMeeting()) {
            if (((ConferenceModel) AppContext2.conferenceModel).findConference(view.roomNo) == null) {
                ViewHelpers.logInfo("[ConfInfoDetailPresenter] Case - onResume Open Meeting : getConferenceInfo again");
                loadConferenceInfo(conferenceInfo.getRoomNo());
                return;
            }
        }

        // The field is always replaced from the model's cache by view.roomNo, not from info; info
        // only matters in the final branch, when the cache has no entry.
        conferenceInfo = ((ConferenceModel) AppContext2.conferenceModel).findConference(view.roomNo);
        if (conferenceInfo != null) {
            // Status code and icons are read through the fragment's presenter reference rather
            // than through this.
            VConfInfo currentInfo = view.presenter.conferenceInfo;
            int statCd = currentInfo.getStatCd();
            String enterText = "";
            // Each branch below assigns invalidState, which the later read of this local needs.
            boolean invalidState;
            // 회의 상태 코드 구간별로 화면 상태를 정한다.
            if (statCd > 9) {
                // Ranges: 10 to 19 gives state 1 with the preview entry text, 20 to 29 gives state
                // 2 with the enter text, and 30 to 49 gives state 3 with no entry text. Above 49
                // and at most 9 are invalid. For example, statCd 25 becomes state 2 and 45 becomes
                // state 3 through the final else.
                if (statCd <= 19) {
                    // Logs the code with a fixed escaped label; the labels are only log text and
                    // take no part in any decision.
                    ViewHelpers.logDebugWithInt("\uc608\uc57d\ud68c\uc758 : ", statCd);
                    view.conferenceStatus = 1;
                    enterText = view.getString(R.string.st_enter_in_preview);
                    invalidState = false;
                } else if (statCd <= 29) {
                    ViewHelpers.logDebugWithInt("\uc9c4\ud589\ud68c\uc758 : ", statCd);
                    view.conferenceStatus = 2;
                    enterText = view.getString(R.string.st_enter_conference);
                    invalidState = false;
                } else if (statCd <= 39) {
                    ViewHelpers.logDebugWithInt("\uc885\ub8cc\ud68c\uc758, \uc785\uc7a5\uac00\ub2a5, \uc7ac\uac1c\uc124\uac00\ub2a5 : ",
                            statCd);
                    view.conferenceStatus = 3;
                    invalidState = false;
                } else if (statCd > 49) {
                    ViewHelpers.logDebugWithInt("\ud68c\uc758 \uc0c1\ud0dc\uac00 \uc774\uc0c1\ud568 : ", statCd);
                    invalidState = true;
                } else {
                    ViewHelpers.logDebugWithInt("\uc885\ub8cc\ud68c\uc758, \uc785\uc7a5\ubd88\uac00, \uc7ac\uac1c\uc124\uac00\ub2a5 : ",
                            statCd);
                    view.conferenceStatus = 3;
                    invalidState = false;
                }
            } else {
                ViewHelpers.logDebugWithInt("\ucde8\uc18c\ub41c \ud68c\uc758 : ", statCd);
                // A code of 9 or below lands here and is handled like an invalid one.
                invalidState = true;
            }

            // An invalid or cancelled status leaves view.conferenceStatus at its previous value and
            // does not touch the buttons or the menu.
            if (invalidState) {
                // An invalid state only leaves the screen; the isEnter check further down still
                // runs and the entry flags are still cleared.
                view.returnToTabMain(false);
            } else {
                // iconGubun is tested by letter: A allows the dial button, while W and V bring in
                // the web and video authority checks for reopening.
                String iconGubun = currentInfo.getIconGubun();
                boolean hasAudioType = iconGubun.contains("A");
                boolean hasWebType = iconGubun.contains("W");
                boolean hasVideoType = iconGubun.contains("V");
                boolean hasWcAuth = ((SignInHolder) AppContext2.signInHolder).signInInfo.hasWcAuth();
                boolean hasVcAuth = ((SignInHolder) AppContext2.signInHolder).signInInfo.hasVcAuth();

                // The entry button shows only in states 1 and 2, with the text chosen above.
                if (view.conferenceStatus != 1 && view.conferenceStatus != 2) {
                    view.enterWcButton.setVisibility(View.GONE);
                } else {
                    view.enterWcButton.setText(enterText);
                    view.enterWcButton.setVisibility(View.VISIBLE);
                }

                // && binds tighter than ||, so this reads as (state is neither 1 nor 2) or (no A
                // icon). Only when both fail, meaning state 1 or 2 with an A icon, does the second
                // button become the dial button.
                if (view.conferenceStatus != 1 && view.conferenceStatus != 2 || !hasAudioType) {
                    // Reopen needs state 3, statCd 30 to 49 and the signed-in user as host. It
                    // stays hidden when W lacks web authority, when V lacks video authority, or
                    // when the meeting is open. For example, a host of a non-open W conference who
                    // has web authority sees reopen.
                    if (view.conferenceStatus == 3 && statCd >= 30 && statCd < 50
                            && TextUtils.equals(currentInfo.getHostUserId(), ((SignInHolder) AppContext2.signInHolder).signInInfo.getUserId())) {
                        if (hasWebType && !hasWcAuth) {
                            view.enterAcReopenButton.setVisibility(View.GONE);
                        } else if (hasVideoType && !hasVcAuth) {
                            view.enterAcReopenButton.setVisibility(View.GONE);
                        } else if (currentInfo.isOpenMeeting()) {
                            view.enterAcReopenButton.setVisibility(View.GONE);
                        } else {
                            view.enterAcReopenButton.setText(R.string.st_reopen_conference);
                            view.enterAcReopenButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        view.enterAcReopenButton.setVisibility(View.GONE);
                    }
                } else {
                    view.enterAcReopenButton.setText(R.string.st_dial);
                    view.enterAcReopenButton.setVisibility(View.VISIBLE);
                }

                // The whole button area collapses only when both buttons are gone, so a lone
                // visible button still keeps it shown.
                if (view.enterWcButton.getVisibility() == View.GONE && view.enterAcReopenButton.getVisibility() == View.GONE) {
                    view.buttonArea.setVisibility(View.GONE);
                } else {
                    view.buttonArea.setVisibility(View.VISIBLE);
                }
                // The header is drawn from the state just computed, which is 1, 2 or 3 on this
                // path.
                view.headerView.setDetailInfo(view.conferenceStatus);

                // options menu
                VConfInfo menuInfo = view.presenter.conferenceInfo;
                // Each branch sets every item to an explicit visibility, so nothing survives from
                // a previous state. Each setMenuItemsVisible call takes two id-and-flag pairs.
                Menu menu = view.toolbar.getMenu();
                String userId = ((SignInHolder) AppContext2.signInHolder).signInInfo.getUserId();
                ((SignInHolder) AppContext2.signInHolder).signInInfo.hasWcAuth();
                boolean hasVmrOpenAuth = ((SignInHolder) AppContext2.signInHolder).signInInfo.hasVmrOpenAuth();
                // Open meetings hide every listed item, whatever the state or host.
                if (menuInfo.isOpenMeeting()) {
                    ViewHelpers.setMenuItemsVisible(menu, R.id.menu_edit, false, R.id.menu_invite, false);
                    ViewHelpers.setMenuItemsVisible(menu, R.id.menu_add_vc, false, R.id.menu_start_conference_now, false);
                    ViewHelpers.setMenuItemsVisible(menu, R.id.menu_send_email_alert, false, R.id.menu_open_vmr, false);
                    ViewHelpers.setMenuItemsVisible(menu, R.id.menu_cancel_conference, false, R.id.menu_extend_duration, false);
                    menu.findItem(R.id.menu_finish_conference).setVisible(false);
                } else {
                    int state = view.conferenceStatus;
                    // In state 1 the host sees edit, start now, email alert and cancel, plus open
                    // VMR only with that authority; invite, add room, extend and finish are
                    // hidden. Non-hosts see none of the items.
                    if (state == 1) {
                        if (TextUtils.equals(menuInfo.getHostUserId(), userId)) {
                            ViewHelpers.setMenuItemsVisible(menu, R.id.menu_edit, true, R.id.menu_start_conference_now, true);
                            ViewHelpers.setMenuItemsVisible(menu, R.id.menu_invite, false, R.id.menu_add_vc, false);
                            ViewHelpers.setMenuItemsVisible(menu, R.id.menu_send_email_alert, true, R.id.menu_open_vmr, hasVmrOpenAuth);
                            ViewHelpers.setMenuItemsVisible(menu, R.id.menu_cancel_conference, true, R.id.menu_extend_duration, false);
                            menu.findItem(R.id.menu_finish_conference).setVisible(false);
                        } else {
                            ViewHelpers.setMenuItemsVisible(menu, R.id.menu_edit, false, R.id.menu_invite, false);
                            ViewHelpers.setMenuItemsVisible(menu, R.id.menu_add_vc, false, R.id.menu_start_conference_now, false);
                            ViewHelpers.setMenuItemsVisible(menu, R.id.menu_send_email_alert, false, R.id.menu_open_vmr, false);
                            ViewHelpers.setMenuItemsVisible(menu, R.id.menu_cancel_conference, false, R.id.menu_extend_duration, false);
                            menu.findItem(R.id.menu_finish_conference).setVisible(false);
                        }
                    } else if (state == 2) {
                        // In state 2 the host sees invite, email alert and finish. Add room needs
                        // video authority, open VMR needs its own authority, and extend shows only
                        // for non-trial conferences; edit, start now and cancel are hidden.
                        if (TextUtils.equals(menuInfo.getHostUserId(), userId)) {
                            SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
                            // signInInfo is checked for null here before hasVcAuth is read, so a
                            // missing sign-in only hides the add-room item.
                            boolean canAddVc = signInInfo != null && signInInfo.hasVcAuth();
                            ViewHelpers.setMenuItemsVisible(menu, R.id.menu_edit, false, R.id.menu_invite, true);
                            ViewHelpers.setMenuItemsVisible(menu, R.id.menu_add_vc, canAddVc, R.id.menu_start_conference_now, false);
                            ViewHelpers.setMenuItemsVisible(menu, R.id.menu_send_email_alert, true, R.id.menu_open_vmr, hasVmrOpenAuth);
                            menu.findItem(R.id.menu_cancel_conference).setVisible(false);
                            menu.findItem(R.id.menu_extend_duration).setVisible(!view.presenter.isTrialConference());
                            menu.findItem(R.id.menu_finish_conference).setVisible(true);
                        } else {
                            ViewHelpers.setMenuItemsVisible(menu, R.id.menu_edit, false, R.id.menu_invite, false);
                            ViewHelpers.setMenuItemsVisible(menu, R.id.menu_add_vc, false, R.id.menu_start_conference_now, false);
                            ViewHelpers.setMenuItemsVisible(menu, R.id.menu_send_email_alert, false, R.id.menu_open_vmr, false);
                            ViewHelpers.setMenuItemsVisible(menu, R.id.menu_cancel_conference, false, R.id.menu_extend_duration, false);
                            menu.findItem(R.id.menu_finish_conference).setVisible(false);
                        }
                    } else if (state == 3) {
                        // In state 3 the host keeps only the open-VMR item, and only with that
                        // authority; non-hosts see nothing.
                        if (TextUtils.equals(menuInfo.getHostUserId(), userId)) {
                            ViewHelpers.setMenuItemsVisible(menu, R.id.menu_edit, false, R.id.menu_invite, false);
                            ViewHelpers.setMenuItemsVisible(menu, R.id.menu_add_vc, false, R.id.menu_start_conference_now, false);
                            ViewHelpers.setMenuItemsVisible(menu, R.id.menu_send_email_alert, false, R.id.menu_open_vmr, hasVmrOpenAuth);
                            ViewHelpers.setMenuItemsVisible(menu, R.id.menu_cancel_conference, false, R.id.menu_extend_duration, false);
                            menu.findItem(R.id.menu_finish_conference).setVisible(false);
                        } else {
                            ViewHelpers.setMenuItemsVisible(menu, R.id.menu_edit, false, R.id.menu_invite, false);
                            ViewHelpers.setMenuItemsVisible(menu, R.id.menu_add_vc, false, R.id.menu_start_conference_now, false);
                            ViewHelpers.setMenuItemsVisible(menu, R.id.menu_send_email_alert, false, R.id.menu_open_vmr, false);
                            ViewHelpers.setMenuItemsVisible(menu, R.id.menu_cancel_conference, false, R.id.menu_extend_duration, false);
                            menu.findItem(R.id.menu_finish_conference).setVisible(false);
                        }
                    } else {
                        // Any state outside 1 to 3 shows a short toast with a fixed text instead
                        // of changing the menu.
                        Toast.makeText(view.getActivity(), "\uc798\ubabb\ub41c \ud68c\uc758 \uc815\ubcf4\uc785\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
                    }
                }
                // The rest of the fragment is redrawn only after buttons, header and menu are set.
                view.updateConferenceView();
            }

            if (view.isEnter) {
                // isEnter asks for the entrance check right after the screen is filled, passing
                // isFromMaPush on. Both flags are cleared afterwards, so a later reload does not
                // repeat the entry.
                view.presenter.checkEntrancePossible(view.isFromMaPush);
            }
            view.isEnter = false;
            view.isFromMaPush = false;
        } else if (info != null && info.getStatCd() <= 9) {
            ViewHelpers.logDebug("[ConfInfoDetailPresenter] statCd : " + info.getStatCd());
            view.showShortToast(R.string.st_this_conference_has_been_cancelled);
            view.returnToTabMain(false);
        }
    }

    /**
     * 3. 입장 가능 여부를 조회한다.
     */
    public void checkEntrancePossible(final boolean isFromMaPush) {
        // The room number is taken from conferenceInfo, not from the view, so applyConferenceInfo
        // must have set it first.
        view.showProgress(true);
        subscriptions.add(((ConferenceModel) AppContext2.conferenceModel).checkEntrancePossible(Integer.toString(conferenceInfo.getRoomNo())).subscribe(new ApiSubscriber() {

            @Override
            public void onNext(final Object nextObject) {
                ConferenceEntrancePossibleInfo item = (ConferenceEntrancePossibleInfo) nextObject;
                view.showProgress(false);

                if (ResultCode.OK_SUCCESS.code.equals(item.getResultCode())) {
                    // When getMdm() is not 3 the flow continues at once. When it is 3,
                    // EmmAgentChecker.checkEnableToUseMeeting2 runs first, and only its result
                    // code 0 continues; any other code and its message go to the EMM popup.
                    if (((SignInHolder) AppContext2.signInHolder).signInInfo.getMdm() != 3) {
                        // When VoIP and web modes are both available, the attendance status is
                        // fetched before entering. Otherwise the view enters directly with
                        // isAcAttendance false and the web, document and capacity values from this
                        // reply.
                        if (item.isVoipModeAvailable() && item.isWebModeAvailable()) {
                            enterWithAttendanceStatus(item, isFromMaPush);
                        } else {
                            view.onEnterConference(item.isWebModeAvailable(), item.isDocumentModeAvailable(), false, item.getMaxAttendCount(), isFromMaPush);
                        }
                    } else {     // MDM 3. Check if it is ok to enter.
                        logMessage(" [MD] MDM Policy 3. Check is needed.");
                        // Progress shows again across the asynchronous check, and the callback
                        // hides it before it branches.
                        view.showProgress(true);
                        EmmAgentChecker.checkEnableToUseMeeting2((resultCode, resultMessage) -> {
                            view.showProgress(false);
                            if (resultCode == 0) {
                                if (item.isVoipModeAvailable() && item.isWebModeAvailable()) {
                                    enterWithAttendanceStatus(item, isFromMaPush);
                                } else {
                                    view.onEnterConference(item.isWebModeAvailable(), item.isDocumentModeAvailable(), false, item.getMaxAttendCount(), isFromMaPush);
                                }
                            } else {
                                DialogManager.getInstance().showEmmExceptionPopup2(resultCode, resultMessage);
                            }
                        });
                    }
                } else {
                    // A non-OK result code shows the connection error but keeps the user on this
                    // screen.
                    view.showConnectionError();
                }
            }

            @Override
            public void onError(Throwable e) {
                ViewHelpers.logError(e.getMessage());
                view.showProgress(false);

                // Error bodies go to the shared handler; the caller tag only appears in its log
                // line.
                handleCommonError(ConfInfoDetailPresenter.this, "checkEnterancePossible", ErrorBodyParser.getErrorResponse(e));
            }

            @Override
            public void onCompleted() {
                view.showProgress(false);
            }
        }));
    }

    /**
     * 4. 참석 상태를 요청하고 응답을 매핑하고 화면을 설정한다.
     *
     * @param entrancePossibleInfo 입장 가능 정보
     */
    public void enterWithAttendanceStatus(final ConferenceEntrancePossibleInfo entrancePossibleInfo, final boolean isFromMaPush) {
        view.showProgress(true);
        // Like the entrance check, this reads the room number from conferenceInfo.
        subscriptions.add(((ConferenceModel) AppContext2.conferenceModel).getAttendanceInfo(Integer.toString(conferenceInfo.getRoomNo())).subscribe(new ApiSubscriber() {
            @Override
            public void onNext(Object nextObject) {
                ConferenceAttendanceInfo attendanceInfo = (ConferenceAttendanceInfo) nextObject;
                view.showProgress(false);

                if (ResultCode.OK_SUCCESS.code.equals(attendanceInfo.getResultCode())) {
                    // An attendance status of "2" is passed to the view as isAcAttendance true.
                    // Any other value, including null, gives false because TextUtils.equals
                    // accepts null.
                    boolean isAcAttendance = TextUtils.equals(attendanceInfo.getStatus(), "2");
                    view.onEnterConference(entrancePossibleInfo.isWebModeAvailable(), entrancePossibleInfo.isDocumentModeAvailable(), isAcAttendance, entrancePossibleInfo.getMaxAttendCount(), isFromMaPush);
                } else {
                    view.showConnectionError();
                }
            }

            @Override
            public void onError(Throwable e) {
                ViewHelpers.logError(e.getMessage());
                view.showProgress(false);

                handleCommonError(ConfInfoDetailPresenter.this, "getAttendanceStatus", ErrorBodyParser.getErrorResponse(e));
            }

            @Override
            public void onCompleted() {
                view.showProgress(false);
            }
        }));
    }

    /**
     * 5. 회의 입장을 요청한다.
     */
    public void requestEnterConference(int preWebDocument) {
        // preWebDocument is sent with the room number. The pledge listener, the retry after
        // capacity errors and agreePledge call this method again with a chosen value.
        view.showProgress(true);
        subscriptions.add(((ConferenceModel) AppContext2.conferenceModel).getEntranceInfo(conferenceInfo.getRoomNo(), preWebDocument).subscribe(new ApiSubscriber() {
            @Override
            public void onNext(Object nextObject) {
                ConferenceEntranceInfo item = (ConferenceEntranceInfo) nextObject;
                view.showProgress(false);

                if (ResultCode.OK_SUCCESS.code.equals(item.getResultCode())) {
                    // On OK the launcher singleton receives the view and the response's launch
                    // parameter, and this presenter does nothing further.
                    WyzProLauncher.getInstance().launch(view, item.getWyzProParam());
                } else {
                    view.showConnectionError();
                }
            }

            @Override
            public void onError(Throwable e) {
                ViewHelpers.logError(e.getMessage());
                view.showProgress(false);

                // Same parse defaults as in loadConferenceInfo: INTERNAL_SERVER_ERROR and an empty
                // message when no body is readable.
                String errorCode = ResultCode.INTERNAL_SERVER_ERROR.code;
                String msg = "";
                WebResponse2 errorObject = ErrorBodyParser.getErrorResponse(e);
                if (errorObject != null) {
                    errorCode = errorObject.getResultCode();
                    msg = errorObject.getMessage();
                }
                logMessage("ConfInfoDetailPresenter.requestEnterConference : " + errorCode + " " + msg);

                // 결과 코드의 ResultCode 순서값으로 분기한다.
                switch (ResultCode.fromCode(errorCode).ordinal()) {
                    // Cases are ResultCode ordinals, so they follow the enum's declaration order;
                    // inserting or reordering constants there changes which branch a code reaches.
                    // This ordinal opens the pledge dialog for this room, with a listener that
                    // holds the view and this preWebDocument.
                    case 8: {
                        PledgeDialogFragment pledgeDialog = new PledgeDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("roomNo", conferenceInfo.getRoomNo());
                        pledgeDialog.setArguments(bundle);
                        pledgeDialog.listener = new PledgeConfirmListener(view, preWebDocument);
                        pledgeDialog.show(view.getFragmentManager(), "PLEDGE_DIALOG");
                        break;
                    }
                    case 21:
                        view.showMessage(R.string.st_it_is_an_invalid_conference, true);
                        break;
                    case 31:
                        view.showMessage(R.string.st_we_re_under_system_maintenance, true);
                        break;
                    case 35: {
                        // The status split uses dialogs here. 9 or below shows cancelled and
                        // returns to the main tab on confirm; above 29 shows ended and reloads on
                        // confirm; 10 to 29 shows the connection error. For example, 30 gives the
                        // ended dialog.
                        int conferenceStatus;
                        try {
                            JSONObject data = new JSONObject(errorObject.getData().toString());
                            conferenceStatus = Integer.parseInt(data.optString("conferenceStatus"));
                        } catch (Exception je) {
                            ViewHelpers.logExceptionMessage(je, ViewHelpers.newBuilderOne("je : "));
                            view.showConnectionError();
                            // The return skips the break, but nothing follows the switch, so both
                            // leave the callback the same way.
                            return;
                        }

                        ViewHelpers.logDebugWithInt("CONFERENCE_STATUS_FAILED - conferenceStatus : ", conferenceStatus);
                        if (conferenceStatus <= 9) {
                            view.showAlertDialog(R.string.st_this_conference_has_been_cancelled, R.string.st_confirm, (dialog, which) -> {
                                view.returnToTabMain(false);
                                dialog.cancel();
                            }, R.string.st_null, null, true);
                        } else if (conferenceStatus > 29) {
                            view.showAlertDialog(R.string.st_this_conference_has_ended, R.string.st_confirm, (dialog, which) -> {
                                loadConferenceInfo(view.roomNo);
                                dialog.dismiss();
                            }, R.string.st_null, null, true);
                        } else {
                            view.showConnectionError();
                        }
                        break;
                    }
                    case 43:
                        view.showMessage(R.string.st_conference_has_been_locked, true);
                        break;
                    case 46:
                        // A conference with the V icon offers to retry entry with preWebDocument
                        // 4, and cancel only dismisses. Others get a confirm dialog whose second
                        // line is filled with getMaxCapacity, for example 50.
                        if (conferenceInfo.getIconGubun().contains("V")) {
                            view.showAlertDialogWithMessage(view.getString(R.string.st_the_maximum_number_of_participants_in_the_conference_has_been_exceeded_do_you_want_to_enter_in_document_conference_mode), R.string.st_confirm, (dialog, which) -> {
                                requestEnterConference(4);
                            }, R.string.st_cancel, (dialog, which) -> {
                                dialog.dismiss();
                            }, true);
                        } else {
                            String content = view.getString(R.string.st_maximum_nuumber_exceeded) + "\n" + view.getString(R.string.st_maximum_number_of_participants_d_people, conferenceInfo.getMaxCapacity());
                            DialogHelper.getInstance().showConfirmDialog(view.getActivity(), content, true, DialogHelper::dismissDialog);
                        }
                        break;
                    case 48:
                        view.showMessage(R.string.st_due_to_the_current_system_check_it_is_not_possible_to_modify_cancel_or_enter_the_existing_conference_use_after_opening_a_new_conference, true);
                        break;
                    case 14:
                        view.showMessage(R.string.st_you_cannot_join_the_conference, true);
                        break;
                    case 15: {
                        String forbiddenVal;
                        try {
                            // forbiddenType drives the branch. Types 1 and 2 show blocking dialogs
                            // that return to the main tab, 3 and 6 show messages, and anything
                            // else shows the connection error.
                            JSONObject data = new JSONObject(errorObject.getData().toString());
                            forbiddenVal = data.optString("forbiddenType");
                        } catch (Exception je) {
                            ViewHelpers.logExceptionMessage(je, ViewHelpers.newBuilderOne("je : "));
                            view.showConnectionError();
                            return;
                        }

                        ViewHelpers.logError("FORBIDDEN_CONFERENCE - forbiddenType : " + forbiddenVal);
                        switch (forbiddenVal) {
                            case "1":
                                view.showAlertDialog(R.string.st_you_are_not_a_registered_participant, R.string.st_confirm, (dialog, which) -> {
                                    view.returnToTabMain(false);
                                    dialog.dismiss();
                                }, R.string.st_null, null, true);
                                break;
                            case "2":
                                view.showAlertDialog(R.string.st_you_cannot_enter_the_conference_you_have_been_banned, R.string.st_confirm, (dialog, which) -> {
                                    view.returnToTabMain(false);
                                    dialog.dismiss();
                                }, R.string.st_null, null, true);
                                break;
                            case "3":
                                view.showMessage(R.string.st_by_hosts_company_security_policy_you_can_join_a_conference_only_after_it_is_approved, true);
                                break;
                            case "6":
                                view.showMessage(R.string.st_unable_to_connect_mobile_audio_there_are_no_conferences_attending_on_pc, true);
                                break;
                            default:
                                view.showConnectionError();
                                break;
                        }
                        break;
                    }
                    case 16:
                        // Here confirm dismisses the dialog before leaving, while the forbidden
                        // dialogs above leave first and dismiss after.
                        view.showAlertDialog(R.string.st_by_company_security_policy_the_employee_of_some_workplace_and_department_cannot_join_the_conference, R.string.st_confirm, (dialog, which) -> {
                            dialog.dismiss();
                            view.returnToTabMain(false);
                        }, R.string.st_null, null, true);
                        break;
                    default:
                        // Unlisted ordinals are logged with their raw code before the generic
                        // connection error.
                        logMessage("입장 불가 requestEnterConference : " + errorCode);
                        view.showConnectionError();
                        break;
                }
            }

            @Override
            public void onCompleted() {
                view.showProgress(false);
            }
        }));
    }


    /**
     * -------------------------------------------------------
     * Methods for creating reserve and edit request
     * -------------------------------------------------------
     */

    /**
     * 즉시 회의 시작 처리를 한다.
     */
    public void startConferenceNow(List<VcCodecInfo> devices) {
        view.showProgress(true);
        // Both flags are always true. A null devices list leaves out removeParticipantCodecNos,
        // while an empty list sends an empty one.
        HashMap<String, Object> startNowParams = new HashMap<>();
        startNowParams.put("startNow", Boolean.TRUE);
        startNowParams.put("emailAlarm", Boolean.TRUE);
        List<Integer> removedDevices = new ArrayList<>();
        if (devices != null) {
            for (VcCodecInfo device : devices) {
                // Only codec numbers are sent; devices with codec numbers 3 and 7 become the list
                // [3, 7].
                removedDevices.add(device.getCodecNo());
            }
            startNowParams.put("removeParticipantCodecNos", removedDevices);
        }
        subscriptions.add(((ConferenceModel) AppContext2.conferenceModel).updateConferenceSettings(view.roomNo, startNowParams).subscribe(new ApiSubscriber() {
            @Override
            public void onNext(Object nextObject) {
                CreateConfResponse item = (CreateConfResponse) nextObject;
                view.showProgress(false);
                logMessage("ConfInfoDetailPresenter.startConferenceNow : " + item.getResultCode() + " " + item.getMessage());
                // On OK the conference is reloaded and the entrance check starts at once. The two
                // run side by side, and the check reads the room number from the current
                // conferenceInfo rather than the reloaded one.
                if (item.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
                    loadConferenceInfo(view.roomNo);
                    checkEntrancePossible(false);
                } else {
                    view.showConnectionError();
                }
            }

            @Override
            public void onError(Throwable e) {
                ViewHelpers.logError(e.getMessage());
                view.showProgress(false);

                WebResponse2 errorObject = ErrorBodyParser.getErrorResponse(e);
                // Without a parsable body there is no code to branch on, so only the connection
                // error is shown.
                if (errorObject == null) {
                    view.showConnectionError();
                    return;
                }
                logMessage("ConfInfoDetailPresenter.startConferenceNow - " + errorObject.getResultCode() + " " + errorObject.getMessage());
                if (ResultCode.CODEC_ALREADY_RESERVED.code.equals(errorObject.getResultCode())) {
                    // An already-reserved codec leads to the reservation lookup for the start-now
                    // window, from now until the conference length later.
                    loadCodecReservation("caseStart");
                } else if (ResultCode.SYSTEM_MAINTENANCE.code.equals(errorObject.getResultCode())) {
                    String content = view.getString(R.string.st_we_re_under_system_maintenance);
                    view.showAlertDialogWithMessage(content, R.string.st_confirm, (dialog, which) -> dialog.dismiss(), R.string.st_null, null, true);
                } else if (ResultCode.FORBIDDEN_CODEC.code.equals(errorObject.getResultCode())) {
                    view.showShortToast(R.string.st_includes_video_conference_rooms_restricted_by_company_security_policy);
                } else if (ResultCode.FORBIDDEN_PARTICIPANT.code.equals(errorObject.getResultCode())) {
                    view.showShortToast(R.string.st_you_cannot_invite_external_participants);
                } else if (ResultCode.REGION_UNAVAILABLE.code.equals(errorObject.getResultCode())) {
                    view.showAlertDialog(R.string.st_due_to_the_current_system_check_it_is_not_possible_to_modify_cancel_or_enter_the_existing_conference_use_after_opening_a_new_conference, R.string.st_confirm, (dialog, which) -> dialog.dismiss(), R.string.st_null, null, true);
                } else {
                    view.showConnectionError();
                }
            }

            @Override
            public void onCompleted() {
                view.showProgress(false);
            }
        }));
    }

    /**
     * 회의 종료 시간을 30분 연장한다.
     */
    public void extendConference() {
        view.showProgress(true);
        // The new finish time is the stored finish plus thirty minutes. If parsing fails, the
        // fallback is that same finish date, so the request carries the unchanged value.
        subscriptions.add(((ConferenceModel) AppContext2.conferenceModel).extendConference(conferenceInfo.getRoomNo(), addThirtyMinutes(conferenceInfo.getFinishDate())).subscribe(new ApiSubscriber() {
            @Override
            public void onNext(Object nextObject) {
                WebResponse2 response = (WebResponse2) nextObject;
                view.showProgress(false);

                String resultCode = response.getResultCode();
                // OK reloads the conference. Maintenance, ended, too-many-participants and every
                // other code each show a dialog that only dismisses.
                if (ResultCode.OK_SUCCESS.code.equals(resultCode)) {
                    loadConferenceInfo(conferenceInfo.getRoomNo());
                } else if (ResultCode.SYSTEM_MAINTENANCE.code.equals(resultCode)) {
                    view.showAlertDialog(R.string.st_the_time_extension_is_currently_unavailable_due_to_system_maintenance, R.string.st_confirm, (dialog, which) -> {
                        dialog.dismiss();
                    }, R.string.st_null, null, true);
                } else if (ResultCode.CONFERENCE_STATUS_FAILED.code.equals(resultCode)) {
                    view.showAlertDialog(R.string.st_this_conference_has_ended, R.string.st_confirm, (dialog, which) -> {
                        dialog.dismiss();
                    }, R.string.st_null, null, true);
                } else if (ResultCode.TOO_MANY_PARTICIPANTS.code.equals(resultCode)) {
                    view.showAlertDialog(R.string.st_time_extension_is_unavailable_due_to_excessive_number_of_service_ports_number_of_users_in_use, R.string.st_confirm, (dialog, which) -> {
                        dialog.dismiss();
                    }, R.string.st_null, null, true);
                } else {
                    view.showAlertDialog(R.string.st_the_time_extension_is_unavailable_due_to_technical_difficulty_please_try_again_later, R.string.st_confirm, (dialog, which) -> {
                        dialog.dismiss();
                    }, R.string.st_null, null, true);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showProgress(false);
                // Any transport or parse failure shows the generic try-again dialog, and its
                // button cancels it.
                view.showAlertDialog(R.string.st_the_time_extension_is_unavailable_due_to_technical_difficulty_please_try_again_later, R.string.st_confirm, (dialog, which) -> {
                    dialog.cancel();
                }, R.string.st_null, null, true);
            }

            @Override
            public void onCompleted() {
                view.showProgress(false);
            }
        }));
    }

    /**
     * 다이얼링 정보를 조회한다.
     */
    public void loadDialNumbers() {
        // Fetches the dial list from the repository without showing progress. A non-OK result is
        // only logged, and the list is not stored by this presenter.
        subscriptions.add(((ConfRepository) AppContext2.confRepository).getDialList().subscribe(new ApiSubscriber() {
            @Override
            public void onNext(Object nextObject) {
                DialList item = (DialList) nextObject;

                if (!item.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
                    logMessage("ConfInfoDetailPresenter.getDialNumberList : " + item.getResultCode() + " " + item.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ViewHelpers.logError(e.getMessage());
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * Codec 예약 정보를 조회한다.
     * type: caseStart(즉시 시작하기), caseExtend(회의 시간 연장하기)
     */
    public void loadCodecReservation(String type) {
        List<Integer> codecNos = new ArrayList<>();
        // Every codec of the conference is included, internal or not.
        for (VConfCodec deviceInfo : conferenceInfo.getCodecList()) {
            codecNos.add(deviceInfo.getCodecNo());
        }

        String startDate;
        String finishDate;
        // caseStart spans from now to now plus getProgressTime minutes; for example, 60 minutes
        // adds 60 * 60 * 1000 = 3,600,000 ms.
        if ("caseStart".equals(type)) {
            Date currentDate = new Date(System.currentTimeMillis());
            Date finishTime = new Date(System.currentTimeMillis() + conferenceInfo.getProgressTime() * 60 * 1000);
            startDate = DateTimeUtils.shortFormat.format(currentDate);
            finishDate = DateTimeUtils.shortFormat.format(finishTime);
        } else if ("caseExtend".equals(type)) {
            // caseExtend spans from the stored finish to thirty minutes after it. addThirtyMinutes
            // parses the finish from conferenceInfo itself, so startDate only acts as its
            // fallback.
            startDate = conferenceInfo.getFinishDate();
            finishDate = addThirtyMinutes(startDate);
        } else {
            // Any other type is logged and returns before progress is shown, so no indicator is
            // left on screen.
            logMessage("getCodecReservedInfo() type error! - " + type);
            return;
        }
        view.showProgress(true);
        // The reply goes to a ReservedInfoObserver built with this presenter and the same type, so
        // it can tell the start case from the extend case.
        subscriptions.add(((ConfRepository) AppContext2.confRepository).getCodecGroup(codecNos, startDate, finishDate, 0).subscribe(new ReservedInfoObserver(this, type)));
    }

    /*
     * Builds the request parameters in order to update this conference.
     */
    public HashMap<String, Object> buildConferenceParams(boolean isInternal) {
        // member list
        HashMap<String, Object> memberListParams = new HashMap<>();
        // The signed-in user is always included; isInternal only decides whether guest filtering
        // applies.
        memberListParams.put("memberList", buildMemberList(true, isInternal));
        // internal device list
        HashMap<String, Object> deviceListParams = new HashMap<>();
        // Only internal codecs are listed as devices.
        deviceListParams.put("deviceList", buildInternalCodecList());
        // other params
        HashMap<String, Object> params = new HashMap<>();
        // The remaining fields copy conferenceInfo one to one, so it must be loaded before
        // building.
        params.put("title", conferenceInfo.getTitle());
        params.put("emailAlert", conferenceInfo.getNoticeTime());
        params.put("agenda", conferenceInfo.getAgenda());
        params.put("authRecord", conferenceInfo.getRecordingRole());
        params.put("authContents", conferenceInfo.getContentsManagementAuthority());
        params.put("authParticipants", conferenceInfo.getInvitationAuthority());
        params.put("smsAlert", conferenceInfo.isSmsYN());
        params.put("openMeeting", conferenceInfo.isOpenMeeting());
        // Only whether a password is set is sent; the password text itself is not put in.
        params.put("extPassword", !TextUtils.isEmpty(conferenceInfo.getPasswd()));
        params.put("extEmailLanguage", conferenceInfo.getGuestEmailLang());
        params.put("autoExtension", conferenceInfo.isExtendYN());
        params.put("extCodecEntrance", conferenceInfo.isVcCallIn());
        params.put("acCodeSharing", conferenceInfo.getAcPinShare());
        // memberList and deviceList are each nested one level deeper, as a map holding the list
        // under the same key.
        params.put("memberList", memberListParams);
        params.put("deviceList", deviceListParams);
        params.put("authEndConf", conferenceInfo.getEndAuthority());
        // start time, duration
        params.put("startTime", conferenceInfo.getStartDate());
        params.put("duration", conferenceInfo.getProgressTime());
        params.put("enterableTime", conferenceInfo.getAttendTerm());

        return params;
    }

    public List<VcCodecInfo> buildInternalCodecList() {
        // Wraps each internal codec in a new VcCodecInfo, in getCodecList order; an empty codec
        // list gives an empty result.
        List<VcCodecInfo> approvedList = new ArrayList<>();
        for (VConfCodec codec : conferenceInfo.getCodecList()) {
            if (codec.isInternalCodec()) {
                approvedList.add(new VcCodecInfo(codec));
            }
        }
        return approvedList;
    }

    public List<WebMemberInfo> buildMemberList(boolean includingMe, boolean isInternal) {
        List<WebMemberInfo> list = new ArrayList<>();

        // Walks members in getMemberOrderList order, where the entry key is the member's id and
        // the value its VConfMember.
        for (Map.Entry<String, VConfMember> item : conferenceInfo.getMemberOrderList()) {
            // Members of user type A are always skipped. The signed-in user, matched by key, is
            // skipped only when includingMe is false.
            if (TextUtils.equals(item.getValue().getUserType(), "A")
                    || !includingMe && TextUtils.equals(item.getKey(), ((SignInHolder) AppContext2.signInHolder).signInInfo.getUserId())) {
                continue;
            }
            // In a non-internal build, a member with a non-empty key is kept only if the key
            // contains one of VcCodecCache's recent device ids; a member with an empty key is
            // always kept.
            if (!isInternal && !TextUtils.isEmpty(item.getKey())) {
                boolean isGuestMember = true;
                for (Object guestDeviceId : VcCodecCache.getInstance().recentDevices) {
                    // Each cached entry is cast to String, so the recent-device list must hold
                    // strings; the search stops at the first match.
                    if (item.getKey().contains((String) guestDeviceId)) {
                        isGuestMember = false;
                        break;
                    }
                }
                if (isGuestMember) {
                    continue;
                }
            }

            list.add(new WebMemberInfo(item.getValue()));
        }

        return list;
    }


    /**
     * -------------------------------------------------------
     * Private or Package Methods
     * -------------------------------------------------------
     */

    /**
     * 30분 연장된 회의예약 종료시간을 구해온다.
     *
     * @param fallback 오류가 난 경우 사용할 기본 값
     * @return 종료 시간(finish date)에 30분이 추가된 값
     */
    public final String addThirtyMinutes(String fallback) {
        // The argument is returned only when parsing or formatting throws. The calendar carries
        // minutes over into hours and days, so 10:45 becomes 11:15.
        try {
            GregorianCalendar cal = new GregorianCalendar();
            cal.setTime(DateTimeUtils.shortFormat.parse(conferenceInfo.getFinishDate()));
            cal.add(Calendar.MINUTE, 30);

            return DateTimeUtils.shortFormat.format(cal.getTime());
        } catch (Exception e) {
            logMessage("getTime30MinAfter e : " + e.getMessage());
            return fallback;
        }
    }

    public boolean isTrialConference() {
        // A null conference counts as not trial, and only the code F marks a trial. Being a trial
        // hides the extend item for the host in state 2.
        if (conferenceInfo == null) {
            return false;
        }

        String trialCode = conferenceInfo.getTrialTypeCode();
        return !TextUtils.isEmpty(trialCode) && TextUtils.equals(trialCode, "F");
    }

    /**
     * 종료된 회의이면 종료 안내 팝업을 띄운다.
     *
     * @param serviceResponse 에러가 난 API 로부터 받은 응답 데이터
     * @return 종료 안내 팝업을 띄웠는지 여부
     */
    public final boolean handleConferenceEnded(WebResponse2 serviceResponse) {
        // A parse failure, including a missing conferenceStatus, returns false without showing
        // anything.
        int conferenceStatus;
        try {
            JSONObject data = new JSONObject(serviceResponse.getData().toString());
            conferenceStatus = Integer.parseInt(data.optString("conferenceStatus"));
        } catch (Exception je) {
            ViewHelpers.logExceptionMessage(je, ViewHelpers.newBuilderOne("je : "));
            return false;
        }

        ViewHelpers.logDebugWithInt("CONFERENCE_STATUS_FAILED - conferenceStatus : ", conferenceStatus);
        // Only a status above 29 shows the ended dialog. Confirming dismisses it and posts UI
        // event 50026, and the dialog cannot be cancelled by touching outside. For example, 35
        // returns true and 25 returns false.
        if (conferenceStatus > 29) {
            DialogHelper.getInstance().showCancelableDialog(view.getActivity(), AppContext2.context.getString(R.string.st_this_conference_has_ended),
                    R.string.st_confirm, (dialog, which) -> {
                        dialog.dismiss();
                        UiEventBus.sendEvent(50026);
                    }, R.string.st_null, null, false);
            return true;
        } else {
            return false;
        }
    }

    public final void logMessage(String message) {
        // Every log line from this class passes through here with the presenter's tag prefix.
        ViewHelpers.logWithPrefix("[ConfInfoDetailPresenter] ", message);
    }

    public void cancelConference() {
        // The outcome, including hiding progress, is handled by CancelConferenceSubscriber, which
        // receives this presenter.
        view.showProgress(true);
        subscriptions.add(((ConferenceModel) AppContext2.conferenceModel).cancelConference(view.roomNo)
                .subscribe(new CancelConferenceSubscriber(this)));
    }

    public void finisheConf() {
        view.showProgress(true);
        // Closing is handled the same way, through a CloseConferenceSubscriber given this
        // presenter.
        subscriptions.add(((ConferenceModel) AppContext2.conferenceModel).closeConference(view.roomNo)
                .subscribe(new CloseConferenceSubscriber(this)));
    }

    /**
     * Sends the conference information to every participant by e-mail.
     */
    public void sendEmailAlert() {
        // The language comes from getGuestEmailLang, and emailAlarm is always true.
        HashMap<String, Object> params = ViewHelpers.newLinkedMap("alarmLanguage", conferenceInfo.getGuestEmailLang());
        params.put("emailAlarm", true);
        view.showProgress(true);
        // Runs on the io scheduler and reports on the Android main thread. Any emitted item shows
        // the sent toast without its result code being checked.
        subscriptions.add(ApiClient.getApiService().setConferenceAlarm(view.roomNo, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        view.showProgress(false);
                        view.showShortToast(R.string.st_send_email);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showProgress(false);
                        view.showConnectionError();
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * The host can invite while the conference holds fewer members than it allows.
     */
    public boolean canAddParticipants() {
        // For example, 9 members with a capacity of 10 gives true and 10 members gives false; a
        // null conference gives false.
        return conferenceInfo != null && conferenceInfo.getMemberList().size() < conferenceInfo.getMaxCapacity();
    }

    /**
     * A video conference room's layout was tapped: its layouts are set on the layout page.
     */
    public void findMember(int codecNo, String codecName) {
        // codecNo and codecName are only logged; the view then opens its codec list page.
        logMessage("codec layout : " + codecNo + " " + codecName);
        view.openCodecListPage();
    }

    /**
     * Applies the layout picked for a video conference room.
     */
    public void confirmModification(int codecNo, int layout) {
        // The chosen layout is sent under layoutType for this room and codec, and the reply
        // refreshes the screen through VcRequestSubscriber.
        HashMap<String, Object> params = ViewHelpers.newLinkedMap("layoutType", layout);
        subscriptions.add(ApiClient.getApiService().changeCodecLayout(view.roomNo, codecNo, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VcRequestSubscriber()));
    }

    /**
     * The host confirmed connecting (or, if it is connected, disconnecting) a video conference room.
     */
    public void muteVc(int codecNo) {
        // A listed codec with this number that is connected goes to unmuteVc, which disconnects
        // it. A number that is not connected, or not in the list, is connected instead.
        for (VConfCodec codec : conferenceInfo.getCodecList()) {
            if (codec.getCodecNo() == codecNo && codec.isConnected()) {
                unmuteVc(codecNo);
                return;
            }
        }
        subscriptions.add(ApiClient.getApiService().connectVcCodec(view.roomNo, codecNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VcRequestSubscriber()));
    }

    public void unmuteVc(int codecNo) {
        // Disconnects without checking the codec's state; a reply reloads through
        // VcRequestSubscriber.
        subscriptions.add(ApiClient.getApiService().disconnectVcCodec(view.roomNo, codecNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VcRequestSubscriber()));
    }

    /**
     * Signs the pledge, then enters as the pledge dialog was asked for.
     */
    public void agreePledge(int preWebDocument) {
        // Any emitted item, whatever its result code, retries entry with the same preWebDocument.
        // No progress is shown during the signing.
        subscriptions.add(((ConferenceModel) AppContext2.conferenceModel).signPledge(view.roomNo)
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        requestEnterConference(preWebDocument);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showConnectionError();
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * A request on a video conference room: the conference is loaded again to show its result.
     */
    public class VcRequestSubscriber extends ApiSubscriber {
        @Override
        public void onNext(Object o) {
            // Any reply, whatever its result code, reloads the conference and dial list. As an
            // inner class this subscriber uses the enclosing presenter's view and methods.
            refresh();
        }

        @Override
        public void onError(Throwable e) {
            // Failures are logged and shown as the connection error, and the screen is not
            // reloaded.
            logMessage(e.getMessage());
            view.showConnectionError();
        }

        @Override
        public void onCompleted() {
        }
    }

    public void refresh() {
        // The two requests run independently, and neither waits for the other.
        loadConferenceInfo(view.roomNo);
        loadDialNumbers();
    }

    /**
     * 입장 관련 오류 응답을 처리한다.
     */
    public static void handleEntranceError(ConfInfoDetailPresenter presenter, WebResponse2 response) {
        // response must be non-null, since its result code is read before any check.
        String resultCode = response.getResultCode();
        if (ResultCode.CONFERENCE_STATUS_FAILED.code.equals(resultCode)) {
            // The boolean from handleConferenceEnded is ignored, so a status of 29 or less shows
            // nothing here.
            presenter.handleConferenceEnded(response);
        } else if (ResultCode.SYSTEM_MAINTENANCE.code.equals(resultCode)) {
            DialogHelper.getInstance().showConfirmDialog(presenter.view.getActivity(),
                    AppContext2.context.getString(R.string.st_we_re_under_system_maintenance), true, DialogHelper::dismissDialog);
        } else if (ResultCode.REGION_UNAVAILABLE.code.equals(resultCode)) {
            DialogHelper.getInstance().showConfirmDialog(presenter.view.getActivity(),
                    AppContext2.context.getString(R.string.st_due_to_the_current_system_check_it_is_not_possible_to_modify_cancel_or_enter_the_existing_conference_use_after_opening_a_new_conference),
                    true, DialogHelper::dismissDialog);
        } else if (!ResultCode.PARTICIPANT_NOT_FOUND.code.equals(resultCode)
                && !ResultCode.PARTICIPANT_STATUS_FAILED.code.equals(resultCode)) {
            // Only forbidden type 3 gets the approval dialog; other types and parse failures show
            // the connection error. Codes that reach this test but are not FORBIDDEN_CONFERENCE
            // show nothing.
            if (ResultCode.FORBIDDEN_CONFERENCE.code.equals(resultCode)) {
                String forbiddenVal;
                try {
                    forbiddenVal = new JSONObject(response.getData().toString()).optString("forbiddenType");
                } catch (Exception je) {
                    ViewHelpers.logExceptionMessage(je, ViewHelpers.newBuilderOne("je : "));
                    presenter.view.showConnectionError();
                    return;
                }
                ViewHelpers.logError("FORBIDDEN_CONFERENCE - forbiddenType : " + forbiddenVal);
                if ("3".equals(forbiddenVal)) {
                    DialogHelper.getInstance().showConfirmDialog(presenter.view.getActivity(),
                            AppContext2.context.getString(R.string.st_external_meetings_will_be_connected_automatically_after_aproval_is_completed),
                            true, DialogHelper::dismissDialog);
                } else {
                    presenter.view.showConnectionError();
                }
            }
        } else {
            // Participant-not-found and participant-status-failed both post UI event 50026 instead
            // of a dialog.
            UiEventBus.sendEvent(50026);
        }
    }

    /**
     * 입장 가능 여부 및 참석 상태 조회의 공통 오류를 처리한다.
     */
    public static void handleCommonError(ConfInfoDetailPresenter presenter, final String caller, WebResponse2 errorObject) {
        // errorObject may be null; the defaults then stand in for its code and message, as in the
        // entrance request.
        String errorCode = ResultCode.INTERNAL_SERVER_ERROR.code;
        String msg = "";
        if (errorObject != null) {
            errorCode = errorObject.getResultCode();
            msg = errorObject.getMessage();
        }
        presenter.logMessage("checkCommonErrorMsg(" + caller + ") : " + errorCode + " " + msg);

        // 결과 코드의 ResultCode 순서값으로 분기한다.
        switch (ResultCode.fromCode(errorCode).ordinal()) {
            // Mirrors the error switch of requestEnterConference with three differences: this
            // ordinal shows a toast instead of a message, there is no pledge case, and forbidden
            // type 6 falls to the connection error. Branching by ordinal ties these cases to
            // ResultCode's declaration order.
            case 21:
                // 무효한 회의입니다.
                presenter.view.showShortToast(R.string.st_it_is_an_invalid_conference);
                break;
            case 31:
                // 시스템 점검 중입니다.
                presenter.view.showMessage(R.string.st_we_re_under_system_maintenance, true);
                break;
            case 35: {
                int conferenceStatus;
                try {
                    // Same split as in the entrance request: 9 or below shows cancelled and
                    // leaves, above 29 shows ended and reloads, 10 to 29 shows the connection
                    // error.
                    JSONObject data = new JSONObject(errorObject.getData().toString());
                    conferenceStatus = Integer.parseInt(data.optString("conferenceStatus"));
                } catch (Exception je) {
                    ViewHelpers.logExceptionMessage(je, ViewHelpers.newBuilderOne("je : "));
                    presenter.view.showConnectionError();
                    return;
                }

                ViewHelpers.logDebugWithInt("CONFERENCE_STATUS_FAILED - conferenceStatus : ", conferenceStatus);
                if (conferenceStatus <= 9) {
                    presenter.view.showAlertDialog(R.string.st_this_conference_has_been_cancelled, R.string.st_confirm, (dialog, which) -> {
                        presenter.view.returnToTabMain(false);
                        dialog.cancel();
                    }, R.string.st_null, null, true);
                } else if (conferenceStatus > 29) {
                    presenter.view.showAlertDialog(R.string.st_this_conference_has_ended, R.string.st_confirm, (dialog, which) -> {
                        presenter.loadConferenceInfo(presenter.view.roomNo);
                        dialog.dismiss();
                    }, R.string.st_null, null, true);
                } else {
                    presenter.view.showConnectionError();
                }
                break;
            }
            case 43:
                // 회의가 잠겨 회의 입장이 불가능 합니다.
                presenter.view.showMessage(R.string.st_conference_has_been_locked, true);
                break;
            case 46:
                // Reads icon and capacity from presenter.conferenceInfo, so it must be set; a V
                // conference offers the retry with preWebDocument 4.
                if (presenter.conferenceInfo.getIconGubun().contains("V")) {
                    presenter.view.showAlertDialogWithMessage(presenter.view.getString(R.string.st_the_maximum_number_of_participants_in_the_conference_has_been_exceeded_do_you_want_to_enter_in_document_conference_mode), R.string.st_confirm, (dialog, which) -> {
                        presenter.requestEnterConference(4);
                    }, R.string.st_cancel, (dialog, which) -> {
                        dialog.dismiss();
                    }, true);
                } else {
                    String content = presenter.view.getString(R.string.st_maximum_nuumber_exceeded) + "\n" + presenter.view.getString(R.string.st_maximum_number_of_participants_d_people, presenter.conferenceInfo.getMaxCapacity());
                    DialogHelper.getInstance().showConfirmDialog(presenter.view.getActivity(), content, true, DialogHelper::dismissDialog);
                }
                break;
            case 48:
                presenter.view.showMessage(R.string.st_due_to_the_current_system_check_it_is_not_possible_to_modify_cancel_or_enter_the_existing_conference_use_after_opening_a_new_conference, true);
                break;
            case 14:
                presenter.view.showMessage(R.string.st_you_cannot_join_the_conference, true);
                break;
            case 15: {
                String forbiddenVal;
                try {
                    JSONObject data = new JSONObject(errorObject.getData().toString());
                    forbiddenVal = data.optString("forbiddenType");
                } catch (Exception je) {
                    ViewHelpers.logExceptionMessage(je, ViewHelpers.newBuilderOne("je : "));
                    presenter.view.showConnectionError();
                    // This break ends the outer switch, so the forbidden-type switch below is
                    // skipped, which matches the return used in the other catches.
                    break;
                }

                ViewHelpers.logError("FORBIDDEN_CONFERENCE - forbiddenType : " + forbiddenVal);
                switch (forbiddenVal) {
                    case "1":
                        // 회의 참석 대상자가 아닙니다.
                        presenter.view.showAlertDialog(R.string.st_you_are_not_a_registered_participant, R.string.st_confirm, (dialog, which) -> {
                            presenter.view.returnToTabMain(false);
                            dialog.dismiss();
                        }, R.string.st_null, null, true);
                        break;
                    case "2":
                        presenter.view.showAlertDialog(R.string.st_you_cannot_enter_the_conference_you_have_been_banned, R.string.st_confirm, (dialog, which) -> {
                            presenter.view.returnToTabMain(false);
                            dialog.dismiss();
                        }, R.string.st_null, null, true);
                        break;
                    case "3":
                        // 회사 정책에 의해 승인이 완료된 이후에 회의에 참석할 수 있습니다.
                        presenter.view.showMessage(R.string.st_by_hosts_company_security_policy_you_can_join_a_conference_only_after_it_is_approved, true);
                        break;
                    default:
                        presenter.view.showConnectionError();
                }
                break;
            }
            case 16:
                presenter.view.showAlertDialog(R.string.st_by_company_security_policy_the_employee_of_some_workplace_and_department_cannot_join_the_conference, R.string.st_confirm, (dialog, which) -> {
                    dialog.dismiss();
                    presenter.view.returnToTabMain(false);
                }, R.string.st_null, null, true);
                break;
            default:
                // Unlisted ordinals, including the pledge ordinal handled in
                // requestEnterConference, are logged with the caller and code before the generic
                // connection error.
                presenter.logMessage("입장 불가 " + caller + " : " + errorCode);
                presenter.view.showConnectionError();
        }
    }

}
