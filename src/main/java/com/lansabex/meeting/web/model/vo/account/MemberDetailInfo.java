/*
 * Holds account details bound from JSON: a member expiry date, a privacy-policy URL, counts of
 * normal and VMR conferences, and flags for policy agreement, forbidden platform, password state
 * and upcoming expiry. Several JSON keys differ from the field names, so the @JsonProperty values,
 * not the getters, fix the wire format. A missing numeric key leaves 0, and a missing boolean key
 * leaves false.
 */
package com.lansabex.meeting.web.model.vo.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MemberDetailInfo {
    @JsonProperty("memberExpiryDate")
    public String memberExpiryDate = "";

    @JsonProperty("normalConferenceCount")
    public int normalConferenceCount;

    /**
     * Bound from the key personalPolicyUrl, even though the field and getter say privacy.
     */
    @JsonProperty("personalPolicyUrl")
    public String privacyPolicyUrl = "";

    @JsonProperty("vmrConferenceCount")
    public int vmrConferenceCount;

    /**
     * Boolean keys such as companyHasEuPersonalPolicy and tempPassword map onto is-prefixed
     * fields. Renaming a field keeps the same JSON key as long as its annotation stays.
     */
    @JsonProperty("companyHasEuPersonalPolicy")
    public boolean isEuPrivacyPolicyCompany;

    @JsonProperty("forbiddenPlatform")
    public boolean isForbiddenPlatform;

    @JsonProperty("passwordExpired")
    public boolean isPasswordExpired;

    @JsonProperty("memberWillBeExpired")
    public boolean isUserGoingToBeExpired;

    @JsonProperty("personalPolicyAgreed")
    public boolean isPrivacyPolicyAgreed;

    @JsonProperty("phoneNoAgreed")
    public boolean isProvidingPhoneNumAgreed;

    @JsonProperty("tempPassword")
    public boolean isTempPassword;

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
