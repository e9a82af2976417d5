/*
 * A web response saying whether the user has agreed to a pledge, with the pledge itself held as a
 * PolicyInfo.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PledgeInfo extends WebResponseInfo {

    @JsonProperty("agreed")
    public boolean isAgreed;

    @JsonProperty("pledge")
    public PolicyInfo pledge;

    public PolicyInfo getPledge() {
        return pledge;
    }

    public boolean isAgreed() {
        return isAgreed;
    }
}
