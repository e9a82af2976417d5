/*
 * Shows the conference's participants in an ExpandableListView and, beside it, a menu row of
 * invite, room, mute, mic-lock and hands-down actions. onCreateView binds the views and registers
 * for a fixed set of UiEventBus codes, and onDestroyView unregisters them. handleUiEvent answers
 * each code by doing one of these: reloading memberList through MemberListHelper, refreshing only
 * the adapter, rebuilding the menu, opening a dialog, or sending a hands-up or hands-down request
 * to the conference manager. updateMenuLayout picks the visible menu items from the two conference
 * status values, the caller's chairman flag and the letters in the conference type, then sizes
 * them against the list width. Menu clicks only post UiEventBus events, and a RefreshTask posted
 * on a Handler repaints member highlight backgrounds once a second.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lansabex.meeting.inmeeting.view.SubMemberListAdapter;
import com.lansabex.meeting.inmeeting.vo.ConferenceInfo;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the click listener for every menu view and as the UiEventBus listener. The view fields
 * are assigned only in bindViews, so they stay null until onCreateView has run.
 */
public class ParticipantListFragment extends BaseFragment implements View.OnClickListener, UiEventBus.UiEventListener {
    public static final String TAG = ParticipantListFragment.class.getSimpleName();

    /**
     * One instance serves the whole lifetime: loadMembers passes it to MemberListHelper and
     * removes entries from it, the adapter is built from it, and updateMenuLayout and RefreshTask
     * read it.
     */
    public final List<MemberInfo> memberList = new ArrayList<>();

    public Toolbar toolbar;

    /**
     * Created in onActivityCreated to drive RefreshTask, and cleared of that task in
     * onDestroyView.
     */
    public Handler handler;
    public Runnable refreshRunnable;

    public ExpandableListView participantList;
    public SubMemberListAdapter adapter;
    /**
     * Holds the last handover dialog created for event 20027, so onDestroyView can dismiss it if
     * it is still showing.
     */
    public Dialog dialog;

    /**
     * menuView contains every menu item. The two blank views fill unused slots when fewer than
     * three items are visible, so the visible items keep a one-third width.
     */
    public View menuView;
    public View blankView1;
    public View blankView2;

    public RelativeLayout addMemberLayout;
    public RelativeLayout invitePhoneLayout;
    public RelativeLayout addVcLayout;

    public RelativeLayout externalCallLayout;

    public RelativeLayout muteAllLayout;
    public RelativeLayout unmuteAllLayout;
    public RelativeLayout micLockLayout;
    public RelativeLayout handsDownAllLayout;

    public TextView inviteMemberText;
    public TextView invitePhoneText;
    public TextView addVcText;
    public ImageView qrCodeView;

    public TextView externalCallText;

    public TextView muteAllText;
    public TextView unmuteAllText;
    public TextView handsDownAllText;
    public TextView micLockText;

    public ImageButton moreButton;

    /**
     * Both lists are cleared and rebuilt on every updateMenuLayout call. The order of additions
     * sets which visible items overflow behind the more button: the trailing ones are hidden
     * first.
     */
    public final List<RelativeLayout> visibleLayouts = new ArrayList<>();
    public final List<RelativeLayout> hiddenLayouts = new ArrayList<>();

    /**
     * Read once in the constructor and never updated, so a later change to the conference info
     * does not reach these flags.
     */
    public final boolean openMeeting;
    public final boolean recurringMeeting;
    public final boolean authorityAllowed;
    public final boolean vcAllowed;
    public final boolean hostMenuEnabled;

    // 필요 이벤트 register
    public final UiEventBus.ActionList eventCodes = new UiEventBus.ActionList(
            Arrays.asList(
                    3008, 102, 112, 111, 103,
                    409, 410, 117, 224, 225,
                    122, 123, 110,
                    128, 130,
                    2066, 2067,
                    20053,
                    20027,
                    20010, 20035, 70042, 1023,
                    70094,
                    70096,
                    2013, 2014, 2068, 2069, 2015, 2016, 2074, 2075,
                    70203, 70204, 70205, 70206, 70207, 70208
            ));

    /**
     * Needs the conference manager to already hold conference info with a non-null conference
     * type, because contains is called on it directly.
     */
    public ParticipantListFragment() {
        ConferenceInfo conferenceInfo = AppContext2.getConferenceManager().getConferenceInfo();
        this.openMeeting       = conferenceInfo.isOpenMeeting();
        this.recurringMeeting  = conferenceInfo.isRecurringMeeting();
        // The literal is the receiver, so a null authority gives false instead of throwing; only
        // an exact "A" enables it.
        this.authorityAllowed  = "A".equals((conferenceInfo.getInvitationAuthority()));
        // A substring test: a type such as "AVW" enables VC because it contains "V" anywhere.
        this.vcAllowed         = conferenceInfo.getConferenceType().contains("V");
        // Always false, so the host-only external-call item is added to hiddenLayouts in every
        // branch of updateMenuLayout.
        this.hostMenuEnabled   = false;
    }

    public final void log(String message) {
        ViewHelpers.logDebugBuilder(new StringBuilder(), TAG, message);
    }

    /**
     * Rebuilds the menu before refreshing the adapter. It does not reload memberList; refreshAll
     * does that first.
     */
    public void refreshList() {
        updateMenuLayout();
        adapter.refreshMembers();
    }

