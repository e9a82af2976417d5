/*
 * Handles the reply to setting the user's time zone to zoneId. On success the stored sign-in info
 * takes the new zone and the screen closes; on error a network-failure toast is shown and the
 * error is logged.
 */
package unnamed;

import android.widget.Toast;

import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

public class TimezoneSelectSubscriber extends ApiSubscriber<Object> {

    public final TimeZoneCoordinator presenter;
    public final String zoneId;

    public TimezoneSelectSubscriber(TimeZoneCoordinator presenter, String zoneId) {
        this.presenter = presenter;
        this.zoneId = zoneId;
    }

    @Override
    public void onError(Throwable t) {
        presenter.view.hideProgress();
        Toast.makeText(presenter.view.getActivity(),
                AppContext2.context.getString(R.string.st_your_request_failed_because_the_network_is_unstable),
                Toast.LENGTH_SHORT).show();
        Logger3.logError("setTimeZone : " + t.getMessage());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(Object data) {
        // The result is cast to WebResponse2; a non-success code is only logged, and the screen
        // stays open.
        WebResponse2 response = (WebResponse2) data;
        if (response.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
            SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
            // The zone is saved, setMyTimeZone applied and the activity finished only when sign-in
            // info is stored.
            if (signInInfo != null) {
                signInInfo.setZoneId(zoneId);
                ((SignInHolder) AppContext2.signInHolder).signInInfo.setMyTimeZone();
                presenter.view.hideProgress();
                presenter.view.getActivity().finish();
            }
        } else {
            Logger3.logError("TimezoneSelectPresenter.onItemClick : " + response.getResultCode());
        }
    }
}
