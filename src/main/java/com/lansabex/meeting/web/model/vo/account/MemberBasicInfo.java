/*
 * Holds a member's profile as Jackson binds it from JSON: names in local and English form, job
 * position, department, company, phone numbers, time zones, profile image, language and two flag
 * strings. Each field starts as an empty string, but an explicit JSON null still overwrites it
 * with null. Name-like getters trim the value and turn null into an empty string, while the code,
 * phone, time-zone, URL and language getters return the raw value. Both flag getters compare
 * against the single text from ConferenceModificationFragment$Strings.getFlagText().
 */
package com.lansabex.meeting.web.model.vo.account;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lansabex.meeting.web.ui.conference.ConferenceModificationFragment$Strings;

/**
 * Keys not declared here are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MemberBasicInfo {

    @JsonProperty("memberName")
    public String memberName = "";

    @JsonProperty("englishMemberName")
    public String englishMemberName = "";

    @JsonProperty("jobPositionName")
    public String jobPositionName = "";

    @JsonProperty("englishJobPositionName")
    public String englishJobPositionName = "";

    @JsonProperty("departmentCode")
    public String departmentCode = "";

    @JsonProperty("departmentName")
    public String departmentName = "";

    @JsonProperty("englishDepartmentName")
    public String englishDepartmentName = "";

    @JsonProperty("companyCode")
    public String companyCode = "";

    @JsonProperty("companyName")
    public String companyName = "";

    @JsonProperty("englishCompanyName")
    public String englishCompanyName = "";

    @JsonProperty("companyPhoneNo")
    public String companyPhoneNo = "";

    @JsonProperty("mobilePhoneNo")
    public String mobilePhoneNo = "";

    @JsonProperty("mobilePhoneCountryCode")
    public String mobilePhoneCountryCode = "";

    /**
     * The two time-zone ids are separate JSON keys, and their getters return them untrimmed.
     */
    @JsonProperty("meetingTimeZoneId")
    public String meetingTimeZoneId = "";

    @JsonProperty("knoxPortalTimeZoneId")
    public String knoxPortalTimeZoneId = "";

    @JsonProperty("profileImageUrl")
    public String profileImageUrl = "";

    @JsonProperty("language")
    public String language = "";

    @JsonProperty("sharedAccountYn")
    public String sharedAccountYn = "";

    @JsonProperty("executiveYn")
    public String executiveYn = "";

    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * Trims the value, so " Sales Team " comes back as "Sales Team" and a value of only spaces
     * comes back empty; null also becomes an empty string. The other name getters below follow the
     * same rule.
     */
    public String getCompanyName() {
        return companyName != null ? companyName.trim() : "";
    }

    /**
     * Returned as stored, without trimming, so it can be null if the JSON carried an explicit
     * null.
     */
    public String getCompanyPhoneNo() {
        return companyPhoneNo;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public String getDepartmentName() {
        return departmentName != null ? departmentName.trim() : "";
    }

    public String getEnglishCompanyName() {
        return englishCompanyName != null ? englishCompanyName.trim() : "";
    }

    public String getEnglishDepartmentName() {
        return englishDepartmentName != null ? englishDepartmentName.trim() : "";
    }

    public String getEnglishJobPositionName() {
        return englishJobPositionName != null ? englishJobPositionName.trim() : "";
    }

    public String getEnglishMemberName() {
        return englishMemberName != null ? englishMemberName.trim() : "";
    }

    public String getJobPositionName() {
        return jobPositionName != null ? jobPositionName.trim() : "";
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
        return memberName != null ? memberName.trim() : "";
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
     * A null or empty executiveYn gives false. Otherwise the result is true only when it equals
     * the flag text, with letter case ignored, so a lowercase value still matches an uppercase
     * flag text.
     */
    public boolean isExecutive() {
        if (!TextUtils.isEmpty(executiveYn)) {
            return ConferenceModificationFragment$Strings.getFlagText().equalsIgnoreCase(executiveYn);
        } else {
            return false;
        }
    }

    /**
     * Applies the same test as isExecutive to sharedAccountYn.
     */
    public boolean isSharedAccount() {
        if (!TextUtils.isEmpty(sharedAccountYn)) {
            return ConferenceModificationFragment$Strings.getFlagText().equalsIgnoreCase(sharedAccountYn);
        } else {
            return false;
        }
    }
}
