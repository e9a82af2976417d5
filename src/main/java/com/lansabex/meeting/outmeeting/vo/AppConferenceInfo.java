/*
 * Describes one conference as exchanged in JSON: title, agenda, timing values, participant and
 * approval lists, role and notification settings, room number and a token, on top of the result
 * fields inherited from WebResponseInfo. Jackson fills the annotated public fields and ignores
 * unknown keys. Every value stays as text, including the YN-suffixed flags, the times and the room
 * number, so no parsing or range check happens in this class. The getters and setters only read
 * and write the fields, and toString joins the inherited result fields with this class's fields
 * into one line for debugging.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppConferenceInfo extends WebResponseInfo {
    /**
     * Four distinct int codes from 0 to 3: reservation, start now, modification and invitation.
     * Nothing in this class reads them, and no field here holds them.
     */
    public static final int CONF_INVITATION = 3;
    public static final int CONF_MODIFICATION = 2;
    public static final int CONF_RESERVATION = 0;
    public static final int CONF_START_NOW = 1;

    /**
     * Flag fields such as this one, emailYN, smsYN and immediateYN are plain strings. Nothing here
     * limits them to particular values, so callers must compare the text themselves.
     */
    @JsonProperty("acMeetingYN") public String acMeetingYN;
    @JsonProperty("agenda") public String agenda;
    @JsonProperty("approvalOpinion") public String approvalOpinion;
    /**
     * Read from a JSON array of arrays, with each inner list being one group of strings. The
     * entries inside each group are not interpreted here, and the whole value is null when the key
     * is absent.
     */
    @JsonProperty("approvalUserList") public List<List<String>> approvalUserList;
    /**
     * Times and durations (attdTime, startTime, progTime) arrive as unparsed strings in whatever
     * format the JSON carries.
     */
    @JsonProperty("attdTime") public String attdTime;
    @JsonProperty("autoExtension") public String autoExtension;
    @JsonProperty("drawingRole") public String drawingRole;
    @JsonProperty("emailYN") public String emailYN;
    @JsonProperty("guestEmailLang") public String guestEmailLang;
    @JsonProperty("guestEmailPwd") public String guestEmailPwd;
    @JsonProperty("immediateYN") public String immediateYN;
    @JsonProperty("meetingType") public String meetingType;
    @JsonProperty("participantsList") public List<String> participantsList;
    @JsonProperty("progTime") public String progTime;
    @JsonProperty("recordingRole") public String recordingRole;
    @JsonProperty("remindEmail") public String remindEmail;
    /**
     * A string here, unlike the int roomNo of AddParticipantRequestParam, so passing it there
     * needs a conversion.
     */
    @JsonProperty("roomNo") public String roomNo;
    @JsonProperty("smsYN") public String smsYN;
    @JsonProperty("startTime") public String startTime;
    @JsonProperty("title") public String title;
    @JsonProperty("wyzToken") public String wyzToken;

    /**
     * Defaults to the empty string, so a reply without siteName yields "" rather than null. It is
     * the only annotated field that toString leaves out.
     */
    @JsonProperty("siteName") public String siteName = "";

    public String getAcMeetingYN() {
        return this.acMeetingYN;
    }

    public String getAgenda() {
        return this.agenda;
    }

    public String getApprovalOpinion() {
        return this.approvalOpinion;
    }

    /**
     * Returns the stored nested list itself, so changes the caller makes show up in this object.
     */
    public List<List<String>> getApprovalUserList() {
        return this.approvalUserList;
    }

    public String getAttdTime() {
        return this.attdTime;
    }

    public String getAutoExtension() {
        return this.autoExtension;
    }

    public String getDrawingRole() {
        return this.drawingRole;
    }

    public String getEmailYN() {
        return this.emailYN;
    }

    public String getGuestEmailLang() {
        return this.guestEmailLang;
    }

    public String getGuestEmailPwd() {
        return this.guestEmailPwd;
    }

    public String getImmediateYN() {
        return this.immediateYN;
    }

    public String getMeetingType() {
        return this.meetingType;
    }

    public List<String> getParticipantsList() {
        return this.participantsList;
    }

    public String getProgTime() {
        return this.progTime;
    }

    public String getRecordingRole() {
        return this.recordingRole;
    }

    public String getRemindEmail() {
        return this.remindEmail;
    }

    public String getRoomNo() {
        return this.roomNo;
    }

    /**
     * Returns "" when nothing was set or received, but null if null was set or sent explicitly.
     */
    public String getSiteName() {
        return this.siteName;
    }

    public String getSmsYN() {
        return this.smsYN;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getTitle() {
        return this.title;
    }

    public String getWyzToken() {
        return this.wyzToken;
    }

    public void setAcMeetingYN(String acMeetingYN) {
        this.acMeetingYN = acMeetingYN;
    }

    public void setAgenda(String agenda) {
        this.agenda = agenda;
    }

    public void setApprovalOpinion(String approvalOpinion) {
        this.approvalOpinion = approvalOpinion;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are seen here too.
     */
    public void setApprovalUserList(List<List<String>> approvalUserList) {
        this.approvalUserList = approvalUserList;
    }

    public void setAttdTime(String attdTime) {
        this.attdTime = attdTime;
    }

    public void setAutoExtension(String autoExtension) {
        this.autoExtension = autoExtension;
    }

    public void setDrawingRole(String drawingRole) {
        this.drawingRole = drawingRole;
    }

    public void setEmailYN(String emailYN) {
        this.emailYN = emailYN;
    }

    public void setGuestEmailLang(String guestEmailLang) {
        this.guestEmailLang = guestEmailLang;
    }

    public void setGuestEmailPwd(String guestEmailPwd) {
        this.guestEmailPwd = guestEmailPwd;
    }

    public void setImmediateYN(String immediateYN) {
        this.immediateYN = immediateYN;
    }

    public void setMeetingType(String meetingType) {
        this.meetingType = meetingType;
    }

    public void setParticipantsList(List<String> participantsList) {
        this.participantsList = participantsList;
    }

    public void setProgTime(String progTime) {
        this.progTime = progTime;
    }

    public void setRecordingRole(String recordingRole) {
        this.recordingRole = recordingRole;
    }

    public void setRemindEmail(String remindEmail) {
        this.remindEmail = remindEmail;
    }

    public void setSmsYN(String smsYN) {
        this.smsYN = smsYN;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWyzToken(String wyzToken) {
        this.wyzToken = wyzToken;
    }

    /**
     * Prints the inherited values under the labels errorCode (from getResultCode), code (from
     * getStatusCode) and errorMessage (from getMessage), so the printed names differ from the
     * getter names. String fields are wrapped in single quotes, while the two lists are printed
     * through their own toString without quotes. A null string field prints as the word null
     * inside the quotes, for example title='null'.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AppConferenceInfo{errorCode=");
        stringBuilder.append(getResultCode());
        stringBuilder.append(", code=");
        stringBuilder.append(getStatusCode());
        stringBuilder.append(", errorMessage='");
        stringBuilder.append(getMessage());
        stringBuilder.append('\'');
        stringBuilder.append(", wyzToken='");
        stringBuilder.append(this.wyzToken);
        stringBuilder.append('\'');
        stringBuilder.append(", meetingType='");
        stringBuilder.append(this.meetingType);
        stringBuilder.append('\'');
        stringBuilder.append(", title='");
        stringBuilder.append(this.title);
        stringBuilder.append('\'');
        stringBuilder.append(", attdTime='");
        stringBuilder.append(this.attdTime);
        stringBuilder.append('\'');
        stringBuilder.append(", startTime='");
        stringBuilder.append(this.startTime);
        stringBuilder.append('\'');
        stringBuilder.append(", progTime='");
        stringBuilder.append(this.progTime);
        stringBuilder.append('\'');
        stringBuilder.append(", immediateYN='");
        stringBuilder.append(this.immediateYN);
        stringBuilder.append('\'');
        // Lists are appended without quotes, so a null list prints as plain null.
        stringBuilder.append(", participantsList=");
        stringBuilder.append(this.participantsList);
        stringBuilder.append(", autoExtension='");
        stringBuilder.append(this.autoExtension);
        stringBuilder.append('\'');
        stringBuilder.append(", agenda='");
        stringBuilder.append(this.agenda);
        stringBuilder.append('\'');
        stringBuilder.append(", emailYN='");
        stringBuilder.append(this.emailYN);
        stringBuilder.append('\'');
        stringBuilder.append(", remindEmail='");
        stringBuilder.append(this.remindEmail);
        stringBuilder.append('\'');
        stringBuilder.append(", smsYN='");
        stringBuilder.append(this.smsYN);
        stringBuilder.append('\'');
        stringBuilder.append(", guestEmailLang='");
        stringBuilder.append(this.guestEmailLang);
        stringBuilder.append('\'');
        stringBuilder.append(", acMeetingYN='");
        stringBuilder.append(this.acMeetingYN);
        stringBuilder.append('\'');
        stringBuilder.append(", recordingRole='");
        stringBuilder.append(this.recordingRole);
        stringBuilder.append('\'');
        stringBuilder.append(", drawingRole='");
        stringBuilder.append(this.drawingRole);
        stringBuilder.append('\'');
        stringBuilder.append(", guestEmailPwd='");
        stringBuilder.append(this.guestEmailPwd);
        stringBuilder.append('\'');
        stringBuilder.append(", roomNo='");
        stringBuilder.append(this.roomNo);
        stringBuilder.append('\'');
        stringBuilder.append(", approvalOpinion='");
        stringBuilder.append(this.approvalOpinion);
        stringBuilder.append('\'');
        stringBuilder.append(", approvalUserList=");
        stringBuilder.append(this.approvalUserList);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
