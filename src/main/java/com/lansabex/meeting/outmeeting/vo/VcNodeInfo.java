/*
 * Jackson-mapped node record with an id string, a name and an English name, extending
 * WebResponseInfo for result fields; unknown keys are ignored.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VcNodeInfo extends WebResponseInfo {

    @JsonProperty("nodeId")
    public String nodeId;

    @JsonProperty("nodeName")
    public String nodeName;

    /**
     * Bound from the JSON key "englishNodeName", which differs from the Java field name.
     */
    @JsonProperty("englishNodeName")
    public String nodeNameEng;


    public String getNodeId() {
        return nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public String getNodeNameEng() {
        return nodeNameEng;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setNodeNameEng(String nodeNameEng) {
        this.nodeNameEng = nodeNameEng;
    }
}
