/*
 * Applies a time zone picked in a selection callback to the reservation form. It resolves the zone
 * at the form's current date and stores it on the fragment and on the shared static date format.
 * It then adjusts the calendar and redraws the time text.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.view.ReservationDetailFragment;
import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;

import java.util.TimeZone;

public class TimeZoneSelectCallback implements Callback {

    public final ReservationDetailPresenter holder;

    public TimeZoneSelectCallback(ReservationDetailPresenter holder) {
        this.holder = holder;
    }

    @Override
    public void call(Object o) {
        TimeZoneInfo timeZone = (TimeZoneInfo) o;
        ReservationDetailFragment view = holder.view;
        TimeZone newTimeZone = DateTimeUtils.getTimeZoneAt(view.calendar.getTime(), timeZone);
        view.timeZone = newTimeZone;
        ReservationDetailFragment.dateFormat.setTimeZone(newTimeZone);
        view.updateTimeZone(newTimeZone);
        // view.timeZone is assigned first because this adjustment and the formatting below both
        // read it.
        DateTimeUtils.adjustForSkipTime(view.calendar, view.timeZone);
        view.timePickerView.setText(DateTimeUtils.formatCalendar(view.calendar, view.timeZone, false));
    }
}
