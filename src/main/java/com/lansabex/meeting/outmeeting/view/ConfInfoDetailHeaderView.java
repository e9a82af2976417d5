package com.lansabex.meeting.outmeeting.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.VConfInfo;
import com.lansabex.sdsmeeting.R;

import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

import unnamed.AppContext2;
import unnamed.ConfInfoDetailPresenter;
import unnamed.DateTimeUtils;
import unnamed.Logger3;
import unnamed.SignInHolder;
import unnamed.SubInfoFragment;

/**
 * The top of the conference detail screen: title, schedule and the conference's settings, shown
 * from the presenter's loaded conference. The screen's list of participants, rooms and documents
 * follows it.
 */
public class ConfInfoDetailHeaderView extends LinearLayout {
    public final Context context;
    public final ConfInfoDetailPresenter presenter;
    /**
     * The views are looked up, not bound, so there is nothing to release.
     */
    public Unbinder unbinder;

    public ImageButton mIbShare;
    public TextView mTvConfTitle;
    public TextView mTvConfTypeInfo;
    public TextView mTvConfPassword;
    public TextView mTvSectionTitleSchedule;
    public TextView mTvStartTimeTitle;
    public TextView mTvStartTimeValue;
    public TextView mTvDurationTitle;
    public TextView mTvDurationLimit;
    public TextView mTvDurationValue;
    public TextView mTvAlertTitle;
    public TextView mTvAlertValue;
    public TextView mTvSectionTitleDetailInfo;
    public TextView mTvAgendaTitle;
    public TextView mTvAgendaValue;
    public TextView mTvVcEnterInfoTitle;
    public TextView mTvVcEnterInfoDesc;
    public TextView mTvEnterableTimeTitle;
    public TextView mTvEnterableTimeValue;
    public RelativeLayout mRecordAuthArea;
    public TextView mTvRecordAuthTitle;
    public TextView mTvRecordAuthValue;
    public TextView mTvManagingContentsAuthTitle;
    public TextView mTvManagingContentsAuthValue;
    public TextView mTvManagingParticipantsAuthTitle;
    public TextView mTvManagingParticipantsAuthValue;
    public TextView mTvEndAuthTitle;
    public TextView mTvEndAuthValue;
    public TextView mTvSendingSmsTitle;
    public TextView mTvSendingSmsValue;
    public TextView mTvSendingSmsDesc;
    public TextView mTvOpenMeetingTitle;
    public TextView mTvOpenMeetingValue;
    public TextView mTvOpenMeetingDesc;
    public TextView mTvExtVcEntranceTitle;
    public TextView mTvExtVcEntranceValue;
    public TextView mTvExtVcEntranceDesc;
    public TextView mTvNonMemberPwTitle;
    public TextView mTvNonMemberPwValue;
    public TextView mTvNonMemberPwDesc;
    public TextView mTvEmailLanguageTitle;
    public TextView mTvEmailLanguageValue;
    public TextView mTvAutoExtensionTitle;
    public TextView mTvAutoExtensionValue;
    public TextView mTvAutoExtensionDesc;
    public TextView mTvAcCodeSharingTitle;
    public TextView mTvAcCodeSharingValue;

