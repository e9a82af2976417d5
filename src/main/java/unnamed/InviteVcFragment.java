/*
 * Lets the user pick video-conference rooms (codecs) to add, through three expandable lists: a
 * recent/search list, a tree browsed by path, and an address book. A horizontal strip shows what
 * is picked. onCreate reads the launch arguments. onCreateView builds the views, seeds
 * selectedItems, and asks the presenter to load the tree, calling list, address book and recent
 * codecs. Presenter results and list taps come back as UiEventBus events; handleUiEvent turns them
 * into changes to selectedItems followed by refreshViews. The same selectedItems list is handed to
 * all four adapters, and addCodecs later sends only the ids that are not already members.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.common.ClearableEditText;
import com.lansabex.meeting.inmeeting.view.CustomViewPager;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.outmeeting.view.TabMainActivity;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.VcNodeInfo;
import com.lansabex.meeting.outmeeting.vo.VcPathInfo;
import com.lansabex.meeting.outmeeting.vo.VcSelectedItem;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Receives, through handleUiEvent, the seven action ids registered in onCreateView and removed
 * again in onDestroyView.
 */
public class InviteVcFragment extends BaseFragment implements UiEventBus.UiEventListener {

	public static final String TAG = InviteVcFragment.class.getSimpleName();

	/**
	 * Built at field initialisation, so it exists before onCreate runs; its subscriptions are
	 * ended in onDestroyView.
	 */
	public final VcInvitePresenter presenter = new VcInvitePresenter(this);

	public View rootView;

	// Views
	public ProgressDialog progressDialog;
	public RelativeLayout noContactsLayout, noResultLayout;
	public TextView noContactsText , noResultText, cancelText;

	public ClearableEditText searchEditText;
	public ImageButton foldButton;

	public Toolbar toolbar;
	public TabLayout tabLayout;
	public CustomViewPager viewPager;
	public VcPagerAdapter pagerAdapter;

	public ExpandableListView recentListView, treeListView, contactListView;
	public VcListAdapter treeAdapter;
	public CodecListAdapter recentAdapter;
	public VcContactAdapter contactAdapter;
	public ImageView searchIcon, qrCodeIcon;

	public RecyclerView selectedView;
	public SelectedItemAdapter selectedAdapter;

	// DATA
	public final ArrayList<VcSelectedItem> selectedItems = new ArrayList<>();
	/**
	 * extraItems and pathInfos are passed only to the tree adapter's constructor.
	 */
	public final ArrayList<Object> extraItems = new ArrayList<>();
	public final ArrayList<VcPathInfo> pathInfos = new ArrayList<>();
	public int recentScrollState = 0, treeScrollState = 0, contactScrollState = 0;

	public boolean searchMode = false;

	/**
	 * Comes from the "deviceList" entry of the argument map. When AppContext2 is not ready it
	 * seeds selectedItems, and in addCodecs its codec ids count as existing members.
	 */
	public List<VcSelectedItem> deviceList = null;
	/**
	 * If positive, onCreateView looks up this codec's name once and then sets the field back to 0,
	 * so a rebuilt view does not repeat the lookup.
	 */
	public int vcDeviceId = 0;
	public String startTime = "", endTime = "";
	/**
	 * With the default of -1 and AppContext2 not ready, addCodecs cannot pick a room and calls
	 * loadCodecListByNo instead.
	 */
	public int roomNo = -1;
	public PopupMenu subscriptionHolder;

	/**
	 * The list is wrapped in a HashMap so the Bundle can carry it as a Serializable. onCreate
	 * unwraps it with the same "deviceList" key, so a map {"deviceList": [a, b]} becomes
	 * deviceList [a, b]; any other key is ignored.
	 */
	public static InviteVcFragment newInstance(HashMap<String, List<VcSelectedItem>> deviceList,
	                                           int vcDeviceId,
	                                           String startTime, String endTime, int roomNo) {
		InviteVcFragment f = new InviteVcFragment();
		Bundle args = new Bundle();
		args.putSerializable("deviceList", deviceList);
		args.putInt("vcDeviceId", vcDeviceId);
		args.putString("start", startTime);
		args.putString("end", endTime);
		args.putInt("roomNo", roomNo);
		f.setArguments(args);
		return f;
	}

