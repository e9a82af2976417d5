package unnamed;

import com.lansabex.meeting.inmeeting.vo.InMeetingNoticeInfo;
import com.lansabex.meeting.inmeeting.vo.InMeetingNoticeList;
import com.lansabex.meeting.outmeeting.vo.NoticeInfo;
import com.lansabex.meeting.outmeeting.vo.NoticeList;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Takes the in-meeting notices and has the meeting screen show the newest one, unless the user
 * chose not to see it again today (NoticeDialogFragment keeps those choices by article number and
 * date).
 */
public class MembersLoadListener extends ApiSubscriber {
    public final ConferenceStatusChecker checker;

    public MembersLoadListener(ConferenceStatusChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onNext(Object result) {
        NoticeList notices = (NoticeList) result;
        if (!ResultCode.OK_SUCCESS.code.equals(notices.getResultCode()) || notices.getNoticeList().isEmpty()) {
            return;
        }
        NoticeInfo newest = notices.getNoticeList().get(0);
        for (NoticeInfo notice : notices.getNoticeList()) {
            if (notice.getArticleNo() > newest.getArticleNo()) {
                newest = notice;
            }
        }
        String hidden = AppPreferences.getInstance().prefs.getString("PREF_KEY_IN_MEETING_NOTICE_DATE", "");
        if (!TextUtils.isEmpty(hidden)) {
            String today = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
            InMeetingNoticeList dates = ErrorBodyParser.gson.fromJson(hidden, InMeetingNoticeList.class);
            int index = dates.getNoticeList().indexOf(new InMeetingNoticeInfo(newest.getArticleNo(), today));
            if (index >= 0 && today.equals(dates.getNoticeList().get(index).getNotShownDate())) {
                return;
            }
        }
        checker.view.showNotice(newest);
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logError("getNoticesInMeeting : " + e.getMessage());
    }

    @Override
    public void onCompleted() {
    }
}
