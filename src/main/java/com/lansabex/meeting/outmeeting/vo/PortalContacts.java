/*
 * Carries one group's key and its members from a web response. The members are parsed by
 * RealmListWebMemberInfoDeserializer, so they arrive as a RealmList in which user type "N" entries
 * already have their personal fields blanked.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import unnamed.RealmList;

@JsonIgnoreProperties( ignoreUnknown = true )
public class PortalContacts extends WebResponseInfo {

    /**
     * Read from the JSON key group_id and stays null when that key is absent.
     */
    @JsonProperty(value = "group_id")
    public String mGroupKey;

    /**
     * Starts as an empty RealmList, so getMemberList is non-null unless the key holds JSON null or
     * setMemberList is given null.
     */
    @JsonProperty(value = "ttc002List_micro")
    @JsonDeserialize(using = RealmListWebMemberInfoDeserializer.class)
    public RealmList<WebMemberInfo> mMemberList = new RealmList<>();

    public String getGroupKey() {
        return mGroupKey;
    }

    public RealmList<WebMemberInfo> getMemberList() {
        return mMemberList;
    }

    public void setGroupKey(String groupKey) {
        mGroupKey = groupKey;
    }

    /**
     * Replaces the list reference outright, null included.
     */
    public void setMemberList(RealmList<WebMemberInfo> memberList) {
        mMemberList = memberList;
    }

}
