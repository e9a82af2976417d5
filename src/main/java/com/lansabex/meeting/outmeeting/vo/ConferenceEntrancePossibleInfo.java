/*
 * Reports which entry modes a conference allows, as documentModeAvailable, voipModeAvailable and
 * webModeAvailable flags plus a maxAttendCount, beside the inherited response fields.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConferenceEntrancePossibleInfo extends WebResponseInfo {
    /**
     * Each flag is false and the count is 0 when its key is missing, so an absent key reads as not
     * available.
     */
    @JsonProperty("documentModeAvailable")
    public boolean documentModeAvailable;
    @JsonProperty("maxAttendCount")
    public int maxAttendCount;
    @JsonProperty("voipModeAvailable")
    public boolean voipModeAvailable;
    @JsonProperty("webModeAvailable")
    public boolean webModeAvailable;

    public ConferenceEntrancePossibleInfo() {
    }

    public int getMaxAttendCount() {
        return this.maxAttendCount;
    }

    public boolean isDocumentModeAvailable() {
        return this.documentModeAvailable;
    }

    public boolean isVoipModeAvailable() {
        return this.voipModeAvailable;
    }

    public boolean isWebModeAvailable() {
        return this.webModeAvailable;
    }
}
