/*
 * Models one conference participant read from a web response: email, numeric role and status, user
 * type, and a nested ConferenceMemberInfo bound from the JSON key member. Unknown keys are
 * ignored, and role can be compared with ROLE_HOST to pick out the host.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 회의 참석자 정보
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConferenceParticipantInfo extends WebResponseInfo implements Serializable {

    /**
     * Role value that marks the host. The role field defaults to 0 when the JSON key is absent, so
     * a missing role never matches this value.
     */
    public static final int ROLE_HOST = 10;

    @JsonProperty("email")
    public String email;

    @JsonProperty("role")
    public int role;

    @JsonProperty("status")
    public int status;

    @JsonProperty("userType")
    public String userType;

    /**
     * Filled from the JSON key member and left null when the response omits it, so callers need a
     * null check before reading profile details.
     */
    @JsonProperty("member")
    public ConferenceMemberInfo memberInfo;


    public String getEmail() {
        return email;
    }

    public ConferenceMemberInfo getMemberInfo() {
        return memberInfo;
    }

    public int getRole() {
        return role;
    }

    public int getStatus() {
        return status;
    }

    public String getUserType() {
        return userType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMemberInfo(ConferenceMemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
