/*
 * Holds a member list and a group key decoded by Jackson, with unknown keys skipped. Members come
 * from the ttc002List_micro key through RealmListWebMemberInfoDeserializer, and the key comes from
 * group_id.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import unnamed.bt0;

/**
 * 글로벌 주소록 정보
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PortalContacts {
    /**
     * Starts with a new instance, so an object built without that key or setMemberList still
     * returns a non-null value from getMemberList.
     */
    @JsonProperty("ttc002List_micro")
    @JsonDeserialize(using = RealmListWebMemberInfoDeserializer.class)
    public bt0<WebMemberInfo> mMemberList = new bt0<>();

    @JsonProperty("group_id")
    public String mGroupKey;

    /**
     * mErrorCode stays 0 and mErrorMessage stays null until they are set.
     */
    public int mErrorCode;
    public String mErrorMessage;

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public String getGroupKey() {
        return mGroupKey;
    }

    public bt0<WebMemberInfo> getMemberList() {
        return mMemberList;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public void setGroupKey(String groupKey) {
        mGroupKey = groupKey;
    }

    public void setMemberList(bt0<WebMemberInfo> memberList) {
        mMemberList = memberList;
    }
}
