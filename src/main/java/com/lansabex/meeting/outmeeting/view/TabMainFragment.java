/*
 * Hosts the app's main tabbed screen: a ViewPager with a contacts page, a reserved-conference
 * list, a permanent-room list and a settings page, plus a floating action menu for starting,
 * reserving or creating conferences. onCreateView does all setup in one pass. It reads the factory
 * arguments to decide which list page receives a pushed room number or an iOffice parameter,
 * builds the pages in a fixed order, wires the menu buttons, creates the EntrancePresenter and
 * starts the query for conferences starting soon. UiEventBus messages arrive in handleUiEvent, and
 * the static refresh methods post delayed bus messages that other list fragments act on. A
 * reconnect request that arrives before the fragment is resumed is parked in needReconnect and
 * pendingReconnectType and replayed in onResume. onDestroyView undoes the view-time setup by
 * unsubscribing, unbinding and unregistering from the bus.
 */
package com.lansabex.meeting.outmeeting.view;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.tabs.TabLayout;
import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.outmeeting.vo.CreateConfRequestParam;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.sdsmeeting.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.schedulers.Schedulers;

import unnamed.ApiClient;
import unnamed.ConferenceModel;
import unnamed.AppContext2;
import unnamed.BackHandler;
import unnamed.BaseFragment;
import unnamed.CancelDialogListener;
import unnamed.ConferenceCreateCallback;
import unnamed.ConferenceEntranceSubscriber;
import unnamed.ConferenceInfoDetailFragment;
import unnamed.ConferenceListMapper;
import unnamed.ConferencePresenterContract;
import unnamed.DialogHelper;
import unnamed.DialogHost;
import unnamed.EntrancePresenter;
import unnamed.FirstTabSubscriber;
import unnamed.FloatingFragment;
import unnamed.ProgressDialog;
import unnamed.Logger3;
import unnamed.MemberPresenterImpl;
import unnamed.PermissionUtil;
import unnamed.ResultCode;
import unnamed.SettingFragment;
import unnamed.SignInHolder;
import unnamed.TabMainDialogClickListener;
import unnamed.TabPageChangeListener;
import unnamed.TitledFragmentAdapter;
import unnamed.UiEventBus;
import unnamed.UpcomingConferenceListFragment;
import unnamed.VmrConfListFragment;
import unnamed.WyzProLauncher;
import unnamed.MapFunc;
import unnamed.ResultSubject;
import unnamed.ViewHelpers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts both as a back-press interceptor for TabMainActivity and as a UiEventBus listener.
 * Registration for each happens in onAttach and onCreateView, and removal in onDetach and
 * onDestroyView.
 */
public class TabMainFragment extends BaseFragment implements BackHandler, UiEventBus.UiEventListener {
    public static final String TAG = TabMainFragment.class.getSimpleName();

    /**
     * Shown and hidden together with tabLayout when a 50015 event arrives.
     */
    @BindView(R.id.tabdivider) public View tabDivider;
    @BindView(R.id.tab_layout) public TabLayout tabLayout;
    @BindView(R.id.view_pager) public ViewPager viewPager;

    /**
     * Transparent layer shown while the floating menu is expanded; a touch on it collapses the
     * menu.
     */
    @BindView(R.id.fl_tab_main_floating_layer) public FrameLayout floatingScreen;
    @BindView(R.id.tmf_floating_menu) public FloatingActionsMenu floatingMenu;

    /**
     * The four menu entries, bound by ButterKnife; they become null again after unbind in
     * onDestroyView.
     */
    @BindView(R.id.tmf_floating_btn_start_conf) public FloatingActionButton fabConfStart;
    @BindView(R.id.tmf_floating_btn_reserve_conf) public FloatingActionButton fabConfReserve;
    @BindView(R.id.tmf_floating_btn_vmr_conf) public FloatingActionButton fabRegularConf;
    @BindView(R.id.tmf_floating_btn_ap_conf) public FloatingActionButton fabAcConf;

