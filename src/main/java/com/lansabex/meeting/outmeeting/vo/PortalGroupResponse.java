/*
 * Wraps the contactsGroup array as a list of PortalGroupItemResponse entries. Unlike PortalGroups,
 * it does not extend WebResponseInfo, so it carries only that list.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PortalGroupResponse {

    /**
     * Starts empty, so a response without the key gives an empty list, not null.
     */
    @JsonProperty(value = "contactsGroup")
    public List<PortalGroupItemResponse> mGroupList = new ArrayList<>();

    public List<PortalGroupItemResponse> getmGroupList() {
        return mGroupList;
    }

    public void setmGroupList(List<PortalGroupItemResponse> mGroupList) {
        this.mGroupList = mGroupList;
    }
}
