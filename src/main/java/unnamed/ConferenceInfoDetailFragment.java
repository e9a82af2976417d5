/*
 * Shows the details of one conference room and routes the user's actions on it. onCreate reads the
 * room number and flags from the arguments and registers for UI bus events; onCreateView builds
 * the toolbar, buttons, header and expandable list, then asks the presenter to refresh. The
 * presenter holds the VConfInfo, and updateConferenceView copies its members, codecs and documents
 * into three lists that the adapter shares by reference. Bus events, button clicks and menu items
 * either call the presenter or add a child fragment that hides this one on the back stack.
 * tryAcquireClick and clickHandler share the clickAllowed flag to drop repeat taps within 500 ms.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lansabex.meeting.outmeeting.view.ConfInfoDetailHeaderView;
import com.lansabex.meeting.outmeeting.view.ConferenceModificationFragment;
import com.lansabex.meeting.outmeeting.view.CreateVMRConfFragment;
import com.lansabex.meeting.outmeeting.view.MemberFragment;
import com.lansabex.meeting.outmeeting.view.MemberProfileFragment;
import com.lansabex.meeting.outmeeting.view.ReservationDetailFragment;
import com.lansabex.meeting.outmeeting.view.TabMainFragment;
import com.lansabex.meeting.outmeeting.vo.DialNumberInfo;
import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;
import com.lansabex.meeting.outmeeting.vo.VConfCodec;
import com.lansabex.meeting.outmeeting.vo.VConfDocument;
import com.lansabex.meeting.outmeeting.vo.VConfInfo;
import com.lansabex.meeting.outmeeting.vo.VConfMember;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.VcSelectedItem;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;
import com.lansabex.sdsmeeting.R;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view side of ConfInfoDetailPresenter, which is given this instance at construction.
 * It also listens to the toolbar menu, its own buttons and the UI event bus.
 */
