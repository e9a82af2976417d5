/*
 * Shows one conference's details: title, creation time, host, recording and management
 * authorities, and an ordered participant list. It also offers entering, dialing in, sharing an
 * invitation, editing, inviting, deleting, copying into a new conference and pinning a launcher
 * shortcut. The presenter, built with this fragment, holds the current VConfInfo and its
 * subscriptions. onCreateView builds the toolbar, header and list and asks it for fresh data, and
 * refreshDetailView redraws everything from that info on each resume. Shared fields carry state
 * between calls: statusState gates showEntranceDialog, enterOnResume fires one entrance, and
 * needReconnect holds a reconnect until resume. Taps and menu items pass through isClickAllowed.
 */
package com.lansabex.meeting.outmeeting.view;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.lansabex.meeting.outmeeting.vo.DialNumberInfo;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;
import com.lansabex.meeting.outmeeting.vo.VConfInfo;
import com.lansabex.meeting.outmeeting.vo.VConfMember;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;
import com.lansabex.sdsmeeting.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import unnamed.AppContext2;
import unnamed.AppPreferences;
import unnamed.BaseFragment;
import unnamed.CallerFragment;
import unnamed.ConfInfoDetailListener;
import unnamed.ConferenceModel;
import unnamed.DateFormatter;
import unnamed.DateTimeUtils;
import unnamed.DialCountryHelper;
import unnamed.DialogHelper;
import unnamed.EmailAlarmDialogListener;
import unnamed.ExceedLimitDialogListener;
import unnamed.FloatingFragment;
import unnamed.Logger3;
import unnamed.ParticipantListAdapter;
import unnamed.PermissionUtil;
import unnamed.PhoneParticipateDialog;
import unnamed.ProgressDialog;
import unnamed.SignInHolder;
import unnamed.UiEventBus;
import unnamed.ViewHelpers;
import unnamed.VmrConfInfoCancelListener;
import unnamed.VmrConfInfoDetailPresenter;
import unnamed.VmrConfListFragment;
import unnamed.VmrDetailDismissListener;
import unnamed.VmrInfoCancelListener;
import unnamed.WyzProLauncher;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements the toolbar menu, view click, UI event bus and CallerFragment callbacks so that every
 * user or bus action on this screen ends in one of the methods below.
 */
public class VmrConfInfoDetailFragment extends BaseFragment implements Toolbar.OnMenuItemClickListener, View.OnClickListener, UiEventBus.UiEventListener, CallerFragment {
    public static final String TAG = VmrConfInfoDetailFragment.class.getSimpleName();
    /**
     * Static and reassigned by refreshDetailView to the Korean or English week format. It stays
     * null until refreshDetailView first gets past its null check on the conference info, and the
     * share text formats the start time with it.
     */
    public static DateFormat dateFormat = null;
    /**
     * This is the same object as DateTimeUtils.shortFormat, so the GMT time zone set on it while
     * building the share text stays in effect for every other user of that format.
     */
    public static final DateFormat shortFormat = DateTimeUtils.shortFormat;
    public static final DateFormat koreanWeekFormat = DateTimeUtils.koreanWeekFormat;
    public static final DateFormat englishWeekFormat = DateTimeUtils.englishWeekFormat;
    /**
     * Written only while the share text is built, to the zone that applies at the conference start
     * for the user's chosen time zone.
     */
    public TimeZone timeZone;

    @BindView(R.id.tv_conf_title)
    public TextView mTvConfTitle;

    @BindView(R.id.tv_conf_ongoing)
    public TextView mTvConfOngoning;

    @BindView(R.id.tv_conf_sub_title)
    public TextView mTvConfSubTitle;

    @BindView(R.id.iv_share)
    public ImageButton mIvShare;

    /**
     * Copied from the conference info on each refresh. When it contains "A", the dial button is
     * shown and the share text gains a dial-in section.
     */
    public String iconGubun = "";
    /**
     * Built from the signed-in user's info with user type "I" and stays null when there is no
     * sign-in info. The invite flow uses it to skip the user, and both "create with same info"
     * menu items add it as the first invitee.
     */
    public WebMemberInfo selfMember;

    @BindView(R.id.tv_create_time_value)
    public TextView mTvCreateTimeValue;

    @BindView(R.id.tv_host_name_value)
    public TextView mTvHostNameValue;

    @BindView(R.id.tv_conf_info_schedule)
    public TextView mTvSectionTitleSchedule;

    @BindView(R.id.layout_record_auth)
    public RelativeLayout mRecordAuthArea;

    @BindView(R.id.tv_record_auth_value)
    public TextView mTvRecordAuthValue;

    @BindView(R.id.tv_main_content_manage_auth_value)
    public TextView mTvManagingContentsAuthValue;

    @BindView(R.id.tv_manage_participate_auth_value)
    public TextView mTvManagingParticipantsAuthValue;

    @BindView(R.id.tv_create_time)
    public TextView mTvCreateTimeTitle;

    @BindView(R.id.tv_host_name)
    public TextView mTvHostNameTitle;

    @BindView(R.id.tv_record_auth_name)
    public TextView mTvRecordAuthTitle;

    @BindView(R.id.tv_main_content_manage_auth)
    public TextView mTvManagingContentsAuthTitle;

    @BindView(R.id.tv_manage_participate_auth)
    public TextView mTvManagingParticipantsAuthTitle;

    public ExpandableListView detailListView;
    public Button dialButton;
    public Button enterButton;
    /**
     * Set from the "roomNo" argument. It is used for detail reloads, the dial lookup in
     * ConferenceModel.repeatConferences and the shortcut id.
     */
    public int roomNo;
    /**
     * One-shot flag from the "isEnter" argument. refreshDetailView consumes it by calling
     * requestEntrance and then clears it, so only the first successful refresh enters.
     */
    public boolean enterOnResume;
    /**
     * From the "isFromMaPush" argument. It is passed as the isRetry flag of the one-shot entrance
     * and cleared together with enterOnResume.
     */
    public boolean fromMaPush;
    public Toolbar toolbar;
    public Unbinder unbinder;
    /**
     * Cleared by isClickAllowed and set back only by mDelayHandler, so at most one click is
     * accepted per 500 ms window.
     */
    public boolean clickEnabled = true;
    /**
     * 0 until the first refresh, then 1 for statCd 10–19, 2 for 20–29 and 3 for 30–49.
     * showEntranceDialog acts only on 1 or 2.
     */
    public int statusState = 0;

