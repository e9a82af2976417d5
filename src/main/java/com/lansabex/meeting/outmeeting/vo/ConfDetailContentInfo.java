/*
 * Holds a contentName and workerName pair read from JSON, with getters, setters and the inherited
 * response fields; both strings are null until a payload or a setter fills them.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfDetailContentInfo extends WebResponseInfo {
    @JsonProperty("contentName")
    public String contentName;
    @JsonProperty("workerName")
    public String workerName;

    public ConfDetailContentInfo() {
    }

    public String getContentName() {
        return this.contentName;
    }

    public String getWorkerName() {
        return this.workerName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }
}
