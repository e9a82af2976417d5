package com.lansabex.meeting.outmeeting.vo;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Comparator;

import unnamed.ViewHelpers;

/**
 * A codec (endpoint) in a conference; unknown JSON keys are ignored and the class is Serializable
 * so it can be passed as a whole.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VConfCodec extends WebResponseInfo implements Comparable<VConfCodec>, Serializable {
	
	/**
	 * Shared comparator that defers to compareTo, so it orders by the language-dependent display
	 * name.
	 */
	public static Comparator<VConfCodec> vcComparator = new Comparator<VConfCodec>() {
		@Override
		public int compare(VConfCodec codec1, VConfCodec codec2) {
			return codec1.compareTo(codec2);
		}
	};
	
	/**
	 * Values of status: 2 is connected, 4 is disconnected; any other value counts as not
	 * connected.
	 */
	public final static int CODEC_CONNECTED = 2;
	public final static int CODEC_DISCONNECTED = 4;
	
	@JsonProperty("codecNo")
	public int codecNo;
	
	@JsonProperty("codecName")
	public String codecName = "";
	
	@JsonProperty("englishCodecName")
	public String englishCodecName = "";
	
	@JsonProperty("ip")
	public String ip = "";
	
	// status (2: connected, 4: disconnect)
	@JsonProperty("status")
	public int status;
	
	// (C: Internal, E: External, P: External Platform)
	@JsonProperty("attendCodecType")
	public String attendCodecType = "";
	
	@JsonProperty("callInParticipated")
	public boolean isCallIn = false;
	
	@JsonProperty("unregistered")
	public boolean isUnregistered;
	
	@JsonProperty("meetingRoomEpid")
	public String meetingRoomEpid = "";
	
	@JsonProperty("meetingRoomName")
	public String meetingRoomName = "";
	
	@JsonProperty("englishMeetingRoomName")
	public String meetingRoomNameEng = "";
	
	@JsonProperty("migrationTestCompleteYn")
	public String migrationTestCompleteYn = "";
	
	@JsonProperty("areaCode")
	public String areaCode = "";
	

	/**************************************
	 * Methods Override: Comparable<VConfCodec>
	 */

	@Override
	public int compareTo(VConfCodec codec) {
		// Compares display names, so sort order changes with the current language; a null name on
		// either side throws NullPointerException.
		return (getCodecName().compareTo(codec.getCodecName()));
	}

	/**
	 * @return the areaCode
	 */
	public String getAreaCode() {
		return areaCode;
	}

	/**
	 * @return the codecName
	 */
	public String getCodecName() {
		
		// Korean UI shows codecName, every other language shows englishCodecName; an empty English
		// name shows as empty rather than falling back.
		if(ViewHelpers.isLanguage("ko")) {
			return codecName;
		} else {
			return englishCodecName;
		}
	}

	/**
	 * @return the codecNo
	 */
	public int getCodecNo() {
		return codecNo;
	}

	/**
	 * @return the englishCodecName
	 */
	public String getEnglishCodecName() {
		return englishCodecName;
	}

	/**
	 * @return the ip
	 */
	public String getIp() {
		return ip;
	}

	/**
	 * @return the koreanCodecName
	 */
	public String getKoreanCodecName() {
		return codecName;
	}

	/**
	 * @return the meetingRoomEpid
	 */
	public String getMeetingRoomEpid() {
		return meetingRoomEpid;
	}

	/**
	 * @return the meetingRoomName
	 */
	public String getMeetingRoomName() {
		return meetingRoomName;
	}

	/**
	 * @return the meetingRoomNameEng
	 */
	public String getMeetingRoomNameEng() {
		return meetingRoomNameEng;
	}

	/**
	 * @return the status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @return the isCallIn
	 */
	public boolean isCallIn() {
		return isCallIn;
	}

	/**
	 * @return 참여중이면(접속상태이면) true
	 */
	public boolean isConnected() {
		return (status == CODEC_CONNECTED) ? true : false;
	}
	
	/**
	 * @return 지역 코드가 DS인 코덱이면 true
	 */
	public boolean isDSCodec() {
		// TextUtils.equals accepts null, so a null areaCode just yields false.
		return TextUtils.equals("DS", areaCode) ? true : false;
	}
	
	/**
	 * @return 외부 VMCU 연결 코덱이면 true
	 */
	public boolean isExternalCodec() {
		return TextUtils.equals("E", attendCodecType) ? true : false;
	}

	/**
	 * True when attendCodecType is "P", an external platform codec.
	 */
	public boolean isExternalPlatform() {
		return TextUtils.equals("P", attendCodecType) ? true : false;
	}

	/**
	 * @return 내부 코덱이면 true
	 */
	public boolean isInternalCodec() {
		return TextUtils.equals("C", attendCodecType) ? true : false;
	}

	/**
	 * Only an explicit "N" means the test is still needed; "", null or "Y" all return false.
	 */
	public boolean isNeedMigrationTest() {
		return TextUtils.equals("N", migrationTestCompleteYn) ? true : false;
	}

	/**
	 * @return the isUnregistered
	 */
	public boolean isUnregistered() {
		return isUnregistered;
	}
	
	/**
	 * @param areaCode the areaCode to set
	 */
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	/**
	 * @param isCallIn the isCallIn to set
	 */
	public void setCallIn(boolean isCallIn) {
		this.isCallIn = isCallIn;
	}

	/**
	 * @param meetingRoomEpid the meetingRoomEpid to set
	 */
	public void setMeetingRoomEpid(String meetingRoomEpid) {
		this.meetingRoomEpid = meetingRoomEpid;
	}

	/**
	 * @param meetingRoomName the meetingRoomName to set
	 */
	public void setMeetingRoomName(String meetingRoomName) {
		this.meetingRoomName = meetingRoomName;
	}

	/**
	 * @param meetingRoomNameEng the meetingRoomNameEng to set
	 */
	public void setMeetingRoomNameEng(String meetingRoomNameEng) {
		this.meetingRoomNameEng = meetingRoomNameEng;
	}

	/**
	 * @param migrationTestCompleteYn the migrationTestCompleteYn to set
	 */
	public void setMigrationTestCompleteYn(String migrationTestCompleteYn) {
		this.migrationTestCompleteYn = migrationTestCompleteYn;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * @param isUnregistered the isUnregistered to set
	 */
	public void setUnregistered(boolean isUnregistered) {
		this.isUnregistered = isUnregistered;
	}

}
