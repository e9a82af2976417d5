/*
 * Maps a TimeZoneInfo response to its isManaged flag; the presenter argument is ignored.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;

public class ManagedTimeZoneFilter implements ResponseMapper {

    public ManagedTimeZoneFilter(ReservationDetailPresenter presenter) {
    }

    @Override
    public Object call(Object response) {
        // Any other response type throws ClassCastException.
        TimeZoneInfo zone = (TimeZoneInfo) response;
        return zone.isManaged();
    }

}
