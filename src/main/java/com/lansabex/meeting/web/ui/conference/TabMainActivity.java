/*
 * Hosts the conference tab screen. On creation it sends users without a session account to
 * AccountActivity, reads room, repetition, shortcut and link extras from the launching intent, and
 * prepares NFC foreground dispatch. Those extras are kept in fields that restoreFragment consumes
 * and then clears: it either adds a fresh TabMainFragment under a fixed tag or steers the existing
 * one to a member, entrance or conference detail view. When a room number is present,
 * fetchConferenceDetail loads the conference on the io scheduler and reports its id and ownership
 * through LoadCallback on the main thread. UiEventBus events 20029 and 10018 close the activity or
 * re-apply room data, and onResume redirects to the meeting screens while a meeting is active.
 */
package com.lansabex.meeting.web.ui.conference;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.android.gms.common.api.internal.zamCircularRevealHelper$Strategy;
import com.google.gson.internal.bind.TypeAdapters$6Fragment$SavedState;
import com.lansabex.meeting.ui.BaseCompatActivity;
import com.lansabex.meeting.ui.conference.ioffice.EntranceDTO;
import com.lansabex.meeting.ui.conference.ioffice.IOfficeLinkActivity;
import com.lansabex.meeting.ui.conference.ioffice.ReservationDTO;
import com.lansabex.meeting.ui.inmeeting.MeetingActivity;
import com.lansabex.meeting.ui.inmeeting.preview.MeetingPreviewActivity;
import com.lansabex.meeting.web.model.vo.conference.ConferenceDetailInfo;
import com.lansabex.meeting.outmeeting.view.AccountActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

import unnamed.PageLoader;
import rx.Observable;
import unnamed.EntranceTabFragment;
import unnamed.AppContext;
import unnamed.Logger;
import unnamed.ConferenceDetailMapper;
import unnamed.ActivityResultDispatcher;
import unnamed.TabPagerAdapter;
import unnamed.SurveyFragmentBase;
import unnamed.ResultCode;
import unnamed.ResultCallback;
import unnamed.AppContainer;
import unnamed.UiEventBus;
import unnamed.BackHandler;
import unnamed.MemberPresenterImpl;
import unnamed.IntentExtraKeys;
import unnamed.ConferenceClient;
import unnamed.ConferenceDetail;
import unnamed.FragmentTransaction;
import unnamed.MapFunc;
import unnamed.BackStackState;
import unnamed.ResultSubject;
import unnamed.FragmentHost2;
import unnamed.BackPressResetHandler;
import unnamed.AppConfig;
import unnamed.LinkExtras;
import unnamed.FragmentTags;
import unnamed.CompositeSubscription;
import unnamed.ViewHelpers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Listens on UiEventBus for the event types in sharedCallbackList. The launch-state fields below
 * are filled by onCreate, onNewIntent and handleUiEvent, and consumed by restoreFragment.
 */
public class TabMainActivity extends BaseCompatActivity implements UiEventBus.UiEventListener {

    /**
     * Static, so it is shared by every instance. onBackPressed offers each press to these handlers
     * in list order and stops at the first one that returns true.
     */
    public static final List<BackHandler> pendingCallbacks = new ArrayList<>();

    /**
     * Collects the subscriptions made by fetchConferenceDetail so onDestroy can unsubscribe them
     * together, which stops results from arriving after teardown.
     */
    public CompositeSubscription disposables = new CompositeSubscription();

