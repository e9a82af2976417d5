/*
 * Sign-in response carrying a conference token and type plus the csa, csj and pro values, on top
 * of the common response fields, with unknown keys ignored.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.AppPreferences;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExtSignInInfo extends WebResponseInfo {

    @JsonProperty("conferenceToken")
    public String conferenceToken;
    @JsonProperty("conferenceType")
    public String conferenceType;
    @JsonProperty("csa")
    public String csa;
    @JsonProperty("csj")
    public String csj;
    @JsonProperty("pro")
    public String proKey;

    public String getConferenceToken() {
        return conferenceToken;
    }

    public String getConferenceType() {
        return conferenceType;
    }

    public String getCsa() {
        return csa;
    }

    public String getCsj() {
        return csj;
    }

    public String getProKey() {
        return proKey;
    }

    /**
     * Besides setting the field, stores the value in the shared AppPreferences instance so that it
     * outlives this object; assigning the public field directly skips that step.
     */
    public void setProKey(String proKey) {
        this.proKey = proKey;
        AppPreferences.getInstance().setProKey(proKey);
    }

}
