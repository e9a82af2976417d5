/*
 * Holds one conference member's profile as Jackson reads it from a web response. It pairs local
 * and English versions of name, department, position and company, and adds contact numbers, flag
 * strings and time-zone ids. Unknown JSON keys are ignored, and several fields take JSON keys that
 * differ from their Java names: departmentName fills deptName, jobPositionName fills positionName,
 * and the english* keys fill the *Eng fields. Only the two getConferenceParticipant* methods
 * contain logic. On each call they ask AppContext.isLanguageMatched(AppContext2.isReady()); a true
 * result makes them read the local fields, and false makes them read the English ones.
 */
package com.lansabex.meeting.outmeeting.vo;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import unnamed.AppContext;
import unnamed.AppContext2;

/**
 * 회의 멤버 정보
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConferenceMemberInfo extends WebResponseInfo implements Serializable {
    @JsonProperty("memberName")
    public String memberName;

    @JsonProperty("language")
    public String language;

    /**
     * The annotation fixes the wire name, so renaming this Java field leaves the JSON key
     * departmentName unchanged.
     */
    @JsonProperty("departmentName")
    public String deptName;

    @JsonProperty("jobPositionName")
    public String positionName;

    @JsonProperty("companyName")
    public String companyName;

    /**
     * The English fields from here on are read in place of their local counterparts whenever the
     * language check in the display methods returns false.
     */
    @JsonProperty("englishMemberName")
    public String memberNameEng;

    @JsonProperty("englishDepartmentName")
    public String deptNameEng;

    @JsonProperty("englishJobPositionName")
    public String positionNameEng;

    @JsonProperty("englishCompanyName")
    public String companyNameEng;

    @JsonProperty("departmentCode")
    public String deptCode;

    @JsonProperty("companyCode")
    public String companyCode;

    @JsonProperty("mobilePhoneCountryCode")
    public String mobilePhoneCountryCode;

    @JsonProperty("mobilePhoneNo")
    public String mobilePhoneNo;

    @JsonProperty("companyPhoneNo")
    public String companyPhoneNo;

    @JsonProperty("profileImageUrl")
    public String profileImageUrl;

    /**
     * Kept as the raw string from the response; nothing in this class turns it into a boolean.
     */
    @JsonProperty("executiveYn")
    public String executiveYn;

    /**
     * Also a raw flag string with no parsing here; callers decide how to read its value.
     */
    @JsonProperty("sharedAccountYn")
    public String sharedAccountYn;

    @JsonProperty("meetingTimeZoneId")
    public String meetingTimeZoneId;

    @JsonProperty("knoxPortalTimeZoneId")
    public String knoxPortalTimeZoneId;

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyNameEng() {
        return companyNameEng;
    }

    public String getCompanyPhoneNo() {
        return companyPhoneNo;
    }

    /**
     * 회의 참가자 멤버 정보
     * [멤버 이름 직책명 / 부서명 / 회사명] 형식의 문자열을 리턴한다.
     * 현재 언어 설정이 한국어면 한국어 멤버 정보를, 아니면 영문 멤버 정보를 리턴한다.
     *
     * @return 회의 참석자 멤버 정보
     */
    public String getConferenceParticipantMemberInfo() {
        // These locals shadow the fields with the same names, so inside this method the bare names
        // mean the chosen language set, and the fields can only be reached with this.
        String memberName;
        String positionName;
        String deptName;
        String companyName;
        // The check runs again on every call and nothing is cached. A true result selects the
        // local fields and false selects the English ones.
        boolean isKorean = AppContext.isLanguageMatched(AppContext2.isReady());
        if(isKorean) {
            memberName = this.memberName;
            positionName = this.positionName;
            deptName = this.deptName;
            companyName = this.companyName;
        }
        else {
            memberName = this.memberNameEng;
            positionName = this.positionNameEng;
            deptName = this.deptNameEng;
            companyName = this.companyNameEng;
        }
        // A part is appended only when it is non-empty, and TextUtils.isEmpty treats null and ""
        // alike. A separator goes in only when the buffer already holds text, so missing parts
        // never leave a leading or doubled separator.
        StringBuffer buffer = new StringBuffer();
        if(!TextUtils.isEmpty(memberName)) {
            buffer.append(memberName);
        }
        // Name and position are joined by one space; department and company are each preceded by "
        // / ".
        if(!TextUtils.isEmpty(positionName)) {
            if (!buffer.toString().isEmpty()) {
                buffer.append(" ");
            }
            buffer.append(positionName);
        }
        // Example: with member name X, an empty position, department Sales and an empty company,
        // the result is "X / Sales".
        if(!TextUtils.isEmpty(deptName)) {
            if (!buffer.toString().isEmpty()) {
                buffer.append(" / ");
            }
            buffer.append(deptName);
        }
        // If company is the only non-empty part, the buffer is still empty at this point, so the
        // result is the company name with no separator.
        if(!TextUtils.isEmpty(companyName)) {
            if (!buffer.toString().isEmpty()) {
                buffer.append(" / ");
            }
            buffer.append(companyName);
        }

        // The result is an empty string, not null, when all four chosen parts are empty.
        return buffer.toString();
    }

    /**
     * 회의 참석자 이름 정보 리턴
     * 언어 설정에 따라 한국어 또는 영문 성명을 리턴한다.
     *
     * @return 회의 참석자 이름정보
     */
    public String getConferenceParticipantMemberName() {

        // Uses the same language check as the combined label, but returns the raw field, which may
        // be null or empty.
        boolean isKorean = AppContext.isLanguageMatched(AppContext2.isReady());
        if(isKorean) {
            return memberName;
        }
        else {
            return memberNameEng;
        }
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDeptNameEng() {
        return deptNameEng;
    }

    public String getExecutiveYn() {
        return executiveYn;
    }

    public String getKnoxPortalTimeZoneId() {
        return knoxPortalTimeZoneId;
    }

    public String getLanguage() {
        return language;
    }

    public String getMeetingTimeZoneId() {
        return meetingTimeZoneId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberNameEng() {
        return memberNameEng;
    }

    public String getMobilePhoneCountryCode() {
        return mobilePhoneCountryCode;
    }

    public String getMobilePhoneNo() {
        return mobilePhoneNo;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getPositionNameEng() {
        return positionNameEng;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getSharedAccountYn() {
        return sharedAccountYn;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyNameEng(String companyNameEng) {
        this.companyNameEng = companyNameEng;
    }

    public void setCompanyPhoneNo(String companyPhoneNo) {
        this.companyPhoneNo = companyPhoneNo;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDeptNameEng(String deptNameEng) {
        this.deptNameEng = deptNameEng;
    }

    public void setExecutiveYn(String executiveYn) {
        this.executiveYn = executiveYn;
    }

    public void setKnoxPortalTimeZoneId(String knoxPortalTimeZoneId) {
        this.knoxPortalTimeZoneId = knoxPortalTimeZoneId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMeetingTimeZoneId(String meetingTimeZoneId) {
        this.meetingTimeZoneId = meetingTimeZoneId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberNameEng(String memberNameEng) {
        this.memberNameEng = memberNameEng;
    }

    public void setMobilePhoneCountryCode(String mobilePhoneCountryCode) {
        this.mobilePhoneCountryCode = mobilePhoneCountryCode;
    }

    public void setMobilePhoneNo(String mobilePhoneNo) {
        this.mobilePhoneNo = mobilePhoneNo;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setPositionNameEng(String positionNameEng) {
        this.positionNameEng = positionNameEng;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setSharedAccountYn(String sharedAccountYn) {
        this.sharedAccountYn = sharedAccountYn;
    }
}