    /**
     * Room number from the last intent or event; empty means there is no conference to open.
     * restoreFragment parses it with Integer.parseInt and resets it to empty afterwards.
     */
    public String roomNo = "";
    public String repetitionType = "";
    /**
     * Link payload read together with extraIntParam. restoreFragment casts it to ReservationDTO or
     * tests it for EntranceDTO, depending on the action type.
     */
    public Serializable extraSerializable = null;
    /**
     * Link action type, compared against IOfficeLinkActivity.ACTION_MATCHER values. onNewIntent
     * resets it to 0 before reading new extras, but restoreFragment leaves it unchanged.
     */
    public int extraIntParam = 0;
    public NfcAdapter nfcAdapter;
    public PendingIntent nfcPendingIntent;
    /**
     * The filter array and tech list are handed to enableForegroundDispatch on each resume.
     */
    public IntentFilter[] nfcIntentFilters;
    public String[][] nfcTechLists;
    public Unbinder unbinder;
    /**
     * Tab fragment registered under the base tag. It stays null until restoreFragment first
     * creates or finds it, which is why onActivityResult checks it for null.
     */
    public TabMainFragment currentFragment;
    /**
     * Consulted only by onNewIntent for intents whose action matches the NDEF filter action. When
     * it is null, those intents fall through to normal extra parsing.
     */
    public TabSelectListener tabSelectListener;
    /**
     * When set and no room or link data is present, restoreFragment builds the tab fragment with
     * the flag or posts a run flag to the existing one. It is cleared after each restore.
     */
    public boolean shortCutInvalid = false;
    /**
     * Counts presses made while the back stack is empty. A nonzero value makes the next such press
     * send exit event 20029.
     */
    public int backPressCount = 0;
    /**
     * 20029 finishes this activity and 10018 re-applies room data; both are handled in
     * handleUiEvent.
     */
    public final UiEventBus.ActionList sharedCallbackList = new UiEventBus.ActionList(Arrays.asList(20029, 10018));

    /**
     * Initialises AppContext before its session is read. The activity registers with the bus
     * before the account check, and onDestroy unregisters unconditionally, so an activity that
     * finishes early is still unregistered.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        AppContext.init();
        UiEventBus.register(this, sharedCallbackList);
        // Without an account the activity finishes before any layout or NFC setup. nfcAdapter
        // therefore stays null, and the NFC calls in onResume and onPause are skipped.
        if (AppContext.session.account == null) {
            startActivity(new Intent(TabMainActivity.this, AccountActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_tabmain);
        unbinder = ButterKnife.bind(this);

        //옵션으로 데이터를 받음
        roomNo = "";
        repetitionType = "";
        // Each extra is read only when present, so absent keys keep the defaults just set. The
        // link payload is read only together with its action type.
        if (getIntent() != null) {
            if (getIntent().hasExtra(zalCreateConfResponse.getNestedTypeOrBuilderM()))
                roomNo  = getIntent().getStringExtra(zalCreateConfResponse.getNestedTypeOrBuilderM());
            if (getIntent().hasExtra(zalCreateConfResponse.getNameBytesSetClearIconVisible()))
                repetitionType  = getIntent().getStringExtra(zalCreateConfResponse.getNameBytesSetClearIconVisible());
            if(getIntent().hasExtra(zamCircularRevealHelper$Strategy.onCompletedG()))
                shortCutInvalid = getIntent().getBooleanExtra(zamCircularRevealHelper$Strategy.onCompletedG(), false);

            if (getIntent().hasExtra(LinkExtras.actionTypeKey())) {
                extraIntParam = getIntent().getIntExtra(LinkExtras.actionTypeKey(), 0);
                extraSerializable = getIntent().getSerializableExtra(LinkExtras.linkDataKey());
            }
        }

        // getDefaultAdapter returns null on devices without NFC, which is why every later NFC call
        // checks for null.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        Intent intent = new Intent(this, TabMainActivity.class);
        // SINGLE_TOP lets a dispatched tag reach onNewIntent of this instance, when it is on top,
        // instead of starting a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        nfcPendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

        IntentFilter ndef = new IntentFilter(zamCircularRevealHelper$Strategy.valueOfOnOpen());
        try {
            // addDataType throws a checked MalformedMimeTypeException for a malformed type. It is
            // caught and logged, so the filter is still installed, just without the data type.
            ndef.addDataType(zamCircularRevealHelper$Strategy.valuesDump());
        } catch (Exception e) {
            ViewHelpers.w(e, ViewHelpers.builder(zamCircularRevealHelper$Strategy.zabGetUserType()));
        }
        nfcIntentFilters = new IntentFilter[]{ndef};
        // The tech list names NfcA and is passed to enableForegroundDispatch alongside the filter.
        nfcTechLists = new String[][]{new String[]{NfcA.class.getName()}};
    }

    /**
     * Releases view bindings and subscriptions first, then queues removal of fragments under the
     * base tag, then unregisters from the bus before calling super.
     */
    @Override
    public void onDestroy() {
        Logger.d(zamCircularRevealHelper$Strategy.zabL());
        if (this.unbinder != null) { this.unbinder.unbind(); }
        if (this.disposables != null) { this.disposables.unsubscribe(); }

        // An exception from the fragment lookup or cast is logged rather than thrown, so
        // unregistering and super.onDestroy still run.
        try{
            BackStackState manager = getBackStackState();
            removeFragmentByTag(manager, new FragmentTransaction((FragmentHost2) manager), zalCreateConfResponse.getExtensionRangeCountA());
        } catch (Exception e){
            Logger.e(zamCircularRevealHelper$Strategy.zacHasJavaMultipleFiles());
        }

        UiEventBus.unregister(this);

        super.onDestroy();
        // Logs the bus listeners that remain after this activity unregistered.
        Logger.d(ViewHelpers.builder(zamCircularRevealHelper$Strategy.aOnViewStateRestored()).append(UiEventBus.describeListeners()).toString());
    }

