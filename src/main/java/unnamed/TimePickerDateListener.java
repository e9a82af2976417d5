/*
 * Date-change listener that keeps the picker fragment but takes no action when the date changes.
 */
package unnamed;

import android.widget.DatePicker;

import com.lansabex.meeting.outmeeting.view.TimePickerDialogFragment;

public class TimePickerDateListener implements DatePicker.OnDateChangedListener {
    public final TimePickerDialogFragment listener;

    public TimePickerDateListener(TimePickerDialogFragment listener) {
        this.listener = listener;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    }
}
