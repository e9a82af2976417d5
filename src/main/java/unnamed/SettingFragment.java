/*
 * Shows the settings menu as a list and routes each tap either to a log-out confirmation or to
 * SettingActivity opened on the tapped page. Creating the view builds the adapter, a
 * ConnectionHolder presenter and a fresh subscription group, then fills twelve menu rows in a
 * fixed order that later code reads by index. On each resume, unless the lock screen is showing,
 * it refreshes the version summary and starts requests for the time zone, the latest notice and
 * the service information, all added to the presenter's group. That group is unsubscribed when the
 * view is destroyed.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader;
import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.outmeeting.view.SettingActivity;
import com.lansabex.meeting.outmeeting.vo.MenuInfo;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.UpdateInfo;
import com.lansabex.sdsmeeting.R;

import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 설정.
 */
public class SettingFragment extends BaseFragment {

    /**
     * Holds the menu adapter, the fragment and the subscription group that the requests from
     * onResume are added to.
     */
    public ConnectionHolder presenter;
    public MenuAdapter adapter;
    public Subscription subscription;
    /**
     * Log-out confirmation dialog; menu taps are ignored while it is showing.
     */
    public AlertDialog dialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_setting, null);

        adapter = new MenuAdapter(this);

        presenter = new ConnectionHolder(this, adapter);

        // A new group is made each time the view is created because onDestroyView unsubscribes the
        // old one, and an unsubscribed CompositeSubscription would cancel anything added to it
        // later right away.
        presenter.subscriptions = new CompositeSubscription();

        RecyclerView rvSetting = (RecyclerView) root.findViewById(R.id.rv_setting);
        rvSetting.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        rvSetting.setAdapter(adapter);

        adapter.listener = new MenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores taps while the log-out dialog is up, so a second tap can't stack dialogs
                // or open a page behind it.
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                ConnectionHolder holder = presenter;
                // position indexes the list filled by the rows below, so their order decides which
                // item a tap reads.
                MenuInfo info = holder.menuAdapter.items.get(position);

                if (info != null) {
                    // Log out asks for confirmation; every other item opens SettingActivity with
                    // its title id under the extra name SettingActivity reads the page by.
                    if (info.getTitleId() == R.string.st_log_out) {
                        SettingFragment view = holder.fragment;
                        AlertDialog.Builder builder = new AlertDialog.Builder(view.getActivity());
                        builder.setMessage(view.getString(R.string.st_do_you_want_to_log_out));
                        builder.setPositiveButton(view.getString(R.string.st_confirm), new LogoutClickListener(view));
                        builder.setNegativeButton(view.getString(R.string.st_cancel), new CancelClickListener(view));
                        view.dialog = builder.create();
                        view.dialog.show();
                    } else {
                        SettingFragment view = holder.fragment;
                        int titleId = info.getTitleId();
                        Dialog shownDialog = view.dialog;
                        if (shownDialog == null || !shownDialog.isShowing()) {
                            Intent intent = new Intent(view.getActivity(), SettingActivity.class);
                            // The extra name comes from the static writeRawValueGetP2pPolicyCode()
                            // call, and the value is the title's string resource id, so
                            // SettingActivity receives an int such as R.string.st_notice.
                            intent.putExtra(AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.writeRawValueGetP2pPolicyCode(), titleId);
                            view.startActivity(intent);
                        }
                    }
                }
            }
        };

        // Row order matters: onResume writes the version summary to getItem(7), which is the
        // service information row when counting from change profile at 0.
        presenter.menuAdapter.items.add(new MenuInfo(3, R.string.st_change_profile));
        presenter.menuAdapter.items.add(new MenuInfo(1, R.string.st_time_zone_setting));
        presenter.menuAdapter.items.add(new MenuInfo(4, R.string.st_general_settings));
        presenter.menuAdapter.items.add(new MenuInfo(1, R.string.st_alarm_settings));
        presenter.menuAdapter.items.add(new MenuInfo(1, R.string.st_screen_lock_settings));
        presenter.menuAdapter.items.add(new MenuInfo(1, R.string.st_network_setting));
        presenter.menuAdapter.items.add(new MenuInfo(1, R.string.st_video_quality));
        presenter.menuAdapter.items.add(new MenuInfo(1, R.string.st_service_information));
        presenter.menuAdapter.items.add(new MenuInfo(4, R.string.st_customer_service));
        presenter.menuAdapter.items.add(new MenuInfo(1, R.string.st_notice));
        presenter.menuAdapter.items.add(new MenuInfo(1, R.string.st_service_desk));
        presenter.menuAdapter.items.add(new MenuInfo(1, R.string.st_log_out));

        return root;
    }

    @Override
    public void onOrientationChanged3(int orientation) {
    }

    @Override
    public void onLanguageChanged3() {
    }

    @Override
    public void onDestroy() {
        // Unsubscribed only if a subscription has been stored in this field.
        if (subscription != null) {
            subscription.unsubscribe();
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels every request that onResume added, so none delivers to the holder after the view
        // is gone; the null checks cover a view that was never created.
        if (presenter != null && presenter.subscriptions != null) {
            presenter.subscriptions.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger3.logDebug("SettingFragment onResume()");

        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof BaseCompatActivity) {
            // While the lock screen is showing, no summaries are refreshed and no requests are
            // started.
            if (!((BaseCompatActivity) activity).lockScreenShown) {
                ConnectionHolder holder = presenter;

                // latest version summary
                UpdateInfo updateInfo = ((ApiService) AppContext2.desktopMode).updateInfo;
                if (updateInfo != null) {
                    // Example: update type "L" shows the latest-version text with the fixed
                    // version suffix, and any other type shows the update prompt with "V "
                    // followed by the latest version.
                    String summary = updateInfo.getUpdateType().equals("L")
                            ? AppContext2.context.getString(R.string.st_the_latest_version_is_in_use) + " (V 2.6.1.22051401)"
                            : AppContext2.context.getString(R.string.st_update_to_p1ss, "V " + updateInfo.getLatestVersion());
                    holder.menuAdapter.getItem(7).setSummary(summary);
                }

                // time zone
                SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
                // The time zone is requested only when sign-in info is stored; TimeZoneCallback
                // gets the holder to apply the result.
                if (signInInfo != null) {
                    String zoneId = signInInfo.getZoneId();
                    // Each resume adds new subscriptions to the same group, and they stay in it
                    // until onDestroyView.
                    holder.subscriptions.add(((ApiService) AppContext2.desktopMode).getTimeZone(zoneId)
                            .subscribe(new TimeZoneCallback(holder)));
                }

                // latest notice
                ApiService noticeRepository = (ApiService) AppContext2.desktopMode;
                noticeRepository.logDebug("getLatestNotice()");
                Scheduler noticeScheduler = AndroidSchedulers.mainThread();
                // The notice request subscribes on the io scheduler, is mapped by
                // NoticeListMapper, and is lifted through FlatMapFunc with OnErrorNoticeList. It
                // is then passed to ViewHelpers.observeOn with the main-thread scheduler before
                // NoticeSubscriber receives it.
                holder.subscriptions.add(ViewHelpers.observeOn(ApiClient.getApiService().getNoticesPaged("ALL", AppContext.getLanguageCode(), 1, 1)
                        .lift(new MapFunc<>(new NoticeListMapper(noticeRepository)))
                        .lift(new FlatMapFunc<>(new ActionFunc(new OnErrorNoticeList(noticeRepository))))
                        .subscribeOn(Schedulers.io()), noticeScheduler)
                        .subscribe(new NoticeSubscriber(holder)));

                // service information
                ApiService serviceRepository = (ApiService) AppContext2.desktopMode;
                Scheduler serviceScheduler = AndroidSchedulers.mainThread();
                // Built the same way as the notice request, with ServiceInfoMapper and
                // SettingModelErrorHandler, and ends in ServiceInfoCallback.
                holder.subscriptions.add(ViewHelpers.observeOn(ApiClient.getApiService().getServiceInformation()
                        .lift(new MapFunc<>(new ServiceInfoMapper(serviceRepository)))
                        .lift(new FlatMapFunc<>(new ActionFunc(new SettingModelErrorHandler(serviceRepository))))
                        .subscribeOn(Schedulers.io()), serviceScheduler)
                        .subscribe(new ServiceInfoCallback(holder)));
            }
        }
    }
}