    /**
     * While AppConfig reports an active meeting, vtType decides what happens. A value of 3 or -1
     * only refreshes state through ActivityResultDispatcher, 0 opens MeetingPreviewActivity and 1
     * opens MeetingActivity. Any other value logs and returns before NFC dispatch is enabled.
     */
    @Override
    public void onResume() {
        Logger.d(zamCircularRevealHelper$Strategy.ePut());
        super.onResume();

        // 미팅 진행 중이면 미팅 화면으로 이동
        if (AppConfig.Holder.INSTANCE.isMeetingActive()) {
            int vtType = AppContainer.Holder.INSTANCE.meetingSession.vtType;
            if (vtType == 3 || vtType == -1) {
                Logger.d(zamCircularRevealHelper$Strategy.hCGetDefaultInstanceForType() + vtType);
                ActivityResultDispatcher.refreshState();
            } else {
                Logger.e(zamCircularRevealHelper$Strategy.fGetIncompleteParameter());
                Intent vtIntent;
                if (vtType == 0) {
                    vtIntent = new Intent(this, MeetingPreviewActivity.class);
                } else if (vtType == 1) {
                    vtIntent = new Intent(this, MeetingActivity.class);
                } else {
                    Logger.e(zamCircularRevealHelper$Strategy.gSetEventType() + vtType);
                    return;
                }
                // SINGLE_TOP reuses the meeting screen when it is already on top.
                vtIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(vtIntent);
                // Only non-empty values are put, so a receiver that checks hasExtra keeps its own
                // value for the missing ones. The event goes out 1000 ms later as type 10018.
                Intent eventData = new Intent();
                if (!TextUtils.isEmpty(roomNo)) {
                    eventData.putExtra(zalCreateConfResponse.getNestedTypeOrBuilderM(), roomNo);
                }
                if (!TextUtils.isEmpty(repetitionType)) {
                    eventData.putExtra(zalCreateConfResponse.getNameBytesSetClearIconVisible(), repetitionType);
                }
                UiEventBus.sendEventDelayed((short) 10018, eventData, (short) 1000);
            }
        }

        // Dispatch is enabled on every resume and disabled in onPause, which keeps the two calls
        // paired around the foreground period.
        if (nfcAdapter != null) {
            nfcAdapter.enableForegroundDispatch(this, nfcPendingIntent, nfcIntentFilters, nfcTechLists);
        }
    }