    /**
     * Released in onDestroyView; views must not be touched after that.
     */
    public Unbinder unbinder;
    /**
     * Pages are added in a fixed order, so index 0 is contacts, 1 reserved, 2 permanent and 3
     * settings; handleBack, refreshFloatingButton and selectTabByName all rely on these indices.
     */
    public TitledFragmentAdapter viewPagerAdapter;
    /**
     * Created in onCreateView as an EntrancePresenter and cast back to that type wherever it is
     * used; it is null until the view has been created.
     */
    public ConferencePresenterContract presenter;
    /**
     * Created in onCreateView; the show and dismiss helpers null-check it, so calling them earlier
     * does nothing.
     */
    public ProgressDialog loadingDialog;
    /**
     * Receives language and orientation changes while visible and is dismissed in onDestroyView;
     * nothing in this class assigns it.
     */
    public FloatingFragment overlayFragment;
    /**
     * Single slot shared by showErrorDialog and the permission-denied dialog; opening either one
     * dismisses whichever is still showing.
     */
    public AlertDialog alertDialog;
    /**
     * Set when a 70119 reconnect event arrives while the fragment is not resumed; onResume clears
     * it and performs the reconnect.
     */
    public boolean needReconnect = false;
    /**
     * The arg1 of the deferred 70119 event, or -1 when none is pending; only the most recent
     * deferred event is kept.
     */
    public int pendingReconnectType = -1;

    /**
     * Last visibility applied to the tabs by a 50015 event.
     */
    public int tabVisibility;

