/*
 * Holds one notice's number, registration date and list of per-language NoticeContents, all read
 * from JSON. It also has error code and message fields that carry no JSON key annotation. Title
 * and contents are not stored directly but are taken from the first entry in the list.
 */
package com.lansabex.meeting.web.model.vo.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NoticeDetailInfo {

    @JsonProperty("articleNo")
    public int mArticleNo;

    @JsonProperty("registrationDate")
    public String mRegDate;

    @JsonProperty("articleContents")
    public List<NoticeContents> mContents;

    public String mErrorCode;
    public String mErrorMessage;

    public int getArticleNo() {
        return mArticleNo;
    }

    public String getContents() {
        // Returns the first entry's contents. If the list is null, empty, or starts with a null
        // element, it returns "" instead. For example, entries [en, ko] yield the en text, and
        // later entries are never read. The first entry's own contents may still be null.
        return mContents != null && !mContents.isEmpty() ? mContents.get(0) != null ? mContents.get(0).getContents() : "" : "";
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public String getRegDate() {
        return mRegDate;
    }

    /**
     * Applies the same first-entry rule as getContents, but to the title.
     */
    public String getTitle() {
        return mContents != null && !mContents.isEmpty() ? mContents.get(0) != null ? mContents.get(0).getTitle() : "" : "";
    }

    public void setArticleNo(int articleNo) {
        this.mArticleNo = articleNo;
    }

    public void setContents(List<NoticeContents> contents) {
        this.mContents = contents;
    }

    public void setErrorCode(String errorCode) {
        this.mErrorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
    }

    public void setRegDate(String regDate) {
        this.mRegDate = regDate;
    }
}
