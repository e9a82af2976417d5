/*
 * Wraps one notice list response. It holds a total count from the key total, NoticeInfo entries
 * from dataList built by RealmListNoticeInfoDeserializer, and error code and message fields.
 */
package com.lansabex.meeting.web.model.vo.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import unnamed.ManagedList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NoticeList {

    /**
     * Taken exactly as sent in total. It is never computed from mNoticeList, so the two can
     * differ.
     */
    @JsonProperty("total")
    public int mNoticeCount;

    /**
     * Starts as an empty list, so it stays non-null when dataList is absent. The deserializer
     * returns a ManagedList, which is what allows the result to be stored in this field.
     */
    @JsonProperty("dataList")
    @JsonDeserialize(using = RealmListNoticeInfoDeserializer.class)
    public ManagedList<NoticeInfo> mNoticeList = new ManagedList<>();

    public String mErrorCode;
    public String mErrorMessage;

    public String getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public int getNoticeCount() {
        return mNoticeCount;
    }

    public ManagedList<NoticeInfo> getNoticeList() {
        return mNoticeList;
    }

    public void setErrorCode(String errorCode) {
        this.mErrorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
    }

    public void setNoticeCount(int noticeCount) {
        this.mNoticeCount = noticeCount;
    }

    public void setNoticeList(ManagedList<NoticeInfo> noticeList) {
        this.mNoticeList = noticeList;
    }
}
