/*
 * Wraps a JSON reply that carries a contactsGroup array, binding each element to a
 * PortalGroupItemResponse and ignoring unknown keys.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PortalGroupResponse
{
    @JsonProperty(value = "contactsGroup")
    public List<PortalGroupItemResponse> mGroupList = new ArrayList<PortalGroupItemResponse>();

    /**
     * Gives an empty list when the reply lacks contactsGroup, because the field starts as an empty
     * ArrayList.
     */
    public List<PortalGroupItemResponse> getmGroupList()
    {
        return mGroupList;
    }

    public void setmGroupList(List<PortalGroupItemResponse> mGroupList)
    {
        this.mGroupList = mGroupList;
    }
}
