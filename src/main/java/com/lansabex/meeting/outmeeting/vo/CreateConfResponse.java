/*
 * Holds the result of creating a conference: the new conference number, a common URL, the approval
 * type and any participant emails added for approval. getResponseData turns a generic WebResponse2
 * wrapper into one of these objects. In both outcomes it copies the wrapper's result code and
 * message onto the object. toString prints those two values together with the payload fields.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import unnamed.ResultCode;

/**
 * 신규 회의 생성 응답 정보
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateConfResponse extends WebResponseInfo {

    @JsonProperty("conferenceNo")
    public int conferenceNo;

    @JsonProperty("commonUrl")
    public String commonUrl;

    @JsonProperty("approvalType")
    public String approvalType;

    @JsonProperty("addedApprovalParticipantEmails")
    public List<String> addedApprovalParticipantEmails;

    /**
     * On OK_SUCCESS the payload from ret is reused. For any other code a new empty instance is
     * used, whose conferenceNo is 0 and whose other fields are null. Callers therefore get an
     * object back in either case and should check its result code before trusting the payload.
     */
    public static CreateConfResponse getResponseData(WebResponse2<CreateConfResponse> ret) {
        CreateConfResponse data = new CreateConfResponse();
        if(ret.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
            data = ret.getData();
        }
        // Runs in both branches and overwrites any result code and message the payload carried
        // with the wrapper's values.
        data.setResultCode(ret.getResultCode());
        data.setMessage(ret.getMessage());
        return data;
    }


    public List<String> getAddedApprovalParticipantEmails() {
        return addedApprovalParticipantEmails;
    }

    public String getApprovalType() {
        return approvalType;
    }

    public String getCommonUrl() {
        return commonUrl;
    }

    public int getConferenceNo() {
        return conferenceNo;
    }

    public void setAddedApprovalParticipantEmails(List<String> addedApprovalParticipantEmails) {
        this.addedApprovalParticipantEmails = addedApprovalParticipantEmails;
    }

    public void setApprovalType(String approvalType) {
        this.approvalType = approvalType;
    }

    public void setCommonUrl(String commonUrl) {
        this.commonUrl = commonUrl;
    }

    public void setConferenceNo(int conferenceNo) {
        this.conferenceNo = conferenceNo;
    }

    @Override
    public String toString() {
        // Prints the result code under the label errorCode, even when the call succeeded.
        return "CreateConfResponse{" +
                "errorCode='" + getResultCode() + '\'' +
                ", message='" + getMessage() + '\'' +
                ", conferenceNo=" + conferenceNo +
                ", commonUrl='" + commonUrl + '\'' +
                ", approvalType='" + approvalType + '\'' +
                ", addedApprovalParticipantEmails=" + addedApprovalParticipantEmails +
                '}';
    }
}
