/*
 * Holds a response decoded by Jackson: code and error fields, locale, record role, title, a
 * participant list and a token, with unknown keys skipped. toString joins these into one line
 * using label strings from NonMemberLoginStringTable, ToStringHelper and ConferenceStringTable.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lansabex.meeting.web.ui.account.NonMemberLoginStringTable;
import com.lansabex.meeting.web.ui.conference.ConferenceStringTable;

import java.util.List;

import unnamed.ViewHelpers;
import unnamed.ToStringHelper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ModifyVmrConfInfo {
    /**
     * (1) 상태변수명과 매칭되는 서버 data정보의 key명 또는 json property명<br>
     * (2) 서버단에서 전달데이터의 key명 또는 json property명 변경시 코드수정 요구됨 ( 상태변수는 어플리케이션 동작을 위해서 변경필요 없음 )
     */
    public int code;

    public int errorCode;

    public String errorMessage;

    @JsonProperty("localeInfo")
    public String localeInfo;

    @JsonProperty("record_role")
    public String recordRole;

    @JsonProperty("title")
    public String title;

    /**
     * Jackson fills this public field directly, and toString is the only method here that reads
     * it.
     */
    @JsonProperty("vmrParticipantList")
    public List<String> participantList;

    @JsonProperty("wyzToken")
    public String wyzToken;

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getLocaleInfo() {
        return localeInfo;
    }

    public String getRecordRole() {
        return recordRole;
    }

    public String getTitle() {
        return title;
    }

    public String getWyzToken() {
        return wyzToken;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setLocaleInfo(String localeInfo) {
        this.localeInfo = localeInfo;
    }

    public void setRecordRole(String recordRole) {
        this.recordRole = recordRole;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWyzToken(String wyzToken) {
        this.wyzToken = wyzToken;
    }

    @Override
    public String toString() {
        // The output starts with a prefix, then code, the error code label, errorCode and the
        // error message label.
        final StringBuilder builder = ViewHelpers.newBuilder(NonMemberLoginStringTable.getModifyVmrConfInfoPrefix())
                .append(code).append(NonMemberLoginStringTable.getErrorCodeLabel())
                .append(errorCode).append(ToStringHelper.getErrorMessageLabel());
        // Each call passes a field, a quote character and the label of the field printed next. The
        // order of these calls therefore fixes the output order, so moving a field means moving
        // its label into the previous call.
        ViewHelpers.appendWithChar(builder, errorMessage, '\'', ToStringHelper.getWyzTokenLabel());
        ViewHelpers.appendWithChar(builder, wyzToken, '\'', ConferenceStringTable.getLocaleInfoLabel());
        ViewHelpers.appendWithChar(builder, localeInfo, '\'', ConferenceStringTable.getTitleLabel());
        ViewHelpers.appendWithChar(builder, title, '\'', NonMemberLoginStringTable.getRecordRoleLabel());
        ViewHelpers.appendWithChar(builder, recordRole, '\'', NonMemberLoginStringTable.getParticipantListLabel());
        // StringBuilder.append(Object) prints a null list as null, before the closing brace.
        builder.append(participantList).append('}');
        return builder.toString();
    }
}
