/*
 * Holds the Jackson-mapped reply to an add-participant request: guest and host PINs, the added
 * approval emails and codec numbers, approval and conference types, conference number, common URL
 * and password. Unknown JSON keys are ignored, so extra fields in a reply do not stop parsing. The
 * getters and setters only read and write the public fields.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddParticipantResponse {
    @JsonProperty("acGuestPin") public String acGuestPin;
    @JsonProperty("acHostPin") public String acHostPin;
    /**
     * Starts as an empty list, so a reply without this key gives an empty list instead of null. An
     * explicit JSON null, or null passed to the setter, still replaces it with null; the list
     * below behaves the same way.
     */
    @JsonProperty("addedApprovalParticipantEmails") public List<String> addedApprovalParticipantEmails = new ArrayList<>();
    @JsonProperty("addedDigitalWorldCodecNos") public List<String> addedDigitalWorldCodecNos = new ArrayList<>();
    @JsonProperty("approvalType") public String approvalType;
    @JsonProperty("commonUrl") public String commonUrl;
    /**
     * A primitive int: a reply without conferenceNo leaves it at 0, so here 0 cannot be told apart
     * from a missing value.
     */
    @JsonProperty("conferenceNo") public int conferenceNo;
    @JsonProperty("conferenceType") public String conferenceType;
    @JsonProperty("password") public String password;

    public String getAcGuestPin() {
        return this.acGuestPin;
    }

    public String getAcHostPin() {
        return this.acHostPin;
    }

    public List<String> getAddedApprovalParticipantEmails() {
        return this.addedApprovalParticipantEmails;
    }

    public List<String> getAddedDigitalWorldCodecNos() {
        return this.addedDigitalWorldCodecNos;
    }

    public String getApprovalType() {
        return this.approvalType;
    }

    public String getCommonUrl() {
        return this.commonUrl;
    }

    public int getConferenceNo() {
        return this.conferenceNo;
    }

    public String getConferenceType() {
        return this.conferenceType;
    }

    public String getPassword() {
        return this.password;
    }

    public void setAcGuestPin(String acGuestPin) {
        this.acGuestPin = acGuestPin;
    }

    public void setAcHostPin(String acHostPin) {
        this.acHostPin = acHostPin;
    }

    /**
     * Replaces the list reference as given, so the empty default is lost if null is passed.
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
