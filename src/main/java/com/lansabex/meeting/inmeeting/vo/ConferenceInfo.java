/*
 * Holds the state of one conference, filled mostly from a ResMeeting response by updateInfo, and
 * turns its server, start and end timestamps into Calendars and a per-second countdown. The time
 * fields must be parsed first, through updateInfo or the setStr*Time and setTime* setters.
 * setConferenceTime can then read mTimeEnd, mTimeServer and mTimeStart to derive the remaining and
 * elapsed durations. It also starts mTimerTask on the main-thread Handler. Each tick lowers
 * mTimeRemainSeconds and calls notifyExtendTimePopupIfNeeded, which posts UI event 80020 when the
 * count reaches 900 seconds. clear() resets the permissions and feature flags and stops the
 * countdown.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lansabex.meeting.protobuf.vcmsg.model.AndroidStringModel;
import com.lansabex.meeting.protobuf.vcmsg.model.ResMeeting;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.AppContext2;
import unnamed.DateTimeUtils;
import unnamed.ScreenShareCallback;
import unnamed.ScreenShareController;
import unnamed.UiEventBus;
import unnamed.ViewHelpers;

/**
 * Every field is public and mutable, so callers may bypass the setters, including the ones that
 * keep the string and Calendar forms of a time in step.
 */
public class ConferenceInfo {
    /**
     * Only REASON_SUCCESS is tested in this class: notifyExtendTimePopupIfNeeded logs and skips
     * the 15-minute event for any other mExtendReason.
     */
    public static final int REASON_SUCCESS      = 0;
    public static final int REASON_SYSTEM_CHECK = 1;
    public static final int REASON_PORT         = 2;
    public static final int REASON_SYSTEM_ERROR = 3;

    public static final String CLASSNAME = "[ConferenceInfo] ";

    /**
     * Set from SystemClock.elapsedRealtime() in setConferenceTime; it is a monotonic value, so
     * getCurrentServerTime is unaffected by changes to the device wall clock.
     */
    public long mJoinConferenceTime;
    public int mExtendReason;
    public String mStrServerTime = "";
    public Calendar mTimeServer;
    public String mStrStartTime = "";
    public Calendar mTimeStart;
    public String mStrEndTime = "";
    /**
     * mTimeRemain, like mTimePassage, stores a duration as epoch milliseconds inside a Calendar,
     * not a point in time.
     */
    public Calendar mTimeEnd, mTimeRemain;
    public Calendar mTimePassage;
    public String mConfTitle = "";
    /**
     * -1 until a status arrives; setConferenceTime computes durations only for 0, 1 and 2, and
     * notifyExtendTimePopupIfNeeded acts only on 1.
     */
    public int mConfStatus = -1;
    public String mConfType = "";
    public String mPin;
    public String mConferenceCode;
    public List<String> mAllowFileType = new ArrayList<>();
    public int mRoomNo;
    public int mStartAlarmTime;
    public String mVideoQuality;
    public String mServiceLanguage;
    /**
     * Always counts toward mTimeEnd, whatever the status; mTimerTask lowers it once per second and
     * stops decrementing at 0.
     */
    public long mTimeRemainSeconds;
    public int mConfErrorCode;
    public String mAttendMeetingUrl = "";
    public String mHostCompanyCode = null;
    public String mCapturePolicy;
    public String mAgenda = "";

    public String mHostCompanyKorName;

    public String mHostCompanyEngName;

    public boolean mIsEDMConference;
    public int mIsforciblyUnMute;
    public boolean mIsRegionMove;
    
    public boolean mContentsUse; // Collaboration usage
    public boolean mEnableDocUpload;
    public boolean mEnableDocDownload;
    public boolean mEnableProfileUpload;
    public boolean mEnableScreenShareSend;
    public boolean mEnableScreenShareReceive;
    public boolean mIsAutoExtendTime;

