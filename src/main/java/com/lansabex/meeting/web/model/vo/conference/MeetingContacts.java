/*
 * Holds a contact group list decoded from the meetingContacts key through
 * RealmListWebMemberGroupDeserializer, together with an error code and message.
 */
package com.lansabex.meeting.web.model.vo.conference;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import unnamed.bt0;

public class MeetingContacts {
    /**
     * Starts with a new instance, so an object built without meetingContacts or setGroupList still
     * returns a non-null value from getGroupList.
     */
    @JsonProperty("meetingContacts")
    @JsonDeserialize(using = RealmListWebMemberGroupDeserializer.class)
    public bt0<WebMemberGroup> mGroupList = new bt0<>();

    public int mErrorCode;
    public String mErrorMessage;

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public bt0<WebMemberGroup> getGroupList() {
        return mGroupList;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public void setGroupList(bt0<WebMemberGroup> groupList) {
        mGroupList = groupList;
    }
}
