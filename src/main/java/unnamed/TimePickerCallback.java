/*
 * Presenter holding the time picker dialog fragment as its view; model starts null, because the
 * constructor sets only the view.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.view.TimePickerDialogFragment;
import rx.subscriptions.CompositeSubscription;

public class TimePickerCallback implements  TimePickerPresenter {

    public final TimePickerPresenter.View view;
    public CompositeSubscription model;

    public TimePickerCallback(  TimePickerDialogFragment view) {
        this.view = view;
    }
}