    // Guards the start-conference button against double taps
    public boolean clickEnabled = true;
    /**
     * Runs on the main looper, the same thread as the click listener, so clickEnabled needs no
     * locking. Any message it handles re-enables the start button; the click handler posts one 500
     * ms after a tap is accepted.
     */
    public final Handler clickDebounceHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            clickEnabled = true;
        }
    };

    /**
     * Passed to UiEventBus.register in onCreateView; each id listed here has a matching case in
     * handleUiEvent, so adding a case there also means adding its id here.
     */
    public final UiEventBus.ActionList uiEventFilter = new UiEventBus.ActionList(Arrays.asList(
            50014,
            50015,
            50022,
            50024,
            70119
    ));

    /**
     * Read by handleBack and by the menu-expansion listener to know which page is in front.
     */
    public int currentTabIndex;
    /**
     * The page hidden by onHiddenChanged(true), remembered so that onHiddenChanged(false) can show
     * it again.
     */
    public Fragment currentFragment;

    /**
     * onCreateView reads this flag and, when it is true, opens the invalid-conference dialog once
     * setup is finished.
     */
    public static TabMainFragment newShortcutInstance(boolean isInvalidId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_SHORTCUT_INVALID_ID", isInvalidId);
        TabMainFragment ft = new TabMainFragment();
        ft.setArguments(bundle);
        return ft;
    }

    /**
     * Debounces through the bus handler. Any 50012 message still queued is removed before a new
     * one is posted 500 ms ahead, so a burst of calls less than 500 ms apart produces a single
     * message. The needsRefresh flag is set first, so it is already true when that message is
     * handled.
     */
    public static void refreshConferenceList2() {
        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, "refreshConferenceList()");
        UpcomingConferenceListFragment.needsRefresh = true;
        UiEventBus.uiHandler.removeMessages(50012);
        UiEventBus.uiHandler.sendEmptyMessageDelayed(50012, 500L);
    }

    /**
     * Debounces like refreshConferenceList2, but carries the request type along only when it is 0
     * or 1. For example, reqType 1 posts 50012 with 1 attached, while reqType 5 posts a bare
     * 50012.
     */
    public static void refreshConferenceListByType(int reqType) {
        Logger3.logDebug(TAG + "refreshConferenceList(type : " + reqType + ")");
        UpcomingConferenceListFragment.needsRefresh = true;
        UiEventBus.uiHandler.removeMessages(50012);
        if (reqType == 0 ||
            reqType == 1) {
            UiEventBus.sendDelayedEvent(
                    50012,
                    reqType,
                    500L
            );
        } else {
            UiEventBus.uiHandler.sendEmptyMessageDelayed(
                    50012,
                    500L
            );
        }
    }

    /**
     * Posts 50013 with the same 500 ms debounce but, unlike the other list refresh, leaves
     * UpcomingConferenceListFragment.needsRefresh untouched.
     */
    public static void refreshConferenceListOnlyUI2() {
        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, "refreshConferenceListOnlyUI()");
        UiEventBus.uiHandler.removeMessages(50013);
        UiEventBus.uiHandler.sendEmptyMessageDelayed(50013, 500L);
    }

    /**
     * Counterpart of refreshConferenceList2 for the permanent-room list: it sets
     * VmrConfListFragment.pendingRefresh and posts a debounced 50010.
     */
    public static void refreshVMRConferenceList2() {
        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, "refreshVMRConferenceList()");
        VmrConfListFragment.pendingRefresh = true;
        UiEventBus.uiHandler.removeMessages(50010);
        UiEventBus.uiHandler.sendEmptyMessageDelayed(50010, 500L);
    }

    /**
     * Posts a debounced 50011 without setting pendingRefresh.
     */
    public static void refreshVMRConferenceListUi2() {
        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, "refreshVMRConferenceListUi()");
        UiEventBus.uiHandler.removeMessages(50011);
        UiEventBus.uiHandler.sendEmptyMessageDelayed(50011, 500L);
    }

    /**
     * Collapses the menu and detaches the overlay's touch listener, so the overlay stops
     * intercepting touches. The fragment's views must still be bound, because the fields are used
     * without null checks.
     */
    public static void hideFloatingMenu(TabMainFragment tabMainFragment) {
        tabMainFragment.floatingScreen.setVisibility(View.GONE);
        tabMainFragment.floatingMenu.collapse();
        tabMainFragment.floatingScreen.setOnTouchListener(null);
    }

    /**
     * The parameter and request type are later handed both to the reserved list and to the
     * contacts page; reqType has no effect unless param is non-null.
     */
    public static TabMainFragment newIOfficeInstance(int reqType, Serializable param) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("iOfficeParam", param);
        bundle.putInt("iOfficeReqType", reqType);
        TabMainFragment ft = new TabMainFragment();
        ft.setArguments(bundle);
        return ft;
    }

    /**
     * In onCreateView, a repetitionType of "1" sends the room to the permanent-room list. Any
     * other repetitionType with a non-empty room number sends it to the reserved list.
     */
    public static TabMainFragment newPushInstance(
            String roomNoStr, String repetitionType, boolean shouldEnter, boolean isMobileAudioPush) {
        Bundle bundle = new Bundle();
        bundle.putString("PUSH_ROOM_NO", roomNoStr);
        bundle.putString("REPETITION_TYPE", repetitionType);
        bundle.putBoolean("PUSH_SHOULD_ENTER", shouldEnter);
        bundle.putBoolean("MOBILE_AUDIO_PUSH", isMobileAudioPush);
        TabMainFragment ft = new TabMainFragment();
        ft.setArguments(bundle);
        return ft;
    }

    /**
     * Called on failure: it dismisses the loading dialog and shows a short toast through the
     * application context, so it works even when no activity is attached.
     */
    public void onFailGetWyzParam() {
        Logger3.logDebug(TAG + "onFailGetWyzParam");
        dismissLoadingDialog();
        String msg = String.format(AppContext2.context.getString(
                R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later));
        Toast.makeText(AppContext2.context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Maps a failure code to feedback. Internal-error, forbidden-codec and forbidden-participant
     * codes each get a toast; every other code gets a confirm dialog. resultCode must not be null,
     * because the first two checks call equals on it.
     */
    public void onFailReserveImmediatelyStartConference2(String resultCode, String errorMsg) {
        Logger3.logError("onFailReserveImmediatelyStartConference() " + resultCode + " , errorMsg : " + errorMsg);
        dismissLoadingDialog();

        if (resultCode.equals(ResultCode.INTERNAL_SERVER_ERROR.code)) {
            Toast.makeText(
                    getActivity(),
                    AppContext2.context.getString(R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later),
                    Toast.LENGTH_SHORT)
                    .show();
        } else if (resultCode.equals(ResultCode.FORBIDDEN_CODEC.code)) {
            Toast.makeText(
                    getActivity(),
                    AppContext2.context
                            .getString(R.string.st_includes_video_conference_rooms_restricted_by_company_security_policy),
                    Toast.LENGTH_SHORT)
                    .show();
        } else if (ResultCode.FORBIDDEN_PARTICIPANT.code.equals(resultCode)) {
            Toast.makeText(getActivity(), AppContext2.context.getString(R.string.st_you_cannot_invite_external_participants), Toast.LENGTH_SHORT)
                    .show();
        } else {
            // Maintenance and approval-required codes get their own messages; any unrecognised
            // code falls back to the generic failure text.
            String msg;

            if (resultCode.equals(ResultCode.SYSTEM_MAINTENANCE.code)) {
                msg = AppContext2.context.getString(R.string.st_we_re_under_system_maintenance);
            } else if (resultCode.equals(ResultCode.APPROVAL_REQUIRED.code)) {
                msg = AppContext2.context
                        .getString(R.string.st_approval_will_be_processed_because_external_participants_is_invited);
            } else {
                msg = AppContext2.context.getString(R.string.st_failed_to_open_a_conference_please_try_again_later);
            }
            DialogHelper.getInstance().showConfirmDialog(getContext(), msg, true, DialogHelper::dismissDialog);
        }

    }

    /**
     * Returns true when the back press is consumed. While hidden the fragment never consumes it.
     * Otherwise an expanded menu is collapsed first, and only then does the contacts page get a
     * chance to handle it; the other tabs always return false.
     */
    @Override
    public boolean handleBack() {
        if (isHidden()) {
            return false;
        }
        if (floatingMenu != null && floatingMenu.isExpanded()) {
            floatingMenu.collapse();
            return true;
        }
        if (viewPagerAdapter != null) {
            switch (currentTabIndex) {
                case 0:
                    // Index 0 is always the MemberFragment, because onCreateView adds it first.
                    MemberFragment memberFragment = (MemberFragment)viewPagerAdapter.getItem(0);
                    if (memberFragment != null && memberFragment.isVisible()) {
                        return memberFragment.handleBack();
                    }
                    break;
                case 1:
                case 2:
                    // Do nothing.
                    break;
                case 3:
                    break;
            }
        }
        return false;
    }

    /**
     * Does nothing while a ConferenceInfoDetailFragment or VmrConfInfoDetailFragment is found
     * under its class-name tag. Otherwise it shows the presenter's loading dialog and checks
     * whether entry is possible. The subscription goes into the presenter's CompositeSubscription,
     * so onDestroyView cancels it.
     */
    public final void reconnect(int roomNo) {
        if (getFragmentManager().findFragmentByTag(ConferenceInfoDetailFragment.class.getSimpleName()) == null
                && getFragmentManager().findFragmentByTag(VmrConfInfoDetailFragment.class.getSimpleName()) == null) {
            Logger3.logInfo(TAG + "reconnect - " + roomNo);
            EntrancePresenter entrancePresenter = (EntrancePresenter) presenter;
            entrancePresenter.view.showLoadingDialog();
            entrancePresenter.subscriptions.add(((ConferenceModel) AppContext2.conferenceModel)
                    .checkEntrancePossible(Integer.toString(roomNo))
                    .subscribe(new ConferenceEntranceSubscriber(entrancePresenter, roomNo)));
        } else {
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "reconnect - do nothing");
        }
    }

    /**
     * Only runs for ids in uiEventFilter; any other id falls to default and is ignored.
     */
    @Override
    public void handleUiEvent(int cmd, Message m) {
        Logger3.logInfo(TAG + " handleUiEvent :: " + cmd);
        switch (cmd) {
            // enter a consultative conference
            case 50024:
                // The room number travels in arg1; the presenter is told to enter it with type 4.
                int roomNo = m.arg1;
                ((EntrancePresenter) presenter).requestEnterConference(roomNo, 4);
                break;
            // cancel the progress dialog
            case 50014:
                dismissLoadingDialog();
                break;
            // show or hide the tabs
            case 50015:
                // m.obj must be a Boolean; any other object fails the cast.
                Boolean isShow = (boolean) m.obj;
                tabVisibility = isShow ? View.VISIBLE : View.GONE;
                tabLayout.setVisibility(tabVisibility);
                tabDivider.setVisibility(tabVisibility);

                refreshFloatingButton(isShow);
                break;
            // reconnect to a conference
            case 70119:
                // Deferred until onResume. A second deferred event overwrites the first, so only
                // the latest arg1 is replayed.
                if (!isResumed()) {
                    ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "not resumed yet");
                    needReconnect = true;
                    pendingReconnectType = m.arg1;
                    return;
                }
                reconnect(m.arg1);
                break;
            // invalid conference id
            case 50022:
                showErrorDialog(getString(R.string.st_it_is_an_invalid_conference));
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        // Placed at the front of the shared interceptor list before super.onAttach; onDetach
        // removes it.
        TabMainActivity.backPressInterceptors.add(0, this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The order matters. Views are bound before the bus registration so events can reach bound
     * views, and the adapter must exist before refreshFloatingButton reads page 0. The presenter
     * must also exist before the upcoming-conference query subscribes to it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, "onCreateView");
        boolean isShortcutInvalidId = false;
        View view = inflater.inflate(R.layout.fragment_tab_main, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        UiEventBus.register(this, uiEventFilter);

        String roomNoStr;
        String repetitionType;
        boolean shouldEnter = false;
        boolean isMobileAudioPush = false;
        int reqType = 0;
        Serializable param = null;
        // Without arguments, both strings become empty and param stays null, so both list pages
        // are created in their default form.
        if (getArguments() != null) {
            roomNoStr = getArguments().getString("PUSH_ROOM_NO");
            repetitionType = getArguments().getString("REPETITION_TYPE");
            shouldEnter = getArguments().getBoolean("PUSH_SHOULD_ENTER");
            isMobileAudioPush = getArguments().getBoolean("MOBILE_AUDIO_PUSH");
            reqType = getArguments().getInt("iOfficeReqType");
            param = getArguments().getSerializable("iOfficeParam");
            isShortcutInvalidId = getArguments().getBoolean("BUNDLE_SHORTCUT_INVALID_ID");
        }
        else {
            repetitionType = "";
            roomNoStr = "";
        }

        Logger3.logDebug(TAG + "setUpViewPager");

        final UpcomingConferenceListFragment reservationsFragment;
        final VmrConfListFragment vmrConfListFragment;
        // Example: repetitionType "1" with room "123" builds a plain reserved list and a permanent
        // list opened on 123. repetitionType "0" with room "123" skips this branch, and the next
        // one gives the room to the reserved list instead.
        if (!TextUtils.isEmpty(repetitionType) && TextUtils.equals(repetitionType, "1")) {
            reservationsFragment = new UpcomingConferenceListFragment();
            vmrConfListFragment = VmrConfListFragment.newInstance(roomNoStr, shouldEnter, isMobileAudioPush);
        }
        else if (!TextUtils.isEmpty(roomNoStr)) {
            reservationsFragment = UpcomingConferenceListFragment
                    .newPushInstance(roomNoStr, shouldEnter, isMobileAudioPush);
            vmrConfListFragment = new VmrConfListFragment();
        }
        else if (null != param) {
            reservationsFragment = UpcomingConferenceListFragment.newInstance(reqType, param);
            vmrConfListFragment = new VmrConfListFragment();
        }
        else {
            reservationsFragment = new UpcomingConferenceListFragment();
            vmrConfListFragment = new VmrConfListFragment();
        }
        // The order of the adds below defines each tab's index, and fragments and titleIds must be
        // appended in step so each page keeps its title.
        viewPagerAdapter = new TitledFragmentAdapter(getChildFragmentManager());

        // The contacts page receives the same iOffice parameter and request type as the reserved
        // list.
        if (null != param) {
            MemberFragment memberFragment = new MemberFragment();
            Bundle args = new Bundle();
            args.putSerializable("iOfficeParam", param);
            args.putInt("iOfficeReqType", reqType);
            memberFragment.setArguments(args);
            viewPagerAdapter.fragments.add(memberFragment);
            viewPagerAdapter.titleIds.add(R.string.st_contacts);
        }
        else {
            viewPagerAdapter.fragments.add(new MemberFragment());
            viewPagerAdapter.titleIds.add(R.string.st_contacts);
        }
        viewPagerAdapter.fragments.add(reservationsFragment);
        viewPagerAdapter.titleIds.add(R.string.st_reserved);
        viewPagerAdapter.fragments.add(vmrConfListFragment);
        viewPagerAdapter.titleIds.add(R.string.st_permanent);

        viewPagerAdapter.fragments.add(new SettingFragment());
        viewPagerAdapter.titleIds.add(R.string.st_settings);
        viewPager.setAdapter(viewPagerAdapter);
        // With four pages, a limit of 3 keeps every page alive on either side of the current one.
        // getItem(0) therefore refers to a page that stays created.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

        // The listener is handed this fragment so page changes can act on its state.
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));

        loadingDialog = new ProgressDialog(getContext());
        floatingMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                // Expanding on the settings page is undone at once and the overlay is never shown.
                if (currentTabIndex == 3) {
                    // 설정 탭 일 때는 투명화 화면 띄우지 않기
                    floatingMenu.collapse();
                    return;
                }
                floatingScreen.setVisibility(View.VISIBLE);
                floatingScreen.setOnTouchListener(new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        floatingMenu.collapse();
                        // Returning false leaves the touch unconsumed by this listener after
                        // collapsing the menu.
                        return false;
                    }
                });
            }

            @Override
            public void onMenuCollapsed() {
                floatingScreen.setVisibility(View.GONE);
                floatingScreen.setOnTouchListener(null);
            }
        });

        fabConfStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts one tap per 500 ms window. Example: taps at 0 ms and 200 ms log the
                // second as duplicated and drop it, while a tap at 600 ms runs, because the
                // delayed message has already reset clickEnabled.
                boolean firstClick = clickEnabled;
                if (firstClick) {
                    clickEnabled = false;
                    clickDebounceHandler.sendEmptyMessageDelayed(500, 500L);
                }
                if (!firstClick) {
                    ViewHelpers.logErrorBuilderTwo(new StringBuilder(), TAG, "click duplicated!!");
                    return;
                }

                hideFloatingMenu(TabMainFragment.this);
                // A null sign-in info means the session is gone; the logged-in-elsewhere dialog is
                // shown instead of starting anything.
                SignInInfo myInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
                if (myInfo == null) {
                    Logger3.logError("Try to reserve conference but myInfo is null");
                    BaseCompatActivity activity = (BaseCompatActivity) getActivity();
                    if (activity != null) {
                        activity.showLoggedInElsewhereDialog(activity);
                    }
                    return;
                }
                // "W" creates a conference immediately and "V" opens the invitation screen. Any
                // other value, including "N", only logs.
                switch (myInfo.getMyConfCreateAuth()) {
                    case "W":
                        EntrancePresenter entrancePresenter = (EntrancePresenter) presenter;
                        ViewHelpers.logTagged("ax0", "requestImmediatelyStartConference");
                        // Added to the presenter's subscriptions so onDestroyView cancels it; the
                        // loading dialog appears right after subscribing.
                        entrancePresenter.subscriptions.add(((ConferenceModel) AppContext2.conferenceModel)
                                .requestImmediateConference(new CreateConfRequestParam())
                                .subscribe(new ConferenceCreateCallback(entrancePresenter)));
                        showLoadingDialog();
                        break;
                    case "V":
                        // Open the invitation screen on top of the tabs
                        if (getFragmentManager().findFragmentByTag(DialogHost.class.getSimpleName()) != null) {
                            getFragmentManager().popBackStack();
                        }
                        DialogHost inviteFragment = DialogHost.newInstance(new ArrayList<>());
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.add(R.id.fl_tab_main_contents_area, inviteFragment, DialogHost.class.getSimpleName());
                        // This fragment is hidden rather than removed, and the back-stack entry
                        // brings it back on back press; both moves trigger onHiddenChanged.
                        transaction.hide(TabMainFragment.this);
                        transaction.addToBackStack(null);
                        transaction.commit();
                        break;
                    default:
                        Logger3.logInfo("User doesn't have conference authority!");
                        break;
                }
            }
        });

        fabConfReserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideFloatingMenu(TabMainFragment.this);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.fl_tab_main_contents_area, new ReservationDetailFragment(), ReservationDetailFragment.class.getSimpleName());
                // The transaction is handed to ViewHelpers.sendScreenEvent instead of being
                // committed here.
                ViewHelpers.sendScreenEvent(TabMainFragment.class, getFragmentManager(), transaction, null);
            }
        });

        // Visible only when signed in with VMR-open authority; this is checked once per view
        // creation, not on later sign-in changes.
        fabRegularConf.setVisibility(((SignInHolder) AppContext2.signInHolder).signInInfo != null && ((SignInHolder) AppContext2.signInHolder).signInInfo.hasVmrOpenAuth() ? View.VISIBLE : View.GONE);
        fabRegularConf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFloatingMenu(TabMainFragment.this);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.fl_tab_main_contents_area, new CreateVMRConfFragment(), CreateVMRConfFragment.class.getSimpleName());
                ViewHelpers.sendScreenEvent(TabMainFragment.class, getFragmentManager(), transaction, null);
            }
        });

        fabAcConf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This entry only closes the menu and opens nothing.
                hideFloatingMenu(TabMainFragment.this);
            }
        });

        // A fresh CompositeSubscription is created for every view, because onDestroyView
        // unsubscribes the previous one and a cancelled composite cannot be reused.
        presenter = new EntrancePresenter(this);
        ((EntrancePresenter) presenter).subscriptions = new CompositeSubscription();

        SignInInfo myInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
        if (myInfo != null) {
            // Without sign-in info, the menu keeps the visibility set in the layout until a later
            // refreshFloatingButton call.
            refreshFloatingButton(!"N".equals(myInfo.getMyConfCreateAuth()) ? true : false);
        }

        // Load the conferences that start within the next 10 minutes
        EntrancePresenter entrancePresenter = (EntrancePresenter) presenter;
        ConferenceModel apiService = (ConferenceModel) AppContext2.conferenceModel;
        ResultSubject resultSubject = ResultSubject.create();
        // A LinkedHashMap keeps the query parameters in insertion order when the request is built.
        HashMap<String, Object> query = new LinkedHashMap<>();
        query.put("statuses", "10,20");
        query.put("sort", "startDate.asc");
        query.put("withinStartMinutes", 10);
        query.put("excludeConferenceTypes", "A");
        // The request runs on the io scheduler and is delivered on the main thread after
        // ConferenceListMapper maps it. This subscription lives in the model's composite, so
        // onDestroyView here cancels only the presenter's subscription to resultSubject below, not
        // the network call.
        apiService.subscriptions.add(ApiClient.getApiService().getUpcomingConferences(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(new MapFunc<>(new ConferenceListMapper(apiService)))
                .subscribe(resultSubject));
        entrancePresenter.subscriptions.add(resultSubject.asObservable().subscribe(new FirstTabSubscriber(entrancePresenter)));

        // Shown last, after the pages and presenter exist.
        if (isShortcutInvalidId) {
            showErrorDialog(getString(R.string.st_it_is_an_invalid_conference));
        }

        return view;
    }

    @Override
    public void onDestroy() {
        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, "onDestroy");
        super.onDestroy();
    }

    /**
     * Dialogs are closed and presenter subscriptions cancelled before unbinding, so no callback
     * reaches a view that has been released. Unregistering from the bus stops further
     * handleUiEvent calls.
     */
    @Override
    public void onDestroyView() {
        Logger3.logDebug(TAG + "onDestroyView");
        dismissLoadingDialog();
        if (overlayFragment != null) {
            overlayFragment.dismiss();
        }
        if (presenter != null) {
            CompositeSubscription subscriptions = ((EntrancePresenter) presenter).subscriptions;
            if (subscriptions != null) {
                subscriptions.unsubscribe();
            }
        }
        if (unbinder != null) {
            this.unbinder.unbind();
        }
        UiEventBus.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Matches the insertion in onAttach.
        TabMainActivity.backPressInterceptors.remove(this);
        super.onDetach();
    }

    /**
     * Hides the front child page while this fragment is hidden and shows it again afterwards. The
     * page is chosen by the ViewPager position at hide time. An unhide without a previous hide
     * commits an empty transaction, because currentFragment is still null.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger3.logDebug(TAG + "onHiddenChanged() hidden : " + hidden + ", current : " + viewPager.getCurrentItem());
        FragmentTransaction s0 = getChildFragmentManager().beginTransaction();
        if (hidden) {
            Fragment current = viewPagerAdapter.getItem(viewPager.getCurrentItem());
            currentFragment = current;
            s0.hide(current);
        }
        else {
            if (currentFragment != null && currentFragment.isHidden()) {
                s0.show(currentFragment);
            }
        }
        s0.commit();
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, "onPause");

        // Collapsing here means the overlay is not left covering the screen after resume.
        if (floatingMenu.isExpanded()) {
            floatingMenu.collapse();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled; any other code is ignored.
        switch (requestCode) {
            case 1:
                boolean hasPermission = true;
                int i = 0;
                // Stops at the first denial. Example: grants of [GRANTED, DENIED] set
                // hasPermission false at index 1. An empty array leaves it true, so entry
                // proceeds.
                while (true) {
                    if (i >= grantResults.length) {
                        break;
                    }
                    // No
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        dismissLoadingDialog();
                        hasPermission = false;
                        break;
                    }
                    i++;
                }
                if (hasPermission) {
                    WyzProLauncher.getInstance().enterConference(PermissionUtil.sPermissionCheckEnabled);

                } else {
                    String msgText = AppContext2.context
                            .getString(R.string.st_if_any_of_the_authorization_is_not_allowed_the_application_use_can_be_restricted_tap_confirm_to_go_to_the_setting_screen);
                    // Uses the shared alertDialog slot, so an error dialog still open is replaced
                    // by this one.
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage(msgText);
                    builder.setPositiveButton(R.string.st_confirm, new TabMainDialogClickListener(this));
                    builder.setNegativeButton(R.string.st_cancel, new CancelDialogListener(this));

                    alertDialog = builder.create();
                    alertDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * super.onResume runs first, so isResumed is true if reconnect's work posts further events.
     * The flag is cleared before the call, so a reconnect that defers again cannot loop.
     */
    @Override
    public void onResume() {
        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, "onResume");
        super.onResume();
        if (needReconnect) {
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "onResume - Need To Reconnect");
            needReconnect = false;
            reconnect(pendingReconnectType);
            pendingReconnectType = -1;
        }
    }

    @Override
    public void onStart() {
        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, "onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, "onStop");
        super.onStop();
    }

    /**
     * The checks run in a fixed order: an unbound menu returns early, and missing sign-in or "N"
     * authority hides the menu whatever bVisible is. An expanded menu is collapsed when hiding.
     * After that, the current page decides visibility.
     */
    public void refreshFloatingButton(boolean bVisible) {
        Logger3.logDebug(TAG + "refreshFloatingButton -- " + bVisible);

        if (floatingMenu == null) {
            ViewHelpers.logErrorBuilderTwo(new StringBuilder(), TAG, "fab is null");
            return;
        }

        SignInInfo myInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
        if (myInfo == null) {
            ViewHelpers.logErrorBuilderTwo(new StringBuilder(), TAG, "mymy is null");
            floatingMenu.setVisibility(View.GONE);
            return;
        }

        if ("N".equals(myInfo.getMyConfCreateAuth())) {
            // 회의 생성 권한 없음.
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "Don't have conf auth!");
            floatingMenu.setVisibility(View.GONE);
            return;
        }

        if (!bVisible && floatingMenu.isExpanded()) {
            floatingMenu.collapse();
        }

        switch (viewPager.getCurrentItem()) {
            // TAB_CONTACT
            case 0:
                // Shows the menu on the contacts page only when its presenter exists, no members
                // are selected and bVisible is true. Example: with 2 selected members the menu is
                // hidden even when bVisible is true.
                MemberFragment memberFragment = (MemberFragment) viewPagerAdapter.getItem(0);
                if (memberFragment != null) {
                    boolean flag = false;
                    ViewHelpers.logDebugBuilderTwo(new StringBuilder(), MemberFragment.TAG, "checkFloatingBtnCondition()");
                    if (memberFragment.presenter == null) {
                        flag = false;
                        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), MemberFragment.TAG, "checkFloatingBtnCondition() : 1 ");
                    } else if (((MemberPresenterImpl)memberFragment.presenter).selectedMembers.size() > 0) {
                        flag = false;
                        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), MemberFragment.TAG, "checkFloatingBtnCondition() : 2 ");
                    } else {
                        flag = true;
                        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), MemberFragment.TAG, "checkFloatingBtnCondition() : 4 ");
                    }

                    flag = flag && bVisible;

                    Logger3.logDebug(TAG + "TAB_MAIN :: " + flag);
                    floatingMenu.setVisibility(flag ? View.VISIBLE : View.GONE);
                } else {
                    ViewHelpers.logErrorBuilderTwo(new StringBuilder(), TAG, "TAB_MAIN :: fragment not yet");
                    floatingMenu.setVisibility(View.GONE);
                }

                break;
            // TAB_CONF
            case 1:
                // TAB_VMR
            case 2:
                ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, "TAB_CONF/VMR");
                // The two list pages follow bVisible directly.
                if (bVisible) {
                    floatingMenu.setVisibility(View.VISIBLE);
                } else {
                    floatingMenu.setVisibility(View.GONE);
                }
                break;
            // Applies the same teardown as hideFloatingMenu and also hides the menu itself.
            case 3:
                ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, "TAB_SETTING");
                floatingScreen.setVisibility(View.GONE);
                floatingMenu.collapse();
                floatingScreen.setOnTouchListener(null);
                floatingMenu.setVisibility(View.GONE);
                break;
            default:
                // viewpager의 idx에 문제된 상태. 절대 나타나면 안됨.
                ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "viewPager idx error??? :: fab gone");
                floatingMenu.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only the three names shown are recognised; the settings page cannot be selected by name, and
     * an unknown name leaves the page unchanged.
     */
    public void selectTabByName(String tabName) {
        if (TextUtils.equals(tabName, "CONTACT")) {
            viewPager.setCurrentItem(0);
        } else if (TextUtils.equals(tabName, "MEETING")) {
            viewPager.setCurrentItem(1);
        } else if (TextUtils.equals(tabName, "VMR")) {
            viewPager.setCurrentItem(2);
        }
    }

    /**
     * Replaces any dialog in the shared slot; the confirm button only cancels the dialog.
     */
    public void showErrorDialog(String message) {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(
                        R.string.st_confirm,
                        new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.cancel();
                            }
                        });
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public void showLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }
    /**
     * Cancelling is skipped when the dialog is absent or not showing, so it is harmless to call
     * repeatedly.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void onLanguageChanged3() {
        // setupWithViewPager attached the TabLayout to this adapter, so notifying it makes the
        // tabs rebuild and re-read their titles in the new language.
        if (viewPagerAdapter != null) {
            viewPagerAdapter.notifyDataSetChanged();
        }
        if (fabConfStart != null) {
            fabConfStart.setTitle(getString(R.string.st_start_new_conf_floating));
        }
        if (fabConfReserve != null) {
            fabConfReserve.setTitle(getString(R.string.st_reserved_conference_floating));
        }
        if (fabRegularConf != null) {
            fabRegularConf.setTitle(getString(R.string.st_permanent_floating));
        }
        if (overlayFragment != null && overlayFragment.isVisible()) {
            overlayFragment.onLanguageChanged3();
        }
    }

    @Override
    public void onOrientationChanged3(int orientation) {
        // Rebroadcasts the orientation as event 80012 with the value attached before informing a
        // visible overlay.
        UiEventBus.sendIntEvent(80012, orientation);
        if (overlayFragment != null && overlayFragment.isVisible()) {
            overlayFragment.onOrientationChanged3();
        }
    }
}
