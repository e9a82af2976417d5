/*
 * Shows the current conference's details (title, number, start time, duration, reminder, agenda,
 * guest password, permissions and join lock), read from the conference manager's ConferenceInfo,
 * and lets the user share them or toggle the lock. onCreateView inflates the layout, binds the
 * views and fills them through refreshInfo; UI bus events registered in onCreate then drive
 * partial refreshes through handleUiEvent. The start time may be localized asynchronously by a
 * time zone request kept in the timer subscription set, which onDestroy cancels. Share text is
 * built on demand and cached in shareText, and several update paths reset it to null so the next
 * share rebuilds it. The open-meeting flag, read once at construction, chooses between the lock
 * row and the guest password row.
 */
package unnamed;

import android.content.Context;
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
import android.widget.ScrollView;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import rx.subscriptions.CompositeSubscription;

public class SubInfoFragment extends BaseFragment implements UiEventBus.UiEventListener, View.OnClickListener {

    public static final String TAG = SubInfoFragment.class.getSimpleName();

    /**
     * Inflated layout; every lookup in bindViews reads from it, so it must be set before bindViews
     * runs.
     */
    public View rootView;
    public ScrollView subInfoScroll;

    /**
     * Holds time zone request subscriptions so onDestroy can cancel them. It must exist before
     * updateStartTime takes its request branch, which is why onCreateView creates it before
     * calling refreshInfo.
     */
    public CompositeSubscription timer;

    public TextView titleText;
    public TextView numberText;
    public TextView startTimeText;
    public TextView durationText;
    public TextView trialLimitText;
    public TextView emailAlarmText;
    public TextView recordingPermissionText;
    public RelativeLayout recordingPermissionRow;
    public TextView endPermissionText;
    public TextView contentsPermissionText;
    public TextView memberPermissionText;
    public Button notificationButton;
    public TextView agendaText;
    public TextView guestPasswordText;
    public TextView guestPasswordState;
    public TextView guestPasswordMessage;

    public TextView scheduleLabel;
    public TextView startTimeLabel;
    public TextView durationLabel;
    public TextView reminderLabel;
    public TextView agendaLabel;
    public TextView detailsLabel;
    public TextView memberPermissionLabel;
    public TextView contentsPermissionLabel;
    public TextView recordingPermissionLabel;
    public TextView endPermissionLabel;
    public TextView guestPasswordLabel;
    public TextView lockLabel;
    public TextView lockMessage;
    public RelativeLayout lockRow;
    public TextView lockStateText;
    public SwitchCompat lockSwitch;
    /**
     * Read once in the constructor. When false, updateLockPermission does nothing and
     * updateLockState always shows OFF.
     */
    public final boolean openMeeting;
    /**
     * Zone label that buildShareText places after the start time. updateStartTime sets it either
     * from the fetched TimeZoneInfo GMT value or from DateTimeUtils.currentTimestamp().
     */
    public String timeZoneId;
    /**
     * Cached share body; null or empty makes the next share call buildShareText to regenerate it.
     */
    public String shareText;

    // UI event codes this fragment listens to
    public final UiEventBus.ActionList actions = new UiEventBus.ActionList(
            Arrays.asList(new Integer[]{102, 112, 111, 121, 115, 116}));

    public SubInfoFragment() {
        this.openMeeting = AppContext2.getConferenceManager().getConferenceInfo().isOpenMeeting();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        try {
            setHasOptionsMenu(true);

            // Inflating with a null parent means the layout params of the XML root are not
            // resolved against container.
            rootView = inflater.inflate(R.layout.fragment_sub_info, null);

            bindViews();

            // Created before refreshInfo because updateStartTime may add a time zone request to
            // it.
            timer = new CompositeSubscription();

            refreshInfo();
        } catch (Exception e) {
            Logger3.writeLog(e);
            UiEventBus.sendEvent(90001);
            return null;
        }
        return rootView;
    }

