/*
 * Shows the current conference's details: the title, the start time in the member's zone, the
 * agenda, and who may record, manage contents and invite. It also lets the user share these
 * details as plain text or post a notification event. onCreateView inflates the layout, binds the
 * views, creates the subscription set and then fills every field from the conference manager. The
 * UI bus listener, registered in onCreate and removed in onDestroy, refreshes the info or the
 * agenda, or sends a conference alarm request. The message built for sharing is cached in
 * shareText. Changing the language clears it, and it is rebuilt when needed.
 */
package unnamed;

import rx.subscriptions.CompositeSubscription;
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
import java.util.TimeZone;

public class ShareFragment extends BaseFragment implements View.OnClickListener, UiEventBus.UiEventListener {
    public static final String TAG = ShareFragment.class.getSimpleName();

    @Override
    public void onOrientationChanged3(int newOrientation) {

    }

    /**
     * Writes text to the log under this fragment's TAG through ViewHelpers.
     */
    public final void logDebug(String text) {
        ViewHelpers.appendAndLog(new StringBuilder(), TAG, text);
    }

    /**
     * Holds the Rx subscriptions for the time-zone lookup and the alarm request. It is created in
     * onCreateView and unsubscribed in onDestroy, so replies that arrive after destruction are not
     * delivered.
     */
    public CompositeSubscription subscriptions;
    public TextView optionTitleView;
    public TextView recordingTitleView;
    public TextView memberManageView;
    public TextView contentsManageView;
    public RelativeLayout recordingAuthorityLayout;
    public TextView recordingAuthorityView;
    public TextView agendaView;
    public TextView startTimeView;
    public TextView startTimeTitleView;
    public TextView agendaTitleView;
    public Button notificationButton;
    public TextView scheduleTitleView;
    public View rootView;
    public TextView titleView;

    /**
     * Text shown in parentheses after the start time in the share message. It comes from the zone
     * lookup, or from DateTimeUtils.currentTimestamp() when no zone is used or the lookup fails.
     */
    public String timeZoneId;
    /**
     * Cached share message. Null or empty makes onClick build a new one.
     */
    public String shareText;

