/*
 * Lists conferences from the shared ConferenceModel in one of two views chosen by selectedType: 0
 * for reserved conferences, 1 for the ongoingConferences map under the ended title.
 * refreshConferences asks the presenter for both lists, and the load callbacks redraw only when
 * the loaded list is the one on screen. Tapping the type area opens a popup of the two labels, and
 * UI bus events for a time zone change, a type switch and a list change redraw or reload it. Push
 * or link arguments can open a conference detail page when the view is created, and the static
 * needsRefresh flag makes the next onResume reload.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lansabex.meeting.outmeeting.view.IOfficeLinkActivity;
import com.lansabex.meeting.outmeeting.view.SwipeRefreshLayoutWithEmpty;
import com.lansabex.meeting.outmeeting.view.VmrConfInfoDetailFragment;
import com.lansabex.meeting.outmeeting.vo.EntranceDTO;
import com.lansabex.meeting.outmeeting.vo.VConfInfo;
import com.lansabex.sdsmeeting.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import rx.subscriptions.CompositeSubscription;

public class UpcomingConferenceListFragment extends BaseFragment implements View.OnClickListener, ConferenceListAdapter.ListCallback, UiEventBus.UiEventListener {
    /** class simple name */
    public static final String TAG = UpcomingConferenceListFragment.class.getSimpleName();

    /**
     * Read once when the class loads, so every instance shares this pixel size.
     */
    public static final int cardProfileSize = GraphicUtil.getAppDimensionPx(R.dimen.conflist_card_profile_width_height);

    /**
     * Static, so every instance shares it; while it is true, onResume reloads both lists, and
     * refreshConferences resets it to false before loading.
     */
    public static boolean needsRefresh = false;

    // UIs
    public RelativeLayout typeSelectionArea;
    public TextView typeSelectionTitle;
    public ImageView typeSelectionArrow;

    /**
     * Replaced by a new popup on every tap of the type area.
     */
    public ListSelectionPopup typeSelectionPopup;

    public SwipeRefreshLayoutWithEmpty swipeRefreshLayout;
    public RecyclerView confRecyclerView;
    public ConferenceListAdapter confAdapter;
    public LinearLayoutManager layoutManager;
    public RelativeLayout emptyView;
    public TextView emptyMessageView;

    /**
     * Owns the list requests and their disposables, which onDestroy unsubscribes.
     */
    public final ConferenceListPresenter presenter = new ConferenceListPresenter(this);

    /**
     * 0 shows reserved conferences and 1 the other list; the 50012 event accepts no other value.
     */
    public int selectedType = 0;
    /**
     * Indexed by selectedType; filled in onCreateView and again on a language change, then shown
     * by the type popup.
     */
    public final String[] typeLabels = new String[2];

    /**
     * Passed to UiEventBus.register; it holds exactly the three keys that handleUiEvent branches
     * on.
     */
    public final UiEventBus.ActionList handledEvents =
        new UiEventBus.ActionList(Arrays.asList(new Integer[]{70080, 50012, 50013}));

    /**
     * Arguments for a link entry: onCreateView opens the room from the param when reqType matches
     * the entrance type and no push room is set.
     */
    public static UpcomingConferenceListFragment newInstance(final int reqType, final Serializable param) {
        final Bundle args = new Bundle();
        args.putInt("IOFFICE_REQ_TYPE", reqType);
        args.putSerializable("iOfficeParam", param);

        final UpcomingConferenceListFragment fragment = new UpcomingConferenceListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * roomNo is kept as text and parsed in onCreateView; a non-empty value wins over any link
     * request type.
     */
    public static UpcomingConferenceListFragment newPushInstance(final String roomNo, final boolean shouldEnter,
                                                                 final boolean mobileAudio) {
        final Bundle args = new Bundle();
        args.putString("PUSH_ROOM_NO", roomNo);
        args.putBoolean("PUSH_SHOULD_ENTER", shouldEnter);
        args.putBoolean("MOBILE_AUDIO_PUSH", mobileAudio);

        final UpcomingConferenceListFragment fragment = new UpcomingConferenceListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    public void refreshConferences() {
        needsRefresh = false;

        // The list on screen is requested first, then the other, so both are current for a later
        // switch.
        if (selectedType == 0) {
            presenter.loadUpcoming(false);
            presenter.loadExpired(false);
        } else {
            presenter.loadExpired(false);
            presenter.loadUpcoming(false);
        }
    }

    /**
     * An empty map shows the empty view and leaves the adapter with its previous data; otherwise
     * the adapter gets the map's values along with the type.
     */
    public void updateList() {
        if (selectedType == 0) {
            typeSelectionTitle.setText(R.string.st_reserved_conference);
            if (!((ConferenceModel) AppContext2.conferenceModel).upcomingConferences.values().isEmpty()) {
                final Collection<VConfInfo> conferences = ((ConferenceModel) AppContext2.conferenceModel).upcomingConferences.values();
                confAdapter.setConferences(conferences, selectedType);
                showEmptyView(false);
            } else {
                showEmptyView(true);
            }
        } else {
            typeSelectionTitle.setText(R.string.st_ended_conference);
            if (!((ConferenceModel) AppContext2.conferenceModel).ongoingConferences.values().isEmpty()) {
                final Collection<VConfInfo> conferences = ((ConferenceModel) AppContext2.conferenceModel).ongoingConferences.values();
                confAdapter.setConferences(conferences, selectedType);
                showEmptyView(false);
            } else {
                showEmptyView(true);
            }
        }
    }

    /**
     * A page of upcoming conferences has been merged into the model.
     */
    public void onUpcomingConfListLoaded() {
        // Does nothing while selectedType is 1.
        if (selectedType == 0) {
            updateList();
        }
    }

    /**
     * A page of ended conferences has been merged into the model.
     */
    public void onListLoaded() {
        // The counterpart of onUpcomingConfListLoaded, for type 1.
        if (selectedType == 1) {
            updateList();
        }
    }

    /**
     * No page follows, so the loading row at the end of the list goes.
     */
    public void onLastPageLoaded() {
        removeLoadingItem();
    }

    /**
     * A list request failed; the next scroll to the end may ask again.
     */
    public void showLoadFailed() {
        confAdapter.loading = false;
        showConnectionError();
    }

    /**
     * Shows either the empty view or the list, never both, and sets the empty text to match the
     * current type.
     */
    public void showEmptyView(boolean showing) {
        if (showing) {
            emptyView.setVisibility(View.VISIBLE);
            confRecyclerView.setVisibility(View.GONE);
            if (selectedType == 0) {
                emptyMessageView.setText(R.string.st_there_is_no_conference_in_progress_or_scheduled_conference);
            } else {
                emptyMessageView.setText(R.string.st_there_is_no_ended_conference);
            }
        } else {
            emptyView.setVisibility(View.GONE);
            confRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /* UI Event callbacks */

    @Override
    public void handleUiEvent(final int eventKey, final Message msg) {
        // 70080 is the time zone change: the adapter is told first, then the list is redrawn.
        if (eventKey == 70080) {
            Logger3.logInfo("UpcomingConfListFragment UI_EVENT_TIMEZONE_CHANGED");
            confAdapter.onTimeZoneChanged();
            updateList();
        } else if (eventKey == 50012) {
            // A msg.obj of 0 or 1 switches the type, while any other value or type keeps it (2,
            // for example, leaves selectedType as it is); the lists reload either way.
            if (msg.obj != null && msg.obj instanceof Integer) {
                final int subMenu = (Integer) msg.obj;
                if (subMenu == 0 || subMenu == 1) {
                    selectedType = subMenu;
                }
            }
            refreshConferences();
        } else if (eventKey == 50013) {
            updateList();
        }
    }

    /* Fragment callbacks */

    @Override
    public void onClick(final View tappedView) {
        switch (tappedView.getId()) {
            // Only the type area is handled; the arrow switches to the folded image before a fresh
            // popup is built.
            case R.id.rl_conference_type_selection_area:
                typeSelectionArrow.setBackgroundResource(R.drawable.list_group_fold);
                typeSelectionPopup = new ListSelectionPopup(getActivity(), Gravity.START);
                typeSelectionPopup.showItems(typeLabels, selectedType);

                typeSelectionPopup.setAnchorView(typeSelectionArea);
                typeSelectionPopup.setVerticalOffset(typeSelectionArea.getHeight());
                typeSelectionPopup.setOnItemClickListener(new FilterItemClickListener(this));
                typeSelectionPopup.setOnDismissListener(new PopupDismissListener(this));
                typeSelectionPopup.show();
                // The current type is marked both when the items are given and again after show().
                typeSelectionPopup.setSelection(selectedType);
                break;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        Logger3.logInfo(TAG + "onCreateView() isHidden : " + this.isHidden());
        // If the fragment is created while hidden, a transaction showing it is queued before the
        // layout is inflated.
        if (this.isHidden()) {
            getFragmentManager().beginTransaction().show(this).commit();
        }

        // The labels must be set before any tap opens the popup.
        typeLabels[0] = getString(R.string.st_reserved_conference);
        typeLabels[1] = getString(R.string.st_ended_conference);

        final View rootView = inflater.inflate(R.layout.fragment_conference_upcoming_conf_list, container, false);

        typeSelectionArea = (RelativeLayout) rootView.findViewById(R.id.rl_conference_type_selection_area);
        typeSelectionArea.setOnClickListener(this);
        typeSelectionTitle = (TextView) rootView.findViewById(R.id.tv_conference_type_selection_title);
        typeSelectionArrow = (ImageView) rootView.findViewById(R.id.iv_conference_type_selection_folder_arrow);

        swipeRefreshLayout = (SwipeRefreshLayoutWithEmpty) rootView.findViewById(R.id.srl_swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads both lists; the spinner stops as soon as refreshConferences returns, not
                // when the data arrives.
                refreshConferences();
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        emptyView = (RelativeLayout) rootView.findViewById(android.R.id.empty);
        emptyMessageView = (TextView) rootView.findViewById(R.id.tv_empty_list_msg);

        confRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_upcoming_conf_list);
        layoutManager = new LinearLayoutManager(getContext());
        confRecyclerView.setLayoutManager(layoutManager);
        confAdapter = new ConferenceListAdapter(this);
        confRecyclerView.setAdapter(confAdapter);

        confAdapter.clickCallback = new CallbackAdapter(this);
        confRecyclerView.addOnScrollListener(new LoadMoreScrollListener(confAdapter));
        confAdapter.layoutManager = layoutManager;

        // Runs on every view creation, so a recreated view always reloads both lists.
        refreshConferences();

        if (getArguments() != null) {
            final String roomNo = getArguments().getString("PUSH_ROOM_NO");
            final boolean shouldEnter = getArguments().getBoolean("PUSH_SHOULD_ENTER");
            final boolean mobileAudio = getArguments().getBoolean("MOBILE_AUDIO_PUSH");
            final int reqType = getArguments().getInt("IOFFICE_REQ_TYPE");
            final Serializable reqParam = getArguments().getSerializable("iOfficeParam");

            // A push room number takes priority. Text that is not a number is logged and opens no
            // detail page, while "0" reaches goToConfDetail and is rejected there.
            if (!TextUtils.isEmpty(roomNo)) {
                Logger3.logDebug(TAG + "push 1 -> " + roomNo);
                try {
                    goToConfDetail(Integer.parseInt(roomNo), shouldEnter, mobileAudio);
                } catch (Exception e) {
                    Logger3.logError(TAG + "goToConfDetail -> roomno parse exception " + e.getMessage());
                }
            } else if (reqType == IOfficeLinkActivity.requestTypes.get(IOfficeLinkActivity.entranceType)) {
                // A param of the wrong type is logged and ignored; otherwise the room opens with
                // shouldEnter true and mobile audio off.
                if (!(reqParam instanceof EntranceDTO)) {
                    ViewHelpers.logJoinedError(new StringBuilder(), TAG, "Not EntranceDTO!!!!");
                } else {
                    goToConfDetail(((EntranceDTO) reqParam).mRoomNo, true, false);
                }
            }
        }

        // Registered last, because the handlers use confAdapter and the views built above.
        UiEventBus.register(this, handledEvents);

        return rootView;
    }

    @Override public void onDestroy() {
        // Unregisters from the bus and cancels the presenter's pending requests before the
        // fragment goes.
        UiEventBus.unregister(this);

        final CompositeSubscription subscription = presenter.disposables;

        if (subscription != null) {
            subscription.unsubscribe();
        }

        super.onDestroy();
    }

    @Override public void onResume() {
        super.onResume();
        if (needsRefresh) {
            refreshConferences();
        }
    }

    @Override
    public void onLanguageChanged3() {
        // Re-applies the title, empty text and popup labels for the current type, then redraws the
        // list.
        if (selectedType == 0) {
            typeSelectionTitle.setText(R.string.st_reserved_conference);
        } else {
            typeSelectionTitle.setText(R.string.st_ended_conference);
        }

        if (selectedType == 0) {
            emptyMessageView.setText(R.string.st_there_is_no_conference_in_progress_or_scheduled_conference);
        } else {
            emptyMessageView.setText(R.string.st_there_is_no_ended_conference);
        }

        typeLabels[0] = getString(R.string.st_reserved_conference);
        typeLabels[1] = getString(R.string.st_ended_conference);

        updateList();
    }

    @Override
    public void onOrientationChanged3(final int orientation) {
        // confAdapter is null until onCreateView has run, so an earlier orientation change is
        // skipped.
        if (confAdapter != null) {
            confAdapter.notifyDataSetChanged();
        }
    }

    public void goToConfDetail(final int roomNo, final boolean shouldEnter, final boolean mobileAudio) {
        // An open detail page of either kind is popped first; when both are present, two entries
        // are popped.
        VmrConfInfoDetailFragment dialog = (VmrConfInfoDetailFragment) getFragmentManager().findFragmentByTag(
            VmrConfInfoDetailFragment.class.getSimpleName());
        if (dialog != null) {
            getFragmentManager().popBackStack();
        }

        ConferenceInfoDetailFragment detailFragment = (ConferenceInfoDetailFragment) getFragmentManager().findFragmentByTag(
            ConferenceInfoDetailFragment.class.getSimpleName());
        if (detailFragment != null) {
            getFragmentManager().popBackStack();
        }

        // Room 0 is rejected after those pops, so an existing detail page still closes and nothing
        // opens in its place.
        if (roomNo == 0) {
            ViewHelpers.logJoinedError(new StringBuilder(), TAG, "No roomNo");
        } else {
            // Uses the parent fragment's manager to add the detail page to the tab content area
            // under its class name and hide the parent; the back stack entry lets a back press
            // undo both.
            FragmentTransaction transaction = getParentFragment().getFragmentManager().beginTransaction();
            transaction.add(R.id.fl_tab_main_contents_area, ConferenceInfoDetailFragment.newInstance(roomNo, shouldEnter, mobileAudio),
                ConferenceInfoDetailFragment.class.getSimpleName());
            transaction.hide(getParentFragment());
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    public void removeLoadingItem() {
        // a null item at the end of the list is the loading placeholder
        final ConferenceListAdapter adapter = confAdapter;
        // An empty list or a real last item leaves the adapter unchanged. For example, 5 items
        // with a null last one drop to 4, and position 4, the old last index, is reported removed.
        if (!adapter.items.isEmpty()) {
            ArrayList<Object> items = adapter.items;
            if (items.get(items.size() - 1) == null) {
                Logger3.logDebug("hide");
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(adapter.items.size());
            } else {
                Logger3.logDebug("none");
            }
        }
    }
}
