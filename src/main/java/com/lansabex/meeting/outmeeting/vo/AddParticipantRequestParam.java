/*
 * Carries the inputs of a request to add participants to a room: room number, participant emails,
 * alarm language, e-mail and SMS alarm switches, and optional approval details. It has no
 * annotations and no logic, and the getters and setters only read and write the public fields.
 */
package com.lansabex.meeting.outmeeting.vo;

import java.util.List;

public class AddParticipantRequestParam {
    public String alarmLanguage;
    public ApprovalInfoParam approval;
    public boolean emailAlarm;
    public List<String> participantEmails;
    /**
     * A primitive, so an unset room number reads as 0 rather than null; the two boolean alarm
     * flags likewise default to false.
     */
    public int roomNo;
    public boolean smsAlarm;

    public String getAlarmLanguage() {
        return this.alarmLanguage;
    }

    public ApprovalInfoParam getApproval() {
        return this.approval;
    }

    public List<String> getParticipantEmails() {
        return this.participantEmails;
    }

    public int getRoomNo() {
        return this.roomNo;
    }

    public boolean isEmailAlarm() {
        return this.emailAlarm;
    }

    public boolean isSmsAlarm() {
        return this.smsAlarm;
    }

    public void setAlarmLanguage(String alarmLanguage) {
        this.alarmLanguage = alarmLanguage;
    }

    public void setApproval(ApprovalInfoParam approvalInfoParam) {
        this.approval = approvalInfoParam;
    }

    public void setEmailAlarm(boolean emailAlarm) {
        this.emailAlarm = emailAlarm;
    }

    public void setParticipantEmails(List<String> participantEmails) {
        this.participantEmails = participantEmails;
    }

    public void setRoomNo(int roomNo) {
        this.roomNo = roomNo;
    }

    public void setSmsAlarm(boolean smsAlarm) {
        this.smsAlarm = smsAlarm;
    }
}
