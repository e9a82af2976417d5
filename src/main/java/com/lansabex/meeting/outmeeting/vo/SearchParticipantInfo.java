/*
 * Holds one participant record mapped from JSON: an id, Korean and English name, company,
 * department and class strings, phone numbers, user type and a few display values. It does not
 * extend WebResponseInfo, so it models a single entry rather than a whole response. Its getters
 * and setters read and overwrite the public fields directly, with no checks or defaults.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown keys are ignored, so extra attributes in a record do not fail the read.
 */
@JsonIgnoreProperties( ignoreUnknown = true )
public class SearchParticipantInfo {

    @JsonProperty(value = "profile")
    public String profile;

    @JsonProperty(value = "userId")
    public String userId;

    /**
     * The JSON key is korUserName while the field and accessors say korName; JSON built or read
     * for this class must use the key, not the field name.
     */
    @JsonProperty(value = "korUserName")
    public String korName;

    @JsonProperty(value = "korCompanyName")
    public String korCompanyName;

    @JsonProperty(value = "korDeptName")
    public String korDeptName;

    @JsonProperty(value = "korClassName")
    public String korClassName;

    /**
     * Read from engUserName in the same way.
     */
    @JsonProperty(value = "engUserName")
    public String engName;

    @JsonProperty(value = "engCompanyName")
    public String engCompanyName;

    @JsonProperty(value = "engDeptName")
    public String engDeptName;

    @JsonProperty(value = "engClassName")
    public String engClassName;

    /**
     * Read from hpNum; null when the key is absent.
     */
    @JsonProperty(value = "hpNum")
    public String mMobileNum; //전화번호

    /**
     * Mapped from the key spelled telNnum, so a value under any other spelling is dropped as an
     * unknown key and this stays null.
     */
    @JsonProperty(value = "telNnum")
    public String mWorkTelNum; //사내번호

    @JsonProperty(value = "userType")
    public String userType;

    /**
     * A primitive int, so a missing initial key leaves 0 rather than null.
     */
    @JsonProperty(value = "initial")
    public int mProfileInitial;

    @JsonProperty(value = "urlPrefix")
    public String mUrlPrefix;

    /**
     * Stored as the raw string from the response; nothing here parses or validates it.
     */
    @JsonProperty(value = "zoneId")
    public String mZoneId;

    /**
     * Prints profile, userId, the four Korean fields, engName, engDeptName, engClassName and
     * userType. It leaves out engCompanyName, both phone numbers, the initial, the URL prefix and
     * the zone id. A null field prints as null inside its quotes.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SearchParticipantInfo{");
        sb.append("profile='").append(profile).append('\'');
        sb.append(", userId='").append(userId).append('\'');
        sb.append(", korName='").append(korName).append('\'');
        sb.append(", korCompanyName='").append(korCompanyName).append('\'');
        sb.append(", korDeptName='").append(korDeptName).append('\'');
        sb.append(", korClassName='").append(korClassName).append('\'');
        sb.append(", engName='").append(engName).append('\'');
        sb.append(", engDeptName='").append(engDeptName).append('\'');
        sb.append(", engClassName='").append(engClassName).append('\'');
        sb.append(", userType='").append(userType).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Getters return the fields as stored, null included, with nothing copied or defaulted.
     */
    public String getProfile() {
        return profile;
    }

    public String getUserId() {
        return userId;
    }

    public String getKorName() {
        return korName;
    }

    public String getKorCompanyName() {
        return korCompanyName;
    }

    public String getKorDeptName() {
        return korDeptName;
    }

    public String getKorClassName() {
        return korClassName;
    }

    public String getEngName() {
        return engName;
    }

    public String getEngCompanyName() {
        return engCompanyName;
    }

    public String getEngDeptName() {
        return engDeptName;
    }

    public String getEngClassName() {
        return engClassName;
    }

    public String getUserType() {
        return userType;
    }

    public String getMobileNum() {
        return mMobileNum;
    }

    public String getWorkTelNum() {
        return mWorkTelNum;
    }

    /**
     * Returns 0 when the record had no initial.
     */
    public int getProfileInitial() {
        return mProfileInitial;
    }

    public String getUrlPrefix() {
        return mUrlPrefix;
    }

    public String getZoneId() {
        return mZoneId;
    }

    /**
     * Setters assign without validation, so null or empty values replace whatever Jackson read.
     */
    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setKorName(String korName) {
        this.korName = korName;
    }

    public void setKorCompanyName(String korCompanyName) {
        this.korCompanyName = korCompanyName;
    }

    public void setKorDeptName(String korDeptName) {
        this.korDeptName = korDeptName;
    }

    public void setKorClassName(String korClassName) {
        this.korClassName = korClassName;
    }

    public void setEngName(String engName) {
        this.engName = engName;
    }

    public void setEngCompanyName(String engCompanyName) {
        this.engCompanyName = engCompanyName;
    }

    public void setEngDeptName(String engDeptName) {
        this.engDeptName = engDeptName;
    }

    public void setEngClassName(String engClassName) {
        this.engClassName = engClassName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setMobileNum(String mobileNum) {
        mMobileNum = mobileNum;
    }

    public void setWorkTelNum(String workTelNum) {
        mWorkTelNum = workTelNum;
    }

    /**
     * Assigns the int directly; no range is enforced.
     */
    public void setProfileInitial(int profileInitial) {
        mProfileInitial = profileInitial;
    }

    public void setUrlPrefix(String urlPrefix) {
        mUrlPrefix = urlPrefix;
    }

    public void setZoneId(String zoneId) {
        mZoneId = zoneId;
    }
}
