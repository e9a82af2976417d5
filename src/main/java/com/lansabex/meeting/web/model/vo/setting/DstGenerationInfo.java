/*
 * Holds a start date string and an end date string, read from the JSON keys startDate and endDate;
 * any other keys are ignored. The public get and set methods never touch the fields directly. They
 * call the realmGet$ and realmSet$ methods, so a subclass that overrides those methods decides
 * what is read and stored.
 */
package com.lansabex.meeting.web.model.vo.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.DstGenerationInfoAccessors;
import unnamed.ManagedProxy;
import unnamed.PersistentObject;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DstGenerationInfo extends PersistentObject implements DstGenerationInfoAccessors {

    /**
     * Kept as the raw string from the JSON. No date parsing is done, and nothing checks that the
     * start comes before the end.
     */
    @JsonProperty("startDate")
    public String mStartDate;

    @JsonProperty("endDate")
    public String mEndDate;

    /**
     * Jackson calls this no-argument constructor for every object it builds, so the context step
     * also runs for each deserialized instance.
     */
    public DstGenerationInfo() {
        // Managed proxies need their context set up on creation
        if (this instanceof ManagedProxy) {
            ((ManagedProxy) this).initContext();
        }
    }

    public String getEndDate() {
        return realmGet$mEndDate();
    }

    public void setEndDate(String endDate) {
        realmSet$mEndDate(endDate);
    }

    public String getStartDate() {
        return realmGet$mStartDate();
    }

    public void setStartDate(String startDate) {
        realmSet$mStartDate(startDate);
    }

    @Override
    public String realmGet$mEndDate() {
        return mEndDate;
    }

    @Override
    public String realmGet$mStartDate() {
        return mStartDate;
    }

    @Override
    public void realmSet$mEndDate(String mEndDate) {
        this.mEndDate = mEndDate;
    }

    @Override
    public void realmSet$mStartDate(String mStartDate) {
        this.mStartDate = mStartDate;
    }
}
