/*
 * Shows the permanent conferences held in ConferenceModel.repeatConferences as a RecyclerView list
 * with pull-to-refresh and an empty-state panel. Loading goes through VmrConfListPresenter, while
 * UiEventBus events either reload through the presenter or redraw from the cached map. A room
 * number given in the arguments, or a tapped list item, opens a VmrConfInfoDetailFragment in the
 * parent's content area.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lansabex.meeting.outmeeting.view.SwipeRefreshLayoutWithEmpty;
import com.lansabex.meeting.outmeeting.view.VmrConfInfoDetailFragment;
import com.lansabex.meeting.outmeeting.vo.VConfInfo;
import com.lansabex.sdsmeeting.R;

import java.util.Arrays;
import java.util.HashMap;

public class VmrConfListFragment extends BaseFragment implements UiEventBus.UiEventListener {
    public static final String TAG = VmrConfListFragment.class.getSimpleName();

    /**
     * Argument keys written by newInstance and read back in onCreateView.
     */
    private static final String PUSH_ROOM_NO = "PUSH_ROOM_NO";
    private static final String PUSH_SHOULD_ENTER = "PUSH_SHOULD_ENTER";
    private static final String MOBILE_AUDIO_PUSH = "MOBILE_AUDIO_PUSH";

    /**
     * The room number is stored as text and parsed to an int only in onCreateView.
     */
    public static VmrConfListFragment newInstance(String roomNo, boolean shouldEnter, boolean mobileAudioPush) {
        Bundle args = new Bundle();
        args.putString(PUSH_ROOM_NO, roomNo);
        args.putBoolean(PUSH_SHOULD_ENTER, shouldEnter);
        args.putBoolean(MOBILE_AUDIO_PUSH, mobileAudioPush);
        VmrConfListFragment confListView = new VmrConfListFragment();
        confListView.setArguments(args);
        return confListView;
    }

    public final VmrConfListPresenter presenter = new VmrConfListPresenter(this);

    public SwipeRefreshLayoutWithEmpty refreshLayout;
    public RecyclerView recyclerView;
    public ConferenceListAdapter adapter;

    public RelativeLayout emptyView;
    public TextView emptyMsgText;
    public TextView emptyDescText;

    /**
     * Static, so it is shared by all instances; when set at onResume the list is reloaded, and
     * requestRefresh clears it.
     */
    public static boolean pendingRefresh = false;

    // 70080: timezone changed
    public final UiEventBus.ActionList eventFilter = new UiEventBus.ActionList(Arrays.asList(
            70080,
            50010,
            50011));

    /**
     * Swaps the list for the empty panel and sets its texts only when empty; a non-empty list just
     * swaps visibility back.
     */
    public void updateEmptyView(boolean isEmpty) {
        if (isEmpty) {
            emptyMsgText.setText(R.string.st_there_are_no_permanent_conferences);
            emptyDescText.setText(R.string.st_if_you_create_a_permanent_conference_you_can_have_conferences_with_members_at_any_time_without_prior_reservations_via_the_permanent_conference);
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Timezone change (70080) and event 50011 only redraw from the cached model, while 50010 asks
     * the presenter to load the list again.
     */
    @Override
    public void handleUiEvent(int uiCommand, Message message) {
        if (uiCommand == 70080) {
            Logger3.logInfo("VmrConfListFragment UI_EVENT_TIMEZONE_CHANGED");
            refreshList();
        } else if (uiCommand == 50010) {
            requestRefresh();
        } else if (uiCommand == 50011) {
            refreshList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A hidden fragment is shown again before its view is built. The views and adapter are set up
     * before the first load and before registering for UI events, whose handlers use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger3.logInfo(TAG + "onCreateView()" + " isHidden : " + isHidden());
        if (isHidden()) {
            getFragmentManager().beginTransaction().show(this).commit();
        }

        View view = inflater.inflate(R.layout.fragment_conference_vmr_conf_list, container, false);

        refreshLayout = view.findViewById(R.id.srl_swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // The spinner is stopped right after the load starts, without waiting for the result.
            @Override
            public void onRefresh() {
                presenter.loadConfList();
                refreshLayout.setRefreshing(false);
            }
        });

        emptyView = view.findViewById(android.R.id.empty);
        emptyMsgText = view.findViewById(R.id.tv_empty_list_msg);
        emptyDescText = view.findViewById(R.id.tv_empty_list_description);

        recyclerView = view.findViewById(R.id.rv_vmr_conf_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ConferenceListAdapter();
        recyclerView.setAdapter(adapter);
        // A tapped row opens its conference detail with the row's room number and flags.
        adapter.setListener(new ConferenceListAdapter.ConferenceClickListener() {
            @Override
            public void openConference(int roomNo, boolean shouldEnter, boolean mobileAudio) {
                goToConfDetail(roomNo, shouldEnter, mobileAudio);
            }
        });

        requestRefresh();


        // A non-numeric room number, for example "12a", throws in parseInt, is logged, and opens
        // nothing.
        if (getArguments() != null) {
            String roomNo = getArguments().getString(PUSH_ROOM_NO);
            boolean shouldEnter = getArguments().getBoolean(PUSH_SHOULD_ENTER);
            boolean mobileAudioPush = getArguments().getBoolean(MOBILE_AUDIO_PUSH);
            if (!TextUtils.isEmpty(roomNo)) {
                try {
                    int roomNoInt = Integer.parseInt(roomNo);
                    goToConfDetail(roomNoInt, shouldEnter, mobileAudioPush);
                } catch (Exception e) {
                    Logger3.logError(TAG + "goToConfDetail repetitionType parse exception " + e.getMessage());
                }
            }
        }

        UiEventBus.register(this, eventFilter);

        return view;
    }

    /**
     * Unregisters from the bus and cancels the presenter's subscriptions if any exist.
     */
    @Override
    public void onDestroy() {
        UiEventBus.unregister(this);
        if (presenter.subscriptions != null) {
            presenter.subscriptions.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh) {
            requestRefresh();
        }
    }

    /**
     * Clears the pending flag before loading so onResume will not load again.
     */
    public void requestRefresh() {
        pendingRefresh = false;
        presenter.loadConfList();
    }

    /**
     * Reads the shared repeat-conference map; an empty map shows the empty panel, and the adapter
     * receives the map either way.
     */
    public void refreshList() {
        HashMap<Integer, VConfInfo> listConferences = ((ConferenceModel) AppContext2.conferenceModel).repeatConferences;
        if (listConferences.isEmpty()) {
            updateEmptyView(true);
        } else {
            updateEmptyView(false);
        }
        adapter.updateConferences(listConferences);
    }

    /**
     * Rebinds list rows and resets the empty texts so they follow the new language; the texts
     * require onCreateView to have run.
     */
    @Override
    public void onLanguageChanged3() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        emptyMsgText.setText(R.string.st_there_are_no_permanent_conferences);
        emptyDescText.setText(R.string.st_if_you_create_a_permanent_conference_you_can_have_conferences_with_members_at_any_time_without_prior_reservations_via_the_permanent_conference);
    }

    /**
     * Only rebinds rows; the empty panel is left as is.
     */
    @Override
    public void onOrientationChanged3(int orientation) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Pops the back stack once for each of the VMR and regular detail fragments found by tag, then
     * adds a new VMR detail fragment for the given number to fl_tab_main_contents_area through the
     * parent's fragment manager, makes the parent the primary navigation fragment and puts the
     * transaction on the back stack.
     */
    public void goToConfDetail(int repetitionType, boolean shouldEnter, boolean mobileAudioPush) {
        VmrConfInfoDetailFragment vmrConfDetailFragment = (VmrConfInfoDetailFragment) getFragmentManager().findFragmentByTag(VmrConfInfoDetailFragment.class.getSimpleName());
        if (vmrConfDetailFragment != null) {
            getFragmentManager().popBackStack();
        }
        ConferenceInfoDetailFragment baConfDetailFragment = (ConferenceInfoDetailFragment) getFragmentManager().findFragmentByTag(ConferenceInfoDetailFragment.class.getSimpleName());
        if (baConfDetailFragment != null) {
            getFragmentManager().popBackStack();
        }

        FragmentTransaction fragmentTransaction = getParentFragment().getFragmentManager().beginTransaction();
        vmrConfDetailFragment = VmrConfInfoDetailFragment.newInstance(repetitionType, shouldEnter, mobileAudioPush);
        fragmentTransaction.add(R.id.fl_tab_main_contents_area, vmrConfDetailFragment, VmrConfInfoDetailFragment.class.getSimpleName());
        fragmentTransaction.setPrimaryNavigationFragment(getParentFragment()).addToBackStack(null).commit();
    }
}
