/*
 * Holds one Jackson-bound response carrying a room number, a locale string, start, attendance and
 * finish date strings and a wyzToken value, all kept as raw strings with no parsing. It extends
 * WebResponseInfo, and toString reads back that class's status code, result code and message, so
 * one log line shows the outcome together with the payload.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.ViewHelpers;

/**
 * Unknown JSON keys are skipped instead of failing the whole read, so extra fields in a payload do
 * not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckConfTimeInfo extends WebResponseInfo {
    @JsonProperty("attdDate")
    public String attdDate;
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

    public CheckConfTimeInfo() {
    }

    public String getAttdDate() {
        return this.attdDate;
    }

    public String getFinishDate() {
        return this.finishDate;
    }

    public String getLocaleInfo() {
        return this.localeInfo;
    }

    public String getRoomNo() {
        return this.roomNo;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getWyzToken() {
        return this.wyzToken;
    }

    public void setAttdDate(String attdDate) {
        this.attdDate = attdDate;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public void setLocaleInfo(String localeInfo) {
        this.localeInfo = localeInfo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setWyzToken(String wyzToken) {
        this.wyzToken = wyzToken;
    }

    @Override
    public String toString() {
        // The inherited result code is printed under the label errorCode and the status code under
        // code, so the log labels differ from the getter names.
        StringBuilder builder = ViewHelpers.newBuilderOne("CheckConfTimeInfo{errorCode=");
        builder.append(this.getResultCode());
        builder.append(", code=");
        builder.append(this.getStatusCode());
        builder.append(", errorMessage='");
        builder.append(this.getMessage());
        builder.append('\'');
        builder.append(", wyzToken='");
        // Each helper call gets a field, the closing quote and the label of the next field, which
        // fixes the printed order as wyzToken, localeInfo, startDate, attdDate, finishDate; moving
        // a call moves its field in the output.
        ViewHelpers.appendWithChar(builder, this.wyzToken, '\'', ", localeInfo='");
        ViewHelpers.appendWithChar(builder, this.localeInfo, '\'', ", startDate='");
        ViewHelpers.appendWithChar(builder, this.startDate, '\'', ", attdDate='");
        ViewHelpers.appendWithChar(builder, this.attdDate, '\'', ", finishDate='");
        ViewHelpers.appendWithChar(builder, this.finishDate, '\'', ", roomNo='");
        // roomNo comes last and is appended directly, then closed by its quote and the final
        // brace; a null roomNo prints as null through StringBuilder.append.
        builder.append(this.roomNo);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
