package unnamed;

import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import java.util.Arrays;
import java.util.List;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import android.widget.Toast;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.FrameLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lansabex.meeting.inmeeting.vo.ConferenceInfo;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.sdsmeeting.R;

/**
 * Process-wide holder of the bottom sheet and common dialog, so each is shown at most once at a
 * time.
 */
public class DialogManager {

	/** 싱글톤 인스턴스 */
	public static DialogManager instance;

	/** 컨텐츠 추가 bottom sheet 다이얼로그 */
	public BottomSheetDialog bottomSheet;

	/** 일반 다이얼로그 */
	public Dialog commonDialog;

	/**
	 * 싱글톤 인스턴스를 반환하는 메서드
	 * 
	 * @return DialogManager - 싱글톤 DialogManager 인스턴스
	 */
	public static DialogManager getInstance() {
		// Lazy creation is not synchronized, so this must be called from a single thread.
		if (instance == null) {
			instance = new DialogManager();
		}
		return instance;
	}

	/**
	 * Bottom Sheet 다이얼로그를 종료하는 메서드
	 */
	public void dismissBottomSheet() {
		try {
			if (bottomSheet != null) {
				if (bottomSheet.isShowing()) {
					bottomSheet.dismiss();
				}

				// The reference is cleared even when the sheet was not showing, so a later show
				// builds a fresh one.
				bottomSheet = null;
			}
		} catch (Exception e) {
			ViewHelpers.logExceptionMessage(e,
					ViewHelpers.newBuilderTwo("c11", "dismissBottomSheetDialog e : "));
		}
	}

	/**
	 * 일반 다이얼로그를 종료하는 메서드
	 */
	public void dismissCommonDialog() {
		try {
			if (commonDialog != null) {
				if (commonDialog.isShowing()) {
					commonDialog.dismiss();
				}

				commonDialog = null;
			}
		} catch (Exception e) {
			ViewHelpers.logExceptionMessage(e,
					ViewHelpers.newBuilderTwo("c11", "dismissCommonDialog e : "));
		}
	}

	/**
	 * 컨텐츠 추가 Bottom Sheet 다이얼로그를 표시하는 메서드
	 */
	public void showAddContentDialog() {
		// Returns quietly when the app is not ready or no live activity exists to host the sheet.
		if (!AppContext2.isReady()) {
			return;
		}

		if(BaseCompatActivity.getCurrentActivity() == null ||
				BaseCompatActivity.getCurrentActivity().isFinishing()) {
			return;
		}

		// Any previous sheet is closed first so two add-content sheets never stack.
		if (bottomSheet != null) {

			if (bottomSheet.isShowing()) {
				bottomSheet.dismiss();
			}

			bottomSheet = null;
		}
		// 텍스트 세팅
		final Activity activityContext = BaseCompatActivity.getCurrentActivity();
		final String title = activityContext.getString(R.string.st_add_content);

		// GridView를 포함한 BottomSheet 생성
		final BottomSheetDialog dialog = new BottomSheetDialog(activityContext);

		final View bottomSheetView = activityContext.getLayoutInflater().inflate(R.layout.bottom_sheet_grid_dialog, null);

		((TextView) bottomSheetView.findViewById(R.id.tv_title)).setText(title);

		final GridView gridView = (GridView) bottomSheetView.findViewById(R.id.gv_add_content);

		AddContentAdapter addContentAdapter = new AddContentAdapter(dialog);
		gridView.setAdapter(addContentAdapter);
		gridView.setOnKeyListener(new GridKeyListener(this, gridView));

		// 데스크톱 모드일 경우 item 크기 늘리기
		if (AppContext2.isDesktopMode) {
			gridView.setStretchMode(GridView.STRETCH_SPACING_UNIFORM);
		}

		dialog.setContentView(bottomSheetView);
		dialog.setOnShowListener(new BottomSheetShowListener(this));
		dialog.setOnCancelListener(new CancelListener(this, addContentAdapter));
		// This dismiss listener is replaced below, so only the later one, which nulls the field,
		// stays in effect.
		dialog.setOnDismissListener(new DismissListener(this, addContentAdapter));

		bottomSheet = dialog;
		// show
		UiEventBus.sendEvent(70072);
		// Always true here; the new dismiss listener clears the field once the user closes the
		// sheet.
		if (bottomSheet != null) {
			bottomSheet.setOnDismissListener(new DialogInterface.OnDismissListener()
			{

				@Override
				public void onDismiss(DialogInterface dialog)
				{
					bottomSheet = null;
				}
			});
			bottomSheet.show();
		}
	}

