/*
 * Lets the user set the video-wall layout of a conference room: how many panes, which variant, and
 * what each pane shows. onCreateView reads the room number and an optional codec list, wires two
 * recycler lists and requests the current layout, whose result reaches LayoutInfoObserver.
 * UiEventBus actions 70112 and 70113 change the pane count or the variant and then call
 * applyLayout. applyLayout turns layoutId and participantCount into the preview image and the
 * layoutInfos rows. The toolbar OK item sends layoutId and the pane list to changeVcLayout.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.outmeeting.vo.LayoutSettingInfo;
import com.lansabex.meeting.outmeeting.vo.VConfCodec;
import com.lansabex.meeting.outmeeting.vo.VcLayoutInfo;
import com.lansabex.meeting.outmeeting.vo.VcLayoutList;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * View Wall Layout setting fragment class
 */
public class LayoutSettingFragment extends BaseFragment implements View.OnClickListener, UiEventBus.UiEventListener {

    /** View Wall Layout setting fragment class log tag */
    public static final String TAG = LayoutSettingFragment.class.getSimpleName();

    /** fragment root view */
    public View rootView;

    /** toolbar view */
    public Toolbar toolbar;

    /** progress view */
    public ImageView progressBar;

    /**
     * Parent of the preview, the dividers and the settings list; each layout change of this view
     * re-places them through updateLayoutParams.
     */
    public RelativeLayout layoutBackground;
    public View divider1;
    public View divider2;

    /**
     * Tapping this row opens the pane-count dialog in onClick; layoutCountText shows
     * participantCount as set by applyLayout.
     */
    public RelativeLayout layoutCountContainer;
    public TextView layoutCountText;

    public RelativeLayout selectedLayoutContainer;
    public ImageView selectedLayoutImage;

    public RecyclerView layoutSelectRecycler;
    /**
     * applyLayout writes participantCount into its layoutType and layoutId into its
     * selectedLayout, then redraws it.
     */
    public LayoutSelectAdapter layoutCountAdapter;

    public RecyclerView layoutSettingRecycler;
    public LayoutSettingAdapter2 layoutSettingAdapter;
    /**
     * One row per pane, index 0 to participantCount - 1. The same list object is passed to
     * layoutSettingAdapter, and applyLayout clears and refills it in place rather than assigning a
     * new one.
     */
    public final ArrayList<LayoutSettingInfo> layoutInfos = new ArrayList<>();

    /** current conf room number */
    public int roomNo;

    /**
     * Created in onCreateView. Its subscriptions set holds this screen's load and save
     * subscriptions and is unsubscribed in onDestroy.
     */
    public LayoutPresenter presenter;

    /**
     * Number of panes. It is first taken from the member or codec count and may be above 20, so
     * the table lookups clamp it to 20.
     */
    public int participantCount;
    /**
     * Position in LayoutTable.layoutCounts that matches participantCount, used as the preselected
     * dialog row; 0 when no entry matches.
     */
    public int selectedIndex = 0;
    public int lastIndex = 0;

