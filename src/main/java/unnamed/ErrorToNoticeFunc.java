/*
 * Maps a failed request's throwable to a NoticeList by logging its stack trace through the
 * logger's logError and letting ErrorBodyParser build the NoticeList from the error.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.NoticeList;

public class ErrorToNoticeFunc implements ResponseMapper<Throwable, NoticeList> {
    public final ApiService logger;

    public ErrorToNoticeFunc(final ApiService logger) {
        this.logger = logger;
    }

    @Override
    public NoticeList call(final Throwable t) {
        this.logger.logError("onErrorReturn : " + Logger3.stackTraceToString(t));
        return ErrorBodyParser.parseErrorBody(t, NoticeList.class);
    }
}
