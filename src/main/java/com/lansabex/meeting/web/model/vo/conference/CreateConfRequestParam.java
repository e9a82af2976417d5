/*
 * Request body for creating a conference: title, agenda, start time and length, reminder settings
 * for email, SMS and messenger, participant emails and codec numbers, approval data, and a set of
 * policy and authority strings. Callers fill it through the setters and read it back through the
 * getters. Only setTitle and setAgenda change the input: both pass it through
 * ActivityResultDispatcher.sanitize. Every other setter stores its argument as given.
 */
package com.lansabex.meeting.web.model.vo.conference;

import java.util.List;

import unnamed.ActivityResultDispatcher;

/**
 * Unlike the response classes, this one has no Jackson annotations, so any JSON built from it uses
 * the plain field and accessor names.
 */
public class CreateConfRequestParam {

  public String acPinShare;
  public String agenda;
  public String alarmLanguage;
  /**
   * Nested approval parameters. The setter stores the reference as passed, and null is accepted.
   */
  public ApprovalInfoParam approval;
  public String autoExtensionYn;
  public String conferenceType;
  public String contentsManagementAuthority;
  /**
   * The boolean flags default to false and the minute counts to 0 until set, so an unset field is
   * sent with those values.
   */
  public boolean emailAlarm;
  public int emailReminderMinutes;
  public boolean externalCodecCallIn;
  public boolean messengerAlarm;

  public String entrancePolicy;
  public String invitationAuthority;
  /**
   * Both participant lists are kept by reference: the setter stores the caller's list itself, so
   * later changes to that list show up here. Null is allowed.
   */
  public List<Integer> participantCodecNos;
  public List<String> participantEmails;
  public int preAttendanceMinutes;
  public int progressMinutes;
  public String recordingAuthority;
  public String repetitionType;
  public String representativeEmail;
  public boolean smsAlarm;
  /**
   * startNow and startDate are independent fields. Nothing here checks that they agree.
   */
  public boolean startNow;
  public String startDate;
  public String title;
  /**
   * transcriptYn has no getter or setter and is only reachable as a public field. It starts as
   * null.
   */
  public String transcriptYn = null;
  public String usePassNumberYn;

  public String getAcPinShare() {
    return acPinShare;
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

  public String getConferenceType() {
    return conferenceType;
  }

  public String getContentsManagementAuthority() {
    return contentsManagementAuthority;
  }

  public int getEmailReminderMinutes() {
    return emailReminderMinutes;
  }

  public String getEntrancePolicy() {
    return entrancePolicy;
  }

  public String getInvitationAuthority() {
    return invitationAuthority;
  }

  public List<Integer> getParticipantCodecNos() {
    return participantCodecNos;
  }

  public List<String> getParticipantEmails() {
    return participantEmails;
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

  public String getRepetitionType() {
    return repetitionType;
  }

  public String getRepresentativeEmail() {
    return representativeEmail;
  }

  public String getStartDate() {
    return startDate;
  }

  public String getTitle() {
    return title;
  }

  public String getUsePassNumberYn() {
    return usePassNumberYn;
  }

  public boolean isEmailAlarm() {
    return emailAlarm;
  }

  public boolean isExternalCodecCallIn() {
    return externalCodecCallIn;
  }

  public boolean isMessengerAlarm() {
    return messengerAlarm;
  }

  public boolean isSmsAlarm() {
    return smsAlarm;
  }

  public boolean isStartNow() {
    return startNow;
  }

  public void setAcPinShare(String acPinShare) {
    this.acPinShare = acPinShare;
  }

  public void setAgenda(String agenda) {
    // The agenda is stored only after passing through ActivityResultDispatcher.sanitize, so
    // reading it back may not equal what was passed in.
    this.agenda = ActivityResultDispatcher.sanitize(agenda);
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

  public void setConferenceType(String conferenceType) {
    this.conferenceType = conferenceType;
  }

  public void setContentsManagementAuthority(String contentsManagementAuthority) {
    this.contentsManagementAuthority = contentsManagementAuthority;
  }

  public void setEmailAlarm(boolean emailAlarm) {
    this.emailAlarm = emailAlarm;
  }

  public void setEmailReminderMinutes(int emailReminderMinutes) {
    this.emailReminderMinutes = emailReminderMinutes;
  }

  public void setEntrancePolicy(String entrancePolicy) {
    this.entrancePolicy = entrancePolicy;
  }

  public void setExternalCodecCallIn(boolean externalCodecCallIn) {
    this.externalCodecCallIn = externalCodecCallIn;
  }

  public void setInvitationAuthority(String invitationAuthority) {
    this.invitationAuthority = invitationAuthority;
  }

  public void setMessengerAlarm(boolean messengerAlarm) {
    this.messengerAlarm = messengerAlarm;
  }

  public void setParticipantCodecNos(List<Integer> participantCodecNos) {
    this.participantCodecNos = participantCodecNos;
  }

  public void setParticipantEmails(List<String> participantEmails) {
    this.participantEmails = participantEmails;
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

  public void setRepetitionType(String repetitionType) {
    this.repetitionType = repetitionType;
  }

  public void setRepresentativeEmail(String representativeEmail) {
    this.representativeEmail = representativeEmail;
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
    // The title goes through the same sanitize call as the agenda before it is stored.
    this.title = ActivityResultDispatcher.sanitize(title);
  }

  public void setUsePassNumberYn(String usePassNumberYn) {
    this.usePassNumberYn = usePassNumberYn;
  }

}
