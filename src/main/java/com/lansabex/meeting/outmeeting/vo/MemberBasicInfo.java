/*
 * Member profile read from JSON: names, departments, companies and job positions in Korean and
 * English, phone details, time zones, language, image URL and two Y/N flags. Every field starts as
 * an empty string, so a key missing from the JSON leaves "" rather than null. The name getters
 * trim and turn null into "", while the code, phone, time zone, language and URL getters return
 * the stored value unchanged, which is null if JSON set it so.
 */
package com.lansabex.meeting.outmeeting.vo;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MemberBasicInfo {

    @JsonProperty("companyCode")
    public String companyCode = "";

    @JsonProperty("companyName")
    public String companyName = "";
    @JsonProperty("companyPhoneNo")
    public String companyPhoneNo = "";
    @JsonProperty("departmentCode")
    public String departmentCode = "";
    @JsonProperty("departmentName")
    public String departmentName = "";
    @JsonProperty("englishCompanyName")
    public String englishCompanyName = "";
    @JsonProperty("englishDepartmentName")
    public String englishDepartmentName = "";
    @JsonProperty("englishJobPositionName")
    public String englishJobPositionName = "";
    @JsonProperty("englishMemberName")
    public String englishMemberName = "";
    @JsonProperty("jobPositionName")
    public String jobPositionName = "";
    /**
     * Knox portal에 설정된 회의 시간대
     */
    @JsonProperty("knoxPortalTimeZoneId")
    public String knoxPortalTimeZoneId = "";

    /**
     * Not trimmed or normalized, so comparisons must match the received text exactly.
     */
    @JsonProperty("language")
    public String language = "";

    @JsonProperty("meetingTimeZoneId")
    public String meetingTimeZoneId = "";

    @JsonProperty("memberName")
    public String memberName = "";

    @JsonProperty("mobilePhoneCountryCode")
    public String mobilePhoneCountryCode = "";

    @JsonProperty("mobilePhoneNo")
    public String mobilePhoneNo = "";

    @JsonProperty("profileImageUrl")
    public String profileImageUrl = "";

    @JsonProperty("executiveYn")
    public String executiveYn = "";

    @JsonProperty("sharedAccountYn")
    public String sharedAccountYn = "";

    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * Trimming here means "  Sales " comes back as "Sales", and an explicit null from JSON comes
     * back as "".
     */
    public String getCompanyName() {
        return companyName == null ? "" : companyName.trim();
    }

    public String getCompanyPhoneNo() {
        return companyPhoneNo;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public String getDepartmentName() {
        return departmentName == null ? "" : departmentName.trim();
    }

    public String getEnglishCompanyName() {
        return englishCompanyName == null ? "" : englishCompanyName.trim();
    }

    public String getEnglishDepartmentName() {
        return englishDepartmentName == null ? "" : englishDepartmentName.trim();
    }

    public String getEnglishJobPositionName() {
        return englishJobPositionName == null ? "" : englishJobPositionName.trim();
    }

    public String getEnglishMemberName() {
        return englishMemberName == null ? "" : englishMemberName.trim();
    }

    public String getJobPositionName() {
        return jobPositionName == null ? "" : jobPositionName.trim();
    }

    /**
     * Returned as stored, so an explicit null from JSON reaches the caller.
     */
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
        return memberName == null ? "" : memberName.trim();
    }

    public String getMobilePhoneCountryCode() {
        return mobilePhoneCountryCode;
    }

    public String getMobilePhoneNo() {
        return mobilePhoneNo;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    /**
     * True only for "Y" or "y"; null, "", "N" and "Yes" all give false.
     */
    public boolean isExecutive() {
        return !TextUtils.isEmpty(executiveYn) && "Y".equalsIgnoreCase(executiveYn);
    }

    /**
     * Same rule as isExecutive, applied to sharedAccountYn.
     */
    public boolean isSharedAccount() {
        return !TextUtils.isEmpty(sharedAccountYn) && "Y".equalsIgnoreCase(sharedAccountYn);
    }
}
