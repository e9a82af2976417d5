/*
 * Collects approval members and an opinion text, as embedded in AddParticipantRequestParam.
 */
package com.lansabex.meeting.web.model.vo.conference;

import java.util.ArrayList;

public class ApprovalInfoParam {
    public ArrayList<ApprovalParticipantInfo> approvalKnoxMembers =  new ArrayList<>();
    public String approvalOpinion;

    /**
     * Appends to whatever list is current, so after setApprovalKnoxMembers the caller's own list
     * grows as well. A null list makes this throw NullPointerException, and duplicates are kept.
     */
    public void addApprovalKnoxMembers(ApprovalParticipantInfo info) { approvalKnoxMembers.add(info); }

    public ArrayList<ApprovalParticipantInfo> getApprovalKnoxMembers() {
        return approvalKnoxMembers;
    }

    public String getApprovalOpinion() {
        return approvalOpinion;
    }

    public void setApprovalKnoxMembers(ArrayList<ApprovalParticipantInfo> approvalKnoxMembers) {
        this.approvalKnoxMembers = approvalKnoxMembers;
    }

    public void setApprovalOpinion(String approvalOpinion) {
        this.approvalOpinion = approvalOpinion;
    }
}
