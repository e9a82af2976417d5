/*
 * Runs the waiting screen shown before a conference starts, then hands off to MeetingActivity once
 * the conference and the local member both report status 1. onCreate builds one of two screens: a
 * full-screen VoipFragment in voice mode, or an empty main view plus a SubPagerFragment in the sub
 * area. After that it reacts to a fixed list of UiEventBus codes in handleUiEvent and to the
 * global conference status in onResume, by showing dialogs, opening fragments or leaving.
 * updateLayout splits the fragment area between the main and sub containers by orientation and the
 * PinState UI type, and onLayoutChange reruns it. The PinState and DialogManager singletons are
 * shared with the rest of the app, and the handler's delayed message is what triggers the move to
 * the meeting screen.
 */
package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.inmeeting.vo.ConferenceInfo;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.outmeeting.view.MemberFragment;
import com.lansabex.meeting.outmeeting.vo.NoticeInfo;
import com.lansabex.sdsmeeting.R;

import java.util.Arrays;

import unnamed.AddDocumentFragment;
import unnamed.AddRoomFragment;
import unnamed.AppContext2;
import unnamed.AppPreferences;
import unnamed.BitmapCacheManager;
import unnamed.DialogManager;
import unnamed.DeviceUtil;
import unnamed.DocumentViewFragment;
import unnamed.EfssDriveHelper;
import unnamed.EmptyViewClickListener;
import unnamed.GraphicUtil;
import unnamed.InviteVcFragment;
import unnamed.Logger3;
import unnamed.MeetingStateHelper;
import unnamed.NoticeDialogFragment;
import unnamed.PinState;
import unnamed.ConferenceStatusChecker;
import unnamed.ConferenceView;
import unnamed.SubPagerFragment;
import unnamed.UiEventBus;
import unnamed.UiType;
import unnamed.ViewHelpers;
import unnamed.VoipFragment;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements ConferenceView so ConferenceStatusChecker can call back into it. showNotice is the
 * callback overridden here.
 */
public class MeetingPreviewActivity extends BaseCompatActivity implements UiEventBus.UiEventListener, View.OnLayoutChangeListener, ConferenceView {
	public static final String TAG = MeetingPreviewActivity.class.getSimpleName();
	/**
	 * Created in onCreate with this activity as its view. It supplies the notice loading, the
	 * capacity check and the member map, and its subscriptions are cleared in onDestroy.
	 */
	public ConferenceStatusChecker previewManager;
	public TextView emptyText;
	public FrameLayout subArea;
	public FrameLayout mainArea;
	public FrameLayout dimBackground;
	public MeetingSimpleToolbar toolbar;
	public MeetingMessageArea messageArea;
	/**
	 * Set only on the non-voice path of onCreate, so it stays null in voice mode.
	 */
	public SubPagerFragment previewFragment;
	/**
	 * Holds the last notice dialog shown, so a language change can dismiss it.
	 */
	public NoticeDialogFragment noticeFragment;
	public FrameLayout fragmentArea;
	/**
	 * Set by event 3006 when the activity is not resumed, and consumed by the next onResume, which
	 * resets it after one pass.
	 */
	public boolean needToReconnect;
	public boolean voiceMode;
	/**
	 * One-shot guard for showMoveToConferencePopup2. It is never reset, so the popup and the
	 * handoff run at most once for each activity instance.
	 */
	public boolean conferenceStartShown = false;

	// UI events this activity listens to
	public final UiEventBus.ActionList uiEventHandles = new UiEventBus.ActionList(Arrays.asList(70000, 80011, 70001,
			70004, 70118, 70020, 70022, 3001, 104, 102, -1, 3006, 20025, 90001, 80009, 20054, 10018, 70064, 50025,
			2030, 70095, 70098, 70800));

