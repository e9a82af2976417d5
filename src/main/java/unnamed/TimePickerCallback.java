package unnamed;

import com.lansabex.meeting.outmeeting.view.TimePickerDialogFragment;

/**
 * Holds the dialog view; model stays null until something assigns it.
 */
public class TimePickerCallback implements  TimePickerPresenter {

    public final TimePickerPresenter.View view;
    public al1 model;

    public TimePickerCallback(  TimePickerDialogFragment view) {
        this.view = view;
    }
}
