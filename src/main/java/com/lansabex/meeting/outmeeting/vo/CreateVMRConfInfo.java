/*
 * Holds the reply for a virtual-meeting-room conference: room number, access token, a locale
 * string, title, recording role and a list of participant emails. Jackson fills it and ignores
 * unknown keys. recordRole comes from record_role and participantList from vmrParticipantList.
 * participantList has neither getter nor setter, so it is read and written through the public
 * field.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CreateVMRConfInfo extends WebResponseInfo {

    @JsonProperty("roomNo")
    public String roomNo;//회의 방번호
    @JsonProperty("wyzToken")
    public String wyzToken;//wyz 접속 토큰

    @JsonProperty("localeInfo")
    public String localeInfo;
    @JsonProperty("title")
    public String title;//회의 방제목
    /**
     * This JSON key uses an underscore, unlike the camel-case keys around it; only the annotation
     * keeps the mapping.
     */
    @JsonProperty("record_role")
    public String recordRole;//녹화 역할
    /**
     * Stays null when the response omits the key.
     */
    @JsonProperty("vmrParticipantList")
    public List<String> participantList;//회의 참여 이메일 리스트

    public String getLocaleInfo() {
        return localeInfo;
    }

    public String getRecordRole() {
        return recordRole;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getTitle() {
        return title;
    }

    public String getWyzToken() {
        return wyzToken;
    }


    public void setLocaleInfo(String localeInfo) {
        this.localeInfo = localeInfo;
    }

    public void setRecordRole(String recordRole) {
        this.recordRole = recordRole;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setWyzToken(String wyzToken) {
        this.wyzToken = wyzToken;
    }

    @Override
    public String toString() {
        // Combines the inherited status code, result code and message with every field of this
        // class. participantList is printed with the list's own toString, which shows null when
        // the list is absent.
        return "CreateVMRConfInfo{" +
                "code=" + getStatusCode() +
                ", errorCode=" + getResultCode() +
                ", errorMessage='" + getMessage() + '\'' +
                ", wyzToken='" + wyzToken + '\'' +
                ", localeInfo='" + localeInfo + '\'' +
                ", title='" + title + '\'' +
                ", recordRole='" + recordRole + '\'' +
                ", participantList=" + participantList +
                ", roomNo='" + roomNo + '\'' +
                '}';
    }
}