	/**
	 * Every message it receives starts MeetingActivity. Only message 0 is posted, 2500 ms after
	 * the start popup, so removing message 0 on force-exit paths and in onDestroy cancels the
	 * pending move.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			moveToMeetingActivity(true);
		}
	};

	@Override
	public void onLanguageChanged2() {
		// The empty view exists only in non-voice mode, hence the null check before the text is
		// reset to the current language.
		if (emptyText != null) {
			emptyText.setText(R.string.st_the_conference_has_not_started);
		}
		// The field can still point at a dialog that has already closed, so the fragment manager
		// lookup by tag confirms it is attached before dismissing it.
		if (noticeFragment != null && getSupportFragmentManager().findFragmentByTag(NoticeDialogFragment.class.getSimpleName()) != null) {
			noticeFragment.dismiss();
		}
	}

	@Override
	public void onOrientationChanged2(int orientation) {
		Logger3.logDebug(TAG + "onOrientationChanged " + orientation);
		// Any open bottom sheet is closed on rotation rather than relaid out.
		DialogManager.getInstance().dismissBottomSheet();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration pairs with UiEventBus.unregister in onDestroy.
		UiEventBus.register(this, uiEventHandles);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// PinState is reset before any layout runs, so updateLayout starts from the reset UI type.
		PinState.Holder.instance.reset();
		setContentView(R.layout.activity_meeting);

		previewManager = new ConferenceStatusChecker(this);
		previewManager.initSubscriptions();

		// Seeds the PinState box with the full display size. onLayoutChange later replaces it with
		// the real size of the main area.
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		int widthPixel = metrics.widthPixels;
		int heightPixel = metrics.heightPixels;

		PinState.Holder.instance.boxWidth = widthPixel;
		PinState.Holder.instance.boxHeight = heightPixel;

		fragmentArea = (FrameLayout) findViewById(R.id.fl_fragment_area);
		// All three containers report layout changes to onLayoutChange, which dispatches by view
		// id.
		fragmentArea.addOnLayoutChangeListener(this);
		mainArea = (FrameLayout) findViewById(R.id.fl_fragment_main_area);
		mainArea.addOnLayoutChangeListener(this);
		subArea = (FrameLayout) findViewById(R.id.fl_fragment_sub_area);
		subArea.addOnLayoutChangeListener(this);
		dimBackground = (FrameLayout) findViewById(R.id.fl_popupmenu_dim_bg);

		// The nested conditional is a plain logical OR: voice mode is on if the intent asks for it
		// or the conference manager reports a VoIP client.
		voiceMode = (getIntent().getBooleanExtra("INTENT_VOICE_MODE", false)) ? true :
				(AppContext2.getConferenceManager().isVoipClient()) ? true : false;
		if (voiceMode) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			// Queues removal of any fragment already tagged VoipFragment in the same transaction,
			// before the new one is placed in the full-screen area.
			removeFragmentByTag(getSupportFragmentManager(), transaction, VoipFragment.class.getSimpleName());
			transaction.replace(R.id.fl_fragment_fullscreen_area, new VoipFragment(), VoipFragment.class.getSimpleName());
			// commit throws IllegalStateException once state is saved. The fallback retries with
			// commitAllowingStateLoss, and if that also throws, only a warning is logged and no
			// VoipFragment is shown.
			try {
				transaction.commit();
			} catch(IllegalStateException e) {
				Logger3.logError(Logger3.stackTraceToString(e));
				try{
					transaction.commitAllowingStateLoss();
				}catch(IllegalStateException e1){
					Logger3.logWarning(Logger3.stackTraceToString(e1));
				}
			}
		} else {
			// Inflated without a parent and added to mainArea by hand further down. Taps anywhere
			// on it go to EmptyViewClickListener.
			View layout = getLayoutInflater().inflate(R.layout.preview_main_empty_view, null);
			layout.setOnClickListener(new EmptyViewClickListener(MeetingPreviewActivity.this));
			emptyText = (TextView) layout.findViewById(R.id.tv_empty_content);
			emptyText.setText(R.string.st_the_conference_has_not_started);
			toolbar = (MeetingSimpleToolbar) layout.findViewById(R.id.toolbar);

			messageArea = (MeetingMessageArea) layout.findViewById(R.id.preview_message_area);
			// currentOrientation comes from the base activity. The message area is shown only in
			// landscape.
			if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
				messageArea.setVisibility(View.VISIBLE);
			} else {
				messageArea.setVisibility(View.GONE);
			}

			mainArea.addView(layout);
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			removeFragmentByTag(getSupportFragmentManager(), transaction, SubPagerFragment.class.getSimpleName());
			previewFragment = new SubPagerFragment();
			Bundle args = new Bundle();
			// The value 2 under SUB_PAGER is passed to SubPagerFragment as its only argument.
			args.putInt("SUB_PAGER", 2);
			previewFragment.setArguments(args);
			transaction.replace(R.id.fl_fragment_sub_area, previewFragment, SubPagerFragment.class.getSimpleName());
			try {
				transaction.commit();
			} catch(IllegalStateException e) {
				Logger3.logError(Logger3.stackTraceToString(e));
				try{
					transaction.commitAllowingStateLoss();
				}catch(IllegalStateException e1){
					Logger3.logWarning(Logger3.stackTraceToString(e1));
				}
			}

			// Notices load only when no notice dialog is already attached under its tag, so a
			// dialog kept across recreation is not shown twice.
			if(getSupportFragmentManager().findFragmentByTag(NoticeDialogFragment.class.getSimpleName()) == null){
				previewManager.loadNotice(getIntent().getBooleanExtra("INTENT_NEED_TO_GET_NOTICE", false));
			}
		}

		boolean wcClient = AppContext2.getConferenceManager().isWcClient();
		boolean voipClient = AppContext2.getConferenceManager().isVoipClient();

		// 화상회의, voip 에 대해서만 에코 안내 한다.
		if (wcClient || voipClient) {
			// The guide is shown on devices DeviceUtil flags, unless the IS_SHOW_ECHO_GUIDE
			// preference has been set to false (absent counts as true).
			if (DeviceUtil.isEchoDevice() && AppPreferences.getInstance().prefs.getBoolean("IS_SHOW_ECHO_GUIDE", true)) {
				DialogManager.getInstance().showEchoGuideDialog(this);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels a pending move, so MeetingActivity is not started after this activity is
		// destroyed.
		handler.removeMessages(0);
		// clear unsubscribes the contained subscriptions while leaving the CompositeSubscription
		// usable.
		CompositeSubscription subscriptions = previewManager.subscriptions;
		if (subscriptions != null) {
			subscriptions.clear();
		}
		UiEventBus.unregister(this);
		Logger3.logDebug(TAG + "UiHandler count : " + UiEventBus.getSubscriberCount());
	}

	@Override
	public void onResume(){
		super.onResume();

		try {
			Logger3.logWarning(TAG +"onResume()");
			// Re-layout on every resume, because orientation or multi-window state may have
			// changed while paused.
			updateLayout();
			MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
			int state  = getConferenceState();

			switch (state) {
				// Status -99 shows the reconnecting dialog only if event 3006 arrived while
				// paused, and otherwise shows a disconnected/ended force-exit dialog.
				case -99:
					Logger3.logInfo(TAG + "status : " + AppContext2.getConferenceManager().getConferenceInfo().getStatus()
							+ " / mIsNeededToReconnect : " + needToReconnect);
					if (needToReconnect) {
						DialogManager.getInstance().showReconnectingDialog(getString(R.string.st_the_connection_has_been_temporarily_disconnected_and_will_be_reconnected_automatically)
								, AppContext2.getConferenceManager().getConferenceInfo().getRoomNo());
					} else {
						DialogManager.getInstance().showForceExitDialog(getString(R.string.st_network_connection_to_the_server_is_disconnected_the_conference_is_ended));
					}
					break;
				case -1:
					// For status -1, a member status of 6 (another device connected) or 3 (removed
					// by the operator) gets an explanatory dialog and cancels the pending move.
					// Any other status, or a null member, leaves silently through leaveAndFinish.
					if(myInfo != null && (6 == myInfo.getStatus() || 3 == myInfo.getStatus())) {
						handler.removeMessages(0);
						if (6 == myInfo.getStatus()) {
							DialogManager.getInstance().showForceExitDialog(getString(R.string.st_this_conference_will_be_ended_automatically_because_another_device_is_connected));
						} else if (3 == myInfo.getStatus()) {
							DialogManager.getInstance().showForceExitDialog(getString(R.string.st_the_operator_has_removed_you_from_the_conference_the_conference_has_ended));
						}
					} else {
						leaveAndFinish();
					}
					break;
				case 2:
					DialogManager.getInstance().showForceExitDialog(getString(R.string.st_the_conference_has_ended));
					break;
				case 3:
					DialogManager.getInstance().showForceExitDialog(getString(R.string.st_this_conference_has_been_cancelled));
					break;
				default:
					break;
			}
			// Reset after every resume whatever the state, so a deferred reconnect affects only
			// one resume.
			needToReconnect = false;

			// toolbar
			if (toolbar != null) {
				// Removing message 1 before re-posting it keeps a single timer, restarted at 3000
				// ms on each resume.
				toolbar.mainHandler.removeMessages(1);
				toolbar.mainHandler.sendEmptyMessageDelayed(1, 3000L);
				toolbar.setVisibility(View.VISIBLE);
			}
		}catch(Exception e){
			// Any exception here is routed to AppContext2.handleError instead of crashing the
			// lifecycle call.
			AppContext2.handleError(e);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void handleUiEvent(int action, Message msg) {
		// Each case maps one registered event code to an action. The whole switch is wrapped so
		// that a bad msg.obj cast or a failed commit goes to AppContext2.handleError.
		Logger3.logInfo(TAG + "handleUiEvent what : " + action);
		try {
			switch (action) {
				case -1:
					DialogManager.getInstance().showForceExitDialog(getString(R.string.st_network_connection_to_the_server_is_disconnected_the_conference_is_ended));
					break;
				case 102:
					// Event 102 re-reads the global status. State 1 opens the start popup only
					// while resumed; otherwise onResume does not reopen it for state 1, and event
					// 50025 can trigger it later.
					switch(getConferenceState()) {
						case -1:
							leaveAndFinish();
							break;
						case 0:
							Logger3.logInfo("jdoe: conference info changed");
							break;
						case 1:
							if(resumed) {
								showMoveToConferencePopup2();
							}
							break;
						case 3:
							DialogManager.getInstance().showForceExitDialog(getString(R.string.st_this_conference_has_been_cancelled));
							break;
						default:
							break;
					}
					break;
				case 104: {
					// Being removed cancels any pending move first. msg.obj must be the remover's
					// id String, which is turned into a display name for the dialog.
					handler.removeMessages(0);
					MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
					if (myInfo != null && 6 == myInfo.getStatus()) {
						DialogManager.getInstance().showForceExitDialog(getString(R.string.st_this_conference_will_be_ended_automatically_because_another_device_is_connected));
					} else {
						String id = (String) msg.obj;
						DialogManager.getInstance().showForceExitDialog(getString(R.string.st_1s_has_removed_you_from_the_conference
								, AppContext2.getConferenceManager().getMemberNameById(id)));
					}
					break;
				}
				case 2030:
					DialogManager.getInstance().showForceExitDialog(getString(R.string.st_the_conference_is_cancelled));
					break;
				case 3001:
				case 20025:
				case 70001:
					leaveAndFinish();
					break;
				case 3006:
					// When paused, the dialog is deferred through needToReconnect to the -99
					// branch of onResume.
					if (resumed) {
						DialogManager.getInstance().showReconnectingDialog(getString(R.string.st_the_connection_has_been_temporarily_disconnected_and_will_be_reconnected_automatically)
								, AppContext2.getConferenceManager().getConferenceInfo().getRoomNo());
					} else {
						needToReconnect = true;
					}
					break;
				case 10018: {
					Intent intent = (Intent) msg.obj;
					// A null intent, or one whose IS_MANAGER_ALIVE or
					// EXTRA_IS_IN_MEETING_NOTIFICATION extra is true, is ignored. Otherwise the
					// participant status dialog opens with this event code.
					if (intent == null) {
						break;
					}
					if (intent.hasExtra("IS_MANAGER_ALIVE") && intent.getBooleanExtra("IS_MANAGER_ALIVE", false)) {
						break;
					}
					if (intent.hasExtra("EXTRA_IS_IN_MEETING_NOTIFICATION")
							&& intent.getBooleanExtra("EXTRA_IS_IN_MEETING_NOTIFICATION", false)) {
						break;
					}
					DialogManager.getInstance().showParticipantStatusDialog(this, action);
					break;
				}
				case 20054:
					// Unlike leaveAndFinish, this path finishes and clears the bitmap cache
					// without resetting the meeting state.
					DialogManager.getInstance().dismissBottomSheet();
					finish();
					BitmapCacheManager.getInstance().clear();
					break;
				case 50025:
					// Unlike event 102, this checks both the conference and the member status and
					// does not require the activity to be resumed.
					if(isConferenceStarted()) {
						showMoveToConferencePopup2();
					}
					break;
				case 70004:
					requestLeaveOrFinish();
					break;
				case 70020:
					showAddMemberFragment();
					break;
				case 70064:
					showChatProfileFragment((String) msg.obj);
					break;
				case 70095: {
					// Replaced into the full-screen area without a back stack entry. Back presses
					// reach it through its own onBackPressed in this activity's onBackPressed.
					InviteVcFragment inviteVcFragment = new InviteVcFragment();
					FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
					transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
					transaction.replace(R.id.fl_fragment_fullscreen_area, inviteVcFragment, InviteVcFragment.class.getSimpleName());
					transaction.commit();
					break;
				}
				case 70098:
					// msg.obj must be a Boolean. A null value fails on unboxing and is caught by
					// the outer handler.
					boolean isRoomNoImmediately = (Boolean) msg.obj;
					showAddImmediatelyFragment(isRoomNoImmediately);
					break;
				case 70118:
					// Re-posts as event 70004, which this activity also handles by calling
					// requestLeaveOrFinish.
					UiEventBus.sendEvent(70004);
					break;
				case 70800: {
					// Unlike the invite screen, this one is pushed on the back stack and committed
					// allowing state loss.
					AddDocumentFragment addDocHelpFragment = new AddDocumentFragment();
					FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
					transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
					transaction.replace(R.id.fl_fragment_fullscreen_area, addDocHelpFragment, AddDocumentFragment.class.getSimpleName());
					transaction.addToBackStack(null);
					transaction.commitAllowingStateLoss();
					break;
				}
				case 80009:
					showDocumentPreview((String) msg.obj);
					break;
				case 80011:
					updateLayout();
					break;
				case 90001:
					showConferenceEndedDialog();
					break;
				default:
					break;
			}
		} catch(Exception e) {
			AppContext2.handleError(e);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Drive picker results are handed to EfssDriveHelper with this activity as context.
		EfssDriveHelper.handleActivityResult(this, requestCode, resultCode, data);
	}

	public final void showDocumentPreview(String documentId) {
		// Event 80021 is always posted before the document opens. In desktop mode the document
		// opens in SeparateDocActivity; otherwise a DocumentViewFragment replaces the full-screen
		// area with no back stack, and onBackPressed closes it through closeDocument.
		UiEventBus.sendEvent(80021);
		if (AppContext2.isDesktopMode) {

			Bundle bundle = new Bundle();
			bundle.putString("documentId", documentId);

			Intent intent = new Intent(MeetingPreviewActivity.this, SeparateDocActivity.class);
			intent.setFlags(DeviceUtil.addAecFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			intent.putExtras(bundle);
			startActivity(intent);

		} else {

			DocumentViewFragment dc = DocumentViewFragment.newInstance(documentId);
			FragmentTransaction transactionBase = getSupportFragmentManager().beginTransaction();
			transactionBase.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
			transactionBase.replace(R.id.fl_fragment_fullscreen_area, dc, DocumentViewFragment.class.getSimpleName());
			transactionBase.commit();

		}

	}

	/**
	 * Sizes come from fragmentArea's current bounds, which are zero before its first layout;
	 * onLayoutChange calls this again once they change. In the portrait branches, the chatLayout
	 * variables actually hold the main area's size.
	 */
	public final void updateLayout(){
		Logger3.logInfo(TAG + "layouting - VideoUiManager.getInstance().getCurrUiType() : " + PinState.Holder.instance.currUiType);
		// Clears any running animation on the container before its children get new layout params.
		fragmentArea.clearAnimation();

		int parentWidth = fragmentArea.getRight() - fragmentArea.getLeft();
		int parentHeight = fragmentArea.getBottom() - fragmentArea.getTop();
		FrameLayout.LayoutParams params;
		int chatLayoutWidth;
		int chatLayoutHeight;
		int chatDrawerWidth;

		// Multi-window always uses the portrait stacking, even in landscape.
		if (currentOrientation == Configuration.ORIENTATION_PORTRAIT || inMultiWindow) {

			// Portrait chat-full: the sub area fills the parent and the main area is hidden. This
			// branch leaves the fullscreen window flag as it was.
			if (PinState.Holder.instance.currUiType == UiType.UI_TYPE_CHAT_FULL) {
				chatLayoutWidth = parentWidth;
				// The main area's height is two thirds of the width, rounded: a width of 1080
				// gives (int)(720 + 0.5) = 720.
				chatLayoutHeight = (int) (parentWidth / 3f * 2f + 0.5f);

				params = new FrameLayout.LayoutParams(parentWidth, parentHeight);
				fragmentArea.updateViewLayout(subArea, params);
				subArea.setScaleX(1.0f);
				subArea.setScaleY(1.0f);
				subArea.setVisibility(View.VISIBLE);

				params = new FrameLayout.LayoutParams(chatLayoutWidth, chatLayoutHeight);
				fragmentArea.updateViewLayout(mainArea, params);
				mainArea.setScaleX(1.0f);
				mainArea.setScaleY(1.0f);
				mainArea.setVisibility(View.GONE);

			} else if (PinState.Holder.instance.currUiType == UiType.UI_TYPE_MAIN_FULL) {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

				chatLayoutHeight = (int) (parentWidth / 3f * 2f + 0.5f);

				params = new FrameLayout.LayoutParams(parentWidth, parentHeight - chatLayoutHeight);
				params.setMargins(0, chatLayoutHeight, 0, 0);
				fragmentArea.updateViewLayout(subArea, params);

				params = new FrameLayout.LayoutParams(parentWidth, parentHeight);
				fragmentArea.updateViewLayout(mainArea, params);
				mainArea.setScaleX(1.0f);
				mainArea.setScaleY(1.0f);
				mainArea.setVisibility(View.VISIBLE);

				subArea.setVisibility(View.GONE);
				subArea.setScaleX(1.0f);
				subArea.setScaleY(0f);
				subArea.setPivotX(0f);
				subArea.setPivotY(parentHeight - chatLayoutHeight);

			} else {
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

				chatLayoutWidth = parentWidth;
				chatLayoutHeight = (int) (parentWidth / 3f * 2f + 0.5f);

				params = new FrameLayout.LayoutParams(parentWidth, parentHeight - chatLayoutHeight);
				params.setMargins(0, chatLayoutHeight, 0, 0);
				fragmentArea.updateViewLayout(subArea, params);
				subArea.setScaleX(1.0f);
				subArea.setScaleY(1.0f);
				subArea.setVisibility(View.VISIBLE);
				subArea.setPivotX(0f);
				subArea.setPivotY(parentHeight - chatLayoutHeight);

				params = new FrameLayout.LayoutParams(chatLayoutWidth, chatLayoutHeight);
				fragmentArea.updateViewLayout(mainArea, params);
				mainArea.setScaleX(1.0f);
				mainArea.setScaleY(1.0f);
				mainArea.setVisibility(View.VISIBLE);
			}

		} else {

			// Landscape chat-full: the sub area fills the parent. The main area is sized to the
			// parent width minus the drawer width but hidden and collapsed horizontally.
			if (PinState.Holder.instance.currUiType == UiType.UI_TYPE_CHAT_FULL) {
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

				chatLayoutWidth = parentWidth;
				chatLayoutHeight = parentHeight;

				params = new FrameLayout.LayoutParams(chatLayoutWidth, chatLayoutHeight);
				fragmentArea.updateViewLayout(subArea, params);
				subArea.setScaleX(1.0f);
				subArea.setScaleY(1.0f);
				subArea.setVisibility(View.VISIBLE);

				// The drawer width comes from the main_width_drawer dimension resource and sets
				// the sub area's width in the other landscape modes.
				chatDrawerWidth = GraphicUtil.getAppDimensionPx(R.dimen.main_width_drawer);
				chatLayoutWidth = chatLayoutWidth - chatDrawerWidth;

				params = new FrameLayout.LayoutParams(chatLayoutWidth, chatLayoutHeight);
				fragmentArea.updateViewLayout(mainArea, params);
				mainArea.setScaleX(0f);
				mainArea.setScaleY(1.0f);
				mainArea.setVisibility(View.GONE);

			} else if (PinState.Holder.instance.currUiType == UiType.UI_TYPE_MAIN_FULL) {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

				chatDrawerWidth = GraphicUtil.getAppDimensionPx(R.dimen.main_width_drawer);

				params = new FrameLayout.LayoutParams(chatDrawerWidth, parentHeight);
				params.setMargins(parentWidth - chatDrawerWidth, 0, 0, 0);
				fragmentArea.updateViewLayout(subArea, params);

				chatLayoutWidth = parentWidth;
				chatLayoutHeight = parentHeight;

				params = new FrameLayout.LayoutParams(chatLayoutWidth, chatLayoutHeight);
				fragmentArea.updateViewLayout(mainArea, params);
				mainArea.setScaleX(1.0f);
				mainArea.setScaleY(1.0f);
				mainArea.setVisibility(View.VISIBLE);

				subArea.setScaleX(0f);
				subArea.setScaleY(1.0f);
				subArea.setVisibility(View.GONE);
				subArea.setPivotX(chatDrawerWidth);
				subArea.setPivotY(0f);

			} else {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

				chatDrawerWidth = GraphicUtil.getAppDimensionPx(R.dimen.main_width_drawer);

				params = new FrameLayout.LayoutParams(chatDrawerWidth, parentHeight);
				params.setMargins(parentWidth - chatDrawerWidth, 0, 0, 0);
				fragmentArea.updateViewLayout(subArea, params);

				chatLayoutWidth = parentWidth - chatDrawerWidth;
				chatLayoutHeight = parentHeight;

				params = new FrameLayout.LayoutParams(chatLayoutWidth, chatLayoutHeight);
				fragmentArea.updateViewLayout(mainArea, params);
				mainArea.setScaleX(1.0f);
				mainArea.setScaleY(1.0f);
				mainArea.setVisibility(View.VISIBLE);

				subArea.setScaleX(1.0f);
				subArea.setScaleY(1.0f);
				subArea.setVisibility(View.VISIBLE);
				subArea.setPivotX(chatDrawerWidth);
				subArea.setPivotY(0f);
			}
		}
		// After re-layout the sub pager is refreshed (it is null in voice mode) and event 70017 is
		// broadcast.
		if(previewFragment != null) {
			previewFragment.refresh();
		}
		UiEventBus.sendEvent(70017);
	}

