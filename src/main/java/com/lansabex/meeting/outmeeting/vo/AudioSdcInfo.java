/*
 * Holds an audio site id and name read from JSON, ignoring unknown keys. Each field defaults to
 * the empty string, so a missing key yields "" rather than null.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AudioSdcInfo {

    @JsonProperty("sdcId") public String sdcId = "";
    @JsonProperty("sdcName") public String sdcName = "";

    public String getSdcId() {
        return this.sdcId;
    }

    public String getSdcName() {
        return this.sdcName;
    }
}
