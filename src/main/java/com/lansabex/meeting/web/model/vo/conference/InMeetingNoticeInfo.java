/*
 * Records one notice by article number together with a date string. Identity rests on the article
 * number alone, which lets InMeetingNoticeList find an entry again and replace its date.
 */
package com.lansabex.meeting.web.model.vo.conference;

import java.util.Objects;

/**
 * 회의 입장 시 알림정보
 */
public class InMeetingNoticeInfo {
    public int articleNo;
    public String notShownDate;

    public InMeetingNoticeInfo(int articleNo, String notShownDate) {
        this.articleNo = articleNo;
        this.notShownDate = notShownDate;
    }

    @Override
    public boolean equals(Object o) {
        boolean comprResult = true;
        if(this == o) return true;
        // The getClass comparison means an instance of a subclass never equals an instance of this
        // class.
        if(o == null || InMeetingNoticeInfo.class != o.getClass()) return false;

        InMeetingNoticeInfo that = (InMeetingNoticeInfo) o;

        if(articleNo != that.articleNo) return false;
        return comprResult;
    }

    public int getArticleNo() {
        return articleNo;
    }

    public String getNotShownDate() {
        return notShownDate;
    }

    @Override
    public int hashCode() {
        // Hashes only articleNo to stay consistent with equals, so notShownDate can change without
        // breaking hash lookups.
        return Objects.hash(articleNo);
    }

    public void setArticleNo(int articleNo) {
        this.articleNo = articleNo;
    }

    public void setNotShownDate(String notShownDate) {
        this.notShownDate = notShownDate;
    }
}
