/*
 * Holds the parameters of a conference update request as mutable public fields with bean-style
 * getters and setters. Most string fields start as empty strings, but representativeEmail and
 * approval start as null; the four participant lists start as empty ArrayLists, and numbers and
 * flags start at 0 and false. Only setTitle and setAgenda change their input, passing it through
 * ConferenceMessages.escapeFormatSpecifiers, while every other setter stores its argument
 * unchanged. Because the fields are public, assigning title or agenda directly skips that step.
 */
package com.lansabex.meeting.outmeeting.vo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConferenceMessages;

public class UpdateConfRequestParam {
	/**
	 * No initializer, so getApproval returns null until setApproval is called; callers must handle
	 * null.
	 */
	public ApprovalInfoParam approval;
	public String contentsManagementAuthority = "";
	public String endAuthority = "";
	public String invitationAuthority = "";
	public String recordingAuthority = "";
	public String startDate = "";
	public String title = "";
	/**
	 * Unlike the other strings, this starts as null rather than "".
	 */
	public String representativeEmail;
	public String agenda = "";
	public String autoExtensionYn = "";
	public boolean emailAlarm;
	public boolean emailOnlyForNewInvitedAndDeleted;
	public int emailReminderMinutes;
	public String alarmLanguage = "";
	public boolean smsAlarm;
	/**
	 * The four participant lists start empty, so a request that adds or removes nobody carries
	 * empty lists rather than null.
	 */
	public List<Integer> addParticipantCodecNos = new ArrayList<Integer>();
	public List<Integer> removeParticipantCodecNos = new ArrayList<Integer>();
	public List<String> addParticipantEmails = new ArrayList<String>();
	public List<String> removeParticipantEmails = new ArrayList<String>();
	/**
	 * Numeric and boolean fields fall back to 0 and false when never set.
	 */
	public boolean startNow;
	public int preAttendanceMinutes;
	public int progressMinutes;
	public int roomNo;
	public String updateReason = "";
	public String usePassNumberYn = "";
	
	/**
	 * Returns the stored list itself, so items added through this getter change the request.
	 */
	public List<Integer> getAddParticipantCodecNos() {
		return addParticipantCodecNos;
	}
	public List<String> getAddParticipantEmails() {
		return addParticipantEmails;
	}
	public String getAgenda() {
		return agenda;
	}
	public String getAlarmLanguage() {
		return alarmLanguage;
	}
	public ApprovalInfoParam getApproval() {
		return approval;
	}
	public String getAutoExtensionYn() {
		return autoExtensionYn;
	}
	public String getContentsManagementAuthority() {
		return contentsManagementAuthority;
	}
	public int getEmailReminderMinutes() {
		return emailReminderMinutes;
	}
	public String getEndAuthority() {
		return endAuthority;
	}
	public String getInvitationAuthority() {
		return invitationAuthority;
	}
	public int getPreAttendanceMinutes() {
		return preAttendanceMinutes;
	}
	public int getProgressMinutes() {
		return progressMinutes;
	}
	public String getRecordingAuthority() {
		return recordingAuthority;
	}
	public List<Integer> getRemoveParticipantCodecNos() {
		return removeParticipantCodecNos;
	}
	public List<String> getRemoveParticipantEmails() {
		return removeParticipantEmails;
	}
	public String getRepresentativeEmail() {
		return representativeEmail;
	}
	public int getRoomNo() {
		return roomNo;
	}
	public String getStartDate() {
		return startDate;
	}
	public String getTitle() {
		return title;
	}
	public String getUpdateReason() {
		return updateReason;
	}
	public String getUsePassNumberYn() {
		return usePassNumberYn;
	}
	public boolean isEmailAlarm() {
		return emailAlarm;
	}
	public boolean isEmailOnlyForNewInvitedAndDeleted() {
		return emailOnlyForNewInvitedAndDeleted;
	}
	public boolean isSmsAlarm() {
		return smsAlarm;
	}
	public boolean isStartNow() {
		return startNow;
	}
	/**
	 * Replaces the list reference; passing null makes getAddParticipantCodecNos return null
	 * afterwards.
	 */
	public void setAddParticipantCodecNos(List<Integer> addParticipantCodecNos) {
		this.addParticipantCodecNos = addParticipantCodecNos;
	}
	public void setAddParticipantEmails(List<String> addParticipantEmails) {
		this.addParticipantEmails = addParticipantEmails;
	}
	public void setAgenda(String agenda) {
		// Escaped on every set, so the agenda field holds the escaped form of whatever the caller
		// passed.
		this.agenda = ConferenceMessages.escapeFormatSpecifiers(agenda);
	}
	public void setAlarmLanguage(String alarmLanguage) {
		this.alarmLanguage = alarmLanguage;
	}
	public void setApproval(ApprovalInfoParam approval) {
		this.approval = approval;
	}
	public void setAutoExtensionYn(String autoExtensionYn) {
		this.autoExtensionYn = autoExtensionYn;
	}
	public void setContentsManagementAuthority(String contentsManagementAuthority) {
		this.contentsManagementAuthority = contentsManagementAuthority;
	}
	public void setEmailAlarm(boolean emailAlarm) {
		this.emailAlarm = emailAlarm;
	}
	public void setEmailOnlyForNewInvitedAndDeleted(boolean emailOnlyForNewInvitedAndDeleted) {
		this.emailOnlyForNewInvitedAndDeleted = emailOnlyForNewInvitedAndDeleted;
	}
	public void setEmailReminderMinutes(int emailReminderMinutes) {
		this.emailReminderMinutes = emailReminderMinutes;
	}
	public void setEndAuthority(String endAuthority) {
		this.endAuthority = endAuthority;
	}
	public void setInvitationAuthority(String invitationAuthority) {
		this.invitationAuthority = invitationAuthority;
	}
	public void setPreAttendanceMinutes(int preAttendanceMinutes) {
		this.preAttendanceMinutes = preAttendanceMinutes;
	}
	public void setProgressMinutes(int progressMinutes) {
		this.progressMinutes = progressMinutes;
	}
	public void setRecordingAuthority(String recordingAuthority) {
		this.recordingAuthority = recordingAuthority;
	}
	/**
	 * The caller's list is stored as is and stays shared with the caller.
	 */
	public void setRemoveParticipantCodecNos(List<Integer> removeParticipantCodecNos) {
		this.removeParticipantCodecNos = removeParticipantCodecNos;
	}
	public void setRemoveParticipantEmails(List<String> removeParticipantEmails) {
		this.removeParticipantEmails = removeParticipantEmails;
	}
	public void setRepresentativeEmail(String representativeEmail) {
		this.representativeEmail = representativeEmail;
	}
	public void setRoomNo(int roomNo) {
		this.roomNo = roomNo;
	}
	public void setSmsAlarm(boolean smsAlarm) {
		this.smsAlarm = smsAlarm;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public void setStartNow(boolean startNow) {
		this.startNow = startNow;
	}
	public void setTitle(String title) {
		// Like setAgenda, the title is escaped before it is stored.
		this.title = ConferenceMessages.escapeFormatSpecifiers(title);
	}
	public void setUpdateReason(String updateReason) {
		this.updateReason = updateReason;
	}
	public void setUsePassNumberYn(String usePassNumberYn) {
		this.usePassNumberYn = usePassNumberYn;
	}
}
