/*
 * Holds the result of a time availability check read from JSON: an availability flag, the current
 * time string, whether the start time is past, an int portAvailable, and a list of system
 * maintenance entries. errorMessage and resultCode have no key annotation and bind by their public
 * field names. Unknown keys are ignored.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckTimeResponse {

    @JsonProperty("available")
    public boolean available;

    @JsonProperty("currentTime")
    public String currentTime;

    public String errorMessage;
    public String resultCode;
    @JsonProperty("startTimeIsPast")
    public boolean startTimeIsPast;// 시작시간이 현재 시간보다 이전인지 여부

    /**
     * Starts as an empty list, so a response without this key can be iterated at once. An explicit
     * JSON null, or a null passed to the setter, replaces it with null.
     */
    @JsonProperty("systemMaintenances")
    public List<FrontMaintenanceResponse> systemMaintenances = new ArrayList<>();

    @JsonProperty("portAvailable")
    public int portAvailable;

    public boolean isAvailable() { return available; }
    public String getCurrentTime() { return currentTime; }
    public String getErrorMessage() { return errorMessage; }
    public String getResultCode() { return resultCode; }
    public boolean isStartTimeIsPast() { return startTimeIsPast; }
    public List<FrontMaintenanceResponse> getSystemMaintenances() { return systemMaintenances; }

    public void setAvailable(boolean available) { this.available = available; }
    public void setCurrentTime(String currentTime) { this.currentTime = currentTime; }
    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
    public void setResultcode(String resultCode) { this.resultCode = resultCode; }
    public void setStartTimeIsPast(boolean startTimeIsPast) { this.startTimeIsPast = startTimeIsPast; }
    public void setSystemMaintenances(List<FrontMaintenanceResponse> systemMaintenances) { this.systemMaintenances = systemMaintenances; }

    public int getPortAvailable() {
        return portAvailable;
    }

    public void setPortAvailable(int portAvailable) {
        this.portAvailable = portAvailable;
    }

}
