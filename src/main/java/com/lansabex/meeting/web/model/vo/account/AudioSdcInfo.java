/*
 * Holds one SDC entry that Jackson binds from JSON: an id and a name. Both start as empty strings
 * and are read through getters, and unknown keys are ignored.
 */
package com.lansabex.meeting.web.model.vo.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AudioSdcInfo {
    @JsonProperty("sdcId")
    public String sdcId = "";

    @JsonProperty("sdcName")
    public String sdcName = "";

    public String getSdcId() {
        return sdcId;
    }

    public String getSdcName() {
        return sdcName;
    }
}
