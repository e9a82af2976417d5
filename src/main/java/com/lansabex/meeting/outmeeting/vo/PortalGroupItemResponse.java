/*
 * Maps one entry of a contacts group array to its knoxContactId and knoxContactName keys. Both
 * stay null when missing, and the setters overwrite them without checks.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PortalGroupItemResponse {

    @JsonProperty(value = "knoxContactId")
    public String knoxContactId;

    @JsonProperty(value = "knoxContactName")
    public String knoxContactName;

    public String getKnoxContactId() {
        return knoxContactId;
    }

    public String getKnoxContactName() {
        return knoxContactName;
    }

    public void setKnoxContactId(String knoxContactId) {
        this.knoxContactId = knoxContactId;
    }

    public void setKnoxContactName(String knoxContactName) {
        this.knoxContactName = knoxContactName;
    }
}
