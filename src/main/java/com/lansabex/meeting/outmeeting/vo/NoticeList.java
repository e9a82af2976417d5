/*
 * Holds a page of notices and their total count, read from JSON. It also turns a generic web
 * response into a NoticeList that carries that response's result code and message.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import unnamed.RealmList;
import unnamed.ResultCode;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NoticeList extends WebResponseInfo {

    /**
     * The response and its result code must not be null, because equals is called on the code. Any
     * code other than success gives an empty NoticeList, with that code and message still copied
     * in.
     */
    public static NoticeList getResponseData(WebResponse2<NoticeList> response) {
        NoticeList resList = null;

        if (response.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
            // A success response with null data falls back to an empty list.
            resList = response.getData();
            if (resList == null) {
                resList = new NoticeList();
            }
        } else {
            resList = new NoticeList();
        }
        resList.setResultCode(response.getResultCode());
        resList.setMessage(response.getMessage());

        return resList;
    }

    /**
     * Read through a custom deserializer. The initial empty list means a response without dataList
     * still yields a list, not null.
     */
    @JsonProperty("dataList")
    @JsonDeserialize(using = RealmListNoticeInfoDeserializer.class)
    public RealmList<NoticeInfo> mNoticeList = new RealmList<>();

    @JsonProperty("total")
    public int mNoticeCount;

    public int getNoticeCount() {
        return mNoticeCount;
    }

    public RealmList<NoticeInfo> getNoticeList() {
        return mNoticeList;
    }

    public void setNoticeCount(int noticeCount) {
        mNoticeCount = noticeCount;
    }

    public void setNoticeList(RealmList<NoticeInfo> noticeList) {
        mNoticeList = noticeList;
    }
}
