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
    public TextView mTvSendingSmsTitle;
    public TextView mTvSendingSmsDesc;
    public TextView mTvOpenMeetingTitle;
    public TextView mTvOpenMeetingDesc;
    public TextView mTvExtVcEntranceTitle;
    public TextView mTvExtVcEntranceDesc;
    public TextView mTvNonMemberPwTitle;
    public TextView mTvNonMemberPwDesc;
    public TextView mTvEmailLanguageTitle;
    public TextView mTvEmailLanguageValue;
    public TextView mTvAutoExtensionTitle;
    public TextView mTvAutoExtensionDesc;
    public TextView mTvAcCodeSharingTitle;

    public ConfInfoDetailHeaderView(Context context, ConfInfoDetailPresenter presenter) {
        super(context);
        this.context = context;
        this.presenter = presenter;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.fragment_conference_conf_info_detail_header, this, true);
        mIbShare = (ImageButton) findViewById(R.id.ib_share);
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
        mTvSendingSmsTitle = (TextView) findViewById(R.id.tv_sending_sms_title);
        mTvSendingSmsDesc = (TextView) findViewById(R.id.tv_sending_sms_desc);
        mTvOpenMeetingTitle = (TextView) findViewById(R.id.tv_open_meeting_title);
        mTvOpenMeetingDesc = (TextView) findViewById(R.id.tv_open_meeting_desc);
        mTvExtVcEntranceTitle = (TextView) findViewById(R.id.tv_ext_vc_entrance_title);
        mTvExtVcEntranceDesc = (TextView) findViewById(R.id.tv_ext_vc_entrance_desc);
        mTvNonMemberPwTitle = (TextView) findViewById(R.id.tv_non_member_pw_title);
        mTvNonMemberPwDesc = (TextView) findViewById(R.id.tv_non_member_pw_desc);
        mTvEmailLanguageTitle = (TextView) findViewById(R.id.tv_email_language_title);
        mTvEmailLanguageValue = (TextView) findViewById(R.id.tv_email_language_value);
        mTvAutoExtensionTitle = (TextView) findViewById(R.id.tv_auto_extension_title);
        mTvAutoExtensionDesc = (TextView) findViewById(R.id.tv_auto_extension_desc);
        mTvAcCodeSharingTitle = (TextView) findViewById(R.id.tv_ac_code_sharing_title);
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
     * progress, 3 ended).
     */
    public void setDetailInfo(int state) {
        VConfInfo info = presenter.conferenceInfo;
        if (info == null) {
            return;
        }
        mTvConfTitle.setText(info.getTitle());
        mTvConfPassword.setVisibility(TextUtils.isEmpty(info.getPasswd()) ? View.GONE : View.VISIBLE);
        mTvConfPassword.setText(info.getPasswd());
        mTvStartTimeValue.setText(formatDate(info.getStartDate()));
        mTvDurationValue.setText(String.valueOf(info.getProgressTime()));
        mTvDurationLimit.setVisibility(presenter.isTrialConference() ? View.VISIBLE : View.GONE);
        mTvAgendaValue.setText(info.getAgenda());
        mTvEnterableTimeValue.setText(String.valueOf(info.getAttendTerm()));
        mTvEmailLanguageValue.setText(info.getGuestEmailLang());
    }
}