    /**
     * Takes the member list from the conference manager rather than memberList. For example, if
     * two of three members report handsUp "Y", both IDs go out in a single request, and no request
     * is sent when nobody has a hand raised. A negative return is only logged.
     */
    public final void updateHandsDownAll() {
        log("sendHandsUpDownChairmanAllMessage");

        ArrayList<String> hostList = new ArrayList<>();
        List<MemberInfo> members = AppContext2.getConferenceManager().getMemberList();

        for (MemberInfo member : members) {
            if ("Y".equals(member.getHandsUp())) {
                hostList.add(member.getUserId());
            }
        }

        if (hostList.size() > 0) {
            if (AppContext2.getConferenceManager().requestSetHandsDown(hostList) < 0) {
                log("requestSetJoinLock error!!");
            }
        }
    }

    /**
     * Sends a one-element list through the same request used for lowering all hands, so the server
     * call is the same in both cases.
     */
    public final void updateHandsDownMember(String userId) {
        Logger3.logDebug(TAG + ViewHelpers.concatTwo("sendHandsUpDownChairmanMessage pUserId:", userId));

        ArrayList<String> hostList = new ArrayList<>();
        hostList.add(userId);

        if (AppContext2.getConferenceManager().requestSetHandsDown(hostList) < 0) {
            log("requestSetJoinLock error!!");
        }
    }

    /**
     * Looks the user up in the conference manager and builds the toast name through
     * AppContext.getDataByLanguage from the Korean and English names; an unknown ID is logged and
     * shows nothing.
     */
    public void showHandsUpToast(String userId) {
        Logger3.logDebug(TAG + ViewHelpers.concatThree("pushHandsUpMessageInfo pUserId[", userId, "]"));

        MemberInfo myInfo = AppContext2.getConferenceManager().getMember(userId);
        if (myInfo == null) {
            Logger3.logError("myInfo is null!!");
            return;
        }
        Toast handsDownToast = Toast.makeText(getActivity(), getString(R.string.st_hands_user_up, AppContext.getDataByLanguage(myInfo.getUserKorName(), myInfo.getUserEngName())), Toast.LENGTH_SHORT);
        handsDownToast.show();
    }

    /**
     * Set by events 70203–70206 and read by updateHandsUpDown, so the event handlers must set it
     * before calling that method.
     */
    public boolean handsUpMode = false;

    /**
     * When handsUpMode is true it raises the caller's own hand; otherwise it lowers it by sending
     * the caller's own user ID as a one-element list. A null getMyInfo throws, and handleUiEvent's
     * catch absorbs it.
     */
    public final void updateHandsUpDown() {
        if (handsUpMode) {
            if (AppContext2.getConferenceManager().requestSetHandsUp() < 0) {
                log("requestSetJoinLock error!!");
            }
        } else {
            ArrayList<String> hostList = new ArrayList<>();
            hostList.add(AppContext2.getConferenceManager().getMyInfo().getUserId());

            if (AppContext2.getConferenceManager().requestSetHandsDown(hostList) < 0) {
                log("requestSetJoinLock error!!");
            }
        }
    }

    /**
     * The hands-down-all item is enabled only while the conference manager reports a raised hand.
     * Callers in this class ignore the returned flag.
     */
    public final boolean updateHandsDownEnabled() {
        boolean isHandsUp = AppContext2.getConferenceManager().getIsHandsUp();
        log("setHandsDownEnabled handsUpFlag[" + isHandsUp + "]");
        handsDownAllLayout.setEnabled(isHandsUp);
        return isHandsUp;
    }

    /**
     * The label names the opposite action: it reads "unlock" while the mic is locked and "lock"
     * otherwise. It returns early when the views are not bound yet.
     */
    public final void updateMicLockText() {
        if (micLockText == null) {
            log("setMicLockBtn error!");
            return;
        }

        String btnText;

        if (AppContext2.getConferenceManager().getConferenceInfo().getIsMicLock()) {
            btnText = getString(R.string.st_unlock_mic);
        } else {
            btnText = getString(R.string.st_lock_mic);
        }

        micLockText.setText(btnText);
    }

