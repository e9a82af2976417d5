/*
 * Carries a single attendance status string, empty by default, with the inherited response fields.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConferenceAttendanceInfo extends WebResponseInfo {
    /**
     * Here status is a string, unlike the integer status in the conference detail classes.
     */
    @JsonProperty("status")
    public String status = "";

    public ConferenceAttendanceInfo() {
    }

    public String getStatus() {
        return this.status;
    }
}
