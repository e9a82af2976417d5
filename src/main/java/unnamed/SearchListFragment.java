/*
 * A fragment that shows either a list or an empty-state text inside a LinearLayout it builds in
 * code, and filters the adapter as the search text changes. createContainer must run before the
 * first updateListVisibility for the views to be added to the container. After that first call,
 * updateListVisibility only switches which view is visible. The power-user-mode event triggers
 * that update, and a submitted query is accepted without further action.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.List;

/**
 * SearchListFragment <br>
 * 검색 리스트 Fragment 구현하는 클래스
 */

public class SearchListFragment extends Fragment implements EventBus.Listener, SearchView.OnQueryTextListener, android.widget.SearchView.OnQueryTextListener{
	public Context context;
	public ListView listView;
	public TextView emptyView;
	public List<? extends TextState> items;
	public LinearLayout container;

	@SuppressWarnings("rawtypes")
	public CampaignListFragment.SelectionCallback listener;

	public PromotionListAdapter adapter;

	public HashMap<Long, Boolean> checkedStates = new HashMap<Long, Boolean>();



	/**
	 * Builds the empty view and list view on the first call only, so repeated calls reuse the
	 * children already in the container.
	 */
	public void updateListVisibility()
	{
		if (emptyView == null)
		{
		emptyView =new TextView(context);
		emptyView.setText(("\n" +
				"Nothing here yet"));
		emptyView.setTextSize(20);
		emptyView.setGravity(Gravity.CENTER);
		int iColor = Color.parseColor(AppConstants.COLOR_GRAY);
		emptyView.setTextColor(iColor);

		listView = new ListView(context);
		Drawable d = new ColorDrawable(Color.parseColor(AppConstants.COLOR_LIGHT_GRAY));
		listView.setDivider(d);
		listView.setDividerHeight(2);
		// Without a container the views are still created and kept but never added, and later
		// calls won't add them because emptyView is no longer null.
		if(container != null)
		{
			container.addView(emptyView);
			container.addView(listView);
		}
		}

		if (items== null || items.isEmpty())
		{
			if (listView != null)
				listView.setVisibility(View.GONE);
			if (emptyView != null)
				emptyView.setVisibility(View.VISIBLE);
		}
		else
		{
			if (listView != null)
				listView.setVisibility(View.VISIBLE);
			if (emptyView != null)
				emptyView.setVisibility(View.GONE);

			// The adapter is notified only when items exist; an empty list just hides the list
			// view instead.
			if (adapter != null)
				adapter.notifyDataSetChanged();
		}
	}



	@Override
	public void onEvent(String id, Bundle params)
	{
		switch (id)
		{
			case "walkme.sdk.START_POWER_USER_MODE":
			{
				// Posting to the main looper keeps the view changes on the UI thread whatever
				// thread the bus delivers on.
				new Handler(Looper.getMainLooper()).post(new Runnable()
				{
					@Override
					public void run()
					{
						updateListVisibility();
					}
				});
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// context comes from the host activity here, so createContainer and updateListVisibility
		// need onCreate to have run first.
		context = this.getActivity();
		Bundle args = getArguments();
		if (args != null)
		{
			int state = getArguments().getInt("state");
		}
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		if(adapter != null){

			// A null or empty query is passed as an empty filter, so the adapter never receives
			// null.
			if(TextUtils.isEmpty(newText)){

				adapter.filter("");

			} else {
				adapter.filter(newText);
			}

		}
		// Returning true marks the change as handled by this listener.
		return true;
	}


	@Override
	public boolean onQueryTextSubmit(String query) {
		return true;
	}

	public void createContainer(){
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setBackgroundColor(Color.WHITE);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		container.setLayoutParams(layoutParams);

	}



}
