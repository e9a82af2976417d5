/*
 * Applies a picked time to the reservation screen. It stores the calendar, shows it formatted for
 * the fragment's time zone in the time field, and notifies the fragment that the time changed. The
 * returned string is always empty.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.view.ReservationDetailFragment;
import com.lansabex.meeting.outmeeting.view.TimePickerDialogFragment;

import java.util.Calendar;

public class TimePickedListener implements TimePickerDialogFragment.TimeSetListener {
   public final ReservationDetailFragment detailFragment;

   public TimePickedListener(ReservationDetailFragment detailFragment) {
      this.detailFragment = detailFragment;
   }

   @Override
   public String onTimeSet(Calendar time) {
      ReservationDetailFragment fragment = this.detailFragment;
      fragment.calendar = time;
      // Adjusts the same Calendar object that was just stored, so fragment.calendar holds the
      // adjusted time that is displayed next.
      DateTimeUtils.adjustForSkipTime(time, fragment.timeZone);
      fragment = this.detailFragment;
      fragment.timePickerView.setText(DateTimeUtils.formatCalendar(fragment.calendar, fragment.timeZone, false));
      this.detailFragment.onReservationTimeChanged();
      return "";
   }
}