    public String mRecordingAuthority = "N";
    public String mEndAuthority = "A";
    public String mInvitationAuthority = "A";
    public String mContentsManagementAuthority = "A";
    public String mChairmanOwnerShipAuthority = "A";
    public int    mPresentationModeBaseCount = 0;
    public String mTrialTypeCode = "";

    public boolean mIsMicLock = false;
    public boolean mIsJoinLock = false;

    public boolean mIsOpenMeeting = false;

    public boolean mIsRecurringMeeting = false;

    public boolean mIsVmr = false;

    public boolean mIsExternalConfAvailable = false; // Y: 사용가능, N: 사용불가

    /**
     * Copy of the end time that was current before the latest setStrEndTime call; it stays null
     * until a second end time arrives, and getExtendedTime needs it.
     */
    public Calendar mTimeEndBackup;

    /**
     * Bound to the main looper, so mTimerTask and the popup event it triggers run on the UI
     * thread.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    // Counts the remaining seconds down once per second.
    public final Runnable mTimerTask = new Runnable() {
        @Override
        public void run() {
            if (mTimeRemainSeconds > 0) {
                // The value only decreases while positive, so a count that starts at or below zero
                // does not change.
                mTimeRemainSeconds--;
            }

            // The check runs after the decrement, so a tick that goes from 901 to 900 is the one
            // that fires the event.
            notifyExtendTimePopupIfNeeded();

            // The task reposts itself, so the chain keeps running until removeCallbacks is called
            // in clear() or updateRemainTimeSeconds.
            mHandler.postDelayed(this, 1000);
        }
    };

    private void logE(String logText) {
        ViewHelpers.logErrorWithString(CLASSNAME, logText);
    }

    private void logI(String logText) {
        ViewHelpers.logInfoWithString(CLASSNAME, logText);
    }

    private void updateRemainTimeSeconds() {
        logI("updateRemainTimeSeconds()");

        // Removing pending callbacks first keeps a single chain; otherwise a second
        // setConferenceTime would start another chain and the count would drop two per second.
        mHandler.removeCallbacks(mTimerTask);
        mHandler.postDelayed(mTimerTask, 1000L);
    }

    public void addAllowFileType(String fileType) {
        mAllowFileType.add(fileType);
    }

    /**
     * Resets to defaults, with the feature flags set to true, and stops mTimerTask. It does not
     * clear the time Calendars, PIN or room number.
     */
    public void clear() {
        mStrServerTime = "";
        mStrStartTime = "";
        mStrEndTime = "";
        mConfTitle = "";
        mConfStatus = -1;
        mConfType = "";
        // Clears the list in place, so a list handed in through setAllowFileType is emptied for
        // its owner as well.
        mAllowFileType.clear();
        mHostCompanyCode = null;
        mIsEDMConference = false;
        mIsMicLock = false;
        mIsJoinLock = false;
        mIsOpenMeeting = false;
        mIsVmr = false;

        mIsRecurringMeeting = false;
        mIsRegionMove = false;
        mIsExternalConfAvailable = false;

        mRecordingAuthority = "N";
        mEndAuthority = "A";
        mInvitationAuthority = "A";
        mContentsManagementAuthority = "A";
        mChairmanOwnerShipAuthority = "A";
        mPresentationModeBaseCount = 0;
        mTrialTypeCode = "";

        mEnableDocUpload = true;
        mEnableDocDownload = true;
        mEnableProfileUpload = true;
        mEnableScreenShareSend = true;
        mEnableScreenShareReceive = true;
        mContentsUse = true;

        mHandler.removeCallbacks(mTimerTask);
    }

    public String getAgenda() {
        return mAgenda;
    }

    public List<String> getAllowFileType() {
        return mAllowFileType;
    }

    public String getAttendMeetingUrl() {
        return mAttendMeetingUrl;
    }

    public String getCapturePolicy() {
        return mCapturePolicy;
    }

    public String getChairmanOwnerShipAuthority() {
        return mChairmanOwnerShipAuthority;
    }

