/*
 * Jackson response type for sending a one-time code: it carries the email address and phone number
 * the server reports as used, with any unknown keys ignored.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SendOtpInfo extends WebResponseInfo {

    /**
     * Both fields start as empty strings, so a response that lacks either key still yields
     * non-null getter results.
     */
    @JsonProperty("deliveredEmail")
    public String deliveredEmail = "";
    @JsonProperty("deliveredPhoneNo")
    public String deliveredPhoneNo = "";

    public String getDeliveredEmail() {
        return deliveredEmail;
    }

    public String getDeliveredPhoneNo() {
        return deliveredPhoneNo;
    }
}
