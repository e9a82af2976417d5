/*
 * Holds a temporary-password response: a masked email and phone number bound from JSON, both
 * defaulting to empty strings, plus a message, result code and status code. Those last three have
 * no @JsonProperty key and are filled through the setters.
 */
package com.lansabex.meeting.web.model.vo.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TempPasswordInfo {
    @JsonProperty("hiddenEmail")
    public String hiddenEmail = "";

    @JsonProperty("hiddenTelNo")
    public String hiddenTelNo = "";

    /**
     * message and resultCode start as null and statusCode starts at 0 until their setters run.
     */
    public String message;
    public String resultCode;
    public int statusCode;

    public String getHiddenEmail() {
        return hiddenEmail;
    }

    public String getHiddenTelNo() {
        return hiddenTelNo;
    }

    public String getMessage() {
        return message;
    }

    public String getResultCode() {
        return resultCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