    public int getConfErrorCode() { return mConfErrorCode; }

    public String getConferenceCode() {
        return mConferenceCode;
    }

    public long getConferenceDurationMinute() {
        // Truncating whole minutes between start and end. For example, 10:00 to 11:30 is 5,400,000
        // ms, which gives 90. Both Calendars must already be parsed.
        return (mTimeEnd.getTimeInMillis() - mTimeStart.getTimeInMillis()) / 1000L / 60L;
    }

    public String getConferenceType() { return mConfType; }

    public String getContentsManagementAuthority() {
        return mContentsManagementAuthority;
    }

    public long getCurrentServerTime() {
        // Estimates the current server time as the server time received plus time elapsed since
        // setConferenceTime. For example, 12:00:00 plus 90,000 ms gives 12:01:30.
        final long savedServerTimeInMillis = mTimeServer.getTimeInMillis();
        final long elapsedTimeSinceJoin = SystemClock.elapsedRealtime() - mJoinConferenceTime;
        return savedServerTimeInMillis + elapsedTimeSinceJoin;
    }

    public String getEndAuthority() {
        return mEndAuthority;
    }

    public int getExtendReason() {
        return mExtendReason;
    }

    public long getExtendedTime() {
        // Minutes the end time moved on its latest update. For example, 11:00 to 11:30 gives 30;
        // an earlier new end gives a negative value.
        return (mTimeEnd.getTimeInMillis() - mTimeEndBackup.getTimeInMillis()) / 1000L / 60L;
    }

    public String getHostCompanyCode() {
        return mHostCompanyCode;
    }

    public String getHostCompanyEngName() {
        return mHostCompanyEngName;
    }

    public String getHostCompanyKorName() {
        return mHostCompanyKorName;
    }

    public String getInvitationAuthority() {
        return mInvitationAuthority;
    }

    public boolean getIsAutoExtendTime() {
        return mIsAutoExtendTime;
    }

    public boolean getIsEDMConference() {
        return mIsEDMConference;
    }

    public boolean getIsEnableDocDownload() {
        // Document transfer needs both the general contents switch and its own flag; screen-share
        // and profile flags ignore mContentsUse.
        return mContentsUse && mEnableDocDownload;
    }

    public boolean getIsEnableDocUpload() {
        return mContentsUse && mEnableDocUpload;
    }

    public boolean getIsEnableProfileUpload() {
        return mEnableProfileUpload;
    }

    public boolean getIsEnableScreenShareReceive() {
        return mEnableScreenShareReceive;
    }
    
    public boolean getIsEnableScreenShareSend() {
        return mEnableScreenShareSend;
    }

    public boolean getIsMicLock() {
        return mIsMicLock;
    }

    public int getIsforciblyUnMute() {
        return mIsforciblyUnMute;
    }

    public String getPin() {
        return mPin;
    }

    public int getPresentationModeBaseCount() {
        return mPresentationModeBaseCount;
    }

    public String getRecordingAuthority() {
        return mRecordingAuthority;
    }

    public int getRoomNo() {
        return mRoomNo;
    }

    public String getServiceLanguage() {
        return mServiceLanguage;
    }

    public int getStartAlarmTime() {
        return mStartAlarmTime;
    }

    public int getStatus() {
        return mConfStatus;
    }

    public Calendar getTimeEnd() {
        return mTimeEnd;
    }

    public String getTimeEndString() {
        DateFormat dateFormat = DateTimeUtils.shortFormat;
        // Output uses DateTimeUtils.shortFormat, while the parsers use isoFormatDefault.
        return dateFormat.format(mTimeEnd.getTime());
    }

    public String getTimeExtendString() {
        // end time plus 30 minutes
        final long expectedEndTimeMs = mTimeEnd.getTimeInMillis()
                + 1800000L;
        final Date expectedEndTime = new Date(expectedEndTimeMs);
        final DateFormat dateFormat = DateTimeUtils.shortFormat;
        return dateFormat.format(expectedEndTime.getTime());
    }

