/*
 * Pairs an approval role string with a member email in two public fields with plain getters and
 * setters. Unlike its neighbours, it carries no Jackson annotations.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.lansabex.meeting.web.ui.conference.ConferenceStringTableB;

public class ApprovalParticipantInfo {
    /**
     * None of the four role constants is a literal. Each is fetched once, by a static call, when
     * the class is first initialized, so its value is whatever that method returns.
     */
    public static final String APPROVAL_ROLE_NOTIFICATION = ConferenceStringTableB.approvalRoleNotification();
    public static final String APPROVAL_ROLE_DRAFT = ConferenceStringTableB.approvalRoleDraft();
    public static final String APPROVAL_ROLE_CONSENT = ConferenceStringTableB.approvalRoleConsent();
    public static final String APPROVAL_ROLE_APPROVAL = zalCreateConfResponse.getNestedTypeValueOf();
    public String approvalRole;
    public String knoxMemberEmail;

    public String getApprovalRole() { return approvalRole; }
    public String getKnoxMemberEmail() { return knoxMemberEmail; }

    public void setApprovalRole(String approvalRole) { this.approvalRole = approvalRole; }
    public void setKnoxMemberEmail(String knoxMemberEmail) { this.knoxMemberEmail = knoxMemberEmail; }

}
