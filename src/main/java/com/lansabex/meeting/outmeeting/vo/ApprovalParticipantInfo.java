/*
 * Pairs a member email with an approval role, forming one entry in the member list of
 * ApprovalInfoParam.
 */
package com.lansabex.meeting.outmeeting.vo;

public class ApprovalParticipantInfo {
    /**
     * Role codes are strings, not ints: draft "0", approval "1", consent "2", notification "9".
     * setApprovalRole accepts any string without checking it against these.
     */
    public static final String APPROVAL_ROLE_APPROVAL = "1";
    public static final String APPROVAL_ROLE_CONSENT = "2";
    public static final String APPROVAL_ROLE_DRAFT = "0";
    public static final String APPROVAL_ROLE_NOTIFICATION = "9";
    public String approvalRole;
    public String knoxMemberEmail;

    public String getApprovalRole() {
        return this.approvalRole;
    }

    public String getKnoxMemberEmail() {
        return this.knoxMemberEmail;
    }

    public void setApprovalRole(String approvalRole) {
        this.approvalRole = approvalRole;
    }

    public void setKnoxMemberEmail(String knoxMemberEmail) {
        this.knoxMemberEmail = knoxMemberEmail;
    }
}
