/*
 * Shows the cached campaign list as a full-screen list with a "No Campaigns" placeholder, and lets
 * the host select campaigns from it. onCreate copies the campaigns from AppState and builds the
 * container and list views through setupListContainer. It then binds an adapter that shares the
 * selectedIds map with this fragment. Row clicks update that map and report to the host's
 * SelectionCallback or to a count listener, depending on mode. Search text and filter labels reach
 * the adapter through onQueryTextChange and filterCampaigns, and a power-mode event reruns
 * setupListContainer on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class CampaignListFragment extends Fragment implements EventBus.Listener, SearchView.m, android.widget.SearchView.OnQueryTextListener {
    public PromotionListAdapter3 adapter;
    public SelectionCallback callback;
    public ArrayList<CampaignItem> campaigns;
    public Context context;
    public CampaignGoalsPagerAdapter.OnCountChangeListener countListener;
    public LinearLayout container;
    public ListView listView;
    /**
     * Read from the "state" argument. Mode 1 reports each clicked id to the callback, mode 2 ticks
     * the row's check box, and any other value only updates selectedIds.
     */
    public int mode;
    public TextView emptyView;
    /**
     * Maps campaign id to a selection flag. The click listener stores only true and removes an
     * entry when it is deselected. The same map is handed to the adapter.
     */
    public HashMap<Long, Boolean> selectedIds;

    public interface SelectionCallback extends Serializable {
        void onCampaignClicked(TextState textState);

        void onFilterChanged(DefaultMessage defaultMessage);

        void onSelectionChanged(long[] ids);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.context = getActivity();
        this.selectedIds = new HashMap<>();
        if (AppState.getInstance().campaigns != null) {
            // Copied into a new list. When AppState holds no list, campaigns stays null and no
            // adapter is created below.
            this.campaigns = new ArrayList<>(AppState.getInstance().campaigns);
        }
        if (getArguments() != null) {
            // Without arguments, mode stays at 0.
            this.mode = getArguments().getInt("state");
        }
        this.container = new LinearLayout(this.context);
        // Orientation 1 is vertical, color -1 is opaque white, and the -1 sizes match the parent.
        this.container.setOrientation(1);
        this.container.setBackgroundColor(-1);
        this.container.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // Runs before the adapter exists, so here it only builds and attaches the views and sets
        // their visibility. The listView it creates is the one configured below.
        setupListContainer();
        if (this.campaigns != null) {
            PromotionListAdapter3 listAdapter = new PromotionListAdapter3(getActivity(), this.campaigns, this.mode, this.selectedIds);
            this.adapter = listAdapter;
            if (this.listView != null) {
                this.listView.setAdapter(listAdapter);
                this.listView.setDivider(new ColorDrawable(Color.parseColor(AppConstants.COLOR_LIGHT_GRAY)));
                this.listView.setDividerHeight(2);
                this.listView.setOnItemClickListener(this.itemClickListener);
                this.listView.setId(ResourceIds.abbi_walk_power_mode_layout);
            }
        }
    }

    /**
     * Rebuilds the adapter's visible items from snapshotItems using the chosen filter labels, in
     * three passes: campaign type, published state, then category. An empty list restores the full
     * snapshot. Each pass runs only when the list holds one of its own labels, so a list of
     * category labels alone keeps every type and publish state. Any exception is logged, and the
     * allItems update and refresh below are then skipped.
     */
    public void filterCampaigns(ArrayList<String> list) {
        PromotionListAdapter3 listAdapter = this.adapter;
        if (listAdapter != null) {
            if (listAdapter == null) {
                throw null;
            }
            try {
                ArrayList arrayList = new ArrayList<>();
                ArrayList tempList = new ArrayList<>();
                AbstractCollection set = new HashSet<>();
                listAdapter.sourceItems.clear();
                if (list.isEmpty()) {
                    listAdapter.sourceItems.addAll(listAdapter.snapshotItems);
                } else {
                    // The type pass runs only when at least one type label is present; otherwise
                    // every snapshot item goes on to the next pass.
                    if (list.contains("Smart Walk-Thru") || list.contains("Walk-Thru") || list.contains("ShoutOut") || list.contains("Launcher") || list.contains("Survey")) {
                        arrayList.addAll(listAdapter.filterByTags(listAdapter.snapshotItems, list));
                    } else {
                        arrayList.addAll(listAdapter.snapshotItems);
                    }
                    // Keeps items whose published flag matches a chosen "Published" or "Not
                    // Published" label; with both labels chosen, every item passes.
                    if (list.contains("Published") || list.contains("Published by link") || list.contains("Not Published")) {
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            CampaignItem campaignItem = (CampaignItem) it.next();
                            if ((list.contains("Published") && campaignItem.published) || (list.contains("Not Published") && !campaignItem.published)) {
                                arrayList2.add(campaignItem);
                            }
                        }
                        tempList.addAll(arrayList2);
                    } else {
                        tempList.addAll(arrayList);
                    }
                    // Category pass. Each filter param whose value is among the labels contributes
                    // the items whose categoryIds hold its key, parsed as a long. A key that is
                    // not a number throws and lands in the catch below.
                    ArrayList<ParamHolder> arrayList3 = AppState.getInstance().filterParams;
                    if (!arrayList3.isEmpty()) {
                        boolean matched = false;
                        int i = 0;
                        while (i < arrayList3.size()) {
                            if (list.contains(arrayList3.get(i).value)) {
                                String key = arrayList3.get(i).key;
                                matched = true;
                                ArrayList arrayList4 = new ArrayList();
                                Iterator it2 = tempList.iterator();
                                while (it2.hasNext()) {
                                    CampaignItem campaignItem2 = (CampaignItem) it2.next();
                                    if (campaignItem2.categoryIds != null && campaignItem2.categoryIds.contains(Long.parseLong(key))) {
                                        arrayList4.add(campaignItem2);
                                    }
                                }
                                // The HashSet drops items matched by more than one category. For
                                // example, an item in categories 3 and 5, with both labels chosen,
                                // is added once. The resulting order is the set's, not the
                                // snapshot's.
                                set.addAll(arrayList4);
                            }
                            i++;
                        }
                        if (matched) {
                            listAdapter.sourceItems.addAll(set);
                        } else {
                            // No param label was chosen, so the category pass leaves the earlier
                            // result unchanged.
                            listAdapter.sourceItems.addAll(tempList);
                        }
                    } else {
                        listAdapter.sourceItems.addAll(tempList);
                    }
                }
                listAdapter.allItems.clear();
                listAdapter.allItems = new ArrayList<>(listAdapter.sourceItems);
                listAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                Logger2.logError(ViewHelpers.getMessageText(ex, ViewHelpers.newBuilderOne("failed to filter campaigns ")));
            }
        }
    }

    /**
     * Creates the placeholder text and the list view if they are absent, then shows exactly one of
     * them: the placeholder when campaigns is null or empty, the list otherwise.
     */
    public final void setupListContainer() {
        if (this.emptyView == null) {
            this.emptyView = new TextView(this.context);
            this.emptyView.setText("\nNo Campaigns");
            this.emptyView.setTextSize(20.0f);
            // Gravity 17 centres the text.
            this.emptyView.setGravity(17);
            this.emptyView.setTextColor(Color.parseColor(AppConstants.COLOR_GRAY));
        }
        if (this.listView == null) {
            this.listView = new ListView(this.context);
        }
        // The views are built once and attached once, when the container exists; this method may
        // run again, from the power-mode event.
        if (this.container != null && this.emptyView.getParent() == null) {
            this.container.addView(this.emptyView);
            this.container.addView(this.listView);
        }
        // Visibility 8 hides a view without keeping its space, and 0 shows it. The empty branch
        // returns before the adapter refresh, which only matters when there are rows.
        if (this.campaigns == null || this.campaigns.isEmpty()) {
            if (this.listView != null) {
                this.listView.setVisibility(8);
            }
            if (this.emptyView != null) {
                this.emptyView.setVisibility(0);
                return;
            }
            return;
        }
        if (this.listView != null) {
            this.listView.setVisibility(0);
        }
        if (this.emptyView != null) {
            this.emptyView.setVisibility(8);
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEvent(String command, Bundle bundle) {
        // Only the power-mode start command is handled. The work is posted to the main looper so
        // the view changes run on the UI thread, whichever thread delivered the event. Failures
        // are logged, not thrown.
        if (command.equals("walkme.sdk.START_POWER_USER_MODE")) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        CampaignListFragment.this.setupListContainer();
                    } catch (Exception ex) {
                        Logger2.logError(ViewHelpers.getMessageText(ex, ViewHelpers.newBuilderOne("failed to setListContainerLayoutInFragment ")));
                    }
                }
            });
        }
    }

    /**
     * Toggles the clicked campaign's selection. The campaign is looked up by position in
     * this.campaigns, and nothing happens while that list is null. Example: the first click on id
     * 7 stores 7 -> true and sets added to true; a second click removes 7 and sets added to false.
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapter, View view, int position, long arg3) {
            boolean added;
            if (CampaignListFragment.this.campaigns == null) {
                return;
            }
            Long id = CampaignListFragment.this.campaigns.get(position).id;
            if (CampaignListFragment.this.selectedIds.containsKey(id)) {
                boolean selected = CampaignListFragment.this.selectedIds.get(id).booleanValue();
                if (selected) {
                    CampaignListFragment.this.selectedIds.remove(id);
                } else {
                    CampaignListFragment.this.selectedIds.put(id, true);
                }
                added = !selected;
            } else {
                CampaignListFragment.this.selectedIds.put(id, true);
                added = true;
            }
            // In mode 1, the clicked id goes to the callback on every click, whether the campaign
            // was selected or deselected. In mode 2, the row's check box is set to the new state.
            if (CampaignListFragment.this.mode == 1) {
                long[] ids = {CampaignListFragment.this.campaigns.get(position).id};
                CampaignListFragment.this.callback.onSelectionChanged(ids);
            } else if (CampaignListFragment.this.mode == 2) {
                ((CheckBox) view.findViewById(ResourceIds.abbi_walk_power_mode_check_box_view)).setChecked(added);
            }
            // The count is the map size, which equals the number of selected campaigns because
            // only true values remain in the map.
            if (CampaignListFragment.this.countListener != null) {
                CampaignListFragment.this.countListener.onCountChanged(CampaignListFragment.this.selectedIds.size());
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        try {
            // Both attach overloads store the context and require it to implement
            // SelectionCallback. A host that does not is rejected with a ClassCastException that
            // names it.
            this.callback = (SelectionCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            this.callback = (SelectionCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container2, Bundle savedInstanceState) {
        // Returns the container built in onCreate, so the same views are reused each time the view
        // is created. Only when the container is missing is an empty view returned.
        return this.container == null ? new View(getContext()) : this.container;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting needs no work, since filtering already follows each text change; returning
        // true marks the event as handled.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (this.adapter == null) {
            return true;
        }
        // Null or empty text reaches the adapter as an empty string.
        if (TextUtils.isEmpty(newText)) {
            this.adapter.filter("");
        } else {
            this.adapter.filter(newText);
        }
        return true;
    }

    /**
     * Collects the ids whose flag is true, in the map's iteration order rather than click order.
     * An empty map gives a zero-length array.
     */
    public long[] getSelectedIds() {
        ArrayList<Long> ids = new ArrayList<>();
        for (Map.Entry<Long, Boolean> e : this.selectedIds.entrySet()) {
            if (e.getValue().booleanValue()) {
                ids.add(e.getKey());
            }
        }
        long[] arr = new long[ids.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = ids.get(i).longValue();
        }
        return arr;
    }
}
