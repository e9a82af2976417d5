/*
 * Holds a full conference record read from JSON: schedule dates and minute counts, host identity,
 * permission and policy strings, guest PINs and dial-in data, and lists of documents, participant
 * codecs and participants. Most string fields start empty and the lists start as empty ArrayLists,
 * so absent keys leave usable values; companyCode, entrancePolicy, message and resultCode start
 * null. Several fields are named differently from their JSON keys. message, resultCode and
 * statusCode are unannotated and are the only fields with setters. Unknown keys are ignored.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConferenceDetailInfo {

    @JsonProperty("agenda")
    public String agenda = "";
    @JsonProperty("alarmLanguage")
    public String alarmLanguage = "";
    @JsonProperty("approvalTargetTypeCode")
    public String approvalTargetTypeCode = "";
    @JsonProperty("approvalTypeCode")
    public String approvalTypeCode = "";
    @JsonProperty("attendanceDate")
    public String attendanceDate = "";
    /**
     * Fields ending in Yn are kept as the raw strings that were sent. Nothing in this class turns
     * them into booleans.
     */
    @JsonProperty("autoExtensionYn")
    public String autoExtensionYn = "";
    @JsonProperty("commonUrl")
    public String commonUrl = "";
    @JsonProperty("companyCode")
    public String companyCode;
    @JsonProperty("conferenceType")
    public String conferenceType= "";
    @JsonProperty("contentsManagementAuthority")
    public String contentsManagementAuthority = "";
    /**
     * Starts empty, but an explicit JSON null sets it to null. getDocuments restores an empty list
     * in that case, while participantCodecs and participants have no such guard.
     */
    @JsonProperty("documents")
    public List<VConfDocument> documents = new ArrayList<>();
    /**
     * emailReminderMinutes, preAttendanceMinutes, progressMinutes, maxParticipantCount and the
     * other int fields read 0 when their key is absent, which cannot be told apart from a sent 0.
     */
    @JsonProperty("emailReminderMinutes")
    public int emailReminderMinutes;
    @JsonProperty("endDate")
    public String endDate = "";
    @JsonProperty("entrancePolicy")
    public String entrancePolicy;
    @JsonProperty("externalInvitePossibleYn")
    public String externalInvitePossibleYn = "";
    /**
     * These boolean keys map onto fields with an is prefix: forbiddenPlatform to
     * isForbiddenPlatform, and nonUpdateableClient to isNonUpdatable. Both read false when their
     * key is missing.
     */
    @JsonProperty("forbiddenPlatform")
    public boolean isForbiddenPlatform;
    @JsonProperty("hostEmail")
    public String hostEmail = "";
    @JsonProperty("hostEpid")
    public String hostEpid = "";
    @JsonProperty("invitationAuthority")
    public String invitationAuthority = "";
    @JsonProperty("maxParticipantCount")
    public int maxParticipantCount;
    public String message;
    @JsonProperty("modifyClientCode")
    public String modifyClientCode = "";
    @JsonProperty("nonUpdateableClient")
    public boolean isNonUpdatable;
    @JsonProperty("participantCodecs")
    public List<VConfCodec> participantCodecs = new ArrayList<>();
    @JsonProperty("participants")
    public List<ConfDetailParticipantInfo> participants = new ArrayList<>();
    /**
     * The JSON key password is held in pwdForExternal and returned by getPwdForExternal.
     */
    @JsonProperty("password")
    public String pwdForExternal = "";
    @JsonProperty("preAttendanceMinutes")
    public int preAttendanceMinutes;
    @JsonProperty("progressMinutes")
    public int progressMinutes;
    @JsonProperty("recordingAuthority")
    public String recordingAuthority = "";
    @JsonProperty("regionNo")
    public int regionNo;
    @JsonProperty("registerClientCode")
    public String registerClientCode = "";
    @JsonProperty("repetitionType")
    public int repetitionType;
    @JsonProperty("reservedDate")
    public String reservedDate = "";
    public String resultCode;
    /**
     * The JSON key conferenceNo is stored as the int roomNo, so getRoomNo returns that number, or
     * 0 when the key is absent.
     */
    @JsonProperty("conferenceNo")
    public int roomNo;
    @JsonProperty("smsAlarm")
    public boolean smsAlarm;
    @JsonProperty("startDate")
    public String startDate = "";
    @JsonProperty("status")
    public int status;
    public int statusCode;
    @JsonProperty("title")
    public String title = "";
    @JsonProperty("trialTypeCode")
    public String trialTypeCode = "";
    @JsonProperty("valid")
    public boolean valid;
    /**
     * Bound only to the key vcExtenralDialIn as written, while the field and its getter use
     * vcExternalDialIn.
     */
    @JsonProperty("vcExtenralDialIn")
    public String vcExternalDialIn = "";

    /**
     * PINs are kept as strings, which preserves any leading zeros that a numeric type would drop.
     */
    @JsonProperty("vcGuestPin")
    public String vcGuestPin = "";
    @JsonProperty("acGuestPin")
    public String acGuestPin= "";

    /**
     * vcCallInYn, vcCallInLockYn and acPinShare have getters but no setters, like most fields
     * here; they change only through Jackson or direct field writes.
     */
    @JsonProperty("vcCallInYn")
    public String vcCallInYn= "";
    @JsonProperty("vcCallInLockYn")
    public String vcCallInLockYn= "";
    @JsonProperty("acPinShare")
    public String acPinShare= "";

    public String getAgenda() { return agenda; }
    public String getAlarmLanguage() { return alarmLanguage; }
    public String getApprovalTargetTypeCode() { return approvalTargetTypeCode; }
    public String getApprovalTypeCode() { return approvalTypeCode; }
    public String getAttendanceDate() { return attendanceDate; }
    public String getAutoExtensionYn() { return autoExtensionYn; }
    public String getCommonUrl() { return commonUrl; }
    public String getCompanyCode() { return companyCode; }
    public String getConferenceType() { return conferenceType; }
    public String getContentsManagementAuthority() { return contentsManagementAuthority; }

    /**
     * Replaces a null list with a new empty one and stores it, so documents is non-null after this
     * call. Anything later added to the returned list lands in this object.
     */
    public List<VConfDocument> getDocuments() {
        if (documents == null) {
            documents = new ArrayList<>();
        }
        return documents;
    }
    public int getEmailReminderMinutes() { return emailReminderMinutes; }
    public String getEndDate() { return endDate; }
    public String getEntrancePolicy() { return entrancePolicy; }
    public String getExternalInvitePossibleYn() { return externalInvitePossibleYn; }

    public String getHostEmail() { return hostEmail; }
    public String getHostEpid() { return hostEpid; }
    public String getInvitationAuthority() { return invitationAuthority; }
    public int getMaxParticipantCount() { return maxParticipantCount; }
    public String getMessage() { return message; }
    public String getModifyClientCode() { return modifyClientCode; }
    public List<VConfCodec> getParticipantCodecs() { return participantCodecs; }
    /**
     * Returns the participants list itself under a different name, not a copy, so changes to it
     * change this record. It is null if the JSON set it to null.
     */
    public List<ConfDetailParticipantInfo> getParticipantList() { return participants; }
    public int getPreAttendanceMinutes() { return preAttendanceMinutes; }
    public int getProgressMinutes() { return progressMinutes; }
    public String getPwdForExternal() { return pwdForExternal; }

    public String getRecordingAuthority() { return recordingAuthority; }
    public int getRegionNo() { return regionNo; }
    public String getRegisterClientCode() { return registerClientCode; }
    public int getRepetitionType() { return repetitionType; }
    public String getReservedDate() { return reservedDate; }
    public String getResultCode() { return resultCode; }
    public int getRoomNo() { return roomNo; }
    public String getStartDate() { return startDate; }
    public int getStatus() { return status; }
    public int getStatusCode() { return statusCode; }
    public String getTitle() { return title; }
    public String getTrialTypeCode() { return trialTypeCode; }

    public boolean isForbiddenPlatform() { return isForbiddenPlatform; }

    public boolean isNonUpdatable() { return isNonUpdatable; }
    public boolean isSmsAlarm() { return smsAlarm; }
    public boolean isValid() { return valid; }

    public String getVcExternalDialIn() { return vcExternalDialIn; }
    public String getVcGuestPin() { return vcGuestPin; }

    public void setMessage(String message) { this.message = message; }
    public void setResultCode(String resultCode) { this.resultCode = resultCode; }
    public void setStatusCode(int statusCode) { this.statusCode = statusCode; }

    public String getAcGuestPin() { return acGuestPin; }

    public String getVcCallInYn() { return vcCallInYn; }

    public String getVcCallInLockYn() { return vcCallInLockYn; }

    public String getAcPinShare() { return acPinShare; }
}