    public Calendar getTimePassage() {
        return mTimePassage;
    }

    public Calendar getTimeRemain() {
        return mTimeRemain;
    }

    public int getTimeRemainMinute() {
        // The cast applies before the division, so the long is narrowed to int and then divided.
        // For example, 3,599 seconds gives 59.
        return (int) mTimeRemainSeconds / 60;
    }

    public Calendar getTimeServer() {
        return mTimeServer;
    }

    public String getTimeServerString() {
        return mStrServerTime;
    }

    public Calendar getTimeStart() {
        return mTimeStart;
    }

    public String getTimeStartString() {
        DateFormat dateFormat = DateTimeUtils.shortFormat;
        return dateFormat.format(mTimeStart.getTime());
    }

    public String getTitle() {
        return mConfTitle;
    }

    public String getTrialTypeCode() {
        return mTrialTypeCode;
    }

    public String getVideoQuality() {
        return mVideoQuality;
    }

    public boolean hasTrialTimeLimit() {
        // True only for the code "F"; null or empty yields false.
        return !TextUtils.isEmpty(mTrialTypeCode) && TextUtils.equals(mTrialTypeCode, "F");
    }

    public boolean isExternalConfAvailable() {
        return mIsExternalConfAvailable;
    }

    public boolean isJoinLock() {
        return mIsJoinLock;
    }

    public boolean isMicLock() {
        return mIsMicLock;
    }

    public boolean isOpenMeeting() {
        return mIsOpenMeeting;
    }

    /**
     * True when the controller reports it is not sharing and receiving is enabled. An exception
     * from the callback lookup or from isSharing is logged and gives false.
     */
    public boolean isReceivingScreenShareNow() {
        ScreenShareCallback screenShareCallback;
        try {
            screenShareCallback = AppContext2.getScreenShareCallback();
        } catch (Exception e) {
            logE(ViewHelpers.getMessageText(e, ViewHelpers.newBuilderOne("isReceivingScreenShareNow - e : ")));
            return false;
        }
        // Depends on the registered callback being a ScreenShareController instance.
        ScreenShareController screenShareController = (ScreenShareController) screenShareCallback;
        try {
            return screenShareController.isSharing() == false && getIsEnableScreenShareReceive();
        } catch (Exception e) {
            logE(ViewHelpers.getMessageText(e, ViewHelpers.newBuilderOne("isReceivingScreenShareNow - e : ")));
            return false;
        }
    }

    public boolean isRecurringMeeting() {
        return mIsRecurringMeeting;
    }

    public boolean isRegionMove() {
        return mIsRegionMove;
    }

    public boolean isVmr() {
        return mIsVmr;
    }

    public void notifyExtendTimePopupIfNeeded() {
        // The 15-minute notice only applies to status 1 meetings that do not auto-extend and are
        // not VMR.
        if (mConfStatus != 1 ||
                mIsAutoExtendTime ||
                mIsVmr) {
            return;
        }

        if (mExtendReason != REASON_SUCCESS) {
            logI(ViewHelpers.buildWithInt(ViewHelpers.newBuilderOne(
                    "Conference cannot extended (reason: "), mExtendReason, ")"));
            return;
        }

        // 15 minutes before the end
        if (mTimeRemainSeconds == 900L) {
            // The test is an exact match on one tick. A status 1 meeting at 901 seconds fires on
            // the next tick. A count that is reset past 900 by another setConferenceTime call can
            // fire again.
            UiEventBus.sendEvent(80020);
        }
    }

    public void setAgenda(String agenda) {
        mAgenda = agenda;
    }

    public void setAllowFileType(List<String> list) {
        // Replaces the reference rather than copying, so later addAllowFileType and clear() calls
        // change the caller's list.
        mAllowFileType = list;
    }

    public void setAttendMeetingUrl(String url) {
        // A null or empty URL keeps the previous value instead of overwriting it.
        if (!TextUtils.isEmpty(url)) {
            mAttendMeetingUrl = url;
        }
    }

