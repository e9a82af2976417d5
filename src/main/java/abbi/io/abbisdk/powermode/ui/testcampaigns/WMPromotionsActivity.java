/*
 * Shows test-campaign screens in one of several modes, chosen by the "activity_state" intent
 * extra; the toolbar titles them Preview (1), Simulate (2), App Info (3) and Captured Items (5).
 * onCreate reads the extras, builds the search view, starts loading the icons into callback
 * holders, and then builds the root layout with its toolbar, adding a right-side filter drawer in
 * modes 1 and 2. onCreateOptionsMenu adds the toolbar items for the mode and installs the mode's
 * content once: a tabbed pager, a campaign list fragment or an app-info fragment. When the user
 * makes a choice or presses back, the activity broadcasts a Bundle on the EventBus that always
 * carries "state"; every choice except the back press also finishes the activity, and some of
 * these broadcasts are delayed by 200 ms.
 */
package abbi.io.abbisdk.powermode.ui.testcampaigns;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppConstants;
import unnamed.AppInfoFragment;
import unnamed.BackButtonListener;
import unnamed.BasePagerAdapter;
import unnamed.BitmapCallback;
import unnamed.CampaignFilterDrawer;
import unnamed.CampaignGoalsPagerAdapter;
import unnamed.CampaignListFragment;
import unnamed.CapturedTabAdapter;
import unnamed.CapturedTabInitTask;
import unnamed.DefaultMessage;
import unnamed.EventBus;
import unnamed.FilterDrawerListener;
import unnamed.FilterIconHolder;
import unnamed.FragmentHost2;
import unnamed.FragmentTransaction;
import unnamed.GoalsFragment;
import unnamed.AssetImageLoader;
import unnamed.Logger;
import unnamed.NavigationIconRunnable;
import unnamed.PageSelectRunnable;
import unnamed.PromoStore;
import unnamed.PromotionActivityListener;
import unnamed.PromotionIconCallback;
import unnamed.PromotionIconTarget;
import unnamed.PromotionSearchView;
import unnamed.PromotionsActivityListener;
import unnamed.ResourceIds;
import unnamed.ResourcePaths;
import unnamed.SimulateTabChangeListener;
import unnamed.TextState;
import unnamed.ViewHelpers;
import unnamed.ViewUtils;
import unnamed.WMPromotionsPageListener;

/**
 * Activity, the activity contains the necessary views to present test campaigns
 */
public class WMPromotionsActivity extends AppCompatActivity implements CampaignListFragment.SelectionCallback {
    /**
     * Campaign list installed only in state 1, where it also receives the search view's query
     * text.
     */
    public CampaignListFragment promotionsFragment;
    public PromotionSearchView searchView;
    public LinearLayout rootLayout;
    public Toolbar toolbar;
    public ViewPager viewPager;
    /**
     * Mode taken from the intent, 0 when absent; it picks the layout, the menu items and the
     * content, and is copied into each broadcast Bundle under "state".
     */
    public int activityState;
    /**
     * Defaults to true when the extra is absent and is only passed on to the captured-items
     * adapter in state 5.
     */
    public boolean allowEdit;
    /**
     * Keeps onCreateOptionsMenu from installing content more than once if the menu is created
     * again.
     */
    private boolean contentBuilt;

    //Search Icon
    public MenuItem searchMenuItem;

    // Simulate icon
    public MenuItem simulateMenuItem;

    // Filter Icon
    public MenuItem filterMenuItem;

    /**
     * Branding and tabLists
     **/
    public BasePagerAdapter tabAdapter;

    /**
     * Drawer layout is used by the preview and simulate screens
     */
    public DrawerLayout drawerLayout;

    /**
     * Icon holders filled asynchronously; onCreateOptionsMenu reads the bitmaps of searchIcon,
     * filterIcon and simulateIcon, and an item whose bitmap has not loaded yet is added without an
     * icon.
     */
    public BitmapCallback promotionsIcon, simulateIcon, searchIcon, capturedIcon, filterIcon, elementIcon;


    /**
     * finish() is called before the selected ids and state are broadcast; any exception is only
     * logged.
     */
    @Override
    public void onSelectionChanged(long[] selectedItems) {
        try {
            this.finish();
            Bundle bundle = new Bundle();
            bundle.putLongArray("promotions", selectedItems);
            bundle.putInt("state", this.activityState);
            EventBus.INSTANCE.broadcast("walkme.sdk.BUS_KEY_PROMOTION_CHOSEN", bundle);
        } catch (Exception e) {
            Logger.logError(ViewHelpers.appendMessage(e, ViewHelpers.startMessage("Problem selecting promotions: ")));
        }
    }

