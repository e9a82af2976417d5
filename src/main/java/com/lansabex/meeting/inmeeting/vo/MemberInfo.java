/*
 * Holds one conference participant's state for the in-meeting screens. It is built either from a
 * protobuf Member message or, for IC manager entries, from a bare user id. Name, department,
 * class, company and phone data are delegated to a MemberInfo2 object, while live audio, video and
 * resolution values come from an optional ParticipantInfo attached later through setParticipant.
 * Several queries read the shared conference manager from AppContext2, so their answers depend on
 * its current conference info, own-member info and member lookup. A WC member and an MA member
 * whose id adds the "-voip" suffix are looked up as a pair, so audio state and entrance time can
 * be combined across the two entries.
 */
package com.lansabex.meeting.inmeeting.vo;

import android.graphics.Color;
import android.text.TextUtils;

import com.lansabex.meeting.protobuf.vcmsg.model.Member;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.AppContext;
import unnamed.ParticipantInfo;
import unnamed.AppContext2;
import unnamed.Logger3;
import unnamed.MemberInfo2;

public class MemberInfo {

	public static final String CLASSNAME = "[MemberInfo] ";

	public String mUserId;
	public String mUserType = "";
	public boolean mIsHost = false;
	public boolean mIsPresenter = false;
	public boolean mIsChairman = false;
	public String mEntranceTime = "";
	public String mLeaveTime = "";
	public boolean mIsWyzUser = true;
	public String mProfileImgURL = null;
	public String mDeviceType = DEVICE_TYPE_WINDOWS;
	/**
	 * Besides 1 and 2 this also takes the out and removed codes declared below; getStatusName
	 * names only 1 and 2.
	 */
	public int mStatus = MEMBER_LEAVE; // 1=attend, 2=leave
	public int mUserMode = 0;
	/**
	 * Kept at 200 when the user id is empty or does not start with a letter; otherwise
	 * setProfileInitial replaces it.
	 */
	public int mProfileInitial = 200;
	public int mColor = Color.parseColor("#ff00ff");
	public String mVideoMode = VIDEO_MODE_NORMAL;
	public String mVideoCodecType = "";
	public String zoneId;
	public boolean mIsAttendMeeting = false;
	public boolean mIsRecording = false;
	public int mVideoGroupCode;
	public boolean mIsInvited = false;
	public int mLeaveReason = 0;
	public ParticipantInfo mParticipant = null;
	public String mActorId;
	public MemberInfo2 mPersonalInformation;
	public boolean mIsNeedWatermark;
	public boolean mIsVideoStalled = false;
	/**
	 * Written by setVideoMode, so receiving a video mode resets any earlier reason.
	 */
	public int mVideoOffReason = 0;
	public static final String DEVICE_TYPE_AC = "ac";
	public static final String DEVICE_TYPE_IOS = "ios";
	public static final String DEVICE_TYPE_ANDROID = "android";
	public static final String DEVICE_TYPE_WINDOWS = "windows";
	public static final String DEVICE_TYPE_MAC = "mac";
	public static final String DEVICE_TYPE_ICB = "ic-manager";
	public static final String ACTOR_TYPE_NORMAL = "normal";
	public static final String ACTOR_TYPE_VC = "vc";
	public static final String ACTOR_TYPE_AC = "ac";
	public static final String VIDEO_MODE_NORMAL = "N";
	public static final String VIDEO_MODE_AUDIO_ONLY = "A";

	public static final String USER_TYPE_HOST = "H";
	public static final String USER_TYPE_SUB_HOST = "SH";
	public static final String USER_TYPE_AC = "A";
	public static final String USER_TYPE_VC = "V";
	public static final String USER_ID_AC_MANAGER = "ac-manager";
	public static final String USER_ID_VC_MANAGER = "vc-manager";
	public static final String USER_ID_SUFFIX_MA = "-voip";
	public static final int LEAVE_NORMAL = 0;
	public static final int LEAVE_ERROR = 1;

