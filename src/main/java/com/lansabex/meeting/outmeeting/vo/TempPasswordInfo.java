/*
 * Jackson response type for a temporary-password request: it holds the email address and phone
 * number that the server returns in masked form.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TempPasswordInfo extends WebResponseInfo {

    /**
     * Both fields default to "", so an absent key leaves an empty string rather than null.
     */
    @JsonProperty("hiddenEmail")
    public String hiddenEmail = "";
    @JsonProperty("hiddenTelNo")
    public String hiddenTelNo = "";

    public String getHiddenEmail() {
        return hiddenEmail;
    }

    public String getHiddenTelNo() {
        return hiddenTelNo;
    }
}
