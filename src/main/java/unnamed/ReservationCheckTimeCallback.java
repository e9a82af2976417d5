/*
 * Handles the server's answer to a reservation time check and drives the time picker dialog from
 * it.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.view.TimePickerDialogFragment;
import com.lansabex.meeting.outmeeting.vo.CheckTimeResponse;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

public class ReservationCheckTimeCallback extends ApiSubscriber {
    
    public final TimePickerCallback owner;

    public ReservationCheckTimeCallback(TimePickerCallback callback) {
        super();
        this.owner = callback;
    }

    @Override
    public void onError(Throwable th){
        String resultCode;
        WebResponse2 response2 = ErrorBodyParser.getErrorResponse(th);
        // When the error body cannot be parsed into a response, the internal-server-error code is
        // reported instead.
        String str = ResultCode.INTERNAL_SERVER_ERROR.code;
        if (response2 != null) {
            str = response2.getResultCode();
        }
        resultCode = str;

        ViewHelpers.logErrorWithString("ReservationDetailPresenterImpl.checkTime() errorCode : ", resultCode);
        ((TimePickerDialogFragment) this.owner.view).showError(resultCode);
    }

    @Override
    public void onNext(Object obj) {
        CheckTimeResponse response = (CheckTimeResponse) obj;

        if (ResultCode.OK_SUCCESS.code.equals(response.getResultCode())) {
            // Checks run in order: a start time in the past is reported before any maintenance
            // window, and only a success with neither problem closes the picker.
            if(response.isStartTimeIsPast()){
                ((TimePickerDialogFragment)this.owner.view).showError("ERRORCODE_CONFERENCE_IN_THE_PAST_TIME");
            } else if (!response.getSystemMaintenances().isEmpty()) {
                ((TimePickerDialogFragment)this.owner.view).showError(ResultCode.SYSTEM_MAINTENANCE.code);
            } else {
                TimePickerDialogFragment view = (TimePickerDialogFragment) this.owner.view;

                Logger3.logInfo(TimePickerDialogFragment.TAG + "onPossibleTimeInfo");
                view.setLoadingVisible(false);
                // The chosen calendar goes to the listener only if one is registered, and the
                // dialog is dismissed either way.
                TimePickerDialogFragment.TimeSetListener listener = view.callback;
                if (listener != null) {
                    listener.onTimeSet(view.calendar);
                }
                view.dismiss();
            }
        } else {
            // Any non-success code from the server is shown as is.
            String resultCode = response.getResultCode();
            ((TimePickerDialogFragment)this.owner.view).showError(resultCode);
        }
    }

    @Override
    public void onCompleted() {

    }

}
