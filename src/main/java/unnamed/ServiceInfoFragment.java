/*
 * Shows the service-information settings screen: the current and latest versions, an update
 * button, and three menu rows for terms, privacy policy and open-source licences. Every view
 * exists twice, once in a portrait layout and once in a landscape layout inside one root, and
 * updateLayoutForOrientation shows only the one that matches the current configuration.
 * onCreateView binds both sets, fills in the version texts and subscribes an Rx chain built around
 * the ModelHolder presenter. onClick sends update buttons to the market page and menu rows to
 * SettingActivity detail pages, and the language and orientation callbacks relabel both sets and
 * switch visibility.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lansabex.meeting.outmeeting.view.SettingActivity;
import com.lansabex.sdsmeeting.R;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.observables.ConnectableObservable;

public class ServiceInfoFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = ServiceInfoFragment.class.getSimpleName();
    /**
     * Created in onCreateView and read straight away for the Rx chain, so it is null until the
     * view exists.
     */
    public ModelHolder presenter;
    public View rootView;
    public ScrollView landscapeView;
    /**
     * Each Portrait view has a Landscape twin; any text change must update both, as
     * onLanguageChanged3 does.
     */
    public TextView titleCurrentVersionPortrait, titleLatestVersionPortrait;
    public TextView currentVersionPortrait, latestVersionPortrait;
    public TextView currentVersionLandscape, latestVersionLandscape;
    public TextView titleCurrentVersionLandscape, titleLatestVersionLandscape;
    public TextView menu1Portrait, menu2Portrait, menu3Portrait;
    public TextView menu1Landscape, menu2Landscape, menu3Landscape;
    public Button updateButtonPortrait, latestButtonPortrait;
    public Button updateButtonLandscape, latestButtonLandscape;
    public ImageView progressPortrait, progressLandscape;
    public Toolbar toolbar;
    public RelativeLayout portraitView;

    /**
     * Returns the root set in onCreateView, so it is null until that method has run.
     */
    @Override
    public View getView() {
        return this.rootView;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_service_info, null);
        this.toolbar = (Toolbar) this.rootView.findViewById(R.id.toolbar);
        this.toolbar.setTitle(getString(R.string.st_service_information));
        this.toolbar.setNavigationIcon(R.drawable.back);
        // Back navigation hands off to the host activity's back handling.
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ServiceInfoFragment.this.getActivity().onBackPressed();
            }
        });
        // The presenter must exist before the Rx chain further down reads it.
        this.presenter = new ModelHolder(this);
        this.portraitView = (RelativeLayout) this.rootView.findViewById(R.id.view_portrait);
        this.currentVersionPortrait = (TextView) this.rootView.findViewById(R.id.tv_current_version_p);
        this.latestVersionPortrait = (TextView) this.rootView.findViewById(R.id.tv_latest_version_p);
        this.updateButtonPortrait = (Button) this.rootView.findViewById(R.id.btn_version_update_p);
        this.latestButtonPortrait = (Button) this.rootView.findViewById(R.id.btn_latest_version_p);
        this.progressPortrait = (ImageView) this.rootView.findViewById(R.id.iv_progress_p);
        // 8 is View.GONE, so both progress images start hidden.
        this.progressPortrait.setVisibility(8);
        this.updateButtonPortrait.setOnClickListener(this);
        this.titleCurrentVersionPortrait = (TextView) this.rootView.findViewById(R.id.title_current_version_p);
        this.titleLatestVersionPortrait = (TextView) this.rootView.findViewById(R.id.title_latest_version_p);
        ImageView logoPortrait = (ImageView) this.rootView.findViewById(R.id.iv_logo_p);
        this.menu1Portrait = (TextView) this.rootView.findViewById(R.id.tv_menu_1_p);
        this.menu2Portrait = (TextView) this.rootView.findViewById(R.id.tv_menu_2_p);
        this.menu3Portrait = (TextView) this.rootView.findViewById(R.id.tv_menu_3_p);
        // The whole menu rows take clicks, not just their labels; onClick tells them apart by id.
        RelativeLayout relativeLayout = (RelativeLayout) this.rootView.findViewById(R.id.rl_menu_1_p);
        RelativeLayout relativeLayout2 = (RelativeLayout) this.rootView.findViewById(R.id.rl_menu_2_p);
        RelativeLayout relativeLayout3 = (RelativeLayout) this.rootView.findViewById(R.id.rl_menu_3_p);
        relativeLayout.setOnClickListener(this);
        relativeLayout2.setOnClickListener(this);
        relativeLayout3.setOnClickListener(this);
        this.landscapeView = (ScrollView) this.rootView.findViewById(R.id.view_landscape);
        this.currentVersionLandscape = (TextView) this.rootView.findViewById(R.id.tv_current_version_l);
        this.latestVersionLandscape = (TextView) this.rootView.findViewById(R.id.tv_latest_version_l);
        this.updateButtonLandscape = (Button) this.rootView.findViewById(R.id.btn_version_update_l);
        this.latestButtonLandscape = (Button) this.rootView.findViewById(R.id.btn_latest_version_l);
        this.progressLandscape = (ImageView) this.rootView.findViewById(R.id.iv_progress_l);
        this.progressLandscape.setVisibility(8);
        this.updateButtonLandscape.setOnClickListener(this);
        this.titleCurrentVersionLandscape = (TextView) this.rootView.findViewById(R.id.title_current_version_l);
        this.titleLatestVersionLandscape = (TextView) this.rootView.findViewById(R.id.title_latest_version_l);
        ImageView logoLandscape = (ImageView) this.rootView.findViewById(R.id.iv_logo_l);
        this.menu1Landscape = (TextView) this.rootView.findViewById(R.id.tv_menu_1_l);
        this.menu2Landscape = (TextView) this.rootView.findViewById(R.id.tv_menu_2_l);
        this.menu3Landscape = (TextView) this.rootView.findViewById(R.id.tv_menu_3_l);
        RelativeLayout relativeLayout4 = (RelativeLayout) this.rootView.findViewById(R.id.rl_menu_1_l);
        RelativeLayout relativeLayout5 = (RelativeLayout) this.rootView.findViewById(R.id.rl_menu_2_l);
        RelativeLayout relativeLayout6 = (RelativeLayout) this.rootView.findViewById(R.id.rl_menu_3_l);
        relativeLayout4.setOnClickListener(this);
        relativeLayout5.setOnClickListener(this);
        relativeLayout6.setOnClickListener(this);
        // The current version is a fixed string. Without update info the latest version shows the
        // same string, so both lines match.
        this.currentVersionPortrait.setText("V 2.6.1.22051401");
        this.currentVersionLandscape.setText("V 2.6.1.22051401");
        // AppContext2.desktopMode is cast to ApiService; its updateInfo sets the latest version
        // here and the download link in onClick.
        if (((ApiService) AppContext2.desktopMode).updateInfo != null) {
            this.latestVersionPortrait.setText("V " + ((ApiService) AppContext2.desktopMode).updateInfo.getLatestVersion());
            this.latestVersionLandscape.setText("V " + ((ApiService) AppContext2.desktopMode).updateInfo.getLatestVersion());
        } else {
            this.latestVersionPortrait.setText("V 2.6.1.22051401");
            this.latestVersionLandscape.setText("V 2.6.1.22051401");
        }
        final ModelHolder modelHolder = this.presenter;
        View view = modelHolder.model.getView();
        // The chain observes attach events on this view, so a null view is rejected here with an
        // explicit NullPointerException.
        if (view == null) {
            throw new NullPointerException("view == null");
        }
        // publish shares one OnAttachSubscriber source, and autoConnect(2) connects it only when a
        // second subscriber arrives. The merge below supplies exactly two, so a third subscriber
        // added to buffered would miss events that were already emitted.
        ConnectableObservable stream = Observable.create(new OnAttachSubscriber(view, true)).publish();
        // Both paths below subscribe before the shared attach stream is connected.
        Observable buffered = stream.autoConnect(2);
        // The first branch maps each attach event through VoidResultCallback.
        VoidResultCallback listMapper = new VoidResultCallback(modelHolder);
        Observable listStream = buffered.lift(new MapFunc<>(listMapper));
        // The second branch flatMaps each event through RefreshListener and moves the results to
        // the main thread, so UpdateInfoHandler and NetworkErrorAction are called there.
        Observable observeOn = buffered.flatMap(new RefreshListener(modelHolder)).observeOn(AndroidSchedulers.mainThread());
        UpdateInfoHandler stateMapper = new UpdateInfoHandler(modelHolder);
        Observable stateStream = observeOn.lift(new MapFunc<>(stateMapper));
        NetworkErrorAction configMapper = new NetworkErrorAction(modelHolder);
        // Subscribing the merge is what connects the shared source; VersionInfoUpdater receives
        // items from both branches.
        Observable.merge(listStream, stateStream.lift(new FlatMapFunc<>(new ActionFunc(configMapper)))).subscribe(new VersionInfoUpdater(modelHolder));
        // Applies the layout for the orientation at creation time.
        updateLayoutForOrientation();
        return this.rootView;
    }

    /**
     * Update buttons open the download link from updateInfo when it is non-empty and do nothing
     * otherwise. If no activity can handle it, the error is caught and logged. Menu rows open
     * their matching detail page.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_version_update_l:
            case R.id.btn_version_update_p:
                try {
                    // str stays null without updateInfo, and TextUtils.isEmpty treats null and ""
                    // alike, so both cases skip the market page.
                    String str = null;
                    if (((ApiService) AppContext2.desktopMode).updateInfo != null) {
                        str = ((ApiService) AppContext2.desktopMode).updateInfo.getDownloadLink();
                    }
                    if (!TextUtils.isEmpty(str)) {
                        AppUpdater.Holder.instance.openMarketPage(getActivity(), str);
                        return;
                    }
                    return;
                } catch (ActivityNotFoundException e) {
                    ViewHelpers.appendAndLog(new StringBuilder(), TAG, "Update button click error - check url!");
                    return;
                }
            // A nested switch on the same id handles the menu rows, and other ids are ignored. The
            // casts require the host activity to be a SettingActivity.
            default:
                switch (view.getId()) {
                    case R.id.rl_menu_1_l:
                    case R.id.rl_menu_1_p:
                        ((SettingActivity) getActivity()).showSettingDetail(R.string.st_terms_and_conditions);
                        return;
                    case R.id.rl_menu_2_l:
                    case R.id.rl_menu_2_p:
                        ((SettingActivity) getActivity()).showSettingDetail(R.string.st_privacy_policy);
                        return;
                    case R.id.rl_menu_3_l:
                    case R.id.rl_menu_3_p:
                        ((SettingActivity) getActivity()).showSettingDetail(R.string.st_open_source_license);
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * Reloads every label in both layouts from resources for the current language, leaving the
     * version numbers as they are. A NullPointerException, such as one raised before onCreateView
     * has bound the views, is caught and logged. Labels after the one that failed are not updated.
     */
    @Override
    public void onLanguageChanged3() {
        try {
            this.toolbar.setTitle(getString(R.string.st_service_information));
            this.titleCurrentVersionPortrait.setText(getString(R.string.st_current_version));
            this.titleCurrentVersionLandscape.setText(getString(R.string.st_current_version));
            this.titleLatestVersionPortrait.setText(getString(R.string.st_latest_version));
            this.titleLatestVersionLandscape.setText(getString(R.string.st_latest_version));
            this.updateButtonPortrait.setText(getString(R.string.st_update_to_the_latest_version));
            this.updateButtonLandscape.setText(getString(R.string.st_update_to_the_latest_version));
            this.latestButtonPortrait.setText(getString(R.string.st_the_latest_version_is_in_use));
            this.latestButtonLandscape.setText(getString(R.string.st_the_latest_version_is_in_use));
            this.menu1Portrait.setText(R.string.st_terms_and_conditions);
            this.menu1Landscape.setText(R.string.st_terms_and_conditions);
            this.menu2Portrait.setText(R.string.st_privacy_policy);
            this.menu2Landscape.setText(R.string.st_privacy_policy);
            this.menu3Portrait.setText(R.string.st_open_source_license);
            this.menu3Landscape.setText(R.string.st_open_source_license);
        } catch (NullPointerException e) {
            ViewHelpers.appendAndLogDebug(new StringBuilder(), TAG, "onLanguageChanged() view is null");
        }
    }

    /**
     * The orientation argument is ignored; the layout follows the current resource configuration
     * instead.
     */
    @Override
    public void onOrientationChanged3(int orientation) {
        updateLayoutForOrientation();
    }

    public final void updateLayoutForOrientation() {
        // 1 is Configuration.ORIENTATION_PORTRAIT, and any other value, undefined included, shows
        // the landscape view. 0 is View.VISIBLE and 8 is View.GONE.
        if (getResources().getConfiguration().orientation == 1) {
            this.portraitView.setVisibility(0);
            this.landscapeView.setVisibility(8);
            return;
        }
        this.portraitView.setVisibility(8);
        this.landscapeView.setVisibility(0);
    }
}
