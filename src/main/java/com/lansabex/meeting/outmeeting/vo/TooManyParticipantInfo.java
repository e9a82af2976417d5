/*
 * Maps an addable participant count and a limit type string from JSON, ignoring other keys. Unlike
 * most siblings it does not extend WebResponseInfo.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TooManyParticipantInfo {
    /**
     * Stays 0 when the key is absent, which reads the same as a zero sent by the server.
     */
    @JsonProperty("addableParticipantCount")
    public int addableParticipantCount;

    @JsonProperty("limitType")
    public String limitType;

    public int getAddableParticipantCount() {
        return addableParticipantCount;
    }

    public String getLimitType() {
        return limitType;
    }

    public void setAddableParticipantCount(int addableParticipantCount) {
        this.addableParticipantCount = addableParticipantCount;
    }

    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }
}
