/*
 * Reads a time-check response: whether the slot is available, the current time as a string, an
 * integer portAvailable, whether the start time is past, and a list of FrontMaintenanceResponse
 * entries, alongside the status fields inherited from WebResponseInfo. Plain getters and setters
 * move the values with no checks.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckTimeResponse extends WebResponseInfo {
    @JsonProperty("available")
    public boolean available;
    @JsonProperty("currentTime")
    public String currentTime;
    /**
     * Unlike the two boolean flags this is an int, which is 0 when the key is missing; no meaning
     * is given to particular values here.
     */
    @JsonProperty("portAvailable")
    public int portAvailable;
    @JsonProperty("startTimeIsPast")
    public boolean startTimeIsPast;
    /**
     * Starts as an empty list, so a payload without the key yields no entries rather than null;
     * the setter or an explicit JSON null can still leave it null.
     */
    @JsonProperty("systemMaintenances")
    public List<FrontMaintenanceResponse> systemMaintenances = new ArrayList<>();

    public CheckTimeResponse() {
    }

    public String getCurrentTime() {
        return this.currentTime;
    }

    public int getPortAvailable() {
        return this.portAvailable;
    }

    public List<FrontMaintenanceResponse> getSystemMaintenances() {
        return this.systemMaintenances;
    }

    public boolean isAvailable() {
        return this.available;
    }

    public boolean isStartTimeIsPast() {
        return this.startTimeIsPast;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setPortAvailable(int portAvailable) {
        this.portAvailable = portAvailable;
    }

    public void setStartTimeIsPast(boolean startTimeIsPast) {
        this.startTimeIsPast = startTimeIsPast;
    }

    public void setSystemMaintenances(List<FrontMaintenanceResponse> systemMaintenances) {
        this.systemMaintenances = systemMaintenances;
    }
}
