/*
 * Carries the fields of a conference time check: an error code, a code, an error message, a token,
 * locale info, start, attendance and finish dates, and a room number. Jackson binds the annotated
 * keys, and because every field is public it binds errorCode, code and errorMessage by their field
 * names. Unknown keys are ignored. toString renders every field in a fixed order, with labels and
 * separators taken from helper classes.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lansabex.meeting.web.ui.conference.ConferenceStringTableB;

import unnamed.ConferenceStringTableA;
import unnamed.ViewHelpers;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckConfTimeInfo {
    @JsonProperty("attdDate")
    public String attdDate;
    /**
     * Neither code nor errorCode has a default, so both read 0 when the JSON leaves them out,
     * which looks the same as a sent 0.
     */
    public int code;
    public int errorCode;//오류 코드
    public String errorMessage;//오류 메시지
    @JsonProperty("finishDate")
    public String finishDate;
    @JsonProperty("localeInfo")
    public String localeInfo;
    @JsonProperty("roomNo")
    public String roomNo;
    @JsonProperty("startDate")
    public String startDate;
    @JsonProperty("wyzToken")
    public String wyzToken;

    public String getAttdDate() { return attdDate; }
    public int getCode() { return code; }
    public int getErrorCode() { return errorCode; }
    public String getErrorMessage() { return errorMessage; }
    public String getFinishDate() { return finishDate; }
    public String getLocaleInfo() { return localeInfo; }
    public String getRoomNo() { return roomNo; }
    public String getStartDate() { return startDate; }
    public String getWyzToken() { return wyzToken; }

    public void setAttdDate(String attdDate) { this.attdDate = attdDate; }
    public void setCode(int code) { this.code = code; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
    public void setFinishDate(String finishDate) { this.finishDate = finishDate; }
    public void setLocaleInfo(String localeInfo) { this.localeInfo = localeInfo; }
    public void setRoomNo(String roomNo) { this.roomNo = roomNo; }
    public void setStartDate(String startDate) { this.startDate = startDate; }
    public void setWyzToken(String wyzToken) { this.wyzToken = wyzToken; }

    @Override
    public String toString() {
        // The output order is header, errorCode, code, errorMessage, wyzToken, localeInfo,
        // startDate, attdDate, finishDate, roomNo. Each label is placed in front of the value it
        // names.
        StringBuilder sb = ViewHelpers.newBuilder(ConferenceStringTableA.checkConfTimeHeader());
        sb.append(errorCode);
        sb.append(ConferenceStringTableA.codeLabel());
        sb.append(code);
        sb.append(ConferenceStringTableA.errorMessageLabel());
        // Each appendWithChar call receives a value, the shared separator character and the label
        // of the field that follows it, so the labels are chained one step ahead. Moving a field
        // means moving its label into the previous call as well.
        ViewHelpers.appendWithChar(
                sb,
                errorMessage,
                (char) (byte) ((507936989 ^ 213239371 ^ 898516630) << 0 >>> 24),
                ConferenceStringTableA.wyzTokenLabel()
        );
        ViewHelpers.appendWithChar(sb, wyzToken, (char) (byte) ((507936989 ^ 213239371 ^ 898516630) << 0 >>> 24), ConferenceStringTableB.localeInfoLabel());
        ViewHelpers.appendWithChar(sb, localeInfo, (char) (byte) ((507936989 ^ 213239371 ^ 898516630) << 0 >>> 24), ConferenceStringTableB.startDateLabel());
        ViewHelpers.appendWithChar(sb, startDate, (char) (byte) ((507936989 ^ 213239371 ^ 898516630) << 0 >>> 24), ConferenceStringTableB.attdDateLabel());
        ViewHelpers.appendWithChar(sb, attdDate, (char) (byte) ((507936989 ^ 213239371 ^ 898516630) << 0 >>> 24), ConferenceStringTableB.finishDateLabel());
        ViewHelpers.appendWithChar(sb, finishDate, (char) (byte) ((507936989 ^ 213239371 ^ 898516630) << 0 >>> 24), ConferenceStringTableB.roomNoLabel());
        // No helper call follows roomNo, so it is appended directly. It is closed by the same
        // separator and then by one more character, taken from the next byte of the same constant
        // expression.
        sb.append(roomNo).append((char) (byte) ((507936989 ^ 213239371 ^ 898516630) << 0 >>> 24)).append((char) (byte) ((507936989 ^ 213239371 ^ 898516630) << 8 >>> 24));
        return sb.toString();
    }

}
