/*
 * Reads one audio conference entry from JSON, holding its number and its type string, and ignores
 * unknown keys.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MobileAudioConferenceInfo {

    /**
     * Stays 0 when the key is absent.
     */
    @JsonProperty("conferenceNo")
    public int conferenceNo;

    @JsonProperty("conferenceType")
    public String conferenceType;

    public int getConferenceNo() {
        return conferenceNo;
    }

    public String getConferenceType() {
        return conferenceType;
    }
}
