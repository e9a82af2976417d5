/*
 * Fragment that shows the current conference's title, its start time in the member's time zone,
 * the recording authority and the join-lock control, and lets the user share the conference. It
 * registers on UiEventBus in onCreate for the codes in eventFilter and unregisters in onDestroy.
 * onCreateView inflates the layout, binds the views, creates the subscription container and fills
 * in the data, in that order. Toggling the lock sends a request to the conference manager; the
 * result comes back as events 115 or 116, which resync the switch from the manager's state. The
 * share text is cached in shareText, cleared on a language change and rebuilt when needed.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.lansabex.meeting.inmeeting.vo.ConferenceInfo;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.outmeeting.vo.DialNumberInfo;
import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.ResChangeInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.ResMeeting;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;
import rx.subscriptions.CompositeSubscription;

public class RecurringInfoFragment extends BaseFragment implements View.OnClickListener, UiEventBus.UiEventListener
{
	/**
	 * The tag is the simple class name and is passed to every debug and warning log call made
	 * here.
	 */
	public static final String logTag = RecurringInfoFragment.class.getSimpleName();
	public View rootView;
	public TextView scheduleTitleView;
	public TextView titleView;
	public TextView startTimeTitleView;
	public TextView startTimeView;
	public TextView detailsTitleView;
	public TextView recordingTitleView;
	public TextView recordingPermissionView;
	public RelativeLayout recordingPermissionLayout;
	public TextView lockTitleView;
	public RelativeLayout lockConferenceLayout;
	public TextView lockStatusView;
	public TextView lockMessageView;
	public SwitchCompat lockSwitch;
	public Button notificationButton;
	public String shareText;
	/**
	 * Created in onCreateView before updateConferenceInfo runs, because updateTimeZone adds its
	 * request to it. Unsubscribing in onDestroy stops pending time-zone callbacks from touching
	 * the views.
	 */
	public CompositeSubscription subscriptions;
	/**
	 * Printed in parentheses after the start time in the share text. updateTimeZone sets it from
	 * the time-zone response or from a fallback value.
	 */
	public String timeZoneId;

	/**
	 * Only these event codes reach handleUiEvent, so each code handled in its switch must also be
	 * listed here.
	 */
	public final UiEventBus.ActionList eventFilter = new UiEventBus.ActionList(
			Arrays.asList(new Integer[]{102, 112, 111, 115, 116, 70114}));

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration happens before onCreateView, so an event can arrive before the views are
		// bound. handleUiEvent catches any exception that results.
		UiEventBus.register(this, this.eventFilter);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		try
		{

			setHasOptionsMenu(true);
			// Inflating with a null parent means the layout_* attributes on the root view are not
			// applied against the container.
			this.rootView = inflater.inflate(R.layout.fragment_sub_recurring_info, null);
			// The views must be bound before updateConferenceInfo writes into them.
			bindViews();

			this.subscriptions = new CompositeSubscription();

			updateConferenceInfo();

			return this.rootView;
		}
		catch (Exception e) {
			// Any setup failure is logged and reported with event 90001, and the method returns
			// null, so the fragment shows no view.
			Logger3.writeLog(e);
			UiEventBus.sendEvent(90001);
			return null;
		}
	}

	@Override
	public void onDestroy() {
		// Unregistering first means no event is delivered while the fragment is being torn down.
		UiEventBus.unregister(this);
		if(this.subscriptions != null)
		{
			this.subscriptions.unsubscribe();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();

		// The lock controls are re-evaluated from the manager's current state each time the
		// fragment resumes.
		updateLockControls();
	}

	public final void updateLockControls(){
		// When the member info is missing, only a warning is logged and the controls keep their
		// previous state.
		MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
		if(myInfo == null) {
			ViewHelpers.logWarningBuilder(new StringBuilder(), logTag, "MyInfo is null!!");
		}
		else {
			// only the chairman or host may change the lock while the conference is in progress (status 1)
			if(AppContext2.getConferenceStatus() == 1 && (myInfo.isChairman() || myInfo.isHost())){
				// An editable lock shows the switch and hides the ON/OFF text; the else branch
				// shows the read-only text instead.
				lockConferenceLayout.setEnabled(true);
				lockSwitch.setVisibility(View.VISIBLE);
				lockStatusView.setVisibility(View.GONE);
			} else {
				lockConferenceLayout.setEnabled(false);
				lockSwitch.setVisibility(View.GONE);
				lockStatusView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onLanguageChanged3() {

		try
		{
			// All labels are reloaded through getString so they follow the new language. A
			// NullPointerException from views that are not yet bound is caught below.
			scheduleTitleView.setText(getString(R.string.st_conference_schedule));
			this.startTimeTitleView.setText(getString(R.string.st_start_time));
			detailsTitleView.setText(getString(R.string.st_details));
			recordingTitleView.setText(getString(R.string.st_recording_authority));

			lockTitleView.setText(getString(R.string.st_lock_conference));
			lockMessageView.setText(getString(R.string.st_when_locked_participants_cannot_join));
			notificationButton.setText(getString(R.string.st_request_to_attend));

			// The start time is reformatted so its text matches the new locale.
			updateTimeZone();

			String recordingAuthorityText = recordingAuthorityLabel(AppContext2.getConferenceManager().getConferenceInfo().getRecordingAuthority());
			if(!TextUtils.isEmpty(recordingAuthorityText))
			{
				recordingPermissionLayout.setVisibility(View.VISIBLE);
				recordingPermissionView.setText(recordingAuthorityText);
			}
			else
			{
				recordingPermissionLayout.setVisibility(View.GONE);
			}

			// Clearing the cache makes the next share rebuild the text in the new language.
			this.shareText = null;
		}
		catch (NullPointerException e) {
			logMessage("onLanguageChanged() " + "view is null");
		}
	}
	
	@Override
	public void onOrientationChanged3(int orientation) {

		
	}

	/**
	 * Needs both bound views and a non-null subscriptions container. It ends by syncing the lock
	 * switch without showing a toast.
	 */
	public final void updateConferenceInfo()
	{
		ConferenceInfo conferenceInfo = AppContext2.getConferenceManager().getConferenceInfo();
		this.titleView.setText(conferenceInfo.getTitle());
		updateTimeZone();

		String recordingAuthorityText = recordingAuthorityLabel(conferenceInfo.getRecordingAuthority());
		if(!TextUtils.isEmpty(recordingAuthorityText))
		{
			this.recordingPermissionLayout.setVisibility(View.VISIBLE);
			this.recordingPermissionView.setText(recordingAuthorityText);
		}
		else
		{
			this.recordingPermissionLayout.setVisibility(View.GONE);
		}
		updateJoinLockState(false, false);
	}

	public final void updateTimeZone(){
		final Calendar startTime;
		String timeZone;
		MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();

		if(myInfo == null) {
			logMessage("MyInfo is null!!");
			return;
		}

		// startTime is final so the asynchronous callbacks below can read it.
		startTime = AppContext2.getConferenceManager().getConferenceInfo().getTimeStart();
		timeZone = myInfo.getZoneId();

		// The time zone is requested only when the member has a zone id and a token is stored.
		// Otherwise the time is formatted synchronously with no zone info.
		if(!TextUtils.isEmpty(timeZone) && !TextUtils.isEmpty(AppPreferences.getInstance().getWyzToken()))
		{
			this.subscriptions.add(
					((ApiService) AppContext2.desktopMode).getTimeZone(timeZone)
					.subscribe(new ApiSubscriber() {
						@Override
						public void onCompleted() { /* noop */}
						
						@Override
						public void onNext(Object o) {
							TimeZoneInfo info = (TimeZoneInfo)o;

							RecurringInfoFragment.this.startTimeView.setText(DateTimeUtils.formatLocalized(startTime, info));
							// TimeZone.getTimeZone returns the GMT zone for an id it does not
							// recognize, so timeZoneId is never null here.
							RecurringInfoFragment.this.timeZoneId = TimeZone.getTimeZone(info.getGmt()).getID();
						}
						
						@Override
						public void onError(Throwable e) {
							logMessage("getTimeZone error: " + e);
							// On error the method uses the same fallback as the branch that sends
							// no request.
							RecurringInfoFragment.this.startTimeView.setText(DateTimeUtils.formatLocalized(startTime, null));
							RecurringInfoFragment.this.timeZoneId = DateTimeUtils.currentTimestamp();
						}
					}));
		}
		else
		{
			RecurringInfoFragment.this.startTimeView.setText(DateTimeUtils.formatLocalized(startTime, null));
			this.timeZoneId = DateTimeUtils.currentTimestamp();
		}
	}

	/**
	 * Maps "C", "H" and "A" to localized labels. Any other code gives "", which callers treat as a
	 * reason to hide the recording row.
	 */
	public final String recordingAuthorityLabel(String recordingAuthority) {

		switch(recordingAuthority) {
			case "C":
				return getString(R.string.st_operator_only);
			case "H":
				return getString(R.string.st_host_only);
			case "A":
				return getString(R.string.st_all_participants);
			default:
				return "";
		}
	}

	public final String buildShareText()
	{
		// Newlines in the app name are replaced with spaces, so the name fits on one line of the
		// message.
		String subject = getString(R.string.app_name).replaceAll("\\n", " ").replaceAll("\n", " ");
		ConferenceInfo conferenceInfo = null;
		StringBuilder stringBuilder = null;

        stringBuilder = new StringBuilder();
        stringBuilder.append(getString(R.string.st_join_the_named_conference, subject)).append("\n\n");
 		stringBuilder.append("\u25A0 ").append(getString(R.string.st_conference_info_outmeeting)).append("\n");
 		stringBuilder.append(getString(R.string.st_share_conference_name, this.titleView.getText())).append("\n");
 		// The start time and zone are read from what is currently displayed, so the share text
 		// matches the last result of updateTimeZone.
 		stringBuilder.append(getString(R.string.st_share_start_time, this.startTimeView.getText())).append(" (").append(this.timeZoneId).append(")");

		this.shareText = stringBuilder.toString();

		conferenceInfo = AppContext2.getConferenceManager().getConferenceInfo();
		stringBuilder = new StringBuilder();
		stringBuilder.append(this.shareText).append("\n");
		stringBuilder.append(getString(R.string.st_share_conference_number,conferenceInfo.getRoomNo())).append("\n\n");
		stringBuilder.append("\u25A0 ").append(getString(R.string.st_join)).append("\n");
		stringBuilder.append(getString(R.string.st_join_using_below_url)).append("\n");
		stringBuilder.append(getString(R.string.st_share_conference_url, conferenceInfo.getAttendMeetingUrl()));


		// add the dial-in information for conference types containing "A"
		if(conferenceInfo.getConferenceType().contains("A"))
		{
			// An empty conference code is shown as an empty string in the phone line.
			String telNo = AppContext2.getConferenceManager().getConferenceInfo().getConferenceCode();
			StringBuffer tollFreeNumber = new StringBuffer();
			tollFreeNumber.append(System.lineSeparator() + System.lineSeparator());
			tollFreeNumber.append("\u25A0 ").append(getString(R.string.st_join_by_phone, (TextUtils.isEmpty(telNo) ? "" : telNo)));
			tollFreeNumber.append(System.lineSeparator() + getString(R.string.st_call_the_dialin_number));

			List<DialNumberInfo> dialNumberInfos = DialCountryHelper.getTollFreeNumbers();

			// Each toll-free number is written on its own line in the form "- name addinfo :
			// number".
			for(DialNumberInfo info : dialNumberInfos) {
				tollFreeNumber.append(System.lineSeparator() + "- " + info.getName() + info.getAddInfo() + " : " + info.getDialNumber());
			}

			boolean isKo = ViewHelpers.isLanguage("ko");
			// The search URL gets the suffix "ko" when the UI language is Korean and "en"
			// otherwise.
			String urlLanguage = AppPreferences.getInstance().dialInSearchUrl + (isKo ? "ko" : "en");

			tollFreeNumber.append(System.lineSeparator()).append(System.lineSeparator()).append("\u203B ").append(getString(R.string.st_search_dialin_access_number, urlLanguage));
			stringBuilder.append(tollFreeNumber);
		}
		this.shareText = stringBuilder.toString();

		return this.shareText;
	}

	/* 시스템 Share UI 호출 */
	public final void shareConference() {
		
		// Opens the system chooser with an ACTION_SEND plain-text intent. The subject wording
		// depends on whether the conference status is 1.
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.addCategory(Intent.CATEGORY_DEFAULT);

		String subject = getString(R.string.app_name).replaceAll("\\n", " ").replaceAll("\n", " ");

		sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
				getString(AppContext2.getConferenceStatus() == 1 ? R.string.st_join_the_conference_in_progress : R.string.st_join_the_conference, subject));
		// An empty cache makes buildShareText run, and that call also fills the cache.
		sharingIntent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(this.shareText) ? buildShareText() : this.shareText);
		sharingIntent.setType("text/plain");

		startActivity(Intent.createChooser(sharingIntent, getString(R.string.st_share)));		
	}

	public final void requestJoinLock(){
		// Sends the switch's current checked state. A negative return value resets the switch to
		// the manager's state with no toast; on success the outcome comes back later as event 115
		// or 116.
		if(AppContext2.getConferenceManager().requestSetJoinLock(lockSwitch.isChecked()) < 0) {
			logMessage("requestSetJoinLock error!!");
			updateJoinLockState(false, true);
		}
	}

	public final void updateJoinLockState(boolean showMessage, boolean isError){
		// The switch and the ON/OFF text always follow the manager's state, not the user's tap, so
		// a toggle that was not confirmed is undone here.
		boolean isJoinLock =  AppContext2.getConferenceManager().getConferenceInfo().isJoinLock();
		lockSwitch.setChecked(isJoinLock);
		lockStatusView.setText(isJoinLock ? "ON" : "OFF");

		// A toast appears only for a confirmed change; errors just resync the controls silently.
		if(showMessage) {
			if(!isError) {
				if(isJoinLock){
					Toast.makeText(getActivity(), getString(R.string.st_the_conference_is_locked_for_restricted_access), Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getActivity(), getString(R.string.st_the_conference_is_unlocked), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Must run after rootView is inflated. It wires the notification button, the share icon, the
	 * lock row and the switch to onClick.
	 */
	public final void bindViews()
	{
		this.titleView = (TextView)this.rootView.findViewById(R.id.tv_conf_title);
		this.startTimeView = (TextView)this.rootView.findViewById(R.id.tv_conf_start_time);
		this.lockMessageView = (TextView)this.rootView.findViewById(R.id.tv_conf_info_lock_conference_message);
		this.recordingPermissionView = (TextView)this.rootView.findViewById(R.id.tv_recording_permission);
		this.recordingPermissionLayout = (RelativeLayout)this.rootView.findViewById(R.id.rl_recording_permission);
		this.lockConferenceLayout = (RelativeLayout)this.rootView.findViewById(R.id.rl_lock_conference);
		this.lockStatusView = (TextView)this.rootView.findViewById(R.id.tv_conf_info_lock_conference);
		this.lockSwitch = (SwitchCompat) this.rootView.findViewById(R.id.switch_lock_conference);

		this.scheduleTitleView = (TextView) rootView.findViewById(R.id.title_conf_schedule);
		this.startTimeTitleView = (TextView) rootView.findViewById(R.id.title_start_time);
		detailsTitleView = (TextView) rootView.findViewById(R.id.title_additional_option);
		recordingTitleView = (TextView) rootView.findViewById(R.id.title_recording_permission);
		lockTitleView = (TextView) rootView.findViewById(R.id.title_lock_conference);
		this.notificationButton = (Button)rootView.findViewById(R.id.btn_notification);
		this.notificationButton.setOnClickListener(this);
		((ImageView)rootView.findViewById(R.id.iv_share)).setOnClickListener(this);
		this.lockConferenceLayout.setOnClickListener(this);
		this.lockSwitch.setOnClickListener(this);

		scheduleTitleView = (TextView) rootView.findViewById(R.id.title_conf_schedule);
		this.startTimeTitleView = (TextView) rootView.findViewById(R.id.title_start_time);
	}

	@Override
	public void onClick(View v) {
		
		switch(v.getId())
		{
			case R.id.btn_notification:
				UiEventBus.sendEvent(70800);
				break;
			case R.id.iv_share:
				shareConference();
				break;
			case R.id.rl_lock_conference:
			{
				// A tap on the row flips the switch itself before sending, so the request carries
				// the new state. A tap on the switch is handled below, where the widget has
				// already toggled.
				lockSwitch.setChecked(!lockSwitch.isChecked());
				requestJoinLock();

			}
				break;
			case R.id.switch_lock_conference:
				requestJoinLock();
				break;
		}
	}

	public final void logMessage(String message) {
		// Writes a debug log entry under logTag.
		ViewHelpers.logDebugBuilder(new StringBuilder(), logTag, message);
	}

	@Override
	public void handleUiEvent(int eventType, Message message) {
		try {
			logMessage("handleMessage() " + "what : " + eventType);
			// Events that arrive while the fragment is detached are ignored, because the toasts
			// and getString need an activity.
			if(this.getActivity() == null) return;

			int errorCode = -1;
			boolean isError = false;

			switch(eventType)
			{
				case 102:
					ResMeeting resMeeting = (ResMeeting)message.obj;
					// Event 102 carries a list of changes. Changes 111 and 112 refresh the lock
					// controls, and change 108 reloads the conference info and rebuilds the cached
					// share text.
					for(ResChangeInfo resChangeInfo : resMeeting.getChangeinfoList())
					{
						switch(resChangeInfo.getEventType())
						{
							case 112:
							case 111:
								updateLockControls();
								break;

                            case 108:
								updateConferenceInfo();
								this.shareText = buildShareText();
								break;
							default:
								break;
						}
					}

					break;

				case 111:
				case 112:
					updateLockControls();
					break;

				case 115:
				case 116:
					// A negative arg1 marks the lock request as failed; a null message counts as
					// success.
					if(message != null && message.arg1 < 0) {
						errorCode = message.arg1;
						logMessage("JoinLock error! - errorCode: " + errorCode);
						isError = true;
					}

					updateJoinLockState(true, isError);
					break;
				case 70114:
					shareConference();
					break;
			}
		}
		catch(Exception e) {
			// Any failure while handling an event is logged and reported with event 90001.
			Logger3.writeLog(e);
			UiEventBus.sendEvent(90001);
		}
	}
}
