/*
 * Reads the contactsGroup array of a web response into PortalGroupDTO entries, next to the fields
 * inherited from WebResponseInfo.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties( ignoreUnknown = true )
public class PortalGroups extends WebResponseInfo {

    /**
     * Initialized empty, so a missing key yields an empty list; setGroupList swaps in whatever
     * reference it gets, null included.
     */
    @JsonProperty(value = "contactsGroup")
    public List<PortalGroupDTO> mGroupList = new ArrayList<>();

    public List<PortalGroupDTO> getGroupList() {
        return mGroupList;
    }

    public void setGroupList(List<PortalGroupDTO> groupList) {
        mGroupList = groupList;
    }

}
