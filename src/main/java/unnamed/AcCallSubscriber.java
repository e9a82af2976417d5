package unnamed;

import android.widget.Toast;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

/**
 * Takes the answer to hanging up a participant who takes part by phone (audio conference call):
 * a refusal is told to the user.
 */
public class AcCallSubscriber extends ApiSubscriber {
    public final MeetingPresenter presenter;

    public AcCallSubscriber(MeetingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        WebResponse2 response = (WebResponse2) result;
        Logger3.logInfo("removeAudioCall : " + response.getResultCode() + " " + response.getMessage());
        if (!ResultCode.OK_SUCCESS.code.equals(response.getResultCode())) {
            Toast.makeText(AppContext2.context, R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logError("removeAudioCall : " + e.getMessage());
        Toast.makeText(AppContext2.context, R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleted() {
    }
}
