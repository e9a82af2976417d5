/*
 * Response carrying an allowed duration split into hour and minute parts plus a finish value, on
 * top of the common response fields, with unknown keys ignored.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DurationExtensionInfo extends WebResponseInfo {

    /**
     * Primitive fields default to 0 when a key is absent, so a missing value cannot be told apart
     * from an explicit 0.
     */
    @JsonProperty("allowedTimeHour")
    public int allowedTimeHour;
    @JsonProperty("allowedTimeMinute")
    public int allowedTimeMinute;
    @JsonProperty("finishLong")
    public long finishLong;

    public int getAllowedTimeHour() {
        return allowedTimeHour;
    }

    public int getAllowedTimeMinute() {
        return allowedTimeMinute;
    }

    public long getFinishLong() {
        return finishLong;
    }

    public void setAllowedTimeHour(int allowedTimeHour) {
        this.allowedTimeHour = allowedTimeHour;
    }

    public void setAllowedTimeMinute(int allowedTimeMinute) {
        this.allowedTimeMinute = allowedTimeMinute;
    }

    public void setFinishLong(long finishLong) {
        this.finishLong = finishLong;
    }
}
