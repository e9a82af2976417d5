package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/**
 * Logs the sign-out answer's result code and passes the answer on.
 */
public class LogoutResultMapper implements ResponseMapper {

    public LogoutResultMapper(SignInHolder holder) {
    }

    @Override
    public Object call(Object o) {
        WebResponse2 response = (WebResponse2) o;
        ViewHelpers.logDebugWithString("pf0", "signOut : " + response.getResultCode());
        return response;
    }
}