    /**
     * Finds and stores the views, wires click listeners for the notification button, share icon,
     * lock row and lock switch, and returns true in every case. The guest password row is kept
     * only as a local, since its visibility is set once here.
     */
    public final boolean bindViews() {
        subInfoScroll = rootView.findViewById(R.id.sv_sub_info);
        subInfoScroll.setVisibility(View.VISIBLE);

        titleText = rootView.findViewById(R.id.tv_conf_title);
        numberText = rootView.findViewById(R.id.tv_conf_number);
        startTimeText = rootView.findViewById(R.id.tv_conf_info_schedule);
        durationText = rootView.findViewById(R.id.tv_conf_info_time);
        emailAlarmText = rootView.findViewById(R.id.tv_conf_info_email_alarm);
        notificationButton = rootView.findViewById(R.id.btn_notification);
        agendaText = rootView.findViewById(R.id.tv_conf_info_agenda);

        guestPasswordState = rootView.findViewById(R.id.tv_conf_info_guest_password);
        guestPasswordText = rootView.findViewById(R.id.tv_guest_password);
        guestPasswordMessage = rootView.findViewById(R.id.tv_conf_info_guest_password_message);

        lockMessage = rootView.findViewById(R.id.tv_conf_info_lock_conference_message);

        recordingPermissionText = rootView.findViewById(R.id.tv_recording_permission);
        recordingPermissionRow = rootView.findViewById(R.id.rl_recording_permission);
        endPermissionText = rootView.findViewById(R.id.tv_end_conf_permission);
        contentsPermissionText = rootView.findViewById(R.id.tv_contents_manage_permission);
        memberPermissionText = rootView.findViewById(R.id.tv_member_manage_permission);

        RelativeLayout guestPasswordRow = rootView.findViewById(R.id.rl_guest_password);

        lockRow = rootView.findViewById(R.id.rl_lock_conference);
        lockStateText = rootView.findViewById(R.id.tv_conf_info_lock_conference);
        lockSwitch = rootView.findViewById(R.id.switch_lock_conference);

        notificationButton.setOnClickListener(this);
        ImageView shareImage = rootView.findViewById(R.id.iv_share);
        shareImage.setOnClickListener(this);
        lockRow.setOnClickListener(this);
        lockSwitch.setOnClickListener(this);

        scheduleLabel = rootView.findViewById(R.id.title_conf_schedule);
        startTimeLabel = rootView.findViewById(R.id.title_start_time);
        durationLabel = rootView.findViewById(R.id.title_required_time);
        trialLimitText = rootView.findViewById(R.id.tv_duration_limit);
        reminderLabel = rootView.findViewById(R.id.title_remind_email);
        agendaLabel = rootView.findViewById(R.id.title_agenda);
        detailsLabel = rootView.findViewById(R.id.title_additional_option);
        memberPermissionLabel = rootView.findViewById(R.id.title_member_manage_permission);
        contentsPermissionLabel = rootView.findViewById(R.id.title_contents_manage_permission);
        recordingPermissionLabel = rootView.findViewById(R.id.title_recording_permission);
        endPermissionLabel = rootView.findViewById(R.id.title_end_conf_permission);
        guestPasswordLabel = rootView.findViewById(R.id.title_guest_password);
        lockLabel = rootView.findViewById(R.id.title_lock_conference);

        // Exactly one of the two rows stays visible: open meetings show the join lock, others the
        // guest password.
        if (!openMeeting) {
            lockRow.setVisibility(View.GONE);
        } else {
            guestPasswordRow.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration lasts from onCreate to onDestroy, longer than the view exists;
        // handleUiEvent returns early when no activity is attached and catches any exception.
        UiEventBus.register(this, actions);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Lock controls are re-evaluated each time the fragment resumes.
        updateLockPermission();
    }

    @Override
    public void onDestroy() {
        // Unsubscribing cancels any pending time zone request, so its callbacks stop reaching the
        // views.
        UiEventBus.unregister(this);

        if (timer != null) {
            timer.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onOrientationChanged3(int orientation) {

    }

    /**
     * Re-reads each localized string and recomputes the derived texts. Unlike refreshInfo it
     * leaves the title, trial-limit visibility, guest password state and lock state as they are. A
     * NullPointerException, for example from views not yet bound, is logged and the remaining
     * steps are skipped.
     */
    @Override
    public void onLanguageChanged3() {
        try {
            numberText.setText(getString(R.string.st_conference_number) + " " + AppContext2
                    .getConferenceManager().getConferenceInfo().getRoomNo());

            // The password line is rewritten only when refreshInfo left it visible, so a hidden
            // line stays hidden.
            if (guestPasswordText.getVisibility() == View.VISIBLE) {
                guestPasswordText.setText(getString(R.string.st_non_member_password) + " " +
                        AppContext2.getConferenceManager().getConferenceInfo().getPin());
            }

            notificationButton.setText(getString(R.string.st_request_to_attend));
            scheduleLabel.setText(getString(R.string.st_conference_schedule));
            startTimeLabel.setText(getString(R.string.st_start_time));
            durationLabel.setText(getString(R.string.st_duration));

            String limitTime = getString(R.string.st_70_minutes_limit);

            // Text is set regardless of whether refreshInfo showed or hid this label.
            trialLimitText.setText("(" + limitTime + ")");
            reminderLabel.setText(getString(R.string.st_reminder_e_mail));
            agendaLabel.setText(getString(R.string.st_agenda));
            detailsLabel.setText(getString(R.string.st_details));
            memberPermissionLabel.setText(getString(R.string.st_participant_management_authority));
            contentsPermissionLabel.setText(getString(R.string.st_contents_management_authority));
            recordingPermissionLabel.setText(getString(R.string.st_recording_authority));
            endPermissionLabel.setText(getString(R.string.st_end_conference));
            guestPasswordLabel.setText(getString(R.string.st_non_member_password));
            guestPasswordMessage.setText(getString(R.string.st_nonmember_participants_will_receive_a_password_to_join_conference));
            if (openMeeting) {
                lockLabel.setText(getString(R.string.st_lock_conference));
                lockMessage.setText(getString(R.string.st_when_locked_participants_cannot_join));
            }

            // The start time may be re-requested asynchronously here; those callbacks also clear
            // shareText.
            updateStartTime();
            updateDuration();
            emailAlarmText.setText(describeAlarm(getContext(), AppContext2.getConferenceManager().getConferenceInfo().getStartAlarmTime()));

            String recordingAuthorityText = describeAuthority(getContext(), AppContext2.getConferenceManager().getConferenceInfo().getRecordingAuthority());
            if (TextUtils.isEmpty(recordingAuthorityText)) {
                recordingPermissionRow.setVisibility(View.GONE);
            } else {
                recordingPermissionRow.setVisibility(View.VISIBLE);
                recordingPermissionText.setText(recordingAuthorityText);
            }
            updateEndPermission();
            contentsPermissionText.setText(describeAuthority(getContext(), AppContext2.getConferenceManager().getConferenceInfo().getContentsManagementAuthority()));
            memberPermissionText.setText(describeAuthority(getContext(), AppContext2.getConferenceManager().getConferenceInfo().getInvitationAuthority()));

            updateAgenda();

            // Cleared because the cached share text holds strings in the previous language.
            shareText = null;
        } catch (NullPointerException e) {

            log("onLanguageChanged() view is null");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_notification:
                // The notification button only posts event 70800 on the UI bus.
                UiEventBus.sendEvent(70800);
                break;
            case R.id.iv_share:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.addCategory(Intent.CATEGORY_DEFAULT);
                // Newline characters in the app name become spaces so the subject stays on one
                // line.
                String appName = getString(R.string.app_name).replaceAll("\\n", " ").replaceAll("\n", " ");
                // The in-progress subject wording is used only when getConferenceStatus() returns
                // 1.
                sharingIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        getString(
                                (AppContext2.getConferenceStatus() == 1) ?
                                        R.string.st_join_the_conference_in_progress :
                                        R.string.st_join_the_conference, appName));

                // The cached text is reused when it exists. It is cleared after a conference info
                // change (event 108), a time zone result and a language change.
                String content = TextUtils.isEmpty(shareText) ? buildShareText() : shareText;

                sharingIntent.putExtra(Intent.EXTRA_TEXT, content);
                sharingIntent.setType("text/plain");
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.st_share)));
                break;
            case R.id.rl_lock_conference:
                // Tapping the row flips the switch first so requestJoinLock sends the new state; a
                // tap on the switch itself has already toggled it before onClick runs.
                lockSwitch.setChecked(!lockSwitch.isChecked());

                requestJoinLock();
                break;
            case R.id.switch_lock_conference:
                requestJoinLock();
                break;
        }
    }

    /**
     * Fills every field from the current ConferenceInfo. When the conference changes (event 108),
     * the caller clears the cached share text after this runs.
     */
    public final void refreshInfo() {
        ConferenceInfo conferenceInfo = AppContext2.getConferenceManager().getConferenceInfo();

        titleText.setText(conferenceInfo.getTitle());
        numberText.setText(getString(R.string.st_conference_number) + " " + conferenceInfo.getRoomNo());

        updateStartTime();
        updateDuration();
        if (conferenceInfo.hasTrialTimeLimit()) {
            StringBuilder sb = ViewHelpers.newBuilderOne("(")
                    .append(getString(R.string.st_70_minutes_limit))
                    .append(")");
            trialLimitText.setText(sb.toString());

            trialLimitText.setVisibility(View.VISIBLE);
        } else {
            trialLimitText.setVisibility(View.GONE);
        }

        emailAlarmText.setText(describeAlarm(getContext(), conferenceInfo.getStartAlarmTime()));

        updateAgenda();

        String pin = conferenceInfo.getPin();
        // An empty or null pin hides the password line and shows OFF. Otherwise ON is shown, and
        // the password itself only while getStatus() is 0 or 1.
        if (TextUtils.isEmpty(pin)) {
            guestPasswordText.setVisibility(View.GONE);

            guestPasswordState.setText("OFF");
        } else {
            switch (conferenceInfo.getStatus()) {
                case 0:
                case 1:
                    guestPasswordText.setVisibility(View.VISIBLE);
                    guestPasswordText.setText(getString(R.string.st_non_member_password) + " " + pin);
                    break;
                default:
                    guestPasswordText.setVisibility(View.GONE);
                    break;
            }
            guestPasswordState.setText("ON");
        }

        String recordingAuthorityText = describeAuthority(getContext(), conferenceInfo.getRecordingAuthority());
        // An empty authority description, from N or any unknown code, hides the whole recording
        // row.
        if (TextUtils.isEmpty(recordingAuthorityText)) {
            recordingPermissionRow.setVisibility(View.GONE);
        } else {
            recordingPermissionRow.setVisibility(View.VISIBLE);
            recordingPermissionText.setText(recordingAuthorityText);
        }
        updateEndPermission();
        contentsPermissionText.setText(describeAuthority(getContext(), conferenceInfo.getContentsManagementAuthority()));
        memberPermissionText.setText(describeAuthority(getContext(), conferenceInfo.getInvitationAuthority()));

        // Syncs the switch without a toast; when openMeeting is false it always shows OFF.
        updateLockState(false, false);
    }

    /**
     * Trial-limited conferences always show plain minutes. Otherwise the minutes split into hours
     * and remainder: 45 gives the minutes text, 90 gives st_1_hour_p1sd_min with 30, 120 gives
     * st_p1sd_hours with 2, and 150 gives st_p1sd_hours_and_p2sd_min with 2 and 30.
     */
    public final void updateDuration() {
        long scheduledTime = AppContext2.getConferenceManager().getConferenceInfo().getConferenceDurationMinute();

        if (AppContext2.getConferenceManager().getConferenceInfo().hasTrialTimeLimit()) {
            durationText.setText(getString(R.string.st_p1sd_min, scheduledTime));
        } else {
            int hour = (int) (scheduledTime / 60L);
            int minute = (int) (scheduledTime % 60L);

            if (hour == 0) {
                durationText.setText(getString(R.string.st_p1sd_min, minute));
            } else if (hour == 1) {
                if (minute == 0) {
                    durationText.setText(getString(R.string.st_1_hour));
                } else {
                    durationText.setText(getString(R.string.st_1_hour_p1sd_min, minute));
                }
            } else {
                if (minute == 0) {
                    durationText.setText(getString(R.string.st_p1sd_hours, hour));
                } else {
                    durationText.setText(getString(R.string.st_p1sd_hours_and_p2sd_min, hour, minute));
                }
            }
        }
    }

    /**
     * Does nothing when my member info is null. Without a member zone id or a stored token it
     * formats synchronously with no zone info and stores DateTimeUtils.currentTimestamp() in
     * timeZoneId. Otherwise it requests the zone from the API and fills the text and timeZoneId
     * when the result arrives, falling back to the no-zone format on error. Until then the text
     * keeps its previous value.
     */
    public final void updateStartTime() {
        MemberInfo me = AppContext2.getConferenceManager().getMyInfo();
        if (me == null) {
            log("MyInfo is null!!");
            return;
        }

        final Calendar startTime = AppContext2.getConferenceManager().getConferenceInfo().getTimeStart();

        String myTimezoneId = me.getZoneId();
        log("startTime:: zoneId = " + myTimezoneId);
        if (TextUtils.isEmpty(myTimezoneId) || TextUtils.isEmpty(AppPreferences.getInstance().getWyzToken())) {
            startTimeText.setText(DateTimeUtils.formatLocalized(startTime, null));

            timeZoneId = DateTimeUtils.currentTimestamp();

        } else {
            // Adding the subscription to timer lets onDestroy cancel it.
            timer.add(((ApiService) AppContext2.desktopMode).getTimeZone(myTimezoneId)
                    .subscribe(new ApiSubscriber() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onNext(Object o) {
                            TimeZoneInfo result = (TimeZoneInfo) o;
                            startTimeText.setText(DateTimeUtils.formatLocalized(startTime, result));
                            // The stored id is whatever java.util.TimeZone resolves from the GMT
                            // string; a string it cannot parse resolves to GMT.
                            timeZoneId = TimeZone.getTimeZone(result.getGmt()).getID();
                            // Cleared because the share text embeds the start time and zone label
                            // that just changed.
                            shareText = null;
                        }

                        @Override
                        public void onError(Throwable e) {
                            startTimeText.setText(DateTimeUtils.formatLocalized(startTime, null));
                            timeZoneId = DateTimeUtils.currentTimestamp();
                            shareText = null;
                        }
                    }));
        }
    }

    public final void updateEndPermission() {
        // Only the code H gives host-only text; any other value, null included, shows
        // host-and-chairman.
        if ("H".equals(AppContext2.getConferenceManager().getConferenceInfo().getEndAuthority())) {
            endPermissionText.setText(R.string.st_host_only);
        } else {
            endPermissionText.setText(R.string.st_available_host_and_chairman);
        }
    }

    public final void updateAgenda() {
        String agenda = AppContext2.getConferenceManager().getConferenceInfo().getAgenda();

        agendaText.setText(TextUtils.isEmpty(agenda) ? getString(R.string.st_there_are_no_agendas) : agenda);
    }

    /**
     * Maps reminder minutes to text: 0 means do not send, 15 and 30 give minutes before, 60 gives
     * one hour before and 1440 one day before. Any other value returns an empty string.
     */
    public static String describeAlarm(Context context, int minutes) {
        switch (minutes) {
            case 0:
                return context.getString(R.string.st_do_not_send);
            case 15:
            case 30:
                return context.getString(R.string.st_p1sd_min_before, minutes);
            case 60:
                return context.getString(R.string.st_p1sd_hour_before, 1);
            case 1440:
                return context.getString(R.string.st_p1sd_day_before, 1);
        }
        return "";
    }

    /**
     * Maps H, C and A to host-only, operator-only and all-participants text. N and any other code
     * return an empty string, which callers use to hide the recording row. A null authority throws
     * a NullPointerException, since switching on a null String does.
     */
    public static String describeAuthority(Context context, String authority) {
        switch (authority) {
            case "H":
                return context.getString(R.string.st_host_only);
            case "C":
                return context.getString(R.string.st_operator_only);
            case "A":
                return context.getString(R.string.st_all_participants);
            case "N":
            default:
                return "";
        }
    }

    /**
     * Builds the plain-text invitation, stores it in shareText and returns it. Sections run:
     * header, conference name, start time with timeZoneId, number, pin if present, then the join
     * URL. When the conference type contains A, a phone section follows with the conference code,
     * each toll-free number and a dial-in search link.
     */
    public final String buildShareText() {

        // Title and start time come from the text views, so the text reflects whatever they show
        // at this moment.
        shareText = ViewHelpers.buildTwo(ViewHelpers.newBuilderOne("\n\n\u25a0 ")
                .append(getString(R.string.st_conference_info_outmeeting)).append("\n")
                .append(getString(R.string.st_share_conference_name, titleText.getText())).append("\n")
                .append(getString(R.string.st_share_start_time, startTimeText.getText())).append(" ("),
                timeZoneId, ")");

        ConferenceInfo conferenceInfo = AppContext2.getConferenceManager().getConferenceInfo();

        shareText += "\n" + getString(R.string.st_share_conference_number, conferenceInfo.getRoomNo());
        // The password line is included only when a pin is set.
        if (!TextUtils.isEmpty(conferenceInfo.getPin())) {
            shareText += "\n" + getString(R.string.st_share_nonmember_password, conferenceInfo.getPin());
        }

        shareText += "\n\n\u25a0 " + getString(R.string.st_join) + "\n" +
                getString(R.string.st_join_using_below_url) + "\n" +
                conferenceInfo.getAttendMeetingUrl();

        if (conferenceInfo.getConferenceType().contains("A")) {
            StringBuilder builder = new StringBuilder();
            builder.append(shareText);

            String meetingCode = AppContext2.getConferenceManager().getConferenceInfo().getConferenceCode();

            StringBuffer callToConference = new StringBuffer();
            callToConference.append(System.lineSeparator() + System.lineSeparator() +
                    "\u25a0 " +
                    getString(R.string.st_join_by_phone,
                            TextUtils.isEmpty(meetingCode) ? "" : meetingCode));
            callToConference.append(System.lineSeparator() + getString(R.string.st_call_the_dialin_number));

            List<DialNumberInfo> tollFreeNumbers = DialCountryHelper.getTollFreeNumbers();
            // Each toll-free entry becomes a line of "- ", name plus extra info, " : " and the
            // number; an empty list leaves just the dial-in prompt.
            for (DialNumberInfo tollFreeNumber : tollFreeNumbers) {
                callToConference.append(System.lineSeparator() + "- " + tollFreeNumber.getName() + tollFreeNumber.getAddInfo()
                        + " : " + tollFreeNumber.getDialNumber());
            }

            // The search page is followed by "ko" or "en", which depends on the current language.
            String search = AppPreferences.getInstance().dialInSearchUrl +
                    (ViewHelpers.isLanguage("ko") ? "ko" : "en");

            callToConference.append(System.lineSeparator() + System.lineSeparator() +
                    "※ " + getString(R.string.st_search_dialin_access_number, search));

            // The builder starts from the earlier text, so the phone section follows the join URL.
            shareText = builder.append(callToConference.toString()).toString();
        }

        return shareText;
    }

    public final void updateLockPermission() {
        if (!openMeeting) {
            return;
        }

        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null) {
            ViewHelpers.logWithBuilder(new StringBuilder(), TAG, "MyInfo is null!!");
            return;
        } else {
            if (AppContext2.getConferenceStatus() == 1 &&
                    (myInfo.isChairman() || myInfo.isHost())) {
                lockRow.setEnabled(true);
                lockSwitch.setVisibility(View.VISIBLE);
                lockStateText.setVisibility(View.GONE);
            } else {
                lockRow.setEnabled(false);
                lockSwitch.setVisibility(View.GONE);
                lockStateText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Syncs the switch and ON/OFF text with the conference's join lock; a toast appears only when
     * showToast is true and error is false. Callers pass false and false on refresh, true and the
     * error flag on lock events, and false and true after a failed request, which resets the
     * switch to the stored state.
     */
    public final void updateLockState(boolean showToast, boolean error) {
        boolean checked = openMeeting && AppContext2.getConferenceManager().getConferenceInfo().isJoinLock();
        lockSwitch.setChecked(checked);
        lockStateText.setText(checked ? "ON" : "OFF");

        if (showToast && !error) {
            if (checked) {
                Toast.makeText(getActivity(), getString(R.string.st_the_conference_is_locked_for_restricted_access), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), getString(R.string.st_the_conference_is_unlocked), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void handleUiEvent(int code, Message message) {
        try {
            log("handleMessage() what : " + code);

            if (getActivity() == null) {
                return;
            }

            switch (code) {
                case 111:
                case 112:
                    updateLockPermission();
                    break;
                case 115:
                case 116:
                    boolean error = false;
                    // A negative arg1 marks an error and suppresses the toast; a null message
                    // counts as success.
                    if (message != null && message.arg1 < 0) {
                        log("JoinLock error! - errorCode: " + message.arg1);
                        error = true;
                    }
                    updateLockState(true, error);
                    break;
                case 121:
                    updateAgenda();
                    break;
                case 102:
                    // For 102 a null message or obj ends in the catch block below.
                    ResMeeting resMeeting = (ResMeeting) message.obj;
                    // Entries are handled in order, so a batch listing 108 twice refreshes twice.
                    for (ResChangeInfo resChangeInfo : resMeeting.getChangeinfoList()) {
                        if (resChangeInfo.getEventType() == 112 ||
                                resChangeInfo.getEventType() == 111) {
                            updateLockPermission();
                        } else if (resChangeInfo.getEventType() == 109) {
                            updateDuration();
                        } else if (resChangeInfo.getEventType() == 108) {
                            refreshInfo();
                            // Cleared after refreshInfo because the refreshed title and times make
                            // the cached text stale.
                            shareText = null;
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Logger3.writeLog(e);
            UiEventBus.sendEvent(90001);
        }
    }

    /**
     * Sends the switch's current state. A negative return counts as immediate failure, and the
     * switch is reset from the stored lock state without a toast.
     */
    public final void requestJoinLock() {
        if (AppContext2.getConferenceManager().requestSetJoinLock(lockSwitch.isChecked()) < 0) {
            log("requestSetJoinLock error!!");
            updateLockState(false, true);
        }
    }

    /**
     * Writes an info log line tagged with TAG.
     */
    public final void log(String message) {
        ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, message);
    }

}