    /**
     * Works in three steps: sort each menu layout into visibleLayouts or hiddenLayouts, choose how
     * many visible items overflow behind the more button, then divide the list width among the
     * items shown.
     */
    public final void updateMenuLayout() {
        int currentStatus = AppContext2.getConferenceStatus();
        boolean showMuteAllMenuButton = true;
        // Any app-level status other than 0 or 1 hides the whole menu and leaves both lists as
        // they were.
        if (currentStatus != 0 && 1 != currentStatus) {
            menuView.setVisibility(View.GONE);
            return;
        }

        // Cleared on every call so items from an earlier status or role cannot carry over.
        visibleLayouts.clear();
        hiddenLayouts.clear();

        // This conference-info status is a different value from the app-level status checked
        // above. If it is neither 0 nor 1, both lists stay empty and the menu is hidden further
        // down.
        int status = AppContext2.getConferenceManager().getConferenceInfo().getStatus();

        // In status 0 only the invite and VC items can show, and the VC item shows only together
        // with the invite item. If the caller's own info is missing, both lists stay empty and the
        // menu is hidden.
        if (status == 0) {
            //wait view
            if (AppContext2.getConferenceManager().getMyInfo() == null) {
                ViewHelpers.logWarnBuilder(new StringBuilder(), TAG, "MyInfo is null!!");
            } else {
                if (authorityAllowed || recurringMeeting) {//공통 참석자 초대
                    visibleLayouts.add(addMemberLayout);
                    if (vcAllowed) {//vc허용 회의
                        visibleLayouts.add(addVcLayout);
                    } else {
                        hiddenLayouts.add(addVcLayout);
                    }
                } else {
                    hiddenLayouts.add(addMemberLayout);
                    hiddenLayouts.add(addVcLayout);
                }

                hiddenLayouts.add(invitePhoneLayout);
                hiddenLayouts.add(externalCallLayout);

                hiddenLayouts.add(muteAllLayout);
                hiddenLayouts.add(unmuteAllLayout);
                hiddenLayouts.add(micLockLayout);
                hiddenLayouts.add(handsDownAllLayout);
            }
        } else if (1 == status) {
            //open && Participants Menu

            if (authorityAllowed || recurringMeeting) {//공통 참석자 초대
                // With invite authority or a recurring meeting, every participant gets the invite
                // item; the phone and VC items depend only on the conference type and vcAllowed,
                // while the mute, mic-lock and hands-down items still need the chairman flag.
                MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
                if (myInfo == null) {
                    ViewHelpers.logWarnBuilder(new StringBuilder(), TAG, "MyInfo is null!!");
                } else {
                    String conferenceType = AppContext2.getConferenceManager().getConferenceInfo().getConferenceType();

                    visibleLayouts.add(addMemberLayout);

                    if (conferenceType.contains("A")) {//전화 가능 회의
                        visibleLayouts.add(invitePhoneLayout);
                    } else {
                        hiddenLayouts.add(invitePhoneLayout);
                    }

                    if (vcAllowed) {//vc허용 회의
                        visibleLayouts.add(addVcLayout);
                    } else {
                        hiddenLayouts.add(addVcLayout);
                    }

                    if (myInfo.isHost() && hostMenuEnabled) {
                        visibleLayouts.add(externalCallLayout);
                    } else {
                        hiddenLayouts.add(externalCallLayout);
                    }

                    // Mute all, unmute all and mic lock move together: all three show only for a
                    // chairman in a conference whose type contains "W".
                    if (myInfo.isChairman() && conferenceType.contains("W")) {//웹 가능 회의
                        visibleLayouts.add(muteAllLayout);
                        visibleLayouts.add(unmuteAllLayout);
                        visibleLayouts.add(micLockLayout);
                    } else {
                        hiddenLayouts.add(muteAllLayout);
                        hiddenLayouts.add(unmuteAllLayout);
                        hiddenLayouts.add(micLockLayout);
                    }

                    if (myInfo.isChairman()) {//주최자
                        visibleLayouts.add(handsDownAllLayout);
                    } else {
                        hiddenLayouts.add(handsDownAllLayout);
                    }
                }
            } else {
                // Without invite authority, each invite item requires the chairman flag.
                MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
                if (myInfo == null) {
                    ViewHelpers.logWarnBuilder(new StringBuilder(), TAG, "MyInfo is null!!");
                } else {
                    String conferenceType = AppContext2.getConferenceManager().getConferenceInfo().getConferenceType();

                    if (myInfo.isChairman()) {
                        visibleLayouts.add(addMemberLayout);
                    } else {
                        hiddenLayouts.add(addMemberLayout);
                    }

                    if (myInfo.isChairman() && conferenceType.contains("A")) {//전화 가능 회의, 주최자
                        // The divider before the phone item is hidden when that item would be the
                        // first visible one, and shown otherwise.
                        if (visibleLayouts.isEmpty()) {
                            View invitePhoneDivider = menuView.findViewById(R.id.divider_invite_phone);
                            invitePhoneDivider.setVisibility(View.GONE);
                        } else {
                            View invitePhoneDivider = menuView.findViewById(R.id.divider_invite_phone);
                            invitePhoneDivider.setVisibility(View.VISIBLE);
                        }
                        visibleLayouts.add(invitePhoneLayout);
                    } else {
                        hiddenLayouts.add(invitePhoneLayout);
                    }

                    if (myInfo.isChairman() && vcAllowed) {//vc허용 회의, 주최자
                        // Uses the same first-item rule for the divider before the VC item,
                        // checked against whatever has been added so far.
                        if (visibleLayouts.isEmpty()) {
                            View addVcDivider = menuView.findViewById(R.id.divider_add_vc);
                            addVcDivider.setVisibility(View.GONE);
                        } else {
                            View addVcDivider = menuView.findViewById(R.id.divider_add_vc);
                            addVcDivider.setVisibility(View.VISIBLE);
                        }
                        visibleLayouts.add(addVcLayout);
                    } else {
                        hiddenLayouts.add(addVcLayout);
                    }

                    if (myInfo.isHost() && hostMenuEnabled) {
                        visibleLayouts.add(externalCallLayout);
                    } else {
                        hiddenLayouts.add(externalCallLayout);
                    }

                    if (myInfo.isChairman() && conferenceType.contains("W")) {//웹 가능 회의, 주최자
                        visibleLayouts.add(muteAllLayout);
                        visibleLayouts.add(unmuteAllLayout);
                        visibleLayouts.add(micLockLayout);
                    } else {
                        hiddenLayouts.add(muteAllLayout);
                        hiddenLayouts.add(unmuteAllLayout);
                        hiddenLayouts.add(micLockLayout);
                    }

                    if (myInfo.isChairman()) {//주최자
                        visibleLayouts.add(handsDownAllLayout);
                    } else {
                        hiddenLayouts.add(handsDownAllLayout);
                    }
                }
            }
        }

        // An empty visible list hides the menu; this covers a missing own info and any unknown
        // conference status.
        if (visibleLayouts.isEmpty()) {
            menuView.setVisibility(View.GONE);
        } else {
            menuView.setVisibility(View.VISIBLE);

            // visible layout 부족한 만큼 채우기
            int visibleLayoutsCount = 0;
            // Pads the row to three slots: one item shows both blanks, two items show one blank,
            // and three or more show none. Sizes above 7 take the default branch, so nothing
            // overflows and the blanks keep their previous visibility.
            switch (visibleLayouts.size()) {
                case 0: {
                    break;
                }
                case 1: {
                    blankView1.setVisibility(View.VISIBLE);
                    blankView2.setVisibility(View.VISIBLE);
                    break;
                }
                case 2: {
                    blankView1.setVisibility(View.VISIBLE);
                    blankView2.setVisibility(View.GONE);
                    break;
                }
                case 3: {
                    blankView1.setVisibility(View.GONE);
                    blankView2.setVisibility(View.GONE);
                    break;
                }
                case 4:
                case 5:
                case 6:
                case 7: {
                    blankView1.setVisibility(View.GONE);
                    blankView2.setVisibility(View.GONE);
                    // For four to seven items, a list narrower than 420 dp moves all but three
                    // items behind the more button. For example, six items on a 900 px list with
                    // 1260 px required give an overflow of 3, so items 0–2 show and 3–5 are
                    // hidden. Before the first layout getWidth is 0, so this branch always
                    // overflows then.
                    int requiredLayoutWidth = GraphicUtil.dpToPx(420);
                    if (participantList.getWidth() < requiredLayoutWidth) {
                        visibleLayoutsCount = visibleLayouts.size() - 3;
                    }
                    break;
                }
                default: {
                    break;
                }
            }

            // For a chairman, the mute-all pair stays enabled unless MemberListHelper has no Wyz
            // members and no active attendees. In that case they are enabled only if memberList
            // holds another member with status 1 and user mode 8. For anyone else the flag is
            // false, and the layouts' enabled state is left as it was.
            if (AppContext2.getConferenceManager().getMyInfo() != null && AppContext2.getConferenceManager().getMyInfo().isChairman()) {
                if (MemberListHelper.getInstance().getWyzMembers().isEmpty() && MemberListHelper.getInstance().getActiveAttendees().isEmpty()) {
                    showMuteAllMenuButton = false;
                    for (MemberInfo m : memberList) {
                        if (m.getStatus() == 1) {
                            if (m.getUserMode() == 8 && !m.getUserId().equals(AppContext2.getConferenceManager().getMyInfo().getUserId())) {
                                showMuteAllMenuButton = true;
                            }
                        }
                    }
                }
                muteAllLayout.setEnabled(showMuteAllMenuButton);
                unmuteAllLayout.setEnabled(showMuteAllMenuButton);
            } else {
                showMuteAllMenuButton = false;
            }

            if (AppContext2.getConferenceManager().getMyInfo() != null && AppContext2.getConferenceManager().getMyInfo().isChairman()) {
                updateHandsDownEnabled();
            }

            // onClick sends moreButton itself with event 70093, so these two tags carry the
            // overflow count and the mute-all flag along with it. They are written on every
            // non-empty rebuild.
            moreButton.setTag(R.id.member_list_more_menu, visibleLayoutsCount);
            moreButton.setTag(R.id.member_list_mute_all_enabled, showMuteAllMenuButton);
            visibleLayoutsCount = (int) moreButton.getTag(R.id.member_list_more_menu);

            // With no overflow the more button is hidden and every collected item is shown or
            // hidden exactly as listed.
            if (visibleLayoutsCount == 0) {
                moreButton.setVisibility(View.GONE);
                for (RelativeLayout visibleLayout : visibleLayouts) {
                    visibleLayout.setVisibility(View.VISIBLE);
                }
                for (RelativeLayout hiddenLayout : hiddenLayouts) {
                    hiddenLayout.setVisibility(View.GONE);
                }

            } else {
                moreButton.setVisibility(View.VISIBLE);
                for (int i = 0; i < visibleLayouts.size(); ++i) {
                    // Shows the first size-minus-overflow items in list order and hides the rest.
                    // Hidden items are still turned off in the loop below.
                    if (i < visibleLayouts.size() - visibleLayoutsCount) {
                        visibleLayouts.get(i).setVisibility(View.VISIBLE);
                    } else {
                        visibleLayouts.get(i).setVisibility(View.GONE);
                    }
                }

                for (RelativeLayout hiddenLayout : hiddenLayouts) {
                    hiddenLayout.setVisibility(View.GONE);
                }
            }

            // visible layout width 동적으로 변경하기
            int menuWidth = participantList.getWidth();
            // The more button and the VC item's extra icon each take one icon width out of the
            // list width before the remainder is split three ways.
            if (moreButton.getVisibility() == View.VISIBLE) {
                menuWidth -= GraphicUtil.getAppDimensionPx(R.dimen.participant_list_menu_icon_size);
            }

            if (addVcLayout.getVisibility() == View.VISIBLE) {
                menuWidth -= GraphicUtil.getAppDimensionPx(R.dimen.participant_list_menu_icon_size);
            }

            // The VC item gets its icon width back on top of the third. For example, with a 1080
            // px width, a 120 px icon and both shown: 1080−240=840, so each third is 280, the VC
            // item is 400 and the others are 280.
            int widthPerLayout = menuWidth / 3;
            ViewGroup.LayoutParams layoutParams = null;
            for (RelativeLayout visibleLayout : visibleLayouts) {
                layoutParams = visibleLayout.getLayoutParams();
                if (visibleLayout.getId() == R.id.rl_add_vc) {
                    layoutParams.width = widthPerLayout + GraphicUtil.getAppDimensionPx(R.dimen.participant_list_menu_icon_size);
                } else {
                    layoutParams.width = widthPerLayout;
                }
                visibleLayout.setLayoutParams(layoutParams);
            }

            // Blanks get the same one-third width, so one or two items still occupy only their own
            // thirds of the row.
            if (blankView1.getVisibility() == View.VISIBLE) {
                layoutParams = blankView1.getLayoutParams();
                layoutParams.width = widthPerLayout;
                blankView1.setLayoutParams(layoutParams);
            }

            if (blankView2.getVisibility() == View.VISIBLE) {
                layoutParams = blankView2.getLayoutParams();
                layoutParams.width = widthPerLayout;
                blankView2.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Runs for each code listed in eventCodes. It returns when the fragment has no activity. Any
     * exception is logged and reported as event 90001, so one failing case does not stop later
     * events.
     */
    @Override
    public void handleUiEvent(int what, Message msg) {
        Bundle bundle = null;
        String userId = "";
        String userName = "";

        try {
            log("handleMessage() what : " + what);

            if (getActivity() == null) {
                return;
            }

            switch (what) {
                case 3008:
                case 102:
                case 112:
                case 2074:
                case 2075: {
                    refreshAll();
                    break;
                }
                case 2013:
                case 2014:
                case 2015:
                case 2016: {
                    adapter.refreshMembers();
                    break;
                }
                case 103: {
                    // Arg1 -10023 opens the status dialog keyed by the message's what. Any other
                    // negative arg1 is only logged, and success or a null message reloads
                    // everything.
                    if (msg != null && msg.arg1 == -10023) {
                        DialogManager.getInstance().showParticipantStatusDialog(getActivity(), msg.what);
                    } else if (msg != null && msg.arg1 < 0) {
                        log("Remove Meeting Error!! : " + msg.arg1);
                    } else {
                        refreshAll();
                    }
                    break;
                }
                case 1023: {
                    adapter.refreshMembers();
                    break;
                }
                case 2066:
                case 2067: {
                    refreshAll();
                    break;
                }
                case 2068:
                case 2069: {
                    adapter.refreshMembers();
                    break;
                }
                case 110: {
                    adapter.refreshMembers();
                    break;
                }
                case 117: {
                    // Only refreshes the adapter while the conference status is not 1.
                    ConferenceInfo info = AppContext2.getConferenceManager().getConferenceInfo();
                    if (info.getStatus() != 1) {
                        adapter.refreshMembers();
                    }
                    break;
                }
                case 122:
                case 123:
                case 224:
                case 225: {
                    adapter.refreshMembers();
                    break;
                }
                case 409:
                case 410:
                case 70094: {
                    // Updates the mic-lock label before the full reload, which also rebuilds the
                    // menu.
                    updateMicLockText();
                    refreshAll();
                    break;
                }
                case 111: {
                    DialogManager cdl = DialogManager.getInstance();
                    // The DialogManager's suppressed flag is consumed by the first 111 event that
                    // sees it. In that path success sends 70004 instead of reloading. Without the
                    // flag, the list is reloaded whether or not the request failed, and a failure
                    // also shows the status dialog.
                    if (cdl.suppressed) {
                        //전체 참석자 : 주최자 위임시
                        cdl.suppressed = false;

                        if (msg != null && msg.arg1 < 0) {
                            log("Delegate Leader Error!! : " + msg.arg1);
                            cdl.showParticipantStatusDialog(getActivity(), msg.what);
                        } else {
                            UiEventBus.sendEvent(70004);
                        }
                    } else {
                        //전체 참석자 : 주최자 위임시
                        if (msg != null && msg.arg1 < 0) {
                            log("Delegate Leader Error!! : " + msg.arg1);
                            cdl.showParticipantStatusDialog(getActivity(), msg.what);
                        }
                        refreshAll();
                    }
                    break;
                }
                case 20010: { //Delegate to myself
                    if (AppContext2.isReady()) {
                        // Asks to move the role with mode 2 for the user ID carried in msg.obj; a
                        // negative result is logged and ends handling. Nothing happens when the
                        // app is not ready.
                        int ret = AppContext2.getConferenceManager().requestMoveMyRole(2, (String) msg.obj);
                        if (ret < 0) {
                            Logger3.logError(TAG + "requestMoveMyRole return!!");
                            return;
                        }
                    }
                    break;
                }
                case 20027: {
                    // Expects a Bundle with userId and userName. The dialog is kept in the field
                    // so onDestroyView can dismiss it, and it cannot be closed by touching
                    // outside.
                    bundle = (Bundle) msg.obj;
                    if (bundle == null) {
                        return;
                    }

                    if (AppContext2.isReady()) {
                        userId = bundle.getString("userId");
                        userName = bundle.getString("userName");

                        dialog = DialogManager.getInstance().createHandoverDialog(getActivity(), userId, userName);

                        if (dialog != null) {
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        }
                    }
                    break;
                }
                case 20053: {
                    DialogManager cdl = DialogManager.getInstance();
                    cdl.showParticipantStatusDialog(getActivity(), what);
                    break;
                }
                case 20035:
                case 70042: {
                    adapter.refreshMembers();
                    break;
                }
                case 70096: {
                    updateMenuLayout();
                    break;
                }
                case 128: {
                    // The list is refreshed before the bundle is read, so a raise event without a
                    // bundle still updates the screen and skips only the toast.
                    refreshList();
                    Bundle bundleUp = (Bundle) msg.obj;
                    if (bundleUp == null) {
                        log("bundleUp is null");
                        return;
                    }
                    userId = bundleUp.getString("userId");
                    showHandsUpToast(userId);
                    break;
                }
                case 130: {
                    refreshList();
                    Bundle bundleDown = (Bundle) msg.obj;
                    if (bundleDown == null) {
                        log("bundleDown is null");
                        return;
                    }
                    String handDown = bundleDown.getString("handDown");

                    // The toast appears only when the bundle's handDown value is exactly "Y".
                    if ("Y".equals(handDown)) {
                        log("pushHdndsDownMessageInfo");
                        Toast handsDownToast = Toast.makeText(getActivity(), getString(R.string.st_hands_user_up_chairman_cancel), Toast.LENGTH_SHORT);
                        handsDownToast.show();
                    }
                    break;
                }

                case 70203: { //핸즈다운 사용설정 핸즈업모드
                    // 70203 and 70204 set the local mode and refresh rows. onHandsUpChanged then
                    // shows the own-name toast only for raising and updates the hands-down-all
                    // enable state.
                    adapter.refreshMembers();
                    handsUpMode = true;
                    onHandsUpChanged(handsUpMode);
                    break;
                }
                case 70204: { //핸즈다운 사용설정 핸즈다운모드
                    adapter.refreshMembers();
                    handsUpMode = false;
                    onHandsUpChanged(handsUpMode);
                    break;
                }
                case 70205: { //핸즈업 버튼 클릭
                    // Sets handsUpMode and the manager's local "Y"/"N" flag before
                    // updateHandsUpDown, which reads handsUpMode to choose between raising and
                    // lowering.
                    handsUpMode = true;
                    AppContext2.getConferenceManager().setUserHandsUpDown("Y");
                    updateHandsUpDown();
                    break;
                }
                case 70206: { //핸즈다운 버튼 클릭
                    handsUpMode = false;
                    AppContext2.getConferenceManager().setUserHandsUpDown("N");
                    updateHandsUpDown();
                    break;
                }
                case 70207: { //ALL 핸즈다운 버튼 클릭
                    updateHandsDownAll();
                    break;
                }
                case 70208: { //핸즈다운 버튼 클릭
                    // msg.obj is not checked here; a null bundle throws and ends in the outer
                    // catch, which logs and sends 90001.
                    bundle = (Bundle) msg.obj;
                    userId = bundle.getString("userId");
                    updateHandsDownMember(userId);
                    break;
                }
            }

        } catch (Exception e) {
            Logger3.writeLog(e);
            UiEventBus.sendEvent(90001);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

	    try {
		    if (adapter == null) {
                // Fills memberList before the adapter is built, so the first render already has
                // members.
                loadMembers(openMeeting, false, false);

                adapter = new SubMemberListAdapter(getActivity(), memberList);
            }

            participantList.setAdapter(adapter);
            participantList.setVerticalScrollBarEnabled(true);
	        participantList.setGroupIndicator(null);
            participantList.setSelector(R.drawable.rect_ripple_bg);
            participantList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

		        @Override
		        public void onGroupCollapse(int groupPosition) {
			        ViewHelpers.logDebugBuilderThree(new StringBuilder(), TAG, "onGroupCollapse() groupPosition : ", groupPosition);
		        }
	        });

            participantList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

                @Override
                public void onGroupExpand(int groupPosition) {
	                ViewHelpers.logDebugBuilderThree(new StringBuilder(), TAG, "onGroupExpand() groupPosition : ", groupPosition);
                }
            });

            participantList.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Handles the Enter and numeric-keypad Enter key codes on key down by clicking
                    // the selected row's frame. It returns true only when that frame was found;
                    // otherwise the key goes on to normal handling.
                    if ((keyCode == 66 || keyCode == 160) && event.getAction() == KeyEvent.ACTION_DOWN){
                        View view = participantList.getSelectedView();
                        if(view != null && view.getTag() instanceof SubMemberListAdapter.MemberListViewHolder){
                            RelativeLayout itemFrame = (RelativeLayout) view.findViewById(R.id.rl_participant_list_item_frame);
                            if(itemFrame != null){
                                itemFrame.callOnClick();
                                return true;
                            }
                        }
                    }
                    return false;
                }
            });

	    } catch (Exception e) {
		    Logger3.writeLog(e);
		    UiEventBus.sendEvent(90001);
	    }

        // A fresh handler and task are created on every call. removeCallbacks only clears the new
        // runnable; an older task is stopped in onDestroyView.
        handler = new Handler();
        refreshRunnable = new RefreshTask();
        handler.removeCallbacks(refreshRunnable);
        // The first tick comes one second after creation, and RefreshTask then reposts itself.
        handler.postDelayed(refreshRunnable, 1000);
    }

	@Override
	public void onAttach(Context activity) {

		super.onAttach(activity);
	}

	/**
	 * Turns each click into a UiEventBus event and acts on none directly. The VC item's listener
	 * sits on its text view, so the case matches tv_add_vc. The add-member choice reads the
	 * current conference info rather than the cached recurringMeeting flag.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_add_member: {
				if (AppContext2.getConferenceManager().getConferenceInfo().isRecurringMeeting()) {
					UiEventBus.sendEvent(70114);
				} else {
					UiEventBus.sendEvent(70020);
				}
				break;
			}
			case R.id.rl_invite_by_phone: {
				UiEventBus.sendEvent(70030);
				break;
			}
			case R.id.tv_add_vc: {
				UiEventBus.sendEvent(70095);
				break;
			}
			case R.id.iv_qr_code: {
				UiEventBus.sendObjectEvent(70098, true);
				break;
			}
			case R.id.rl_external_conference_call: {
				UiEventBus.sendEvent(70099);
				break;
			}
			case R.id.rl_mute_all: {
				UiEventBus.sendObjectEvent(70012, false);
				break;
			}
			case R.id.rl_unmute_all: {
				UiEventBus.sendObjectEvent(70010, false);
				break;
			}
			case R.id.rl_mic_lock: {
				UiEventBus.sendObjectEvent(70092,false);
				break;
			}
			case R.id.rl_hands_all_down: {
				UiEventBus.sendEvent(70207);
				break;
			}
            case R.id.btn_more: {
				UiEventBus.sendObjectEvent(70093, moreButton);
			    break;
			}
			default: {
				break;
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	/**
	 * Inflates without a parent, binds views, and then registers for eventCodes. Registering after
	 * binding means no event arrives before the fields are set. On failure it returns a null view
	 * and sends 90001.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);

		try {
			View rootView = inflater.inflate(R.layout.fragment_sub_list, null);
			bindViews(rootView);
            UiEventBus.register(this, eventCodes);
			return rootView;
		} catch (Exception e) {
			Logger3.writeLog(e);
			UiEventBus.sendEvent(90001);
			return null;
		}
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	/**
	 * Unregisters first so events stop before the views go away, then stops the pending refresh
	 * tick and dismisses any handover dialog.
	 */
	@Override
	public void onDestroyView() {
		UiEventBus.unregister(this);
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
		super.onDestroyView();
	}

	@Override
	public void onDetach() {

		super.onDetach();
	}

	@Override
	public void onOrientationChanged3(int orientation) {

	}

	/**
	 * Skips the reload when the app is not ready or the conference status is -1.
	 */
	@Override
	public void onResume() {

		try {
			super.onResume();

			if (!AppContext2.isReady()) {
				return;
			}

			if (AppContext2.getConferenceManager().getConferenceInfo().getStatus() == -1) {
				return;
			}
			refreshAll();
		} catch (Exception e) {
			Logger3.writeLog(e);
			UiEventBus.sendEvent(90001);
		}
	}

	/**
	 * Re-applies every menu label. Each view is null-checked because this can run before
	 * bindViews. The unmute label depends on the forcibly-unmute value being 1, and the invite
	 * label depends on a VMR that is not recurring.
	 */
	@Override
	public void onLanguageChanged3() {
        if(muteAllText != null){
            muteAllText.setText(R.string.st_mute_all);
        }

        if (unmuteAllText != null) {
            if(AppContext2.getConferenceManager().getConferenceInfo().getIsforciblyUnMute() == 1){
                unmuteAllText.setText(R.string.st_unmute_all);
            }else{
                unmuteAllText.setText(R.string.st_request_for_unmute_all);
            }
        }

        if (inviteMemberText != null) {
            if (AppContext2.getConferenceManager().getConferenceInfo().isVmr() && !AppContext2.getConferenceManager().getConferenceInfo().isRecurringMeeting()) {
                inviteMemberText.setText(R.string.st_add_member);
            } else {
                inviteMemberText.setText(R.string.st_invite_new_participant);
            }
        }

        if (invitePhoneText != null) {
            invitePhoneText.setText(R.string.st_invite_by_phone);
        }

        if (addVcText != null) {
            addVcText.setText(R.string.st_add_room);
        }

        if(externalCallText != null){
            externalCallText.setText(R.string.st_external_conference_call);
        }

        if(handsDownAllText != null) {
            handsDownAllText.setText(R.string.st_hands_down_all);
        }

        updateMicLockText();
	}

	/**
	 * App-level status 0 uses the VoIP sort, which ignores the other two flags. Otherwise the
	 * general sort gets dropHosts, and includeICs set to true removes every member that is not a
	 * Wyz user. Every call in this class passes false for both flags.
	 */
	public final void loadMembers(boolean openMeeting, boolean includeICs, boolean dropHosts) {
        if (AppContext2.getConferenceStatus() == 0) {
            MemberListHelper.getInstance().sortMembersForVoip(memberList, openMeeting);
        } else {
            MemberListHelper.getInstance().sortMembers(memberList, openMeeting, true, dropHosts);
            if (includeICs) {
                // Walks backwards so each removal shifts only indices that have already been
                // checked.
                for (int i = memberList.size() - 1; i >= 0; --i) {
                    if (!memberList.get(i).isWyzUser()) {
                        memberList.remove(i);
                    }
                }
            }
        }
	}

	/**
	 * Reloads memberList and then rebuilds the menu and refreshes the adapter through refreshList.
	 */
	public void refreshAll() {
        loadMembers(openMeeting, false, false);
		refreshList();
	}

	/**
	 * The toast shows only for raising a hand and only when own info exists, while the enable
	 * update runs in every case.
	 */
	public void onHandsUpChanged(boolean handsUp) {

		MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
		if (handsUp && myInfo != null) {
			Toast handsDownToast = Toast.makeText(getActivity(), getString(R.string.st_hands_user_up, AppContext.getDataByLanguage(myInfo.getUserKorName(), myInfo.getUserEngName())), Toast.LENGTH_SHORT);
			handsDownToast.show();
		}
        updateHandsDownEnabled();
	}

	/**
	 * Looks up the menu items inside menuView rather than the root view, and hides the toolbar.
	 * Click listeners are attached before the readiness check, so clicks work even when the
	 * state-dependent setup is skipped.
	 */
	public final void bindViews(View fragmentView) {
		toolbar = (Toolbar) fragmentView.findViewById(R.id.toolbar);
		toolbar.setVisibility(View.GONE);

		participantList = (ExpandableListView) fragmentView.findViewById(R.id.lv_participant_list);

		menuView = fragmentView.findViewById(R.id.member_list_menu);
		blankView1 = menuView.findViewById(R.id.view_blank_1);
		blankView2 = menuView.findViewById(R.id.view_blank_2);

		addMemberLayout = (RelativeLayout) menuView.findViewById(R.id.rl_add_member);
		invitePhoneLayout = (RelativeLayout) menuView.findViewById(R.id.rl_invite_by_phone);
		addVcLayout = (RelativeLayout) menuView.findViewById(R.id.rl_add_vc);

		externalCallLayout = (RelativeLayout) menuView.findViewById(R.id.rl_external_conference_call);

		muteAllLayout = (RelativeLayout) menuView.findViewById(R.id.rl_mute_all);
		unmuteAllLayout = (RelativeLayout) menuView.findViewById(R.id.rl_unmute_all);
		micLockLayout = (RelativeLayout) menuView.findViewById(R.id.rl_mic_lock);
		handsDownAllLayout = (RelativeLayout) menuView.findViewById(R.id.rl_hands_all_down);

		inviteMemberText = (TextView) menuView.findViewById(R.id.tv_invite_member);
		invitePhoneText = (TextView) menuView.findViewById(R.id.tv_invite_phone);
		addVcText = (TextView) menuView.findViewById(R.id.tv_add_vc);
		qrCodeView = (ImageView) menuView.findViewById(R.id.iv_qr_code);

		externalCallText = (TextView) menuView.findViewById(R.id.tv_external_conference_call);

		muteAllText = (TextView) menuView.findViewById(R.id.tv_mute_all);
		unmuteAllText = (TextView) menuView.findViewById(R.id.tv_unmute_all);
		micLockText = (TextView) menuView.findViewById(R.id.tv_mic_lock);
        moreButton = (ImageButton) menuView.findViewById(R.id.btn_more);

		handsDownAllText = (TextView) menuView.findViewById(R.id.tv_hands_all_down);

		addMemberLayout.setOnClickListener(this);
		invitePhoneLayout.setOnClickListener(this);
		addVcText.setOnClickListener(this);
		qrCodeView.setOnClickListener(this);

		externalCallLayout.setOnClickListener(this);

		muteAllLayout.setOnClickListener(this);
		unmuteAllLayout.setOnClickListener(this);
		micLockLayout.setOnClickListener(this);
        moreButton.setOnClickListener(this);

		handsDownAllLayout.setOnClickListener(this);

		// When the app is not ready, the invite items keep their default enabled state and the
		// labels are not set here.
		if (!AppContext2.isReady()) {
			return;
		}

		// A caller with no own info, or one who is not a Wyz user, gets the invite, phone, VC,
		// QR-code and external-call controls disabled.
		if (AppContext2.getConferenceManager().getMyInfo() == null || (AppContext2.getConferenceManager().getMyInfo().isWyzUser() == false)) {
			addMemberLayout.setEnabled(false);
			invitePhoneLayout.setEnabled(false);
			addVcText.setEnabled(false);
			qrCodeView.setEnabled(false);
			externalCallLayout.setEnabled(false);
		}

		// Sets the labels once the views are bound; the same method runs again on every language
		// change.
		onLanguageChanged3();
	}

	// Updates member highlight timers and item backgrounds once a second
	private class RefreshTask implements Runnable {
        /**
         * First ages the highlight of every member, even when the fragment is not resumed, then
         * repaints backgrounds only while it is resumed. The tick reposts itself even after an
         * exception, until onDestroyView removes it.
         */
        @Override
        public void run() {
            for (MemberInfo member : memberList) {
                if (member != null) {
                    member.updateHighlightRemainTime();
                } else {
                    ViewHelpers.logWarnBuilder(new StringBuilder(), TAG, " member is null!! - skip updateHighlightRemainTime");
                }
            }

            try {
                if (ParticipantListFragment.this.isResumed()) {
                    MemberInfo member = null;
                    for (int i = 0; i < memberList.size(); i++) {
                        member = memberList.get(i);
                        // A child index matches memberList order only while the list shows from
                        // its first row. The user-ID comparison below skips rows whose holder
                        // shows a different member.
                        View itemView = participantList.getChildAt(i);
                        if(member != null && !member.isICManager() && itemView != null && itemView.getTag() instanceof SubMemberListAdapter.MemberListViewHolder){
                            MemberInfo viewMember = ((SubMemberListAdapter.MemberListViewHolder) itemView.getTag()).member;
                            if(viewMember != null && TextUtils.equals(member.getUserId(), viewMember.getUserId())){
                                RelativeLayout itemFrame = (RelativeLayout) itemView.findViewById(R.id.rl_participant_list_item_frame);
                                if (itemFrame != null) {
                                    // The highlight background is used only while time remains and
                                    // the conference status is 1; every other row is reset to the
                                    // ripple background.
                                    if (member.getHighlightRemainTime() > 0 && AppContext2.getConferenceManager().getConferenceInfo().getStatus() == 1) {
                                        itemFrame.setBackgroundResource(R.drawable.bg_member_status_changed);
                                    } else {
                                        itemFrame.setBackgroundResource(R.drawable.rect_ripple_bg);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                // A repaint failure is only logged; the catch does not return, so the next tick is
                // still scheduled.
                Logger3.logError(TAG + "(jdoe)" + ex.getMessage());
            }

            handler.postDelayed(this, 1000);
        }
    }
}
