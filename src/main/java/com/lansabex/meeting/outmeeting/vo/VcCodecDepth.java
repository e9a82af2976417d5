/*
 * Jackson-mapped numbered level with a name and an English name, deserialized into
 * VcCodecInfo.codecDepths; unknown keys are ignored.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VcCodecDepth implements Serializable {

    @JsonProperty("depthNo")
    public int depthNo;

    @JsonProperty("depthName")
    public String depthName;

    /**
     * The JSON key is "englishDepthName", not the field name; the annotation carries the mapping.
     */
    @JsonProperty("englishDepthName")
    public String depthNameEng;

    public String getDepthName() {
        return depthName;
    }

    public String getDepthNameEng() {
        return depthNameEng;
    }

    public int getDepthNo() {
        return depthNo;
    }

    public void setDepthName(String depthName) {
        this.depthName = depthName;
    }

    public void setDepthNameEng(String depthNameEng) {
        this.depthNameEng = depthNameEng;
    }

    public void setDepthNo(int depthNo) {
        this.depthNo = depthNo;
    }
}
