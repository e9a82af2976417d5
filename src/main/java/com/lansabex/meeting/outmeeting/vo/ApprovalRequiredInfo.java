/*
 * Holds the JSON answer that lists which emails need approval and names a default approval member.
 */
package com.lansabex.meeting.outmeeting.vo;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApprovalRequiredInfo {
    @JsonProperty("approvalTargetEmails") public List<String> approvalTargetEmails;
    @JsonProperty("defaultApprovalMember") public ApprovalMemberInfo defaultApprovalMember;

    public List<String> getApprovalTargetEmails() {
        return this.approvalTargetEmails;
    }

    /**
     * Returns null both when no default member was received and when that member's email is null
     * or empty per TextUtils.isEmpty. A member that has names but no email therefore comes back as
     * null.
     */
    public ApprovalMemberInfo getDefaultApprovalMember() {
        ApprovalMemberInfo approvalMemberInfo = this.defaultApprovalMember;
        if (approvalMemberInfo == null || TextUtils.isEmpty(approvalMemberInfo.getEmail())) {
            return null;
        }
        return this.defaultApprovalMember;
    }

    public void setApprovalTargetEmails(List<String> approvalTargetEmails) {
        this.approvalTargetEmails = approvalTargetEmails;
    }

    public void setDefaultApprovalMember(ApprovalMemberInfo approvalMemberInfo) {
        this.defaultApprovalMember = approvalMemberInfo;
    }
}
