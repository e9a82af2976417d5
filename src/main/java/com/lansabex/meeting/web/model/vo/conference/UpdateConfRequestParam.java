/*
 * Gathers the fields of a conference update request: alarm flags, participants to add and remove
 * by email or codec number, schedule minutes, text fields, authority strings, approval data and
 * the room number. Strings start as "" and lists as empty ArrayLists, so an untouched field is
 * empty rather than null; approval and representativeEmail are the exceptions and start null. Only
 * setTitle and setAgenda pass their input through ActivityResultDispatcher.normalize, and writing
 * those public fields directly skips it.
 */
package com.lansabex.meeting.web.model.vo.conference;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityResultDispatcher;

public class UpdateConfRequestParam {
    public boolean emailAlarm;
    public boolean emailOnlyForNewInvitedAndDeleted;
    public boolean smsAlarm;
    public String alarmLanguage = "";
    /**
     * The list setters store the caller's list itself, not a copy, so later changes to that list
     * show here. Passing null replaces the empty default with null.
     */
    public List<String> addParticipantEmails = new ArrayList<>();
    public List<String> removeParticipantEmails = new ArrayList<>();
    public List<Integer> addParticipantCodecNos = new ArrayList<>();
    public List<Integer> removeParticipantCodecNos = new ArrayList<>();
    public String startDate = "";
    public boolean startNow;
    /**
     * These minute counts are 0 until set, and their setters accept any int, including negatives.
     */
    public int emailReminderMinutes;
    public int preAttendanceMinutes;
    public int progressMinutes;
    public String agenda = "";
    public String title = "";
    public String usePassNumberYn = "";
    public ApprovalInfoParam approval;
    public String autoExtensionYn = "";
    public String representativeEmail;
    public String contentsManagementAuthority = "";
    public String invitationAuthority = "";
    public String recordingAuthority = "";
    /**
     * roomNo starts at 0 and setRoomNo accepts any int, so an unset room number reads as 0.
     */
    public int roomNo;
    public String updateReason = "";

    /**
     * The getters hand out the live lists, so adding to the result of getAddParticipantEmails
     * changes the request itself.
     */
    public List<Integer> getAddParticipantCodecNos() {
        return this.addParticipantCodecNos;
    }

    public List<String> getAddParticipantEmails() {
        return this.addParticipantEmails;
    }

    public String getAgenda() {
        return this.agenda;
    }

    public String getAlarmLanguage() {
        return this.alarmLanguage;
    }

    public ApprovalInfoParam getApproval() {
        return this.approval;
    }

    public String getAutoExtensionYn() {
        return this.autoExtensionYn;
    }

    public String getContentsManagementAuthority() {
        return this.contentsManagementAuthority;
    }

    public int getEmailReminderMinutes() {
        return this.emailReminderMinutes;
    }

    public String getInvitationAuthority() {
        return this.invitationAuthority;
    }

    public int getPreAttendanceMinutes() {
        return this.preAttendanceMinutes;
    }

    public int getProgressMinutes() {
        return this.progressMinutes;
    }

    public String getRecordingAuthority() {
        return this.recordingAuthority;
    }

    public List<Integer> getRemoveParticipantCodecNos() {
        return this.removeParticipantCodecNos;
    }

    public List<String> getRemoveParticipantEmails() {
        return this.removeParticipantEmails;
    }

    public String getRepresentativeEmail() {
        return this.representativeEmail;
    }

    public int getRoomNo() {
        return this.roomNo;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUpdateReason() {
        return this.updateReason;
    }

    public String getUsePassNumberYn() {
        return this.usePassNumberYn;
    }

    public boolean isEmailAlarm() {
        return this.emailAlarm;
    }

    public boolean isEmailOnlyForNewInvitedAndDeleted() {
        return this.emailOnlyForNewInvitedAndDeleted;
    }

    public boolean isSmsAlarm() {
        return this.smsAlarm;
    }

    public boolean isStartNow() {
        return this.startNow;
    }

    public void setAddParticipantCodecNos(List<Integer> list) {
        this.addParticipantCodecNos = list;
    }

    public void setAddParticipantEmails(List<String> list) {
        this.addParticipantEmails = list;
    }

    /**
     * normalize runs on every call, so the stored agenda may differ from the argument.
     * setUpdateReason and the other string setters store their input unchanged.
     */
    public void setAgenda(String str) {
        this.agenda = ActivityResultDispatcher.normalize(str);
    }

    public void setAlarmLanguage(String str) {
        this.alarmLanguage = str;
    }

    public void setApproval(ApprovalInfoParam approvalInfoParam) {
        this.approval = approvalInfoParam;
    }

    public void setAutoExtensionYn(String str) {
        this.autoExtensionYn = str;
    }

    public void setContentsManagementAuthority(String str) {
        this.contentsManagementAuthority = str;
    }

    public void setEmailAlarm(boolean emailAlarm) {
        this.emailAlarm = emailAlarm;
    }

    public void setEmailOnlyForNewInvitedAndDeleted(boolean emailOnlyForNewInvitedAndDeleted) {
        this.emailOnlyForNewInvitedAndDeleted = emailOnlyForNewInvitedAndDeleted;
    }

    public void setEmailReminderMinutes(int i) {
        this.emailReminderMinutes = i;
    }

    public void setInvitationAuthority(String str) {
        this.invitationAuthority = str;
    }

    public void setPreAttendanceMinutes(int i) {
        this.preAttendanceMinutes = i;
    }

    public void setProgressMinutes(int i) {
        this.progressMinutes = i;
    }

    public void setRecordingAuthority(String str) {
        this.recordingAuthority = str;
    }

    public void setRemoveParticipantCodecNos(List<Integer> list) {
        this.removeParticipantCodecNos = list;
    }

    public void setRemoveParticipantEmails(List<String> list) {
        this.removeParticipantEmails = list;
    }

    public void setRepresentativeEmail(String str) {
        this.representativeEmail = str;
    }

    public void setRoomNo(int i) {
        this.roomNo = i;
    }

    public void setSmsAlarm(boolean smsAlarm) {
        this.smsAlarm = smsAlarm;
    }

    /**
     * The start date is stored as given, with no parsing or check. startNow is a separate flag,
     * and setting it does not clear this string.
     */
    public void setStartDate(String str) {
        this.startDate = str;
    }

    public void setStartNow(boolean startNow) {
        this.startNow = startNow;
    }

    /**
     * The title goes through the same normalize call as the agenda, so both fields get the same
     * treatment of their text.
     */
    public void setTitle(String str) {
        this.title = ActivityResultDispatcher.normalize(str);
    }

    public void setUpdateReason(String str) {
        this.updateReason = str;
    }

    public void setUsePassNumberYn(String str) {
        this.usePassNumberYn = str;
    }
}
