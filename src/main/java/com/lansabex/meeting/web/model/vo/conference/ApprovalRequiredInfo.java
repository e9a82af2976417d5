/*
 * Holds what an approval step reads from JSON: a list of target emails and an optional default
 * approval member. Unknown keys are ignored, and either field stays null when its key is absent.
 */
package com.lansabex.meeting.web.model.vo.conference;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApprovalRequiredInfo {

    @JsonProperty("approvalTargetEmails")
    public List<String> approvalTargetEmails;
    @JsonProperty("defaultApprovalMember")
    public ApprovalMemberInfo defaultApprovalMember;

    public List<String> getApprovalTargetEmails() { return approvalTargetEmails; }
    /**
     * Returns the member only when one was set and its email is neither null nor empty. For
     * example, a member parsed from {"email":""} yields null here, while the field itself still
     * holds that object.
     */
    public ApprovalMemberInfo getDefaultApprovalMember() {
        return defaultApprovalMember != null && !TextUtils.isEmpty(defaultApprovalMember.getEmail()) ? defaultApprovalMember : null;
    }

    public void setApprovalTargetEmails(List<String> approvalTargetEmails) { this.approvalTargetEmails = approvalTargetEmails; }
    public void setDefaultApprovalMember(ApprovalMemberInfo defaultApprovalMember) { this.defaultApprovalMember = defaultApprovalMember; }
}