    public ConfInfoDetailHeaderView(Context context, ConfInfoDetailPresenter presenter) {
        super(context);
        this.context = context;
        this.presenter = presenter;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.fragment_conference_conf_info_detail_header, this, true);
        mIbShare = (ImageButton) findViewById(R.id.iv_share);
        mTvConfTitle = (TextView) findViewById(R.id.tv_conf_title);
        mTvConfTypeInfo = (TextView) findViewById(R.id.tv_conf_type_info);
        mTvConfPassword = (TextView) findViewById(R.id.tv_conf_password);
        mTvSectionTitleSchedule = (TextView) findViewById(R.id.tv_section_title_schedule);
        mTvStartTimeTitle = (TextView) findViewById(R.id.tv_start_time_title);
        mTvStartTimeValue = (TextView) findViewById(R.id.tv_start_time_value);
        mTvDurationTitle = (TextView) findViewById(R.id.tv_duration_title);
        mTvDurationLimit = (TextView) findViewById(R.id.tv_duration_limit);
        mTvDurationValue = (TextView) findViewById(R.id.tv_duration_value);
        mTvAlertTitle = (TextView) findViewById(R.id.tv_alert_title);
        mTvAlertValue = (TextView) findViewById(R.id.tv_alert_value);
        mTvSectionTitleDetailInfo = (TextView) findViewById(R.id.tv_section_title_detail_info);
        mTvAgendaTitle = (TextView) findViewById(R.id.tv_agenda_title);
        mTvAgendaValue = (TextView) findViewById(R.id.tv_agenda_value);
        mTvVcEnterInfoTitle = (TextView) findViewById(R.id.tv_vc_enter_info_title);
        mTvVcEnterInfoDesc = (TextView) findViewById(R.id.tv_vc_enter_info_desc);
        mTvEnterableTimeTitle = (TextView) findViewById(R.id.tv_enterable_time_title);
        mTvEnterableTimeValue = (TextView) findViewById(R.id.tv_enterable_time_value);
        mRecordAuthArea = (RelativeLayout) findViewById(R.id.rl_record_auth_area);
        mTvRecordAuthTitle = (TextView) findViewById(R.id.tv_record_auth_title);
        mTvRecordAuthValue = (TextView) findViewById(R.id.tv_record_auth_value);
        mTvManagingContentsAuthTitle = (TextView) findViewById(R.id.tv_managing_contents_auth_title);
        mTvManagingContentsAuthValue = (TextView) findViewById(R.id.tv_managing_contents_auth_value);
        mTvManagingParticipantsAuthTitle = (TextView) findViewById(R.id.tv_managing_participants_auth_title);
        mTvManagingParticipantsAuthValue = (TextView) findViewById(R.id.tv_managing_participants_auth_value);
        mTvEndAuthTitle = (TextView) findViewById(R.id.tv_end_auth_title);
        mTvEndAuthValue = (TextView) findViewById(R.id.tv_end_auth_value);
        mTvSendingSmsTitle = (TextView) findViewById(R.id.tv_sending_sms_title);
        mTvSendingSmsValue = (TextView) findViewById(R.id.tv_sending_sms_value);
        mTvSendingSmsDesc = (TextView) findViewById(R.id.tv_sending_sms_desc);
        mTvOpenMeetingTitle = (TextView) findViewById(R.id.tv_open_meeting_title);
        mTvOpenMeetingValue = (TextView) findViewById(R.id.tv_open_meeting_value);
        mTvOpenMeetingDesc = (TextView) findViewById(R.id.tv_open_meeting_desc);
        mTvExtVcEntranceTitle = (TextView) findViewById(R.id.tv_ext_vc_entrance_title);
        mTvExtVcEntranceValue = (TextView) findViewById(R.id.tv_ext_vc_entrance_value);
        mTvExtVcEntranceDesc = (TextView) findViewById(R.id.tv_ext_vc_entrance_desc);
        mTvNonMemberPwTitle = (TextView) findViewById(R.id.tv_non_member_pw_title);
        mTvNonMemberPwValue = (TextView) findViewById(R.id.tv_non_member_pw_value);
        mTvNonMemberPwDesc = (TextView) findViewById(R.id.tv_non_member_pw_desc);
        mTvEmailLanguageTitle = (TextView) findViewById(R.id.tv_email_language_title);
        mTvEmailLanguageValue = (TextView) findViewById(R.id.tv_email_language_value);
        mTvAutoExtensionTitle = (TextView) findViewById(R.id.tv_auto_extension_title);
        mTvAutoExtensionValue = (TextView) findViewById(R.id.tv_auto_extension_value);
        mTvAutoExtensionDesc = (TextView) findViewById(R.id.tv_auto_extension_desc);
        mTvAcCodeSharingTitle = (TextView) findViewById(R.id.tv_ac_code_sharing_title);
        mTvAcCodeSharingValue = (TextView) findViewById(R.id.tv_ac_code_sharing_value);
        // the descriptions as the fragment's onLanguageChanged3 words them
        mTvSendingSmsDesc.setText(context.getString(R.string.st_conference_reservation_sms_will_be_sent) + "\n"
                + context.getString(R.string.st_limited_to_subscribers_in_korea));
        mTvAutoExtensionDesc.setText(context.getString(R.string.st_if_the_conference_does_not_end_in_a_scheduled_time_it_will_be_extended_automatically_by_1d_minutes, 30));
    }

    public ImageButton getIbShare() {
        return mIbShare;
    }

    /**
     * The signed-in member's time zone at this moment; the device's without one.
     */
    public TimeZone getMyTimeZone() {
        SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
        return DateTimeUtils.getTimeZoneAt(new Date(), signInInfo != null ? signInInfo.getMyTimeZone() : null);
    }

    /**
     * A server date (GMT) shown in the member's time zone; the text as it is if it can't be read.
     */
    public String formatDate(String serverDate) {
        try {
            DateTimeUtils.shortFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date date = DateTimeUtils.shortFormat.parse(serverDate);
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTime(date);
            SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
            return DateTimeUtils.formatCalendar(calendar, DateTimeUtils.getTimeZoneAt(date, signInInfo != null ? signInInfo.getMyTimeZone() : null), false);
        } catch (ParseException e) {
            Logger3.logError("formatDate e : " + e.getMessage());
            return serverDate;
        }
    }

    /**
     * Shows the loaded conference; state is the screen's conference state (1 reserved, 2 in
     * progress, 3 ended). A setting the conference doesn't have hides its row.
     */
    public void setDetailInfo(int state) {
        VConfInfo info = presenter.conferenceInfo;
        if (info == null) {
            return;
        }
        mTvConfTitle.setText(info.getTitle());
        mTvConfTypeInfo.setText(state == 1 ? R.string.st_reserved_conference : state == 2 ? R.string.st_ongoing_conference : R.string.st_ended_conference);
        mTvConfPassword.setVisibility(TextUtils.isEmpty(info.getPasswd()) ? View.GONE : View.VISIBLE);
        mTvConfPassword.setText(info.getPasswd());
        mTvStartTimeValue.setText(formatDate(info.getStartDate()));
        mTvDurationValue.setText(describeDuration(info.getProgressTime()));
        mTvDurationLimit.setText("(" + context.getString(R.string.st_70_minutes_limit) + ")");
        mTvDurationLimit.setVisibility(presenter.isTrialConference() ? View.VISIBLE : View.GONE);
        showRow(mTvAlertValue, SubInfoFragment.describeAlarm(context, info.getNoticeTime()), mTvAlertTitle);
        mTvAgendaValue.setText(TextUtils.isEmpty(info.getAgenda()) ? context.getString(R.string.st_there_are_no_agendas) : info.getAgenda());
        String vcEntrance = info.isVcCallIn() && !TextUtils.isEmpty(info.getVcExternalDialIn()) ? info.getVcExternalDialIn() : "";
        if (!vcEntrance.isEmpty() && !TextUtils.isEmpty(info.getVcGuestPin())) {
            vcEntrance += "\n" + info.getVcGuestPin();
        }
        showRow(mTvVcEnterInfoDesc, vcEntrance, mTvVcEnterInfoTitle);
        mTvEnterableTimeValue.setText(context.getString(R.string.st_p1sd_min, info.getAttendTerm()));
        showRow(mTvRecordAuthValue, SubInfoFragment.describeAuthority(context, info.getRecordingRole()), mTvRecordAuthTitle);
        showRow(mTvManagingContentsAuthValue, SubInfoFragment.describeAuthority(context, info.getContentsManagementAuthority()), mTvManagingContentsAuthTitle);
        showRow(mTvManagingParticipantsAuthValue, SubInfoFragment.describeAuthority(context, info.getInvitationAuthority()), mTvManagingParticipantsAuthTitle);
        // only "H" is the host alone; any other set value is the host and the chairman
        showRow(mTvEndAuthValue, TextUtils.isEmpty(info.getEndAuthority()) ? "" : context.getString("H".equals(info.getEndAuthority())
                ? R.string.st_host_only : R.string.st_available_host_and_chairman), mTvEndAuthTitle);
        mTvSendingSmsValue.setText(info.isSmsYN() ? "ON" : "OFF");
        mTvOpenMeetingValue.setText(info.isOpenMeeting() ? "ON" : "OFF");
        mTvExtVcEntranceValue.setText(info.isVcCallIn() ? "ON" : "OFF");
        // 0 when the conference has a password for non-members
        mTvNonMemberPwValue.setText(info.getGuestEmailPwdCfg() == 0 ? "ON" : "OFF");
        showRow(mTvEmailLanguageValue, info.getGuestEmailLang(), mTvEmailLanguageTitle);
        mTvAutoExtensionValue.setText(info.isExtendYN() ? "ON" : "OFF");
        showRow(mTvAcCodeSharingValue, info.getAcPinShare(), mTvAcCodeSharingTitle);
    }

    /**
     * A row's value, or the row hidden (value and title) when the value is empty.
     */
    public static void showRow(TextView value, String text, View title) {
        int visibility = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
        value.setText(text);
        value.setVisibility(visibility);
        title.setVisibility(visibility);
    }

    /**
     * Trial conferences show plain minutes, the others hours and minutes (as the in-meeting
     * info does).
     */
    public String describeDuration(int minutes) {
        int hour = presenter.isTrialConference() ? 0 : minutes / 60;
        int minute = minutes - hour * 60;
        if (hour == 0) {
            return context.getString(R.string.st_p1sd_min, minute);
        } else if (minute == 0) {
            return hour == 1 ? context.getString(R.string.st_1_hour) : context.getString(R.string.st_p1sd_hours, hour);
        }
        return hour == 1 ? context.getString(R.string.st_1_hour_p1sd_min, minute) : context.getString(R.string.st_p1sd_hours_and_p2sd_min, hour, minute);
    }
}
