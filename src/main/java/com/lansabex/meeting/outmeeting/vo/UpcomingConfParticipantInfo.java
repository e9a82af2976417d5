/*
 * Maps one participant of an upcoming conference, with the person's own details nested under
 * ttc002 as an UpcomingConfParticipantUserInfo. Yes/no flags arrive as strings and pass through
 * unconverted, while counts and some settings are ints. There are getters only, so values change
 * through deserialization or the public fields.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpcomingConfParticipantInfo extends WebResponseInfo {
    @JsonProperty("ac_do_count")
    public int acDOCount;

    @JsonProperty("approval_no")
    public String approvalNo;

    @JsonProperty("attd_nm")
    public String attdName;

    /**
     * Fields ending in YN are raw strings; nothing here maps them to booleans.
     */
    @JsonProperty("dev_call_yn")
    public String devCallYN;

    @JsonProperty("email_yn")
    public String emailYN;

    /**
     * member and nonMember are separate keys. Both default to false when absent, so a participant
     * can report neither.
     */
    @JsonProperty("member")
    public boolean member;

    @JsonProperty("nonMember")
    public boolean nonMember;

    @JsonProperty("role_cd")
    public String roleCd;

    /**
     * Kept as a String, unlike the int roomNo in UpcomingConfInfo.
     */
    @JsonProperty("room_no")
    public String roomNo;

    @JsonProperty("user_id")
    public String userId;

    @JsonProperty("ttc002")
    public UpcomingConfParticipantUserInfo userInfo;

    /**
     * Defaults to 0 when absent, as do the other int fields here.
     */
    @JsonProperty("user_kick")
    public int userKick;

    @JsonProperty("user_type")
    public String userType;

    @JsonProperty("wc_allow")
    public int wcAllow;

    @JsonProperty("webinar_role")
    public String webinarRole;

    @JsonProperty("work_dt")
    public String workDate;

    @JsonProperty("worker_id")
    public String workerId;

    public int getAcDOCount() {
        return acDOCount;
    }

    public String getApprovalNo() {
        return approvalNo;
    }

    public String getAttdName() {
        return attdName;
    }

    public String getDevCallYN() {
        return devCallYN;
    }

    public String getEmailYN() {
        return emailYN;
    }

    public String getRoleCd() {
        return roleCd;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getUserId() {
        return userId;
    }

    public UpcomingConfParticipantUserInfo getUserInfo() {
        return userInfo;
    }

    public int getUserKick() {
        return userKick;
    }

    public String getUserType() {
        return userType;
    }

    public int getWcAllow() {
        return wcAllow;
    }

    public String getWebinarRole() {
        return webinarRole;
    }

    public String getWorkDate() {
        return workDate;
    }

    public String getWorkerId() {
        return workerId;
    }

    public boolean isMember() {
        return member;
    }

    public boolean isNonMember() {
        return nonMember;
    }
}