public class ConferenceInfoDetailFragment extends BaseFragment implements Toolbar.OnMenuItemClickListener,
        View.OnClickListener,
        UiEventBus.UiEventListener,
        CallerFragment {
    /**
     * The simple class name serves as the log prefix. It is also the caller identifier passed to
     * MemberFragment, and it equals the tag used to find this fragment when a child transaction
     * hides it.
     */
    public static final String TAG = ConferenceInfoDetailFragment.class.getSimpleName();

    /**
     * Computed once, in pixels, when the class is loaded, from the dimension resource.
     */
    public static final int participantCardSize = GraphicUtil.getAppDimensionPx(R.dimen.confdetail_participant_card_profile_width_height);

    /**
     * Set only from the "roomNo" argument in onCreate, so it stays 0 when no arguments were given;
     * reloadConferenceInfo loads by this value.
     */
    public int roomNo;
    public boolean isEnter;
    public boolean isFromMaPush;
    /**
     * Starts at 0. The code branches on 1, 2 and 3: status 3 opens the reservation screen, 1 marks
     * the phone dialog as host, 2 picks the in-progress share subject, and only 1 or 2 may enter.
     */
    public int conferenceStatus = 0;
    /**
     * Created with the fragment itself, so it exists before onCreate. It owns conferenceInfo and
     * the subscriptions that onDestroy releases.
     */
    public final ConfInfoDetailPresenter presenter = new ConfInfoDetailPresenter(this);

    /**
     * These three list instances are handed to the adapter in onCreateView. updateConferenceView
     * therefore clears and refills them in place; replacing them would leave the adapter showing
     * stale lists.
     */
    public final List<VConfMember> memberItems = new ArrayList<>();
    public final List<VConfCodec> codecItems = new ArrayList<>();
    public final List<VConfDocument> documentItems = new ArrayList<>();

    public Unbinder unbinder;
    /**
     * Set when the reconnect event arrives while the fragment is not resumed; onResume consumes
     * it.
     */
    public boolean needReconnect = false;
    /**
     * Debounce flag: cleared by tryAcquireClick and set again by clickHandler after the delay.
     */
    public boolean clickAllowed = true;

    public Toolbar toolbar;
    public ConfInfoDetailHeaderView headerView;
    public ExpandableListView memberListView;
    public ConferenceDetailAdapter adapter;
    public RelativeLayout buttonArea;
    public Button enterAcReopenButton;
    public Button enterWcButton;
    public ProgressDialog progressDialog;
    /**
     * Holds the floating entrance chooser so it can be dismissed in onDestroyView and refreshed on
     * language or orientation changes.
     */
    public FloatingFragment entranceSelectionFragment;

    /**
     * The argument keys must match those read back in onCreate.
     */
    public static ConferenceInfoDetailFragment newInstance(int roomNo, boolean isEnter, boolean isFromMaPush) {
        ConferenceInfoDetailFragment fragment = new ConferenceInfoDetailFragment();
        Bundle args = new Bundle();
        args.putInt("roomNo", roomNo);
        args.putBoolean("isEnter", isEnter);
        args.putBoolean("isFromMaPush", isFromMaPush);
        fragment.setArguments(args);
        return fragment;
    }

    // Re-allows clicks once the debounce delay has passed
    public final Handler clickHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Any message re-enables clicks. The handler runs on the main looper, the same thread
            // as the click callbacks, so the flag is read and written on one thread.
            clickAllowed = true;
        }
    };

    /**
     * The only bus codes this fragment registers for in onCreate. handleUiEvent receives just
     * these, so a new case in its switch also needs its code added here.
     */
    public final UiEventBus.ActionList uiEventCodes = new UiEventBus.ActionList(Arrays.asList(
            70077,
            70111,
            70107,
            70108,
            70109,
            70110,
            70091,
            70097,
            50026,
            70098,
            80013,
            70119
    ));

    public ConferenceInfoDetailFragment() {
    }

    /**
     * Prefixes the class tag so every log line from this fragment can be filtered.
     */
    public final void logDebug(String message) {
        ViewHelpers.logDebug(TAG + message);
    }

    /**
     * Rebuilds the three adapter lists from the presenter's current conference and expands every
     * group. When the conference is null, it returns and leaves the lists and the adapter
     * untouched.
     */
    public void updateConferenceView() {
        VConfInfo conferenceModel = (presenter.conferenceInfo);
        if (conferenceModel == null) {
            return;
        }
        // Set Participant
        memberItems.clear();
        // Members keep the order that getMemberOrderList gives; they are not re-sorted here.
        for (Map.Entry<String, VConfMember> entry : conferenceModel.getMemberOrderList()) {
            memberItems.add(entry.getValue());
        }

        // Set VC items
        List<VConfCodec> connectedCodecs = new ArrayList<>();
        List<VConfCodec> connectedSpecialCodecs = new ArrayList<>();
        List<VConfCodec> disconnectedCodecs = new ArrayList<>();
        List<VConfCodec> disconnectedSpecialCodecs = new ArrayList<>();
        List<VConfCodec> standaloneDevices = new ArrayList<>();
        // External codecs go to the standalone bucket whatever their connection state. Others
        // split first by connection, then by external platform. For example, A connected and
        // regular, B external and disconnected, and C disconnected and regular end up ordered A,
        // B, C.
        for (VConfCodec codecInfo : conferenceModel.getCodecList()) {
            if (codecInfo.isExternalCodec()) {
                standaloneDevices.add(codecInfo);
            } else if (codecInfo.isConnected()) {
                if (codecInfo.isExternalPlatform()) {
                    connectedSpecialCodecs.add(codecInfo);
                } else {
                    connectedCodecs.add(codecInfo);
                }
            } else {
                if (codecInfo.isExternalPlatform()) {
                    disconnectedSpecialCodecs.add(codecInfo);
                } else {
                    disconnectedCodecs.add(codecInfo);
                }
            }
        }
        // Each bucket is sorted on its own with vcComparator, so the comparator only orders codecs
        // within a bucket and never moves one across buckets.
        Collections.sort(connectedCodecs, VConfCodec.vcComparator);
        Collections.sort(connectedSpecialCodecs, VConfCodec.vcComparator);
        Collections.sort(disconnectedCodecs, VConfCodec.vcComparator);
        Collections.sort(disconnectedSpecialCodecs, VConfCodec.vcComparator);
        Collections.sort(standaloneDevices, VConfCodec.vcComparator);

        // Final order: connected regular, connected special, standalone, disconnected regular,
        // disconnected special. The menu_extend_duration handler and openCodecListPage both read
        // this list.
        codecItems.clear();
        codecItems.addAll(connectedCodecs);
        codecItems.addAll(connectedSpecialCodecs);
        codecItems.addAll(standaloneDevices);
        codecItems.addAll(disconnectedCodecs);
        codecItems.addAll(disconnectedSpecialCodecs);

        // Set Contents
        documentItems.clear();
        documentItems.addAll(conferenceModel.getDocumentList());
        // Called after all three lists are filled, because the adapter reads the same list
        // instances when it redraws.
        adapter.updateData(conferenceModel);

        // Uses the adapter's group count after the update, so a group that appears or disappears
        // between refreshes is still expanded correctly.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            memberListView.expandGroup(i);
        }
    }

    /**
     * Refreshes the conference list through TabMainFragment's static methods, using the UI-only
     * variant while searching. It moves that fragment's pager to index 1 and pops this fragment.
     * The pop happens even when the tab fragment is not found.
     */
    public void returnToTabMain(boolean isSearching) {
        Fragment f = getFragmentManager().findFragmentByTag(TabMainFragment.class.getSimpleName());
        if (f != null) {
            if (isSearching) {
                TabMainFragment.refreshConferenceListOnlyUI2();
            } else {
                TabMainFragment.refreshConferenceList2();
            }
            ViewPager vp = (ViewPager) f.getView().findViewById(R.id.viewpager);
            if (vp != null) {
                vp.setCurrentItem(1);
            }
        }
        getFragmentManager().popBackStack();
    }

    /**
     * Does nothing before onCreateView has created the dialog. It dismisses only a dialog that is
     * showing, so repeated hide calls are harmless.
     */
    public void showProgress(boolean bShow) {
        if (progressDialog == null) {
            return;
        }
        if (bShow) {
            progressDialog.show();
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Shows a single-button confirm dialog; cancelOutside controls whether a tap outside closes
     * it.
     */
    public void showMessage(int messageRes, boolean cancelOutside) {
        DialogHelper.getInstance().showConfirmDialog(getActivity(), getString(messageRes), cancelOutside, DialogHelper::dismissDialog);
    }

    /**
     * Has one confirm button that just dismisses. The negative button gets the st_null string and
     * no listener.
     */
    public void showCancelFailedDialog() {
        showAlertDialog(R.string.st_conference_cancellation_has_failed, R.string.st_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, R.string.st_null, null, true);
    }

    /**
     * Resolves the message from a resource id; showAlertDialogWithMessage below takes a ready-made
     * string for composed text.
     */
    public void showAlertDialog(int messageResId, int positive, DialogInterface.OnClickListener onClickListenerPositive, int negative, DialogInterface.OnClickListener onClickListenerNegative, boolean cancelable) {
        DialogHelper.getInstance().showCancelableDialog(getActivity(),
                getString(messageResId), positive, onClickListenerPositive, negative, onClickListenerNegative, cancelable);
    }

    public void showAlertDialogWithMessage(String message, int positive, DialogInterface.OnClickListener onClickListenerPositive, int negative, DialogInterface.OnClickListener onClickListenerNegative, boolean cancelable) {
        DialogHelper.getInstance().showCancelableDialog(getActivity(),
                message, positive, onClickListenerPositive, negative, onClickListenerNegative, cancelable);
    }

    /**
     * Reuses an existing profile fragment found by tag, swapping its memberInfo and refreshing it
     * instead of stacking a second copy. Otherwise it adds a new one and hides this fragment on
     * the back stack, so Back returns here.
     */
    public void showParticipantProfile(VConfMember memberModel) {
        Logger3.logDebug(TAG + "showParticipantProfilePage() member : " + memberModel.getUserId());
        WebMemberInfo memberInfo = new WebMemberInfo(memberModel);
        MemberProfileFragment f = (MemberProfileFragment) getFragmentManager().findFragmentByTag(MemberProfileFragment.class.getSimpleName());
        if (f == null) {
            f = MemberProfileFragment.newInstance(memberInfo, false);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.fl_tab_main_contents_area, f, MemberProfileFragment.class.getSimpleName());
            transaction.hide(getFragmentManager().findFragmentByTag(ConferenceInfoDetailFragment.class.getSimpleName()));
            transaction.addToBackStack(null);
            transaction.commit();
        } else {
            f.memberInfo = memberInfo;
            f.refreshProfile();
        }
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(int message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens AddRoomFragment with the room number and the start and finish dates. With
     * addImmediately true it hides this fragment; with false it hides the InviteVcFragment found
     * by tag. Both cases go on the back stack.
     */
    public void showQrCodePage(boolean addImmediately) {
        logDebug("readQrCode()");
        VConfInfo conferenceModel = (presenter.conferenceInfo);
        if (conferenceModel == null) {
            ViewHelpers.logError(TAG + "Conference info is null!!");
            return;
        }
        // The room number comes from the loaded conference here, not from the roomNo field.
        int confno = conferenceModel.getRoomNo();
        String start = conferenceModel.getStartDate();
        String end = conferenceModel.getFinishDate();

        Fragment fragment = new AddRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("addImmediately", addImmediately);
        bundle.putInt("roomNo", confno);
        bundle.putString("start", start);
        bundle.putString("end", end);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.fl_tab_main_contents_area, fragment, AddRoomFragment.class.getSimpleName());
        if (addImmediately) {
            transaction.hide(getFragmentManager().findFragmentByTag(ConferenceInfoDetailFragment.class.getSimpleName()));
        } else {
            transaction.hide(getFragmentManager().findFragmentByTag(InviteVcFragment.class.getSimpleName()));
        }
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Dispatches registered bus codes. Events arriving while the fragment has no activity are
     * dropped. Any exception is logged and turned into bus event 90001, so a bad payload does not
     * crash the bus.
     */
    @Override // UiEventListener
    public void handleUiEvent(int actionCode, Message msg) {
        try {
            logDebug("handleMessage() what : " + actionCode);
            if (getActivity() == null) {
                return;
            }

            switch (actionCode) {
                case 50026:
                    reloadConferenceInfo();
                    break;
                case 70077:
                    getActivity().onBackPressed();
                    break;
                // The payload is a Bundle with "userId" and "userName". It is acted on only when
                // AppContext2.isReady() is false and the bundle is present, a guard shared by most
                // cases below.
                case 70091: {
                    Bundle argument = (Bundle) msg.obj;
                    if (!AppContext2.isReady() && argument != null) {
                        presenter.findMember(argument.getInt("userId"), argument.getString("userName"));
                    }
                    break;
                }
                case 70097: {
                    Bundle argument = (Bundle) msg.obj;
                    if (!AppContext2.isReady() && argument != null) {
                        presenter.confirmModification(argument.getInt("userId"), argument.getInt("menuItem"));
                    }
                    break;
                }
                // msg.obj must be a Boolean here. The event is ignored while a
                // ConferenceModificationFragment is registered with the fragment manager.
                case 70098:
                    if (!AppContext2.isReady() && getFragmentManager().findFragmentByTag(ConferenceModificationFragment.class.getSimpleName()) == null) {
                        boolean addImmediately = (Boolean) msg.obj;
                        showQrCodePage(addImmediately);
                    }
                    break;
                // Both codes share one path: msg.obj is the VConfCodec, and the dialog gets its
                // number, name and current connection state.
                case 70107:
                case 70109:
                    if (!AppContext2.isReady()) {
                        VConfCodec item = (VConfCodec) msg.obj;
                        DialogManager.getInstance().showConnectConfirmDialog(getActivity(), item.getCodecNo(), item.getCodecName(), item.isConnected());
                    }
                    break;
                case 70108:
                    // msg.arg1 is passed straight to muteVc; case 70110 passes it to unmuteVc the
                    // same way.
                    if (!AppContext2.isReady()) {
                        presenter.muteVc(msg.arg1);
                    }
                    break;
                case 70110:
                    if (!AppContext2.isReady()) {
                        presenter.unmuteVc(msg.arg1);
                    }
                    break;
                case 70111:
                    if (!AppContext2.isReady()) {
                        openCodecListPage();
                    }
                    break;
                // A reconnect request runs now if the fragment is resumed. Otherwise it is
                // deferred through needReconnect to onResume, so the entrance check never runs
                // while the fragment is not resumed.
                case 70119:
                    if (isResumed()) {
                        logDebug("try reconnecting");
                        presenter.checkEntrancePossible(false);
                    } else {
                        logDebug("not resumed yet");
                        needReconnect = true;
                    }
                    break;
                // Posts code 50026 to the bus handler after 500 ms. That code is registered here,
                // so it comes back to the 50026 case and reloads the conference.
                case 80013:
                    UiEventBus.uiHandler.sendEmptyMessageDelayed(50026, 500L);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Logger3.writeLog(e);
            UiEventBus.sendEvent(90001);
        }
    }

    @Override
    public void reloadConferenceInfo() {
        presenter.loadConferenceInfo(roomNo);
    }

    @Override // View.OnClickListener
    public void onClick(View v) {
        switch (v.getId()) {
            // Debounced. Status 3 opens ReservationDetailFragment built from
            // buildConferenceParams(true). Any other status opens the phone participation dialog
            // with the conference's DI code, and isHost is true only for status 1.
            case R.id.btn_enter_ac_reopen:
                if (!tryAcquireClick()) {
                    ViewHelpers.logWarn(TAG + "SKIP CLICK");
                    return;
                }
                if (conferenceStatus == 3) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.add(R.id.fl_tab_main_contents_area,
                            ReservationDetailFragment.newInstance(null, presenter.buildConferenceParams(true)),
                            ReservationDetailFragment.class.getSimpleName());
                    transaction.hide(getFragmentManager().findFragmentByTag(ConferenceInfoDetailFragment.class.getSimpleName()));
                    transaction.addToBackStack(null);
                    transaction.commit();
                } else {
                    boolean isHost = (conferenceStatus == 1);
                    PhoneParticipateDialog.newInstance(roomNo, presenter.conferenceInfo.getConferenceDICode(), isHost)
                            .show(getFragmentManager(), "PHONE_PARTICIPATE");
                }
                break;
            // Debounced; the presenter decides whether entry is possible.
            case R.id.btn_enter_wc:
                if (!tryAcquireClick()) {
                    ViewHelpers.logWarn(TAG + "SKIP CLICK");
                    return;
                }
                presenter.checkEntrancePossible(false);
                break;
            // The subject is set only when the conference has a title. The body is built only when
            // host id, host name, title, start date, header time-zone ID and common URL are all
            // non-empty. An empty body triggers a connection error and a reload instead of
            // sharing.
            case R.id.iv_share:
                String subject = "";
                String body = "";

                if (!TextUtils.isEmpty(presenter.conferenceInfo.getTitle())) {
                    // Both calls match newline characters, so a multi-line app name becomes one
                    // line in the subject.
                    String productName = getString(R.string.app_name).replaceAll("\\n", " ").replaceAll("\n", " ");
                    StringBuffer sb = new StringBuffer();
                    // Status 2 selects the in-progress wording; every other status uses the plain
                    // join wording.
                    if (conferenceStatus == 2) {
                        sb.append(getString(R.string.st_join_the_conference_in_progress, productName));
                    } else {
                        sb.append(getString(R.string.st_join_the_conference, productName));
                    }
                    subject = sb.toString();
                }

                VConfInfo vConfInfo = presenter.conferenceInfo;
                // hostUserId
                String hostUserId = vConfInfo.getHostUserId();
                // hostUserName
                VConfMember hostMember = vConfInfo.getMemberList().get(hostUserId);
                // The host name comes from the member map keyed by host id. A missing host member
                // gives null, which leaves the body empty.
                String hostUserName = hostMember == null ? null : hostMember.getUserName();
                if (!TextUtils.isEmpty(hostUserId) && !TextUtils.isEmpty(hostUserName) &&
                        !TextUtils.isEmpty(vConfInfo.getTitle()) && !TextUtils.isEmpty(vConfInfo.getStartDate()) &&
                        !TextUtils.isEmpty(headerView.getMyTimeZone().getID()) && !TextUtils.isEmpty(vConfInfo.getCommonURL())) {

                    // 나의 시간대
                    TimeZoneInfo userTimeZone = (((SignInHolder) AppContext2.signInHolder)).signInInfo.getMyTimeZone();

                    StringBuffer sb = new StringBuffer();
                    sb.append(System.lineSeparator() + "\u25a0 " + getString(R.string.st_conference_info_outmeeting));
                    // 회의 이름
                    sb.append(System.lineSeparator() + getString(R.string.st_share_conference_name, vConfInfo.getTitle()));
                    sb.append(System.lineSeparator() + getString(R.string.st_share_start_time, headerView.formatDate(vConfInfo.getStartDate())) + " (" + userTimeZone.getGmt() + ")");
                    // 회의번호
                    sb.append(System.lineSeparator() + getString(R.string.st_share_conference_number, vConfInfo.getRoomNo()));
                    // 비회원암호
                    String nonMemberPasswd = vConfInfo.getPasswd();
                    // The password line is added only when the password is non-empty and differs
                    // from the fixed value "AAAAAA".
                    if ((!TextUtils.isEmpty(nonMemberPasswd)) && (!TextUtils.equals(nonMemberPasswd, "AAAAAA"))) {
                        sb.append(System.lineSeparator() + getString(R.string.st_share_nonmember_password, nonMemberPasswd));
                    }

                    sb.append(System.lineSeparator());
                    sb.append(System.lineSeparator() + "\u25a0 " + getString(R.string.st_join));
                    // 비디오 회의 참여 URL
                    sb.append(System.lineSeparator() + getString(R.string.st_join_using_below_url));
                    sb.append(System.lineSeparator() + vConfInfo.getCommonURL());
                    // 전화회의 참여
                    if (vConfInfo.getIconGubun().contains("A")) {
                        sb.append(System.lineSeparator());
                        sb.append(System.lineSeparator() + "\u25a0 " + getString(R.string.st_join_by_phone, vConfInfo.getConferenceDICode()));
                        // 전화접속번호
                        sb.append(System.lineSeparator() + getString(R.string.st_call_the_dialin_number));

                        List<DialNumberInfo> dialNumberInfos = DialCountryHelper.getTollFreeNumbers();
                        for (DialNumberInfo dialNumber : dialNumberInfos) {
                            sb.append(System.lineSeparator() + "- " + dialNumber.getName() + dialNumber.getAddInfo() + " : " + dialNumber.getDialNumber());
                        }
                        boolean isKoreanLanguage = ViewHelpers.isLanguage("ko");
                        // The search key is the search page followed by "ko" when the app language
                        // is Korean and "en" otherwise.
                        String dialInAccessNumberSearchKey = AppPreferences.getInstance().dialInSearchUrl + (isKoreanLanguage ? "ko" : "en");
                        // A blank line separates the dial-in search hint from the number list.
                        sb.append(System.lineSeparator() + System.lineSeparator() + "\u203b " + getString(R.string.st_search_dialin_access_number, dialInAccessNumberSearchKey));

                    }

                    body = sb.toString();
                }

                // The reload runs after the error is shown, so the data may be complete on the
                // next share tap.
                if (TextUtils.isEmpty(body)) {
                    showConnectionError();
                    reloadConferenceInfo();
                } else {
                    // Plain-text ACTION_SEND wrapped in a chooser, so the user picks the target
                    // app each time.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_TEXT, body);
                    intent.setType("text/plain");
                    startActivity(Intent.createChooser(intent, getString(R.string.st_share)));
                }

                break;
            default:
        }
    }

    @Override // Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            roomNo = getArguments().getInt("roomNo");
            isEnter = getArguments().getBoolean("isEnter");
            isFromMaPush = getArguments().getBoolean("isFromMaPush");
        }
        UiEventBus.register(this, uiEventCodes);
    }

    @Override // Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the view in a fixed order: toolbar, buttons, adapter, header, list.
        // presenter.refresh comes last, once every view it may touch exists.
        View rootView = inflater.inflate(R.layout.fragment_conference_conf_info_detail, container, false);

        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.st_conference_info_outmeeting);
        toolbar.inflateMenu(R.menu.menu_main_conf_info_detail);
        toolbar.setOverflowIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.topbar_more, null));
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setNavigationIcon(R.drawable.back);
        // Back navigation goes through the same debounce as the other clicks, so a double tap
        // cannot pop twice.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tryAcquireClick()) {
                    ViewHelpers.logWarn(TAG + "SKIP CLICK");
                    return;
                }
                getActivity().onBackPressed();
            }
        });

        // BUTTON Area (Reopen, Enter)
        buttonArea = (RelativeLayout) rootView.findViewById(R.id.rl_btn_area);
        enterAcReopenButton = (Button) rootView.findViewById(R.id.btn_enter_ac_reopen);
        enterWcButton = (Button) rootView.findViewById(R.id.btn_enter_wc);
        progressDialog = new ProgressDialog(getContext());
        // Both buttons route to this fragment's onClick, which switches on the view id.
        enterAcReopenButton.setOnClickListener(this);
        enterWcButton.setOnClickListener(this);

        // Receives the three shared lists by reference. Its listener callbacks are left empty, so
        // those adapter events have no effect here.
        adapter = new ConferenceDetailAdapter(getActivity(), memberItems, codecItems, documentItems);
        adapter.listener = new ConferenceDetailAdapter.ItemListener() {
            @Override
            public void onShowDialog() {
            }

            @Override
            public void onShowDialogContents() {
            }
        };

        headerView = new ConfInfoDetailHeaderView(getContext(), presenter);
        // ButterKnife binds this fragment's annotated fields to views inside headerView. The
        // returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, headerView);
        memberListView = (ExpandableListView) rootView.findViewById(R.id.conf_detail_view);
        // Added before setAdapter as a non-selectable header with no data.
        memberListView.addHeaderView(headerView, null, false);
        memberListView.setFastScrollEnabled(false);
        memberListView.setVerticalScrollBarEnabled(false);
        // A null indicator removes the expand arrow; groups are expanded in code instead.
        memberListView.setGroupIndicator(null);
        memberListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                try {
                    // childPosition indexes memberItems only in the members group. A tap in the
                    // codec or document group is not handled here. The catch only logs.
                    if (adapter.getGroupType(groupPosition) != 0) {
                        return false;
                    }
                    // Returning true marks the tap consumed, even when the lookup throws and only
                    // logs.
                    VConfMember memberModel = (memberItems.get(childPosition));
                    showParticipantProfile(memberModel);
                } catch (Exception e) {
                    ViewHelpers.logError(TAG + "::onChildClick error!");
                }
                return true;
            }
        });
        memberListView.setAdapter(adapter);

        // The header's share icon also routes to onClick, under the iv_share case.
        headerView.getIbShare().setOnClickListener(this);

        // Assigned again after setup, so showProgress and onDestroyView use this instance.
        progressDialog = new ProgressDialog(getContext());

        // Called last so the presenter's first update finds the adapter, list and header in place.
        presenter.refresh();
        return rootView;
    }

    @Override // Fragment
    public void onDestroy() {
        if (presenter.subscriptions != null) {
            presenter.subscriptions.unsubscribe();
        }
        UiEventBus.unregister(this);
        super.onDestroy();
    }

    @Override // Fragment
    public void onDestroyView() {
        ViewHelpers.logDebug(TAG + "onDestroyView");
        if (headerView != null) {
            if (headerView.unbinder != null) {
                headerView.unbinder.unbind();
            }
        }
        unbinder.unbind();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (entranceSelectionFragment != null) {
            entranceSelectionFragment.dismiss();
        }
        super.onDestroyView();
    }

    @Override // Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem item) {
        if (!tryAcquireClick()) {
            ViewHelpers.logWarn(TAG + "SKIP CLICK");
            return false;
        }

        VConfInfo conferenceModel = presenter.conferenceInfo;
        // This flag gates edit, start-now and cancel. When it is false, those items show the same
        // info dialog instead of acting.
        boolean isCreatedByKnoxMeeting = conferenceModel.isCreatedByKnoxMeeting();

        switch (item.getItemId()) {
            case R.id.menu_edit:
                if (isCreatedByKnoxMeeting) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.add(R.id.fl_tab_main_contents_area,
                            ConferenceModificationFragment.newInstance(null,
                                    presenter.buildConferenceParams(true), roomNo),
                            ConferenceModificationFragment.class.getSimpleName());
                    transaction.hide(getFragmentManager().findFragmentByTag(ConferenceInfoDetailFragment.class.getSimpleName()));
                    transaction.addToBackStack(null);
                    transaction.commit();
                } else {
                    String message = getString(R.string.st_reserved_in_knoxmeeting_can_be_modified_modify_in_site_you_reserved);
                    DialogHelper.getInstance().showConfirmDialog(getContext(), message, true, DialogHelper::dismissDialog);
                }
                break;
            // Passes the member list from buildMemberList(true, true) and whether hasConnectedVc
            // finds any codec or member of type "A".
            case R.id.menu_open_vmr:
                HashMap<String, List<WebMemberInfo>> params = new HashMap<>();
                params.put("memberList", presenter.buildMemberList(true, true));

                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.fl_tab_main_contents_area, CreateVMRConfFragment.newInstance(params, hasConnectedVc(presenter.conferenceInfo)), CreateVMRConfFragment.class.getSimpleName());
                transaction.hide(getFragmentManager().findFragmentByTag(ConferenceInfoDetailFragment.class.getSimpleName()));
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            // The participant picker opens only when the presenter allows more participants;
            // otherwise a maximum-exceeded toast is shown. TAG and roomNo tell the picker who
            // called it.
            case R.id.menu_invite: {
                final boolean canAdd = presenter.canAddParticipants();
                if (canAdd) {
                    HashMap<String, List<WebMemberInfo>> participants = new HashMap<>();
                    participants.put("memberList", presenter.buildMemberList(false, true));

                    Fragment fragment = MemberFragment.newInstance(participants, TAG, this.roomNo, false);
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.fl_tab_main_contents_area, fragment, MemberFragment.class.getSimpleName());
                    fragmentTransaction.hide(getFragmentManager().findFragmentByTag(ConferenceInfoDetailFragment.class.getSimpleName()));
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                } else {
                    showShortToast(R.string.st_maximum_nuumber_exceeded);
                }
                break;
            }
            // Every internal codec is wrapped as already selected (true), so the invite screen
            // starts with all current devices checked. -1 is passed as its second argument.
            case R.id.menu_add_vc: {
                VConfInfo conferenceInfo = this.presenter.conferenceInfo;
                if (conferenceInfo == null) {
                    ViewHelpers.logError(TAG + "Conference info is null!!");
                    return false;
                }
                List<VcCodecInfo> deviceList = presenter.buildInternalCodecList();
                List<VcSelectedItem> selectedDevices = new ArrayList<>();
                for (VcCodecInfo vc : deviceList) {
                    selectedDevices.add(new VcSelectedItem(vc, true));
                }

                HashMap<String, List<VcSelectedItem>> param = new HashMap<>();
                param.put("deviceList", selectedDevices);
                Fragment fragment = InviteVcFragment.newInstance(param, -1,
                        conferenceInfo.getStartDate(), conferenceInfo.getFinishDate(), conferenceInfo.getRoomNo());
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.fl_tab_main_contents_area, fragment, InviteVcFragment.class.getSimpleName());
                fragmentTransaction.hide(getFragmentManager().findFragmentByTag(ConferenceInfoDetailFragment.class.getSimpleName()));
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            }
            case R.id.menu_start_conference_now:
                if (isCreatedByKnoxMeeting) {
                    final String message = getString(R.string.st_do_you_want_to_start_the_conference_now_the_conference_change_notification_will_be_sent_to_participants);
                    DialogHelper.getInstance().showTextDialog(getContext(), message, true, getString(R.string.st_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.startConferenceNow(null);
                        }
                    }, getString(R.string.st_cancel));
                } else {
                    final String message = getString(R.string.st_reserved_in_knoxmeeting_can_be_modified_modify_in_site_you_reserved);
                    DialogHelper.getInstance().showConfirmDialog(getContext(), message, true, DialogHelper::dismissDialog);
                }
                break;
            case R.id.menu_send_email_alert: {
                final String message = getString(R.string.st_would_you_like_to_send_conference_information_to_all_participants_in_e_mail);
                DialogHelper.getInstance().showTextDialog(getContext(), message, true, getString(R.string.st_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.sendEmailAlert();
                    }
                }, getString(R.string.st_cancel));
                break;
            }
            case R.id.menu_cancel_conference: {
                if (isCreatedByKnoxMeeting) {
                    final String message = getString(R.string.st_do_you_want_to_cancel_the_conference_if_a_conference_is_canceled_the_cancellation_notifications_will_be_sent_to_the_participants);
                    DialogHelper.getInstance().showTextDialog(getContext(), message, true, getString(R.string.st_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.cancelConference();
                        }
                    }, getString(R.string.st_cancel));
                } else {
                    final String message = getString(R.string.st_reserved_in_knoxmeeting_can_be_modified_modify_in_site_you_reserved);
                    DialogHelper.getInstance().showConfirmDialog(getContext(), message, true, DialogHelper::dismissDialog);
                }
                break;
            }
            // Chosen when the dialog is confirmed. With no codecs in the last refresh it extends
            // directly; otherwise it first loads codec reservations with the "caseExtend" key.
            case R.id.menu_extend_duration: {
                final String message = getString(R.string.st_do_you_want_to_extend_the_conference_time_by_30_minutes);
                DialogHelper.getInstance().showTextDialog(getContext(), message, true, getString(R.string.st_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (codecItems.isEmpty()) {
                            presenter.extendConference();
                        } else {
                            presenter.loadCodecReservation("caseExtend");
                        }
                    }
                }, getString(R.string.st_cancel));
                break;
            }
            case R.id.menu_finish_conference: {
                final String message = getString(R.string.st_do_you_want_to_end_the_conference);
                DialogHelper.getInstance().showTextDialog(getContext(), message, true, getString(R.string.st_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.finisheConf();
                    }
                }, getString(R.string.st_cancel));
                break;
            }
            default:
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            boolean isAllPermissionGranted = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == -1) {
                    isAllPermissionGranted = false;
                    break;
                }
            }
            if (isAllPermissionGranted) {
                WyzProLauncher.getInstance().enterConference(PermissionUtil.sPermissionCheckEnabled);
                return;
            }
            showAlertDialog(R.string.st_if_any_of_the_authorization_is_not_allowed_the_application_use_can_be_restricted_tap_confirm_to_go_to_the_setting_screen,
                    R.string.st_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openAppSettings();
                        }
                    }, R.string.st_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            dialog.cancel();
                        }
                    }, true);
        }
    }

    @Override // Fragment
    public void onResume() {
        super.onResume();
        presenter.applyConferenceInfo(null);
        if (needReconnect) {
            ViewHelpers.logError(TAG + "onResume - Need To Reconnect");
            needReconnect = false;
            presenter.checkEntrancePossible(false);
        }
    }

    @Override
    public void onLanguageChanged3() {
        toolbar.setTitle(R.string.st_conference_info_outmeeting);

        presenter.applyConferenceInfo(null);

        presenter.loadDialNumbers();

        headerView.mTvSectionTitleSchedule.setText(R.string.st_conference_schedule);
        headerView.mTvStartTimeTitle.setText(R.string.st_start_time);
        headerView.mTvDurationTitle.setText(R.string.st_duration);
        // The 70-minute limit label is refreshed only for trial conferences; otherwise its text is
        // left as it was.
        if (presenter.isTrialConference()) {
            StringBuilder builder = new StringBuilder("(");
            builder.append(headerView.context.getString(R.string.st_70_minutes_limit)).append(")");
            headerView.mTvDurationLimit.setText(builder.toString());
        }
        headerView.mTvAlertTitle.setText(R.string.st_reminder_e_mail);
        headerView.mTvSectionTitleDetailInfo.setText(R.string.st_conference_details);
        headerView.mTvAgendaTitle.setText(R.string.st_agenda);
        headerView.mTvVcEnterInfoTitle.setText(R.string.st_video_conference_dialin_information);
        headerView.mTvEnterableTimeTitle.setText(R.string.st_possible_entering_time);
        headerView.mTvRecordAuthTitle.setText(R.string.st_recording_authority);
        headerView.mTvManagingContentsAuthTitle.setText(R.string.st_contents_management_authority);
        headerView.mTvManagingParticipantsAuthTitle.setText(R.string.st_participant_management_authority);
        headerView.mTvEndAuthTitle.setText(R.string.st_end_conference);
        headerView.mTvSendingSmsTitle.setText(R.string.st_sms_notification);
        final StringBuilder descBuilder = new StringBuilder();
        descBuilder.append(headerView.context.getString(R.string.st_conference_reservation_sms_will_be_sent));
        descBuilder.append("\n").append(headerView.context.getString(R.string.st_limited_to_subscribers_in_korea));
        headerView.mTvSendingSmsDesc.setText(descBuilder.toString());
        headerView.mTvOpenMeetingTitle.setText(R.string.st_open_conference);
        headerView.mTvOpenMeetingDesc.setText(R.string.st_anyone_can_join_the_conference_via_a_shared_url);
        headerView.mTvExtVcEntranceTitle.setText(R.string.st_external_codec_entrance);
        headerView.mTvExtVcEntranceDesc.setText(R.string.st_you_can_enter_conference_with_shared_vc_entrance_info);
        headerView.mTvNonMemberPwTitle.setText(R.string.st_non_member_password);
        headerView.mTvNonMemberPwDesc.setText(R.string.st_nonmember_participants_will_receive_a_password_to_join_conference);
        headerView.mTvEmailLanguageTitle.setText(R.string.st_non_members_e_mail_language);
        headerView.mTvAutoExtensionTitle.setText(R.string.st_automatic_time_extension);
        // The value 30 fills the format argument, giving the auto-extension minutes.
        headerView.mTvAutoExtensionDesc.setText(headerView.context.getString(R.string.st_if_the_conference_does_not_end_in_a_scheduled_time_it_will_be_extended_automatically_by_1d_minutes, 30));
        headerView.mTvAcCodeSharingTitle.setText(R.string.st_sharing_ac_code);

        Menu menu = toolbar.getMenu();
        menu.findItem(R.id.menu_edit).setTitle(R.string.st_edit);
        menu.findItem(R.id.menu_invite).setTitle(R.string.st_invite);
        menu.findItem(R.id.menu_add_vc).setTitle(R.string.st_add);
        menu.findItem(R.id.menu_start_conference_now).setTitle(R.string.st_start_now);
        menu.findItem(R.id.menu_send_email_alert).setTitle(R.string.st_email_notification);
        menu.findItem(R.id.menu_open_vmr).setTitle(R.string.st_create_permanent_conference);
        menu.findItem(R.id.menu_cancel_conference).setTitle(R.string.st_cancel_conference);
        menu.findItem(R.id.menu_extend_duration).setTitle(R.string.st_extend_time);
        menu.findItem(R.id.menu_finish_conference).setTitle(R.string.st_end_conference);

        // Only a visible floating chooser is refreshed; a hidden or dismissed one is skipped.
        if (entranceSelectionFragment != null && entranceSelectionFragment.isVisible()) {
            entranceSelectionFragment.onLanguageChanged3();
        }
    }

    @Override
    public void onOrientationChanged3(int direction) {
        if (entranceSelectionFragment != null && entranceSelectionFragment.isVisible()) {
            entranceSelectionFragment.onLanguageChanged3();
        }
    }

    /**
     * Only status 1 or 2 may enter. If neither web nor audio entry is allowed, a capacity dialog
     * shows maxWebCapacity. If web entry is allowed, it either opens the chooser or requests mode
     * 8. Example: web false and audio true requests mode 4.
     */
    public void onEnterConference(boolean isAbleToEnterWC, boolean isAbleToEnterAC, boolean fromFloating, int maxWebCapacity,
                                  boolean onlyShowPstn) {
        if (conferenceStatus != 1 && conferenceStatus != 2) {
            logDebug("Not enter into ended conferences");
            return;
        }

        if (!isAbleToEnterWC && !isAbleToEnterAC) {
            showAlertDialogWithMessage(getString(R.string.st_maximum_nuumber_exceeded) + "\n" +
                            getString(R.string.st_maximum_number_of_participants_d_people, maxWebCapacity),
                    R.string.st_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, R.string.st_null, null, true);
        } else if (isAbleToEnterWC) {
            if (fromFloating) {
                if (entranceSelectionFragment != null) {
                    entranceSelectionFragment = null;
                }
                // onlyShowPstn is passed to the chooser, and EntranceSelectionListener receives
                // this fragment for the user's choice.
                entranceSelectionFragment = new FloatingFragment(false, onlyShowPstn);
                entranceSelectionFragment.callback = new EntranceSelectionListener(this);
                entranceSelectionFragment.show(getFragmentManager(), "ENTRANCE_SELECTION");
            } else {
                presenter.requestEnterConference(8);
            }
        } else {
            presenter.requestEnterConference(4);
        }
    }

    /**
     * Passes roomNo and the current sorted codecItems, wrapped in a map under "codecList", to
     * LayoutSettingFragment, which replaces this fragment on screen until Back.
     */
    public void openCodecListPage() {
        HashMap<String, List<VConfCodec>> map = new HashMap<>();
        map.put("codecList", codecItems);
        Fragment f = new LayoutSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("roomNo", roomNo);
        bundle.putSerializable("codecList", map);
        f.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.fl_tab_main_contents_area, f, LayoutSettingFragment.class.getSimpleName());
        transaction.hide(getFragmentManager().findFragmentByTag(ConferenceInfoDetailFragment.class.getSimpleName()));
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Returns true when the conference has any codec at all, or when any member's user type equals
     * "A"; otherwise false.
     */
    private boolean hasConnectedVc(VConfInfo vConfInfo) {
        if (vConfInfo.getCodecList().size() > 0) {
            return true;
        }

        for (Map.Entry<String, VConfMember> map : vConfInfo.getMemberOrderList()) {
            VConfMember vConfMember = map.getValue();
            if (TextUtils.equals(vConfMember.getUserType(), "A")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first tap in a window wins. It clears the flag and posts a message with what 500, 500 ms
     * later, which sets the flag again. Example: taps at 0 ms and 200 ms run only the first; a tap
     * at 600 ms runs again.
     */
    public final boolean tryAcquireClick() {
        if (clickAllowed) {
            clickAllowed = false;
            clickHandler.sendEmptyMessageDelayed(500, 500);
            return true;
        }
        return false;
    }
}
