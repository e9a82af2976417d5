/*
 * Holds a meeting's settings from a response, together with a result code and error fields, bound
 * from JSON by the annotated keys with unknown keys ignored. Option flags, including the fields
 * ending in YN and the room number, stay raw strings, and nothing here parses or validates them.
 * toString writes the result codes and meeting fields in a fixed order, joining ViewHelpers calls
 * with labels from ConferenceModificationFragment$StringTable and LabelSource.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lansabex.meeting.web.ui.conference.ConferenceModificationFragment$StringTable;

import java.util.List;

import unnamed.LabelSource;
import unnamed.ViewHelpers;

/*
    회의 정보 response data
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppConferenceInfo {
    /**
     * Four distinct mode codes from 0 to 3, kept as plain int constants. Any stored or compared
     * value must keep these exact numbers, and because CONF_RESERVATION is 0 it equals the default
     * of an unset int.
     */
    public static final int CONF_START_NOW = 1;
    public static final int CONF_RESERVATION = 0;
    public static final int CONF_MODIFICATION = 2;
    public static final int CONF_INVITATION = 3;

    /**
     * Bound by its field name because it has no JsonProperty, as are errorCode and errorMessage
     * below; an absent key leaves it at 0.
     */
    public int code; //결과 코드
    @JsonProperty("wyzToken")
    public String wyzToken;
    /**
     * Starts as an empty string rather than null, so getSiteName gives a non-null value when the
     * key is missing. There is no setter, so only Jackson or direct field access changes it.
     */
    @JsonProperty("siteName")
    public String siteName = "";

    @JsonProperty("meetingType")
    public String meetingType; //회의 타입
    @JsonProperty("title")
    public String title; //회의명
    @JsonProperty("startTime")
    public String startTime; //시작 일시
    @JsonProperty("attdTime")
    public String attdTime; //입장가능시간
    @JsonProperty("progTime")
    public String progTime; //회의시간
    @JsonProperty("immediateYN")
    public String immediateYN; //즉시회의여부
    /**
     * Null when the key is absent, since unlike siteName it has no initial value; toString then
     * prints it as null.
     */
    @JsonProperty("participantsList")
    public List<String> participantsList; //참석자 목록
    @JsonProperty("autoExtension")
    public String autoExtension; //시간연장여부
    @JsonProperty("agenda")
    public String agenda; //회의안건
    @JsonProperty("emailYN")
    public String emailYN; //회의메일적용여부
    @JsonProperty("remindEmail")
    public String remindEmail; //리마인드 메일
    @JsonProperty("smsYN")
    public String smsYN; //sms 옵션
    @JsonProperty("guestEmailLang")
    public String guestEmailLang; //초청장 언어
    @JsonProperty("acMeetingYN")
    public String acMeetingYN;     //AC 회의 사용여부
    @JsonProperty("recordingRole")
    public String recordingRole;     //녹화 권한 옵션
    @JsonProperty("drawingRole")
    public String drawingRole;     //필기 권한 옵션
    @JsonProperty("guestEmailPwd")
    public String guestEmailPwd;       //게스트 메일 비밀번호 옵션
    @JsonProperty("approvalOpinion")
    public String approvalOpinion;     //결재상신의견
    /**
     * Each inner list is kept exactly as received, with no check on its length or content.
     */
    @JsonProperty("approvalUserList")
    public List<List<String>> approvalUserList;        //결재 대상자 목록
    /**
     * A string here, while AddParticipantRequestParam holds the room number as an int, so moving a
     * value between them needs parsing.
     */
    @JsonProperty("roomNo")
    public String roomNo; //회의실 번호

    /**
     * Bound by name like code; errorCode stays 0 when the response has no such key.
     */
    public int errorCode;              //error code
    public String errorMessage;        //error message

    public String getAcMeetingYN() {
        return acMeetingYN;
    }

    public String getAgenda() {
        return agenda;
    }

    public String getApprovalOpinion() {
        return approvalOpinion;
    }

    public List<List<String>> getApprovalUserList() {
        return approvalUserList;
    }

    public String getAttdTime() {
        return attdTime;
    }

    public String getAutoExtension() {
        return autoExtension;
    }

    public int getCode() {
        return code;
    }

    public String getDrawingRole() {
        return drawingRole;
    }

    public String getEmailYN() {
        return emailYN;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getGuestEmailLang() {
        return guestEmailLang;
    }

    public String getGuestEmailPwd() {
        return guestEmailPwd;
    }

    public String getImmediateYN() {
        return immediateYN;
    }

    public String getMeetingType() {
        return meetingType;
    }

    public List<String> getParticipantsList() {
        return participantsList;
    }

    public String getProgTime() {
        return progTime;
    }

    public String getRecordingRole() {
        return recordingRole;
    }

    public String getRemindEmail() {
        return remindEmail;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSmsYN() {
        return smsYN;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getWyzToken() {
        return wyzToken;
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

    public void setApprovalUserList(List<List<String>> approvalUserList) {
        this.approvalUserList = approvalUserList;
    }

    public void setAttdTime(String attdTime) {
        this.attdTime = attdTime;
    }

    public void setAutoExtension(String autoExtension) {
        this.autoExtension = autoExtension;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDrawingRole(String drawingRole) {
        this.drawingRole = drawingRole;
    }

    public void setEmailYN(String emailYN) {
        this.emailYN = emailYN;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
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
     * Appends errorCode, code, then each string field in turn, with participantsList and
     * approvalUserList appended raw and a closing brace at the end.
     */
    @Override
    public String toString() {
        // The builder starts with the string table's prefix, so every result begins with that text
        // whatever the field values are.
        StringBuilder builder = ViewHelpers.newBuilder(ConferenceModificationFragment$StringTable.prefix());
        // Ints are appended directly, so an unset errorCode or code shows as 0.
        builder.append(errorCode);
        builder.append(LabelSource.afterErrorCode());
        builder.append(code);
        builder.append(LabelSource.afterCode());
        // Passed to every appendWithChar call along with the field and the label that follows it,
        // so changing it changes how every string field is marked in the output.
        char quote = '\'';
        // Each call takes the builder, the value, the quote and the next label; moving these lines
        // reorders the output, and each label moves with its field.
        ViewHelpers.appendWithChar(builder, errorMessage, quote, LabelSource.afterErrorMessage());
        ViewHelpers.appendWithChar(builder, wyzToken, quote, ConferenceModificationFragment$StringTable.afterWyzToken());
        ViewHelpers.appendWithChar(builder, meetingType, quote, ConferenceModificationFragment$StringTable.afterMeetingType());
        ViewHelpers.appendWithChar(builder, title, quote, ConferenceModificationFragment$StringTable.afterTitle());
        ViewHelpers.appendWithChar(builder, attdTime, quote, ConferenceModificationFragment$StringTable.afterAttdTime());
        ViewHelpers.appendWithChar(builder, startTime, quote, ConferenceModificationFragment$StringTable.afterStartTime());
        ViewHelpers.appendWithChar(builder, progTime, quote, ConferenceModificationFragment$StringTable.afterProgTime());
        ViewHelpers.appendWithChar(builder, immediateYN, quote, ConferenceModificationFragment$StringTable.afterImmediateYN());
        // Appended without appendWithChar, so a null list shows as null and a list holding a and b
        // shows as [a, b] through the list's own toString.
        builder.append(participantsList);
        builder.append(ConferenceModificationFragment$StringTable.afterParticipantsList());
        ViewHelpers.appendWithChar(builder, autoExtension, quote, ConferenceModificationFragment$StringTable.afterAutoExtension());
        ViewHelpers.appendWithChar(builder, agenda, quote, ConferenceModificationFragment$StringTable.afterAgenda());
        ViewHelpers.appendWithChar(builder, emailYN, quote, ConferenceModificationFragment$StringTable.afterEmailYN());
        ViewHelpers.appendWithChar(builder, remindEmail, quote, ConferenceModificationFragment$StringTable.afterRemindEmail());
        ViewHelpers.appendWithChar(builder, smsYN, quote, ConferenceModificationFragment$StringTable.afterSmsYN());
        ViewHelpers.appendWithChar(builder, guestEmailLang, quote, ConferenceModificationFragment$StringTable.afterGuestEmailLang());
        ViewHelpers.appendWithChar(builder, acMeetingYN, quote, ConferenceModificationFragment$StringTable.afterAcMeetingYN());
        ViewHelpers.appendWithChar(builder, recordingRole, quote, ConferenceModificationFragment$StringTable.afterRecordingRole());
        ViewHelpers.appendWithChar(builder, drawingRole, quote, ConferenceModificationFragment$StringTable.afterDrawingRole());
        ViewHelpers.appendWithChar(builder, guestEmailPwd, quote, ConferenceModificationFragment$StringTable.afterGuestEmailPwd());
        // roomNo is a string, so it goes through appendWithChar like the other text fields.
        ViewHelpers.appendWithChar(builder, roomNo, quote, ConferenceModificationFragment$StringTable.afterRoomNo());
        ViewHelpers.appendWithChar(builder, approvalOpinion, quote, ConferenceModificationFragment$StringTable.afterApprovalOpinion());
        // Nested lists print as nested brackets, for example [[a, b], [c]] for two inner lists.
        builder.append(approvalUserList);
        // The closing brace ends the text; nothing is appended after it.
        builder.append('}');
        return builder.toString();
    }
}
