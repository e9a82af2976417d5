/*
 * Handles the web response to a video codec layout change for ConfInfoDetailPresenter. It hides
 * the presenter view's progress for every response, then chooses feedback by result code. A
 * conference status failure shows a toast unless handleConferenceEnded returns true. Maintenance
 * and region codes show confirm dialogs on the view's activity. Participant errors show a toast
 * and post UI event 50026, and any other code except OK_SUCCESS shows the layout failure toast.
 * Success shows nothing.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

public class VcCodecLayoutCallback implements Callback
{
    public final ConfInfoDetailPresenter presenter;

    public VcCodecLayoutCallback(ConfInfoDetailPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void call(final Object response)
    {
        // A response of any other type throws ClassCastException here, while null passes the cast
        // and is handled below.
        WebResponse2 wr = (WebResponse2) response;
        // Progress is hidden before the null check, so it is cleared even when no response
        // arrives.
        presenter.view.showProgress(false);
        if (wr == null)
        {
            Logger3.logInfo("[ConfInfoDetailPresenter]"
                    + "  changeVcCodecLayout response is null!");
            return;
        }

        String resultCode = wr.getResultCode();
        if (ResultCode.CONFERENCE_STATUS_FAILED.code.equals(resultCode))
        {
            // Only a false result from handleConferenceEnded leads to the generic layout failure
            // toast.
            if (!presenter.handleConferenceEnded(wr))
            {
                ViewHelpers.showToast(AppContext2.context
                        , R.string.st_fail_to_change_screen_layout
                        , AppContext2.context, Toast.LENGTH_SHORT);
            }
        } else if (ResultCode.SYSTEM_MAINTENANCE.code.equals(resultCode))
        {
            DialogHelper.getInstance().showConfirmDialog(
                    presenter.view.getActivity()
                    , AppContext2.context.getString(R.string.st_we_re_under_system_maintenance)
					, true, DialogHelper::dismissDialog);
        } else if (ResultCode.REGION_UNAVAILABLE.code.equals(resultCode))
        {
            DialogHelper.getInstance().showConfirmDialog(
                    presenter.view.getActivity()
                    , AppContext2.context.getString(R.string.st_due_to_the_current_system_check_it_is_not_possible_to_modify_cancel_or_enter_the_existing_conference_use_after_opening_a_new_conference)
					, true, DialogHelper::dismissDialog);
        } else if (ResultCode.PARTICIPANT_NOT_FOUND.code.equals(resultCode)
                || ResultCode.PARTICIPANT_STATUS_FAILED.code.equals(resultCode))
        {
            Context context = AppContext2.context;
            // For example, with PARTICIPANT_NOT_FOUND, the failure toast is shown and then event
            // 50026 is posted, which is the only branch that posts an event.
            android.widget.Toast.makeText(context
                    , context.getString(R.string.st_fail_to_change_screen_layout)
                    , android.widget.Toast.LENGTH_SHORT).show();
            UiEventBus.sendEvent(50026);
        } else if (!ResultCode.OK_SUCCESS.code.equals(resultCode))
        {
            ViewHelpers.showToast(AppContext2.context
                    , R.string.st_fail_to_change_screen_layout
                    , AppContext2.context, Toast.LENGTH_SHORT);
        }
    }
}