    /**
     * Runs on the main looper and ignores the message contents, so any delayed message re-enables
     * clicks.
     */
    public final Handler mDelayHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            clickEnabled = true;
        }
    };

    public final VmrConfInfoDetailPresenter presenter = new VmrConfInfoDetailPresenter(this);
    public ParticipantListAdapter adapter;
    public ProgressDialog progressDialog;
    /**
     * Set when a reconnect event arrives before the fragment is resumed. onResume then runs the
     * pending check once and resets both fields.
     */
    public boolean needReconnect = false;
    public int pendingReconnectType = -1;
    /**
     * Entrance choice dialog created in showEntranceDialog. onDestroy dismisses it, and language
     * and orientation changes are forwarded to it while it is visible.
     */
    public FloatingFragment selectionDialog;

    /**
     * The same list instance is handed to ParticipantListAdapter in onCreateView. updateMemberList
     * therefore refills it in place instead of replacing it, and the adapter sees the change after
     * notifyDataSetChanged.
     */
    public final List<VConfMember> members = new ArrayList<>();
    /**
     * The three event codes handleUiEvent reacts to. It is passed to UiEventBus.register in
     * onCreate so the bus only delivers these.
     */
    public final UiEventBus.ActionList eventFilter = new UiEventBus.ActionList(Arrays.<Integer>asList(70077, 50026, 70119));

    /**
     * The bundle keys written here must match those read in onCreate. Without arguments, roomNo
     * stays 0 and both flags stay false.
     */
    public static VmrConfInfoDetailFragment newInstance(int roomNo, boolean isEnter, boolean fromMaPush) {
        VmrConfInfoDetailFragment fragment = new VmrConfInfoDetailFragment();
        Bundle args = new Bundle();
        args.putInt("roomNo", roomNo);
        args.putBoolean("isEnter", isEnter);
        args.putBoolean("isFromMaPush", fromMaPush);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pops this screen off the back stack and then broadcasts event 50010 on the UI bus.
     */
    public void closeCurrentFragment() {
        getFragmentManager().popBackStack();
        UiEventBus.sendEvent(50010);
    }

    /**
     * Opens the member picker for adding attendees, prefilled with the current participants. If
     * the info is gone, it goes back to the list and refreshes it instead.
     */
    public void goToAddAttendee() {
        VConfInfo vmrConfInfo = presenter.getVmrConfInfo();
        if (vmrConfInfo == null) {
            logMessage("::goToVmrConferenceAddAttendee::vmrConfInfo is null");
            returnToList();
            return;
        }

        ArrayList<WebMemberInfo> participantList = new ArrayList<>();

        // Walks the members in display order and keeps those whose user type is not "A" and who
        // are not the signed-in user. For example, [P (type "A"), self, Q] yields just [Q].
        for (Map.Entry<String, VConfMember> stringVConfMemberEntry : vmrConfInfo.getMemberOrderList()) {
            if (TextUtils.equals(stringVConfMemberEntry.getValue().getUserType(), "A")) {
                continue;
            }
            if (TextUtils.equals(stringVConfMemberEntry.getValue().getUserId(), selfMember.getUserId())) {
                continue;
            }
            participantList.add(WebMemberInfo.create(stringVConfMemberEntry.getValue()));
        }

        // The picker reads the prefilled members under the key "memberList".
        Map<String, ArrayList<WebMemberInfo>> attendeeInfo = new HashMap<>();
        attendeeInfo.put("memberList", participantList);

        MemberFragment fragment = MemberFragment.newInstance(attendeeInfo, TAG, vmrConfInfo.getRoomNo(), true);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.fl_tab_main_contents_area, fragment, MemberFragment.class.getSimpleName());
        // The add transaction is handed to ViewHelpers.sendScreenEvent together with the fragment
        // manager rather than being committed here.
        ViewHelpers.sendScreenEvent(VmrConfInfoDetailFragment.class, getFragmentManager(), transaction, null);
    }

    public final void logMessage(String message) {
        ViewHelpers.logBuilderTwo(new StringBuilder(), TAG, message);
    }

    /**
     * Entrance goes to the presenter's availability check when the info is missing or valid. Only
     * an info that exists and reports invalid stops here with a one-button notice.
     */
    public final void requestEntrance(boolean isRetry) {
        VConfInfo vmrConfInfo = presenter.getVmrConfInfo();

        // A missing info counts as passing this check, so the presenter decides what happens in
        // that case.
        if (vmrConfInfo == null ? true : vmrConfInfo.isValid()) {
            presenter.checkEntrancePossible(roomNo, isRetry);
            return;
        }
        showTwoButtonDialog(R.string.st_it_is_an_invalid_conference, R.string.st_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, R.string.st_null, null, true);
    }

    /**
     * Rebuilds members in the given order, keeping only the VConfMember values. The host id and
     * meeting-started flag go to the adapter so it can mark the host and show attendance only once
     * the meeting is under way.
     */
    public void updateMemberList(ArrayList<Map.Entry<String, VConfMember>> memberList, String hostId, boolean isStartedMeeting) {
        members.clear();

        // populate list of participants based on order
        for (Map.Entry<String, VConfMember> entry : memberList) {
            members.add(entry.getValue());
        }
        // Before onCreateView creates the adapter, only the list is refilled. The adapter picks up
        // the list when it is created.
        if (adapter != null) {
            adapter.hostUserId = hostId;
            adapter.showAttendInfo = isStartedMeeting;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Redraws the whole screen from the presenter's current conference info. It does nothing when
     * that info is null, and it leaves the screen when the status code marks the conference as
     * finished or unknown.
     */
    public void refreshDetailView() {
        boolean isFinished = false;

        VConfInfo vmrConfInfo = presenter.getVmrConfInfo();
        if (vmrConfInfo == null) {
            return;
        }

        // choose the date format by language
        if (ViewHelpers.isLanguage(Locale.KOREAN.getLanguage())) {
            dateFormat = koreanWeekFormat;
        } else {
            dateFormat = englishWeekFormat;
        }

        // The status code is bucketed by tens. For example, 25 gives statusState 2 and a full
        // redraw. 35 toasts "ended", sets statusState 3 and leaves. 45 sets 3 and leaves without a
        // toast. 5 or 50 leave with statusState unchanged.
        int statCd = vmrConfInfo.getStatCd();

        if (statCd <= 9) {
            ViewHelpers.logDebugWithInt("회의 상태가 이상함 : ", statCd);
            isFinished = true;
        } else if (statCd <= 19) {
            ViewHelpers.logDebugWithInt("예약회의 : ", statCd);
            statusState = 1;
        } else if (statCd <= 29) {
            ViewHelpers.logDebugWithInt("진행회의 : ", statCd);
            statusState = 2;
        } else if (statCd <= 39) {
            Logger3.logDebug("종료회의, 입장가능, 재개설가능 : " + statCd);
            isFinished = true;
            statusState = 3;
            showToast(R.string.st_this_conference_has_ended);
        } else if (statCd <= 49) {
            ViewHelpers.logDebugWithInt("종료회의, 입장불가, 재개설가능 : ", statCd);
            isFinished = true;
            statusState = 3;
        } else {
            ViewHelpers.logDebugWithInt("회의 상태가 이상함 : ", statCd);
            isFinished = true;
        }

        // A finished conference moves the main tab pager to page 2 and refreshes the conference
        // list before popping this screen. Nothing below is drawn in that case.
        if (isFinished) {
            // show again list when conference is finished
            Fragment tabFragment = getFragmentManager().findFragmentByTag(TabMainFragment.class.getSimpleName());
            if (tabFragment != null) {
                // Both the tab fragment and its pager may be absent. The list refresh is then
                // skipped, but the pop still happens.
                ViewPager viewPager = (ViewPager) tabFragment.getView().findViewById(R.id.viewpager);
                if (viewPager != null) {
                    viewPager.setCurrentItem(2);
                    TabMainFragment.refreshVMRConferenceList2();
                }
            }
            getFragmentManager().popBackStack();
            return;
        }

        mTvConfTitle.setText(vmrConfInfo.getTitle());
        mTvConfOngoning.setVisibility(vmrConfInfo.ongoing() ? View.VISIBLE : View.GONE);
        // Enter is shown for every conference that got this far, that is for statusState 1 or 2.
        enterButton.setVisibility(View.VISIBLE);

        if (statCd >= 40 && statCd < 50) {
            Logger3.logWarning(TAG + "Unknown StatCd : " + statCd);
        }

        // set dial button
        iconGubun = vmrConfInfo.getIconGubun();
        // A plain substring test, so any icon code containing "A", such as "AB", shows the dial
        // button.
        if (iconGubun.contains("A")) {
            dialButton.setVisibility(View.VISIBLE);
        } else {
            dialButton.setVisibility(View.GONE);
        }

        // set conference create time
        mTvCreateTimeValue.setText(DateFormatter.formatConfDetailDate(vmrConfInfo));

        // set conference host name
        String hostName = "";
        // Scans the member set for the host's user id and shows that member's name, or the id when
        // there is no name. If the host is not in the set, the host label is empty.
        Collection<VConfMember> vConfMembers = vmrConfInfo.getMemberSet();
        for (VConfMember member : vConfMembers) {
            if (TextUtils.equals(member.getUserId(), vmrConfInfo.getHostUserId())) {
                hostName = member.getUserNameOrId();
                break;
            }
        }
        mTvHostNameValue.setText(hostName);

        // set sub title
        if (presenter.isOpenMeeting()) {
            mTvConfSubTitle.setText(R.string.st_recurring);
        } else {
            mTvConfSubTitle.setText(R.string.st_permanent_badge);
        }

        // set record auth
        String recordingRole = vmrConfInfo.getRecordingRole();
        // "N" hides the whole recording row. "H" and "A" fill in a label, and any other value
        // shows the row with empty text.
        if (recordingRole.equals("N")) {
            mRecordAuthArea.setVisibility(View.GONE);
        } else {
            String recordingAuth = "";
            switch (recordingRole) {
                case "H":
                    recordingAuth = AppContext2.context.getString(R.string.st_host_only);
                    break;
                case "A":
                    recordingAuth = AppContext2.context.getString(R.string.st_all_participants);
                    break;
                default:
                    break;
            }

            mTvRecordAuthValue.setText(recordingAuth);
            mRecordAuthArea.setVisibility(View.VISIBLE);
        }

        // set conference management auth
        String contentsManagementAuthority = vmrConfInfo.getContentsManagementAuthority();
        String restrictionAuth;
        // Only "C" maps to operator-only. "A" and any unrecognised value both read as all
        // participants, and the same rule applies to the invitation authority below.
        switch (contentsManagementAuthority) {
            case "C":
                restrictionAuth = getString(R.string.st_operator_only);
                break;
            case "A":
            default:
                restrictionAuth = getString(R.string.st_all_participants);
                break;
        }
        mTvManagingContentsAuthValue.setText(restrictionAuth);

        String invitationAuthority = vmrConfInfo.getInvitationAuthority();
        switch (invitationAuthority) {
            case "C":
                restrictionAuth = getString(R.string.st_operator_only);
                break;
            case "A":
            default:
                restrictionAuth = getString(R.string.st_all_participants);
                break;
        }
        mTvManagingParticipantsAuthValue.setText(restrictionAuth);

        presenter.isOpenMeeting();
        // Refills the participant list in the conference's member order, passing the host id and
        // whether the meeting is ongoing.
        updateMemberList(vmrConfInfo.getMemberOrderList(), vmrConfInfo.getHostUserId(), vmrConfInfo.ongoing());

        // Menu rules: open meetings hide edit, invite, delete and both copy items. The host sees
        // edit and the permanent copy only with hasVmrOpenAuth, delete only when the meeting is
        // not ongoing, and the scheduled copy only with hasWcAuth. Other users see none of these.
        // The shortcut item is shown for every non-open meeting, while open meetings leave it as
        // inflated.
        VConfInfo vConfInfo = presenter.getVmrConfInfo();
        if (vConfInfo != null) {
            // Reads toolbar, the menu and the sign-in holder, so this method must run after
            // onCreateView has inflated the menu.
            Menu menu = toolbar.getMenu();

            // set visibility of menu buttons based on user type
            String selfId = ((SignInHolder) AppContext2.signInHolder).signInInfo.getUserId();
            boolean isNotMockUser = ((SignInHolder) AppContext2.signInHolder).signInInfo.hasVmrOpenAuth();
            boolean wcYN = ((SignInHolder) AppContext2.signInHolder).signInInfo.hasWcAuth();
            if (vConfInfo.isOpenMeeting()) {    // open meetings hide the edit, delete and create menus
                ViewHelpers.setMenuItemsVisible(menu, R.id.menu_edit_attendance, false, R.id.menu_edit, false);
                ViewHelpers.setMenuItemsVisible(menu, R.id.menu_delete_vmr_conf, false, R.id.menu_create_vmr_conf_with_same_info, false);
                menu.findItem(R.id.menu_create_upcoming_conf_with_same_info).setVisible(false);
            } else {
                if (TextUtils.equals(vConfInfo.getHostUserId(), selfId)) {
                    ViewHelpers.setMenuItemsVisible(menu, R.id.menu_edit_attendance, false, R.id.menu_edit, isNotMockUser);
                    if (vConfInfo.ongoing()) {
                        menu.findItem(R.id.menu_delete_vmr_conf).setVisible(false);
                    } else {
                        menu.findItem(R.id.menu_delete_vmr_conf).setVisible(isNotMockUser);
                    }
                    ViewHelpers.setMenuItemsVisible(menu, R.id.menu_create_vmr_conf_with_same_info, isNotMockUser, R.id.menu_create_upcoming_conf_with_same_info, wcYN);
                } else {
                    ViewHelpers.setMenuItemsVisible(menu, R.id.menu_edit_attendance, false, R.id.menu_edit, false);
                    ViewHelpers.setMenuItemsVisible(menu, R.id.menu_delete_vmr_conf, false, R.id.menu_create_vmr_conf_with_same_info, false);
                    menu.findItem(R.id.menu_create_upcoming_conf_with_same_info).setVisible(false);
                }
                menu.findItem(R.id.menu_create_vmr_short_cut).setVisible(true);
            }
        }

        // An invalid conference keeps every control visible but disabled. The share icon and the
        // edit menu icon are drawn at alpha 102 out of 255, about 40 percent, to look greyed.
        boolean isValid = vmrConfInfo.isValid();

        enterButton.setEnabled(isValid);
        dialButton.setEnabled(isValid);
        mTvConfSubTitle.setEnabled(isValid);
        {
            mIvShare.setImageAlpha(isValid ? 255 : 102);
            mIvShare.setEnabled(isValid);
        }
        Menu menu = toolbar.getMenu();
        {
            MenuItem item = menu.findItem(R.id.menu_edit);
            item.setEnabled(isValid);
            item.getIcon().setAlpha(isValid ? 255 : 102);
        }
        {
            MenuItem item = menu.findItem(R.id.menu_create_vmr_short_cut);
            item.setEnabled(isValid);
            // The title is rewrapped in a SpannableString with a colour span over its full length
            // because the menu item has no text colour setting of its own. Disabled items get the
            // _dis colour.
            SpannableString ss = new SpannableString(item.getTitle().toString());
            int color = (isValid ?
                    R.color.popupmenu_list_item_color :
                    R.color.popupmenu_list_item_color_dis);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(color)), 0, ss.length(), 0);
            item.setTitle(ss);
        }

        // A one-time automatic entrance requested by the "isEnter" argument. Clearing both flags
        // afterwards stops later resumes from entering again.
        if (enterOnResume) {
            requestEntrance(fromMaPush);
        }
        enterOnResume = false;
        fromMaPush = false;
    }

    /**
     * Any showing dialog is dismissed first, so the dialog ends up shown exactly when isVisible is
     * true. Before onCreateView creates the dialog, this does nothing.
     */
    public void setProgressVisible(boolean isVisible) {
        if (progressDialog == null) {
            return;
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (isVisible) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows a single confirm dialog with the given text, and its button only dismisses it.
     */
    public void showMessageDialog(int stringId, boolean cancelable) {
        DialogHelper.getInstance().showConfirmDialog(getActivity(), getString(stringId), cancelable, DialogHelper::dismissDialog);
    }

    /**
     * Offers to retry opening an alternate conference. The positive button asks the presenter to
     * create a temporary conference again, and the negative one just closes the dialog.
     */
    public void showAlternateOpenError() {
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.requestCreateTempConference();
            }
        };
        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        showTwoButtonDialog(R.string.st_failed_to_open_an_alternate_conference_try_again, R.string.st_try_again_btn, positiveListener, R.string.st_cancel, negativeListener, true);
    }


    /**
     * Resolves the message id here but passes the button label ids through unresolved, so
     * DialogHelper turns them into text.
     */
    public void showTwoButtonDialog(int messageId, int ok1Id, DialogInterface.OnClickListener onPositiveClickListener, int ok2Id, DialogInterface.OnClickListener onNegativeClickListener, boolean cancelable) {
        DialogHelper.getInstance().showCancelableDialog(getActivity(),
                getString(messageId),
                ok1Id,
                onPositiveClickListener,
                ok2Id,
                onNegativeClickListener,
                cancelable);
    }

    public void showToast(int string) {
        Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT).show();
    }

    /**
     * Events arriving while detached from an activity are dropped. Any exception while handling
     * them is logged and turned into event 90001 on the bus.
     */
    @Override
    public void handleUiEvent(int what, Message msg) {
        try {
            Logger3.logInfo(TAG + "handleMessage() what : " + what);

            if (getActivity() == null) {
                return;
            }

            // 70077 backs out of this screen and 50026 reloads the detail. 70119 starts an
            // entrance check for the type in msg.arg1 at once when resumed, and otherwise holds it
            // for onResume.
            if (what == 70077) {
                getActivity().onBackPressed();
            } else if (what == 50026) {
                showConferenceDetail();
            } else if (what == 70119) {
                if (isResumed()) {
                    Logger3.logInfo(TAG + "try reconnecting");
                    presenter.checkEntrancePossible(msg.arg1, false);
                } else {
                    Logger3.logInfo(TAG + "not resumed yet");
                    needReconnect = true;
                    pendingReconnectType = msg.arg1;
                }
            }
        } catch (Exception e) {
            Logger3.writeLog(e);
            UiEventBus.sendEvent(90001);
        }
    }

    public void showConferenceDetail() {
        presenter.showConferenceDetail(roomNo);
    }

    /**
     * Button and share taps share the same throttle as menu items. A tap inside the 500 ms window
     * is logged and dropped.
     */
    @Override
    public void onClick(View v) {
        if (!isClickAllowed()) {
            ViewHelpers.logWarnBuilderTwo(new StringBuilder(), TAG, "SKIP CLICK");
            return;
        }
        switch (v.getId()) {
            case R.id.btn_enter_ac_reopen:
                // Dial-in is offered only for an ongoing meeting. It reads the room from
                // ConferenceModel.repeatConferences by roomNo rather than from the presenter's
                // copy, and shows the phone dialog with that room's dial-in code.
                if (presenter.isOngoing()) {
                    VConfInfo vConfInfo = ((ConferenceModel) AppContext2.conferenceModel).repeatConferences.get(roomNo);
                    PhoneParticipateDialog phoneParticipateDialog = PhoneParticipateDialog.newInstance(vConfInfo.getRoomNo(), vConfInfo.getConferenceDICode(), false);
                    phoneParticipateDialog.show(getFragmentManager(), "PHONE_PARTICIPATE");
                } else {
                    showToast(R.string.st_you_can_only_join_conferences_in_progress_by_phone);
                }
                break;
            case R.id.btn_enter_wc:
                requestEntrance(false);
                break;
            // Builds a plain-text invitation and hands it to the system share chooser. The subject
            // is filled only when the conference has a non-empty title.
            case R.id.iv_share:
                Intent inviteIntent = new Intent(Intent.ACTION_SEND);
                inviteIntent.addCategory(Intent.CATEGORY_DEFAULT);
                String inviteTitle = "";
                VConfInfo vConfInfo = presenter.getVmrConfInfo();
                if (vConfInfo != null && !TextUtils.isEmpty(vConfInfo.getTitle())) {
                    // Both patterns match the newline character, so an app name spread over lines
                    // becomes a single line inside the invitation sentence.
                    String appName = getString(R.string.app_name).replaceAll("\\n", " ")
                            .replaceAll("\n", " ");
                    StringBuffer stringBuffer = new StringBuffer();
                    if (presenter.isOngoing()) {
                        stringBuffer.append(getString(R.string.st_join_the_conference_in_progress, appName));
                    } else {
                        stringBuffer.append(getString(R.string.st_join_the_conference, appName));
                    }
                    inviteTitle = stringBuffer.toString();
                }
                inviteIntent.putExtra(Intent.EXTRA_SUBJECT, inviteTitle);
                String inviteText = "";
                vConfInfo = presenter.getVmrConfInfo();
                if (vConfInfo != null) {
                    StringBuffer stringBuffer = new StringBuffer();
                    // The body is built as sections: conference info with name, plus start time
                    // and room number when ongoing; the join URL; and, when the icon code contains
                    // "A", the toll-free dial-in numbers and a search link.
                    TimeZoneInfo myTimeZone = ((SignInHolder) AppContext2.signInHolder).signInInfo.getMyTimeZone();

                    // 회의 정보
                    stringBuffer.append(System.lineSeparator() + "■ " + getString(R.string.st_conference_info_outmeeting));

                    // 회의명
                    stringBuffer.append(System.lineSeparator() + getString(R.string.st_share_conference_name, vConfInfo.getTitle()));

                    // 회의 시작 시간
                    if (presenter.isOngoing()) {
                        // The first parse uses shortFormat's current zone only to choose the zone
                        // in effect at that moment for the user's time zone. The string is then
                        // reparsed as GMT and printed in that zone with dateFormat. If parsing
                        // fails, the start time stays empty and the error is logged.
                        String startDate = vConfInfo.getStartDate();
                        String confStartDate = "";
                        try {
                            TimeZoneInfo myTimeZone_ = ((SignInHolder) AppContext2.signInHolder).signInInfo.getMyTimeZone();
                            Date startsAt = shortFormat.parse(startDate);
                            timeZone = DateTimeUtils.getTimeZoneAt(startsAt, myTimeZone_);
                            dateFormat.setTimeZone(timeZone);
                            shortFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                            Date parsedDate = shortFormat.parse(startDate);
                            confStartDate = dateFormat.format(parsedDate.getTime());

                        } catch (ParseException e) {
                            Logger3.logError("getStartDateAndTime e : " + e.getMessage());
                        }
                        // The printed time is followed by the GMT label of the user's time zone in
                        // parentheses.
                        stringBuffer.append(System.lineSeparator() + getString(R.string.st_share_start_time, confStartDate)
                                + " (" + myTimeZone.getGmt() + ")");

                        // 회의 번호
                        stringBuffer.append(System.lineSeparator() + getString(R.string.st_share_conference_number, vConfInfo.getRoomNo()));
                    }
                    stringBuffer.append(System.lineSeparator());

                    // 접속 방법
                    // WEB
                    stringBuffer.append(System.lineSeparator() + "■ " + getString(R.string.st_join));
                    stringBuffer.append(System.lineSeparator() + getString(R.string.st_join_using_below_url));
                    String joinURL = vConfInfo.getCommonURL();
                    stringBuffer.append(System.lineSeparator() + joinURL);

                    // 전화
                    String dialStringResource = "";
                    boolean dialExists = false;
                    String dialInCode = vConfInfo.getConferenceDICode();
                    if (vConfInfo.getIconGubun().contains("A")) {
                        dialExists = true;
                        stringBuffer.append(System.lineSeparator());
                        stringBuffer.append(System.lineSeparator() + "■ " + getString(R.string.st_join_by_phone, dialInCode));
                        stringBuffer.append(System.lineSeparator() + getString(R.string.st_call_the_dialin_number));
                        // Each toll-free entry is written as "- name+extra : number" on its own
                        // line, in the order DialCountryHelper returns them.
                        List<DialNumberInfo> dialNumberList = DialCountryHelper.getTollFreeNumbers();
                        for (DialNumberInfo info : dialNumberList) {
                            dialStringResource = System.lineSeparator() + "- " + info.getName() + info.getAddInfo() + " : " + info.getDialNumber();
                            stringBuffer.append(dialStringResource);
                        }
                    }
                    // 전화 국가 리스트 URL
                    if (dialExists) {
                        boolean isKorean = ViewHelpers.isLanguage(Locale.KOREAN.getLanguage());
                        // The search page gets a language suffix, "ko" for Korean and "en"
                        // otherwise, before it is put into the note.
                        String userId = AppPreferences.getInstance().dialInSearchUrl + (isKorean ? "ko" : "en");
                        stringBuffer.append(System.lineSeparator() + System.lineSeparator() + "※ " + getString(R.string.st_search_dialin_access_number, userId));
                    }

                    inviteText = stringBuffer.toString();
                }
                inviteIntent.putExtra(Intent.EXTRA_TEXT, inviteText);
                inviteIntent.setType("text/plain");
                startActivity(Intent.createChooser(inviteIntent, getString(R.string.st_share)));
                break;
        }
    }

    /**
     * Reads the arguments written by newInstance and registers for the three filtered bus events.
     * The matching unregister is in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            roomNo = getArguments().getInt("roomNo");
            enterOnResume = getArguments().getBoolean("isEnter");
            fromMaPush = getArguments().getBoolean("isFromMaPush");
        }
        UiEventBus.register(this, eventFilter);
    }

    /**
     * Inflates the screen and builds the toolbar, header, participant list and buttons. It then
     * asks the presenter to load the detail, so the drawing itself happens in refreshDetailView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conference_vmr_conf_info_detail, container, false);

        // When the sign-in info is missing, selfMember stays null.
        SignInInfo info = ((SignInHolder) AppContext2.signInHolder).signInInfo;
        if (info != null) {
            selfMember = new WebMemberInfo(info);
            selfMember.setUserType("I");
        }

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.st_conference_info_outmeeting);
        toolbar.inflateMenu(R.menu.menu_vmr_conf_info_detail);
        toolbar.setOverflowIcon(androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.topbar_more, null));
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setNavigationIcon(R.drawable.back);
        // The back arrow goes through the same click throttle before delegating to the activity's
        // back handling.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isClickAllowed()) {
                    ViewHelpers.logWarnBuilderTwo(new StringBuilder(), TAG, "SKIP CLICK");
                    return;
                }
                getActivity().onBackPressed();
            }
        });

        detailListView = (ExpandableListView) view.findViewById(R.id.vmr_detail_view);
        // The @BindView fields all live in the header layout, so ButterKnife binds against the
        // header, not the root view. This must happen before mIvShare gets its click listener
        // below. The header is added as non-selectable.
        View header = inflater.inflate(R.layout.fragment_conference_vmr_conf_info_detail_header, detailListView, false);
        unbinder = ButterKnife.bind(this, header);
        detailListView.addHeaderView(header, null, false);

        adapter = new ParticipantListAdapter(getActivity(), members);
        // Both profile callbacks of the adapter listener are left empty. Member taps are handled
        // by the child click listener below instead.
        adapter.listener = new GroupExpandListener(this) {
            @Override
            public void showMyProfilePage() {
            }

            @Override
            public void showParticipantProfilePage(VConfMember member) {
            }
        };
        detailListView.setFastScrollEnabled(false);
        detailListView.setVerticalScrollBarEnabled(false);
        detailListView.setGroupIndicator(null);

        // The list has a single group, expanded below, so childPosition indexes members directly.
        detailListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
                VConfMember member = members.get(childPosition);
                Logger3.logDebug(TAG + "showParticipantProfilePage() member : " + member.getUserId());
                WebMemberInfo memberInfo = new WebMemberInfo(member);
                MemberProfileFragment profileFragment = (MemberProfileFragment) getFragmentManager()
                        .findFragmentByTag(MemberProfileFragment.class.getSimpleName());
                // An open profile page is reused by swapping its member and refreshing it, so
                // repeated taps never stack profile pages.
                if (profileFragment == null) {
                    MemberProfileFragment newProfileFragment = MemberProfileFragment.newInstance(memberInfo, false);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.add(R.id.fl_tab_main_contents_area, newProfileFragment, MemberProfileFragment.class.getSimpleName());
                    ViewHelpers.sendScreenEvent(VmrConfInfoDetailFragment.class, getFragmentManager(), transaction, null);
                } else {
                    // reuse the open profile page for the selected member
                    profileFragment.memberInfo = memberInfo;
                    profileFragment.refreshProfile();
                }
                return true;
            }
        });

        this.dialButton = (Button) view.findViewById(R.id.btn_enter_ac_reopen);
        this.enterButton = (Button) view.findViewById(R.id.btn_enter_wc);

        progressDialog = new ProgressDialog(getContext());
        dialButton.setOnClickListener(this);
        enterButton.setOnClickListener(this);
        mIvShare.setOnClickListener(this);

        detailListView.setAdapter(adapter);
        // Opens the only group before the first data load so members show without a tap.
        detailListView.expandGroup(0);
        presenter.refreshDetailInfo();

        return view;
    }

    /**
     * Stops the presenter's subscriptions first so no late result touches views being torn down.
     * It then closes dialogs, releases the ButterKnife bindings and leaves the UI bus.
     */
    @Override
    public void onDestroy() {
        CompositeSubscription disposables = presenter.disposables;
        if (disposables != null) {
            disposables.unsubscribe();
        }
        setProgressVisible(false);
        if (selectionDialog != null) {
            selectionDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        UiEventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * Always returns true, even for a throttled tap, so the click counts as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (!isClickAllowed()) {
            ViewHelpers.logWarnBuilderTwo(new StringBuilder(), TAG, "SKIP CLICK");
            return true;
        }
        VConfInfo vmrConfInfo;
        switch (item.getItemId()) {
            // 회의 수정
            case R.id.menu_edit:
                // While the meeting is ongoing, editing starts with a confirm dialog whose
                // listeners receive this fragment. Otherwise it opens the modification screen
                // directly.
                if (presenter.isOngoing()) {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
                    builder2.setMessage(R.string.st_there_is_a_conference_in_progress_so_you_can_only_edit_members_do_you_want_to_continue);
                    builder2.setPositiveButton(R.string.st_ok, new ExceedLimitDialogListener(this));
                    builder2.setNegativeButton(R.string.st_cancel, new VmrDetailDismissListener(this));
                    builder2.setOnCancelListener(new VmrConfInfoCancelListener(this));
                    builder2.show();
                    break;
                }

                vmrConfInfo = presenter.getVmrConfInfo();
                if (vmrConfInfo == null) {
                    logMessage("::vmrConferenceModification::vmrConfInfo is null");
                    break;
                }

                ArrayList<WebMemberInfo> participantList = new ArrayList<>();
                // Unlike the invite flow, this keeps the signed-in user and drops only members of
                // type "A".
                for (Map.Entry<String, VConfMember> stringVConfMemberEntry : vmrConfInfo.getMemberOrderList()) {
                    if (TextUtils.equals(stringVConfMemberEntry.getValue().getUserType(), "A")) {
                        continue;
                    }
                    participantList.add(WebMemberInfo.create(stringVConfMemberEntry.getValue()));
                }

                Map<String, ArrayList<WebMemberInfo>> attendeeInfo = new HashMap<>();
                attendeeInfo.put(R$styleMaskUtil.setPrettyPrinterInitializerParseFrom(), participantList);

                Fragment fragment = new VmrConferenceModificationFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable(zalCreateConfResponse.getFieldListRun(), vmrConfInfo);
                // The attendee map is cast to HashMap so it can be stored as Serializable. This
                // holds because it was created as a HashMap just above.
                bundle.putSerializable(zalCreateConfResponse.getFieldOrBuilderHandleUiEvent(), (HashMap<String, ArrayList<WebMemberInfo>>) attendeeInfo);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.fl_tab_main_contents_area, fragment, VmrConferenceModificationFragment.class.getSimpleName());
                ViewHelpers.sendScreenEvent(VmrConfInfoDetailFragment.class, getFragmentManager(), transaction, null);
                break;

            // 회의 동료 관리
            case R.id.menu_edit_attendance:
                // Invites only while the presenter reports room for more entrants. Otherwise it
                // shows the limit toast.
                if (presenter.hasRoomForEntrance()) {
                    goToAddAttendee();
                } else {
                    showToast(R.string.st_maximum_nuumber_exceeded);
                }
                break;

            // 회의 삭제
            case R.id.menu_delete_vmr_conf:
                // Deletion waits for a confirm dialog. Its OK, cancel and dismiss handlers are
                // separate listener classes that receive this fragment.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(R.string.st_the_conference_information_will_be_discarded_and_no_longer_be_accessible_are_you_sure_you_want_to_delete);
                builder.setPositiveButton(R.string.st_ok, new EmailAlarmDialogListener(this));
                builder.setNegativeButton(R.string.st_cancel, new VmrDetailDismissListener(this));
                builder.setOnCancelListener(new VmrInfoCancelListener(this));
                builder.show();
                break;
            // 영구 회의 예약
            case R.id.menu_create_vmr_conf_with_same_info:
                vmrConfInfo = presenter.getVmrConfInfo();
                if (vmrConfInfo == null) {
                    logMessage("::gotoCreateVmrConf::vmrConfInfo is null");
                    returnToList();
                    break;
                }

                // The copy starts with the signed-in user, followed by every non-"A" member in
                // display order.
                ArrayList<WebMemberInfo> createConfNextInvitees = new ArrayList<>();
                createConfNextInvitees.add(selfMember);
                for (Map.Entry<String, VConfMember> stringVConfMemberEntry : vmrConfInfo.getMemberOrderList()) {
                    if (TextUtils.equals(stringVConfMemberEntry.getValue().getUserType(), "A")) {
                        continue;
                    }
                    createConfNextInvitees.add(WebMemberInfo.create(stringVConfMemberEntry.getValue()));
                }
                Map<String, ArrayList<WebMemberInfo>> createConfNextInfo = new HashMap<>();
                createConfNextInfo.put(R$styleMaskUtil.setPrettyPrinterInitializerParseFrom(), createConfNextInvitees);

                Fragment createFragment = CreateVMRConfFragment.newInstance(createConfNextInfo, false);
                FragmentTransaction transaction_ = getFragmentManager().beginTransaction();
                transaction_.add(R.id.fl_tab_main_contents_area, createFragment, CreateVMRConfFragment.class.getSimpleName());
                ViewHelpers.sendScreenEvent(VmrConfInfoDetailFragment.class, getFragmentManager(), transaction_, null);
                break;

            // 일정 회의 예약
            case R.id.menu_create_upcoming_conf_with_same_info:
                vmrConfInfo = presenter.getVmrConfInfo();
                if (vmrConfInfo == null) {
                    logMessage("::gotoCreateUpcommingConf::vmrConfInfo is null");
                    returnToList();
                    break;
                }

                ArrayList<WebMemberInfo> createReservationConfNextInvitees = new ArrayList<>();
                createReservationConfNextInvitees.add(selfMember);
                for (Map.Entry<String, VConfMember> stringVConfMemberEntry : vmrConfInfo.getMemberOrderList()) {
                    if (TextUtils.equals(stringVConfMemberEntry.getValue().getUserType(), "A")) {
                        continue;
                    }
                    createReservationConfNextInvitees.add(WebMemberInfo.create(stringVConfMemberEntry.getValue()));
                }
                Map<String, ArrayList<WebMemberInfo>> createReservationConfNextInfo = new HashMap<>();
                // The scheduled-conference screen reads its invitees under the key "memberList".
                createReservationConfNextInfo.put("memberList", createReservationConfNextInvitees);

                Fragment createReservationFragment = ReservationDetailFragment.newInstance(createReservationConfNextInfo, null);
                FragmentTransaction transaction2 = getFragmentManager().beginTransaction();
                transaction2.add(R.id.fl_tab_main_contents_area, createReservationFragment, ReservationDetailFragment.class.getSimpleName());
                ViewHelpers.sendScreenEvent(VmrConfInfoDetailFragment.class, getFragmentManager(), transaction2, null);
                break;
            // 영구 회의 바로가기
            case R.id.menu_create_vmr_short_cut:
                // The shortcut label is the title shown on screen, trimmed. The intent opens
                // ShortcutTransparentActivity in a new task with the room number and user id as
                // extras.
                String vmrName = mTvConfTitle.getText().toString().trim();
                Intent shortcutIntent = new Intent(Intent.ACTION_VIEW);
                shortcutIntent.setClass(AppContext2.context, ShortcutTransparentActivity.class);
                shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shortcutIntent.putExtra(zalCreateConfResponse.getNameBytesSetClearIconVisible(), "1");
                shortcutIntent.putExtra(zalCreateConfResponse.getNestedTypeCountV(), true);
                shortcutIntent.putExtra(zalCreateConfResponse.getNestedTypeListNewBuilder(), AppPreferences.getInstance().getUserId());
                shortcutIntent.putExtra(zalCreateConfResponse.getNestedTypeOrBuilderM(), String.valueOf(roomNo));
                vmrConfInfo = presenter.getVmrConfInfo();
                // With no conference info, the item is consumed without creating a shortcut.
                if (vmrConfInfo == null) {
                    return true;
                }
                int resDrawable;
                if (vmrConfInfo.isOpenMeeting()) {
                    resDrawable = R.drawable.repeat;
                } else {
                    resDrawable = R.drawable.group_alway_on;
                }

                // From API 26, the shortcut is pinned through ShortcutManager when the launcher
                // supports pin requests, and nothing happens when it does not. Older versions fall
                // back to the install-shortcut broadcast.
                if (Build.VERSION.SDK_INT >= 26) {
                    ShortcutManager shortcutManager = AppContext2.context.getSystemService(ShortcutManager.class);
                    if (shortcutManager.isRequestPinShortcutSupported()) {
                        // Concatenates the room number and user id as text, so room 123 and user
                        // "u1" give "123u1". The same room and user always produce the same id.
                        String shortcutId = roomNo + AppPreferences.getInstance().getUserId();
                        ShortcutInfo pinShortcutInfo =
                                new ShortcutInfo.Builder(getActivity(), shortcutId)
                                        .setShortLabel(vmrName)
                                        .setIcon(Icon.createWithResource(getActivity(), resDrawable))
                                        .setIntent(shortcutIntent)
                                        .build();

                        Intent pinnedShortcutCallbackIntent =
                                shortcutManager.createShortcutResultIntent(pinShortcutInfo);

                        // The broadcast PendingIntent wraps the result intent the shortcut manager
                        // builds for this shortcut, and is passed as the callback for the pin
                        // request.
                        PendingIntent successCallback = PendingIntent.getBroadcast(AppContext2.context, /* request code */ 0,
                                pinnedShortcutCallbackIntent, /* flags */ 0);

                        shortcutManager.requestPinShortcut(pinShortcutInfo,
                                successCallback.getIntentSender());
                    }
                } else {
                    Intent addShortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                    addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                    addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, vmrName);
                    // Sets "duplicate" to false on the install broadcast so a second shortcut with
                    // the same name is not requested.
                    addShortcutIntent.putExtra("duplicate", false);
                    Intent.ShortcutIconResource shortcutIconResource = Intent.ShortcutIconResource.fromContext(getActivity(), resDrawable);
                    addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, shortcutIconResource);
                    getActivity().sendBroadcast(addShortcutIntent);
                }

                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Only request code 1 is handled. If any permission was denied, the user is offered the app
     * settings. An empty result array counts as granted because the loop never runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 1: {
                boolean isGranted = true;

                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        isGranted = false;
                        break;
                    }
                }

                if (isGranted) {
                    // Starts the conference entrance with the current
                    // PermissionUtil.sPermissionCheckEnabled setting once every requested
                    // permission is granted.
                    WyzProLauncher.getInstance().enterConference(PermissionUtil.sPermissionCheckEnabled);
                }
                else {
                    showTwoButtonDialog(R.string.st_if_any_of_the_authorization_is_not_allowed_the_application_use_can_be_restricted_tap_confirm_to_go_to_the_setting_screen,
                            R.string.st_confirm,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openAppSettings();
                                }
                            },
                            R.string.st_cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            },
                            true);
                }

                break;
            }
            default:
                break;
        }
    }

    /**
     * Redraws first, so statusState and the menus reflect current data before any held reconnect
     * runs. The held type is then used once and reset to -1.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshDetailView();
        if (needReconnect) {
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "onResume - Need To Reconnect");
            needReconnect = false;
            presenter.checkEntrancePossible(pendingReconnectType, false);
            pendingReconnectType = -1;
        }
    }

    @Override
    public void reloadConferenceInfo() {
        presenter.refreshDetailInfo();
    }

    @Override
    public void onLanguageChanged3() {
        //refresh menu and detail info
        presenter.refreshDetailInfo();
        toolbar.setTitle(R.string.st_conference_info_outmeeting);
        if (presenter.isOpenMeeting()) {
            mTvConfSubTitle.setText(R.string.st_recurring);
        } else {
            mTvConfSubTitle.setText(R.string.st_permanent_badge);
        }
        mTvConfOngoning.setText(R.string.st_ongoing);
        mTvSectionTitleSchedule.setText(R.string.st_creation_information);
        mTvCreateTimeTitle.setText(R.string.st_date_opened);
        mTvHostNameTitle.setText(R.string.st_host);
        mTvRecordAuthTitle.setText(R.string.st_recording_authority);
        mTvManagingContentsAuthTitle.setText(R.string.st_contents_management_authority);
        mTvManagingParticipantsAuthTitle.setText(R.string.st_participant_management_authority);
        dialButton.setText(R.string.st_dial);
        enterButton.setText(R.string.st_enter_conference);
        Menu menu = toolbar.getMenu();
        menu.findItem(R.id.menu_edit_attendance).setTitle(R.string.st_invite);
        menu.findItem(R.id.menu_edit).setTitle(R.string.st_edit);
        menu.findItem(R.id.menu_delete_vmr_conf).setTitle(R.string.st_delete_permanent_conference);
        menu.findItem(R.id.menu_create_vmr_conf_with_same_info).setTitle(R.string.st_create_as_new_permanent_conference);
        menu.findItem(R.id.menu_create_upcoming_conf_with_same_info).setTitle(R.string.st_create_as_reserved_conference);
        menu.findItem(R.id.menu_create_vmr_short_cut).setTitle(R.string.st_create_shortcut);
        refreshDetailView();
        //update floating dialog
        if (selectionDialog != null && selectionDialog.isVisible()) {
            selectionDialog.onLanguageChanged3();
        }
    }

    @Override
    public void onOrientationChanged3(int newOrientation) {
        //update floating dialog
        if (selectionDialog != null && selectionDialog.isVisible()) {
            selectionDialog.onOrientationChanged3();
        }
    }

    // lets one click through, then blocks further clicks for 500 ms
    public final boolean isClickAllowed() {
        if (clickEnabled) {
            clickEnabled = false;
            // Message code and delay are both 500. The handler ignores the code, so only the 500
            // ms delay matters.
            mDelayHandler.sendEmptyMessageDelayed(500, 500);
            return true;
        }
        return false;
    }

    /**
     * Picks how to enter a reserved or ongoing conference. If either of the first two flags holds,
     * it shows a choice dialog or enters directly with type 8 or 4. Otherwise it shows a full-room
     * notice that includes mmpGroup as the participant limit.
     */
    public void showEntranceDialog(int roomNo, boolean isNuntePossible, boolean isWebPossible, boolean isMobPossible, int mmpGroup, boolean mockUser) {
        if (statusState != 1 && statusState != 2) {//예약회의와 진행회의가 아닐경우
            logMessage("Not enter into ended conferences");
            return;
        }
        // For example: first flag and mobile both true opens the choice dialog. First flag true
        // and mobile false enters with 8. Only web possible enters with 4. Neither possible shows
        // the limit dialog.
        if (isNuntePossible || isWebPossible) {
            if (isNuntePossible) {
                if (isMobPossible) {
                    if (selectionDialog != null) {
                        selectionDialog = null;
                    }

                    // Each call builds a new choice dialog whose callback knows this fragment and
                    // the room number. It is shown under the tag "ENTRANCE_SELECTION".
                    selectionDialog = new FloatingFragment(false, mockUser);
                    selectionDialog.callback = new ConfInfoDetailListener(this, roomNo);
                    selectionDialog.show(getFragmentManager(), "ENTRANCE_SELECTION");
                } else {
                    presenter.requestEnterConference(roomNo, 8);
                }
            } else {
                presenter.requestEnterConference(roomNo, 4);
            }
        } else {
            String message = getString(R.string.st_maximum_nuumber_exceeded) + "\n" +
                    getString(R.string.st_maximum_number_of_participants_d_people, mmpGroup);

            DialogInterface.OnClickListener onClickListener2 = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
            DialogHelper.getInstance().showCancelableDialog(getActivity(),
                    message,
                    R.string.st_confirm,
                    onClickListener2,
                    R.string.st_null,
                    null,
                    true);
        }
    }

    /**
     * Pops this screen and refreshes the conference list fragment when it is present in the
     * fragment manager.
     */
    public void returnToList() {
        getFragmentManager().popBackStack();

        VmrConfListFragment list = (VmrConfListFragment) getFragmentManager().findFragmentByTag(VmrConfListFragment.class.getSimpleName());
        if (list != null) {
            list.refreshList();
        }
    }

    /**
     * The participant list's listener: a tap on the group header folds or opens the group in this
     * screen's list (GroupToggleListener).
     */
    public static class GroupExpandListener implements ParticipantListAdapter.ParticipantListener {
        /**
         * The fragment given at construction. The anonymous subclass in onCreateView passes this
         * screen and overrides both profile callbacks with empty bodies.
         */
        public final VmrConfInfoDetailFragment fragment;

        public GroupExpandListener(VmrConfInfoDetailFragment fragment) {
            this.fragment = fragment;
        }
    }
}
