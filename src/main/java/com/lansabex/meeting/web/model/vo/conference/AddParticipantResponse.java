/*
 * Maps the add-participant response from JSON with unknown keys ignored. Each field is bound to a
 * fixed key, and the getters and setters expose the fields unchanged.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/*
    참석자 추가 api에서의 response 모델
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddParticipantResponse {
    /**
     * Both PINs are strings, so the PIN text is kept exactly as received, including any leading
     * zeros.
     */
    @JsonProperty("acGuestPin")
    public String acGuestPin; //게스트 ac 참석자 PIN
    @JsonProperty("acHostPin")
    public String acHostPin; //호스트 ac 참석자 PIN
    @JsonProperty("approvalType")
    public String approvalType; //결재 유형
    /**
     * Starts empty, so the getter returns an empty list instead of null when the key is absent;
     * the codec list below works the same way.
     */
    @JsonProperty("addedApprovalParticipantEmails")
    public List<String> addedApprovalParticipantEmails = new ArrayList<>(); //추가된 결재 대상 참석자 이메일 목록
    /**
     * Codec numbers are kept as strings as received and are not parsed into numbers.
     */
    @JsonProperty("addedDigitalWorldCodecNos")
    public List<String> addedDigitalWorldCodecNos = new ArrayList<>(); //추가된 Digital World 코덱 번호 목록
    @JsonProperty("commonUrl")
    public String commonUrl; //공통 URL
    /**
     * A primitive, so an absent key leaves it at 0 rather than null.
     */
    @JsonProperty("conferenceNo")
    public int conferenceNo; //회의번호
    @JsonProperty("conferenceType")
    public String conferenceType; //회의 유형
    @JsonProperty("password")
    public String password; //회의 비밀번호
    /**
     * Getters return the stored references, so a caller that changes a returned list changes this
     * response.
     */
    public String getAcGuestPin() {
        return acGuestPin;
    }

    public String getAcHostPin() {
        return acHostPin;
    }

    public List<String> getAddedApprovalParticipantEmails() {
        return addedApprovalParticipantEmails;
    }

    public List<String> getAddedDigitalWorldCodecNos() {
        return addedDigitalWorldCodecNos;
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

    public String getConferenceType() {
        return conferenceType;
    }

    public String getPassword() {
        return password;
    }

    public void setAcGuestPin(String acGuestPin) {
        this.acGuestPin = acGuestPin;
    }

    public void setAcHostPin(String acHostPin) {
        this.acHostPin = acHostPin;
    }

    /**
     * Replaces the list reference without copying it, so passing null makes the getter return
     * null.
     */
    public void setAddedApprovalParticipantEmails(List<String> addedApprovalParticipantEmails) {
        this.addedApprovalParticipantEmails = addedApprovalParticipantEmails;
    }

    public void setAddedDigitalWorldCodecNos(List<String> addedDigitalWorldCodecNos) {
        this.addedDigitalWorldCodecNos = addedDigitalWorldCodecNos;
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

    public void setConferenceType(String conferenceType) {
        this.conferenceType = conferenceType;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
