package unnamed;

import android.widget.Toast;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

/**
 * The answer to sending the meeting's alarm from the share screen: a failed send (the model gives
 * null for a failed request) is told to the user; a sent alarm is only logged.
 */
public class ConferenceAlarmSubscriber extends ApiSubscriber<WebResponse2> {
    public final ShareFragment fragment;

    public ConferenceAlarmSubscriber(ShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(WebResponse2 response) {
        if (response != null && ResultCode.OK_SUCCESS.code.equals(response.getResultCode())) {
            Logger3.logInfo("[ShareFragment] conference alarm sent");
            return;
        }
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logError("[ShareFragment] conference alarm : " + e.getMessage());
    }

    @Override
    public void onCompleted() {
    }
}
