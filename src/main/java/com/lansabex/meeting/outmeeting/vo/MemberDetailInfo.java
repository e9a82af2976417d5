/*
 * Holds a member's account and policy details as Jackson reads them from JSON. Each JSON key maps
 * to a field with a different name through its annotation, and the public fields are written
 * directly because the class has no setters. Unknown keys are skipped. Absent keys leave the
 * defaults: an empty string for the two string fields, and false or zero for the rest.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MemberDetailInfo {

    /**
     * An explicit JSON null replaces the "" default with null, so callers of the getter can still
     * get null.
     */
    @JsonProperty("personalPolicyUrl")
    public String privacyPolicyUrl = "";

    @JsonProperty("personalPolicyAgreed")
    public boolean isPrivacyPolicyAgreed;

    /**
     * Under Jackson's default settings, a JSON null for a primitive boolean such as this one is
     * read as false.
     */
    @JsonProperty("phoneNoAgreed")
    public boolean isProvidingPhoneNumAgreed;

    @JsonProperty("passwordExpired")
    public boolean isPasswordExpired;

    @JsonProperty("tempPassword")
    public boolean isTempPassword;

    @JsonProperty("memberWillBeExpired")
    public boolean isUserGoingToBeExpired;

    @JsonProperty("memberExpiryDate")
    public String memberExpiryDate = "";

    @JsonProperty("companyHasEuPersonalPolicy")
    public boolean isEuPrivacyPolicyCompany;

    @JsonProperty("companyHasBrazilPersonalPolicy")
    public boolean isBrazilPrivacyPolicyCompany;

    @JsonProperty("forbiddenPlatform")
    public boolean isForbiddenPlatform;

    /**
     * Both conference counts stay 0 when their keys are missing from the JSON.
     */
    @JsonProperty("normalConferenceCount")
    public int normalConferenceCount;

    @JsonProperty("vmrConferenceCount")
    public int vmrConferenceCount;

    public String getMemberExpiryDate() {
        return memberExpiryDate;
    }

    public int getNormalConferenceCount() {
        return normalConferenceCount;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public int getVmrConferenceCount() {
        return vmrConferenceCount;
    }

    public boolean isBrazilPrivacyPolicyCompany() {
        return isBrazilPrivacyPolicyCompany;
    }

    public boolean isEuPrivacyPolicyCompany() {
        return isEuPrivacyPolicyCompany;
    }

    public boolean isForbiddenPlatform() {
        return isForbiddenPlatform;
    }

    public boolean isPasswordExpired() {
        return isPasswordExpired;
    }

    public boolean isPrivacyPolicyAgreed() {
        return isPrivacyPolicyAgreed;
    }

    public boolean isProvidingPhoneNumAgreed() {
        return isProvidingPhoneNumAgreed;
    }

    public boolean isTempPassword() {
        return isTempPassword;
    }

    public boolean isUserGoingToBeExpired() {
        return false;
    }
}
