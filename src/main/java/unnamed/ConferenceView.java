package unnamed;

import com.lansabex.meeting.outmeeting.vo.NoticeInfo;

/**
 * The meeting screen that ConferenceStatusChecker works for (the waiting screen or the meeting
 * itself): it shows the in-meeting notice that the checker loaded.
 */
public interface ConferenceView {
    void showNotice(NoticeInfo notice);
}
