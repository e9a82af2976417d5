/*
 * Describes one participant in conference detail, nesting a ConfDetailAttendanceInfo and a
 * MemberBasicInfo beside integer role and status codes and string ids; ConferenceDetailInfo holds
 * a list of these.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfDetailParticipantInfo extends WebResponseInfo {
    /**
     * The nested objects are null when their keys are missing, so callers reach attendance or
     * member values only after a null check.
     */
    @JsonProperty("attendance")
    public ConfDetailAttendanceInfo attendance;
    @JsonProperty("member")
    public MemberBasicInfo member;
    @JsonProperty("role")
    public int role;
    @JsonProperty("status")
    public int status;
    /**
     * Bound to the JSON key email although the field and its getter call it userId.
     */
    @JsonProperty("email")
    public String userId = "";
    @JsonProperty("approvalId")
    public String approvalId = "";
    @JsonProperty("userType")
    public String userType = "";

    public ConfDetailParticipantInfo() {
    }

    public String getApprovalId() {
        return this.approvalId;
    }

    public ConfDetailAttendanceInfo getAttendance() {
        return this.attendance;
    }

    public MemberBasicInfo getMember() {
        return this.member;
    }

    public int getRole() {
        return this.role;
    }

    public int getStatus() {
        return this.status;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserType() {
        return this.userType;
    }
}
