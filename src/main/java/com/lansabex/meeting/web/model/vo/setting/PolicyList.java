/*
 * Groups four lists of PolicyInfo, one for each of the JSON keys termsOfServices, privacyPolicies,
 * nonMemberPrivacyPolicies and euPrivacyPolicies. It also has error code and message fields
 * without JSON key annotations. Unknown keys are ignored.
 */
package com.lansabex.meeting.web.model.vo.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyList {

    /**
     * None of the four lists has an initializer, so any key absent from the JSON leaves its list
     * null. Callers must check for null before iterating, unlike NoticeList, whose list starts
     * empty.
     */
    @JsonProperty("termsOfServices")
    public List<PolicyInfo> termsOfServices;

    @JsonProperty("privacyPolicies")
    public List<PolicyInfo> privacyPolicies;

    @JsonProperty("nonMemberPrivacyPolicies")
    public List<PolicyInfo> nonMemberPrivacyPolicies;

    @JsonProperty("euPrivacyPolicies")
    public List<PolicyInfo> euPrivacyPolicies;

    public String mErrorCode;
    public String mErrorMessage;

    public String getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * These getters return the stored list itself, so any change a caller makes to it also shows
     * up in this object.
     */
    public List<PolicyInfo> getEuPrivacyPolicies() {
        return euPrivacyPolicies;
    }

    public List<PolicyInfo> getNonMemberPrivacyPolicies() {
        return nonMemberPrivacyPolicies;
    }

    public List<PolicyInfo> getPrivacyPolicies() {
        return privacyPolicies;
    }

    public List<PolicyInfo> getTermsOfServices() {
        return termsOfServices;
    }

    public void setErrorCode(String errorCode) {
        this.mErrorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
    }

    public void setEuPrivacyPolicies(List<PolicyInfo> euPrivacyPolicies) {
        this.euPrivacyPolicies = euPrivacyPolicies;
    }

    public void setNonMemberPrivacyPolicies(List<PolicyInfo> nonMemberPrivacyPolicies) {
        this.nonMemberPrivacyPolicies = nonMemberPrivacyPolicies;
    }

    public void setPrivacyPolicies(List<PolicyInfo> privacyPolicies) {
        this.privacyPolicies = privacyPolicies;
    }

    public void setTermsOfServices(List<PolicyInfo> termsOfServices) {
        this.termsOfServices = termsOfServices;
    }
}
