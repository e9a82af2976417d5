/*
 * Describes one country's dial-in options: a country code, local and English country names, a
 * calling code, a main-country flag and its number, and two lists of DialInInfo entries, one local
 * and one English. The list getters never return the raw DialInInfo lists. Each builds a fresh
 * ArrayList of DialNumberInfo by converting every entry through getDialNumber.
 */
package com.lansabex.meeting.outmeeting.vo;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DialInfo extends WebResponseInfo {

    /**
     * The JSON key countryCode fills countryId, while the calling prefix comes from callingCode
     * into countryDialCode.
     */
    @JsonProperty("countryCode")
    public String countryId;

    @JsonProperty("countryName")
    public String countryName;

    @JsonProperty("englishCountryName")
    public String countryNameEng;

    @JsonProperty("callingCode")
    public String countryDialCode;

    /**
     * Raw flag string; isMainCountry is the only place that reads it.
     */
    @JsonProperty("importantCountryYn")
    public String mainCountry;

    /**
     * Filled from importantCountryAlignNo; it is 0 when the key is absent.
     */
    @JsonProperty("importantCountryAlignNo")
    public int mainCountryNo;

    @JsonProperty("dialInDetails")
    public List<DialInInfo> dialNumberList;

    @JsonProperty("englishDialInDetails")
    public List<DialInInfo> dialNumberEngList;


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

    /**
     * Returns an empty list, not null, when dialInDetails was missing, so callers can loop over it
     * without a null check. Every call creates new DialNumberInfo objects, so changing the result
     * does not touch this object's entries.
     */
    public List<DialNumberInfo> getDialNumberList() {
        List<DialNumberInfo> list = new ArrayList<>();
        if(dialNumberList != null) {
            for (DialInInfo each : dialNumberList) {
                list.add(each.getDialNumber());
            }
        }
        return list;
    }

    /**
     * Does the same conversion over the English list. The two lists are independent and may differ
     * in length, or one may be empty while the other is not.
     */
    public List<DialNumberInfo> getEngDialNumberList() {
        List<DialNumberInfo> list = new ArrayList<>();
        if(dialNumberEngList != null) {
            for (DialInInfo each : dialNumberEngList) {
                list.add(each.getDialNumber());
            }
        }
        return list;
    }

    public int getMainCountryNo() {
        return mainCountryNo;
    }

    public boolean isMainCountry() {
        // An exact, case-sensitive match on "Y": null, "y" and "N" all give false.
        return TextUtils.equals(mainCountry, "Y");
    }

    public void setCountryDialCode(String countryDialCode) {
        this.countryDialCode = countryDialCode;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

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

    public void setMainCountry(String mainCountry) {
        this.mainCountry = mainCountry;
    }

    public void setMainCountryNo(int mainCountryNo) {
        this.mainCountryNo = mainCountryNo;
    }
}
