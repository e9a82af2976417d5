package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Screen layout of a video codec in a conference, e.g. "loudest"; result code and message come
 * from WebResponseInfo.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VcCodecLayoutInfo extends WebResponseInfo {
    @JsonProperty("layoutType")
    public String layoutType;

    public String getLayoutType() {
        return layoutType;
    }
}
