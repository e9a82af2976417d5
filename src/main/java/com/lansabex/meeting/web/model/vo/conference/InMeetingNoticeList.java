/*
 * Keeps at most one notice per article number. addNotice appends an unknown article or copies the
 * new date into the stored entry, and sortData orders entries from the highest article number
 * down.
 */
package com.lansabex.meeting.web.model.vo.conference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 회의참여 시 확인된 공지사항정보 목록
 */
public class InMeetingNoticeList {
    public List<InMeetingNoticeInfo> noticeList;

    public InMeetingNoticeList() {
        super();
        noticeList = new ArrayList<>();
    }

    public void addNotice(InMeetingNoticeInfo data) {
        if (noticeList.contains(data) == false) {
            noticeList.add(data);
        } else {
            // For example, a stored (5, A) plus an added (5, B) keeps one entry whose date is B;
            // the passed object itself is not stored.
            int index = noticeList.indexOf(data);
            noticeList.get(index).setNotShownDate(data.getNotShownDate());
        }
    }

    public List<InMeetingNoticeInfo> getNoticeList() {
        return noticeList;
    }

    public void sortData() {

        // Integer.compare avoids the overflow that subtracting article numbers could cause. For
        // example, 3, 7, 5 becomes 7, 5, 3.
        Collections.sort(noticeList, new Comparator<InMeetingNoticeInfo>() {
            @Override
            public int compare(InMeetingNoticeInfo data_1, InMeetingNoticeInfo data_2) {
                // 내림차순 정렬(DESC)
                return Integer.compare(data_2.getArticleNo(), data_1.getArticleNo());
            }
        });
    }
}
