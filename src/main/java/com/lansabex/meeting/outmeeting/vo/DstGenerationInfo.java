/*
 * Stores a start and end date pair as strings, mapped from JSON and persistable as a Realm object.
 * The public accessors go through the realmGet$/realmSet$ methods rather than the fields, so a
 * managed proxy subclass can override those methods to read and write the database, while on an
 * unmanaged instance they simply use the fields.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import unnamed.RealmObject;
import unnamed.RealmObjectProxy;
import unnamed.RealmProxyInterface;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DstGenerationInfo extends RealmObject implements RealmProxyInterface {
    /**
     * Dates are kept as received; nothing here parses or checks their format.
     */
    @JsonProperty("startDate")
    public String mStartDate;

    @JsonProperty("endDate")
    public String mEndDate;

    public DstGenerationInfo() {
        // A managed proxy attaches its realm context on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getEndDate() {
        return realmGet$mEndDate();
    }

    public String getStartDate() {
        return realmGet$mStartDate();
    }

    public void setEndDate(String endDate) {
        realmSet$mEndDate(endDate);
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