	public static final int MEMBER_ATTEND = 1;
	public static final int MEMBER_LEAVE = 2;
	public static final int MEMBER_FORCE_OUT = 3;
	public static final int MEMBER_ERROR_OUT = 5;
	public static final int MEMBER_DUPLICATE_OUT = 6;
	public static final int MEMBER_REMOVED = 7;
	public static final int LEAVE_REASON_RELEASE = 5;

	public final static int ROLE_NONE = 0;
	public final static int ROLE_ATTENDANCE = 1;
	public final static int ROLE_CHAIRMAN = 2;
	public final static int ROLE_PRESENTER = 3;

	public final static int MODE_AC = 1;
	public final static int MODE_VC = 2;
	public final static int MODE_DC = 4;
	public final static int MODE_WC = 8;
	public final static int MODE_MA = 16;

	// 비디오 렌더링 구분을 위한 상수(background:0, stalled:2, streaming:1)
	public static final int VIDEO_STATE_OFF = 0;
	public static final int VIDEO_STATE_ON = 1;
	public static final int VIDEO_STATE_STALLED = 2;

	/**
	 * Seeded in seconds by setHighlightRemainTime and lowered by one on each
	 * updateHighlightRemainTime call until it reaches 0.
	 */
	public int mHighlightRemainTime = 0;
	public static final int DEFAULT_HIGHLIGHT_TIME = 300;
	/**
	 * Parses the server's entry and leave timestamps in setHighlightRemainTime; times held in any
	 * other layout fail to parse there.
	 */
	public static final DateFormat ENTER_LEAVE_SERVER_TIME_FORMATTER = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss.SSS");
	public String mHandsUp;
	public String mHandsUpTime;

	/**
	 * Copies every field from the message; setProfileInitial runs right after mUserId is set
	 * because it reads that field.
	 */
	public MemberInfo(Member member) {
		Member vo = member;
		mUserId = vo.getUserId();
		mPersonalInformation = new MemberInfo2(vo);
		setProfileInitial();

		mActorId = vo.getActorId();
		mUserType = vo.getUserType();
		mDeviceType = vo.getDeviceType();
		mStatus = vo.getStatus();
		mIsHost = vo.getIsHost() == 1;
		mIsChairman = vo.getIsChairman() == 1;
		// A blank server start time is replaced with the local current time as "h:m:s", e.g.
		// "9:5:3", which is not the server layout.
		mEntranceTime = vo.getStartTime().trim().isEmpty() ? new SimpleDateFormat(
				"h:m:s", Locale.getDefault()).format(Calendar.getInstance()
				.getTime()) : vo.getStartTime();
		mLeaveTime = vo.getEndTime().trim().isEmpty() ? "" : vo.getEndTime();
		mIsWyzUser = vo.getIsWyzUser() == 1;
		mProfileImgURL = vo.getProfileImageURL();
		mIsAttendMeeting = vo.getIsAttendMeeting() == 1;
		mUserMode = vo.getUserMode();
		mIsRecording = vo.getIsRecording() == 1;
		zoneId = vo.getZoneid();
		mVideoGroupCode = vo.getVideoGroupCode();
		setInvited(vo.getIsInvited());
		mLeaveReason = vo.getLeaveReason();
		setIsNeedWatermark(vo.getIsNeedWatermark());
		setVideoMode(vo.getVideoMode());
		mVideoCodecType = vo.getVideoCodecType();
		// A null hands-up flag becomes "N" and a null hands-up time becomes an empty string, so
		// the getters never return null for members built here.
		mHandsUp = vo.getHandsUp() != null ? vo.getHandsUp() : "N";
		mHandsUpTime = vo.getHandsUpTime() != null ? vo.getHandsUpTime() : "";
	}

