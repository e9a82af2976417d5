/*
 * Describes one conference participant from JSON: nested attendance and member records, int role
 * and status values, and an email, approval id and user type. message, resultCode and statusCode
 * bind by field name and are the only fields with setters. ConferenceDetailInfo holds a list of
 * these.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lansabex.meeting.web.model.vo.account.MemberBasicInfo;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfDetailParticipantInfo {

    /**
     * Either nested object stays null when its key is missing, so a reader of attendance or member
     * has to check for null first.
     */
    @JsonProperty("attendance")
    public ConfDetailAttendanceInfo attendance;
    @JsonProperty("member")
    public MemberBasicInfo member;
    public String message;
    public String resultCode;
    @JsonProperty("role")
    public int role;
    @JsonProperty("status")
    public int status;
    public int statusCode;

    /**
     * The JSON key email is stored in userId, so getUserId returns the email value. This field,
     * approvalId and userType default to empty strings when their keys are absent.
     */
    @JsonProperty("email")
    public String userId = "";
    @JsonProperty("approvalId")
    public String approvalId = "";
    @JsonProperty("userType")
    public String userType = "";


    public ConfDetailAttendanceInfo getAttendance() {
        return attendance;
    }

    public MemberBasicInfo getMember() {
        return member;
    }

    public String getMessage() {
        return message;
    }

    public String getResultCode() {
        return resultCode;
    }

    public int getRole() {
        return role;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }


    public String getUserId() {
        return userId;
    }

    public String getApprovalId() {
        return approvalId;
    }

    public String getUserType() {
        return userType;
    }
}
