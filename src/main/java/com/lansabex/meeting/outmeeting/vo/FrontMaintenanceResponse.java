/*
 * Maintenance notice response with a contents object and a start and end date, read from JSON with
 * unknown keys ignored. The dates stay as the strings received, so any comparison or parsing is up
 * to callers, and contents is null when its key is absent.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FrontMaintenanceResponse {

    @JsonProperty("contents")
    public CheckTimeContentsInfo contents;

    @JsonProperty("endDate")
    public String endDate;

    @JsonProperty("startDate")
    public String startDate;

    public CheckTimeContentsInfo getContents() {
        return contents;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setContents(CheckTimeContentsInfo contents) {
        this.contents = contents;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

}
