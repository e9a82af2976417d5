/*
 * List fragment that shows the shared AppState items through a PromotionListAdapter2 and reports a
 * tapped item to its host as a filter change. The host must implement
 * CampaignListFragment.SelectionCallback. onCreate builds the container and the list before
 * onCreateView returns that container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import java.util.List;

public class SearchResultsFragment extends SearchListFragment implements EventBus.Listener,
        SearchView.OnQueryTextListener, android.widget.SearchView.OnQueryTextListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the list from the AppState singleton; when it is null no adapter is created, and
        // the list view stays without one.
        items = AppState.getInstance().items;
        createContainer();
        updateListVisibility();
        if (items != null) {
            this.adapter = new PromotionListAdapter2(context, (List) items);
        }
        ListView list = listView;
        // The adapter and click listener are attached only when the container produced a list
        // view.
        if (list != null) {
            if (adapter != null) {
                list.setAdapter(adapter);
            }
            listView.setOnItemClickListener(itemClickListener);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;

        // This makes sure that the container activity has implemented
        // the callback interfaces. If not, it throws an exception
        try {
            listener = (CampaignListFragment.SelectionCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = this.container;
        // Returns an empty placeholder View when the container was not created.
        return view == null ? new View(getContext()) : view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // This makes sure that the container activity has implemented
        // the callback interfaces. If not, it throws an exception
        try {
            listener = (CampaignListFragment.SelectionCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    /**
     * Ignores taps while items is null; otherwise it forwards the tapped DefaultMessage only when
     * a listener is set and the message's value is neither null nor "-1". For example, tapping an
     * entry whose value is "-1" produces no callback.
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            List currentItems = items;
            if (currentItems == null) {
                return;
            }
            DefaultMessage promotion = (DefaultMessage) currentItems.get((position));
            if (listener != null) {
                if (promotion.value != null && !promotion.value.equals("-1")) {
                    listener.onFilterChanged((DefaultMessage) items.get(position));
                }
            }

        }
    };


}
