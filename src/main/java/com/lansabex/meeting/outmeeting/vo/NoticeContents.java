/*
 * Carries one language version of a notice read from JSON: its article number, language code,
 * title and contents. The setters allow building one in code.
 */
package com.lansabex.meeting.outmeeting.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NoticeContents {

    /**
     * The int article number stays 0 when its key is missing, while the string fields stay null.
     */
    @JsonProperty("articleNo")
    public int mArticleNo;

    @JsonProperty("langCode")
    public String mLangCode;

    @JsonProperty("title")
    public String mTitle;

    @JsonProperty("contents")
    public String mContents;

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
        mArticleNo = articleNo;
    }

    public void setContents(String contents) {
        mContents = contents;
    }

    public void setLangCode(String langCode) {
        mLangCode = langCode;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
