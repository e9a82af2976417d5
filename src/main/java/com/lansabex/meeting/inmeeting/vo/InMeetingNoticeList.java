/*
 * Holds meeting notices in a list. Adding a notice that the list already contains copies only its
 * not-shown date onto the stored entry and does not insert a duplicate.
 */
package com.lansabex.meeting.inmeeting.vo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class InMeetingNoticeList {
	public List<InMeetingNoticeInfo> noticeList;

	public InMeetingNoticeList() {
		noticeList = new ArrayList<InMeetingNoticeInfo>();
	}

	public void addNotice(InMeetingNoticeInfo notice) {
		// Matching uses the notice's equals, and indexOf returns the first equal entry.
		if (noticeList.contains(notice)) {
			int idx = noticeList.indexOf(notice);
			noticeList.get(idx).setNotShownDate(notice.getNotShownDate());
		}
		else {
			noticeList.add(notice);
		}
	}
	public List<InMeetingNoticeInfo> getNoticeList() {
		return noticeList;
	}

	public void sortData() {

		Collections.sort(noticeList, new Comparator<InMeetingNoticeInfo>() {
			@Override
			public int compare(InMeetingNoticeInfo o1, InMeetingNoticeInfo o2) {
				// The operands are swapped so higher article numbers sort first; for example, 7,
				// 3, 9 becomes 9, 7, 3.
				return Integer.compare( o2.getArticleNo(), o1.getArticleNo());
			}
		});
	}
}
