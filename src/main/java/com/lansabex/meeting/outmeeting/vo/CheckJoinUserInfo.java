/*
 * Reads a join-check response holding euPrivacyPolicyYn and urlPrefix strings, both empty by
 * default.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckJoinUserInfo extends WebResponseInfo implements Serializable {
    @JsonProperty("euPrivacyPolicyYn")
    public String euPrivacyPolicyYn = "";
    @JsonProperty("urlPrefix")
    public String urlPrefix = "";

    public CheckJoinUserInfo() {
    }

    public String getUrlPrefix() {
        return this.urlPrefix;
    }

    /**
     * Returns false only for "N" in either case; "Y", the default empty string and even null all
     * give true, because equalsIgnoreCase(null) is false.
     */
    public boolean isEuPrivacyPolicyYn() {
        return !"N".equalsIgnoreCase(this.euPrivacyPolicyYn);
    }
}