    public void setCapturePolicy(String capturePolicy) {
        mCapturePolicy = capturePolicy;
    }

    public void setChairmanOwnerShipAuthority(String chairmanOwnerShipAuthority) {
        mChairmanOwnerShipAuthority = chairmanOwnerShipAuthority;
    }

    public void setConfErrorCode(int code) {
        mConfErrorCode = code;
    }

    public void setConferenceTime() {
        logI("setConferenceTime()");

        // Recorded before the VMR return, so getCurrentServerTime also works for VMR meetings.
        mJoinConferenceTime = SystemClock.elapsedRealtime();

        if (mIsVmr) {
            // VMR meetings skip duration computation and never start the countdown, so mTimeRemain
            // and mTimePassage keep earlier values.
            return;
        }

        final long timeEndInMillis = mTimeEnd.getTimeInMillis();
        final long timeServerInMillis = mTimeServer.getTimeInMillis();
        final long timeStartInMillis = mTimeStart.getTimeInMillis();
        long timeRemainInMillis = 0;
        long timePassageInMillis = 0;
        mTimeRemain = Calendar.getInstance();
        mTimePassage = Calendar.getInstance();

        // Status 1 with start 10:00, server 10:20 and end 11:00 gives a remaining time of 40
        // minutes and a passed time of 20 minutes. Status 2 leaves passage at 0, and status 0
        // measures the time until the start. Any other status leaves both at 0.
        switch (mConfStatus) {
            case 1:
                timeRemainInMillis = timeEndInMillis - timeServerInMillis;
                timePassageInMillis = timeServerInMillis - timeStartInMillis;
                break;

            case 2:
                timeRemainInMillis = timeEndInMillis - timeServerInMillis;
                break;

            case 0:
                timeRemainInMillis = timeStartInMillis - timeServerInMillis;
                break;
        }

        mTimeRemain.setTimeInMillis(timeRemainInMillis);
        mTimePassage.setTimeInMillis(timePassageInMillis);

        // Status 0 still counts to the end time, not to the start. For example, server 10:20 and
        // end 11:00 gives 2,400 seconds.
        mTimeRemainSeconds = (timeEndInMillis - timeServerInMillis) / 1000L;
        // Restarts the countdown, whose first tick comes one second from now.
        updateRemainTimeSeconds();
    }

    public void setContentsManagementAuthority(String contentsManagementAuthority) {
        mContentsManagementAuthority = contentsManagementAuthority;
    }

    public void setEndAuthority(String endAuthority) {
        mEndAuthority = endAuthority;
    }

    public void setExtendReason(int extendReason) {
        mExtendReason = extendReason;
    }

    public void setInvitationAuthority(String invitationAuthority) {
        mInvitationAuthority = invitationAuthority;
    }

    public void setIsAutoExtendTime(int isAutoExtendTime) {
        // Only 1 maps to true; any other integer means off.
        mIsAutoExtendTime = (isAutoExtendTime == 1);
    }

    public void setIsMicLock(int isMicLock) {
        mIsMicLock = (isMicLock == 1);
    }

    public void setIsforciblyUnMute(int isforciblyUnMute) {
        mIsforciblyUnMute = isforciblyUnMute;
    }

    public void setJoinLock(boolean isLock) {
        mIsJoinLock = isLock;
    }

    public void setMicLock(boolean isLock) {
        mIsMicLock = isLock;
    }

    public void setPin(String pin) {
        mPin = pin;
    }

    public void setPresentationModeBaseCount(int presentationModeBaseCount) {
        mPresentationModeBaseCount = presentationModeBaseCount;
    }

    public void setRecordingAuthority(String recordingAuthority) {
        mRecordingAuthority = recordingAuthority;
    }

    public void setRoomNo(int roomNo) {
        mRoomNo = roomNo;
    }

