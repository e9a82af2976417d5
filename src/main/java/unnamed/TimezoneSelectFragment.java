/*
 * Lists the time zones of one continent for selection. The titleId argument sets the toolbar title
 * and is mapped to a two-letter continent code. onCreateView wires a TimeZoneAdapter and a
 * TimeZoneCoordinator, clears the coordinator's list and shows the spinner. It then subscribes to
 * the Realm TimeZoneInfo rows with that code, asking the API service to fetch the list when none
 * are stored. Results pass through TimeZoneListFunc to TimeZoneListCallback. The subscription
 * lives in the coordinator's CompositeSubscription and is cancelled in onDestroy. Tapping a row
 * calls changeTimeZone with its position.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;
import com.lansabex.sdsmeeting.R;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import rx.subscriptions.CompositeSubscription;

public class TimezoneSelectFragment extends Fragment {
    public TimeZoneAdapter adapter;
    public ImageView progressBar;
    public TimeZoneCoordinator presenter;
    public int scrollPosition;
    public int titleId;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_timezone_select, (ViewGroup) null);
        // Without arguments, titleId keeps its current value, which is 0 for a new fragment.
        if (getArguments() != null) {
            this.titleId = getArguments().getInt("titleId");
        }
        Toolbar toolbar = (Toolbar) inflate.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(this.titleId));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimezoneSelectFragment.this.getActivity().onBackPressed();
            }
        });
        this.adapter = new TimeZoneAdapter(this);
        this.presenter = new TimeZoneCoordinator(this, this.adapter);
        // The subscription set must exist before the query subscription is added below and before
        // onDestroy unsubscribes it.
        this.presenter.subscriptions = new CompositeSubscription();
        this.progressBar = (ImageView) inflate.findViewById(R.id.iv_progress);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_timezone_select);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        recyclerView.setAdapter(this.adapter);
        this.adapter.listener = new TimeZoneAdapter.ItemClickListener() {
            @Override
            public void onItemSelected(int position) {
                TimezoneSelectFragment.this.presenter.changeTimeZone(position);
            }
        };
        TimeZoneCoordinator coordinator = this.presenter;
        int i = this.titleId;
        // "AF" is the starting value and is kept only for the Africa title. An id matching none of
        // the six titles yields null, which reports an error and skips the query.
        String str = "AF";
        if (i != R.string.st_africa) {
            if (i == R.string.st_america) {
                str = "AM";
            } else if (i == R.string.st_asia) {
                str = "AS";
            } else if (i == R.string.st_australia) {
                str = "OC";
            } else if (i == R.string.st_etc) {
                str = "ET";
            } else if (i == R.string.st_europe) {
                str = "EU";
            } else {
                str = null;
            }
        }
        if (str == null) {
            coordinator.showError("timeZone continent is null!");
        } else {
            coordinator.adapter.timeZones.clear();
            coordinator.view.showProgress();
            CompositeSubscription compositeSubscription = coordinator.subscriptions;
            ApiService apiService = (ApiService) AppContext2.desktopMode;
            apiService.logDebug("getTimeZoneList()");
            Realm realm = RealmManager.getInstance().getRealm();
            // The Realm instance is validated before the query is built.
            realm.checkIfValid();
            RealmQuery<TimeZoneInfo> queryBuilder = realm.where(TimeZoneInfo.class);
            queryBuilder.equalTo("mContinentalCode", str);
            RealmResults<TimeZoneInfo> results = queryBuilder.findAll();
            // Nothing stored locally yet, so ask the server for the list
            if (results.isEmpty()) {
                apiService.fetchTimeZoneList();
            }
            // Results pass through TimeZoneListFunc, which wraps the API service, before reaching
            // the callback that holds the coordinator. The subscription is stored so onDestroy can
            // cancel it.
            compositeSubscription.add(results.asObservable().lift(new MapFunc(new TimeZoneListFunc(apiService))).subscribe(new TimeZoneListCallback(coordinator)));
        }
        // The list scrolls to the stored scrollPosition even when no query ran.
        recyclerView.scrollToPosition(this.scrollPosition);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further deliveries to the callback after the fragment is
        // destroyed.
        CompositeSubscription compositeSubscription = this.presenter.subscriptions;
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
    }

    public void showProgress() {
        this.progressBar.setVisibility(View.VISIBLE);
        // The spinner is an ImageView turned by a rotation animation, not a ProgressBar.
        this.progressBar.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate_progress_bar));
    }

    public void hideProgress() {
        // The animation is cleared before hiding; otherwise the view would keep running it while
        // gone.
        this.progressBar.clearAnimation();
        this.progressBar.setVisibility(View.GONE);
    }
}
