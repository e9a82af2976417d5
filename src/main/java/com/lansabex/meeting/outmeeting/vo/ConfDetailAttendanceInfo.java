/*
 * Describes one participant's attendance inside conference detail: attended, acAttendance and
 * wcAttendance flags plus a phone number string and an acParticipantId, all read-only through
 * getters.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfDetailAttendanceInfo extends WebResponseInfo {
    /**
     * The field names add an is prefix that the JSON keys lack; the annotations bind them to
     * attended, acAttendance and wcAttendance, and a missing key leaves false.
     */
    @JsonProperty("attended")
    public boolean isAttended;
    @JsonProperty("acAttendance")
    public boolean isAttendingAc;
    @JsonProperty("wcAttendance")
    public boolean isAttendingWc;
    @JsonProperty("telNo")
    public String telNo = "";
    @JsonProperty("acParticipantId")
    public String acParticipantId = "";

    public ConfDetailAttendanceInfo() {
    }

    public String getAcParticipantId() {
        return this.acParticipantId;
    }

    public String getTelNo() {
        return this.telNo;
    }

    public boolean isAttended() {
        return this.isAttended;
    }

    public boolean isAttendingAc() {
        return this.isAttendingAc;
    }

    public boolean isAttendingWc() {
        return this.isAttendingWc;
    }
}
