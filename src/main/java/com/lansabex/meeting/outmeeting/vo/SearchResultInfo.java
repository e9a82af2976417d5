/*
 * Jackson response type for a participant search: the JSON "searchList" array becomes a list of
 * SearchParticipantInfo, and the rest is inherited from WebResponseInfo.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchResultInfo extends WebResponseInfo {

    /**
     * The field has no initializer, so it stays null when the response carries no "searchList"
     * key.
     */
    @JsonProperty("searchList")
    public List<SearchParticipantInfo> participantList;

    public List<SearchParticipantInfo> getParticipantList() {
        return participantList;
    }

    public void setParticipantList(List<SearchParticipantInfo> participantList) {
        this.participantList = participantList;
    }
}
