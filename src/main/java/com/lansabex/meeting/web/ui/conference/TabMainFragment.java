/*
 * Hosts the conference tab screen: a ViewPager of four pages, plus a floating action menu whose
 * buttons start, reserve or create conferences, with results and errors shown as dialogs and
 * toasts. onCreateView reads the factory arguments to build the pages and creates the presenter
 * with a fresh CompositeSubscription. It wires the menu and button listeners and starts a config
 * fetch. Network calls made later by the buttons, UI events and openConfInfo add their
 * subscriptions to that composite, which onDestroyView unsubscribes. Static post* helpers debounce
 * events on UiEventBus.uiHandler: each removes any pending message with its code and re-sends it
 * after a delay.
 */
package com.lansabex.meeting.web.ui.conference;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.android.material.tabs.TabLayout;
import com.google.protobuf.DescriptorProtos$DescriptorProtoOrBuilderix;
import com.lansabex.meeting.R;
import com.lansabex.meeting.ui.BaseCompatActivity;
import com.lansabex.meeting.ui.conference.ioffice.EntranceDTO;
import com.lansabex.meeting.ui.fab.FloatingActionButton;
import com.lansabex.meeting.ui.fab.FloatingActionsMenu;
import com.lansabex.meeting.web.model.vo.account.SignInInfo;
import com.lansabex.meeting.web.model.vo.conference.CreateConfRequestParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rx.schedulers.Schedulers;

import unnamed.ApiClient;
import unnamed.AppContext;
import unnamed.AppStrings;
import unnamed.BackHandler;
import unnamed.BaseFragment2;
import unnamed.CompositeSubscription;
import unnamed.ConfApi;
import unnamed.ConfDetailSubscriber;
import unnamed.ConfInfoStrings;
import unnamed.ConfStartStrings;
import unnamed.ConfigResultFunc;
import unnamed.ConfigSubscriber;
import unnamed.CreateConfSubscriber;
import unnamed.ErrorCode;
import unnamed.EventBus;
import unnamed.Events;
import unnamed.FragmentHost2;
import unnamed.FragmentTransaction;
import unnamed.LiveFragment;
import unnamed.ProgressDialog;
import unnamed.Logger;
import unnamed.ViewHelpers;
import unnamed.MemberPresenter;
import unnamed.MemberPresenterImpl;
import unnamed.MemberSelectFragment;
import rx.Observable;
import unnamed.PermissionNegativeListener;
import unnamed.PermissionPositiveListener;
import unnamed.PhoneNumberFragment;
import unnamed.ResultOperator;
import unnamed.ResultSubject;
import unnamed.ScheduleSubscriber;
import unnamed.TabMainPresenter;
import unnamed.TabMainPresenterImpl;
import unnamed.TabPageChangeListener;
import unnamed.TabPagerAdapter;
import unnamed.UiEventBus;
import unnamed.VmrOpenFragment;
import com.lansabex.meeting.outmeeting.view.CreateVMRConfFragment;
import unnamed.AppContext2;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Receives back presses through BackHandler and the four event codes in uiEventListener through
 * UiEventBus; both rely on views and the presenter set up in onCreateView.
 */
