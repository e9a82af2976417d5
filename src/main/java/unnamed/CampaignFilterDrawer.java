/*
 * Builds a drawer around a given layout whose list shows campaign filter rows, with each row's
 * count taken from the campaigns held in AppState. The constructor fills filterItems as (key,
 * label) pairs in a fixed order: the clear button, then type rows, then status rows, then custom
 * label rows. It hands that list and the selectedFilters list to a FilterListAdapter. Taps toggle
 * label names in selectedFilters. When the drawer listener's d callback runs, the selection is
 * pushed to the campaigns fragment of the activity behind filterListener.
 */
package unnamed;

import abbi.io.abbisdk.powermode.ui.testcampaigns.WMPromotionsActivity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class CampaignFilterDrawer {

    public DrawerLayout drawerLayout;
    public ListView listView;
    public FilterListAdapter adapter;
    /**
     * Holds the filter names the user chose, each being a row label with its count suffix cut off,
     * for example "Published". The same list object is given to the adapter and later to
     * applyFilters.
     */
    public ArrayList<String> selectedFilters;
    public Context context;
    /**
     * When set, this must be a PromotionsFilterListener, because the drawer listener casts it
     * without a check. While it is null, selections are never applied.
     */
    public FilterListener filterListener;
    /**
     * Holds pairs of key and display label. The key is a type name, a color string for status
     * rows, "Title" for headers, or a label type. List positions match adapter positions, so
     * position 0 must stay the clear button.
     */
    public ArrayList<Pair<String,String>> filterItems = new ArrayList<>();

    /**
     * itemClickListener and drawerListener are field initializers, so they already exist when this
     * body uses them.
     */
    public CampaignFilterDrawer(Context context,LinearLayout ll_internal) {
        this.context=context;
        selectedFilters = new ArrayList<>();

        drawerLayout=new DrawerLayout(this.context);
        // Gravity 5 (RIGHT): the filter list slides in from the right edge
        DrawerLayout.LayoutParams drawerParams = new DrawerLayout.LayoutParams(-1, -1);
        drawerParams.a = 5;
        listView = new ListView(this.context);
        listView.setBackgroundColor(-1);
        LinearLayout listViewParent = new LinearLayout(this.context);
        // The container is made clickable so taps on the drawer's empty space are consumed rather
        // than reaching the content beneath.
        listViewParent.setClickable(true);
        listViewParent.setLayoutParams(drawerParams);
        listViewParent.addView(listView, drawerParams);
        listViewParent.setOrientation(1);
        // ll_internal is added first as the main content, and the list container is added second
        // with the drawer params.
        drawerLayout.addView(ll_internal, new ViewGroup.LayoutParams(-1, -1));
        drawerLayout.addView(listViewParent, drawerParams);
        drawerLayout.a(drawerListener);
        // If anything inside throws, for example a custom label key that is not a number, the
        // error is logged and the adapter receives only the rows added so far.
        try {

            filterItems.add(new Pair<>("Button", "Clear filters"));
            filterItems.add(new Pair<>("Title", "Campaign Types"));
            // counts has seven slots: 0 to 4 for types, 5 for published and 6 for not published.
            int[] counts = countByType();
            filterItems.add(new Pair<>("WalkThru", "Walk-Thru" + " (" + counts[0] + ")"));
            filterItems.add(new Pair<>("ShoutOut", "ShoutOut" + " (" + counts[1] + ")"));
            filterItems.add(new Pair<>("Launcher", "Launcher" + " (" + counts[2] + ")"));
            filterItems.add(new Pair<>("Survey", "Survey" + " (" + counts[3] + ")"));

            // The smart walk-thru row appears only when at least one campaign has that type; the
            // other four type rows are always shown, even with a count of 0.
            if (counts[4] > 0)
                filterItems.add(new Pair<>("SWT", "Smart Walk-Thru" + " (" + counts[4] + ")"));


            filterItems.add(new Pair<>("Title", "Campaign Status"));
            filterItems.add(new Pair<>("#FF00EB97", "Published" + " (" + counts[5] + ")"));
            filterItems.add(new Pair<>("#FFFF6060", "Not Published" + " (" + counts[6] + ")"));

            ArrayList<ParamHolder> paramHolderList = AppState.getInstance().customLabels;
            if (!paramHolderList.isEmpty()) {
                // Counting happens before the header is added, so a failing count leaves no empty
                // "Custom Labels" section.
                int[] labelCountList = countByLabel(paramHolderList);
                filterItems.add(new Pair<>("Title", "Custom Labels"));

                for (int i = 0; i < paramHolderList.size(); i++) {
                    // labelCountList[i] lines up with paramHolderList index i, so a label with
                    // value "Beta" and 4 matches becomes the row "Beta (4)".
                    filterItems.add(new Pair<>(paramHolderList.get(i).type, paramHolderList.get(i).value + " (" + labelCountList[i] + ")"));
                }
            }

        } catch (Exception e) {
            Logger2.logError(e.getLocalizedMessage());
        }

        adapter=new FilterListAdapter(this.context, filterItems, selectedFilters);

        adapter.itemClickListener=itemClickListener;

        listView.setAdapter(adapter);

        listView.setDivider(new ColorDrawable(-1));
        listView.setDividerHeight(2);
        listView.setOnItemClickListener(itemClickListener);

    }

    /**
     * Returns one counter per label, in list order, counting each campaign whose labelIds contains
     * the label's key parsed as a long. With no campaign list, every counter is 0.
     */
    public final int[] countByLabel(ArrayList<ParamHolder> paramHolderList) {
        int[] counts = new int[paramHolderList.size()];

        ArrayList<CampaignItem> actualList = AppState.getInstance().campaigns;

        if (actualList == null)
            return counts;

        for (CampaignItem campaignRecord : actualList) {
            for (int i = 0; i < paramHolderList.size(); i++) {
                // A non-numeric key makes Long.parseLong throw, which leaves this method and is
                // caught by the constructor's try block. Campaigns with null labelIds count toward
                // no label.
                if (campaignRecord.labelIds != null && campaignRecord.labelIds.contains(Long.parseLong(paramHolderList.get(i).key)))
                    counts[i]++;
            }
        }

        return counts;
    }

    /**
     * Counts each non-null campaign once by publish status and at most once by type. Ordinals with
     * no case (3, 4 and anything above 7) add to no type slot, so the type counts can sum to less
     * than the status counts.
     */
    public final int[] countByType() {
        ArrayList<CampaignItem> actualList = AppState.getInstance().campaigns;

        if (actualList == null)
            return new int[]{0, 0, 0, 0, 0, 0, 0};

        int[] counts = new int[7];

        for (CampaignItem campaignRecord : actualList) {
            if (campaignRecord == null)
                continue;

            if (campaignRecord.published)
                counts[5]++;
            else counts[6]++;

            if (campaignRecord.campaignType != null) {
                // Counter slots: 0 walk-thru, 1 shout-out, 2 launcher, 3 survey, 4 smart walk-thru
                switch (campaignRecord.campaignType.ordinal()) {
                    case 1:
                        counts[0]++;
                        break;
                    case 0:
                        counts[1]++;
                        break;
                    case 6:
                        counts[2]++;
                        break;
                    // Ordinals 5 and 7 both count as surveys.
                    case 5:
                    case 7:
                        counts[3]++;
                        break;
                    case 2:
                        counts[4]++;
                        break;
                }
            }

        }
        return counts;
    }

    /**
     * This listener is also set on the adapter, so both paths share the same handling.
     */
    public AdapterView.OnItemClickListener itemClickListener =new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try
            {
                // Position 0 is the "Clear filters" button, which the constructor adds first.
                if (position == 0) {
                    selectedFilters.clear();
                    // getChildCount covers only the rows the ListView currently holds as child
                    // views, so only those checkboxes are unchecked here.
                    int count=listView.getChildCount();
                    for (int i = 0; i < count; i++) {
                        if(listView.getChildAt(i).findViewById(ViewIds.abbi_walk_power_mode_check_box_view)!=null){
                            CheckBox checkBox=listView.getChildAt(i).findViewById(ViewIds.abbi_walk_power_mode_check_box_view);
                            checkBox.setChecked(false);
                        }
                    }
                    adapter.updateButtonColor();
                } else if(view.findViewById(ViewIds.abbi_walk_power_mode_check_box_view)!=null){
                    String filterText = filterItems.get(position).second;
                    // Cuts off the " (count)" suffix: "Walk-Thru (3)" has "(" at index 10, so
                    // substring(0, 9) gives "Walk-Thru". A label without "(" makes substring
                    // throw, and the catch below logs it.
                    filterText = filterText.substring(0, filterItems.get(position).second.indexOf("(") - 1);
                    boolean check;
                    // Tapping a selected name removes it and unchecks the box; tapping an
                    // unselected one adds and checks it. Through this path the list never holds a
                    // name twice.
                    if(selectedFilters.contains(filterText)){
                        selectedFilters.remove(filterText);
                        check=false;
                    }else{
                        selectedFilters.add(filterText);
                        check=true;
                    }
                    CheckBox checkBox=view.findViewById(ViewIds.abbi_walk_power_mode_check_box_view);
                    checkBox.setChecked(check);
                    adapter.updateButtonColor();
                }
            } catch (Exception e) {
                Logger2.logError(ViewHelpers.getMessageText(e,ViewHelpers.newBuilderOne("failed to handle with itemClicked ")));
            }
        }
    };

    /**
     * Of the four callbacks, only d does anything.
     */
    public DrawerLayout.c drawerListener=new DrawerLayout.c() {
        @Override
        public void a(int state) {

        }

        @Override
        public void b(View drawerView, float slideOffset) {

        }

        @Override
        public void c(View drawerView) {

        }

        @Override
        public void d(View drawerView) {
            // With no filterListener set, neither the icon nor the campaign list changes.
            if (filterListener != null) {
                PromotionsFilterListener listener = (PromotionsFilterListener) filterListener;
                // Show the plain or the active filter icon, then apply the selection to the campaign list
                if (listener.activity.filterMenuItem != null) {
                    MenuItem menuItem;
                    if (selectedFilters.isEmpty()) {
                        WMPromotionsActivity activity = listener.activity;
                        if (activity.filterIcon != null) {
                            menuItem = activity.filterMenuItem;
                            menuItem.setIcon(new BitmapDrawable(listener.activity.getResources(), listener.activity.filterIcon.bitmap));
                        }
                    } else {
                        WMPromotionsActivity activity = listener.activity;
                        if (activity.filterActiveIcon != null) {
                            menuItem = activity.filterMenuItem;
                            menuItem.setIcon(new BitmapDrawable(listener.activity.getResources(), listener.activity.filterActiveIcon.bitmap));
                        }
                    }
                }
                WMPromotionsActivity activity = listener.activity;
                CampaignsFragment fragment = activity.campaignsFragment;
                // A direct campaignsFragment takes priority. Otherwise page 0 of the view pager
                // gets the filters, and nothing happens if the pager or its adapter is missing.
                if (fragment != null) {
                    fragment.applyFilters(selectedFilters);
                } else {
                    CampaignsPagerAdapter pagerAdapter = activity.pagerAdapter;
                    if (pagerAdapter != null) {
                        ViewPager pager = activity.viewPager;
                        if (pager != null) {
                            ((CampaignsFragment) pagerAdapter.getPage(pager, 0)).applyFilters(selectedFilters);
                        }
                    }
                }
            }
        }
    };

    /**
     * This is a marker type with no methods; d requires the set instance to be a
     * PromotionsFilterListener.
     */
    public interface FilterListener {
    }

}
