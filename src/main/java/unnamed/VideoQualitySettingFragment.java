/*
 * Shows the video quality options as a vertical list with a back arrow that hands control to the
 * activity's back handling. The fragment creates the adapter, passes it to a QualityMenuPresenter
 * that fills the menu, and attaches a click listener that flips the tapped item. Flipping the high
 * quality mode item also stores its new state under the VIDEO_PRIORITY preference and redraws the
 * list. On a language change the title and menu are rebuilt.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.outmeeting.vo.MenuInfo;
import com.lansabex.sdsmeeting.R;

/**
 * Video Quality Setting
 */
public class VideoQualitySettingFragment extends BaseFragment {
    public static final String TAG = VideoQualitySettingFragment.class.getSimpleName();

    public Toolbar toolbar;
    public QualityMenuPresenter presenter;
    public MenuAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters that depend on a parent are not applied
        // to the root, which is what the lint suppression covers.
        @SuppressLint("InflateParams")
        View rootView = inflater.inflate(R.layout.fragment_video_quality_setting, null);

        toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.st_video_quality));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // The adapter is created first because the presenter is built around it.
        adapter = new MenuAdapter(this);
        presenter = new QualityMenuPresenter(this, adapter);

        RecyclerView adapterRecyclerView = rootView.findViewById(R.id.rv_video_quality_setting);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        adapterRecyclerView.setLayoutManager(layoutManager);
        adapterRecyclerView.setAdapter(adapter);

        adapter.listener = new MenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                QualityMenuPresenter menuPresenter = presenter;
                // The position indexes the presenter's menuHolder.items; a null entry is only
                // logged and nothing is toggled.
                MenuInfo menuInfo = menuPresenter.menuHolder.items.get(position);

                if (menuInfo == null) {
                    ViewHelpers.logWithTag("[VideoQualitySettingPresenter]", "Menu Click Error!");
                } else {
                    // Every tapped item is flipped in memory, but only the high quality mode item
                    // is saved and triggers a list redraw.
                    menuInfo.setIsOn(!menuInfo.getIsOn());
                    // The high quality mode item is stored as the video priority setting
                    if (menuInfo.getTitleId() == R.string.st_high_quality_mode) {
                        AppPreferences settings = AppPreferences.getInstance();
                        boolean isOn = menuInfo.getIsOn();
                        SharedPreferences.Editor editor = settings.prefs.edit();
                        editor.putBoolean("VIDEO_PRIORITY", isOn);
                        // commit writes the preference synchronously before the list is redrawn.
                        editor.commit();
                        menuPresenter.view.adapter.notifyDataSetChanged();
                    }
                }
            }
        };

        // The menu is filled only after the adapter, layout manager and click listener are in
        // place.
        presenter.updateQualityMenu();

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Adds nothing to the base class's teardown.
        super.onDestroy();
    }

    /**
     * Orientation changes need no handling here.
     */
    @Override
    public void onOrientationChanged3(int orientation) {
    }

    @Override
    public void onLanguageChanged3() {
        // A call arriving before onCreateView has set the toolbar, presenter and adapter throws
        // NullPointerException, which is caught and logged instead of updating the screen.
        try {
            toolbar.setTitle(getString(R.string.st_video_quality));
            presenter.updateQualityMenu();
            adapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            ViewHelpers.appendAndLog(new StringBuilder(), TAG, "onLanguageChanged() view is null");
        }
    }
}
