/*
 * Error mapper that logs the Throwable's stack trace, then returns the NoticeList that
 * ErrorBodyParser.parseErrorBody builds from the error, so a failure yields a NoticeList value.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.NoticeList;

public class OnErrorNoticeList implements ResponseMapper {
    public OnErrorNoticeList(ApiService service) { ; }

    @Override
    public NoticeList call(Object t) {
        Throwable throwable = (Throwable) t;

        Logger3.logError(
            ViewHelpers.newBuilderOne(
                "[SettingModel] onErrorReturn : "
            ).append(Logger3.stackTraceToString(throwable)).toString()
        );

        return ErrorBodyParser.parseErrorBody(
            throwable,
            NoticeList.class
        );
    }
}
