/*
 * Holds one codec as listed with its conferences: names in two languages, number, area code,
 * meeting room fields, depth levels, the conferences it is in, and availability, invite, external
 * and registration flags. It is either parsed from JSON or built from a VConfCodec. compareTo and
 * vcComparator sort by codecName or codecNameEng, chosen from the default Locale;
 * getCodecNameByLanguage chooses through ViewHelpers instead. isInOldMeeting scans conferenceList,
 * while isDSCodec and isR5Codec compare raw strings with helper values.
 */
package com.lansabex.meeting.web.model.vo.conference;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.gson.internal.bind.TypeAdapters$6Fragment$SavedState;
import com.lansabex.meeting.web.ui.conference.ConferenceStringTableB;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.ViewHelpers;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VcCodecInfo implements Comparable<VcCodecInfo>, Serializable {
    @JsonProperty("digitalWorldYn")
    public String digitalWorldYn = "";

    @JsonProperty("areaCode")
    public String areaCode = "";

    @JsonProperty("meetingRoomEpid")
    public String meetingRoomEpid = "";

    @JsonProperty("meetingRoomName")
    public String meetingRoomName = "";

    @JsonProperty("englishMeetingRoomName")
    public String meetingRoomNameEng = "";

    @JsonProperty("codecName")
    public String codecName = "";

    @JsonProperty("englishCodecName")
    public String codecNameEng = "";

    @JsonProperty("codecNo")
    public int codecNo;

    /**
     * Both lists are final, start empty and have no setter; getConferenceList returns the live
     * list, so changes made through it change what isInOldMeeting reports.
     */
    @JsonProperty("codecDepths")
    public final List<VcCodecDepth> codecDepths = new ArrayList<>();

    @JsonProperty("conferences")
    public final List<VcCodecConferenceInfo> conferenceList = new ArrayList<>();

    @JsonProperty("available")
    public boolean isAvailable;

    @JsonProperty("canInvite")
    public boolean canInvite;

    @JsonProperty("external")
    public boolean isExternal;

    @JsonProperty("unregistered")
    public boolean isUnregistered;

    public String mErrorCode;
    public String mErrorMessage;

    public VcCodecInfo() {

    }

    /**
     * Copies only the number, both raw names and the area code; all other fields keep their
     * defaults, so the flags are false and the lists empty. The name is taken through
     * getKoreanCodecName, not the language-dependent getCodecName, so both names survive the copy.
     * Because areaCode is copied, isDSCodec gives the same answer as on the source. A null
     * argument throws NullPointerException.
     */
    public VcCodecInfo(VConfCodec vConfCodec) {
        codecNo = vConfCodec.getCodecNo();
        codecName = vConfCodec.getKoreanCodecName();
        codecNameEng = vConfCodec.getEnglishCodecName();
        areaCode = vConfCodec.getAreaCode();
    }

    public boolean canInvite() {
        return canInvite;
    }

    /**
     * Uses case-sensitive String.compareTo. When the default language matches, codecName "b"
     * against "a" gives 1; otherwise codecNameEng decides, so two codecs with equal English names
     * compare as 0 even if their codecName values differ.
     */
    @Override
    public int compareTo(VcCodecInfo another) {
        String language = Locale.getDefault().getLanguage();
        // other languages sort by the English name
        if (language.equalsIgnoreCase(zalCreateConfResponse.kGetRootElement())) {
            return getCodecName().compareTo(another.getCodecName());
        }
        return getCodecNameEng().compareTo(another.getCodecNameEng());
    }

    public String getAreaCode() {
        return areaCode;
    }
    public String getCodecName() {
        return codecName;
    }

    /**
     * Same choice as compareTo but through ViewHelpers.isCurrentLanguage, which may differ from the
     * default Locale check.
     */
    public String getCodecNameByLanguage() {

        String name = getCodecName();
        if (!ViewHelpers.isCurrentLanguage(zalCreateConfResponse.kGetRootElement())) {
            name = getCodecNameEng();
        }
        return name;
    }

    public String getCodecNameEng() {
        return codecNameEng;
    }

    public int getCodecNo() {
        return codecNo;
    }

    public List<VcCodecConferenceInfo> getConferenceList() {
        return conferenceList;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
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

    public boolean isAvailable() {
        return isAvailable;
    }

    /**
     * Same test as VConfCodec.isDSCodec, applied to this object's areaCode.
     */
    public boolean isDSCodec() {
        return TextUtils.equals(
                TypeAdapters$6Fragment$SavedState.setRegDateOnCreateView(),
                getAreaCode());
    }

    public boolean isExternal() {
        return isExternal;
    }

    /**
     * Returns true at the first conference whose newMeeting is false. An empty list, or one where
     * every entry is new, gives false. Example: entries with newMeeting true, then false, return
     * true at the second.
     */
    public boolean isInOldMeeting() {

        Iterator<VcCodecConferenceInfo> iterator = conferenceList.iterator();
        while (iterator.hasNext()) {
            VcCodecConferenceInfo info = iterator.next();
            if (!info.isNewMeeting()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the raw flag string with a helper's value; the field defaults to empty, and the
     * VConfCodec constructor never sets it.
     */
    public boolean isR5Codec() {
        return TextUtils.equals(ConferenceStringTableB.getDigitalWorldFlag(),
                digitalWorldYn);
    }

    public boolean isUnregistered() {
        return isUnregistered;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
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

    public void setDigitalWorldYn(String digitalWorldYn) {
        this.digitalWorldYn = digitalWorldYn;
    }

    public void setErrorCode(String errorCode) {
        mErrorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public void setExternal(boolean isExternal) {
        this.isExternal = isExternal;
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

    public void setUnregistered(boolean isUnregistered) {
        this.isUnregistered = isUnregistered;
    }

    /**
     * Delegates to compareTo, so a sort with it follows the default Locale at the time of the
     * sort.
     */
    public static Comparator<VcCodecInfo> vcComparator = new Comparator<VcCodecInfo>() {

        @Override
        public int compare(VcCodecInfo object1, VcCodecInfo object2) {
            return object1.compareTo(object2);
        }
    };
}
