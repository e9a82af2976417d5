package unnamed;

import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.meeting.outmeeting.vo.UpdateInfo;
import com.lansabex.sdsmeeting.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The launcher's presenter. Once the permission and network checks have passed, it asks the
 * server whether this version may still run, then lets AccountActivity pick the first screen. A
 * blocked version ends the start, a mandatory update leaves only the store, and an optional one
 * may be put off. Debug mode (skipVersionCheck in the settings file, or three volume-down presses
 * on a launcher notice) skips the check.
 */
public class AccountPresenter {
    public final AccountActivity view;
    /** The launcher's requests; AccountActivity.onDestroy cancels them. */
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public AccountPresenter(AccountActivity view) {
        this.view = view;
    }

    public void start() {
        if (AppConfig.isDebugMode) {
            view.checkLaunchState();
            return;
        }
        subscriptions.add(((ApiService) AppContext2.desktopMode).checkUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UpdateInfo>() {
                    @Override
                    public void onNext(UpdateInfo updateInfo) {
                        onUpdateChecked(updateInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger3.logError("[AccountPresenter] checkUpdate - onError : " + e.getMessage());
                        view.checkLaunchState();
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * A failed check carries no update type and lets the start go on.
     */
    public void onUpdateChecked(final UpdateInfo updateInfo) {
        String updateType = updateInfo.getUpdateType();
        if (UpdateInfo.UPDATE_TYPE_BLOCK.equals(updateType)) {
            view.showAlertDialog(R.string.st_this_version_can_no_longer_be_used, R.string.st_confirm,
                    (dialog, which) -> view.finish(), 0, null, false);
        } else if (UpdateInfo.UPDATE_TYPE_MADATORY.equals(updateType)) {
            view.showAlertDialog(R.string.st_a_new_version_must_be_installed_to_continue, R.string.st_update_to_the_latest_version,
                    (dialog, which) -> AppUpdater.Holder.instance.openMarketPage(view, updateInfo.getDownloadLink()), 0, null, false);
        } else if (UpdateInfo.UPDATE_TYPE_OPTIONAL.equals(updateType)) {
            view.showAlertDialog(R.string.st_a_new_version_is_available, R.string.st_update_to_the_latest_version,
                    (dialog, which) -> AppUpdater.Holder.instance.openMarketPage(view, updateInfo.getDownloadLink()),
                    R.string.st_later, (dialog, which) -> view.checkLaunchState(), false);
        } else {
            view.checkLaunchState();
        }
    }
}
