/*
 * Holds one codec entry parsed from JSON: names in two languages, IP, attend type, status and
 * meeting room fields. Unknown keys are skipped, and most strings default to empty when their key
 * is absent. Getters return the raw fields, except getCodecName, which picks a name by the current
 * language; compareTo and vcComparator sort by that name. The is* checks compare raw fields with
 * values returned by helper classes, so their outcomes follow those values.
 */
package com.lansabex.meeting.web.model.vo.conference;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.gson.internal.bind.TypeAdapters$6Fragment$SavedState;

import java.io.Serializable;
import java.util.Comparator;

import unnamed.CharsetNames;
import unnamed.ViewHelpers;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VConfCodec implements Comparable<VConfCodec>, Serializable {
	/**
	 * Status values for the status field; isConnected tests for CODEC_CONNECTED (2).
	 */
	public static final int CODEC_DISCONNECTED = 4;
	public static final int CODEC_CONNECTED = 2;

	/**
	 * Without a JsonProperty these public fields bind under their own names, so a reply key must
	 * read resultCode, statusCode or message to fill them.
	 */
	public String resultCode;

	public int statusCode;

	@JsonProperty("codecNo")
	public int codecNo;

	@JsonProperty("codecName")
	public String codecName = "";

	@JsonProperty("englishCodecName")
	public String englishCodecName = "";

	@JsonProperty("ip")
	public String ip = "";

	@JsonProperty("attendCodecType")
	public String attendCodecType = "";

	@JsonProperty("status")
	public int status;

	@JsonProperty("unregistered")
	public boolean isUnregistered;

	@JsonProperty("callInParticipated")
	public boolean isCallIn = false;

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

	public String message;
	/**
	 * Sorts through compareTo, so the order follows whichever name getCodecName returns at the
	 * moment of sorting.
	 */
	public static Comparator<VConfCodec> vcComparator = new Comparator<VConfCodec>() {
		@Override
		public int compare(VConfCodec object1, VConfCodec object2) {
			return object1.compareTo(object2);
		}
	};

	public VConfCodec() {}

	@Override
	public int compareTo(VConfCodec another) {
		// String.compareTo is case-sensitive by code unit, so "Zeta" sorts before "alpha" because
		// 'Z' (90) is less than 'a' (97). The compared name depends on getCodecName, so the same
		// list can sort differently after the language changes.
		return getCodecName().compareTo(another.getCodecName());
	}

	public String getAreaCode() {
		return areaCode;
	}
	public String getCodecName() {
		// codecName for the matching language, the English name otherwise
		if (ViewHelpers.isCurrentLanguage(zalCreateConfResponse.kGetRootElement())) {
			return codecName;
		}
		return englishCodecName;
	}

	public int getCodecNo() {
		return codecNo;
	}

	public String getEnglishCodecName() {
		return englishCodecName;
	}

	public String getIp() {
		return ip;
	}

	/**
	 * Returns the raw codecName whatever the language, unlike getCodecName; the VcCodecInfo
	 * constructor copies the name from here.
	 */
	public String getKoreanCodecName() {
		return codecName;
	}

	public String getMeetingRoomEpid() {
		return meetingRoomEpid;
	}

	public String getMeetingRoomName() {
		return meetingRoomName;
	}

	public String getMeetingRoomNameEng() {
		return meetingRoomNameEng;
	}

	public String getMessage() {
		return message;
	}

	public String getResultCode() {
		return resultCode;
	}

	public int getStatus() {
		return status;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public boolean isCallIn() {
		return isCallIn;
	}

	/**
	 * True only when status equals 2; status is 0 when its key is absent, so a missing status
	 * reads as not connected.
	 */
	public boolean isConnected() {
		return status == CODEC_CONNECTED;
	}

	/**
	 * TextUtils.equals treats two nulls as equal and null against a non-null as unequal, so a null
	 * area code matches only a null helper value.
	 */
	public boolean isDSCodec() {
		return TextUtils.equals(TypeAdapters$6Fragment$SavedState
				.setRegDateOnCreateView(), getAreaCode());
	}

	/**
	 * isExternalCodec, isExternalPlatform and isInternalCodec each match attendCodecType against a
	 * different helper value, so when those values differ, at most one of them is true.
	 */
	public boolean isExternalCodec() {
		return TextUtils.equals(TypeAdapters$6Fragment$SavedState
				.setTitleGetArray(), attendCodecType);
	}

	public boolean isExternalPlatform() {
		return TextUtils.equals(
				CharsetNames.getExternalPlatformType(), attendCodecType);
	}

	public boolean isInternalCodec() {
		return TextUtils.equals(
				zalCreateConfResponse.getFieldGetFeatureMask(),
				attendCodecType);
	}

	/**
	 * migrationTestCompleteYn is a string flag, not a boolean; this is true only on an exact,
	 * case-sensitive match with the helper's value.
	 */
	public boolean isNeedMigrationTest() {
		return TextUtils
				.equals(zalCreateConfResponse.
						getExtensionRangeOrBuilderNativeGetAll(), migrationTestCompleteYn);
	}
	public boolean isUnregistered() {
		return isUnregistered;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public void setCallIn(boolean isCallIn) {
		this.isCallIn = isCallIn;
	}
	public void setMeetingRoomEpid(String meetingRoomEpid) {
		this.meetingRoomEpid = meetingRoomEpid;
	}

	public void setMeetingRoomName(String meetingRoomName) {
		this.meetingRoomName = meetingRoomName;
	}

	public void setMeetingRoomNameEng(String meetingRoomNameEng) {
		this.meetingRoomNameEng = meetingRoomNameEng;
	}

	public void setMigrationTestCompleteYn(String migrationTestCompleteYn) {
		this.migrationTestCompleteYn = migrationTestCompleteYn;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUnregistered(boolean isUnregistered) {
		this.isUnregistered = isUnregistered;
	}
}
