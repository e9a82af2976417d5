/*
 * Pairs a notice article number with a not-shown date. Equality and hashing use only the article
 * number, so entries for the same article with different dates count as one in sets and maps.
 */
package com.lansabex.meeting.inmeeting.vo;

import java.util.Objects;

public class InMeetingNoticeInfo {

  public int articleNo;
  public String notShownDate;

  public InMeetingNoticeInfo(int articleNo, String notShownDate) {
    this.articleNo = articleNo;
    this.notShownDate = notShownDate;
  }

  public int getArticleNo() {
    return articleNo;
  }

  public void setArticleNo(int articleNo) {
    this.articleNo = articleNo;
  }

  public String getNotShownDate() {
    return notShownDate;
  }

  public void setNotShownDate(String notShownDate) {
    this.notShownDate = notShownDate;
  }

  @Override
  public boolean equals(Object object)
  {
    if(this == object)
      return true;
    // Requires an exact class match, so a subclass instance never equals an instance of this
    // class.
    if(object == null || object.getClass() != InMeetingNoticeInfo.class)
      return false;

    InMeetingNoticeInfo u = (InMeetingNoticeInfo)object;


    return this.articleNo == u.articleNo;
  }

  @Override
  public int hashCode() {
    return Objects.hash(articleNo);
  }


}