	/**
	 * Builds an IC manager entry: the device type is forced to ic-manager, so isICManager is true
	 * for it.
	 */
	public MemberInfo(String userId) {
		mUserId = userId;
		mDeviceType = DEVICE_TYPE_ICB;
		// Only the two manager ids get a user type and mode; any other id keeps type "" and mode
		// 0.
		if (USER_ID_AC_MANAGER.equals(userId)) {
			mUserType = USER_TYPE_AC;
			mUserMode = MODE_AC;
		} else if (USER_ID_VC_MANAGER.equals(userId)) {
			mUserType = USER_TYPE_VC;
			mUserMode = MODE_VC;
		}

		mPersonalInformation = new MemberInfo2();
		// The Korean and English labels are chosen by mUserMode, so they depend on the branch
		// above.
		mPersonalInformation.setKorName(AppContext.getLocalizedRoomLabel(mUserMode,
				"ko"));
		mPersonalInformation.setEngName(AppContext.getLocalizedRoomLabel(mUserMode,
				"en"));
		setProfileInitial();

		// Entries built from a Member take the server's group code instead.
		mVideoGroupCode = Integer.MAX_VALUE;
	}

	private void setProfileInitial() {
		if (!TextUtils.isEmpty(mUserId)) {
			try {
				char profileFirstLetter = mUserId.charAt(0);
				// 'k' uppercases to 'K' (75) and gives 211; a digit or symbol leaves 200;
				// isAlphabetic also accepts non-Latin letters, which land well past 226.
				if (Character.isAlphabetic(profileFirstLetter)) {
					// letters map to the codes right after the default initial (200)
					mProfileInitial = Character
							.toUpperCase(profileFirstLetter)
							+ 136;
				}
			} catch (Exception e) {
				Logger3.logError("MemberInfo.setProfileInitial() - e : " + e);
			}
		}
	}

	public String getUserName() {
		return mPersonalInformation.getUserName();
	}

	/**
	 * For an IC manager with an attached participant, the participant's actor id wins; in every
	 * other case the stored actor id is returned.
	 */
	public String getActorId() {
		if (isICManager()) {
			if (mParticipant != null) {
				return mParticipant.getActorId();
			} else {
				return mActorId;
			}
		}
		return mActorId;
	}

	public String getZoneId() {
		return zoneId;
	}

	public String getUserId() {
		return mUserId;
	}

	public String getUserType() {
		return mUserType;
	}

	public boolean isHost() {
		return mIsHost;
	}

	/**
	 * Reads the boolean flags, unlike hasHostAuthority, which checks the user type string.
	 */
	public boolean hasHostOrChairmanAuthority() {
		return mIsHost || mIsChairman;
	}

	/**
	 * When content authority is "C" and a presentation is running, the chairman flag decides;
	 * otherwise the presenter flag does.
	 */
	public boolean isPresenter() {
		if ("C"
				.equals(AppContext2.getConferenceManager().getConferenceInfo()
						.getContentsManagementAuthority())
				&& AppContext2.getConferenceManager().isPresenting()) {
			return mIsChairman;
		} else {
			return mIsPresenter;
		}
	}

	public boolean isChairman() {
		return mIsChairman;
	}

	public String getStartTime() {
		return mEntranceTime;
	}

	public String getLeaveTime() {
		return mLeaveTime;
	}

	public String getDeviceType() {
		return mDeviceType;
	}

	public int getStatus() {
		return mStatus;
	}

	public boolean isWyzUser() {
		return mIsWyzUser;
	}

	public String getProfileImgURL() {
		return mProfileImgURL;
	}

	/**
	 * Falls back to the raw user id when the name is null or empty.
	 */
	public String getUserNameOrId() {
		if (!TextUtils.isEmpty(mPersonalInformation.getUserName())) {
			return mPersonalInformation.getUserName();
		} else {
			return mUserId;
		}
	}

	/**
	 * Cuts at the last hyphen, e.g. "kim-voip" gives "kim"; an MA id without a hyphen makes
	 * substring throw.
	 */
	public String getDisplayUserId() {
		if (mUserMode == MODE_MA) {
			// drop the suffix that marks the MA entry
			return mUserId.substring(0, mUserId.lastIndexOf("-"));
		}
		return mUserId;
	}

