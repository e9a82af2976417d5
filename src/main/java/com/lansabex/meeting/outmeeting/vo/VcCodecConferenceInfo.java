/*
 * Jackson-mapped record of one conference a video codec takes part in: number, title, start and
 * end strings, host email, participants, URL and a newMeeting flag, with unknown JSON keys
 * ignored. It extends WebResponseInfo and appears in VcCodecInfo's conference list, where
 * isInOldMeeting reads newMeeting.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VcCodecConferenceInfo extends WebResponseInfo implements Serializable {

    @JsonProperty("conferenceNo")
    public int conferenceNo;

    @JsonProperty("title")
    public String title;

    /**
     * Dates are kept as the raw JSON strings; nothing here parses them.
     */
    @JsonProperty("endDate")
    public String endDate;

    @JsonProperty("startDate")
    public String startDate;

    @JsonProperty("hostEmail")
    public String hostEmail;

    /**
     * Stays null when the JSON has no "participants" key, since there is no default list.
     */
    @JsonProperty("participants")
    public List<ConferenceParticipantInfo> participants;

    /**
     * A missing "newMeeting" key leaves this false, which VcCodecInfo.isInOldMeeting counts as an
     * old meeting.
     */
    @JsonProperty("newMeeting")
    public boolean newMeeting;

    @JsonProperty("url")
    public String url;

    public int getConferenceNo() {
        return conferenceNo;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getHostEmail() {
        return hostEmail;
    }

    public List<ConferenceParticipantInfo> getParticipants() {
        return participants;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNewMeeting() {
        return newMeeting;
    }

    public void setConferenceNo(int conferenceNo) {
        this.conferenceNo = conferenceNo;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setHostEmail(String hostEmail) {
        this.hostEmail = hostEmail;
    }

    public void setNewMeeting(boolean newMeeting) {
        this.newMeeting = newMeeting;
    }

    public void setParticipants(List<ConferenceParticipantInfo> participants) {
        this.participants = participants;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
