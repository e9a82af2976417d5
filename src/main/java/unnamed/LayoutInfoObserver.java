package unnamed;

import android.widget.Toast;

import com.lansabex.meeting.outmeeting.vo.VcLayoutList;
import com.lansabex.sdsmeeting.R;

/**
 * Receives the room's current layout for the setting screen: an OK answer is shown; on a failure
 * the user is told, and a division can still be picked with the count dialog.
 */
public class LayoutInfoObserver extends ApiSubscriber<VcLayoutList> {
    public final LayoutPresenter presenter;

    public LayoutInfoObserver(LayoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(VcLayoutList info) {
        presenter.hideProgress();
        if (info != null && ResultCode.OK_SUCCESS.code.equals(info.getResultCode())) {
            presenter.view.applyLayout(info);
        } else {
            Logger3.logError("getVcLayouts : " + (info == null ? null : info.getResultCode() + " " + info.getMessage()));
            Toast.makeText(AppContext2.context, R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logError("getVcLayouts : " + e.getMessage());
        presenter.hideProgress();
        Toast.makeText(AppContext2.context, R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCompleted() {
    }
}
