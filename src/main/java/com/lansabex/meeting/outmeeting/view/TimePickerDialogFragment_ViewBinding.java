/*
 * Looks up the six picker layout views by ID and type and stores them in the fragment's public
 * fields; unbind clears those fields again and may run only once.
 */
package com.lansabex.meeting.outmeeting.view;

import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.lansabex.meeting.R;

import unnamed.ExceptionMessages;
import unnamed.ResourceIds;
import unnamed.ViewFinder;

public class TimePickerDialogFragment_ViewBinding implements Unbinder {
  /**
   * ViewFinder.find is given the root view, each view's ID, a description string and the expected
   * class.
   */
  public TimePickerDialogFragment_ViewBinding(TimePickerDialogFragment target, View view) {
    this.target = target;
    target.mPickerView = ViewFinder.find(
            view,
            R.id.time_picker_view,
            ResourceIds.getPickerViewDescription(),
            LinearLayout.class);
    target.mAmPmPicker = ViewFinder.find(
            view,
            R.id.am_pm_picker,
            ResourceIds.getAmPmPickerDescription(),
            NumberPicker.class);
    target.mHourPicker = ViewFinder.find(
            view,
            R.id.hour_picker,
            ResourceIds.getHourPickerDescription(),
            NumberPicker.class);
    target.mMinutePicker = ViewFinder.find(
            view,
            R.id.minute_picker,
            ResourceIds.getMinutePickerDescription(),
            NumberPicker.class);
    target.mDatePicker = ViewFinder.find(
            view,
            R.id.date_picker,
            ResourceIds.getDatePickerDescription(),
            DatePicker.class);
    target.mTimeView = ViewFinder.find(
            view,
            R.id.time_view,
            ResourceIds.getTimeViewDescription(),
            LinearLayout.class);
  }

  /**
   * @throws IllegalStateException If the bindings were already cleared.
   */
  @Override
  public void unbind() {
    final TimePickerDialogFragment target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if ((target = this.target) == null) throw new IllegalStateException(ExceptionMessages.getUnbindMessage());
    // Target is cleared before the view fields, so a repeated call is detected even though the
    // fields are nulled one by one.
    this.target = null;
    target.mPickerView = null;
    target.mAmPmPicker = null;
    target.mHourPicker = null;
    target.mMinutePicker = null;
    target.mDatePicker = null;
    target.mTimeView = null;
  }

  /**
   * Non-null from construction until unbind.
   */
  public TimePickerDialogFragment target;
}
