package unnamed;

import android.widget.Toast;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

/**
 * Receives the answer to a layout change: on success the setting screen closes; on a failure the
 * user is told and may submit again.
 */
public class LayoutSetObserver extends ApiSubscriber<WebResponse2> {
    public final LayoutPresenter presenter;

    public LayoutSetObserver(LayoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(WebResponse2 response) {
        presenter.hideProgress();
        if (response != null && ResultCode.OK_SUCCESS.code.equals(response.getResultCode())) {
            presenter.view.navigateBack();
        } else {
            Logger3.logError("changeVcLayout : " + (response == null ? null : response.getResultCode() + " " + response.getMessage()));
            fail();
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logError("changeVcLayout : " + e.getMessage());
        presenter.hideProgress();
        fail();
    }

    @Override
    public void onCompleted() {
    }

    public void fail() {
        presenter.view.isSubmitting = false;
        Toast.makeText(AppContext2.context, R.string.st_fail_to_change_screen_layout, Toast.LENGTH_SHORT).show();
    }
}
