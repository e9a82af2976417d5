/*
 * Passes a response through unchanged, only checking by cast that it is a WebResponse2.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;

public class WebResponseMapper implements ResponseMapper {

    public WebResponseMapper(SignInHolder holder) {
    }

    @Override
    public Object call(Object src) {
        return (WebResponse2) src;
    }
}
