/*
 * Maps a response with a limitType string and an addableParticipantCount int, ignoring other keys.
 * The count stays 0 when its key is absent, since it is a primitive.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TooManyParticipantInfo {
    @JsonProperty("limitType")
    public String limitType;
    @JsonProperty("addableParticipantCount")
    public int addableParticipantCount;

    public int getAddableParticipantCount() {
        return this.addableParticipantCount;
    }

    public String getLimitType() {
        return this.limitType;
    }

    public void setAddableParticipantCount(int i) {
        this.addableParticipantCount = i;
    }

    public void setLimitType(String str) {
        this.limitType = str;
    }
}
