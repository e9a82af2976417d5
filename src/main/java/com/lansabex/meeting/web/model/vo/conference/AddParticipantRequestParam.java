/*
 * Carries the parameters for adding participants by email to a meeting room: the email list,
 * notification flags and language, and optional approval details.
 */
package com.lansabex.meeting.web.model.vo.conference;

import java.util.List;

public class AddParticipantRequestParam {

    public String alarmLanguage;   //알림 발송 언어
    /**
     * Null unless set; an ApprovalInfoParam built for it starts with an empty member list.
     */
    public ApprovalInfoParam approval;     //결재 정보
    public boolean emailAlarm;     //이메일 발송 여부
    /**
     * Null until set, so code reading it back must handle null; duplicate addresses are kept as
     * given.
     */
    public List<String> participantEmails; //신규 참석자 이메일 목록
    /**
     * Defaults to 0 when never set, and both alarm flags default to false.
     */
    public int roomNo;     //신규 참석자를 추가할 회의실 번호
    public boolean smsAlarm;   //SMS 발송 여부

    public String getAlarmLanguage() {
        return alarmLanguage;
    }

    public ApprovalInfoParam getApproval() {
        return approval;
    }

    public List<String> getParticipantEmails() {
        return participantEmails;
    }

    public int getRoomNo() {
        return roomNo;
    }

    public boolean isEmailAlarm() {
        return emailAlarm;
    }

    public boolean isSmsAlarm() {
        return smsAlarm;
    }

    public void setAlarmLanguage(String alarmLanguage) {
        this.alarmLanguage = alarmLanguage;
    }

    public void setApproval(ApprovalInfoParam approval) {
        this.approval = approval;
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
