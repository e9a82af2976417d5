/*
 * Groups an approval opinion with its approval members. Members are either appended one at a time
 * through addApprovalKnoxMembers or replaced as a whole list.
 */
package com.lansabex.meeting.outmeeting.vo;

import java.util.ArrayList;

public class ApprovalInfoParam {
    public String approvalOpinion;
    public ArrayList<ApprovalParticipantInfo> approvalKnoxMembers = new ArrayList<>();

    /**
     * Appends to whatever list is current and keeps duplicates. After
     * setApprovalKnoxMembers(null), this call throws NullPointerException.
     */
    public void addApprovalKnoxMembers(ApprovalParticipantInfo approvalParticipantInfo) {
        this.approvalKnoxMembers.add(approvalParticipantInfo);
    }

    public ArrayList<ApprovalParticipantInfo> getApprovalKnoxMembers() {
        return this.approvalKnoxMembers;
    }

    public String getApprovalOpinion() {
        return this.approvalOpinion;
    }

    public void setApprovalKnoxMembers(ArrayList<ApprovalParticipantInfo> approvalKnoxMembers) {
        this.approvalKnoxMembers = approvalKnoxMembers;
    }

    public void setApprovalOpinion(String approvalOpinion) {
        this.approvalOpinion = approvalOpinion;
    }
}