	/**
	 * 컨텐츠 변경 확인 다이얼로그를 표시하는 메서드
	 * 
	 * @param activity - 액티비티 컨텍스트
	 * @param message - 메시지
	 * @param presentContent - 표시할 컨텐츠
	 */
	public void showPresentContentConfirm(final Activity activity, final String message, final String presentContent) {
		// This dialog is not kept in a field, so dismissCommonDialog cannot close it.
		AlertDialog.Builder bld = new AlertDialog.Builder(activity);
		bld.setMessage(message);
		bld.setPositiveButton(R.string.st_confirm, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				AppContext2.getContentsManager().presentNewContent(presentContent);
			}
		});
		bld.setNegativeButton(R.string.st_cancel, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				// 취소 시 아무 동작 없음
				dialog.cancel();
			}
		});
		bld.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			public void onCancel(DialogInterface dialog)
			{
				// 취소 시 아무 동작 없음
				dialog.cancel();
			}
		});
		bld.show();
	}

	/**
	 * 어노테이션 삭제 확인 다이얼로그를 표시하는 메서드
	 * 
	 * @param onClickListener - 삭제 확인 클릭 리스너
	 */
	public void showDeleteAnnotationDialog(DialogInterface.OnClickListener onClickListener) {
		// Closes the previous common dialog before the activity check, so it is gone even if
		// nothing new is shown.
		if (commonDialog != null) {
			if (commonDialog.isShowing()) {
				commonDialog.dismiss();
			}
			commonDialog = null;
		}

		if (BaseCompatActivity.getCurrentActivity() == null || BaseCompatActivity.getCurrentActivity().isFinishing()) {
			return;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(BaseCompatActivity.getCurrentActivity());
		builder.setMessage(R.string.st_would_you_like_to_delete_all_annotation);
		builder.setPositiveButton(R.string.st_confirm, onClickListener);
		builder.setNegativeButton(R.string.st_cancel, null);
		commonDialog = builder.create();
		// Outside touches do not close it, so deletion needs an explicit confirm or cancel.
		commonDialog.setCanceledOnTouchOutside(false);
		UiEventBus.sendEvent(70072);
		commonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog)
			{
				commonDialog = null;
			}
		});
		commonDialog.show();
	}

	/**
	 * 어노테이션 길이 초과 알림 다이얼로그를 표시하는 메서드
	 */
	public void showExcessiveLengthDialog() {
		BaseCompatActivity activity = BaseCompatActivity.getCurrentActivity();

		if (activity == null) {
			return;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		builder.setMessage(R.string.st_excessive_annotation_length);
		builder.setPositiveButton(R.string.st_confirm, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int id)
			{
				dialog.dismiss();
			}
		});

		// Shows through the builder; the dialog from create is not kept.
		builder.create();
		UiEventBus.sendEvent(70072);
		builder.show();
	}

	// ---- the in-meeting dialogs ----

	public static final String TAG = "[DialogManager] ";

	/** Told when the user confirms a dialog that asks before acting. */
	public interface DialogCallback {
		void onResult();
	}

	/** The in-meeting message dialog on screen, so a newer one replaces it. */
	public Dialog currentDialog;
	public Dialog echoGuideDialog;
	/** Set while an operator hand-over that this screen started waits for its answer. */
	public boolean suppressed;

	public void setSuppressed(boolean suppressed) {
		this.suppressed = suppressed;
	}

	private Dialog showCurrent(Dialog dialog) {
		if (currentDialog != null && currentDialog.isShowing()) {
			currentDialog.dismiss();
		}
		currentDialog = dialog;
		UiEventBus.sendEvent(70072);
		dialog.show();
		return dialog;
	}

	private static Activity hostOf(Activity activity) {
		Activity host = activity != null ? activity : BaseCompatActivity.getCurrentActivity();
		return host == null || host.isFinishing() ? null : host;
	}

	/** The meeting is over for this user: the only way on is to leave it (event 20025). */
	public void showForceExitDialog(String message) {
		Activity activity = hostOf(null);
		if (activity == null) {
			UiEventBus.sendEvent(20025);
			return;
		}
		showCurrent(new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
				.setPositiveButton(R.string.st_confirm, (dialog, which) -> UiEventBus.sendEvent(20025)).create());
	}

	/** The connection dropped: OK joins the room again, Cancel or Back leaves the meeting. */
	public void showReconnectingDialog(String message, int roomNo) {
		Activity activity = hostOf(null);
		if (activity == null) {
			return;
		}
		Logger3.logInfo(TAG + "showReconnectingDialog() roomNo : " + roomNo);
		showCurrent(new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.st_ok, (dialog, which) -> {
					if (AppContext2.getConferenceManager().requestForceJoin() < 0) {
						Logger3.logError(TAG + "requestForceJoin return!!");
					}
				})
				.setNegativeButton(R.string.st_cancel, (dialog, which) -> UiEventBus.sendEvent(20025))
				.setOnCancelListener(dialog -> UiEventBus.sendEvent(20025)).create());
	}

	/** The meeting is about to end; the message tells the minutes left. */
	public void showTimeRemainDialog(Activity activity, int messageId) {
		Activity host = hostOf(activity);
		if (host == null) {
			return;
		}
		ConferenceInfo info = AppContext2.getConferenceManager().getConferenceInfo();
		showCurrent(new AlertDialog.Builder(host).setMessage(host.getString(messageId, info.getTimeRemainMinute()))
				.setPositiveButton(R.string.st_confirm, null).create());
	}

	/** The operator locked the microphones, so this user can't turn theirs on. */
	public void showMicLockDialog(Context context) {
		new AlertDialog.Builder(context).setMessage(R.string.st_the_mic_is_locked_by_the_operator)
				.setPositiveButton(R.string.st_confirm, null).show();
	}

	/**
	 * Asks the operator before turning on every participant's microphone: forced at once, or as a
	 * request each participant accepts.
	 */
	public Dialog createMicControlDialog(Activity activity, boolean force, boolean request) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(activity.getString(R.string.st_do_you_want_to_turn_on_all_participants_microphones) + "\n"
				+ activity.getString(force ? R.string.st_if_yes_the_microphone_will_be_automatically_turned_on
				: R.string.st_if_the_participant_accepts_the_microphone_will_be_automatically_turned_on));
		builder.setPositiveButton(R.string.st_confirm, force ? PopupManager::confirmUnmuteAll : PopupManager::requestUnmuteAll);
		builder.setNegativeButton(R.string.st_cancel, PopupManager::cancelDialog);
		Dialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	/** Asks the operator before banning a participant out of the meeting. */
	public Dialog createRemoveMemberDialog(Activity activity, String userId, String userName, boolean connected) {
		Logger3.logInfo(TAG + "createRemoveMemberDialog() connected : " + connected);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(activity.getString(R.string.st_would_you_like_to_ban_out_p1ss, userName));
		builder.setPositiveButton(R.string.st_confirm, (dialog, which) -> onBanConfirm(userId, dialog, which));
		builder.setNegativeButton(R.string.st_cancel, PopupManager::dismissRemoveDialog);
		return builder.create();
	}

	public static void onBanConfirm(String userId, DialogInterface dialog, int which) {
		try {
			if (AppContext2.getConferenceManager().requestRemoveMember(userId) < 0) {
				Logger3.logError(TAG + "requestRemoveMember return!!");
			}
			dialog.dismiss();
		} catch (Exception e) {
			AppContext2.handleError(e);
		}
	}

	/**
	 * Asks before leaving. The operator of a meeting that has no later use may also end it for
	 * everyone.
	 */
	public void showExitDialog(boolean isOperator, boolean canEnd, Activity activity) {
		Activity host = hostOf(activity);
		if (host == null) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(host)
				.setMessage(R.string.st_do_you_want_to_leave_the_conference)
				.setPositiveButton(R.string.st_leave, (dialog, which) -> UiEventBus.sendEvent(70004))
				.setNegativeButton(R.string.st_cancel, null);
		if (isOperator && canEnd) {
			builder.setNeutralButton(R.string.st_end, (dialog, which) -> {
				if (AppContext2.getConferenceManager().requestCloseMeeting() < 0) {
					Logger3.logError(TAG + "requestCloseMeeting return!!");
				}
			});
		}
		showCurrent(builder.create());
	}

	/** Tells how to avoid echo, until the user asks not to see it again. */
	public void showEchoGuideDialog(Activity activity) {
		if (echoGuideDialog != null && echoGuideDialog.isShowing()) {
			return;
		}
		echoGuideDialog = new AlertDialog.Builder(activity).setMessage(R.string.st_echo_guide)
				.setPositiveButton(R.string.st_confirm, null)
				.setNeutralButton(R.string.st_do_not_show_again, (dialog, which) ->
						AppPreferences.getInstance().prefs.edit().putBoolean("IS_SHOW_ECHO_GUIDE", false).commit())
				.create();
		echoGuideDialog.show();
	}

	/** A participant request (by its code) failed. */
	public void showParticipantStatusDialog(Activity activity, int what) {
		Activity host = hostOf(activity);
		if (host == null) {
			return;
		}
		Logger3.logInfo(TAG + "showParticipantStatusDialog() what : " + what);
		int messageId = what == 111 ? R.string.st_another_participant_already_announced_the_operator_authority
				: R.string.st_the_request_could_not_be_done;
		showCurrent(new AlertDialog.Builder(host).setMessage(messageId).setPositiveButton(R.string.st_confirm, null).create());
	}

	/** A conference notification arrived during the meeting. */
	public void showNotificationAlert(Activity activity, Intent intent) {
		Activity host = hostOf(activity);
		if (host == null) {
			return;
		}
		String title = intent.getStringExtra("conferenceTitle");
		String hostName = intent.getStringExtra("hostName");
		String message = (title == null ? "" : title) + (hostName == null ? "" : "\n" + hostName);
		showCurrent(new AlertDialog.Builder(host).setTitle(R.string.st_notice).setMessage(message)
				.setPositiveButton(R.string.st_confirm, null).create());
	}

	/** This user was put out of the meeting: confirming leaves it. */
	public void showBannedDialog(Activity activity, int messageId) {
		Activity host = hostOf(activity);
		if (host == null) {
			UiEventBus.sendEvent(20025);
			return;
		}
		showForceExitDialog(host.getString(messageId));
	}

	/** Asks the operator before showing one participant's video to everyone. */
	public void showFixedUserDialog(Activity activity, String userId, String key) {
		Activity host = hostOf(activity);
		if (host == null) {
			return;
		}
		Logger3.logInfo(TAG + "showFixedUserDialog() " + key);
		String name = AppContext2.getConferenceManager().getMemberNameById(userId);
		showCurrent(new AlertDialog.Builder(host).setMessage(host.getString(R.string.st_do_you_want_to_pin_p1ss_for_everyone, name))
				.setPositiveButton(R.string.st_confirm, (dialog, which) -> AppContext2.getConferenceManager().requestFixedVideoUser(userId))
				.setNegativeButton(R.string.st_cancel, null).create());
	}

	/** A wrong screen lock code; the fifth logs out (see showScreenLockLogout). */
	public void showScreenLockWarning(Context context, int failedAttempts) {
		new AlertDialog.Builder(context).setMessage(context.getString(R.string.st_the_screen_lock_code_is_wrong_p1sd_of_5, failedAttempts))
				.setPositiveButton(R.string.st_confirm, null).show();
	}

	/** "Go to the log-in page" (a forgotten screen lock code): ends the session and opens the log-in screen. */
	public void onGoToLoginClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Activity host = hostOf(null);
		if (host == null) {
			return;
		}
		((ConferenceModel) AppContext2.conferenceModel).logout2();
		host.finishAffinity();
		host.startActivity(new Intent(host, AccountActivity.class));
	}

	public void showScreenLockLogout() {
		Activity host = hostOf(null);
		if (host == null) {
			return;
		}
		new AlertDialog.Builder(host).setMessage(R.string.st_you_have_been_logged_out_after_5_wrong_screen_lock_codes)
				.setCancelable(false).setPositiveButton(R.string.st_confirm, null).show();
	}

	/**
	 * Asks before connecting or disconnecting a video conference room; the answer goes out as
	 * event 70110 (connect) or 70108 (disconnect).
	 */
	public void showConnectConfirmDialog(Activity activity, int codecNo, String codecName, boolean connected) {
		Activity host = hostOf(activity);
		if (host == null) {
			return;
		}
		showCurrent(new AlertDialog.Builder(host)
				.setMessage(host.getString(connected ? R.string.st_do_you_want_to_disconnect_p1ss : R.string.st_do_you_want_to_connect_p1ss, codecName))
				.setPositiveButton(R.string.st_confirm, (dialog, which) -> UiEventBus.sendIntEvent(connected ? 70108 : 70110, codecNo))
				.setNegativeButton(R.string.st_cancel, null).create());
	}

	/**
	 * The screen layout menu of one video conference room (all participants or the loudest one),
	 * with its current layout checked: a pick other than the current one goes out as event 70097
	 * (MenuItemClickListener2).
	 */
	public void showUserMenuBottomSheet(int codecNo, String codecName, int selectedLayoutId) {
		Activity host = hostOf(null);
		if (host == null) {
			return;
		}
		dismissBottomSheet();
		final List<Integer> layouts = Arrays.asList(R.id.vc_codec_layout_all, R.id.vc_codec_layout_loudest);
		String[] labels = {host.getString(R.string.st_all), host.getString(R.string.st_layout_type_loudest)};
		BottomSheetDialog dialog = new BottomSheetDialog(host);
		LinearLayout content = new LinearLayout(host);
		content.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(host);
		title.setText(codecName);
		content.addView(title);
		ListView list = new ListView(host);
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(new ArrayAdapter<>(host, android.R.layout.simple_list_item_single_choice, labels));
		list.setItemChecked(layouts.indexOf(selectedLayoutId), true);
		list.setOnItemClickListener(new MenuItemClickListener2(this, selectedLayoutId, layouts, dialog, codecNo));
		content.addView(list);
		dialog.setContentView(content);
		bottomSheet = dialog;
		UiEventBus.sendEvent(70072);
		dialog.show();
	}

	/**
	 * Extending the meeting would take video conference rooms that are reserved for the following
	 * meeting: lists them and asks whether to extend without them (the callback extends).
	 */
	public void showReservedCodecDialog(Activity activity, int reason, List<VcCodecInfo> codecList, TimeZoneInfo timeZoneInfo,
										final DialogCallback callback) {
		Activity host = hostOf(activity);
		if (host == null) {
			return;
		}
		StringBuilder message = new StringBuilder(host.getString(
				R.string.st_if_you_extend_the_time_the_video_conference_room_below_will_not_be_available_for_the_following_meeting));
		for (VcCodecInfo codec : codecList) {
			message.append('\n').append(codec.getCodecNameByLanguage());
		}
		showCurrent(new AlertDialog.Builder(host)
				.setMessage(message.toString())
				.setPositiveButton(R.string.st_confirm, (dialog, which) -> callback.onResult())
				.setNegativeButton(R.string.st_cancel, null).create());
	}

	/** The device's security policy does not allow the meeting: confirming leaves it. */
	public void showEmmExceptionPopup2(int errorCode, String errorInfo) {
		Activity host = hostOf(null);
		if (host == null) {
			UiEventBus.sendEvent(20025);
			return;
		}
		showForceExitDialog(errorInfo != null && !errorInfo.isEmpty() ? errorInfo
				: host.getString(R.string.st_this_device_is_not_allowed_p1sd, errorCode));
	}

	/** The operator leaves: asks to hand the operator role over first (see RoleChangeDialogListener). */
	public Dialog createOperatorDialog(Activity activity) {
		MemberInfo me = AppContext2.getConferenceManager().getMyInfo();
		if (me == null) {
			return null;
		}
		return new AlertDialog.Builder(activity).setMessage(R.string.st_do_you_want_to_leave_without_an_operator)
				.setPositiveButton(R.string.st_leave, (dialog, which) -> UiEventBus.sendEvent(70004))
				.setNegativeButton(R.string.st_cancel, null).create();
	}

	/** Asks before handing the operator role to a participant. */
	public Dialog createHandoverDialog(Activity activity, String userId, String userName) {
		return new AlertDialog.Builder(activity)
				.setMessage(activity.getString(R.string.st_do_you_want_to_hand_over_the_operator_role_to_p1ss, userName))
				.setPositiveButton(R.string.st_confirm, (dialog, which) -> {
					if (AppContext2.getConferenceManager().requestMoveMyRole(2, userId) < 0) {
						Logger3.logError(TAG + "requestMoveMyRole return!!");
					}
				})
				.setNegativeButton(R.string.st_cancel, null).create();
	}

	/** No one was chosen to take the operator role: asks before leaving without one. */
	public static void confirmLeaveWithoutOperator(DialogManager owner, Activity activity) {
		owner.setSuppressed(false);
		Dialog dialog = owner.createOperatorDialog(activity);
		if (dialog != null) {
			owner.showCurrent(dialog);
		}
	}

	/** Opens a bottom sheet at its full height. */
	public static void adjustBottomSheetPeek(DialogManager owner, DialogInterface dialog) {
		FrameLayout sheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
		if (sheet != null) {
			BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
		}
	}

	/** The microphone or speaker could not be opened: the meeting goes on without them. */
	public static void onMediaEngineErrorConfirm(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	public static void onConferenceModeConfirm(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	/** The operator confirmed switching the conference mode away from the current one (1: presentation, 0: meeting). */
	public static void onConferenceModeConfirmed(int currentMode, DialogInterface dialog, int which) {
		AppContext2.getConferenceManager().requestPresentationMode(currentMode == 1 ? 0 : 1);
		dialog.dismiss();
	}

	// ---- the add-on (survey, Q&A) dialogs ----

	/** A message with a Confirm button; the listener (may be null) runs on Confirm. */
	public void showMessageDialog(Activity activity, int messageId, DialogInterface.OnClickListener onConfirm) {
		Activity host = hostOf(activity);
		if (host == null) {
			return;
		}
		showCurrent(new AlertDialog.Builder(host).setMessage(messageId)
				.setPositiveButton(R.string.st_confirm, onConfirm).create());
	}

	/** A question with Confirm (the listener runs on it) and a second button (negativeId) that only closes it. */
	public void showAnswerDialog(Activity activity, int messageId, int negativeId, DialogInterface.OnClickListener onConfirm) {
		Activity host = hostOf(activity);
		if (host == null) {
			return;
		}
		showCurrent(new AlertDialog.Builder(host).setMessage(messageId)
				.setPositiveButton(R.string.st_confirm, onConfirm)
				.setNegativeButton(negativeId, null).create());
	}

	/** Closes the in-meeting message dialog on screen, if any (a screen that showed it goes away). */
	public void dismissDialog() {
		if (currentDialog != null && currentDialog.isShowing()) {
			currentDialog.dismiss();
		}
		currentDialog = null;
	}

	/**
	 * Starting the meeting now would take video conference rooms that are reserved at this time:
	 * lists them; confirming starts without them (the callback). reason 0 is a start from the
	 * detail screen; another reason tells that the rooms are kept for the next meeting. With
	 * showCancel the user may also keep the rooms and not start.
	 */
	public void showReservedCodecDialog(Activity activity, int reason, List<VcCodecInfo> codecList, boolean showCancel,
										final DialogCallback callback) {
		Activity host = hostOf(activity);
		if (host == null) {
			return;
		}
		StringBuilder message = new StringBuilder(host.getString(reason == 0
				? R.string.st_the_following_video_conference_room_cannot_be_used_because_it_is_reserved_at_this_time
				: R.string.st_the_following_video_conference_room_is_reserved_for_the_next_conference));
		for (VcCodecInfo codec : codecList) {
			message.append('\n').append(codec.getCodecNameByLanguage());
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(host)
				.setMessage(message.toString())
				.setPositiveButton(R.string.st_confirm, (dialog, which) -> callback.onResult());
		if (showCancel) {
			builder.setNegativeButton(R.string.st_cancel, null);
		}
		showCurrent(builder.create());
	}

	/** Rooms were added that the digital world won't show: says so briefly. */
	public void showRoomsAddedToast(FragmentActivity activity) {
		if (activity == null) {
			return;
		}
		Toast.makeText(activity, R.string.st_all_video_conference_rooms_have_been_successfully_added_it_is_not_reflected_in_the_digital_world,
				Toast.LENGTH_SHORT).show();
	}

	/** A participant turned down the operator's request to turn the mic on (event 408). */
	public void showUnmuteRejected(androidx.appcompat.app.AppCompatActivity activity, String name) {
		Activity host = hostOf(activity);
		if (host == null) {
			return;
		}
		showCurrent(new AlertDialog.Builder(host).setMessage(host.getString(R.string.st_p1ss_rejected_the_unmute_request, name))
				.setPositiveButton(R.string.st_confirm, null).create());
	}
}
