/*
 * Holds one participant entry from a search response. Jackson fills it from the JSON keys named in
 * each annotation, and the class annotation makes it skip keys it does not know. The plain getters
 * and setters read and write the same public fields, so a value set either way is seen by both.
 * toString builds a labelled debug string: it passes each field, one separator character and a
 * label from StringFragments to ViewHelpers in a fixed order, then closes with the user type and a
 * second character.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.StringFragments;
import unnamed.ViewHelpers;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchParticipantInfo {
    /**
     * Each JSON key comes from its annotation, not from the field name, so renaming a field leaves
     * the wire key unchanged. The m-prefixed fields have accessors named without the prefix, such
     * as getMobileNum. With default settings Jackson treats these as a second property, so
     * serialising also writes keys such as mobileNum.
     */
    @JsonProperty("userType")
    public String userType;
    @JsonProperty("profile")
    public String profile;
    @JsonProperty("korUserName")
    public String korName;
    @JsonProperty("engUserName")
    public String engName;
    @JsonProperty("korCompanyName")
    public String korCompanyName;
    @JsonProperty("engCompanyName")
    public String engCompanyName;
    @JsonProperty("korDeptName")
    public String korDeptName;
    @JsonProperty("engDeptName")
    public String engDeptName;
    @JsonProperty("korClassName")
    public String korClassName;
    @JsonProperty("engClassName")
    public String engClassName;
    @JsonProperty("hpNum")
    public String mMobileNum;
    @JsonProperty("telNnum")
    public String mWorkTelNum;
    @JsonProperty("zoneId")
    public String mZoneId;
    /**
     * This is a primitive int, so it stays 0 when the initial key is absent.
     */
    @JsonProperty("initial")
    public int mProfileInitial;
    @JsonProperty("userId")
    public String userId;
    @JsonProperty("urlPrefix")
    public String mUrlPrefix;

    public String getEngClassName() {
        return engClassName;
    }

    public String getEngCompanyName() {
        return engCompanyName;
    }

    public String getEngDeptName() {
        return engDeptName;
    }

    public String getEngName() {
        return engName;
    }

    public String getKorClassName() {
        return korClassName;
    }

    public String getKorCompanyName() {
        return korCompanyName;
    }

    public String getKorDeptName() {
        return korDeptName;
    }

    public String getKorName() {
        return korName;
    }

    public String getMobileNum() {
        return mMobileNum;
    }

    public String getProfile() {
        return profile;
    }

    public int getProfileInitial() {
        return mProfileInitial;
    }

    public String getUrlPrefix() {
        return mUrlPrefix;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getWorkTelNum() {
        return mWorkTelNum;
    }

    public String getZoneId() {
        return mZoneId;
    }

    public void setEngClassName(String str) {
        this.engClassName = str;
    }

    public void setEngCompanyName(String str) {
        this.engCompanyName = str;
    }

    public void setEngDeptName(String str) {
        this.engDeptName = str;
    }

    public void setEngName(String str) {
        this.engName = str;
    }

    public void setKorClassName(String str) {
        this.korClassName = str;
    }

    public void setKorCompanyName(String str) {
        this.korCompanyName = str;
    }

    public void setKorDeptName(String str) {
        this.korDeptName = str;
    }

    public void setKorName(String str) {
        this.korName = str;
    }

    public void setMobileNum(String str) {
        this.mMobileNum = str;
    }

    public void setProfile(String str) {
        this.profile = str;
    }

    public void setProfileInitial(int i) {
        this.mProfileInitial = i;
    }

    public void setUrlPrefix(String str) {
        this.mUrlPrefix = str;
    }

    public void setUserId(String str) {
        this.userId = str;
    }

    public void setUserType(String str) {
        this.userType = str;
    }

    public void setWorkTelNum(String str) {
        this.mWorkTelNum = str;
    }

    public void setZoneId(String str) {
        this.mZoneId = str;
    }

    @Override
    public String toString() {
        // The opening fragment seeds the builder, and every later part is appended to this same
        // builder, so the order of the calls below is the order of the output.
        StringBuilder stringBuilder = ViewHelpers.start(StringFragments.openingFragment());
        // The separator is the highest byte of the XOR result, kept by the right shift of 24. The
        // byte-then-char casts sign-extend, so a byte of 0x80 or above would become a char from
        // 0xFF80 up rather than 0x80 to 0xFF.
        String str = this.profile;
        // separator characters are taken from bytes of the masked constants
        char c = (char) (byte) ((((278517014 ^ 787417971) ^ 420208229) << 0) >>> 24);
        // The separator, label and value are written through ViewHelpers.appendWithChar, so their
        // formatting is set there and not in this class.
        ViewHelpers.appendWithChar(stringBuilder, str, c, StringFragments.profileLabel());
        // Labelled entries are written for profile, userId, the four Korean name fields, engName,
        // engDeptName and engClassName. engCompanyName, the phone numbers, zone, initial and URL
        // prefix do not appear in the string.
        ViewHelpers.appendWithChar(stringBuilder, this.userId, c, StringFragments.userIdLabel());
        ViewHelpers.appendWithChar(stringBuilder, this.korName, c, StringFragments.korNameLabel());
        ViewHelpers.appendWithChar(stringBuilder, this.korCompanyName, c, StringFragments.korCompanyNameLabel());
        ViewHelpers.appendWithChar(stringBuilder, this.korDeptName, c, StringFragments.korDeptNameLabel());
        ViewHelpers.appendWithChar(stringBuilder, this.korClassName, c, StringFragments.korClassNameLabel());
        ViewHelpers.appendWithChar(stringBuilder, this.engName, c, StringFragments.engNameLabel());
        ViewHelpers.appendWithChar(stringBuilder, this.engDeptName, c, StringFragments.engDeptNameLabel());
        ViewHelpers.appendWithChar(stringBuilder, this.engClassName, c, StringFragments.engClassNameLabel());
        // userType is appended with no label, and StringBuilder writes a null value as the text
        // null. Shifting left by 8 before the right shift by 24 selects the second-highest byte of
        // the same constant for the closing character.
        return stringBuilder.append(this.userType).append(c).append((char) (byte) ((((278517014 ^ 787417971) ^ 420208229) << 8) >>> 24)).toString();
    }
}
