/*
 * Carries the siteName of a canceled-conference response; it has no getter, so callers read the
 * public field directly.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConferenceCanceledInfo extends WebResponseInfo {
    @JsonProperty("siteName")
    public String siteName = "";

    public ConferenceCanceledInfo() {
    }
}
