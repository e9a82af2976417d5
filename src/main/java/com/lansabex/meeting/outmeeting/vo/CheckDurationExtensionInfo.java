/*
 * Wraps one DurationExtensionInfo, read from the JSON key timeExtend, together with the response
 * fields inherited from WebResponseInfo.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckDurationExtensionInfo extends WebResponseInfo {
    /**
     * The field name differs from the JSON key, and the field stays null when timeExtend is
     * absent.
     */
    @JsonProperty("timeExtend")
    public DurationExtensionInfo timeExtensionInfo;

    public CheckDurationExtensionInfo() {
    }

    public DurationExtensionInfo getTimeExtensionInfo() {
        return this.timeExtensionInfo;
    }

    public void setTimeExtensionInfo(DurationExtensionInfo timeExtensionInfo) {
        this.timeExtensionInfo = timeExtensionInfo;
    }
}