    @Override
    public void onPause() {
        Logger.d(zamCircularRevealHelper$Strategy.cSetChipStartPaddingResource());
        // Dispatch is disabled before super.onPause, mirroring the enable call that follows
        // super.onResume.
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
        super.onPause();
    }

    /**
     * Clears the link data first, so a new intent without link extras cannot reuse the previous
     * payload. roomNo, repetitionType and shortCutInvalid are overwritten only when their extras
     * exist.
     */
    @Override
    public void onNewIntent(Intent intent) {
        Logger.d(zamCircularRevealHelper$Strategy.bGetInstanceId());

        extraIntParam=0;
        extraSerializable=null;

        if(null != intent) {
            // When a tab listener exists, an intent with the NDEF filter action is treated as a
            // tag tap. A non-negative index from readTagIndex selects that tab and a negative one
            // is ignored; in both cases no extras are parsed.
            if (zamCircularRevealHelper$Strategy.valueOfOnOpen().equals(intent.getAction())) {
                if (this.tabSelectListener != null) {
                    int tabId = ActivityResultDispatcher.readTagIndex(intent);
                    if (tabId < 0) {
                        super.onNewIntent(intent);
                        return;
                    }
                    this.tabSelectListener.onTabSelected(tabId);
                    super.onNewIntent(intent);
                    return;
                }
            }

            if (intent.hasExtra(zalCreateConfResponse.getNestedTypeOrBuilderM()))
                roomNo  = intent.getStringExtra(zalCreateConfResponse.getNestedTypeOrBuilderM());
            if (intent.hasExtra(zalCreateConfResponse.getNameBytesSetClearIconVisible()))
                repetitionType  = intent.getStringExtra(zalCreateConfResponse.getNameBytesSetClearIconVisible());
            if(intent.hasExtra(zamCircularRevealHelper$Strategy.onCompletedG()))
                shortCutInvalid = intent.getBooleanExtra(zamCircularRevealHelper$Strategy.onCompletedG(), false);

            if (intent.hasExtra(LinkExtras.actionTypeKey())) {
                extraIntParam = intent.getIntExtra(LinkExtras.actionTypeKey(), 0);
                extraSerializable = intent.getSerializableExtra(LinkExtras.linkDataKey());
            }
        }

        super.onNewIntent(intent);
    }

    /**
     * Both callbacks are empty, so orientation and language changes start no work in this
     * activity.
     */
    @Override
    public void onOrientationChanged(int orientation) { }
    @Override
    public void onLanguageChanged() { }