	@Override
	public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldleft, int oldtop, int oldright,
							   int oldbottom) {
		// Runs only when the bounds really changed. Only fragmentArea changes lead back to
		// updateLayout; the main and sub area changes that updateLayout causes only post events.
		if ((left != oldleft) || (top != oldtop) || (right != oldright) || (bottom != oldbottom)) {
			switch (view.getId()) {
				case R.id.fl_fragment_area:
					updateLayout();
					break;
				case R.id.fl_fragment_main_area: {
					// The main area's real size replaces the display-sized box seeded in onCreate,
					// and event 70033 is then broadcast.
					int tempWidth = view.getWidth();
					int tempHeight = view.getHeight();

					PinState.Holder.instance.boxWidth = tempWidth;
					PinState.Holder.instance.boxHeight = tempHeight;
					UiEventBus.sendEvent(70033);
				}
				break;
				case R.id.fl_fragment_sub_area: {
					UiEventBus.sendEvent(70096);
				}
				break;
				default:
					break;
			}
		}
	}

	/**
	 * Reads the global status from AppContext2 and logs it. It is used by onResume and by event
	 * 102.
	 */
	public final int getConferenceState(){
		int state = AppContext2.getConferenceStatus();
		Logger3.logInfo(TAG + "conference state : " + state);
		return state;
	}

	public final void requestLeaveOrFinish(){
		// When the app context is ready, a leave request is sent, and a negative result is only
		// logged. This path does not finish the activity itself; the direct finish happens only
		// when the context is not ready.
		if(AppContext2.isReady()){
			if(AppContext2.getConferenceManager().requestLeaveMeeting(true) < 0){
				ViewHelpers.logError(new StringBuilder(), TAG, "requestLeaveMeeting return!!");
			}
		}else{
			DialogManager.getInstance().dismissBottomSheet();
			finish();
		}
	}

	public final boolean isConferenceStarted(){
		ConferenceInfo conferenceInfo = AppContext2.getConferenceManager().getConferenceInfo();
		MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
		boolean conferenceStarted;
		// The check needs conference status 1 and a non-null local member with status 1.
		// getConferenceInfo is dereferenced without a null check.
		conferenceStarted = (1 == conferenceInfo.getStatus() && myInfo != null && 1 == myInfo.getStatus());
		Logger3.logInfo(TAG + "isConferenceStarted : " + conferenceStarted);
		return conferenceStarted;
	}

	public final void showMoveToConferencePopup2(){
		Logger3.logDebug(TAG + " showMoveToConferencePopup() - mIsStartConference : " + conferenceStartShown);
		// Repeat calls return at once, so later start events cannot queue a second move.
		if(conferenceStartShown){
			return;
		}
		conferenceStartShown = true;
		// Non-VoIP clients get the dim overlay, event 20058, a toast and a move 2500 ms later
		// through the handler. VoIP clients move at once.
		if(!AppContext2.getConferenceManager().isVoipClient()){
			if(dimBackground != null){
				dimBackground.setVisibility(View.VISIBLE);
			}
			UiEventBus.sendEvent(20058);
			Toast.makeText(MeetingPreviewActivity.this, R.string.st_the_conference_started_enter_the_conference, Toast.LENGTH_SHORT).show();
			handler.sendEmptyMessageDelayed(0, 2500L);
		} else {
			moveToMeetingActivity(true);
		}
	}

	/**
	 * isJoin true turns the security service off, but only when the app context is ready. VoIP
	 * clients ask the next screen to turn on the speaker.
	 */
	public final void moveToMeetingActivity(boolean isJoin){
		Intent intent = new Intent(this, MeetingActivity.class);
		if(AppContext2.isReady()){
			AppContext2.getConferenceManager().setSecurityServiceOn(!isJoin);
		}

		if (AppContext2.getConferenceManager().isVoipClient()) {
			intent.putExtra("INTENT_VOIP_MODE_TURN_ON_SPEAKER", true);
		}

		// An open echo guide is dismissed here, and its state is passed on as
		// INTENT_NEED_TO_CHECK_ECHO_ALERT so the meeting screen can show it again.
		boolean isShownEchoAlert = (DialogManager.getInstance().echoGuideDialog != null &&
				DialogManager.getInstance().echoGuideDialog.isShowing()) ? true : false;
		if(isShownEchoAlert){
			if(DialogManager.getInstance().echoGuideDialog != null){
				DialogManager.getInstance().echoGuideDialog.dismiss();
			}
			intent.putExtra("INTENT_NEED_TO_CHECK_ECHO_ALERT", true);
		}
		// The dim overlay and bottom sheet are cleared after the start request, then this activity
		// finishes.
		startActivity(intent);
		if(dimBackground != null){
			dimBackground.setVisibility(View.GONE);
		}
		DialogManager.getInstance().dismissBottomSheet();
		finish();
	}

	/**
	 * Used for a quiet exit. Besides finishing, it resets the meeting state and clears the bitmap
	 * cache.
	 */
	public final void leaveAndFinish(){
		DialogManager.getInstance().dismissBottomSheet();
		finish();
		MeetingStateHelper.resetMeetingState();
		BitmapCacheManager.getInstance().clear();
	}

	public final void showChatProfileFragment(String userId){
		Logger3.logDebug(TAG + "showChatProfileMemberFragment() : " + userId);
		Fragment fragment = new ChatProfileFragment();
		Bundle bundle = new Bundle();
		// The user id is stored under the key returned by that call, which ChatProfileFragment is
		// expected to read.
		bundle.putString(com.lansabex.meeting.web.ui.account.NonMemberLoginFragment$dProtocolStringList.aCall(), userId);
		fragment.setArguments(bundle);

		// Pushed on the back stack, so back pressed on the chat profile pops it through
		// super.onBackPressed.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(R.anim.abc_popup_enter, R.anim.abc_popup_exit);
		transaction.replace(R.id.fl_fragment_fullscreen_area, fragment, ChatProfileFragment.class.getSimpleName());
		transaction.addToBackStack(null);
		transaction.commitAllowingStateLoss();
	}

	@Override
	public void onBackPressed() {
		if (getSupportFragmentManager().findFragmentByTag(VoipFragment.class.getSimpleName()) != null) {
			VoipFragment voip = (VoipFragment)getSupportFragmentManager().findFragmentByTag(VoipFragment.class.getSimpleName());
			if(voip != null) {
				voip.leaveMeeting(MeetingPreviewActivity.this, true);
			}
			return;
		}
		if(getSupportFragmentManager().findFragmentByTag(AddRoomFragment.class.getSimpleName()) != null){
			((AddRoomFragment)getSupportFragmentManager().findFragmentByTag(AddRoomFragment.class.getSimpleName())).closeFragment();
			return;
		}
		if(getSupportFragmentManager().findFragmentByTag(DocumentViewFragment.class.getSimpleName()) != null){
			((DocumentViewFragment)getSupportFragmentManager().findFragmentByTag(DocumentViewFragment.class.getSimpleName())).closeDocument();
			return;
		}

		if (getSupportFragmentManager().findFragmentByTag(ChatProfileFragment.class.getSimpleName()) != null) {
			super.onBackPressed();
			return;
		}

		if (getSupportFragmentManager().findFragmentByTag(MemberFragment.class.getSimpleName()) != null) {
			getSupportFragmentManager().popBackStackImmediate();
			return;
		}

		if (getSupportFragmentManager().findFragmentByTag(InviteVcFragment.class.getSimpleName()) != null) {
			((InviteVcFragment)getSupportFragmentManager().findFragmentByTag(InviteVcFragment.class.getSimpleName())).onBackPressed();
			return;
		}

		// If the sub pager does not consume the press, a full-screen UI type falls back to normal.
		// Only in normal mode does back try to leave the conference.
		if(previewFragment.onBackHandled()){
			return;
		}
		if (PinState.Holder.instance.currUiType == UiType.UI_TYPE_CHAT_FULL || PinState.Holder.instance.currUiType == UiType.UI_TYPE_MAIN_FULL) {
			PinState.Holder.instance.setUiType(UiType.UI_TYPE_NORMAL);
			return;
		}
		requestLeaveOrFinish();
	}

	/**
	 * Only queues removals on the caller's transaction; the caller commits it. A null manager or
	 * an empty tag is logged and ignored.
	 */
	public void removeFragmentByTag(FragmentManager fragmentHost, FragmentTransaction fragmentTransaction, String tag) {
		if (fragmentHost == null || tag.isEmpty()) {
			Logger3.logError(MeetingPreviewActivity.class.getSimpleName() + ", removeFragment - invalid parameter");
			return;
		}
		if (fragmentHost.getFragments() == null || fragmentHost.getFragments().size() < 0) {
			return;
		}

		// Every fragment carrying the tag is queued, so duplicates left by recreation are all
		// removed.
		for (int i = 0; i < fragmentHost.getFragments().size(); i++) {
			Fragment f = fragmentHost.getFragments().get(i);
			if (f != null && tag.equals(f.getTag())) {
				fragmentTransaction.remove(f);
			}
		}
	}

	@Override
	public void showNotice(NoticeInfo noticeData) {
		// Builds the dialog from the notice's article number, title and content, and keeps it in
		// noticeFragment so a language change can dismiss it.
		noticeFragment = NoticeDialogFragment.newInstance(noticeData.getArticleNo(), noticeData.getTitle(), noticeData.getContent());
		noticeFragment.show(getSupportFragmentManager(), NoticeDialogFragment.class.getSimpleName());
	}

	public final void showAddMemberFragment(){
		// When checkCapacity reports the room full, only a log line is written here and no member
		// picker opens.
		if(!previewManager.checkCapacity(this)) {
			ViewHelpers.logInfo(new StringBuilder(), TAG, " showAddMemberFragment :: cap is full");
			return;
		}

		// The picker receives the checker's member map, this activity's name, the room number and
		// whether the conference is a VMR.
		MemberFragment fragment = MemberFragment.newInstance(previewManager.getMemberMap(),
				MeetingPreviewActivity.class.getSimpleName(),
				AppContext2.getRoomNumber(),
				AppContext2.getConferenceManager().getConferenceInfo().isVmr());
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(R.anim.abc_popup_enter, R.anim.abc_popup_exit);
		transaction.replace(R.id.fl_fragment_fullscreen_area, fragment, MemberFragment.class.getSimpleName());
		transaction.addToBackStack(null);
		transaction.commitAllowingStateLoss();
	}

	/**
	 * The AddRoomFragment is added rather than replaced, so it sits above the invite screen. When
	 * not adding immediately, the InviteVcFragment found by its tag is hidden in the same
	 * transaction.
	 */
	public final void showAddImmediatelyFragment(boolean isRoomNoImmediately){
		int roomNo = AppContext2.getRoomNumber();
		AddRoomFragment addRoomFragment = new AddRoomFragment();
		Bundle args = new Bundle();
		args.putBoolean("addImmediately", isRoomNoImmediately);
		args.putInt("roomNo", roomNo);
		addRoomFragment.setArguments(args);

		FragmentTransaction transactionBase = getSupportFragmentManager().beginTransaction();
		transactionBase.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
		transactionBase.add(R.id.fl_fragment_fullscreen_area, addRoomFragment, AddRoomFragment.class.getSimpleName());
		if (!isRoomNoImmediately) {
			transactionBase.hide(getSupportFragmentManager().findFragmentByTag(InviteVcFragment.class.getSimpleName()));
		}
		// Uses a plain commit, so a state-loss IllegalStateException reaches handleUiEvent's
		// catch.
		transactionBase.commit();
	}
}