    @Override
    public void onBackPressed() {

        // While the filter drawer is open, back only closes it and sends no broadcast.
        if(this.drawerLayout != null && this.drawerLayout.isDrawerOpen(Gravity.RIGHT)){
            this.drawerLayout.closeDrawer(Gravity.RIGHT);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("state", activityState);

        // Sent before super.onBackPressed() so listeners learn which mode was left.
        EventBus.INSTANCE.broadcast("walkme.sdk.BUS_KEY_PROMOTION_ACTIVITY_GONE", bundle);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = this.getIntent();
        // A missing extra gives 0, which matches no mode check, so the activity gets a plain root
        // layout with no title and no content, but it still gets the search item.
        this.activityState = intent.getIntExtra("activity_state", 0);
        this.allowEdit = intent.getBooleanExtra("is_allow_to_edit", true);

        //Create custom search view
        this.searchView = new PromotionSearchView(this);
        this.searchView.setQueryHint("Search Campaigns");
        this.searchView.setSubmitButtonEnabled(false);

        // Any exception from icon loading or buildLayout is swallowed, which can leave the
        // activity without a content view.
        try {
            // inicialize bitmaps objects ;
            this.promotionsIcon = new BitmapCallback();
            this.simulateIcon = new PromotionIconTarget(this);
            this.searchIcon = new PromotionIconCallback(this);
            this.capturedIcon = new BitmapCallback();
            this.filterIcon = new FilterIconHolder(this);
            this.elementIcon = new BitmapCallback();
            // load bitmaps;
            AssetImageLoader.getInstance().loadImage(ResourcePaths.airplaneBlueImage, promotionsIcon);
            AssetImageLoader.getInstance().loadImage(ResourcePaths.airplaneWhiteImage, simulateIcon);
            AssetImageLoader.getInstance().loadImage(ResourcePaths.searchIconImage, searchIcon);
            AssetImageLoader.getInstance().loadImage(ResourcePaths.arrowBackImage, capturedIcon);
            AssetImageLoader.getInstance().loadImage(ResourcePaths.filterListImage, filterIcon);
            AssetImageLoader.getInstance().loadImage(ResourcePaths.filterListActiveImage, elementIcon);
            /** Draw the layout **/
            this.buildLayout();

        } catch (Exception e) {
            // failures while loading icons or building the layout are ignored
        }
    }

    /**
     * The items added depend on activityState, and content is installed on the first call only for
     * states 1, 2, 3 and 5.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // preview/simulate menu
        if(this.activityState != 3) {

            // Id 123 is not handled in onOptionsItemSelected, so tapping it goes to super; the
            // search view is its collapsible action view.
            this.searchMenuItem = menu.add(0, 123, 0, "Search");
            if (this.searchMenuItem != null) {
                if (this.searchIcon != null && this.searchIcon.bitmap != null) {
                    this.searchMenuItem.setIcon(new BitmapDrawable(this.getResources(), this.searchIcon.bitmap));
                }
                this.searchMenuItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                this.searchMenuItem.setActionView(this.searchView);
            }

            if (searchView != null) {
                // The collapse and expand listeners are attached even when the item could not be
                // added.
                searchView.setOnSearchViewCollapsedEventListener(new PromotionsActivityListener(this));
                searchView.setOnSearchViewExpandedEventListener(new PromotionActivityListener(this));
            }

            // The filter item exists only in the states where buildLayout created the drawer it
            // opens.
            if (this.activityState == 2 || this.activityState == 1) {
                this.filterMenuItem = menu.add(0, ResourceIds.abbi_walk_power_mode_filter_toolbar_icon, 0, "Filter");
                if (this.filterMenuItem != null) {
                    if (this.filterIcon != null && this.filterIcon.bitmap != null) {
                        this.filterMenuItem.setIcon(new BitmapDrawable(this.getResources(), this.filterIcon.bitmap));
                    }
                    this.filterMenuItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
            }

            // Simulate appears only in state 2, the only state that sets tabAdapter, which its
            // handler needs.
            if (this.activityState == 2) {
                this.simulateMenuItem = menu.add(0, ResourceIds.abbi_walk_power_mode_simulate_toolbar_icon, 0, "Simulate");
                if (this.simulateMenuItem != null) {
                    if (this.simulateIcon != null && this.simulateIcon.bitmap != null) {
                        this.simulateMenuItem.setIcon(new BitmapDrawable(this.getResources(), this.simulateIcon.bitmap));
                    }
                    this.simulateMenuItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
            }

        }



        // captured action ;
        if(!this.contentBuilt && (this.activityState == 1 || this.activityState == 2 || this.activityState == 3 || this.activityState == 5)) {
            // The flag is set before the switch, so the early return in case 2 still marks the
            // content as built.
            this.contentBuilt = true;
            // add the correct fragment ;
            FragmentHost2 fm;
            FragmentTransaction ft;
            switch (this.activityState) {

                // The simulate pager's adapter is stored in tabAdapter so onOptionsItemSelected
                // can fetch its first two pages.
                case 2:
                    buildTabLayout();
                    // set tab adapter
                    CampaignGoalsPagerAdapter tabAdapter = new CampaignGoalsPagerAdapter(this.getSupportFragmentManager());
                    this.tabAdapter = tabAdapter;

                    if (this.viewPager != null) {
                        this.viewPager.setAdapter(tabAdapter);
                    }
                    this.tabAdapter.notifyDataSetChanged();

                    // set page listener
                    SimulateTabChangeListener listener = new SimulateTabChangeListener(this);

                    if (this.viewPager != null) {
                        this.viewPager.addOnPageChangeListener(listener);
                        // Posting defers the initial page selection until the pager has been
                        // processed by the main loop.
                        this.viewPager.post(new PageSelectRunnable(this, listener));
                    }

                    // Returns early with the same true result that the method returns at its end.
                    return true;
                case 1:
                    // The fragment gets the state as an argument and, below, the search query
                    // listener, and then replaces whatever sits in the root layout.
                    this.promotionsFragment = new CampaignListFragment();

                    Bundle bundle = new Bundle();
                    bundle.putInt("state", this.activityState);
                    this.promotionsFragment.setArguments(bundle);

                    if(searchView != null) {
                        searchView.setOnQueryTextListener(this.promotionsFragment);
                    }

                    fm = (FragmentHost2) this.getSupportFragmentManager();
                    ft = new FragmentTransaction(fm);
                    ft.replace(ResourceIds.abbi_walk_power_mode_main_activity_layout, this.promotionsFragment);
                    ft.commit();
                    break;
                case 3:
                    // If a fragment is already in the root container, such as one restored after
                    // recreation while contentBuilt started false again, no second one is added.
                    if (this.getSupportFragmentManager().findFragmentById(ResourceIds.abbi_walk_power_mode_main_activity_layout) != null) {
                        break;
                    }
                    AppInfoFragment fragment = new AppInfoFragment();
                    fm = (FragmentHost2) this.getSupportFragmentManager();
                    ft = new FragmentTransaction(fm);
                    ft.doAddOp(ResourceIds.abbi_walk_power_mode_main_activity_layout, fragment, "", 1);
                    ft.commit();

                    break;
                case 5:
                    // build tab layout ;
                    buildTabLayout();

                    // allowEdit from the intent decides how the captured-items adapter behaves.
                    CapturedTabAdapter capturedTabAdapter = new CapturedTabAdapter(this.getSupportFragmentManager(), allowEdit);
                    if(this.viewPager != null) {
                        this.viewPager.setAdapter(capturedTabAdapter);
                    }
                    capturedTabAdapter.notifyDataSetChanged();

                    WMPromotionsPageListener listener2 = new WMPromotionsPageListener(this, capturedTabAdapter);

                    if(this.viewPager != null) {
                        this.viewPager.addOnPageChangeListener(listener2);
                        // As in state 2, the initial tab setup is posted to run after the current
                        // message.
                        this.viewPager.post(new CapturedTabInitTask(this, listener2));
                    }
                    break;
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pages 0 and 1 of the simulate pager are assumed to be the campaign list and the goals
        // fragment, in that order.
        if (item.getItemId() == ResourceIds.abbi_walk_power_mode_simulate_toolbar_icon) {
            if(tabAdapter != null)
            {

                CampaignListFragment c = (CampaignListFragment) tabAdapter.getFragmentAt(this.viewPager, 0);
                GoalsFragment g = (GoalsFragment) tabAdapter.getFragmentAt(this.viewPager, 1);

                // Proceeds when either list has a selection; with 0 campaigns and 2 goals it
                // broadcasts an empty "promotions" array and two "goals".
                if (g.getSelectedIds().length > 0 || c.getSelectedIds().length > 0) {
                    long[] selectedItems = c.getSelectedIds();
                    long[] selectedGoals = g.getSelectedIds();
                    try {
                        // finish() comes before the broadcast, and the goal names below are saved
                        // even if the broadcast threw.
                        this.finish();
                        Bundle bundle = new Bundle();
                        bundle.putLongArray("promotions", selectedItems);
                        bundle.putInt("state", this.activityState);
                        bundle.putLongArray("goals", selectedGoals);
                        EventBus.INSTANCE.broadcast("walkme.sdk.BUS_KEY_PROMOTION_CHOSEN", bundle);
                    } catch (Exception e) {
                        Logger.logError(ViewHelpers.appendMessage(e, ViewHelpers.startMessage("Problem selecting promotions: ")));
                    }

                    // save goal names to use later ;
                    PromoStore promoStore = PromoStore.getInstance();
                    String fileName = PromoStore.defaultPrefsName;
                    String sdkFileName = PromoStore.sdkPrefsName;

                    Map<Long, String> nameIdRef = new HashMap<>();

                    List<TextState> goals = g.goals;

                    if(goals != null) {
                        for (TextState goal : goals) {
                            // Each goal value must parse as a long; goals with the same id keep
                            // the last title.
                            nameIdRef.put(Long.parseLong(goal.value), goal.title);
                        }
                    }
                    Map<String, Boolean> selection = g.selectionMap;
                    Map<String, String> selectionNameIdRef = new HashMap<>();

                    for(Map.Entry<String, Boolean> entry : selection.entrySet()){

                        if(entry.getValue()){
                            // A selected id with no matching goal is stored with a null name.
                            selectionNameIdRef.put(entry.getKey(), nameIdRef.get(Long.parseLong(entry.getKey())));
                        }
                    }

                    // Stored asynchronously under that key for later use.
                    promoStore.saveMapAsync("io.abbi.abbisdk.default", "io.abbi.abbisdk", "POWER_MODE_SIMULATE_GOALS_NAMES", selectionNameIdRef);
                }
            }
        }else {
            if (item.getItemId() == ResourceIds.abbi_walk_power_mode_filter_toolbar_icon) {
                if (this.drawerLayout != null) {
                    // If drawer creation failed, drawerLayout is null and the filter item does
                    // nothing.
                    this.drawerLayout.openDrawer(Gravity.RIGHT);
                }
            }
        }

        // super is always called, even after a handled item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCampaignClicked(final TextState screen) {

        // The activity is finished first, and the chosen screen's value is broadcast 200 ms later
        // on the main thread; failures are only logged.
        try {
            this.finish();
            final Bundle b = new Bundle();
            b.putString("screen", screen.value);
            b.putInt("state", this.activityState);

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.INSTANCE.broadcast("walkme.sdk.BUS_KEY_RECAPTURE_SCREEN_CHOSEN", b);
                }
            },200);

        } catch (Exception e) {
            Logger.logError(ViewHelpers.appendMessage(e, ViewHelpers.startMessage("Problem selecting promotions: ")));
        }
    }

    /**
     * Builds the root LinearLayout whose id is the container that content fragments go into, and
     * puts the toolbar at its top.
     */
    public final void buildLayout() {
        // base view
        this.rootLayout = new LinearLayout(this);

        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(Color.WHITE);
        rootLayout.setId(ResourceIds.abbi_walk_power_mode_main_activity_layout);

        // States 1 and 2 make the filter drawer the content view and wrap the root layout; other
        // states use the root layout directly with the match-parent params.
        if(this.activityState == 2 || this.activityState == 1){

            // set drawer layout
            LinearLayout mainLayout = this.rootLayout;

            try{
                // If the drawer cannot be built, the error is logged and no content view is set,
                // though the toolbar is still added to the unattached root layout.
                CampaignFilterDrawer drawer = new CampaignFilterDrawer(this, mainLayout);
                this.drawerLayout = drawer.drawerLayout;

                DrawerLayout.LayoutParams layoutParams =  new DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.MATCH_PARENT, DrawerLayout.LayoutParams.MATCH_PARENT);

                // relocate it to right ;
                layoutParams.gravity = Gravity.RIGHT;
                // change root layout to be drawer layout ;
                this.setContentView(this.drawerLayout, layoutParams);

                // The filter listener is attached after the drawer becomes the content view.
                drawer.filterListener = new FilterDrawerListener(this);

            }catch(Exception e){
               Logger.logError(ViewHelpers.appendError(e, ViewHelpers.startMessage("Failed to create filter view")));
            }

        } else {
            rootLayout.setLayoutParams(rootParams);
            this.setContentView(rootLayout);
        }


        // set toolbar
        RelativeLayout.LayoutParams toolbarParms = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        toolbarParms.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        this.toolbar = new Toolbar(this);
        this.toolbar.setId(ResourceIds.abbi_walk_power_mode_searchtoolbar);
        // Status and toolbar colours come from the shared color constants.
        this.toolbar.setBackgroundColor(Color.parseColor(AppConstants.COLOR_SKY_BLUE));
        this.toolbar.setTitleTextColor(Color.WHITE);
        this.toolbar.setLayoutParams(toolbarParms);

        // set navigation back icon ;
        new Handler(Looper.getMainLooper())
                .postDelayed(new NavigationIconRunnable(this), 10);
        // The navigation icon is set by a runnable posted 10 ms after this; any state outside
        // these cases leaves the toolbar untitled.
        switch(this.activityState){
            case 1:
                this.toolbar.setTitle("Preview");
                break;
            case 2:
                this.toolbar.setTitle("Simulate");
                break;
            case 5:
                this.toolbar.setTitle("Captured Items");
                break;
            case 3:
                this.toolbar.setTitle("App Info");
                break;
          }
        ViewUtils.setElevation(this.toolbar, 1f);
        // As the support action bar, the toolbar hosts the menu built in onCreateOptionsMenu.
        this.setSupportActionBar(toolbar);


        // The navigation button is handled by BackButtonListener.
        toolbar.setNavigationOnClickListener(new BackButtonListener(this));
        if(this.rootLayout != null) {
            // The toolbar becomes the first child of the root layout, so the tab layout or
            // fragment added later sits below it.
            this.rootLayout.addView(toolbar);
        }

        // Set color
        Window w = getWindow();
        // Setting the status bar colour needs API 21 or higher; older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.parseColor(AppConstants.COLOR_DEEP_BLUE));
        }
    }

    @Override
    public void onFilterChanged(final DefaultMessage element) {
        try {
            this.finish();
            final Bundle b = new Bundle();

            b.putString("element", element.elementName);
            b.putInt("state", this.activityState);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.INSTANCE.broadcast("walkme.sdk.BUS_KEY_SHOW_ELEMENT_CHOSEN", b);
                }
            }, 200);

            // Logs the element's string form.
            Logger.logDebug("Start Find Element for: " + element);

        } catch (Exception e) {
            Logger.logError(ViewHelpers.appendMessage(e, ViewHelpers.startMessage("Problem selecting promotions: ")));
        }
    }

    /**
     * Set the toolbar title.
     * @param title the title to set
     */
    public void setToolbarTitle(String title){
        // Only Errors are caught here; exceptions from setTitle propagate.
        try{
            if(this.toolbar != null) {
                this.toolbar.setTitle(title);
            }

        }catch(Error e){
            Logger.logError(e.getMessage());
        }
    }

    /**
     * Creates a vertical container holding a ViewPager, with a TabLayout added inside the pager at
     * the top, and appends it below the toolbar.
     */
    public final void buildTabLayout() {

        LinearLayout linearLayout = new LinearLayout(this);
        ViewGroup.LayoutParams linearlayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(linearlayoutParams);

        // set view pager
        this.viewPager = new ViewPager(this);

        LinearLayout.LayoutParams viewPagerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        this.viewPager.setLayoutParams(viewPagerParams);
        // The fixed id identifies the pager view.
        this.viewPager.setId(ResourceIds.abbi_walk_power_mode_view_pager);

        // set tab layout
        try {

            TabLayout tabLayout = new TabLayout(this);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            tabLayout.setBackgroundColor(Color.parseColor(AppConstants.COLOR_SKY_BLUE));
            tabLayout.setLayoutParams(layoutParams);
            // catch exception here and log it ;
            try {
                // A separate try, so a failure in the text colours still lets the indicator colour
                // be set and the tabs be added.
                tabLayout.setTabTextColors(Color.parseColor(AppConstants.COLOR_WHITE), Color.parseColor(AppConstants.COLOR_WHITE));
            } catch (Throwable t) {

                Logger.logError(t.getMessage());

            }

            tabLayout.setSelectedTabIndicatorColor(Color.parseColor(AppConstants.COLOR_COBALT));

            ViewPager.LayoutParams tabParams = new ViewPager.LayoutParams();
            tabParams.height = ViewPager.LayoutParams.WRAP_CONTENT;
            tabParams.width = ViewPager.LayoutParams.MATCH_PARENT;
            tabParams.gravity = Gravity.TOP;

            // Added as a ViewPager child with TOP gravity, so the tab strip sits above the paged
            // content.
            viewPager.addView(tabLayout, tabParams);

        } catch (Throwable t) {

            // Any failure here leaves the pager in place without tabs.
            Logger.logError(t.getMessage());

        }
        // insert
        linearLayout.addView(viewPager);

        // Skipped if no root layout exists, in which case the pager is built but never shown.
        if (this.rootLayout != null) {
            this.rootLayout.addView(linearLayout);
        }
    }
}