    @Override
    public void handleUiEvent(int eventType, Message message) {
        if (eventType == 20029) {
            finish();
        }else if (eventType == 10018) {

            // message.obj is cast to Intent without a type check. A null obj leaves all state
            // unchanged.
            Intent intent = (Intent)message.obj;

            // Extras are applied only when a fragment tagged "[TabMainFragment] " exists and no
            // meeting screen is current. restoreFragment runs now only if isForeground; otherwise
            // the stored values wait for onPostResume.
            if(intent != null && getBackStackState().findFragmentByTag("[TabMainFragment] ") != null
                    && !(BaseCompatActivity.getCurrentActivity() instanceof MeetingActivity)
                    && !(BaseCompatActivity.getCurrentActivity() instanceof MeetingPreviewActivity)) {

                if (intent.hasExtra("ROOM_NO"))
                    roomNo  = intent.getStringExtra("ROOM_NO");
                if (intent.hasExtra("REPETITION_TYPE"))
                    repetitionType = intent.getStringExtra("REPETITION_TYPE");
                if (intent.hasExtra("EXTRA_KEY_SHORT_CUT_INVALID_ID"))
                    shortCutInvalid = intent.getBooleanExtra("EXTRA_KEY_SHORT_CUT_INVALID_ID", false);

                if (isForeground)
                    restoreFragment();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d(zamCircularRevealHelper$Strategy.bY());
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 is handled, and resultCode is never consulted. The tab fragment and
        // any visible detail or VMR detail fragment reload, then the tab is told to refresh now if
        // visible or later if hidden.
        if (requestCode == 3) {
            try {
                if (currentFragment != null) {
                    currentFragment.refresh();
                }
                ConfInfoDetailFragment confInfoDetailFragment = (ConfInfoDetailFragment) getBackStackState()
                        .findFragmentByTag(FragmentTags.confInfoDetail());
                if (confInfoDetailFragment != null && confInfoDetailFragment.isVisible()) {
                    confInfoDetailFragment.refreshDetail();
                }
                VmrConfInfoDetailFragment vmrConfInfoDetailFragment = (VmrConfInfoDetailFragment) getBackStackState()
                        .findFragmentByTag(zalCreateConfResponse.getExtensionSetCircularRevealScrimColor());
                if (vmrConfInfoDetailFragment != null && vmrConfInfoDetailFragment.isVisible()) {
                    vmrConfInfoDetailFragment.refreshVmrDetail();
                }
                if (currentFragment != null) {
                    if (currentFragment.isVisible()) {
                        TabMainFragment.postValuesChanged();
                    } else {
                        TabMainFragment.postHiddenRefresh();
                    }
                }
            } catch (Exception e) {
                // Any failure, including a ClassCastException from a tag lookup, is logged and
                // reported as event 90001.
                Logger.exception(e);
                UiEventBus.sendEvent(90001);
            }
        }
    }

    @Override
    public void onPostResume() {
        Logger.i(zamCircularRevealHelper$Strategy.dIsManaged());
        if(!AppConfig.Holder.INSTANCE.isMeetingActive())
        {
            restoreFragment();
        }
        super.onPostResume();
    }

    /**
     * 백그라운드 복원시 처리할 fragment 및 기타 처리
     */
    public final void restoreFragment() {
        String baseFragmentTag = zalCreateConfResponse.getExtensionRangeCountA();
        // A missing base-tag fragment means the activity has no tab fragment yet, whether on first
        // launch or after the fragment was dropped, so one must be added.
        boolean isBackgroundRestore = getBackStackState().findFragmentByTag(baseFragmentTag) == null;

        if (isBackgroundRestore) {
            ViewHelpers.logValue(ViewHelpers.builder(zamCircularRevealHelper$Strategy.startGetPrevious()), roomNo);
            // Without a room number the constructor is chosen by priority: link payload first,
            // then the shortcut flag, then a plain fragment. For example, extraIntParam 2 with a
            // payload yields newInstanceWithSerializable(2, payload) even when shortCutInvalid is
            // true.
            if (TextUtils.isEmpty(roomNo)) {
                if (extraSerializable != null) {
                    currentFragment = TabMainFragment.newInstanceWithSerializable(extraIntParam, extraSerializable);
                } else if (shortCutInvalid) {
                    currentFragment = TabMainFragment.newInstanceWithFlag(true);
                } else {
                    currentFragment = new TabMainFragment();
                }
                FragmentHost2 host2 = (FragmentHost2) getBackStackState();
                FragmentTransaction host2trans = new FragmentTransaction(host2);
                // Adding under the base tag lets later calls find it and take the
                // existing-fragment branch.
                host2trans.doAddOp(R.id.layoutContent, currentFragment, baseFragmentTag, 1);
                host2trans.commit();
            } else {
                // With a room number the fragment is created only when fetchConferenceDetail
                // answers. The callback may run after the fields below are cleared, so it relies
                // only on its own arguments: the owner value when isMine, the non-owner value
                // otherwise.
                fetchConferenceDetail(Integer.parseInt(roomNo), new LoadCallback() {
                    @Override
                    public void onResult(int conferenceId, boolean isMine) {
                        Logger.i(IntentExtraKeys.newTabDetailLog() + conferenceId + IntentExtraKeys.isMineLabel() + isMine);
                        currentFragment = TabMainFragment.newInstanceWithStrings(Integer.toString(conferenceId), isMine ? zalCreateConfResponse.getNestedTypeValueOf() : ConferenceModificationValues.getNonOwnerValue());
                        FragmentHost2 fragmentManager = (FragmentHost2) getBackStackState();
                        FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                        transaction.doAddOp(R.id.layoutContent, currentFragment, zalCreateConfResponse.getExtensionRangeCountA(), 1);
                        transaction.commit();
                    }
                });
            }
        } else {
            // The existing fragment is reused. Without room or link data, only the shortcut flag
            // has any effect.
            this.currentFragment = (TabMainFragment) this.getBackStackState().findFragmentByTag(baseFragmentTag);
            if (TextUtils.isEmpty(roomNo)) {
                if (extraSerializable == null) {
                    if (shortCutInvalid) {
                        TabMainFragment.postRunFlag();
                    }
                } else {
                    TabMainFragment tabMainFragment = this.currentFragment;
                    int tabId = extraIntParam;
                    TabPagerAdapter viewPager = tabMainFragment.pagerAdapter;
                    // Link actions need the pager to hold at least two tabs. Index 0 is used only
                    // if it is a MemberFragment and index 1 only if it is an EntranceTabFragment.
                    if (viewPager != null && viewPager.getTabCount() >= 2) {
                        Fragment memberFrag = viewPager.getTabFragment(0);
                        Fragment bhfrag = viewPager.getTabFragment(1);

                        if (memberFrag instanceof MemberFragment) {
                            MemberFragment memberFragment = (MemberFragment) memberFrag;
                            memberFragment.actionType = tabId;
                            // A reservation action shows the member dialog, stores the payload as
                            // a ReservationDTO and asks the presenter to load its member list.
                            if (tabId == IOfficeLinkActivity.ACTION_MATCHER.get(IOfficeLinkActivity.IOFFICE_LINK_ACTION_RESERVATION)) {
                                memberFragment.dialog.show();
                                memberFragment.reservation = (ReservationDTO) extraSerializable;

                                ((MemberPresenterImpl) memberFragment.presenter).loadReservationMembers(memberFragment.reservation, memberFragment.reservation.mMemberList);
                            }
                        }

                        if (bhfrag instanceof EntranceTabFragment) {
                            EntranceTabFragment bh0fragment = (EntranceTabFragment) bhfrag;
                            // An entrance action enters the payload's room when the payload is an
                            // EntranceDTO and logs otherwise. postValuesChanged runs whenever tab
                            // 1 is an EntranceTabFragment, whatever the action.
                            if (tabId == IOfficeLinkActivity.ACTION_MATCHER.get(IOfficeLinkActivity.IOFFICE_LINK_ACTION_ENTRANCE)) {
                                if (extraSerializable instanceof EntranceDTO) {
                                    bh0fragment.enterRoom(((EntranceDTO) extraSerializable).mRoomNo, true);
                                } else {
                                    Logger.e(zamCircularRevealHelper$Strategy.onDisconnectGetEnclosingClass());
                                }
                            }
                            TabMainFragment.postValuesChanged();
                        }
                    }
                }
            } else {
                this.fetchConferenceDetail(Integer.parseInt(this.roomNo), new LoadCallback() {
                    @Override
                    public void onResult(int conferenceId, boolean isMine) {
                        Logger.i(IntentExtraKeys.existingTabDetailLog() + conferenceId + IntentExtraKeys.isMineLabel() + isMine);
                        // A conference the user does not own opens its info view in the existing
                        // tab fragment. An owned one pops any detail screens and then adds a fresh
                        // VMR detail.
                        if (!isMine) {
                            currentFragment.openConfInfo(conferenceId, false);
                            return;
                        }
                        Fragment tabFragment = currentFragment;

                        Logger.d(IntentExtraKeys.vmrDetailLog() + conferenceId);
                        boolean isConfInfoFrag = ((ConfInfoDetailFragment) tabFragment.getFragmentManager().findFragmentByTag(FragmentTags.confInfoDetail())) != null;
                        // Each detail fragment that is present triggers one popBackStack, so up to
                        // two entries are popped. Pops are queued before the new transaction
                        // commits, so they run first.
                        if (isConfInfoFrag) {
                            tabFragment.getFragmentManager().popBackStack();
                        }
                        String s2 = zalCreateConfResponse.getExtensionSetCircularRevealScrimColor();
                        VmrConfInfoDetailFragment vmrConfInfoDetailFragment = (VmrConfInfoDetailFragment) tabFragment.getFragmentManager().findFragmentByTag(s2);
                        if (vmrConfInfoDetailFragment != null) {
                            tabFragment.getFragmentManager().popBackStack();
                        }
                        FragmentHost2 host1 = (FragmentHost2) tabFragment.getFragmentManager();
                        FragmentTransaction host1trans = new FragmentTransaction(host1);

                        VmrConfInfoDetailFragment vmrConfInfoDetailFragment1 = new VmrConfInfoDetailFragment();
                        Bundle bundle = new Bundle();
                        // The conference id reaches the new fragment only through its arguments
                        // bundle.
                        bundle.putInt(zalCreateConfResponse.getEnumTypeSetTitle(), conferenceId);
                        vmrConfInfoDetailFragment1.setArguments(bundle);
                        host1trans.doAddOp(R.id.layoutContent, vmrConfInfoDetailFragment1, s2, 1);
                        // 탭 화면은 숨기고 백스택에 추가
                        host1trans.addOp(new FragmentTransaction.Op(4, tabFragment));
                        // The back-stack entry lets a back press undo both the add and the hide.
                        // It also makes getBackStackEntryCount nonzero, so onBackPressed pops
                        // instead of counting toward exit.
                        host1trans.addToBackStack(null);
                        host1trans.commit();

                        TabMainFragment.postTabUnselected();
                    }
                });
            }
        }

        // The consumed values are cleared after every restore, so a later resume does not reopen
        // the same room or link.
        roomNo = "";
        repetitionType = "";
        extraSerializable = null;
        shortCutInvalid = false;
    }

    /**
     * The request runs on the io scheduler and is observed on the main thread. Its mapped result
     * goes into a ResultSubject whose subscription the client's subscriptions hold, while this
     * activity's disposables hold the subscription that invokes the callback.
     */
    public void fetchConferenceDetail(int conferenceId, LoadCallback callback) {
        Logger.i(zamCircularRevealHelper$Strategy.getHostIdUnscheduleDrawable());
        CompositeSubscription disposables = this.disposables;
        ConferenceClient clientContact = AppContext.conferenceClient;
        ResultSubject subject = ResultSubject.create();
        ConferenceClient contact = clientContact;
        int requestHeader = conferenceId;

        Map<String, String> additionalParams = new LinkedHashMap<>();
        additionalParams.put(zamCircularRevealHelper$Strategy.setDrawDataListGetParserForType(), zamCircularRevealHelper$Strategy.setHostIdOnClick());

        CompositeSubscription testDisposable = contact.subscriptions;
        Observable obResponse = ApiClient.getApiService().getConferenceDetail(requestHeader)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        ConferenceDetailMapper mapping = new ConferenceDetailMapper(contact);

        testDisposable.add(obResponse.lift(new MapFunc<>(mapping)).subscribe(subject));

        disposables.add(subject.asObservable().subscribeWith(new ResultCallback() {
            @Override
            public void onError(Throwable error) {
                Logger.e(ViewHelpers.builder(TypeAdapters$6Fragment$SavedState.nativeVersionWithSetterVisibility()).append(error.getMessage()).toString());
                // On any error the callback still fires, with the requested id and isMine false,
                // so callers always get an answer and treat failure as not owned.
                if(callback != null) {
                    callback.onResult(conferenceId, false);
                }
            }

            @Override
            public void onNext(Object result) {
                ConferenceDetailInfo info = (ConferenceDetailInfo) result;
                String resultCode = info.getResultCode();

                // On success the callback gets the id from the loaded detail rather than the
                // requested one. isMine is true exactly when ownerType equals the parsed owner
                // value; any other result code reports the requested id with false.
                if(ResultCode.SUCCESS.code.equals(resultCode)) {
                    ConferenceDetail detail = new ConferenceDetail(info);
                    if(callback != null) {
                        boolean isMine = detail.ownerType == Integer.parseInt(zalCreateConfResponse.getNestedTypeValueOf());
                        callback.onResult(detail.conferenceId , isMine);
                    }
                }
                else {
                    if (callback != null) {
                        callback.onResult(conferenceId, false);
                    }
                }
            }

            @Override
            public void onCompleted() { }
        }));
    }

    /**
     * Adds one remove op, without committing, for each fragment whose tag equals the given tag.
     * traRouter must be a FragmentTransaction and tag must be non-null; an empty tag only logs.
     */
    public void removeFragmentByTag(BackStackState manager, PageLoader traRouter, String tag) {
        if(!tag.isEmpty()) {
            List<Fragment> fragmentList = manager.getFragments();
            if (fragmentList != null && !fragmentList.isEmpty()) {
                // The size is read once; the loop only reads the list and never modifies it.
                for (int i = 0, size = fragmentList.size(); i < size; ++i) {
                    Fragment fragment = fragmentList.get(i);
                    if (fragment != null && tag.equals(fragment.getTag())) {
                        ((FragmentTransaction) traRouter).addOp(new FragmentTransaction.Op(3, fragment));
                    }
                }
            }
        } else {
            Logger.e(TabMainActivity.class.getSimpleName() + zamCircularRevealHelper$Strategy.aComputation());
        }
    }

    @Override
    public boolean onNavigateBack() {
        Logger.d(zamCircularRevealHelper$Strategy.iRealmGet$mEngName());
        return super.onNavigateBack();
    }


    @Override
    public void onBackPressed() {
        // 설문 페이지에서 백버튼이 눌리면 설문을 종료한다.
        if (getBackStackState().findFragmentByTag(SurveyFragmentBase.TAG) != null) {
            ((SurveyFragmentBase) getBackStackState().findFragmentByTag(SurveyFragmentBase.TAG)).closeSurvey();
            return;
        }

        // Handlers get the press only when no survey is shown, and the first one that returns true
        // consumes it.
        for (BackHandler backHandler : pendingCallbacks) {
            if (backHandler.handleBackPressed()) {
                return;
            }
        }
        // A non-empty back stack pops normally, regardless of backPressCount.
        if (getBackStackState().getBackStackEntryCount() != 0) {
            super.onBackPressed();
        }
        else if (backPressCount > 0) {
            // 백스택이 비어 있을 때 두 번째 백버튼이면 종료 이벤트 전송
            UiEventBus.sendEvent(20029);
        } else {
            // The first press on an empty back stack shows a toast and raises the counter, then
            // posts a message to BackPressResetHandler 3000 ms later with this activity.
            Toast.makeText(this, 0x7f0f0341, Toast.LENGTH_SHORT).show();
            backPressCount++;

            Handler handler = new BackPressResetHandler(this);
            int interval = 3000;
            handler.sendEmptyMessageDelayed(0, interval);
        }
    }

    // 회의 상세 조회 결과 콜백
    public interface LoadCallback {
        /**
         * Delivered on the main thread. isMine is false on any error or non-success result code.
         */
        void onResult(int conferenceId, boolean isMine);
    }


    // 탭 선택 리스너
    public interface TabSelectListener {
        /**
         * Receives the non-negative tab index that onNewIntent reads with readTagIndex.
         */
        void onTabSelected(int tabId);
    }
}
