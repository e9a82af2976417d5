/*
 * Holds one participant's attendance state from JSON: flags keyed acAttendance and wcAttendance, a
 * phone number, a participant id, and message, result code and status code fields. It offers
 * getters only, so its values come from Jackson or direct field writes.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfDetailAttendanceInfo {

    @JsonProperty("acAttendance")
    public boolean isAttendingAc;
    @JsonProperty("wcAttendance")
    public boolean isAttendingWc;
    public String message;
    public String resultCode;
    public int statusCode;
    /**
     * telNo and acParticipantId start as empty strings, so they stay empty when their keys are
     * missing. An explicit JSON null still sets them to null.
     */
    @JsonProperty("telNo")
    public String telNo = "";
    @JsonProperty("acParticipantId")
    public String acParticipantId = "";


    public boolean isAttendingAc() {
        return isAttendingAc;
    }

    public boolean isAttendingWc() {
        return isAttendingWc;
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

    public String getTelNo() {
        return telNo;
    }

    public String getAcParticipantId() {
        return acParticipantId;
    }

}