    public void setServiceLanguage(String lang) {
        mServiceLanguage = lang;
    }

    public void setStartAlarmTime(int alarmTime) {
        mStartAlarmTime = alarmTime;
    }

    public void setStatus(int status) {
        mConfStatus = status;
    }

    public final void setStrEndTime(String endTime) {
        mStrEndTime = endTime;

        // mStrEndTime is already overwritten before this check, so invalid input leaves the string
        // and mTimeEnd out of step.
        if (mStrEndTime == null || mStrEndTime.isEmpty()) {
            logE(ViewHelpers.concatTwo("setStrEndTime() invalid setStrEndTime : ", mStrEndTime));
            return;
        }

        // The old end is copied before mTimeEnd is replaced, which is what lets getExtendedTime
        // report the change.
        if (mTimeEnd != null) {
            mTimeEndBackup = Calendar.getInstance();
            mTimeEndBackup.setTime(mTimeEnd.getTime());
        }

        mTimeEnd = Calendar.getInstance();

        DateFormat dateFormat = DateTimeUtils.isoFormatDefault;
        // A null Date from the parser would make setTime throw; the result is used unchecked.
        Date date = DateTimeUtils.parseWithOffset(dateFormat, endTime, 0);

        mTimeEnd.setTime(date);
    }

    public final void setStrServerTime(String serverTime) {
        mStrServerTime = serverTime;

        if (mStrServerTime == null || mStrServerTime.isEmpty()) {
            logE(ViewHelpers.concatTwo("setStrServerTime() invalid strServerTime : ", mStrServerTime));
            return;
        }

        mTimeServer = Calendar.getInstance();

        DateFormat dateFormat = DateTimeUtils.isoFormatDefault;
        Date date = DateTimeUtils.parseWithOffset(dateFormat, serverTime, 0);

        mTimeServer.setTime(date);
    }

    public final void setStrStartTime(String startTime) {
        mStrStartTime = startTime;

        if (mStrStartTime == null || mStrStartTime.isEmpty()) {
            logE(ViewHelpers.concatTwo("setStrStartTime() invalid strStartTime : ", mStrStartTime));
            return;
        }

        mTimeStart = Calendar.getInstance();

        DateFormat dateFormat = DateTimeUtils.isoFormatDefault;
        Date date = DateTimeUtils.parseWithOffset(dateFormat, startTime, 0);

        mTimeStart.setTime(date);
    }

    public void setTimeEnd(Calendar endTime) {
        mTimeEnd = endTime;
        // Unlike setStrEndTime, this does not refresh mTimeEndBackup, and it stores the string in
        // isoFormatUs form.
        mStrEndTime = DateTimeUtils.isoFormatUs.format(endTime.getTime());
    }

    public void setTimePassage(Calendar timePassage) {
        mTimePassage = timePassage;
    }

    public void setTimeRemain(Calendar timeRemain) {
        mTimeRemain = timeRemain;
    }

    public void setTimeServer(Calendar serverTime) {
        mTimeServer = serverTime;
        mStrServerTime = DateTimeUtils.isoFormatUs.format(serverTime.getTime());
    }

    public void setTimeStart(Calendar startTime) {
        mTimeStart = startTime;
        mStrStartTime = DateTimeUtils.isoFormatUs.format(startTime.getTime());
    }

    public void setTitle(String confTitle) {
        mConfTitle = confTitle;
    }

    public void setVideoQuality(String videoQuality) {
        mVideoQuality = videoQuality;
    }