    /**
     * Layout id from LayoutTable.getLayoutId. applyLayout uses it to find the preview drawable,
     * and the OK item sends it as "layoutId".
     */
    public int layoutId;
    /**
     * Set by the first OK tap so that further taps send no second request; this class never clears
     * it.
     */
    public boolean isSubmitting = false;
    /**
     * Read from the arguments. It names panes and gives the participant count only when
     * AppContext2 is not ready.
     */
    public List<VConfCodec> codecList = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate view
        rootView = inflater.inflate(R.layout.fragment_layout_setting, null);
        // Set touch event listener
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //do nothing
            }
        });

        // Arguments are optional; without them roomNo stays 0 and codecList stays null.
        if (getArguments() != null) {
            roomNo = getArguments().getInt("roomNo");

            if(getArguments().containsKey("codecList")) {
                // The codec list arrives inside a serializable HashMap under the same "codecList"
                // key, and this cast is unchecked.
                codecList = (List<VConfCodec>) ((HashMap)getArguments().getSerializable("codecList")).get("codecList");
            }
        }

        // Must run after rootView is inflated, because initToolbar looks the toolbar up in it.
        initToolbar();
        layoutCountAdapter = new LayoutSelectAdapter();
        layoutSettingAdapter = new LayoutSettingAdapter2(layoutInfos);
        presenter = new LayoutPresenter(this, layoutSettingAdapter);
        // The subscription set is created before any request below adds to it.
        presenter.subscriptions = new CompositeSubscription();

        progressBar = (ImageView) rootView.findViewById(R.id.iv_progress);

        // With neither a ready context nor a codec list, participantCount stays 0.
        if(AppContext2.isReady()) {
            participantCount = MemberListHelper.getInstance().getExternalMembers().size();
        } else {
            if(codecList != null) {
                participantCount = codecList.size();
            }
        }

        // Clamps to 20 before indexing, so countByParticipants needs at least 21 entries. For
        // example, 25 members read countByParticipants[20], and 7 members read
        // countByParticipants[7]; variant 0 is always used here.
        int count = participantCount > 20 ? 20 : participantCount;
        layoutId = LayoutTable.getLayoutId(LayoutTable.countByParticipants[count], 0);

        layoutBackground = (RelativeLayout) rootView.findViewById(R.id.layout_background);
        // Runs after every layout pass of the background, including the one after rotation, so the
        // panels follow the current orientation and width.
        layoutBackground.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                updateLayoutParams(LayoutSettingFragment.this);
            }
        });
        divider1 = rootView.findViewById(R.id.divider1);
        divider2 = rootView.findViewById(R.id.divider2);
        layoutCountContainer = (RelativeLayout) rootView.findViewById(R.id.rl_vc_layout_count);
        layoutCountContainer.setOnClickListener(this);
        layoutCountText = (TextView) rootView.findViewById(R.id.tv_layout_count);
        selectedLayoutContainer = (RelativeLayout) rootView.findViewById(R.id.rl_selected_layout);
        selectedLayoutImage = (ImageView) rootView.findViewById(R.id.iv_selected_layout);
        layoutSelectRecycler = rootView.findViewById(R.id.rv_layout_select);
        layoutSettingRecycler = rootView.findViewById(R.id.rv_layout_setting);

        // 레이아웃 개수 선택 RecyclerView 설정
        if (layoutCountAdapter == null) {
            layoutCountAdapter = new LayoutSelectAdapter();
        }
        layoutSelectRecycler.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
        layoutSelectRecycler.setAdapter(layoutCountAdapter);

        // 레이아웃 설정 RecyclerView 설정
        if(layoutSettingAdapter == null) {
            layoutSettingAdapter = new LayoutSettingAdapter2(layoutInfos);
        }
        layoutSettingRecycler.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        layoutSettingRecycler.setAdapter(layoutSettingAdapter);
        // Tap handling for pane rows is attached after the adapter is set on the list.
        layoutSettingAdapter.listener = new LayoutSettingItemClickHandler(this); // 화면 분할 설정 아이템 클릭리스너 설정

        // Request the current view wall layout
        presenter.view.showProgress();
        CompositeSubscription subscriptions = presenter.subscriptions;
        ConfRepository confRepository = (ConfRepository) AppContext2.confRepository;
        ResultSubject subject = ResultSubject.create();
        // The network subscription goes into the repository's set, while only the observer of the
        // subject goes into presenter.subscriptions. Unsubscribing the presenter on destroy
        // therefore stops delivery to LayoutInfoObserver, but the request itself stays in the
        // repository's set.
        CompositeSubscription sessionSubscriptions = confRepository.subscriptions;
        // The request runs on the io scheduler and delivers on the scheduler that AndroidSchedulers.mainThread()
        // supplies.
        Observable request = ApiClient.getApiService().getVcLayouts(roomNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        LayoutRequestStartAction startAction = new LayoutRequestStartAction(confRepository);
        // The request passes through LayoutRequestStartAction and then LayoutResponseAction before
        // its result is pushed into subject.
        Observable trackedRequest = request.lift(new MapFunc<>(startAction));
        LayoutResponseAction responseAction = new LayoutResponseAction(confRepository);
        ActionFunc responseObserver = new ActionFunc(responseAction);
        sessionSubscriptions.add(trackedRequest.lift(new FlatMapFunc<>(responseObserver)).subscribe(subject));
        // LayoutInfoObserver gets the loaded layout from the subject and hands it to the
        // presenter.
        subscriptions.add(subject.asObservable().subscribe(new LayoutInfoObserver(presenter)));
        return rootView;
    }

    /**
     * Re-places the three panels from the current orientation. Portrait stacks them: the preview
     * at full width and 222dp tall below divider1, divider2 at 1dp below it, and the list filling
     * the rest below divider2. Landscape hides divider2 and puts the preview and the list side by
     * side, both below divider1.
     */
    public static void updateLayoutParams(final LayoutSettingFragment layoutSettingFragment) {
        final Resources resources = layoutSettingFragment.getResources();
        final Configuration configuration = resources.getConfiguration();
        final int orientation = configuration.orientation;
        // Width comes from the background's laid-out bounds. In landscape the preview gets half of
        // it: a 1200px-wide background gives a 600px preview.
        final int width = layoutSettingFragment.layoutBackground.getRight() - layoutSettingFragment.layoutBackground.getLeft();
        if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, GraphicUtil.dpToPxWithContext(layoutSettingFragment.getActivity(), 222)) ;
            containerLayoutParams.addRule(RelativeLayout.BELOW, layoutSettingFragment.divider1.getId());
            layoutSettingFragment.layoutBackground.updateViewLayout(layoutSettingFragment.selectedLayoutContainer, containerLayoutParams);

            layoutSettingFragment.divider2.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams divider2Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, GraphicUtil.dpToPxWithContext(layoutSettingFragment.getActivity(), 1));
            divider2Params.addRule(RelativeLayout.BELOW, layoutSettingFragment.selectedLayoutContainer.getId());
            layoutSettingFragment.layoutBackground.updateViewLayout(layoutSettingFragment.divider2, divider2Params);

            RelativeLayout.LayoutParams recyclerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            recyclerParams.addRule(RelativeLayout.BELOW, layoutSettingFragment.divider2.getId());
            layoutSettingFragment.layoutBackground.updateViewLayout(layoutSettingFragment.layoutSettingRecycler, recyclerParams);
            // Rows are rebound after the list's bounds change.
            layoutSettingFragment.layoutSettingAdapter.notifyDataSetChanged();
        } else {
            layoutSettingFragment.divider2.setVisibility(View.GONE);
            RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(width / 2, ViewGroup.LayoutParams.MATCH_PARENT);
            containerLayoutParams.addRule(RelativeLayout.BELOW, layoutSettingFragment.divider1.getId());
            // The helper applies the preview's parameters, and the parameters it returns are used
            // for the list, which is then set below divider1 and to the right of the preview.
            RelativeLayout.LayoutParams recycleLayoutParams = ViewHelpers.updateLayoutParams(layoutSettingFragment.layoutBackground,
                    layoutSettingFragment.selectedLayoutContainer, containerLayoutParams, -1, ViewGroup.LayoutParams.MATCH_PARENT);
            recycleLayoutParams.addRule(RelativeLayout.BELOW, layoutSettingFragment.divider1.getId());
            recycleLayoutParams.addRule(RelativeLayout.RIGHT_OF, layoutSettingFragment.selectedLayoutContainer.getId());
            layoutSettingFragment.layoutBackground.updateViewLayout(layoutSettingFragment.layoutSettingRecycler, recycleLayoutParams);
            layoutSettingFragment.layoutSettingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 레이아웃 설정 다이얼로그 표시
     */
    @Override
    public void onClick(View v) {
        String title = null;
        String positive = null;
        String negative = null;

        switch (v.getId()) {
            case R.id.rl_vc_layout_count:
                // Preselects the first layoutCounts entry equal to participantCount. If the
                // current count is not in the table, row 0 is preselected.
                selectedIndex = 0;
                for(int i = 0; i < LayoutTable.layoutCounts.length; i++) {
                    if(LayoutTable.layoutCounts[i] == this.participantCount) {
                        selectedIndex = i;
                        break;
                    }
                }

                title = getString(R.string.st_screen_division);
                positive = getString(R.string.st_ok);
                negative = getString(R.string.st_cancel);
                // Passes selectedIndex and a popup height read from
                // dialog_fragment_popup_height_port.
                SelectDialogFragment dialog = SelectDialogFragment.newInstance(title, null, true, selectedIndex, true, (int) getResources().getDimension(R.dimen.dialog_fragment_popup_height_port));
                SelectDialogAdapter adapter = new SelectDialogAdapter(getActivity());
                SelectDialogListener listener = new SelectDialogListener(this);

                // The adapter and listeners are assigned after newInstance and before show. Cancel
                // goes through DismissClickListener6, and OK goes through SelectOkListener, which
                // gets the adapter and the dialog.
                dialog.adapter = adapter;
                dialog.itemListener = listener;
                dialog.negativeListener = new DismissClickListener6(this, dialog);
                dialog.negativeText = negative;
                dialog.showNegative = true;
                dialog.positiveListener = new SelectOkListener(this, adapter, dialog);
                dialog.positiveText = positive;
                dialog.showPositive = true;
                dialog.show(getFragmentManager(), TAG);
                break;

            default:
                break;
        }
    }

    @Override
    public void onOrientationChanged3(int state) { }

    @Override
    public void onLanguageChanged3() {
        // Called with no view yet, toolbar is null; the NullPointerException is caught and only
        // logged.
        try {
            toolbar.setTitle(R.string.st_screen_division_setting_in_video_conference_room);
        } catch(NullPointerException npe) {
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "onLanguageChanged() view is null");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // eventFilter is a field initializer, so it is already set when onCreate registers with
        // it, even though it is declared at the end of the class.
        UiEventBus.register(this, eventFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancel presenter job
        CompositeSubscription subscription = presenter.subscriptions;
        if (subscription != null) {
            subscription.unsubscribe();
        }

        UiEventBus.unregister(this);
    }

    /**
     * Initialize toolbar
     */
    private void initToolbar() {
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.st_screen_division_setting_in_video_conference_room);
        toolbar.inflateMenu(R.menu.menu_external_ok);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateBack();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch(item.getItemId()) {
                    case R.id.menu_conf_ok:
                        // Only the first tap builds and sends a request; see isSubmitting.
                        if(!isSubmitting) {
                            isSubmitting = true;
                            // Set layout request
                            ArrayList<VcLayoutInfo> layoutList = new ArrayList<>();

                            // Only each pane's index and type are sent; device names stay on the
                            // device.
                            for (LayoutSettingInfo info : layoutInfos) {
                                VcLayoutInfo layoutInfo = new VcLayoutInfo();
                                layoutInfo.setIndex(info.getIndex());
                                layoutInfo.setType(info.getType());
                                layoutList.add(layoutInfo);
                            }
                            presenter.view.showProgress();
                            CompositeSubscription subscriptions = presenter.subscriptions;
                            ConfRepository confRepository = (ConfRepository) AppContext2.confRepository;
                            ResultSubject subject = ResultSubject.create();
                            // LinkedHashMap keeps the insertion order, "layoutId" then "panes".
                            HashMap<String, Object> params = new LinkedHashMap<>();
                            params.put("layoutId", layoutId);
                            params.put("panes", layoutList);
                            Observable request = ApiClient.getApiService().changeVcLayout(roomNo, params);
                            LayoutSetResponseAction responseAction = new LayoutSetResponseAction(confRepository);
                            // subscribeOn(io) is applied to the whole chain after
                            // LayoutSetResponseAction. pipeToSubject links the chain to subject,
                            // and LayoutSetObserver's subscription goes into
                            // presenter.subscriptions.
                            subscriptions.add(ViewHelpers.pipeToSubject(request.lift(new FlatMapFunc<>(new ActionFunc(responseAction))).subscribeOn(Schedulers.io()), subject)
                                    .subscribe(new LayoutSetObserver(presenter)));
                        }
                        break;
                    default:
                        break;
                }

                // Returns true for every menu item, so each click counts as handled.
                return true;
            }
        });
        toolbar.getMenu().findItem(R.id.menu_conf_ok).setEnabled(true);
    }

    @Override
    public void handleUiEvent(int action, Message message) {
        String logMessage = TAG + " handleUiEvent - " + action;
        ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, logMessage);

        switch (action) {
            // layout count selected
            case 70112:
                // arg1 carries the chosen pane count. It is clamped and looked up the same way as
                // in onCreateView: arg1 4 reads countByParticipants[4], variant 0.
                if (message != null) {
                    participantCount = message.arg1;
                    int partCount = participantCount > 20 ? 20 : participantCount;
                    layoutId = LayoutTable.getLayoutId(LayoutTable.countByParticipants[partCount], 0);
                    applyLayout(null);
                }
                break;
            // layout variant selected
            case 70113:
                if (message != null) {
                    // Here arg1 is the variant index, combined with the current participantCount
                    // and not clamped.
                    layoutId = LayoutTable.getLayoutId(participantCount, message.arg1);
                    applyLayout(null);
                }
                break;
                default:
                break;
        }
    }


    /**
     * 화면 설정 적용
     */
    public void applyLayout(VcLayoutList vcLayoutList) {

        // With a server list, the pane count comes from the first (count, variant) pair in
        // LayoutTable whose id equals the server's layoutId. It stays 1 if no pair matches.
        if(vcLayoutList != null) {
            layoutId = vcLayoutList.getLayoutId();
            participantCount = 1;

            loop :for(int i = 0; i < LayoutTable.layoutCounts.length; i++) {
                for(int j = 0; j < LayoutTable.variantCounts[i]; j++) {
                    if(layoutId == LayoutTable.getLayoutId(LayoutTable.layoutCounts[i], j)) {
                        participantCount = LayoutTable.layoutCounts[i];
                        break loop;
                    }
                }
            }
        }

        String drawableName = null;

        // Finds the drawable by the matched pair's layout name plus "_b", and resolves it by name
        // among the app package's drawables.
        loop :for(int i = 0; i < LayoutTable.layoutCounts.length; i++) {
            for(int j = 0; j < LayoutTable.variantCounts[i]; j++) {
                if(layoutId == LayoutTable.getLayoutId(LayoutTable.layoutCounts[i], j)) {
                    drawableName = LayoutTable.getLayoutName(LayoutTable.layoutCounts[i], j) + "_b";
                    break loop;
                }
            }
        }

        if(drawableName != null) {
            selectedLayoutImage.setImageResource(AppContext2.context.getResources().getIdentifier(drawableName, "drawable", AppContext2.context.getPackageName()));
        } else {
            layoutId = 1;
            participantCount = 1;
        }

        layoutCountText.setText(participantCount + "");
        layoutCountAdapter.layoutType = participantCount;
        layoutCountAdapter.selectedLayout = layoutId;
        layoutCountAdapter.notifyDataSetChanged();

        // Rebuilds one row per pane with indices 0 to participantCount - 1; later steps only fill
        // these rows in.
        layoutInfos.clear();

        for(int i = 0; i < participantCount; i++) {
            LayoutSettingInfo layoutSettingInfo = new LayoutSettingInfo(i);
            layoutInfos.add(layoutSettingInfo);
        }

        // Server pane types are applied only when the server's layoutId matched a table entry;
        // otherwise default names are filled in.
        if(vcLayoutList != null && drawableName != null) {
            List<VcLayoutInfo> layoutList = vcLayoutList.getLayoutList();

            for(VcLayoutInfo info : layoutList) {
                // One pane of the default type makes every pane fall back to populateDeviceNames,
                // and the remaining server entries are skipped.
                if(getString(R.string.st_layout_type_default).equals(info.getType())) {
                    populateDeviceNames();
                    break;
                } else if(layoutInfos.get(info.getIndex()).setType(info.getType())) {
                    continue;
                } else {
                    if(AppContext2.isReady()) {
                        List<MemberInfo> memberInfoList = MemberListHelper.getInstance().getExternalMembers();
                        for (MemberInfo memberInfo : memberInfoList) {
                            if (TextUtils.equals(info.getType(), memberInfo.getUserId() + "")) {
                                // The display name is picked by language from the Korean and
                                // English names.
                                layoutInfos.get(info.getIndex()).setDeviceName(AppContext.getDataByLanguage(memberInfo.getUserKorName(), memberInfo.getUserEngName()));
                                break;
                            }
                        }
                    } else {
                        if(codecList != null) {
                            for (VConfCodec codec : codecList) {
                                if (TextUtils.equals(info.getType(), codec.getCodecNo() + "")) {
                                    layoutInfos.get(info.getIndex()).setDeviceName(codec.getCodecName());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            populateDeviceNames();
        }

        layoutSettingAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the first panes in list order from the external members, or from codecList when the
     * context is not ready, then marks the next pane as the bridge. With 4 panes and 6 members,
     * panes 0 to 2 get members and pane 3 becomes the bridge. With 4 panes and 2 members, panes 0
     * and 1 get members, pane 2 is the bridge and pane 3 is left as it is.
     */
    public final void populateDeviceNames() {
        int i = 0;

        // layoutInfos must hold at least count + 1 rows. With no source list, i stays 0 and pane 0
        // becomes the bridge.
        if(AppContext2.isReady()) {
            List<MemberInfo> memberInfoList = MemberListHelper.getInstance().getExternalMembers();
            int count = memberInfoList.size();
            count = participantCount <= count ? participantCount - 1 : count;

            for (; i < count; i++) {
                layoutInfos.get(i).update(memberInfoList.get(i).getUserId() + "", AppContext.getDataByLanguage(memberInfoList.get(i).getUserKorName(), memberInfoList.get(i).getUserEngName()));
            }
            i = count;
        } else {
            if(codecList != null) {
                int count = codecList.size();
                count = participantCount <= count ? participantCount - 1 : count;
                for (; i < count; i++) {
                    layoutInfos.get(i).update(codecList.get(i).getCodecNo() + "", codecList.get(i).getCodecName());
                }
                i = count;
            }
        }

        // The slot after the filled ones becomes the bridge
        layoutInfos.get(i).setType(getString(R.string.st_layout_type_bridge));
    }

    public void navigateBack() {
        // Without a ready context the back stack is popped. Otherwise this fragment is removed
        // with a slide animation, and nothing happens if it is already detached from its activity.
        if (!AppContext2.isReady()) {
            getFragmentManager().popBackStack();
            return;
        }

        if (getActivity() == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
        // Remove this fragment
        fragmentTransaction.remove(this);
        fragmentTransaction.commit();
    }

    /**
     * Starts the rotating progress image; nothing in this class stops it again.
     */
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate_progress_bar));
    }

    /**
     * Only actions 70112 and 70113 reach handleUiEvent.
     */
    public final UiEventBus.ActionList eventFilter = new UiEventBus.ActionList(Arrays.asList(new Integer[]{70112, 70113}));
}
