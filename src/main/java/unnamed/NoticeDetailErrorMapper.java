/*
 * Error mapper that logs the throwable's stack trace through the service, then returns
 * ErrorBodyParser's NoticeDetailInfo in place of the error. obj must be a Throwable.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.NoticeDetailInfo;

public class NoticeDetailErrorMapper implements ResponseMapper {
	public final ApiService service;
	
	public NoticeDetailErrorMapper(ApiService service) {
        this.service = service;
    }

	
	public Object call(Object obj) {
        Throwable throwable;
        throwable = (Throwable)obj;
        service.logError((new StringBuilder()).append("onErrorReturn : ").append(Logger3.stackTraceToString(throwable)).toString());
        return ErrorBodyParser.parseErrorBody(throwable, com.lansabex.meeting.outmeeting.vo.NoticeDetailInfo.class);
    }
}
