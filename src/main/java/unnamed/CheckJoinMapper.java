/*
 * Maps a WebResponse to a CheckJoinUserInfo: code 0 reuses the response's payload, any other code
 * yields a fresh empty info, and both get the response's code and message.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.CheckJoinUserInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse;

public class CheckJoinMapper implements ResponseMapper {
    @Override
    public Object call(Object webResponse) {
        CheckJoinUserInfo info;
        WebResponse response = (WebResponse) webResponse;
        if (response.getCode() == 0) {
            info = (CheckJoinUserInfo) response.getRtnData();
        } else {
            info = new CheckJoinUserInfo();
        }
        info.setStatusCode(response.getCode());
        info.setMessage(response.getMessage());
        return info;
    }

    /**
     * The argument is not kept.
     */
    public CheckJoinMapper(SignInHolder signInHolder) {
    }
}