public class TabMainFragment extends BaseFragment2 implements BackHandler, UiEventBus.UiEventListener {
    /**
     * 是否可以点击（防抖）
     */
    public boolean isClickable = true;
    /**
     * Any message delivered here reopens the start button; the click handler posts one 500 ms
     * after locking, so the lock lasts about half a second.
     */
    public final Handler debounceHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // 解除锁
            isClickable = true;
        }
    };

    /**
     * onCreateView passes the info and view type on to both LiveFragment and the MemberFragment on
     * page 0.
     */
    public static TabMainFragment newInstanceWithSerializable(int viewType, Serializable conferenceInfo) {
        Bundle args = new Bundle();
        args.putSerializable(AppStrings.keySerializable(), conferenceInfo);
        args.putInt(AppStrings.keyViewType(), viewType);

        TabMainFragment fragment = new TabMainFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * In onCreateView, a password equal to a zalCreateConfResponse constant opens the VMR page
     * with the username; any other non-empty username goes to LiveFragment instead.
     */
    public static TabMainFragment newInstanceWithStrings(String username, String password) {
        Bundle args = new Bundle();
        args.putString(AppStrings.keyUsername(), username);
        args.putString(zalCreateConfResponse.getNameBytesSetClearIconVisible(), password);

        TabMainFragment fragment = new TabMainFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The flag is boxed and stored with putSerializable, and getBoolean in onCreateView still
     * reads it because the stored object is a Boolean; true makes onCreateView show the
     * conference-failed dialog.
     */
    public static TabMainFragment newInstanceWithFlag(boolean notInProgressFlag) {
        Bundle args = new Bundle();
        args.putSerializable(AppStrings.keyFlag(), notInProgressFlag);

        TabMainFragment fragment = new TabMainFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Calls made within 500 ms of each other collapse into one delivery of 50012, because each
     * call removes the pending message first. Positions 0 and 1 travel with the message through
     * sendDelayed; any other position sends an empty message.
     */
    public static void postTabSelected(int position) {
        Logger.d(AppStrings.tabSelectedLog() + position
                + zalCreateConfResponse.gGetNumBlocks()
        );
        LiveFragment.refreshing = true;
        // Removal must come before sending, or an earlier pending 50012 would also be delivered.
        UiEventBus.uiHandler.removeMessages(50012);
        // only the first two positions are passed on with the message
        if (position != 0 && position != 1) {
            UiEventBus.uiHandler.sendEmptyMessageDelayed(50012, 500);
        } else {
            UiEventBus.sendDelayed(50012, position, 500);
        }
    }

    /**
     * Same remove-then-resend debounce as postTabSelected, for code 50013, with no state change.
     */
    public static void postTabUnselected() {
        Logger.d(AppStrings.tabUnselectedLog());

        UiEventBus.uiHandler.removeMessages(50013);
        UiEventBus.uiHandler.sendEmptyMessageDelayed(50013, 500);
    }

    /**
     * Sets the VmrOpenFragment pause flag at once, while the matching 50010 event is delayed and
     * debounced by 500 ms.
     */
    public static void postPauseNumericFlag() {
        Logger.d(AppStrings.numericPauseLog());

        VmrOpenFragment.numericPaused = true;
        UiEventBus.uiHandler.removeMessages(50010);
        UiEventBus.uiHandler.sendEmptyMessageDelayed(50010, 500);
    }

    /**
     * Debounces 50011 the same way, without touching any static flag.
     */
    public static void postPauseF1Flag() {
        Logger.d(AppStrings.functionKeyPauseLog());

        UiEventBus.uiHandler.removeMessages(50011);
        UiEventBus.uiHandler.sendEmptyMessageDelayed(50011, 500);
    }

    /**
     * Same as postTabSelected for a position outside 0 and 1: marks LiveFragment as refreshing and
     * sends an empty 50012 after 500 ms.
     */
    public static void postValuesChanged() {
        Logger.d(AppStrings.valuesChangedLog());

        LiveFragment.refreshing = true;
        UiEventBus.uiHandler.removeMessages(50012);
        UiEventBus.uiHandler.sendEmptyMessageDelayed(50012, 500);
    }
    
    /**
     * Uses a shorter 300 ms delay; 50022 is one of the codes this fragment listens for, and
     * handleUiEvent answers it with the conference-failed dialog.
     */
    public static void postRunFlag() {
        Logger.d(AppStrings.runFlagLog());
        UiEventBus.uiHandler.removeMessages(50022);
        UiEventBus.uiHandler.sendEmptyMessageDelayed(50022, 300);
    }

    /**
     * Requires the views bound in onCreateView; it hides the touch overlay and drops its listener
     * so that touches no longer collapse the menu.
     */
    public static void hideFloatingMenu(TabMainFragment fragment) {
        fragment.floatingScreen.setVisibility(View.GONE);
        fragment.floatingMenu.collapse();
        fragment.floatingScreen.setOnTouchListener(null);
    }

    /**
     * Registered in onCreateView; handleUiEvent has a case for each of these four codes, so a new
     * code must be added in both places.
     */
    public final UiEventBus.ActionList uiEventListener = new UiEventBus.ActionList(Arrays.asList(
            50014,
            50015,
            50022,
            50024
    ));
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.tab_divider)
    public View tabDivider;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.floating_menu)
    public FloatingActionsMenu floatingMenu;
    @BindView(R.id.floating_screen)
    public FrameLayout floatingScreen;

    @BindView(R.id.fab_conf_start_immediately)
    public FloatingActionButton fabConfStart;
    @BindView(R.id.fab_conf_reserve_preferred)
    public FloatingActionButton fabConfReserve;
    @BindView(R.id.fab_regular_conf)
    public FloatingActionButton fabRegularConf;
    @BindView(R.id.fab_out_conf)
    public FloatingActionButton fabAcConf;

    /**
     * Shown while createConf runs and closed by event 50014, by dismissProgress or by the error
     * and permission paths.
     */
    public ProgressDialog progressDialog;

    /**
     * Remembered by onHiddenChanged when this fragment is hidden, so that the same page fragment
     * can be shown again later.
     */
    public Fragment currentFragment;

    public TabPagerAdapter pagerAdapter;


    public TabMainPresenter presenter;

    public Unbinder unbinder;

    /**
     * Read by handleBackPressed and by the menu-expanded listener; nothing in this class assigns
     * it.
     */
    public int currentPosition;
    /**
     * Single slot for message and permission dialogs: a new one dismisses whatever is still
     * showing here.
     */
    public AlertDialog dialog;

    /**
     * Holds the last tab-strip visibility set by event 50015.
     */
    public int tabVisibility;

    public TabMainFragment() {
    }

    /**
     * Decides menu visibility from sign-in state, the notRun flag and the current page. For
     * example, on page 0 with notRun true and a member presenter holding 0 items, the menu becomes
     * visible; with 3 items it is hidden. Pages 1 and 2 show it exactly when notRun is true, page
     * 3 hides both menu and overlay, and any other page hides it.
     */
    public void updateFloatingMenu(boolean notRun) {
        Logger.d(AppStrings.updateFloatingMenuLog() + notRun);

        if (floatingMenu == null) {
            Logger.e(AppStrings.noFloatingMenuLog());
            return;
        }
        SignInInfo signInInfo = AppContext.account.signInInfo;
        int visibility = View.GONE;

        if (signInInfo == null) {
            Logger.e(AppStrings.noSignInInfoLog());
            floatingMenu.setVisibility(visibility);
            return;
        }
        // A create-auth value equal to this constant means the user may not create conferences, so
        // the menu is hidden regardless of page.
        if (TextUtils.equals(signInInfo.getMyConfCreateAuth(),
                zalCreateConfResponse.getExtensionRangeOrBuilderNativeGetAll())) {
            Logger.i(AppStrings.noCreateAuthLog());
            floatingMenu.setVisibility(visibility);
            return;
        }
        // When notRun is false, an expanded menu is collapsed first so it is not left open while
        // it is hidden below.
        if (!notRun) {
            if (floatingMenu.isExpanded()) {
                floatingMenu.collapse();
            }
        }

        int currentItem = viewPager.getCurrentItem();

        switch (currentItem) {
            case 0:
                MemberFragment fragment = (MemberFragment) pagerAdapter.getFragment(currentItem);
                if (fragment == null) {
                    Logger.e(AppStrings.memberFragmentMissingLog());
                    floatingMenu.setVisibility(visibility);
                    return;
                }
                Logger.d(AppStrings.memberFragmentFoundLog());

                MemberPresenter presenter = fragment.presenter;
                boolean noMembers;
                // A missing presenter counts as having members, which keeps the menu hidden on
                // page 0.
                if (presenter != null) {
                    MemberPresenterImpl impl = (MemberPresenterImpl) presenter;
                    noMembers = !(impl.items.size() > 0);
                } else {
                    noMembers = false;
                }
                boolean isRun = (notRun && noMembers);
                Logger.d(AppStrings.floatingMenuShownLog() + isRun);
                floatingMenu.setVisibility(isRun ? View.VISIBLE : visibility);

                return;
            case 1:
            case 2:
                Logger.d(AppStrings.connectTabLog());
                floatingMenu.setVisibility(notRun ? View.VISIBLE : visibility);
                break;
            case 3:
                Logger.d(AppStrings.phoneTabLog());
                floatingScreen.setVisibility(visibility);
                floatingMenu.collapse();
                floatingScreen.setOnTouchListener(null);
                floatingMenu.setVisibility(visibility);
                break;
            default:
                Logger.i(AppStrings.otherTabLog());
                floatingMenu.setVisibility(visibility);
                break;
        }
    }

    /**
     * Maps the three known names to pages 0 to 2; an unknown or null name leaves the page
     * unchanged, and no name selects page 3.
     */
    public void selectTabByName(String type) {
        if (TextUtils.equals(type, AppStrings.tabNameMember())) {
            viewPager.setCurrentItem(0);
        } else if (TextUtils.equals(type, AppStrings.tabNameLive())) {
            viewPager.setCurrentItem(1);
        } else if (TextUtils.equals(type, AppStrings.tabNameVmr())) {
            viewPager.setCurrentItem(2);
        }
    }

    /** 用于显示错误信息 */
    public void showMessageDialog(String msg) {
        // Closing the previous dialog first keeps at most one of these dialogs on screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        dialog = builder.create();
        dialog.show();
    }

    @Override
    public boolean handleBackPressed() {
        if (!isHidden()) {
            if (floatingMenu != null) {
                if (floatingMenu.isExpanded()) {
                    floatingMenu.collapse();
                    return true;
                }
            }

            TabPagerAdapter pagerAdapter = this.pagerAdapter;
            if (pagerAdapter != null) {
                // Uses the stored currentPosition rather than asking the ViewPager.
                int currentItem = currentPosition;
                if (currentItem == 0) {
                    MemberFragment fragment = (MemberFragment) pagerAdapter.getFragment(currentItem);
                    if (fragment != null) {
                        if (fragment.isVisible()) {
                            return fragment.handleBackPress();
                        }
                        return false;
                    }
                }
                return false;
            }
        }
        return false;
    }

    //// UiEventBus.UiEventListener
    @Override
    public void handleUiEvent(int event, Message obj) {
        ViewHelpers.logEvent(AppStrings.uiEventLog(), event);

        switch (event) {
            case 50015:
            final int visibility;
            // Unboxing requires obj.obj to be a non-null Boolean.
            final boolean notRun = (boolean) obj.obj;
                if (notRun) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }
                tabVisibility = visibility;
                tabLayout.setVisibility(visibility);
                tabDivider.setVisibility(visibility);

                updateFloatingMenu(notRun);
                break;

            case 50024:
            int index = obj.arg1;
            TabMainPresenterImpl base = (TabMainPresenterImpl) this.presenter;

            // Adding the subscription to the presenter's composite lets onDestroyView cancel it.
            base.subscriptions.add(AppContext.confApi.queryConf(index, 4).subscribe(new ConfDetailSubscriber(base)));
            break;

            case 50022:
            showMessageDialog(getString(R.string.dialog_msg_conf_failed_2));
            break;

            case 50014:
            dismissProgress();
            break;
        }
    }

    @Override
    public void updateFabTitles() {
        if (pagerAdapter != null) {
            pagerAdapter.refresh();
        }
        if (fabConfStart != null)
            fabConfStart.setTitle(getString(R.string.action_fab_conf_start_immediately));
        if (fabConfReserve != null)
            fabConfReserve.setTitle(getString(R.string.action_fab_conf_reserve_preferred));
        if (fabRegularConf != null)
            fabRegularConf.setTitle(getString(R.string.fab_regular_conf));
    }

    @Override
    public void sendTabEvent(int currentPosition) {
        UiEventBus.sendIntEvent(80012, currentPosition);
    }

    /**
     * 当上下文接入fragment时调用
     */
    @Override
    public void onAttach(Context context) {
        // Inserted at the front of the activity's list before super runs; onDetach removes it, so
        // the list holds this fragment only while it is attached.
        TabMainActivity.pendingCallbacks.add(0, this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d(AppStrings.createViewLog());
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frag_tab_main, container, false);

        // Binding must happen before any bound view is used below; onDestroyView undoes it with
        // the unbinder and unregisters from the bus.
        unbinder = ButterKnife.bind(this, view);
        UiEventBus.register(this, uiEventListener);

        Serializable serializable;
        int viewType = 0;
        // Defaults used when there are no arguments; missing keys in a Bundle give null, 0 or
        // false, which the empty checks below handle.
        boolean notInProgresFlag = false;
        String username = "";
        String password = "";

        if (getArguments() != null) {
            username = getArguments().getString(AppStrings.keyUsername());
            password = getArguments().getString(zalCreateConfResponse.getNameBytesSetClearIconVisible());
            viewType = getArguments().getInt(AppStrings.keyViewType());
            serializable = getArguments().getSerializable(AppStrings.keySerializable());
            notInProgresFlag = getArguments().getBoolean(AppStrings.keyFlag());
        } else {
            serializable = null;
        }
        LiveFragment liveView;
        VmrOpenFragment vmrOpenView;
        Logger.d(AppStrings.argumentsReadLog());
        // Chooses the two connect pages. A password equal to the constant gives a plain
        // LiveFragment and a VmrOpenFragment holding the username. Otherwise an empty username
        // with conference info gives a LiveFragment built from viewType and the info, and with
        // neither both pages use defaults. A non-empty username gives a LiveFragment holding it.
        if (!TextUtils.isEmpty(password) && TextUtils.equals(password, zalCreateConfResponse.getNestedTypeValueOf())) {
            liveView = new LiveFragment();
            vmrOpenView = VmrOpenFragment.newInstance(username);
        } else if (TextUtils.isEmpty(username)) {
            if (serializable != null) {
                liveView = LiveFragment.newInstance(viewType, serializable);
                vmrOpenView = new VmrOpenFragment();
            } else {
                liveView = new LiveFragment();
                vmrOpenView = new VmrOpenFragment();
            }
        } else {
            liveView = LiveFragment.newInstance(username);
            vmrOpenView = new VmrOpenFragment();
        }
        PhoneNumberFragment phoneNumberView = new PhoneNumberFragment();

        // The child fragment manager nests the pages under this fragment, so onHiddenChanged can
        // hide and show them through it.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // The order of the adds fixes the positions 0 member, 1 username, 2 URL and 3 phone that
        // updateFloatingMenu, selectTabByName, handleBackPressed and the menu listener depend on.
        // fragments and titleIds must grow together so that index i of both lists describes the
        // same page.
        if (serializable != null) {
            Fragment memberFragment = new MemberFragment();
            Bundle memberArgs = new Bundle();
            memberArgs.putSerializable(AppStrings.keySerializable(), serializable);
            memberArgs.putInt(AppStrings.keyViewType(), viewType);
            memberFragment.setArguments(memberArgs);
            pagerAdapter.fragments.add(memberFragment);
            pagerAdapter.titleIds.add(Integer.valueOf(R.string.tab_member_list));
        } else {
            pagerAdapter.fragments.add(new MemberFragment());
            pagerAdapter.titleIds.add(Integer.valueOf(R.string.tab_member_list));
        }

        pagerAdapter.fragments.add(liveView);
        pagerAdapter.titleIds.add(Integer.valueOf(R.string.tab_connect_username));
        pagerAdapter.fragments.add(vmrOpenView);
        pagerAdapter.titleIds.add(Integer.valueOf(R.string.tab_connect_url));
        pagerAdapter.fragments.add(phoneNumberView);
        pagerAdapter.titleIds.add(Integer.valueOf(R.string.tab_connect_phone_number));

        viewPager.setAdapter(pagerAdapter);

        // ViewPager keeps up to three pages on each side of the current one, so none of the four
        // pages are destroyed while swiping.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));

        progressDialog = new ProgressDialog(getContext());

        // On the phone page the menu is collapsed again as soon as it opens. On other pages the
        // overlay appears and any touch on it collapses the menu; returning false lets the touch
        // carry on to other handlers.
        floatingMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                if (currentPosition == 3) {
                    floatingMenu.collapse();
                } else {
                    floatingScreen.setVisibility(View.VISIBLE);
                    floatingScreen.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            floatingMenu.collapse();
                            return false;
                        }
                    });
                }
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
                // Debounce trace: a click at 0 ms locks and proceeds, a click at 200 ms is logged
                // and dropped, and a click at 600 ms proceeds because the handler has reopened the
                // lock.
                boolean isAccessible = isClickable;
                if (isAccessible) {
                    isClickable = false;
                    debounceHandler.sendEmptyMessageDelayed(500, 500);
                }
                if (!isAccessible) {
                    Logger.e(ConfStartStrings.clickIgnoredLog());
                    return;
                }

                hideFloatingMenu(TabMainFragment.this);

                // Without sign-in the host activity shows its account dialog; getActivity is null
                // once detached, hence the check.
                SignInInfo signInInfo = AppContext.account.signInInfo;
                if (signInInfo == null) {
                    Logger.e(ConfStartStrings.noSignInInfoLog());
                    BaseCompatActivity baseCompatActivity = (BaseCompatActivity) getActivity();
                    if (baseCompatActivity != null) {
                        baseCompatActivity.showAccountDialog(baseCompatActivity);
                    }
                    return;
                }
                String myConfCreateAuth = signInInfo.getMyConfCreateAuth();

                // One create-auth constant starts a conference at once with a default request and
                // shows progress until 50014 or an error closes it. A second constant opens the
                // member selection screen instead, and any other value is only logged.
                if (myConfCreateAuth.equals(DescriptorProtos$DescriptorProtoOrBuilderix.SGetSpanEnd())) {
                    TabMainPresenterImpl base = (TabMainPresenterImpl) presenter;

                    Logger.d(ConfStartStrings.createConfLog());
                    base.subscriptions.add(AppContext.confApi.createConf(new CreateConfRequestParam())
                            .subscribe(new CreateConfSubscriber(base))
                    );
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                } else if (myConfCreateAuth.equals(DescriptorProtos$DescriptorProtoOrBuilderix.onDestroyViewTrimByVisibility())) {
                    // An existing selection screen is popped first, so the new one does not stack
                    // on top of an older one.
                    MemberSelectFragment cif = (MemberSelectFragment) getFragmentManager().findFragmentByTag(MemberSelectFragment.TAG);
                    if (cif != null) {

                        getFragmentManager().popBackStack();
                    }
                    ArrayList<String> ids = new ArrayList<>();

                    Bundle args = new Bundle();
                    // The selection screen starts with an empty id list.
                    args.putStringArrayList(DescriptorProtos$DescriptorProtoOrBuilderix.VIsMainThread(), ids);

                    Fragment select = new MemberSelectFragment();
                    select.setArguments(args);

                    FragmentHost2 fm = (FragmentHost2) getFragmentManager();
                    FragmentTransaction ft = new FragmentTransaction(fm);

                    ft.doAddOp(R.id.container, select, MemberSelectFragment.TAG, 1);
                    // hide this fragment behind the selection screen
                    ft.addOp(new FragmentTransaction.Op(4, TabMainFragment.this));

                    // Being on the back stack lets back remove the selection screen and show this
                    // fragment again.
                    ft.addToBackStack(null);
                    ft.commit();
                } else {
                    Logger.i(ConfStartStrings.unsupportedAuthLog());
                }
            }
        });

        // Adds the reservation screen into the shared container, hides the fragment found under a
        // zalCreateConfResponse tag, and lets back undo both through the back stack.
        fabConfReserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFloatingMenu(TabMainFragment.this);

                FragmentHost2 fm = (FragmentHost2) getFragmentManager();

                FragmentTransaction ft = new FragmentTransaction(fm);

                ft.doAddOp(R.id.container, new ReservationDetailFragment(), zalCreateConfResponse.hasNameRealmGet$mEngName(), 1);

                ft.hide(getFragmentManager().findFragmentByTag(zalCreateConfResponse.getExtensionRangeCountA()));
                ft.addToBackStack(null);
                ft.commit();
            }
        });
        SignInInfo signInInfo = AppContext.account.signInInfo;

        // Visibility is decided once here, from sign-in state and VMR open auth at view creation.
        fabRegularConf.setVisibility(signInInfo != null && signInInfo.hasVmrOpenAuth() ? View.VISIBLE : View.GONE);
        fabRegularConf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFloatingMenu(TabMainFragment.this);

                FragmentHost2 fm = (FragmentHost2) getFragmentManager();

                FragmentTransaction ft = new FragmentTransaction(fm);
                ft.doAddOp(R.id.container, new CreateVMRConfFragment(), zalCreateConfResponse.getOptionsD(), 1);

                ft.hide(getFragmentManager().findFragmentByTag(zalCreateConfResponse.getExtensionRangeCountA()));
                ft.addToBackStack(null);
                ft.commit();
            }
        });

        // This button only closes the menu.
        fabAcConf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFloatingMenu(TabMainFragment.this);
            }
        });

        // Must be set before any button click, UI event or openConfInfo call, since each of them
        // casts the presenter and adds to its subscriptions.
        presenter = new TabMainPresenterImpl(this);
        ((TabMainPresenterImpl) presenter).subscriptions = new CompositeSubscription();


        // True only when signed in with a create-auth value different from the no-create constant.
        // Without sign-in updateFloatingMenu is not called here, so the menu keeps its layout
        // visibility.
        boolean canCheckRolesAndValues = false;
        SignInInfo info = AppContext.account.signInInfo;
        if (info != null) {
            if (!TextUtils.equals(info.getMyConfCreateAuth(), zalCreateConfResponse.getExtensionRangeOrBuilderNativeGetAll())) {
                canCheckRolesAndValues  = true;
            }
            updateFloatingMenu(canCheckRolesAndValues );
        }

        TabMainPresenterImpl presenterImpl = (TabMainPresenterImpl) presenter;
        CompositeSubscription subscriptions = presenterImpl.subscriptions;
        ConfApi confApi = AppContext.confApi;
        // The config request runs on the io scheduler and delivers on the main thread. Its results
        // pass through ResultOperator with ConfigResultFunc into the subject, and the presenter's
        // ConfigSubscriber listens on the subject.
        ResultSubject subject = ResultSubject.create();
        // LinkedHashMap keeps the parameters in insertion order.
        HashMap<String, Object> params = new LinkedHashMap<>();
        params.put(AppStrings.queryKey(), AppStrings.queryValue());
        params.put(AppStrings.scopeKey(), AppStrings.scopeValue());
        params.put(AppStrings.limitKey(), 10);
        params.put(AppStrings.extraKey(), zalCreateConfResponse.hAnimateContentIn());
        Observable request = ApiClient.getApiService().fetchConfig(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The request's own subscription is held in confApi.subscriptions, while only the subject
        // listener below goes into the presenter's composite that onDestroyView unsubscribes.
        confApi.subscriptions.add(request.lift(new ResultOperator<>(new ConfigResultFunc(confApi))).subscribeWith(subject));
        subscriptions.add(subject.asObservable().subscribe(new ConfigSubscriber(presenterImpl)));

        if (notInProgresFlag) {
            showMessageDialog(getString(R.string.dialog_msg_conf_failed_2));
        }
        return view;
    }

    @Override
    public void onDestroy() {
        Logger.d(AppStrings.destroyLog());

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Logger.d(AppStrings.destroyViewLog());

        // Closes progress, cancels presenter subscriptions, unbinds views and leaves the bus
        // before super; a later onCreateView builds a new presenter and composite.
        dismissProgress();
        if (presenter != null) {
            CompositeSubscription subscriptions = ((TabMainPresenterImpl) presenter).subscriptions;
            if (subscriptions != null) {
                subscriptions.unsubscribe();
            }
        }
        if (unbinder != null) {
            unbinder.unbind();
        }

        UiEventBus.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Pairs with the insertion in onAttach.
        TabMainActivity.pendingCallbacks.remove(this);
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.d(AppStrings.hiddenChangedLog() + hidden
                + AppStrings.currentItemLog()
                + viewPager.getCurrentItem()
        );

        FragmentHost2 fm = (FragmentHost2) getChildFragmentManager();

        FragmentTransaction ft = new FragmentTransaction(fm);

        if (!hidden) {
            if (currentFragment != null) {
                if (currentFragment.isHidden()) {
                    ft.show(currentFragment);
                }
            }
        } else {
            ft.hide(currentFragment = pagerAdapter.getFragment(viewPager.getCurrentItem()));
        }
        ft.commitAllowingStateLoss();
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        Logger.d(AppStrings.pauseLog());

        // Collapsing here avoids leaving the menu and overlay open when the screen returns.
        if (floatingMenu.isExpanded()) {
            floatingMenu.collapse();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            boolean isAuth = true;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    isAuth = false;
                    break;
                }
            }
            if (!isAuth) {
                dismissProgress();
                String message = AppContext2.context.getString(R.string.ui_permission_mic);

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(message);
                builder.setPositiveButton(R.string.dialog_ok, new PermissionPositiveListener(this));
                builder.setNegativeButton(R.string.dialog_plugin_ok, new PermissionNegativeListener(this));

                dialog = builder.create();
                dialog.show();
                return;
            }
            EventBus.getDefault().post(Events.permissionGranted);
        }
    }

    @Override
    public void onResume() {
        Logger.d(AppStrings.resumeLog());

        super.onResume();
    }

    @Override
    public void onStart() {
        Logger.d(ConfInfoStrings.startLog());

        super.onStart();
    }

    @Override
    public void onStop() {
        Logger.d(ConfInfoStrings.stopLog());

        super.onStop();
    }

    /**
     * Existing VMR and conference info screens are popped first. Type 0 then looks up the schedule
     * from the EntranceDTO arguments, and other types add a ConfInfoDetailFragment with the type
     * and calendar flag. Every path, including the early breaks, ends in postValuesChanged.
     */
    public void openConfInfo(int confType, boolean isGoogleCalendar) {
        Logger.d(ConfInfoStrings.openConfInfoLog() + confType);

        VmrConfInfoDetailFragment vif = (VmrConfInfoDetailFragment) getFragmentManager()
                .findFragmentByTag(zalCreateConfResponse.getExtensionSetCircularRevealScrimColor());

        if (vif != null) {
            getFragmentManager().popBackStack();
        }
        String tag = ConfInfoStrings.confInfoTag();

        ConfInfoDetailFragment vrfif = (ConfInfoDetailFragment) getFragmentManager()
                .findFragmentByTag(tag);

        if (vrfif != null) {
            getFragmentManager().popBackStack();
        }
        switch (confType) {
            case 0:
                Serializable serializable = getArguments().getSerializable(AppStrings.keySerializable());
                if (!(serializable instanceof EntranceDTO)) {
                    Logger.e(ConfInfoStrings.notEntranceLog());
                } else {
                    EntranceDTO meeting = (EntranceDTO) serializable;
                    String scheduleId = meeting.mScheduleId;
                    String calendarId = meeting.mCalendarId;
                    // Both ids are needed for the schedule query; if either is empty, no query is
                    // made.
                    if (TextUtils.isEmpty(scheduleId)) {
                        break;
                    }
                    if (TextUtils.isEmpty(calendarId)) {
                        break;
                    }
                    TabMainPresenterImpl base = (TabMainPresenterImpl) this.presenter;
                    Logger.d(ConfInfoStrings.scheduleIdLog() + scheduleId
                            + ConfInfoStrings.calendarIdLog() + calendarId);
                    base.subscriptions.add(AppContext.confApi.querySchedule(scheduleId, calendarId)
                            .subscribe(new ScheduleSubscriber(base, isGoogleCalendar))
                    );
                }
                break;
            default:
                FragmentHost2 fm = (FragmentHost2) getFragmentManager();

                FragmentTransaction ft = new FragmentTransaction(fm);
                ConfInfoDetailFragment confinfoDetailFragment = new ConfInfoDetailFragment();
                Bundle args = new Bundle();
                args.putInt(zalCreateConfResponse.getEnumTypeSetTitle(), confType);
                args.putBoolean(ConfInfoStrings.keyGoogleCalendar(), isGoogleCalendar);
                confinfoDetailFragment.setArguments(args);
                ft.doAddOp(R.id.container, confinfoDetailFragment, tag, 1);
                ft.hide(getFragmentManager().findFragmentByTag(zalCreateConfResponse.getExtensionRangeCountA()));
                ft.addToBackStack(null);
                ft.commitAllowingStateLoss();
                break;
        }
        postValuesChanged();
    }

    /**
     * Cancels only a dialog that is showing, so calling it repeatedly or before onCreateView does
     * nothing.
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /**
     * String.format with no arguments still applies format processing to the resource text.
     */
    public void showToast() {
        Logger.d(ConfInfoStrings.toastLog());

        dismissProgress();

        String message = String.format(AppContext2.context.getString(R.string.ui_unset_nick_name));
        Toast.makeText(AppContext2.context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Codes are checked in order: sign-in, token and conference errors use ViewHelpers messages.
     * Any other code opens a dialog whose text is chosen for 1871, for 1062 or from the default.
     * code must be non-null, since equals is called on it first.
     */
    public void showErrorDialog(String code, String description) {
        Logger.e(ConfInfoStrings.errorCodeLog() + code
                + ConfInfoStrings.errorDescriptionLog() + description);

        dismissProgress();

        if (!code.equals(ErrorCode.SIGN_IN_ERROR.code)) {

            if (!code.equals(ErrorCode.TOKEN_ERROR.code)) {

                if (!ErrorCode.CONF_ERROR.code.equals(code)) {
                    String message;
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                    if (code.equals(ErrorCode.VMR_CODE_1871.code)) {
                        message = AppContext2.context.getString(R.string.message_fail_conf_vmr_fab_code_1871);
                    } else if (code.equals(ErrorCode.VMR_CODE_1062.code)) {
                        message = AppContext2.context.getString(R.string.message_fail_conf_vmr_fab_code_1062);
                    } else {
                        message = AppContext2.context.getString(R.string.message_default);
                    }
                    builder.setMessage(message);
                    builder.setPositiveButton(getString(R.string.dialog_i_know), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    // This dialog is not kept in the dialog field, and touching outside does not
                    // close it; its button only dismisses it.
                    Dialog dlg = builder.create();
                    dlg.setCanceledOnTouchOutside(false);
                    dlg.show();
                } else {
                    ViewHelpers.showMessage(AppContext2.context, R.string.message_error_common, getActivity(), 0);
                }
            } else {
                ViewHelpers.showMessage(AppContext2.context, R.string.message_error_token_1001, getActivity(), 0);
            }
        } else {
            ViewHelpers.showMessage(AppContext2.context, R.string.message_error_sign_in_code_1863, getActivity(), 0);
        }
    }

    /**
     * Queries details for the given position with the argument 8 through the presenter's
     * composite, then debounces a 50012 refresh.
     */
    public void requestDetails(int position) {
        TabMainPresenterImpl base = (TabMainPresenterImpl) presenter;

        base.subscriptions.add(AppContext.confApi.queryConf(position, 8)
                .subscribe(new ConfDetailSubscriber(base))
        );
        postValuesChanged();
    }
}
