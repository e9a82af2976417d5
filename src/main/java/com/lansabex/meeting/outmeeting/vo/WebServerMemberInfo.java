/*
 * Holds a server reply with a list of person records, plus a contactNo that Jackson skips, so code
 * must set it.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WebServerMemberInfo {

    @Getter
    @Setter
    @JsonIgnore
    public String contactNo;

    /**
     * Starts empty, so a reply without a dataList key still yields a list to iterate.
     */
    @Getter
    @Setter
    @JsonProperty("dataList")
    public List<WebServerDataInfo> dataList = new ArrayList<>();

}