	public final UiEventBus.ActionList uiEventIds;

	/**
	 * Collects the ids this fragment listens for; handleUiEvent switches on the same values, so an
	 * id added here also needs a case there.
	 */
	public InviteVcFragment() {
		UiEventBus.ActionList ids = new UiEventBus.ActionList(Arrays.asList(
				70100,
				70102,
				70103,
				70104,
				80015,
				70105,
				70106
		));

		uiEventIds = ids;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Bundle.getInt returns 0 for a missing key, so vcDeviceId stays 0 and no name lookup
		// happens. The other keys are read only when present, so the field defaults stand
		// otherwise.
		if (getArguments() != null) {
			vcDeviceId = getArguments().getInt("vcDeviceId");
			if (getArguments().containsKey("deviceList")) {
				HashMap<String, List<VcSelectedItem>> map = (HashMap<String, List<VcSelectedItem>>) getArguments().getSerializable("deviceList");
				deviceList = map.get("deviceList");
			}

			if (getArguments().containsKey("start")) {
				startTime = getArguments().getString("start");
			}
			if (getArguments().containsKey("end")) {
				endTime = getArguments().getString("end");
			}
			if (getArguments().containsKey("roomNo")) {
				roomNo = getArguments().getInt("roomNo");
			}
		}

		// Fills VcCodecCache.recentDevices only when AppContext2 is not ready; onCreateView later
		// turns those entries into codec ids.
		if (!AppContext2.isReady()) {
			VcCodecCache.getInstance().loadRecentDevices();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Keeps the window from resizing while this screen shows; onDestroyView sets RESIZE or PAN
		// back depending on AppContext2.isReady().
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
		setHasOptionsMenu(true);

		rootView = inflater.inflate(R.layout.fragment_invite_vc, container, false);

		// Without an activity the bare layout is returned, with no listeners, adapters or bus
		// registration.
		if (getActivity() == null) {
			return rootView;
		}

		FragmentActivity activity = getActivity();
		progressDialog = new ProgressDialog(activity);
		// Paired with UiEventBus.unregister in onDestroyView.
		UiEventBus.register(this, uiEventIds);

		toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
		toolbar.inflateMenu(R.menu.menu_external_ok);
		toolbar.setVisibility(View.VISIBLE);
		toolbar.setNavigationIcon(R.drawable.back);
		toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
		toolbar.setOnMenuItemClickListener(new ToolbarMenuClickListener(this));
		toolbar.getMenu().findItem(R.id.menu_conf_ok).setEnabled(true);

		recentListView = (ExpandableListView) rootView.findViewById(R.id.recent_invite_vc_list);
		recentListView.setFastScrollEnabled(false);
		recentListView.setVerticalScrollBarEnabled(true);
		recentListView.setGroupIndicator(null);
		recentListView.setOnScrollListener(new ScrollStateListener(this));
		recentAdapter = new CodecListAdapter(getActivity(), selectedItems);
		recentListView.setAdapter(recentAdapter);

		noResultLayout = rootView.findViewById(R.id.rl_no_result);
		noResultText = rootView.findViewById(R.id.tv_no_result);

		tabLayout = rootView.findViewById(R.id.tabs);
		pagerAdapter = new VcPagerAdapter();

		viewPager = (CustomViewPager) rootView.findViewById(R.id.vp_pager_layout);
		viewPager.setAdapter(pagerAdapter);

		// The same layout is inflated twice, so each page gets its own lv_vc_expandable list; the
		// no-contacts views are looked up only in the second copy.
		View treeView = getActivity().getLayoutInflater().inflate(R.layout.layout_vc_expandable_list, null);
		View fragView = getActivity().getLayoutInflater().inflate(R.layout.layout_vc_expandable_list, null);

		treeListView = (ExpandableListView) treeView.findViewById(R.id.lv_vc_expandable);
		contactListView = (ExpandableListView) fragView.findViewById(R.id.lv_vc_expandable);

		noContactsLayout = fragView.findViewById(R.id.rl_no_contacts);
		noContactsText = fragView.findViewById(R.id.tv_no_contacts);

		// Page 0 is the tree and page 1 the address book. onBackPressed treats any page above 0 as
		// leaving the screen, and updateTabTitles relies on the same order.
		pagerAdapter.addItem(getString(R.string.st_all), treeView);
		pagerAdapter.addItem(getString(R.string.st_address_book), fragView);

		pagerAdapter.notifyDataSetChanged();

		viewPager.addOnPageChangeListener(new ViewPagerChangeListener(this));

		tabLayout.setupWithViewPager(viewPager);

		// Styles the first tab as selected (alpha 1 and fake bold) and every other tab as
		// unselected (alpha 0.6, with the bold flag cleared by AND-ing its complement).
		for (int i = 0; i < tabLayout.getTabCount(); i++) {

			TabLayout.Tab tabAt = tabLayout.getTabAt(i);

			pagerAdapter.setCustomView(getActivity(), tabAt, i);
			TextView title = (TextView) tabAt.getCustomView().findViewById(butterknife.R.id.title);

			if (i == 0) {
				// 기본 선택 초기화 ( first )
				title.setAlpha(1.0F);
				title.setPaintFlags(title.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);

			} else {
				title.setAlpha(0.6F);
				title.setPaintFlags(title.getPaintFlags() & ~Paint.FAKE_BOLD_TEXT_FLAG);

			}

		}

		tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));