    /**
     * Does not start the countdown; setConferenceTime must be called afterward to derive
     * durations.
     */
    public void updateInfo(ResMeeting resMeeting) {

        logI("constructor");

        // Times are parsed first, and each setter ignores null or empty strings, leaving earlier
        // Calendars in place.
        setStrServerTime(resMeeting.getServerTime());
        setStrStartTime(resMeeting.getStartConferenceTime());
        setStrEndTime(resMeeting.getEndConferenceTime());
        mConfTitle = resMeeting.getConferenceTitle();
        mConfType = resMeeting.getConferenceType();
        mConfStatus = resMeeting.getStatus();
        mAgenda = resMeeting.getAgenda();
        // The error code is reset on every update rather than taken from the response.
        mConfErrorCode = 0;
        mCapturePolicy = resMeeting.getCapturePolicy();
        mVideoQuality = resMeeting.getVideoQuality();
        mServiceLanguage = resMeeting.getServiceLanguage();
        mIsforciblyUnMute = resMeeting.getIsforciblyUnMute();
        mIsAutoExtendTime = (resMeeting.getIsAutoExtendTime() == 1);

        mRoomNo = resMeeting.getRoomNo();
        mStartAlarmTime = resMeeting.getStartAlarmTime();
        mPin = resMeeting.getPin();
        mConferenceCode = resMeeting.getConferenceCode();
        mHostCompanyCode = resMeeting.getRepresentativeCompanyCode();
        mHostCompanyKorName = resMeeting.getRepresentativeKorCompanyName();
        mHostCompanyEngName = resMeeting.getRepresentativeEngCompanyName();
        mExtendReason = resMeeting.getExtensionTimeChangeReason();
        mIsMicLock = (resMeeting.getMicLock() == 1);
        mIsJoinLock = (resMeeting.getJoinLock() == 1);
        mIsOpenMeeting = resMeeting.getOpenMeeting();
        mIsVmr = (resMeeting.getRepetitionType() == 1);
        // Recurring means both open and VMR, so it depends on the two lines above being set first.
        mIsRecurringMeeting = (mIsOpenMeeting && mIsVmr);
        mIsRegionMove = TextUtils.equals("Y", resMeeting.getRegionMove());
        mIsExternalConfAvailable = TextUtils.equals("Y", resMeeting.getExternalConferenceUse());
        mRecordingAuthority = resMeeting.getRecordingAuthority();
        mEndAuthority = resMeeting.getEndAuthority();
        mInvitationAuthority = resMeeting.getInvitationAuthority();
        mContentsManagementAuthority = resMeeting.getContentsManagementAuthority();
        mChairmanOwnerShipAuthority = resMeeting.getChairmanOwnershipAuthority();
        mPresentationModeBaseCount = resMeeting.getPresentationModeBaseCount();
        mTrialTypeCode = resMeeting.getTrialTypeCode();

        // Without feature info the flags keep their previous values, which are true after clear().
        if(resMeeting.getFeatureInfo() != null) {

            logI("from feature info");

            mEnableDocUpload = (resMeeting.getFeatureInfo().getEnableDocUpload() == 1);
            mEnableDocDownload = (resMeeting.getFeatureInfo().getEnableDocDownload() == 1);
            mEnableProfileUpload = (resMeeting.getFeatureInfo().getEnableProfileUpload() == 1);
            mEnableScreenShareSend = (resMeeting.getFeatureInfo().getEnableScreenShareSend() == 1);
            mEnableScreenShareReceive = (resMeeting.getFeatureInfo().getEnableScreenShareReceive() == 1);
            mContentsUse = (resMeeting.getFeatureInfo().getContentsUse() == 1);
            if (resMeeting.getFeatureInfo().getAllowFileTypeList() != null) {
                for (AndroidStringModel fileType : resMeeting.getFeatureInfo().getAllowFileTypeList()) {
                    // Entries are appended to the existing list, so repeated updates accumulate
                    // duplicates unless clear() runs in between.
                    addAllowFileType(fileType.getString());
                }
            }
        }

        logI(ViewHelpers.newBuilderOne("edu : ")
                .append(mEnableDocUpload)
                .append(", edd : ")
                .append(mEnableDocDownload)
                .append(", ess : ")
                .append(mEnableScreenShareSend)
                .append(", esr : ")
                .append(mEnableScreenShareReceive)
                .append(", cu : ")
                .append(mContentsUse)
                .toString());
    }
}
