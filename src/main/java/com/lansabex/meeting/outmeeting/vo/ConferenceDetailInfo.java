/*
 * Reads the full detail of one conference: schedule date strings, minute counts, room and region
 * numbers, flags, many authority and code strings, and lists of documents, codecs and
 * ConfDetailParticipantInfo participants. Most strings and all three lists start empty, so an
 * absent key yields "" or an empty list, while companyCode and entrancePolicy have no default and
 * stay null. Values come out only through getters, and there are no setters, so the object is
 * filled by Jackson or by direct writes to the public fields.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConferenceDetailInfo extends WebResponseInfo {
    @JsonProperty("companyCode")
    public String companyCode;
    /**
     * Integer counts such as this one, preAttendanceMinutes, progressMinutes and
     * maxParticipantCount are 0 when the key is missing, so a real 0 cannot be told apart from an
     * absent value.
     */
    @JsonProperty("emailReminderMinutes")
    public int emailReminderMinutes;
    @JsonProperty("entrancePolicy")
    public String entrancePolicy;
    /**
     * Field names with an is prefix map to JSON keys without it; forbiddenPlatform and
     * nonUpdateableClient are the keys that set these two flags.
     */
    @JsonProperty("forbiddenPlatform")
    public boolean isForbiddenPlatform;
    @JsonProperty("nonUpdateableClient")
    public boolean isNonUpdatable;
    @JsonProperty("maxParticipantCount")
    public int maxParticipantCount;
    @JsonProperty("preAttendanceMinutes")
    public int preAttendanceMinutes;
    @JsonProperty("progressMinutes")
    public int progressMinutes;
    @JsonProperty("regionNo")
    public int regionNo;
    @JsonProperty("repetitionType")
    public int repetitionType;
    /**
     * The JSON key conferenceNo fills roomNo, so renaming either side breaks the binding.
     */
    @JsonProperty("conferenceNo")
    public int roomNo;
    @JsonProperty("smsAlarm")
    public boolean smsAlarm;
    /**
     * status and repetitionType stay raw integers; no mapping to named states happens in this
     * class.
     */
    @JsonProperty("status")
    public int status;
    @JsonProperty("valid")
    public boolean valid;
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
     * Fields ending in Yn, like this one, are kept as raw strings with no boolean conversion,
     * unlike CheckJoinUserInfo, which tests its own such field against "N".
     */
    @JsonProperty("autoExtensionYn")
    public String autoExtensionYn = "";
    @JsonProperty("commonUrl")
    public String commonUrl = "";
    @JsonProperty("conferenceType")
    public String conferenceType = "";
    @JsonProperty("contentsManagementAuthority")
    public String contentsManagementAuthority = "";
    @JsonProperty("documents")
    public List<VConfDocument> documents = new ArrayList<>();
    @JsonProperty("endDate")
    public String endDate = "";
    @JsonProperty("externalInvitePossibleYn")
    public String externalInvitePossibleYn = "";
    @JsonProperty("hostEmail")
    public String hostEmail = "";
    @JsonProperty("hostEpid")
    public String hostEpid = "";
    @JsonProperty("invitationAuthority")
    public String invitationAuthority = "";
    @JsonProperty("modifyClientCode")
    public String modifyClientCode = "";
    @JsonProperty("participantCodecs")
    public List<VConfCodec> participantCodecs = new ArrayList<>();
    @JsonProperty("participants")
    public List<ConfDetailParticipantInfo> participants = new ArrayList<>();
    /**
     * The payload's password key fills pwdForExternal, which its getter returns unchanged.
     */
    @JsonProperty("password")
    public String pwdForExternal = "";
    @JsonProperty("recordingAuthority")
    public String recordingAuthority = "";
    @JsonProperty("registerClientCode")
    public String registerClientCode = "";
    @JsonProperty("reservedDate")
    public String reservedDate = "";
    /**
     * startDate, endDate, reservedDate and attendanceDate are stored as strings with no parsing or
     * format check, so comparing or ordering them is left to the caller.
     */
    @JsonProperty("startDate")
    public String startDate = "";
    @JsonProperty("title")
    public String title = "";
    /**
     * Jackson matches only the key spelled exactly vcExtenralDialIn, which is spelled differently
     * from the field name vcExternalDialIn.
     */
    @JsonProperty("vcExtenralDialIn")
    public String vcExternalDialIn = "";
    @JsonProperty("vcGuestPin")
    public String vcGuestPin = "";
    @JsonProperty("acGuestPin")
    public String acGuestPin = "";
    @JsonProperty("vcCallInYn")
    public String vcCallInYn = "";
    @JsonProperty("vcCallInLockYn")
    public String vcCallInLockYn = "";
    @JsonProperty("acPinShare")
    public String acPinShare = "";
    @JsonProperty("trialTypeCode")
    public String trialTypeCode = "";
    /**
     * endAuthority, like the other authority strings, is passed through as read; its values are
     * not checked in this class.
     */
    @JsonProperty("endAuthority")
    public String endAuthority = "";

    public ConferenceDetailInfo() {
    }

    public String getAcGuestPin() {
        return this.acGuestPin;
    }

    public String getAcPinShare() {
        return this.acPinShare;
    }

    public String getAgenda() {
        return this.agenda;
    }

    public String getAlarmLanguage() {
        return this.alarmLanguage;
    }

    public String getApprovalTargetTypeCode() {
        return this.approvalTargetTypeCode;
    }

    public String getApprovalTypeCode() {
        return this.approvalTypeCode;
    }

    public String getAttendanceDate() {
        return this.attendanceDate;
    }

    public String getAutoExtensionYn() {
        return this.autoExtensionYn;
    }

    public String getCommonUrl() {
        return this.commonUrl;
    }

    public String getCompanyCode() {
        return this.companyCode;
    }

    public String getConferenceType() {
        return this.conferenceType;
    }

    public String getContentsManagementAuthority() {
        return this.contentsManagementAuthority;
    }

    /**
     * Replaces a null list with a new empty one and stores it, so this getter never returns null,
     * even after an explicit JSON null, and later calls return that same list instance.
     */
    public List<VConfDocument> getDocuments() {
        if (this.documents == null) {
            this.documents = new ArrayList<>();
        }

        return this.documents;
    }

    public int getEmailReminderMinutes() {
        return this.emailReminderMinutes;
    }

    public String getEndAuthority() {
        return this.endAuthority;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getEntrancePolicy() {
        return this.entrancePolicy;
    }

    public String getExternalInvitePossibleYn() {
        return this.externalInvitePossibleYn;
    }

    public String getHostEmail() {
        return this.hostEmail;
    }

    public String getHostEpid() {
        return this.hostEpid;
    }

    public String getInvitationAuthority() {
        return this.invitationAuthority;
    }

    public int getMaxParticipantCount() {
        return this.maxParticipantCount;
    }

    public String getModifyClientCode() {
        return this.modifyClientCode;
    }

    /**
     * Unlike getDocuments, this returns the field as is, so an explicit JSON null comes back as
     * null.
     */
    public List<VConfCodec> getParticipantCodecs() {
        return this.participantCodecs;
    }

    /**
     * Returns the participants field under a different name, also with no null guard; each entry
     * is a ConfDetailParticipantInfo.
     */
    public List<ConfDetailParticipantInfo> getParticipantList() {
        return this.participants;
    }

    public int getPreAttendanceMinutes() {
        return this.preAttendanceMinutes;
    }

    public int getProgressMinutes() {
        return this.progressMinutes;
    }

    public String getPwdForExternal() {
        return this.pwdForExternal;
    }

    public String getRecordingAuthority() {
        return this.recordingAuthority;
    }

    public int getRegionNo() {
        return this.regionNo;
    }

    public String getRegisterClientCode() {
        return this.registerClientCode;
    }

    public int getRepetitionType() {
        return this.repetitionType;
    }

    public String getReservedDate() {
        return this.reservedDate;
    }

    /**
     * Returns the value read from the conferenceNo key.
     */
    public int getRoomNo() {
        return this.roomNo;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTrialTypeCode() {
        return this.trialTypeCode;
    }

    public String getVcCallInLockYn() {
        return this.vcCallInLockYn;
    }

    public String getVcCallInYn() {
        return this.vcCallInYn;
    }

    public String getVcExternalDialIn() {
        return this.vcExternalDialIn;
    }

    public String getVcGuestPin() {
        return this.vcGuestPin;
    }

    public boolean isForbiddenPlatform() {
        return this.isForbiddenPlatform;
    }

    public boolean isNonUpdatable() {
        return this.isNonUpdatable;
    }

    public boolean isSmsAlarm() {
        return this.smsAlarm;
    }

    public boolean isValid() {
        return this.valid;
    }
}
