/*
 * Shows the first step of the time-zone setting: a toolbar and a vertical list of continents. The
 * ObjectPair presenter ties this fragment to its MenuAdapter. A click reads the chosen MenuInfo
 * and, if SettingActivity is not already showing a detail, replaces this fragment's container with
 * a TimezoneSelectFragment given the continent's title id. The back-navigation icon and the back
 * stack return to this list.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.outmeeting.view.SettingActivity;
import com.lansabex.meeting.outmeeting.vo.MenuInfo;
import com.lansabex.sdsmeeting.R;

public class TimeZoneContinentFragment extends BaseFragment {
    public static final String TAG = TimeZoneContinentFragment.class.getSimpleName();
    /**
     * first is this fragment and second is the adapter; the click handler reaches both through it.
     */
    public ObjectPair presenter;
    public ViewGroup container;
    public Toolbar toolbar;
    public MenuAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent leaves the root's layout params to the caller.
        View rootView = inflater.inflate(R.layout.fragment_timezone_continent_select, null);
        // The parent container is kept so that its id can serve as the replace target.
        this.container = container;
        this.toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        this.toolbar.setTitle(getString(R.string.st_time_zone_setting));
        this.toolbar.setNavigationIcon(R.drawable.back);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back-navigation is delegated to the activity, which pops the transaction added
                // on item click.
                TimeZoneContinentFragment.this.getActivity().onBackPressed();
            }
        });
        this.adapter = new MenuAdapter(this);
        this.presenter = new ObjectPair(this, this.adapter);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_timezone_continent_select);
        // Orientation 1 is VERTICAL, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        recyclerView.setAdapter(this.adapter);
        this.adapter.listener = new MenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ObjectPair objectPair = TimeZoneContinentFragment.this.presenter;
                // The position indexes the adapter's items list, which is filled below; a null
                // entry is ignored.
                MenuInfo menuInfo = objectPair.second.items.get(position);
                if (menuInfo != null) {
                    TimeZoneContinentFragment continentFragment = objectPair.first;
                    int titleId = menuInfo.getTitleId();
                    // Guard against opening the time zone list twice
                    if (!((SettingActivity) continentFragment.getActivity()).mIsDetailShown) {
                        ((SettingActivity) continentFragment.getActivity()).mIsDetailShown = true;
                        TimezoneSelectFragment timezoneSelectFragment = new TimezoneSelectFragment();
                        Bundle args = new Bundle();
                        // The continent's string resource id is the only argument
                        // TimezoneSelectFragment receives.
                        args.putInt("titleId", titleId);
                        timezoneSelectFragment.setArguments(args);
                        FragmentTransaction transaction = continentFragment.getFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                        transaction.replace(continentFragment.container.getId(), timezoneSelectFragment);
                        // Adding to the back stack makes Back restore this continent list instead
                        // of leaving the screen.
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }
                }
            }
        };
        ObjectPair presenter = this.presenter;
        // Each entry has type 1 and a continent string. This order is the order
        // items.get(position) reads in the click handler.
        presenter.second.items.add(new MenuInfo(1, R.string.st_africa));
        presenter.second.items.add(new MenuInfo(1, R.string.st_america));
        presenter.second.items.add(new MenuInfo(1, R.string.st_asia));
        presenter.second.items.add(new MenuInfo(1, R.string.st_europe));
        presenter.second.items.add(new MenuInfo(1, R.string.st_australia));
        presenter.second.items.add(new MenuInfo(1, R.string.st_etc));
        return rootView;
    }

    @Override
    public void onOrientationChanged3(int newOrientation) {
    }

    @Override
    public void onLanguageChanged3() {
        // The toolbar is null if this runs before onCreateView; the resulting NullPointerException
        // is logged instead of thrown.
        try {
            this.toolbar.setTitle(getString(R.string.st_time_zone_setting));
        } catch (NullPointerException e) {
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "onLanguageChanged() view is null");
        }
    }
}