    /**
     * The three UI bus event types this fragment receives; handleUiEvent switches on these same
     * values.
     */
    public final UiEventBus.ActionList eventTypes = new UiEventBus.ActionList(Arrays.asList(new Integer[]{102, 70076, 121}));

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        UiEventBus.register(this, this.eventTypes);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        super.onCreateView(inflater, container, bundle);
        try {
            setHasOptionsMenu(true);
            this.rootView = inflater.inflate(R.layout.fragment_sub_vmr_info, null);
            // The views must be bound before refreshConferenceInfo writes to them.
            bindViews();
            // Must exist before refreshConferenceInfo runs, because updateStartTime may add the
            // time-zone request to it.
            subscriptions = new CompositeSubscription();
            refreshConferenceInfo();
            return this.rootView;
        } catch (Exception e) {
            // Any failure is logged, event 90001 is posted, and null is returned, so the fragment
            // shows no view.
            Logger3.writeLog(e);
            UiEventBus.sendEvent(90001);
            return null;
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering first stops new bus events from starting requests while the existing
        // subscriptions are being cancelled.
        UiEventBus.unregister(this);

        if (subscriptions != null) {
            subscriptions.unsubscribe();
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
    }

    @Override
    public void onLanguageChanged3() {
        // If the language changes before the views are bound, the null fields throw a
        // NullPointerException, which is logged and ignored.
        try {
            notificationButton.setText(getString(R.string.st_request_to_attend));
            updateLabels();
        } catch (NullPointerException e) {
            logDebug("onLanguageChanged() view is null");
        }
    }

    /**
     * Fills every detail view from the current ConferenceInfo. The recording row is hidden when
     * its authority text is empty, which happens for code N or any unknown code. The contents and
     * invitation views just show empty text in that case.
     */
    public final void refreshConferenceInfo() {
        ConferenceInfo conferenceInfo = AppContext2.getConferenceManager().getConferenceInfo();
        titleView.setText(conferenceInfo.getTitle());
        updateStartTime();
        updateAgenda();
        String recordingAuthority = getAuthorityText(conferenceInfo.getRecordingAuthority());
        if (TextUtils.isEmpty(recordingAuthority)) {
            recordingAuthorityLayout.setVisibility(View.GONE);
        } else {
            recordingAuthorityLayout.setVisibility(View.VISIBLE);
            recordingAuthorityView.setText(recordingAuthority);
        }
        contentsManageView.setText(getAuthorityText(conferenceInfo.getContentsManagementAuthority()));
        memberManageView.setText(getAuthorityText(conferenceInfo.getInvitationAuthority()));
    }

    /**
     * Reloads the section titles in the current language and then redoes the values, because the
     * start time, the agenda placeholder and the authority texts are localized as well.
     */
    public final void updateLabels() {
        try {
            scheduleTitleView.setText(getString(R.string.st_conference_schedule));
            startTimeTitleView.setText(getString(R.string.st_start_time));
            recordingTitleView.setText(getString(R.string.st_recording_authority));
            agendaTitleView.setText(getString(R.string.st_agenda));
            optionTitleView.setText(getString(R.string.st_details));

            updateStartTime();
            updateAgenda();

            String recordingAuthority = getAuthorityText(AppContext2.getConferenceManager().getConferenceInfo().getRecordingAuthority());
            if (TextUtils.isEmpty(recordingAuthority)) {
                recordingAuthorityLayout.setVisibility(View.GONE);
            } else {
                recordingAuthorityLayout.setVisibility(View.VISIBLE);
                recordingAuthorityView.setText(recordingAuthority);
            }
            contentsManageView.setText(getAuthorityText(AppContext2.getConferenceManager().getConferenceInfo().getContentsManagementAuthority()));
            memberManageView.setText(getAuthorityText(AppContext2.getConferenceManager().getConferenceInfo().getInvitationAuthority()));

            // Clearing the cache makes the next share rebuild its text in the new language.
            shareText = null;
        } catch (NullPointerException e) {
            logDebug("onLanguageChanged() view is null");
        }
    }


    public final void updateAgenda() {
        String agenda = AppContext2.getConferenceManager().getConferenceInfo().getAgenda();
        // An empty or null agenda is replaced by the localized "no agendas" text.
        agendaView.setText(TextUtils.isEmpty(agenda) ? getString(R.string.st_there_are_no_agendas) : agenda);
    }


    @Override // unnamed.UiEventBus.UiEventListener
    public void handleUiEvent(int eventType, Message message) {
        try {
            logDebug("handleMessage() what : " + eventType);

            // Events that arrive while the fragment is detached are dropped, since getString and
            // the views need an attached activity.
            if (getActivity() == null) {
                return;
            }

            switch (eventType) {
                case 102:
                    // For 102 the message carries a ResMeeting. Only change entries of type 108
                    // refresh the info and rebuild the cached share text, and this runs once for
                    // each such entry.
                    for (ResChangeInfo changeInfo : ((ResMeeting) message.obj).getChangeinfoList()) {
                        switch (changeInfo.getEventType()) {
                            case 108:
                                refreshConferenceInfo();
                                shareText = buildShareText();
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case 121:
                    updateAgenda();
                    break;
                case 70076:
                    // A null message is ignored. Otherwise obj must be a Boolean, which gives the
                    // on/off value of the alarm.
                    if (message == null) {
                        break;
                    }

                    boolean isEnabled = ((Boolean) message.obj).booleanValue();
                    // Sends the alarm setting for the current room number. The reply goes to a
                    // ConferenceAlarmSubscriber given this fragment, and the subscription is kept
                    // so onDestroy can cancel it.
                    subscriptions.add(((ConferenceModel) AppContext2.conferenceModel).sendConferenceAlarm(AppContext2.getConferenceManager().getConferenceInfo().getRoomNo(), isEnabled)
                            .subscribe(new ConferenceAlarmSubscriber(this)));

                    break;
            }
        } catch (Exception e) {
            Logger3.writeLog(e);
            UiEventBus.sendEvent(90001);
        }
    }

    public final void updateStartTime() {

        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        // Without my member info, nothing is written, and the start time view keeps its previous
        // text.
        if (myInfo == null) {
            logDebug("MyInfo is null!!");
            return;
        }
        // Declared final so the anonymous subscriber below can use it.
        final Calendar startTime = AppContext2.getConferenceManager().getConferenceInfo().getTimeStart();
        String zoneId = myInfo.getZoneId();
        // With no zone id or no stored getWyzToken value, the time is formatted at once with no
        // zone. Otherwise the zone is fetched asynchronously.
        if (TextUtils.isEmpty(zoneId) || TextUtils.isEmpty(AppPreferences.getInstance().getWyzToken())) {
            startTimeView.setText(DateTimeUtils.formatLocalized(startTime, null));
            timeZoneId = DateTimeUtils.currentTimestamp();
        } else {
            // The start time and timeZoneId are set when the reply arrives; an error sets them
            // as without a zone id.
            subscriptions.add(((ApiService) AppContext2.desktopMode).getTimeZone(zoneId).subscribe(new ApiSubscriber() {
                @Override
                public void onNext(Object result) {
                    TimeZoneInfo timeZone = (TimeZoneInfo) result;
                    startTimeView.setText(DateTimeUtils.formatLocalized(startTime, timeZone));
                    // Stores the Java zone ID for the returned GMT value. TimeZone.getTimeZone
                    // returns GMT for an ID it cannot parse.
                    timeZoneId = TimeZone.getTimeZone(timeZone.getGmt()).getID();
                }

                @Override
                public void onError(Throwable throwable) {
                    startTimeView.setText(DateTimeUtils.formatLocalized(startTime, null));
                    timeZoneId = DateTimeUtils.currentTimestamp();
                }

                @Override
                public void onCompleted() {

                }
            }));
        }

    }

    /**
     * Looks up every view in rootView, which must already be inflated. The share icon is only a
     * local variable because onClick tells its clicks apart by view id.
     */
    public final void bindViews() {
        ImageView shareView;

        titleView = (TextView) this.rootView.findViewById(R.id.tv_vmr_title);

        startTimeView = (TextView) this.rootView.findViewById(R.id.tv_vmr_start_time);

        agendaView = (TextView) this.rootView.findViewById(R.id.tv_vmr_agenda);

        recordingAuthorityView = (TextView) this.rootView.findViewById(R.id.tv_vmr_recording_authority);

        recordingAuthorityLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_recording_authority);

        contentsManageView = (TextView) this.rootView.findViewById(R.id.tv_contents_manage_permission);

        memberManageView = (TextView) this.rootView.findViewById(R.id.tv_member_manage_permission);

        notificationButton = (Button) this.rootView.findViewById(R.id.btn_notification);
        shareView = (ImageView) this.rootView.findViewById(R.id.iv_share);

        notificationButton.setOnClickListener(this);
        shareView.setOnClickListener(this);


        scheduleTitleView = (TextView) this.rootView.findViewById(R.id.title_conf_schedule);
        startTimeTitleView = (TextView) this.rootView.findViewById(R.id.title_start_time);
        recordingTitleView = (TextView) this.rootView.findViewById(R.id.title_recording_authority);
        agendaTitleView = (TextView) this.rootView.findViewById(R.id.title_agenda);
        optionTitleView = (TextView) this.rootView.findViewById(R.id.title_additional_option);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_share:

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // Newlines in the app name are replaced with spaces before the name goes into the
                // subject line.
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.st_join_the_conference_in_progress, getString(R.string.app_name).replaceAll("\\n", " ").replaceAll("\n", " ")));
                // Uses the cached text unless it is null or empty, in which case the text is built
                // and cached now.
                intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(shareText) ? buildShareText() : shareText);
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, getString(R.string.st_share)));
                break;
            case R.id.btn_notification:
                // The notification button only posts bus event 70800; no request is sent from
                // here.
                UiEventBus.sendEvent(70800);
                break;
        }
    }

    // Maps an authority code (H, C, A, N) to its display text; unknown codes give an empty string.
    public final String getAuthorityText(String authority) {
        // 65535 stays as the marker when no case matches, and it falls to the empty default. The
        // switch on hashCode, confirmed with equals, picks the index: for example "C" hashes to
        // 67, gives c = 1, and returns the operator-only text. "N" gives 3, which has no case, so
        // it also returns an empty string. A null authority throws at hashCode.
        char c = 65535;
        switch (authority.hashCode()) {
            case 65:
                if (authority.equals("A")) {
                    c = 2;
                    break;
                }
                break;
            case 67:
                if (authority.equals("C")) {
                    c = 1;
                    break;
                }
                break;
            case 72:
                if (authority.equals("H")) {
                    c = 0;
                    break;
                }
                break;
            case 78:
                if (authority.equals("N")) {
                    c = 3;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                return getString(R.string.st_host_only);
            case 1:
                return getString(R.string.st_operator_only);
            case 2:
                return getString(R.string.st_all_participants);
            default:
                return "";
        }
    }

    /**
     * Builds the share message from whatever the title and start-time views show at call time,
     * plus conference data, then stores it in shareText and returns it.
     */
    public final String buildShareText() {

        // The start-time line ends with an opening parenthesis; buildTwo is given timeZoneId and
        // the closing parenthesis.
        shareText = ViewHelpers.buildTwo(ViewHelpers.newBuilderOne("\n\n■ ").append(getString(R.string.st_conference_info_outmeeting)).append("\n")
                .append(getString(R.string.st_share_conference_name, titleView.getText())).append("\n")
                .append(getString(R.string.st_share_start_time, startTimeView.getText())).append(" (")
                , timeZoneId, ")");

        ConferenceInfo conferenceInfo = AppContext2.getConferenceManager().getConferenceInfo();

        shareText += "\n" +
                getString(R.string.st_share_conference_number, conferenceInfo.getRoomNo()) + "\n\n" +
                "■ " + getString(R.string.st_join) + "\n" +
                getString(R.string.st_join_using_below_url) + "\n" +
                conferenceInfo.getAttendMeetingUrl();


        // Only conference types that contain A get the phone dial-in section and the access-number
        // search link. The link ends in ko when ViewHelpers.isLanguage("ko") holds, and en
        // otherwise.
        if (conferenceInfo.getConferenceType().contains("A")) {


            shareText = new StringBuilder().append(shareText).append("" +
                    "" +
                    getdialinmultiText(AppContext2.getConferenceManager().getConferenceInfo().getConferenceCode()) +
                    System.lineSeparator() + System.lineSeparator() +
                    "※ " + getString(R.string.st_search_dialin_access_number, new StringBuilder()
                    .append(AppPreferences.getInstance().dialInSearchUrl)
                    .append(ViewHelpers.isLanguage("ko") ? "ko" : "en").toString())).toString();


        }
        return shareText;
    }

    /**
     * Builds the dial-in section: a heading with the conference code (empty when there is none),
     * an instruction line, and then one line per toll-free number showing its name and extra info,
     * a colon, and the number.
     */
    private String getdialinmultiText(String conferenceCode) {

        StringBuffer text = new StringBuffer();
        text.append(new StringBuilder().append(System.lineSeparator()).append(System.lineSeparator()).append("■ ").append(getString(R.string.st_join_by_phone, TextUtils.isEmpty(conferenceCode) ? "" : conferenceCode)).toString());
        text.append(System.lineSeparator() + getString(R.string.st_call_the_dialin_number));
        // The list is cast through a raw ArrayList, so every element must really be a
        // DialNumberInfo, or the loop throws.
        for (DialNumberInfo tollFreeNumber : (ArrayList<DialNumberInfo>) (ArrayList) DialCountryHelper.getTollFreeNumbers()) {

            text.append(System.lineSeparator() + "- " + tollFreeNumber.getName() + tollFreeNumber.getAddInfo() + " : " + tollFreeNumber
                    .getDialNumber());
        }
        return text.toString();
    }

}
