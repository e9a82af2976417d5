/*
 * Wraps a participant search response. Jackson puts the searchList array into participantList as
 * SearchParticipantInfo entries, while errorCode and errorMessage carry no annotation and are
 * matched by their field names.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchResultInfo {
    /**
     * A response without searchList leaves this null rather than empty, so iterating it needs a
     * null check.
     */
    @JsonProperty("searchList")
    public List<SearchParticipantInfo> participantList;
    public int errorCode;
    public String errorMessage;

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public List<SearchParticipantInfo> getParticipantList() {
        return this.participantList;
    }

    public void setErrorCode(int i) {
        this.errorCode = i;
    }

    public void setErrorMessage(String str) {
        this.errorMessage = str;
    }

    public void setParticipantList(List<SearchParticipantInfo> list) {
        this.participantList = list;
    }
}
