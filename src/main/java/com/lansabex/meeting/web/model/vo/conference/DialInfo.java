/*
 * Holds one country's dial-in entry as decoded by Jackson: country names, codes, a main-country
 * flag and order number, and two lists of DialInInfo entries, one per language, with unknown keys
 * skipped. The list getters never hand out the decoded DialInInfo lists themselves. Each call
 * builds a fresh list of DialNumberInfo by asking every entry for its dial number, so callers can
 * change the result without touching the decoded data. DialList filters countries through
 * getDialNumberList, so an empty or absent dialInDetails array drops a country from its derived
 * list.
 */
package com.lansabex.meeting.web.model.vo.conference;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lansabex.meeting.web.ui.conference.ConferenceStringTable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON response를 deserialize 할 때 JSOn스트링에 class 멤버변수와 매칭되지 않은 property가 있어도 종료되지 않게 설정한다.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DialInfo {
    /**
     * 각각의 key는 java변수네이밍규칙 대로 작성한다. Serialize, Deserialize시 실제 property와의 매칭에 @JsonProperty annotation을 이용한다.
     */
    @JsonProperty( "countryName" )
    public String countryName;

    @JsonProperty( "englishCountryName" )
    public String countryNameEng;

    @JsonProperty( "countryCode" )
    public String countryId;

    @JsonProperty( "callingCode" )
    public String countryDialCode;

    @JsonProperty("importantCountryYn")
    public String mainCountry;

    /**
     * Stays 0 when the JSON omits importantCountryAlignNo, since it is a primitive int.
     */
    @JsonProperty("importantCountryAlignNo")
    public int mainCountryNo;

    @JsonProperty("dialInDetails")
    public List<DialInInfo> dialNumberList;

    @JsonProperty("englishDialInDetails")
    public List<DialInInfo> dialNumberEngList;

    public int errorCode;
    public String errorMessage;

    public String getCountryDialCode() {
        return countryDialCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryNameEng() {
        return countryNameEng;
    }

    public List<DialNumberInfo> getDialNumberList() {
        // A null list, which is what remains when dialInDetails is missing, yields an empty list
        // rather than null. For example, two DialInInfo entries give a new list of two
        // DialNumberInfo values in the same order.
        List<DialNumberInfo> dialNumberInfoList = new ArrayList<>();
        if(dialNumberList != null) {
            for(DialInInfo dialInInfo : dialNumberList) {
                dialNumberInfoList.add(dialInInfo.getDialNumber());
            }
        }
        return dialNumberInfoList;
    }

    public List<DialNumberInfo> getEngDialNumberList() {
        List<DialNumberInfo> dialNumberInfoList = new ArrayList<>();
        if(dialNumberEngList != null) {
            for(DialInInfo dialInInfo : dialNumberEngList) {
                dialNumberInfoList.add(dialInInfo.getDialNumber());
            }
        }
        return dialNumberInfoList;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getMainCountryNo() {
        return mainCountryNo;
    }

    /**
     * mainCountry holds the raw importantCountryYn string; TextUtils.equals compares it with the
     * table value without throwing when mainCountry is null.
     */
    public boolean isMainCountry() {
        return TextUtils.equals(mainCountry, ConferenceStringTable.getMainCountryValue());
    }

    public void setCountryDialCode(String countryDialCode) {
        this.countryDialCode = countryDialCode;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    /**
     * (1) setter속성을 이용하여 value를 자동으로 상태변수에 맵핑 시킴 <p>
     * (2) Json변환시 사용
     */
    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryNameEng(String countryNameEng) {
        this.countryNameEng = countryNameEng;
    }

    public void setDialNumberEngList(List<DialInInfo> dialNumberEngList) {
        this.dialNumberEngList = dialNumberEngList;
    }

    public void setDialNumberList(List<DialInInfo> dialNumberList) {
        this.dialNumberList = dialNumberList;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setMainCountry(String mainCountry) {
        this.mainCountry = mainCountry;
    }

    public void setMainCountryNo(int mainCountryNo) {
        this.mainCountryNo = mainCountryNo;
    }
}