		// ExpandableListView
		treeListView.setFastScrollEnabled(false);
		treeListView.setVerticalScrollBarEnabled(true);
		treeListView.setGroupIndicator(null);
		treeListView.setOnGroupClickListener(new GroupClickListener(this));
		treeListView.setOnScrollListener(new ListScrollListener(this));
		treeAdapter = new VcListAdapter(this, selectedItems, extraItems, pathInfos);
		treeListView.setAdapter(treeAdapter);
		treeAdapter.listener = new TreeItemListener(this);

		contactListView.setFastScrollEnabled(false);
		contactListView.setVerticalScrollBarEnabled(true);
		contactListView.setGroupIndicator(null);
		contactListView.setOnScrollListener(new ContactScrollListener(this));
		contactAdapter = new VcContactAdapter(getContext(), selectedItems);
		contactListView.setAdapter(contactAdapter);
		contactAdapter.itemListener = new ContactSelectListener(this);

		// 기등록 리스트
		selectedItems.clear();

		// When ready, each external member is added with true as the second constructor argument;
		// otherwise the argument list is copied in, if one was given.
		if (AppContext2.isReady()) {
			List<MemberInfo> cloudInviteList = MemberListHelper.getInstance().getExternalMembers();

			for (MemberInfo info: cloudInviteList) {
				selectedItems.add(new VcSelectedItem(info, true));
			}
		} else if (deviceList != null) {
			selectedItems.addAll(deviceList);
		}

		selectedView = (RecyclerView) rootView.findViewById(R.id.rv_vc_selected_view);
		selectedView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		selectedAdapter = new SelectedItemAdapter(selectedItems);
		selectedView.setAdapter(selectedAdapter);

		searchEditText = rootView.findViewById(R.id.vc_search_edit_text);

		searchIcon = rootView.findViewById(R.id.iv_search);
		searchIcon.setOnClickListener(new SearchIconClickListener(this));

