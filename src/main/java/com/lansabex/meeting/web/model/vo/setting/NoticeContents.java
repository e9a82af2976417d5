/*
 * Carries one language's version of a notice, mapped from the JSON keys articleNo, contents,
 * langCode and title, with unknown keys ignored. NoticeDetailInfo keeps a list of these and reads
 * only the first one.
 */
package com.lansabex.meeting.web.model.vo.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NoticeContents {

    /**
     * A missing articleNo key leaves this int at 0, while missing string keys leave their fields
     * null.
     */
    @JsonProperty("articleNo")
    public int mArticleNo;

    @JsonProperty("contents")
    public String mContents;

    @JsonProperty("langCode")
    public String mLangCode;

    @JsonProperty("title")
    public String mTitle;

    public int getArticleNo() {
        return mArticleNo;
    }

    public String getContents() {
        return mContents;
    }

    public String getLangCode() {
        return mLangCode;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setArticleNo(int articleNo) {
        this.mArticleNo = articleNo;
    }

    public void setContents(String contents) {
        this.mContents = contents;
    }

    public void setLangCode(String langCode) {
        this.mLangCode = langCode;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }
}
