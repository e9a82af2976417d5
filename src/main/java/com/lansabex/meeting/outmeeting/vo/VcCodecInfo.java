/*
 * Describes one video codec parsed from JSON, with Korean and English names, an area code,
 * availability and invite flags, meeting-room fields, depth levels and the conferences it is in.
 * compareTo orders by the Korean name when the default locale language is "ko" and by the English
 * name otherwise; vcComparator only delegates to it. An instance can also be built from a
 * VConfCodec, which fills just four fields.
 */
package com.lansabex.meeting.outmeeting.vo;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import unnamed.ViewHelpers;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VcCodecInfo extends WebResponseInfo implements Comparable<VcCodecInfo>, Serializable {

	@JsonProperty("codecNo")
	public int codecNo;

    @JsonProperty("codecName")
	public String codecName = "";

    @JsonProperty("englishCodecName")
	public String codecNameEng = "";

    @JsonProperty("areaCode")
    public String areaCode = "";

    @JsonProperty("available")
    public boolean isAvailable;

    @JsonProperty("external")
	public boolean isExternal;

    @JsonProperty("unregistered")
	public boolean isUnregistered;

    @JsonProperty("canInvite")
    public boolean canInvite;

    /**
     * Both final lists start empty and are never reassigned in this class; getConferenceList hands
     * out the live list.
     */
    @JsonProperty("codecDepths")
	public final List<VcCodecDepth> codecDepths = new ArrayList<>();

    @JsonProperty("conferences")
    public final List<VcCodecConferenceInfo> conferenceList = new ArrayList<>();

	/**
	 * isR5Codec compares this against exactly "Y", so null, "" or "y" count as no.
	 */
	@JsonProperty("digitalWorldYn")
	public String digitalWorldYn = "";

	@JsonProperty("meetingRoomEpid")
	public String meetingRoomEpid = "";

	@JsonProperty("meetingRoomName")
	public String meetingRoomName = "";

	@JsonProperty("englishMeetingRoomName")
	public String meetingRoomNameEng = "";


    /**
     * Delegates to compareTo, so the order depends on the default locale at the moment of sorting.
     */
    public static Comparator<VcCodecInfo> vcComparator = new Comparator<VcCodecInfo>() {
		@Override
		public int compare(VcCodecInfo lhs, VcCodecInfo rhs) {
			return lhs.compareTo(rhs);
		}
	};

	public VcCodecInfo()
	{

	}

	public VcCodecInfo(VConfCodec vConfCodec)
	{
		// Only these four fields are copied: flags stay false, other strings keep their ""
		// defaults and both lists stay empty.
		codecNo = vConfCodec.getCodecNo();
		codecName = vConfCodec.getKoreanCodecName();
		codecNameEng = vConfCodec.getEnglishCodecName();
		areaCode = vConfCodec.getAreaCode();
	}
	
	/**
     * 설명 : VC코덱명(국문) 얻기
     * @return String
     */
	public String getCodecName() {
		return codecName;
	}
	
	/**
     * 설명 : VC코덱명(영문) 얻기
     * @return String
     */
	public String getCodecNameEng() {
		return codecNameEng;
	}
	
	/**
     * 설명 : VC코덱구분 얻기
     * @return String
     */
	public String getAreaCode() {
		return areaCode;
	}

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isExternal() {
        return isExternal;
    }

    public boolean isUnregistered() {
		return isUnregistered;
	}

    public boolean canInvite() {
        return canInvite;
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

	public int getCodecNo() {
		return codecNo;
	}

    public boolean isR5Codec()
    {
        return TextUtils.equals("Y", digitalWorldYn);
    }

    public boolean isDSCodec()
    {
        // Exact, case-sensitive match on "DS".
        return TextUtils.equals("DS", areaCode);
    }

	/**
     * 설명 : 언어별 코덱명 얻기 
     * @return String
     */
	public String getCodecNameByLanguage() { 
		// The language check goes through ViewHelpers, whereas compareTo reads Locale.getDefault()
		// directly.
		if (ViewHelpers.isLanguage("ko")) {
			return getCodecName();
		} else {
			return getCodecNameEng();
		}
		
	}

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public void setExternal(boolean external) {
        isExternal = external;
    }

    public void setUnregistered(boolean unregistered) {
        isUnregistered = unregistered;
    }

    public void setCanInvite(boolean canInvite) {
        this.canInvite = canInvite;
    }

    public void setCodecName(String codecName) {
        this.codecName = codecName;
    }

    public void setCodecNameEng(String codecNameEng) {
        this.codecNameEng = codecNameEng;
    }

    public void setCodecNo(int codecNo) {
        this.codecNo = codecNo;
    }

    public void setMeetingRoomEpid(String meetingRoomEpid)
	{
		this.meetingRoomEpid = meetingRoomEpid;
	}

	public void setMeetingRoomName(String meetingRoomName)
	{
		this.meetingRoomName = meetingRoomName;
	}

	public void setMeetingRoomNameEng(String meetingRoomNameEng)
	{
		this.meetingRoomNameEng = meetingRoomNameEng;
	}

	public void setDigitalWorldYn(String digitalWorldYn) {
		this.digitalWorldYn = digitalWorldYn;
	}
	
	@Override
	public int compareTo(VcCodecInfo another) {
		// Under "ko", "나" and "가" sort with "가" first by UTF-16 value; under any other language
		// the English names decide, case-sensitively.
		if (Locale.getDefault().getLanguage().equalsIgnoreCase("ko")) {
			return getCodecName().compareTo(another.getCodecName());
		} else {
			return getCodecNameEng().compareTo(another.getCodecNameEng());
		}
	}

    public List<VcCodecConferenceInfo> getConferenceList() {
        return conferenceList;
    }

    public boolean isInOldMeeting()
	{
		// Returns true as soon as one conference has newMeeting false; an empty list returns
		// false.
		for (VcCodecConferenceInfo vcConferenceInfo : conferenceList) {
			if (!vcConferenceInfo.isNewMeeting()) {
				return true;
			}
		}
		return false;
	}
}
