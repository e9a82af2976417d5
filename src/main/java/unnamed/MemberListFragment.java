/*
 * List fragment that shows the shared AppState items through a promotion adapter. When the
 * arguments allow editing, it reports row taps to the host. Both onAttach overloads store the host
 * as context and cast it to CampaignListFragment.SelectionCallback, throwing ClassCastException if
 * it does not implement it. onCreate reads the items and arguments, builds the container and list
 * through inherited helpers, and then sets up the adapter, a light gray divider and the click
 * listener. onCreateView returns that container, or an empty View when none was built.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import java.util.HashMap;
import java.util.List;

public class MemberListFragment extends SearchListFragment implements EventBus.Listener, SearchView.OnQueryTextListener, android.widget.SearchView.OnQueryTextListener {
    public boolean allowEdit;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        context = getActivity();
        checkedStates = new HashMap<>();
        AppState appState = AppState.getInstance();
        this.items = appState.items;
        getArguments().getInt("state");
        // A missing key reads as false, which keeps the list read-only.
        allowEdit = getArguments().getBoolean("isAllowToEdit");
        createContainer();
        updateListVisibility();

        if (this.items != null) {
            // With no items, no adapter is created and the list below is left without one.
            this.adapter = new PowerModePromotionAdapter(context, (List) items, allowEdit);
        }

        ListView listView = this.listView;
        if (listView != null) {
            PromotionListAdapter promotionListAdapter = this.adapter;
            if (promotionListAdapter != null) {
                listView.setAdapter(promotionListAdapter);
            }
            listView.setDivider(new ColorDrawable(Color.parseColor(AppConstants.COLOR_LIGHT_GRAY)));
            listView.setDividerHeight(2);
            // Taps are wired only in edit mode, so a read-only list ignores them.
            if (allowEdit) {
                listView.setOnItemClickListener(itemClickListener);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        try {
            listener = (CampaignListFragment.SelectionCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            listener = (CampaignListFragment.SelectionCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (listener != null && items != null) {
                // The adapter was built from this same items list, so the row position indexes
                // straight into it.
                listener.onCampaignClicked((TextState) items.get(position));
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // An empty placeholder View is returned rather than null when onCreate built no container.
        if (this.container == null) {
            return new View(this.getContext());
        }

        return this.container;
    }
}
