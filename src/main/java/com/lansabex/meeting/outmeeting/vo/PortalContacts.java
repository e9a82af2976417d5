package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import unnamed.e71;

/**
 * Unknown JSON keys are skipped. The member list is parsed by a custom deserializer rather than by
 * Jackson's default list handling.
 */
@JsonIgnoreProperties( ignoreUnknown = true )
public class PortalContacts extends WebResponseInfo {

    @JsonProperty(value = "group_id")
    public String mGroupKey;

    /**
     * Starts as an empty e71, so getMemberList is non-null unless the key holds JSON null or
     * setMemberList is given null.
     */
    @JsonProperty(value = "ttc002List_micro")
    @JsonDeserialize(using = RealmListWebMemberInfoDeserializer.class)
    public e71<WebMemberInfo> mMemberList = new e71<>();

    public String getGroupKey() {
        return mGroupKey;
    }

    public e71<WebMemberInfo> getMemberList() {
        return mMemberList;
    }

    public void setGroupKey(String groupKey) {
        mGroupKey = groupKey;
    }

    public void setMemberList(e71<WebMemberInfo> memberList) {
        mMemberList = memberList;
    }

}