	public boolean isAttendMeeting() {
		return mIsAttendMeeting;
	}

	public void setUserType(String userType) {
		this.mUserType = userType;
	}

	public void setHost(boolean _bool) {
		this.mIsHost = _bool;
	}

	/**
	 * The argument must be non-null because trim is called on it; a blank value stores the local
	 * time as "h:m:s".
	 */
	public void setEntranceTime(String mTime) {
		if (mTime.trim().isEmpty()) {
			this.mEntranceTime = new SimpleDateFormat("h:m:s",
					Locale.getDefault()).format(Calendar.getInstance().getTime());
		} else {
			this.mEntranceTime = mTime;
		}
	}

	/**
	 * A blank leave time is ignored and the earlier value is kept.
	 */
	public void setLeaveTime(String mTime) {
		if (!mTime.trim().isEmpty()) {
			this.mLeaveTime = mTime;
		}
	}

	/**
	 * A null or empty device type becomes "ac".
	 */
	public void setDeviceType(String mDeviceType) {
		if (TextUtils.isEmpty(mDeviceType)) {
			this.mDeviceType = DEVICE_TYPE_AC;
		} else {
			this.mDeviceType = mDeviceType;
		}
	}

	public void setStatus(int mStatus) {
		this.mStatus = mStatus;
	}

	public void setWyzUser(boolean mIsWyzUser) {
		this.mIsWyzUser = mIsWyzUser;
	}

	public void setProfileImgURL(String mProfileImgURL) {
		this.mProfileImgURL = mProfileImgURL;
	}

	public void setAttendMeeting(boolean mIsAttendMeeting) {
		this.mIsAttendMeeting = mIsAttendMeeting;
	}

	public int getUserMode() {
		return mUserMode;
	}

	public void setUserMode(int mUserMode) {
		this.mUserMode = mUserMode;
	}

	public int getDrawColor() {
		return mColor;
	}

	public int getProfileInitial() {
		return mProfileInitial;
	}

	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder();

		buffer.append("[Member Info] ").append("userId : ").append(mUserId)
				.append(", Host :").append(mIsHost).append(" ,Chairman : ")
				.append(mIsChairman).append(" ,Presenter : ")
				.append(mIsPresenter).append(", Status : ").append(mStatus)
				.append(", audio : ")
				.append(", videoOffReason : ").append(mVideoOffReason)
				.append(", videoGroupCode : ").append(mVideoGroupCode);

