/*
 * Describes a meeting group read from JSON: its number, its name and the list of codec numbers for
 * its rooms, ignoring unknown keys.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KnoxMeetingGroupResponse {
    /**
     * Kept as a String, so leading zeros and non-digit characters survive unchanged.
     */
    @JsonProperty("contactNo")
    public String contactNo;

    // 그룹 이름
    @JsonProperty("contactName")
    public String contactName;

    // 그룹 회의장 원격코덱 번호
    @JsonProperty("contactCodecNos")
    public List<Integer> contactCodecNos = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so the caller's changes affect this object; the list
     * starts empty, so an absent key yields an empty list rather than null.
     */
    public List<Integer> getContactCodecNos() {
        return contactCodecNos;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNo() {
        return contactNo;
    }

    /**
     * Replaces the list reference; passing null makes getContactCodecNos return null afterwards.
     */
    public void setContactCodecNos(List<Integer> contactCodecNos) {
        this.contactCodecNos = contactCodecNos;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

}
