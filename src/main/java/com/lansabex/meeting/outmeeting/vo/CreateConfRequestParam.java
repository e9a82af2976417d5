/*
 * Gathers the options for a conference registration request. These cover the schedule (start date,
 * duration, early-entry minutes, repetition), title and agenda, notification switches, authority
 * settings, participants by email and codec number, and an approval block. Callers set the values
 * and read them back through getters, and no method checks ranges or combinations. Only setTitle
 * and setAgenda change their input, storing it after ConferenceMessages.escapeFormatSpecifiers;
 * writing the public fields directly skips that step. setEndAuthority returns this, while every
 * other setter returns void.
 */
package com.lansabex.meeting.outmeeting.vo;

import java.util.List;

import unnamed.ConferenceMessages;

/**
 *  회의 등록 요청 파라메터
 *
 */
public class CreateConfRequestParam {

    /**
     * Identifier string equal to the simple class name.
     */
    public static final String TAG = "CreateConfRequestParam";


    /**
     * PIN 공유 설정
     *
     */
    public String acPinShare;
    /**
     * 회의 주제 정보
     */
    public String agenda;
    /**
     * 알람 언어
     */
    public String alarmLanguage;
    /**
     * 승인 정보
     */
    public ApprovalInfoParam approval;
    /**
     * Held as a raw string like the other *Yn fields; nothing here converts it to a boolean.
     */
    public String autoExtensionYn;
    /**
     * 회의 종류
     */
    public String conferenceType;
    /**
     * 콘텐츠 관리 권한
     */
    public String contentsManagementAuthority;

    /**
     * A free-form string with no check or default here; it stays null unless set.
     */
    public String entrancePolicy;
    /**
     * 이메일 리마인더 시간(분)
     */
    public int emailReminderMinutes;
    /**
     * 회의 종료 권한
     */
    public String endAuthority;

    /**
     * 초대 권한
     */
    public String invitationAuthority;

    /**
     * 이메일 알람 여부
     */
    public boolean emailAlarm;
    /**
     * 외부 코덱 콜인 여부
     */
    public boolean externalCodecCallIn;
    /**
     * 메신저 알람 여부
     */
    public boolean messengerAlarm;

    /**
     * 참여 코덱 번호
     */
    public List<Integer> participantCodecNos;
    /**
     * 참여자 이메일
     */
    public List<String> participantEmails;
    /**
     * 회의 시작 전 입장 가능 시간(분)
     */
    public int preAttendanceMinutes;
    /**
     * 회의 시간
     */
    public int progressMinutes;
    /**
     * 회의 녹화 권한
     */
    public String recordingAuthority;
    /**
     * 반복 유형
     */
    public String repetitionType;
    /**
     * 대표자 이메일
     */
    public String representativeEmail;

    /**
     * SMS 알람 여부
     */
    public boolean smsAlarm;
    /**
     * 즉시 시작 여부
     */
    public boolean startNow;

    /**
     * 회의 시작시간
     */
    public String startDate;
    /**
     * 회의 제목
     */
    public String title;
    /**
     * 액세스패스 회의 여부
     */
    public String usePassNumberYn;
    /**
     * Initialised to null explicitly. Unlike every other instance field it has no getter or
     * setter, so it can only be reached as a public field.
     */
    public String transcriptYn = null;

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

    public String getEndAuthority() {
        return endAuthority;
    }

    public String getEntrancePolicy() {
        return entrancePolicy;
    }

    public String getInvitationAuthority() {
        return invitationAuthority;
    }

    /**
     * Returns the stored list reference itself, so changes made through the result change this
     * request.
     */
    public List<Integer> getParticipantCodecNos() {
        return participantCodecNos;
    }

    public List<String> getParticipantEmails() {
        return participantEmails;
    }

    /**
     * The minute values are plain ints with no range check; zero or negative numbers are kept as
     * given.
     */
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
        // Stores the escaped form, so getAgenda returns the escaped text, not the argument as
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

    /**
     * Returns this so calls can chain. The other setters return void, so any chain has to end with
     * one of them.
     */
    public CreateConfRequestParam setEndAuthority(String endAuthority) {
        this.endAuthority = endAuthority;
        return this;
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

    /**
     * Keeps the caller's list reference, so later edits to that list appear in this request.
     */
    public void setParticipantCodecNos(List<Integer> participantCodecNos) {
        this.participantCodecNos = participantCodecNos;
    }

    /**
     * Same as the codec list: the caller's list is kept, not copied, and null is accepted.
     */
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

    /**
     * Stored as given; this class does not enforce any date format.
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartNow(boolean startNow) {
        this.startNow = startNow;
    }

    public void setTitle(String title) {
        // Applies the same escaping as setAgenda before the title is stored.
        this.title = ConferenceMessages.escapeFormatSpecifiers(title);
    }

    public void setUsePassNumberYn(String usePassNumberYn) {
        this.usePassNumberYn = usePassNumberYn;
    }
}
