/*
 * Holds one notice's detail as a web response: its article number, its registration date and a
 * list of contents per language. The title and contents getters read only the first entry of that
 * list.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NoticeDetailInfo extends WebResponseInfo {

    @JsonProperty("articleNo")
    public int mArticleNo;

    @JsonProperty("registrationDate")
    public String mRegDate;

    /**
     * This list stays null until the JSON key or the setter supplies one, and the getters below
     * guard for that.
     */
    @JsonProperty("articleContents")
    public List<NoticeContents> mContents;

    public int getArticleNo() {
        return mArticleNo;
    }

    public String getContents() {
        // A null or empty list, or a null first entry, gives "".
        return (mContents != null && !mContents.isEmpty() && mContents.get(0) != null) ? mContents.get(0).getContents() : "";
    }

    public String getRegDate() {
        return mRegDate;
    }

    public String getTitle() {
        // Uses the same guards as getContents. A first entry whose title is null still returns
        // null.
        return (mContents != null && !mContents.isEmpty() && mContents.get(0) != null) ? mContents.get(0).getTitle() : "";
    }

    public void setArticleNo(int articleNo) {
        mArticleNo = articleNo;
    }

    public void setContents(List<NoticeContents> contentsList) {
        mContents = contentsList;
    }

    public void setRegDate(String regDate) {
        mRegDate = regDate;
    }
}
