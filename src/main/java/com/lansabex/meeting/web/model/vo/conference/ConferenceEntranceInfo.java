/*
 * Holds entrance data read from JSON: a content message, a pledge id and a parameter string keyed
 * wyzProParam. It also has message, resultCode and statusCode, which bind by field name and are
 * the only fields with setters. Unknown keys are ignored.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConferenceEntranceInfo {

    @JsonProperty("contentMsg")
    public String contentMsg;
    public String message;
    /**
     * pledgeId is an int and reads 0 when its key is absent.
     */
    @JsonProperty("pledgeId")
    public int pledgeId;
    public String resultCode;
    public int statusCode;
    @JsonProperty("wyzProParam")
    public String wyzProParam;

    public String getContentMsg() { return contentMsg; }
    public String getMessage() { return message; }
    public int getPledgeId() { return pledgeId; }
    public String getResultCode() { return resultCode; }
    public int getStatusCode() { return statusCode; }
    public String getWyzProParam() { return wyzProParam; }

    public void setMessage(String message) { this.message = message; }
    public void setResultCode(String resultCode) { this.resultCode = resultCode; }
    public void setStatusCode(int statusCode) { this.statusCode = statusCode; }
}
