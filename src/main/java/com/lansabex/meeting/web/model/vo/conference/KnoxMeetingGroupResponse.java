/*
 * Holds one contact group as decoded by Jackson: a name, a number kept as a string, and lists of
 * codec numbers and member emails, with unknown keys skipped.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class KnoxMeetingGroupResponse {

    /**
     * (1) 서버에서 전달받는 key와 상태변수 매칭<p>
     * (2) 서버에서 objectname 변경시 업데이트 필요
     */
    @JsonProperty("contactCodecNos")
    public List<Integer> contactCodecNos = new ArrayList<>();

    @JsonProperty("contactMemberEmails")
    public List<String> contactMemberEmails = new ArrayList<>();

    @JsonProperty("contactName")
    public String contactName;

    @JsonProperty("contactNo")
    public String contactNo;

    public List<Integer> getContactCodecNos() {
        return contactCodecNos;
    }

    public List<String> getContactMemberEmails() {
        return contactMemberEmails;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactCodecNos(List<Integer> contactCodecNos) {
        this.contactCodecNos = contactCodecNos;
    }

    public void setContactMemberEmails(List<String> contactMemberEmails) {
        this.contactMemberEmails = contactMemberEmails;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }
}
