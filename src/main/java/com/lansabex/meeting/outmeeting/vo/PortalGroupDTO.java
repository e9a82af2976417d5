/*
 * Describes one contact group read from JSON: its key, display name and member count, each kept as
 * a string.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown keys are ignored, so the DTO tolerates extra group attributes in the response.
 */
@JsonIgnoreProperties( ignoreUnknown = true )
public class PortalGroupDTO {

    @JsonProperty(value = "groupKey")
    public String mGroupKey;  //그룹키

    @JsonProperty(value = "groupName")
    public String mGroupName;  //그룹명

    /**
     * The count stays as the text that was sent, so a caller needing a number must parse it and
     * cope with null or non-numeric values.
     */
    @JsonProperty(value = "memberCnt")
    public String mMemberCnt;  //멤버 수

    public String getGroupKey() {
        return mGroupKey;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public String getMemberCnt() {
        return mMemberCnt;
    }

    public void setGroupKey(String groupKey) {
        mGroupKey = groupKey;
    }

    public void setGroupName(String groupName) {
        mGroupName = groupName;
    }

    public void setMemberCnt(String memberCnt) {
        mMemberCnt = memberCnt;
    }
}