		// Combines no-extract-UI with the search action key; the action is handled by
		// EditorActionHandler2.
		searchEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_SEARCH);
		searchEditText.setOnEditorActionListener(new EditorActionHandler2(this));
		searchEditText.setOnFocusChangeListener(new CodecListFocusListener(this));
		searchEditText.setHint(R.string.st_enter_video_conference_room__ip_address);
		searchEditText.addTextChangedListener(searchTextWatcher);
		searchEditText.setVisibility(View.VISIBLE);
		searchEditText.setOnKeyListener(new KeyListener(this));

		qrCodeIcon = rootView.findViewById(R.id.iv_qr_code);
		qrCodeIcon.setOnClickListener(new QrCodeClickListener(this));

		cancelText = rootView.findViewById(R.id.vc_cancel);
		cancelText.setOnClickListener(new SearchCancelClickListener(this));

		foldButton = rootView.findViewById(R.id.vc_group_fold);
		foldButton.setOnClickListener(new FoldClickListener(this));

		presenter.configure(startTime, endTime);


		// Touches recentListView, tabLayout, viewPager, cancelText, foldButton and noResultLayout,
		// so it must stay after all of them are looked up.
		setSearchMode(false);

		// start the tree at the host company's node, or at the root when it is unknown
		String hostCompanyCode = null;
		String hostCompanyKorName = "";
		String hostCompanyEngName = "";

		// Takes the host company from the conference info when AppContext2 is ready, otherwise
		// from the sign-in info; a missing sign-in leaves the code null.
		if (AppContext2.isReady()) {
			hostCompanyCode = AppContext2.getConferenceManager().getConferenceInfo().getHostCompanyCode();
			hostCompanyKorName = AppContext2.getConferenceManager().getConferenceInfo().getHostCompanyKorName();
			hostCompanyEngName = AppContext2.getConferenceManager().getConferenceInfo().getHostCompanyEngName();

		} else {

			SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;

			if (signInInfo != null) {
				hostCompanyCode = signInInfo.getCompanyCode();
				hostCompanyKorName = signInInfo.getCompanyNameKor();
				hostCompanyEngName = signInInfo.getCompanyNameEng();
			}
		}

		if (!TextUtils.isEmpty(hostCompanyCode)) {
			VcPathInfo pathInfo = new VcPathInfo(hostCompanyCode, hostCompanyKorName, hostCompanyEngName);
			loadVcTree(pathInfo);

		} else {
			loadVcTree(null);
		}

		presenter.loadCallingList();
		presenter.loadAddressBook(true);

		if (!VcCodecCache.getInstance().recentDevices.isEmpty()) {
			ArrayList<Integer> ids = new ArrayList<>();
			// Each id is inserted at index 0, which reverses the order: recentDevices ["5", "9"]
			// gives ids [9, 5]. Integer.parseInt throws on any entry that is not a number.
			for (String recentDevice: VcCodecCache.getInstance().recentDevices) {
				ids.add(0, Integer.parseInt(recentDevice));
			}
			presenter.loadCodecListByNo(ids, false);
		}

		if (vcDeviceId > 0) {
			presenter.getCodecName(vcDeviceId);
			vcDeviceId = 0;
		}

		return rootView;
	}

	@Override
	public void onDestroyView() {
		if (AppContext2.isReady()) {
			getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		} else {
			getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		}

		// Ends presenter work before unregistering, so no late result reaches a view being torn
		// down.
		presenter.subscriptions.unsubscribe();

		UiEventBus.unregister(this);

		super.onDestroyView();

		if (progressDialog != null) {
			progressDialog = null;
		}

		if (subscriptionHolder != null) {
			subscriptionHolder.dismiss();
			subscriptionHolder = null;
		}

	}

	/**
	 * Only the cleared-field case does anything: the recent list goes back to the cached codecs
	 * and the no-result view hides. Typed text starts no search until the IME action.
	 */
	public TextWatcher searchTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (TextUtils.isEmpty(s)) {

				if (!VcCodecCache.getInstance().codecs.isEmpty()) {
					recentAdapter.setResults(CodecListAdapter.GroupMode.RECENT_USED_MODE, VcCodecCache.getInstance().codecs);
					noResultLayout.setVisibility(View.GONE);
				}
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * Expands each group from 0 to getGroupCount()-1 after the tree data changes.
	 */
	public final void expandAllTreeGroups() {
		Logger3.logDebug("expandAllTreeGroup()");
		for (int i = 0; i < treeAdapter.getGroupCount(); i++) {
			treeListView.expandGroup(i);
		}
	}

	public void loadVcTree(VcPathInfo pathInfo) {
		// While the progress dialog shows, a new tree request is dropped rather than queued, so
		// taps during loading are lost.
		if (progressDialog != null && progressDialog.isShowing()) {
			logInfo("getVcTree progressing");
			return;
		}

		presenter.getTree(pathInfo);
	}

	/** A room asked for by number (an NFC tag or a room id from outside) could not be found. */
	public void showCodecError() {
		Toast.makeText(AppContext2.context, R.string.st_it_is_an_invalid_video_conference_room, Toast.LENGTH_SHORT).show();
	}

	public void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public final void logDebug(String msg) {
		ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, msg);
	}

	public final void logInfo(String msg) {
		ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, msg);
	}

	/**
	 * Clears the search text first, then does exactly one step. It leaves search mode; or, on the
	 * address-book page, closes the screen; or, on the tree page with groups and a path, goes up a
	 * level. With a path of 3 entries that loads entry 1, and with a single entry it loads null.
	 * Otherwise it closes the screen.
	 */
	public void onBackPressed() {
		if (searchEditText != null && !TextUtils.isEmpty(searchEditText.getText())) {
			searchEditText.setText("");
		}
		if (searchMode) {
			setSearchMode(false);
		} else if (viewPager.getCurrentItem() > 0) {
			popBackStack();
		} else {
			boolean navigateUp = false;
			if (!treeAdapter.groups.isEmpty() && treeAdapter.pathInfos != null && !treeAdapter.pathInfos.isEmpty()) {

				if (treeAdapter.pathInfos.size() > 1) {
					treeAdapter.host.loadVcTree(treeAdapter.pathInfos.get(treeAdapter.pathInfos.size() - 2));

				} else {
					treeAdapter.host.loadVcTree(null);
				}

				navigateUp = true;
			}

			if (!navigateUp) {
				popBackStack();
			}
		}
	}

	/**
	 * Sends only the newly chosen codecs. For example, selected ids [3, 7, 9], external member ids
	 * ["7"] and deviceList [9] leave [3]. Any exception, such as parseInt on a non-numeric user
	 * id, is logged and shown as a failure toast.
	 */
	public static void addCodecs(InviteVcFragment fragment) {
	try {
		List<Integer> codecIds = new ArrayList<>();
		ArrayList<Integer> members = new ArrayList<>();

		for (VcSelectedItem item: fragment.selectedItems) {
			codecIds.add(item.getCodecId());
		}

			List<MemberInfo> externals = MemberListHelper.getInstance().getExternalMembers();
			for (MemberInfo external: externals) {
				members.add(Integer.parseInt(external.getUserId()));
			}

			if (fragment.deviceList != null) {
				for (VcSelectedItem sel : fragment.deviceList) {
					members.add(sel.getCodecId());
				}
			}

			codecIds.removeAll(members);

			// Nothing new means the screen simply closes, with no request sent.
			if (codecIds.isEmpty()) {
				fragment.logInfo("requestAddCodecs() - nothing to add");
				fragment.popBackStack();
				return;
			}

			// The target room comes first from the conference info when ready, then from a
			// positive roomNo argument; if neither applies, the codecs are looked up by number
			// with true instead.
			if (AppContext2.isReady()) {
				int roomNo = AppContext2.getConferenceManager().getConferenceInfo().getRoomNo();
				fragment.presenter.addCodecs(codecIds, roomNo);

			} else if (fragment.roomNo > 0) {
				fragment.presenter.addCodecs(codecIds, fragment.roomNo);

			} else {
				fragment.presenter.loadCodecListByNo(codecIds, true);
			}

	} catch (Exception e) {
		String msg = ViewHelpers.appendMessage(e, ViewHelpers.builderOf("requestAddCodecs e : "));
		ViewHelpers.logErrorBuilderTwo(new StringBuilder(), TAG, msg);

		Toast.makeText(AppContext2.context, fragment.getString(R.string.st_failed_to_add_video_conference_room), Toast.LENGTH_SHORT).show();
	}
	}

	/**
	 * Returns without change if the view is not built yet. Event 70102 calls this with fromGroup
	 * true, and 80015 with false.
	 */
	public final void addCodecToSelected(VcCodecInfo codecInfo, boolean fromGroup) {

		if (selectedAdapter != null) {
			boolean inside = false;
			boolean invited = false;

			for (VcSelectedItem item: selectedItems) {
				if (item.getCodecId() == codecInfo.getCodecNo()) {
					inside = true;
					invited = item.isAlreadyInvited();
					break;
				}
			}

			// A codec that is already picked and comes from a group is toggled off unless it was
			// already invited. For example, codec 12 picked and not invited is removed, while an
			// invited one stays. A repeated single pick changes nothing.
			if (inside) {
				// 개별선택 > 그룹 , 개별선택 ( 그룹 개별선택 제외)
				if (fromGroup) {
					if (invited) {
						logInfo("Already invited codec");
						return;
					}

					selectedAdapter.removeItem(codecInfo.getCodecNo());

				} else {
					logInfo("Already added codec");
				}

				return;
			}

			// New items are scrolled to position 0, so the strip shows the start of the list.
			selectedAdapter.addItem(codecInfo);
			selectedView.scrollToPosition(0);
		}

	}

	/**
	 * Shows the keyboard only if the field actually takes focus; hiding uses the field's window
	 * token.
	 */
	public void showSipKeyboard(boolean show) {
		if (searchEditText == null) {
			return;
		}

		Logger3.logDebug("showSIP : " + show);
		InputMethodManager imm = (InputMethodManager) AppContext2.context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (show) {
			boolean isReadyFocus = searchEditText.requestFocus();
			if (isReadyFocus) {
				imm.showSoftInput(searchEditText, InputMethodManager.SHOW_FORCED);
			}
		} else {
			imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
		}
	}

	public void searchVc() {
		logDebug("onEnterSearch");
		if (searchEditText == null) {
			Logger3.logWarning("onEnterSearch is null");
			return;
		}

		// Trims the text and escapes format specifiers before it reaches the presenter; an
		// all-blank entry only clears the field.
		String searchString = ConferenceMessages.escapeFormatSpecifiers(searchEditText.getText().toString().trim());

		if (TextUtils.isEmpty(searchString)) {
			Logger3.logWarning("onEnterSearch is empty");
			searchEditText.setText("");

		} else {
			presenter.searchVc(searchString);
		}

	}

	public void onResponseError(String requestTag, String errorMessage) {
		String msg = "onResponseError : " + requestTag + "  errorMessage:" + errorMessage;
		ViewHelpers.logErrorBuilderTwo(new StringBuilder(), TAG, msg);
	}

	/**
	 * Shows the empty view when the cache has no codec groups, then reloads and expands every
	 * contact group.
	 */
	public void updateNoContentView() {
		if (VcCodecCache.getInstance().codecGroups.isEmpty()) {
			noContactsLayout.setVisibility(View.VISIBLE);

		} else {
			noContactsLayout.setVisibility(View.GONE);
		}
		contactAdapter.reload();
		expandAllContactGroups();
	}

	/**
	 * Hides the strip when nothing is picked and notifies all four adapters, since each was given
	 * the same selectedItems list.
	 */
	public final void refreshViews() {
		updateTitle();
		if (selectedItems.isEmpty()) {
			selectedView.setVisibility(View.GONE);

		} else {
			selectedView.setVisibility(View.VISIBLE);
		}

		selectedAdapter.notifyData();
		treeAdapter.notifyData();
		contactAdapter.notifyData();
		recentAdapter.notifyDataSetChanged();
	}

	/**
	 * Swaps between the recent/search list and the tabbed pager. Entering search reloads the
	 * recent list from the cache, and leaving it hides the no-result view.
	 */
	public void setSearchMode(boolean search) {

		searchMode = search;

		if (search) {
			recentListView.setVisibility(View.VISIBLE);
			tabLayout.setVisibility(View.GONE);
			viewPager.setVisibility(View.GONE);
			cancelText.setVisibility(View.VISIBLE);
			foldButton.setVisibility(View.GONE);
			recentAdapter.setResults(CodecListAdapter.GroupMode.RECENT_USED_MODE, VcCodecCache.getInstance().codecs);

		} else {
			recentListView.setVisibility(View.GONE);
			tabLayout.setVisibility(View.VISIBLE);
			viewPager.setVisibility(View.VISIBLE);
			cancelText.setVisibility(View.GONE);
			foldButton.setVisibility(View.VISIBLE);
			noResultLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * The accent span starts at the label's length, so it covers the space and the count. With a
	 * label "Add" and 2 items, "Add 2" is coloured from index 3 to 5.
	 */
	public final void updateTitle() {
		SpannableStringBuilder sb = new SpannableStringBuilder();
		sb.append(getString(R.string.st_add_room) + " " + selectedItems.size());
		sb.setSpan(new ForegroundColorSpan(AppContext2.context.getResources()
				.getColor(R.color.colorAccent)), getString(R.string.st_add_room).length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		toolbar.setTitle(sb.subSequence(0, sb.length()));
	}

	public void showProgress() {
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	public final void expandAllContactGroups() {
		Logger3.logDebug("expandAllContactGroup()");
		for (int i = 0; i < contactAdapter.getGroupCount(); i++) {
			contactListView.expandGroup(i);
		}
	}

	/**
	 * Rebuilds the titles in the page order set in onCreateView, so that tab i gets titles.get(i).
	 */
	public final void updateTabTitles() {
		if (pagerAdapter == null) return;

		final List<String> titles = new ArrayList<>();
		titles.add(getString(R.string.st_all));
		titles.add(getString(R.string.st_address_book));

		pagerAdapter.setTitles(titles);

		for (int i = 0; i < tabLayout.getTabCount(); i++) {
			TabLayout.Tab tab = tabLayout.getTabAt(i);
			TextView title = (TextView) tab.getCustomView().findViewById(butterknife.R.id.title);
			title.setText(titles.get(i));
		}
	}

	@Override
	public void handleUiEvent(final int actionId, final Message msg) {
		logDebug("handleUiEvent :: " + actionId);
		switch (actionId) {
			case 70100:
				final VcNodeInfo group = (VcNodeInfo) msg.obj;
				VcPathInfo pathInfo = new VcPathInfo(group.getNodeId(), group.getNodeName(), group.getNodeNameEng());
				loadVcTree(pathInfo);
				break;

			case 70102:
				addCodecToSelected((VcCodecInfo)msg.obj, true);
				break;

			case 80015:
				addCodecToSelected((VcCodecInfo) msg.obj, false);
				break;

			case 70103:
			case 70104:
				refreshViews();
				break;

			case 70105:
				// Once the cached codecInfos count reaches the limit from AppPreferences, the add
				// is refused with a toast showing that limit.
				int limit = AppPreferences.getInstance().resolution;
				if (VcCodecCache.getInstance().codecInfos.size() >= limit) {
					Toast.makeText(AppContext2.context, getString(R.string.st_add_favorites_up_to, limit), Toast.LENGTH_SHORT).show();
					return;
				}

				presenter.addVc(((VcCodecInfo) msg.obj).getCodecNo());
				break;

			case 70106:
				presenter.removeVc(((VcCodecInfo) msg.obj).getCodecNo());
				break;

			default:
				break;
		}
	}

	@Override
	public void onLanguageChanged3() {

		try {
			updateTitle();
			searchEditText.setHint(R.string.st_enter_video_conference_room__ip_address);
			cancelText.setText(R.string.st_cancel);
			noContactsText.setText(R.string.st_no_registered_ad);
			noResultText.setText(R.string.st_no_matching_result);

			// subscriptionHolder is dropped here without dismissing it, unlike in onDestroyView.
			subscriptionHolder = null;
			selectedAdapter.setLanguageChange();
			treeAdapter.setLanguageChange();
			contactAdapter.setLanguageChange();
			recentAdapter.setLanguageChange();

			updateTabTitles();
		} catch (NullPointerException e) {
			e.printStackTrace();
			logInfo("onLanguageChanged() view is null");
		}
	}

	/**
	 * Redraws from selectedItems, hides the keyboard, and, when the host is a TabMainActivity,
	 * points its nfcTagListener at this fragment.
	 */
	@Override
	public void onResume() {
		super.onResume();
		refreshViews();

		showSipKeyboard(false);

		BaseCompatActivity activity = (BaseCompatActivity) getActivity();

		if (activity instanceof TabMainActivity) {
			TabMainActivity tabMainActivity = (TabMainActivity) activity;
			tabMainActivity.nfcTagListener = new TabMainListener(this);

		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		logDebug("onSaveInstanceState");
		// Skips the superclass call entirely when detached from an activity.
		if (getActivity() == null) {
			return;
		}

		super.onSaveInstanceState(outState);
	}

	@Override
	public void onOrientationChanged3(int newOrientation) {
		UiEventBus.sendIntEvent(80012, newOrientation);
	}

	/**
	 * When AppContext2 is not ready it pops the back stack. Otherwise it removes this fragment in
	 * a transaction with slide animations, doing nothing if there is no activity.
	 */
	public final void popBackStack() {

		if (!AppContext2.isReady()) {
			getFragmentManager().popBackStack();

		} else {
			if (getActivity() == null) {
				return;
			}

			FragmentManager host = getActivity().getSupportFragmentManager();
			FragmentTransaction transaction = host.beginTransaction();
			transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
			transaction.remove(this);
			transaction.commit();
		}

	}

}
