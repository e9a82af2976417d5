/*
 * Holds the policy document lists that a web response returns, alongside whatever WebResponseInfo
 * carries. Each of the five kinds is a list of PolicyInfo read from the JSON key named on its
 * field.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Keys the class does not declare are skipped, so extra fields in the response do not fail the
 * read.
 */
@JsonIgnoreProperties( ignoreUnknown = true )
public class PolicyList extends WebResponseInfo {

    /**
     * None of the five lists has an initializer, so a key absent from the response leaves that
     * list null; callers of the getters must allow for it.
     */
    @JsonProperty(value = "brazilPrivacyPolicies")
    public List<PolicyInfo> brazilPrivacyPolicies;

    @JsonProperty(value = "euPrivacyPolicies")
    public List<PolicyInfo> euPrivacyPolicies;

    @JsonProperty(value = "nonMemberPrivacyPolicies")
    public List<PolicyInfo> nonMemberPrivacyPolicies;

    @JsonProperty(value = "privacyPolicies")
    public List<PolicyInfo> privacyPolicies;

    @JsonProperty(value = "termsOfServices")
    public List<PolicyInfo> termsOfServices;

    /**
     * Getters hand back the stored list itself, so changes a caller makes to it show up in this
     * object.
     */
    public List<PolicyInfo> getBrazilPrivacyPolicies() {
        return brazilPrivacyPolicies;
    }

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
}
