/*
 * Builds an entrance result from a WebResponse2 envelope: getResponseData takes the data payload
 * on status 200 and a blank info otherwise, then copies the envelope's status code, result code
 * and message onto it, so callers read one object.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConferenceEntranceInfo extends WebResponseInfo {
    @JsonProperty("contentMsg")
    public String contentMsg;
    @JsonProperty("pledgeId")
    public int pledgeId;
    @JsonProperty("wyzProParam")
    public String wyzProParam;

    public ConferenceEntranceInfo() {
    }

    /**
     * Example: a 403 envelope gives a new info whose contentMsg and wyzProParam are null and
     * pledgeId is 0, but whose status code is 403. A null response throws NullPointerException at
     * the first call.
     */
    public static ConferenceEntranceInfo getResponseData(WebResponse2<ConferenceEntranceInfo> response) {
        ConferenceEntranceInfo entranceInfo;
        if(response.getStatusCode() == 200) {
            // On a 200 response a null data payload is replaced with an empty info.
            entranceInfo = response.getData();
            if(entranceInfo == null) {
                entranceInfo = new ConferenceEntranceInfo();
            }
        } else {
            entranceInfo = new ConferenceEntranceInfo();
        }

        // These copies replace any status values the payload itself carried, so the envelope's
        // values win.
        entranceInfo.setStatusCode(response.getStatusCode());
        entranceInfo.setResultCode(response.getResultCode());
        entranceInfo.setMessage(response.getMessage());
        return entranceInfo;
    }

    public String getContentMsg() {
        return this.contentMsg;
    }

    public int getPledgeId() {
        return this.pledgeId;
    }

    public String getWyzProParam() {
        return this.wyzProParam;
    }
}
