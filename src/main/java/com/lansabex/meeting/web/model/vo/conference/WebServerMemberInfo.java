/*
 * Wraps a server member-list response. dataList is filled from the JSON, while contactNo never
 * comes from JSON and is set only through its setter.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WebServerMemberInfo {

    @JsonProperty("dataList")
    public List<WebServerDataInfo> dataList = new ArrayList<>();

    @JsonIgnore
    public String contactNo;

    public List<WebServerDataInfo> getDataList() {
        return dataList;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setDataList(List<WebServerDataInfo> dataList) {
        this.dataList = dataList;
    }
}
