/*
 * Holds a device's category, companyName and devName strings from JSON, exposed through getters
 * and setters alongside the inherited response fields.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfDetailDeviceInfo extends WebResponseInfo {
    /**
     * None of the three strings has a default, so each is null when its key is absent, unlike
     * classes in this package that start their strings as empty.
     */
    @JsonProperty("category")
    public String category;
    @JsonProperty("companyName")
    public String companyName;
    @JsonProperty("devName")
    public String devName;

    public ConfDetailDeviceInfo() {
    }

    public String getCategory() {
        return this.category;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public String getDevName() {
        return this.devName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }
}
