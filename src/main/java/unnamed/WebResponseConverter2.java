/*
 * Maps each response object to itself, cast to WebResponse2, so any other type throws
 * ClassCastException.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;

public class WebResponseConverter2 implements ResponseMapper {
    public WebResponseConverter2(final ConfRepository repository) {
    }

    @Override
    public Object call(Object object) {
        return (WebResponse2) object;
    }
}