		return buffer.toString();
	}

	public void setVideoCodecType(String mVideoCodecType) {
		this.mVideoCodecType = mVideoCodecType;
	}

	/**
	 * Only IC manager entries can be renamed; for other entries the call is logged and has no
	 * effect.
	 */
	public void setUserId(String mUserId) {
		if (!isICManager()) {
			Logger3.logError("[MemberInfo] cannot change normal userId!!");
		} else {
			this.mUserId = mUserId;
		}
	}

	public void setDrawColor(int color) {
		this.mColor = color;
	}

	public void setActorId(String mActorId) {
		this.mActorId = mActorId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	/**
	 * Without a participant, every member reports the normal actor type.
	 */
	public String getActorType() {
		if (mParticipant != null) {
			return mParticipant.actorType;
		} else {
			return ACTOR_TYPE_NORMAL;
		}
	}

	/**
	 * Audio and video read as off until a participant is attached.
	 */
	public boolean isAudioEnabled() {
		return (mParticipant != null ? mParticipant.audioEnabled : false);
	}

	public boolean isVideoEnabled() {
		return (mParticipant != null ? mParticipant.videoEnabled : false);
	}

	/**
	 * Falls back to 90 while no participant is attached.
	 */
	public int getMaxResolution() {
		return mParticipant != null ? mParticipant.resolution : 90;
	}

	public MemberInfo2 getPersonalInformation() {
		return mPersonalInformation;
	}

	public String getKorDept() {
		return mPersonalInformation.getKorDept();
	}

	/**
	 * The department, class, company and name setters store null as "" and trim other values;
	 * telephone and mobile are passed through unchanged.
	 */
	public void setKorDept(String korDept) {
		mPersonalInformation.setKorDept(korDept == null ? "" : korDept.trim());
	}

	public String getEngDept() {
		return mPersonalInformation.getEngDept();
	}

	public void setEngDept(String engDept) {
		mPersonalInformation.setEngDept(engDept == null ? "" : engDept.trim());
	}

	public String getKorClass() {
		return mPersonalInformation.getKorClass();
	}

	public String getEngClass() {
		return mPersonalInformation.getEngClass();
	}

	public void setKorClass(String korClass) {
		mPersonalInformation
				.setKorClass(korClass == null ? "" : korClass.trim());
	}

	public void setEngClass(String engClass) {
		mPersonalInformation
				.setEngClass(engClass == null ? "" : engClass.trim());
	}

	public String getKorCompany() {
		return mPersonalInformation.getKorCompany();
	}

	public String getEngCompany() {
		return mPersonalInformation.getEngCompany();
	}

	public void setKorCompany(String korCompany) {
		mPersonalInformation.setKorCompany(korCompany == null ? ""
				: korCompany.trim());
	}

	public void setEngCompany(String enCompany) {
		mPersonalInformation.setEngCompany(enCompany == null ? "" : enCompany
				.trim());
	}

	public String getTelephone() {
		return mPersonalInformation.getTelephone();
	}

	public void setTelephone(String telephone) {
		mPersonalInformation.setTelephone(telephone);
	}

	public String getMobile() {
		return mPersonalInformation.getMobile();
	}

	public void setMobile(String mobile) {
		mPersonalInformation.setMobile(mobile);
	}

	public void setUserEngName(String engName) {
		mPersonalInformation.setEngName(engName == null ? "" : engName.trim());
	}

	public void setUserKorName(String korName) {
		mPersonalInformation.setKorName(korName == null ? "" : korName.trim());
	}

	public String getPersonalInfoString() {
		return mPersonalInformation.getPersonalInfoString();
	}

	public String getUserEngName() {
		return mPersonalInformation.getEngName();
	}

	public String getUserKorName() {
		return mPersonalInformation.getKorName();
	}

	public String getClassDeptInfoString(CharSequence separator) {
		return mPersonalInformation.joinClassAndDept(separator);
	}

	public String getUserNameBoth(CharSequence separator) {
		return mPersonalInformation.joinNames(separator);
	}

	public String getWyzUserDeptInfo() {
		return mPersonalInformation.getPersonalInfoString();
	}

	public String getCompanyName() {
		return mPersonalInformation.getCompanyName();
	}

	public boolean isVideoStalled() {
		return mIsVideoStalled;
	}

	public void setVideoStalled(boolean mIsVideoStalled) {
		this.mIsVideoStalled = mIsVideoStalled;
	}

	/**
	 * The audio-only mode "A" records 3 (MEMBER_FORCE_OUT) as the video-off reason; any other
	 * mode, including null, clears it to 0.
	 */
	public void setVideoMode(String _videoMode) {
		mVideoMode = _videoMode;
		if (VIDEO_MODE_AUDIO_ONLY.equals(_videoMode)) {
			setVideoOffReason(MEMBER_FORCE_OUT);
		} else {
			setVideoOffReason(0);
		}
	}

	public int getVideoOffReason() {
		return mVideoOffReason;
	}

	public void setVideoOffReason(int offReason) {
		mVideoOffReason = offReason;
	}

	public boolean isAudioOnly() {
		return TextUtils.equals(VIDEO_MODE_AUDIO_ONLY, mVideoMode);
	}

	/**
	 * Decided by user type "A" or "V", while isICManager is decided by device type, so the two
	 * checks can differ for the same entry.
	 */
	public boolean isICBMember() {
		return USER_TYPE_AC.equals(mUserType)
				|| USER_TYPE_VC.equals(mUserType);
	}

	public boolean isExternalCodec() {
		return TextUtils.equals("E", mVideoCodecType);
	}

	/**
	 * Same codec check as isExternalCodec, but only for members who were not invited.
	 */
	public boolean isExternalCallInCodec() {
		return TextUtils.equals("E", mVideoCodecType) && !mIsInvited;
	}

	public boolean isExternalPlatform() {
		return TextUtils.equals("P", mVideoCodecType);
	}

	public boolean getIsRecording() {
		return mIsRecording;
	}

	public void setIsRecording(boolean mIsRecording) {
		this.mIsRecording = mIsRecording;
	}

	public int getVideoGroupCode() {
		return mVideoGroupCode;
	}

	public void setVideoGroupCode(int groupCode) {
		this.mVideoGroupCode = groupCode;
	}

	public boolean isInvited() {
		return mIsInvited;
	}

	public void setInvited(boolean mIsInvited) {
		this.mIsInvited = mIsInvited;
	}

	public boolean hasHostAuthority() {
		return TextUtils.equals(USER_TYPE_HOST, mUserType)
				|| TextUtils.equals(USER_TYPE_SUB_HOST, mUserType);
	}

	/**
	 * An IC manager has video only in VC mode while attending; any other member has video whenever
	 * attending.
	 */
	public boolean hasVideo() {
		if (isICManager()) {
			return mUserMode == MODE_VC && mStatus == MEMBER_ATTEND;
		}
		return mStatus == MEMBER_ATTEND;
	}

	public boolean isICManager() {
		return TextUtils.equals(mDeviceType, DEVICE_TYPE_ICB);
	}

	public int getLeaveReason() {
		return mLeaveReason;
	}

	public void setLeaveReason(int leaveReason) {
		this.mLeaveReason = leaveReason;
	}

	/**
	 * Statuses other than 1 and 2 return an empty string.
	 */
	public String getStatusName() {
		switch (mStatus) {
		case MEMBER_ATTEND:
			return "Attent";
		case MEMBER_LEAVE:
			return "Leave";
		}

		return "";
	}

	public boolean getIsNeedWatermark() {
		return mIsNeedWatermark;
	}

	public void setIsNeedWatermark(boolean mIsNeedWatermark) {
		this.mIsNeedWatermark = mIsNeedWatermark;
	}

	/**
	 * A WC member with an attending MA partner reports audio on if either entry has it; otherwise
	 * only its own participant counts.
	 */
	public boolean isCombinedAudioEnabled() {
		if (mUserMode == MODE_WC) {
			MemberInfo maAttendee = getMaAttendee();
			if (maAttendee != null) {
				return isAudioEnabled() || maAttendee.isAudioEnabled();
			}
		}
		return isAudioEnabled();
	}

	/**
	 * Looks up the id with "-voip" appended; the partner counts only if it is in MA mode and
	 * currently attending.
	 */
	public MemberInfo getMaAttendee() {
		if (mUserMode != MODE_WC) {
			return null;
		}
		MemberInfo maAttendee = AppContext2.getConferenceManager().getMember(
				mUserId + USER_ID_SUFFIX_MA);
		if (maAttendee != null && MODE_MA == maAttendee.getUserMode()
				&& MEMBER_ATTEND == maAttendee.getStatus()) {
			return maAttendee;
		}
		return null;
	}

	/**
	 * Strips the last "-voip" from the id, e.g. "kim-voip" gives "kim", then requires that member
	 * to be in WC mode and attending; an MA id without the suffix makes substring throw.
	 */
	public MemberInfo getWcAttendee() {
		if (mUserMode != MODE_MA) {
			return null;
		}
		String wcUserId = mUserId.substring(0,
				mUserId.lastIndexOf(USER_ID_SUFFIX_MA));
		MemberInfo wcAttendee = AppContext2.getConferenceManager()
				.getMember(wcUserId);
		if (wcAttendee != null && MODE_WC == wcAttendee.getUserMode()
				&& MEMBER_ATTEND == wcAttendee.getStatus()) {
			return wcAttendee;
		}
		return null;
	}

	/**
	 * Only a WC member with an attending MA partner compares times; every other member returns its
	 * own start time.
	 */
	public String getLaterEntranceTime() {
		MemberInfo maAttendee = null;
		if (mUserMode == MODE_WC) {
			maAttendee = getMaAttendee();
		}
		if (maAttendee != null) {
			/*
			 * WC와 MA의 입장시간을 비교하여 늦은쪽을 리턴한다. String.compareTo()는
			 * lhs.compareTo(rhs) => lhs < rhs : negative integer, lhs == rhs
			 * : 0, lhs > rhs : positive integer 의 값을 각각 반환한다.
			 */
			return getStartTime().compareTo(maAttendee.getStartTime()) < 0 ? maAttendee
					.getStartTime() : this.getStartTime();
		} else {
			return getStartTime();
		}
	}

	public int getHighlightRemainTime() {
		return mHighlightRemainTime;
	}

	/**
	 * IC managers are skipped and keep their value; non-attendees get 0; autoDim sets the full 300
	 * without reading any times.
	 */
	public void setHighlightRemainTime(boolean autoDim) {
		if (isICManager()) {
			return;
		}

		if (!mIsAttendMeeting) {
			mHighlightRemainTime = 0;
			return;
		} else if (autoDim == true) {
			mHighlightRemainTime = DEFAULT_HIGHLIGHT_TIME;
			return;
		}

		// Both times stay 0 when my info is missing, when the member left without a leave time, or
		// when parsing fails; in that case the field keeps its old value.
		long myEnterTime = 0;
		long memberTime = 0;
		try {
			if (AppContext2.getConferenceManager().getMyInfo() != null) {
				myEnterTime = ENTER_LEAVE_SERVER_TIME_FORMATTER.parse(
						AppContext2.getConferenceManager().getMyInfo()
								.getStartTime()).getTime();
			}
			if (getStatus() == MemberInfo.MEMBER_ATTEND) {
				memberTime = ENTER_LEAVE_SERVER_TIME_FORMATTER.parse(
						getStartTime()).getTime();
			} else {
				if (!TextUtils.isEmpty(getLeaveTime())) {
					memberTime = ENTER_LEAVE_SERVER_TIME_FORMATTER.parse(
							getLeaveTime()).getTime();
				}
			}
		} catch (ParseException e) {
			Logger3.logError(e.getMessage());
		}

		if (myEnterTime > 0 && memberTime > 0) {
			mHighlightRemainTime = (DEFAULT_HIGHLIGHT_TIME - (int) ((myEnterTime - memberTime) / 1000));
		}
	}

	/**
	 * Permissions other than chairman and presenter are ignored.
	 */
	public void updateUserRole(int permission, boolean isChecked) {
		switch (permission) {
		case MemberInfo.ROLE_CHAIRMAN:
			// 업데이트할 USER의 발표 권한이 변경될 경우 무조건 적용을 시킨다.
			mIsChairman = isChecked;
			break;
		case MemberInfo.ROLE_PRESENTER:
			// 콘텐츠 발표 권한으로 사용자 변경의 경우는 예외처리 실시
			if ("C"
					.equals(AppContext2.getConferenceManager()
							.getConferenceInfo()
							.getContentsManagementAuthority())) {
				return;
			}
			mIsPresenter = isChecked;
			break;
		}
	}

	public void updateHighlightRemainTime() {
		if (mHighlightRemainTime > 0) {
			mHighlightRemainTime--;
		}
	}

	public void setParticipant(ParticipantInfo participant) {
		mParticipant = participant;
	}

	public String getHandsUp() {
		return mHandsUp;
	}

	public void setHandsUp(String value) {
		mHandsUp = value;
	}

	public String getHandsUpTime() {
		return mHandsUpTime;
	}

	public void setHandsUpTime(String value) {
		mHandsUpTime = value;
	}
}
