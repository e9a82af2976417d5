/*
 * Hosts the main tab screen and turns launch intents, new intents and UI bus event 10018 into
 * navigation. Requests are first stored in the pending fields, and routeToPendingPage later
 * consumes them. If no TabMainFragment is attached yet, routeToPendingPage adds one configured for
 * the request. If one is attached, it opens a detail page on top of it or forwards the request to
 * the pager pages. Room requests first go through fetchBasicConferenceInfo, which finds out
 * asynchronously whether the room is a VMR. onResume redirects to a meeting screen when a
 * conference is alive, and NFC foreground dispatch runs between onResume and onPause.
 */
package com.lansabex.meeting.outmeeting.view;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.inmeeting.view.MeetingActivity;
import com.lansabex.meeting.inmeeting.view.MeetingPreviewActivity;
import com.lansabex.meeting.outmeeting.vo.ConferenceDetailInfo;
import com.lansabex.meeting.outmeeting.vo.EntranceDTO;
import com.lansabex.meeting.outmeeting.vo.ReservationDTO;
import com.lansabex.meeting.outmeeting.vo.VConfInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.ActivityHandler;
import unnamed.AddRoomFragment;
import unnamed.ApiClient;
import unnamed.ApiSubscriber;
import unnamed.AppContext2;
import unnamed.BackHandler;
import unnamed.ConferenceInfoDetailFragment;
import unnamed.ConferenceInfoMapper;
import unnamed.ConferenceModel;
import unnamed.InviteVcFragment;
import unnamed.Logger3;
import unnamed.MapFunc;
import unnamed.MeetingStateHelper;
import unnamed.ContactListState;
import unnamed.MemberPresenterImpl;
import unnamed.NfcTagReader;
import rx.Observable;
import unnamed.ResultCode;
import unnamed.ResultSubject;
import unnamed.SignInHolder;
import unnamed.TitledFragmentAdapter;
import unnamed.UiEventBus;
import unnamed.UpcomingConferenceListFragment;
import unnamed.ViewHelpers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class TabMainActivity extends BaseCompatActivity implements UiEventBus.UiEventListener {
	/**
	 * Shared by every instance because it is static. onBackPressed asks the interceptors in list
	 * order, and the first one returning true consumes the press.
	 */
	public static final List<BackHandler> backPressInterceptors;
	/**
	 * The pending fields are filled from intent extras in onCreate, onNewIntent and handleUiEvent,
	 * and routeToPendingPage reads them.
	 */
	public String pendingRoomNo = "";
	public String pendingRepetitionType = "";
	public boolean pendingShortcutInvalid = false;
	public int pendingOfficeReqType = 0;
	public Serializable pendingOfficeParam = null;
	public boolean pendingMobileAudioMode = false;
	public boolean pendingInMeetingNotification = false;
	/**
	 * Counts back presses on an empty back stack; once it is above zero, the next such press sends
	 * 20029, which finishes the activity.
	 */
	public int backPressCount = 0;
	/**
	 * Holds the result-delivery subscriptions from fetchBasicConferenceInfo and is unsubscribed in
	 * onDestroy.
	 */
	public CompositeSubscription subscriptions = new CompositeSubscription();
	/**
	 * Event codes registered with UiEventBus in onCreate; only these reach handleUiEvent.
	 */
	public final UiEventBus.ActionList uiEventCodes = new UiEventBus.ActionList(Arrays.asList(new Integer[]{20029, 10018, 50033}));
	public Unbinder unbinder;
	public TabMainFragment tabMainFragment;
	/**
	 * The NFC fields are built in onCreate after sign-in succeeds and are passed to
	 * enableForegroundDispatch in onResume.
	 */
	public NfcAdapter nfcAdapter;
	public PendingIntent nfcPendingIntent;
	public IntentFilter[] nfcIntentFilters;
	public String[][] nfcTechLists;
	/**
	 * Receives device ids read from NDEF intents in onNewIntent; while it is null, NDEF intents
	 * fall through to the extras branch.
	 */
	public NfcTagListener nfcTagListener;

	/**
	 * Requests conference detail on the io scheduler and delivers it on the main thread through a
	 * ResultSubject. The request subscription is owned by the model, and the delivery subscription
	 * by this activity, so onDestroy stops only the delivery. The callback may be null. Any error,
	 * non-OK result code or unusable VConfInfo reports the requested id with isVmr false, so
	 * callers fall back to the normal conference page.
	 */
	public void fetchBasicConferenceInfo(int conferenceId, TabMainActivity.BasicConfInfoListener callback) {
		Logger3.logInfo("[TabMainActivity]getBasicConferenceInfo()");
		CompositeSubscription activitySubscriptions = this.subscriptions;
		ConferenceModel conferenceModel = (ConferenceModel) AppContext2.conferenceModel;
		ResultSubject resultSubject = ResultSubject.create();
		new LinkedHashMap<>().put("select", "attendance,document");
		CompositeSubscription modelSubscriptions = conferenceModel.subscriptions;
		Observable request = ApiClient.getApiService().getConferenceDetail(conferenceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
		ConferenceInfoMapper mapper = new ConferenceInfoMapper(conferenceModel);
		// The raw response is mapped by ConferenceInfoMapper before it reaches the subject.
		modelSubscriptions.add(request.lift(new MapFunc<>(mapper)).subscribe(resultSubject));
		activitySubscriptions.add(resultSubject.asObservable().subscribe(new ApiSubscriber() {
			@Override
			public void onError(Throwable e) {
				Logger3.logError(ViewHelpers.newBuilder("[TabMainActivity]getBasicConferenceInfo e : ").append(e.getMessage()).toString());
				if (callback != null) {
					callback.onBasicConfInfo(conferenceId, false);
				}
			}

			@Override
			public void onNext(Object result) {
				ConferenceDetailInfo conferenceDetailInfo = (ConferenceDetailInfo) result;
				if (ResultCode.OK_SUCCESS.code.equals(conferenceDetailInfo.getResultCode())) {
					VConfInfo vConfInfo = VConfInfo.create(conferenceDetailInfo);
					if (vConfInfo == null) {
						if (callback != null) {
							callback.onBasicConfInfo(conferenceId, false);
						}
					} else {
						if (callback != null) {
							// On success the room number comes from the response, not from the
							// argument; isVmr is true only for repetition type 1.
							callback.onBasicConfInfo(vConfInfo.getRoomNo(), vConfInfo.getRepetitionType() == Integer.parseInt("1"));
						}
					}
				} else {
					if (callback != null) {
						callback.onBasicConfInfo(conferenceId, false);
					}
				}
			}

			@Override
			public void onCompleted() {
			}
		}));
	}

	/**
	 * Captures mobile audio mode first because the pending fields are cleared synchronously at the
	 * end, before any fetch callback runs.
	 */
	public final void routeToPendingPage() {
		boolean mobileAudioMode = this.pendingMobileAudioMode;
		if (this.getSupportFragmentManager().findFragmentByTag(TabMainFragment.class.getSimpleName()) != null) {
			this.tabMainFragment = (TabMainFragment)this.getSupportFragmentManager().findFragmentByTag(TabMainFragment.class.getSimpleName());
			// Integer.parseInt throws NumberFormatException for a non-numeric room number.
			if (!TextUtils.isEmpty(this.pendingRoomNo)) {
				this.fetchBasicConferenceInfo(Integer.parseInt(this.pendingRoomNo), new TabMainActivity.BasicConfInfoListener() {
					@Override
					public void onBasicConfInfo(int roomNo, boolean isVmr) {
						Logger3.logInfo("onGettingBasicConfInfo 1- " + roomNo + ", isVmr : " + isVmr);
						if (isVmr) {
							Fragment fragment = TabMainActivity.this.tabMainFragment;
							Logger3.logDebug(TabMainFragment.TAG + "goToVMRDetailPage()" + roomNo);
							// Each popBackStack removes one back-stack entry, so an already open
							// detail page of either kind is closed before the new one is stacked.
							if ((ConferenceInfoDetailFragment) fragment.getFragmentManager().findFragmentByTag(ConferenceInfoDetailFragment.class.getSimpleName()) != null) {
								fragment.getFragmentManager().popBackStack();
							}
							if ((VmrConfInfoDetailFragment) fragment.getFragmentManager().findFragmentByTag(VmrConfInfoDetailFragment.class.getSimpleName()) != null) {
								fragment.getFragmentManager().popBackStack();
							}
							// The detail page is added over the content area, the tab fragment is
							// hidden, and back-stacked so back returns to the tabs.
							FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
							transaction.add(com.lansabex.sdsmeeting.R.id.fl_tab_main_contents_area,
									VmrConfInfoDetailFragment.newInstance(roomNo, mobileAudioMode, mobileAudioMode),
									VmrConfInfoDetailFragment.class.getSimpleName());
							transaction.hide(fragment);
							transaction.addToBackStack(null);
							transaction.commit();
							TabMainFragment.refreshVMRConferenceList2();
						} else {
							Fragment fragment = TabMainActivity.this.tabMainFragment;
							Logger3.logDebug(TabMainFragment.TAG + "goToConfDetailPage()" + roomNo);
							if ((VmrConfInfoDetailFragment) fragment.getFragmentManager().findFragmentByTag(VmrConfInfoDetailFragment.class.getSimpleName()) != null) {
								fragment.getFragmentManager().popBackStack();
							}
							if ((ConferenceInfoDetailFragment) fragment.getFragmentManager().findFragmentByTag(ConferenceInfoDetailFragment.class.getSimpleName()) != null) {
								fragment.getFragmentManager().popBackStack();
							}
							// Room 0 opens no page but still refreshes the conference list below.
							if (roomNo == 0) {
								ViewHelpers.logJoinedError(new StringBuilder(), TabMainFragment.TAG, "No roomNo");
							} else {
								FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
								transaction.add(com.lansabex.sdsmeeting.R.id.fl_tab_main_contents_area,
										ConferenceInfoDetailFragment.newInstance(roomNo, mobileAudioMode, mobileAudioMode),
										ConferenceInfoDetailFragment.class.getSimpleName());
								transaction.hide(fragment.getFragmentManager().findFragmentByTag(TabMainFragment.class.getSimpleName()));
								transaction.addToBackStack(null);
								transaction.commit();
							}
							TabMainFragment.refreshConferenceList2();
						}
					}
				});
			} else {
				// The office request needs a pager with at least two pages: page 0 is treated as
				// the member list and page 1 as the conference list.
				Serializable officeParam = this.pendingOfficeParam;
				if (officeParam != null) {
					TabMainFragment tmainFragment = this.tabMainFragment;
					int reqType = this.pendingOfficeReqType;
					TitledFragmentAdapter adapter = tmainFragment.viewPagerAdapter;
					if (adapter != null && adapter.getCount() >= 2) {
						Fragment member = tmainFragment.viewPagerAdapter.getItem(0);
						Fragment conference = tmainFragment.viewPagerAdapter.getItem(1);
						if (member != null && member instanceof MemberFragment) {
							MemberFragment memberFragment = (MemberFragment)member;
							memberFragment.iOfficeReqType = reqType;
							// For the member request type, a conference is created from the
							// ReservationDTO's member list while loading is shown.
							if (reqType == IOfficeLinkActivity.requestTypes.get(IOfficeLinkActivity.memberType).intValue()) {
								memberFragment.showLoading();
								ReservationDTO dto = (ReservationDTO) officeParam;
								memberFragment.reservationDTO = dto;
								ContactListState presenter = memberFragment.presenter;
								List<String> memberList = dto.mMemberList;
								((MemberPresenterImpl) presenter).createConference(dto, memberList);
							}
						}

						if (conference != null && conference instanceof UpcomingConferenceListFragment) {
							UpcomingConferenceListFragment upcomingConferenceListFragment = (UpcomingConferenceListFragment)conference;
							// For the entrance request type, the conference detail for the
							// EntranceDTO's room is opened; any other parameter type is only
							// logged.
							if (reqType == IOfficeLinkActivity.requestTypes.get(IOfficeLinkActivity.entranceType).intValue()) {
								if (!(officeParam instanceof EntranceDTO)) {
									ViewHelpers.logJoinedError(new StringBuilder(), UpcomingConferenceListFragment.TAG, "Not EntranceDTO!!!!");
								} else {
									upcomingConferenceListFragment.goToConfDetail(((EntranceDTO) officeParam).mRoomNo, true, false);
								}
							}
							// This refresh runs whenever page 1 is an
							// UpcomingConferenceListFragment, whatever the request type.
							TabMainFragment.refreshConferenceList2();
						}
					}
				} else if (this.pendingShortcutInvalid) {
					ViewHelpers.logJoined(new StringBuilder(), TabMainFragment.TAG, "shortcutUserInvalidVmrRoomDialog()");
					// Removing first collapses repeated calls into one message 50022, posted 300
					// ms later.
					UiEventBus.uiHandler.removeMessages(50022);
					UiEventBus.uiHandler.sendEmptyMessageDelayed(50022, 300L);
				}
			}
		} else {
			Logger3.logDebug(ViewHelpers.newBuilder("[TabMainActivity]push 2 -> ").append(this.pendingRoomNo).toString());
			// With no tab fragment yet, the fragment is created only when the fetch answers,
			// passing VMR as "1" or "0"; until then the content area stays empty.
			if (!TextUtils.isEmpty(this.pendingRoomNo)) {
				this.fetchBasicConferenceInfo(Integer.parseInt(this.pendingRoomNo), new TabMainActivity.BasicConfInfoListener() {
					@Override
					public void onBasicConfInfo(int roomNo, boolean isVmr) {
						Logger3.logInfo("onGettingBasicConfInfo 2- " + roomNo + ", isVmr : " + isVmr);
						TabMainActivity.this.tabMainFragment = TabMainFragment.newPushInstance(Integer.toString(roomNo), isVmr ? "1" : "0", mobileAudioMode, mobileAudioMode);
						FragmentTransaction ft = TabMainActivity.this.getSupportFragmentManager().beginTransaction();
						ft.add(com.lansabex.sdsmeeting.R.id.fl_tab_main_contents_area, TabMainActivity.this.tabMainFragment, TabMainFragment.class.getSimpleName());
						ft.commit();
					}
				});
			} else {
				// Priority when building a new fragment: room number (above), then office
				// parameter, then invalid shortcut, then a plain instance.
				if (this.pendingOfficeParam != null) {
					this.tabMainFragment = TabMainFragment.newIOfficeInstance(this.pendingOfficeReqType, this.pendingOfficeParam);
				} else if (this.pendingShortcutInvalid) {
					this.tabMainFragment = TabMainFragment.newShortcutInstance(true);
				} else {
					this.tabMainFragment = new TabMainFragment();
				}

				FragmentTransaction transition = this.getSupportFragmentManager().beginTransaction();
				transition.add(com.lansabex.sdsmeeting.R.id.fl_tab_main_contents_area, this.tabMainFragment, TabMainFragment.class.getSimpleName());
				transition.commit();
			}
		}

		// Request type and in-meeting notification flag keep their values; the rest return to
		// defaults.
		this.pendingRoomNo = "";
		this.pendingRepetitionType = "";
		this.pendingOfficeParam = null;
		this.pendingShortcutInvalid = false;
		this.pendingMobileAudioMode = false;
	}

	/**
	 * Adds a remove of each fragment whose tag matches; the caller's transaction is never
	 * committed here.
	 */
	public void removeFragmentByTag(FragmentManager fragmentHost, FragmentTransaction transaction, String fragmentTag) {
		// An empty tag only logs an error.
		if (!fragmentTag.isEmpty()) {
			List<Fragment> fragments = fragmentHost.getFragments();
			if (fragments == null || fragments.isEmpty()) {
				return;
			}

			// Every fragment with a matching tag is queued for removal, duplicates included.
			for(int i = 0; i < fragments.size(); ++i) {
				Fragment fragment = fragments.get(i);
				if (fragment != null && fragmentTag.equals(fragment.getTag())) {
					transaction.remove(fragment);
				}
			}
		} else {
			Logger3.logError(TabMainActivity.class.getSimpleName() + ", removeFragment - invalid parameter");
		}

	}

	@Override
	public void handleUiEvent(int msgCode, Message msg) {
		// 20029 comes from the second back press in onBackPressed.
		if (msgCode == 20029) {
			this.finish();
		} else if (msgCode == 10018) {
			Intent intent = (Intent)msg.obj;
			// Ignored when there is no intent, the tab fragment is not attached yet, or a meeting
			// screen is the current activity.
			if (intent == null || this.getSupportFragmentManager().findFragmentByTag(TabMainFragment.class.getSimpleName()) == null
					|| BaseCompatActivity.getCurrentActivity() instanceof MeetingActivity
					|| BaseCompatActivity.getCurrentActivity() instanceof MeetingPreviewActivity) {
				return;
			}

			// Only keys present in the intent overwrite pending values, and office parameters are
			// not read here.
			if (intent.hasExtra("ROOM_NO")) {
				this.pendingRoomNo = intent.getStringExtra("ROOM_NO");
			}

			if (intent.hasExtra("REPETITION_TYPE")) {
				this.pendingRepetitionType = intent.getStringExtra("REPETITION_TYPE");
			}

			if (intent.hasExtra("EXTRA_KEY_SHORT_CUT_INVALID_ID")) {
				this.pendingShortcutInvalid = intent.getBooleanExtra("EXTRA_KEY_SHORT_CUT_INVALID_ID", false);
			}

			if (intent.hasExtra("IS_MOBILE_AUDIO_MODE")) {
				this.pendingMobileAudioMode = intent.getBooleanExtra("IS_MOBILE_AUDIO_MODE", false);
			}

			if (intent.hasExtra("EXTRA_IS_IN_MEETING_NOTIFICATION")) {
				this.pendingInMeetingNotification = intent.getBooleanExtra("EXTRA_IS_IN_MEETING_NOTIFICATION", false);
			}

			// Routing happens only for in-meeting notifications; otherwise the values stay pending
			// for a later route.
			if (this.pendingInMeetingNotification) {
				this.routeToPendingPage();
			}
		} else if (msgCode == 50033) {
			// 50033 starts the mobile audio entrance and then finishes this screen.
			this.startMobileAudioEntrance();
			this.finish();
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger3.logDebug("[TabMainActivity]onActivityResult()");
		super.onActivityResult(requestCode, resultCode, data);
		// On request code 3 the loading dialog is dismissed and whichever detail page is visible
		// reloads. The list then gets a full refresh if the tab fragment is visible, or a UI-only
		// refresh if not. Any exception is logged and event 90001 is sent.
		if (requestCode == 3) {
			try {
				if (this.tabMainFragment != null) {
					this.tabMainFragment.dismissLoadingDialog();
				}

				ConferenceInfoDetailFragment vb = (ConferenceInfoDetailFragment)this.getSupportFragmentManager().findFragmentByTag(ConferenceInfoDetailFragment.class.getSimpleName());
				if (vb != null && vb.isVisible()) {
					vb.reloadConferenceInfo();
				}

				VmrConfInfoDetailFragment vc = (VmrConfInfoDetailFragment)this.getSupportFragmentManager().findFragmentByTag(VmrConfInfoDetailFragment.class.getSimpleName());
				if (vc != null && vc.isVisible()) {
					vc.reloadConferenceInfo();
				}

				if (this.tabMainFragment != null) {
					if (this.tabMainFragment.isVisible()) {
						TabMainFragment.refreshConferenceList2();
					} else {
						TabMainFragment.refreshConferenceListOnlyUI2();
					}
				}
			} catch (Exception e) {
				Logger3.writeLog(e);
				UiEventBus.sendEvent(90001);
			}
		}

	}

	@Override
	public void onBackPressed() {
		// Back is offered in order to an open add-room page, then an invite page, then the
		// interceptors, and only then to the back stack or double-press exit.
		if (this.getSupportFragmentManager().findFragmentByTag(AddRoomFragment.class.getSimpleName()) != null) {
			((AddRoomFragment)this.getSupportFragmentManager().findFragmentByTag(AddRoomFragment.class.getSimpleName())).closeFragment();
			return;
		}
		if (this.getSupportFragmentManager().findFragmentByTag(InviteVcFragment.class.getSimpleName()) != null) {
			((InviteVcFragment)this.getSupportFragmentManager().findFragmentByTag(InviteVcFragment.class.getSimpleName())).onBackPressed();
			return;
		}

		for (BackHandler interceptor : backPressInterceptors) {
			if (interceptor.handleBack()) {
				return;
			}
		}

		if (this.getSupportFragmentManager().getBackStackEntryCount() == 0) {
			if (this.backPressCount > 0) {
				UiEventBus.sendEvent(20029);
			} else {
				// First press on an empty back stack: show a hint, count the press and post a
				// message to ActivityHandler after 3000 ms.
				Toast.makeText(this, com.lansabex.sdsmeeting.R.string.st_press_back_button_once_more_to_close_the_app, 0).show();
				++this.backPressCount;
				new ActivityHandler(this).sendEmptyMessageDelayed(0, 3000L);
			}
		} else {
			super.onBackPressed();
		}

	}

	@Override
	public void onOrientationChanged2(int orientation) {
	}

	@Override
	public void onLanguageChanged2() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppContext2.isSamsungDesktopMode();
		// Registration happens before the sign-in check, so even an instance that finishes at once
		// is registered; onDestroy unregisters it.
		UiEventBus.register(this, this.uiEventCodes);
		// Without sign-in info the account screen opens and this one finishes, leaving unbinder
		// and nfcAdapter null; onDestroy, onPause and onResume check for that.
		if (((SignInHolder)AppContext2.signInHolder).signInInfo == null) {
			Intent intent = new Intent(this, AccountActivity.class);
			this.startActivity(intent);
			this.finish();
		} else {
			this.setContentView(com.lansabex.sdsmeeting.R.layout.activity_tab_main);
			this.unbinder = ButterKnife.bind(this);
			this.pendingRoomNo = "";
			this.pendingRepetitionType = "";
			if (this.getIntent() != null) {
				if (this.getIntent().hasExtra("ROOM_NO")) {
					this.pendingRoomNo = this.getIntent().getStringExtra("ROOM_NO");
				}

				if (this.getIntent().hasExtra("REPETITION_TYPE")) {
					this.pendingRepetitionType = this.getIntent().getStringExtra("REPETITION_TYPE");
				}

				if (this.getIntent().hasExtra("EXTRA_KEY_SHORT_CUT_INVALID_ID")) {
					this.pendingShortcutInvalid = this.getIntent().getBooleanExtra("EXTRA_KEY_SHORT_CUT_INVALID_ID", false);
				}

				// The office parameter is read only together with its request type.
				if (this.getIntent().hasExtra("iOfficeReqType")) {
					this.pendingOfficeReqType = this.getIntent().getIntExtra("iOfficeReqType", 0);
					this.pendingOfficeParam = this.getIntent().getSerializableExtra("iOfficeParam");
				}

				if (this.getIntent().hasExtra("IS_MOBILE_AUDIO_MODE")) {
					this.pendingMobileAudioMode = this.getIntent().getBooleanExtra("IS_MOBILE_AUDIO_MODE", false);
				}

				if (this.getIntent().hasExtra("EXTRA_IS_IN_MEETING_NOTIFICATION")) {
					this.pendingInMeetingNotification = this.getIntent().getBooleanExtra("EXTRA_IS_IN_MEETING_NOTIFICATION", false);
				}
			}

			// getDefaultAdapter returns null on devices without NFC, which disables the dispatch
			// calls later.
			this.nfcAdapter = NfcAdapter.getDefaultAdapter(this);
			Intent notificationIntent = new Intent(this, TabMainActivity.class);
			notificationIntent.setFlags(536870912);
			// Targets this activity, so discovered tags come back through onNewIntent.
			this.nfcPendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
			IntentFilter filter = new IntentFilter("android.nfc.action.NDEF_DISCOVERED");

			try {
				// addDataType throws MalformedMimeTypeException on a bad MIME type; it is logged
				// and the filter is still used.
				filter.addDataType("meeting/device");
			} catch (Exception e) {
				ViewHelpers.logException(e, ViewHelpers.newBuilder("[TabMainActivity]e : "));
			}

			this.nfcIntentFilters = new IntentFilter[]{filter};
			this.nfcTechLists = new String[][]{new String[]{NfcA.class.getName()}};
		}
	}

	@Override
	public void onDestroy() {
		// Teardown order: release view bindings, cancel delivery subscriptions, queue fragment
		// removal, unregister from the bus, then super.
		Logger3.logDebug("[TabMainActivity]onDestroy");
		if (this.unbinder != null) {
			this.unbinder.unbind();
		}

		if (this.subscriptions != null) {
			this.subscriptions.unsubscribe();
		}

		try {
			FragmentManager fragmentHost = this.getSupportFragmentManager();
			// Only queues removals on a transaction that is never committed here; exceptions
			// are logged so teardown still runs.
			this.removeFragmentByTag(fragmentHost, fragmentHost.beginTransaction(), TabMainFragment.class.getSimpleName());
		} catch (Exception e) {
			Logger3.logError("[TabMainActivity]fragment remove exception");
		}

		UiEventBus.unregister(this);
		super.onDestroy();
		Logger3.logDebug(ViewHelpers.newBuilder("[TabMainActivity]UiHandler count : ").append(UiEventBus.getSubscriberCount()).toString());
	}

	@Override
	public void onNewIntent(Intent intent) {
		Logger3.logDebug("[TabMainActivity]onNewIntent");
		// The office request is reset on every new intent so an earlier one is not replayed; other
		// pending values persist unless overwritten.
		this.pendingOfficeReqType = 0;
		this.pendingOfficeParam = null;
		if (intent != null) {
			if ("android.nfc.action.NDEF_DISCOVERED".equals(intent.getAction()) && this.nfcTagListener != null) {
				int id = NfcTagReader.readDeviceIdFromTag(intent);
				// Negative ids are not passed to the listener.
				if (id > -1) {
					this.nfcTagListener.onNfcTagId(id);
				}
			} else {
				if (intent.hasExtra("ROOM_NO")) {
					this.pendingRoomNo = intent.getStringExtra("ROOM_NO");
				}

				if (intent.hasExtra("REPETITION_TYPE")) {
					this.pendingRepetitionType = intent.getStringExtra("REPETITION_TYPE");
				}

				if (intent.hasExtra("EXTRA_KEY_SHORT_CUT_INVALID_ID")) {
					this.pendingShortcutInvalid = intent.getBooleanExtra("EXTRA_KEY_SHORT_CUT_INVALID_ID", false);
				}

				if (intent.hasExtra("iOfficeReqType")) {
					this.pendingOfficeReqType = intent.getIntExtra("iOfficeReqType", 0);
					this.pendingOfficeParam = intent.getSerializableExtra("iOfficeParam");
				}

				if (intent.hasExtra("IS_MOBILE_AUDIO_MODE")) {
					this.pendingMobileAudioMode = intent.getBooleanExtra("IS_MOBILE_AUDIO_MODE", false);
				}

				if (intent.hasExtra("EXTRA_IS_IN_MEETING_NOTIFICATION")) {
					this.pendingInMeetingNotification = intent.getBooleanExtra("EXTRA_IS_IN_MEETING_NOTIFICATION", false);
				}
			}
		}

		super.onNewIntent(intent);
	}

	@Override
	public void onPause() {
		Logger3.logDebug("[TabMainActivity]onPause");
		// Pairs with enableForegroundDispatch in onResume.
		if (this.nfcAdapter != null) {
			this.nfcAdapter.disableForegroundDispatch(this);
		}

		super.onPause();
	}

	@Override
	public void onPostResume() {
		Logger3.logInfo("[TabMainActivity]onPostResume()");
		// When AppContext2 is ready, onResume handles redirection instead; onPostResume runs after
		// onResume.
		if (!AppContext2.isReady()) {
			this.routeToPendingPage();
		}

		super.onPostResume();
	}

	@Override
	public void onResume() {
		Logger3.logDebug("[TabMainActivity]onResume");
		super.onResume();
		if (AppContext2.isReady()) {
			int state = AppContext2.getConferenceStatus();
			Intent intent;
			// Status 0 opens the preview screen and 1 the meeting screen, while 3 or -1 resets
			// meeting state. Any other value returns early, before NFC dispatch is enabled.
			if (state != 3 && state != -1) {
				Logger3.logError("[TabMainActivity]Conference is alive");
				if (state == 0) {
					intent = new Intent(this, MeetingPreviewActivity.class);
				} else {
					if (state != 1) {
						Logger3.logError("[TabMainActivity] status is strange value :: " + state);
						return;
					}

					intent = new Intent(this, MeetingActivity.class);
				}

				intent.addFlags(536870912);
				this.startActivity(intent);
				// Pending values are re-posted as event 10018 after 1000 ms; handleUiEvent ignores
				// it while a meeting screen is current.
				intent = new Intent();
				if (!TextUtils.isEmpty(this.pendingRoomNo)) {
					intent.putExtra("ROOM_NO", this.pendingRoomNo);
				}

				if (!TextUtils.isEmpty(this.pendingRepetitionType)) {
					intent.putExtra("REPETITION_TYPE", this.pendingRepetitionType);
				}

				intent.putExtra("EXTRA_IS_IN_MEETING_NOTIFICATION", this.pendingInMeetingNotification);
				intent.putExtra("IS_MANAGER_ALIVE", true);
				UiEventBus.sendDelayedEvent(10018, intent, 1000L);
			} else {
				Logger3.logDebug("[TabMainActivity]conf not main :: status :: " + state);
				MeetingStateHelper.resetMeetingState();
			}
		}

		if (this.nfcAdapter != null) {
			this.nfcAdapter.enableForegroundDispatch(this, this.nfcPendingIntent, this.nfcIntentFilters, this.nfcTechLists);
		}

	}

	@Override
	public boolean onSupportNavigateUp() {
		Logger3.logDebug("[TabMainActivity]onSupportNavigateUp");
		return super.onSupportNavigateUp();
	}

	static {
		backPressInterceptors = new ArrayList<>();
	}

	public interface NfcTagListener {
		void onNfcTagId(int tagid);
	}

	/**
	 * roomNo is the response's room on success and the requested id on failure.
	 */
	public interface BasicConfInfoListener {
		void onBasicConfInfo(int roomNo, boolean isVmr);
	}
}
