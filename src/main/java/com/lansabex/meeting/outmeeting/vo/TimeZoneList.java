/*
 * Wraps a web response whose dataList is turned into a RealmList of TimeZoneInfo by a custom
 * deserializer.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import unnamed.RealmList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TimeZoneList extends WebResponseInfo {

    /**
     * Starts as an empty list, so the getter returns a list even when the payload has no dataList,
     * until the setter replaces it.
     */
    @JsonProperty("dataList")
    @JsonDeserialize(using = RealmListTimeZoneInfoDeserializer.class)
    public RealmList<TimeZoneInfo> mTimezoneList = new RealmList<>();

    public RealmList<TimeZoneInfo> getTimezoneList() {
        return mTimezoneList;
    }

    public void setTimezoneList(RealmList<TimeZoneInfo> timezoneList) {
        mTimezoneList = timezoneList;
    }
}
