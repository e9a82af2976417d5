/*
 * Fragment screen for opening an immediate video conference from a list of rooms (codecs), with
 * participant user IDs optionally passed in the arguments. Chosen rooms show in an expandable
 * list, and more are added from UI event bus codes 80014 and 80028. The room search and add-room
 * screens open over this one in the main tab content area. The toolbar confirm item sends a
 * request through the DialogHostModel presenter, whose subscription container is created in
 * onCreateView and released in onDestroyView. Failure result codes map to either a toast or a
 * confirm dialog.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.outmeeting.view.TabMainActivity;
import com.lansabex.meeting.outmeeting.view.TabMainFragment;
import com.lansabex.meeting.outmeeting.vo.CreateConfRequestParam;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.VcSelectedItem;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import rx.subscriptions.CompositeSubscription;

/**
 * 화상회의실을 골라 즉시 회의를 개설하는 화면
 */
public class DialogHost extends BaseFragment implements VcConferenceContract.View2, UiEventBus.UiEventListener {

  public static final String TAG = DialogHost.class.getSimpleName();
  public Toolbar toolbar;

  /**
   * Rooms chosen so far; the list is passed to the adapter in onCreateView, and onCodecsReceived
   * appends to it before notifying the adapter.
   */
  public List<VcCodecInfo> codecInfos = new ArrayList<>();

  public ExpandableListView codecListView;
  public VcCodecExpandableAdapter adapter;
  public Map<String, List<VcSelectedItem>> participantCodecs;
  /**
   * Participant IDs from the userIdList argument; when none were given it stays empty, and the
   * conference request then leaves participant emails unset.
   */
  public List<String> participantEmails = new ArrayList<>();
  public ProgressDialog progressDialog;

  public VcConferenceContract presenter;

  // 처리할 UI 이벤트 코드
  public final UiEventBus.ActionList uiEventCodes = new UiEventBus.ActionList(Arrays.asList(
      80014,
      80028,
      70098
      ));

  /**
   * Builds the fragment with the given user ID list stored under userIdList, which onCreate reads
   * back.
   */
  public static DialogHost newInstance(ArrayList<String> userIdList) {
    Bundle bundle = new Bundle();
    bundle.putStringArrayList("userIdList", userIdList);
    DialogHost createVcConfFragment = new DialogHost();
    createVcConfFragment.setArguments(bundle);
    return createVcConfFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      if (getArguments().containsKey("userIdList")) {
        participantEmails = getArguments().getStringArrayList("userIdList");
      }
    }
  }

  @Override
  public void onLanguageChanged3() {

  }

  @Override
  public void onOrientationChanged3(int orientation) {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Pan mode applies only while this view exists; onDestroyView switches back to adjust-nothing.
    getActivity()
        .getWindow()
        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    View mainView = inflater.inflate(R.layout.fragment_create_vc_conf, container, false);

    toolbar = (Toolbar) mainView.findViewById(R.id.create_vc_toolbar);
    toolbar.inflateMenu(R.menu.menu_reserve_detail);
    toolbar.setTitle(R.string.st_instant_conference);

    final Resources resources = getResources();
    toolbar.setOverflowIcon(androidx.core.content.res.ResourcesCompat.getDrawable(resources, R.drawable.topbar_more, null));
    toolbar.setNavigationIcon(R.drawable.back);
    // The back arrow pops this fragment off the back stack.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getFragmentManager().popBackStack();
      }
    });

    toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        int i = item.getItemId();
        // Only the confirm item triggers anything; the listener reports every item as unhandled by
        // returning false.
        if (i == R.id.menu_conf_ok) {
          createConference(DialogHost.this);
        }
        return false;
      }
    });

    codecListView = (ExpandableListView) mainView.findViewById(R.id.exList_vc_room);
    // The group indicator is removed and group 0 is expanded up front, so the room group opens
    // without a tap.
    codecListView.setGroupIndicator(null);

    adapter = new VcCodecExpandableAdapter(getActivity(), codecInfos);
    // The adapter's add-room entry opens the room search screen.
    adapter.marker = new VcCodecExpandableAdapter.CodecAdapterMarker() {
      @Override
      public void onAddRoom() {
        showRoomSearch();
      }
    };
    codecListView.setAdapter(adapter);
    codecListView.expandGroup(0);

    progressDialog = new ProgressDialog(getContext());
    // Listens for codes 80014, 80028 and 70098 until onDestroyView unregisters it.
    UiEventBus.register(this, uiEventCodes);

    // The presenter and its subscription container are recreated with each view, matching the
    // unsubscribe in onDestroyView.
    presenter = new DialogHostModel(this);
    ((DialogHostModel) presenter).subscriptions = new CompositeSubscription();

    return mainView;
  }

  /**
   * Collects the codec number of every chosen room and adds participant IDs only when some exist.
   * It then shows progress and sends the immediate-conference request. CreateConferenceSubscriber
   * handles the result through the presenter, and the subscription is kept in the presenter's
   * container so leaving the view cancels it.
   */
  public static void createConference(DialogHost ui) {
    CreateConfRequestParam param = new CreateConfRequestParam();

    ArrayList<Integer> participantCodecNos = new ArrayList<>();
    for (VcCodecInfo vcRoomInfo : ui.codecInfos) {
      participantCodecNos.add(vcRoomInfo.getCodecNo());
    }
    param.setParticipantCodecNos(participantCodecNos);
    if (!ui.participantEmails.isEmpty()) param.setParticipantEmails(ui.participantEmails);

    // progress 작동
    ui.showProgress(true);

    DialogHostModel presenter = (DialogHostModel) ui.presenter;
    ViewHelpers.logTag("ro0", "requestCreateVMRConference");
    presenter.subscriptions.add(((ConferenceModel) AppContext2.conferenceModel)
        .requestImmediateConference(param)
        .subscribe(new CreateConferenceSubscriber(presenter)));
  }

  // 메인 탭 화면으로 돌아가 두 번째 탭을 보여준다.
  public static void returnToConferenceListTab(DialogHost ui) {
    // A null name with flag 1, the inclusive pop flag, clears every entry on the back stack.
    ui.getFragmentManager().popBackStack(null, 1);
    Fragment tabMainFragment = ui.getFragmentManager().findFragmentByTag(TabMainFragment.class.getSimpleName());
    // If the tab fragment or its pager is missing, nothing more happens; the list refresh only
    // follows a successful page switch.
    if (tabMainFragment != null) {
      ViewPager viewPager = (ViewPager) tabMainFragment.getView().findViewById(R.id.viewpager);
      if (viewPager != null) {
        viewPager.setCurrentItem(1);
        TabMainFragment.refreshConferenceList2();
      }
    }
  }

  @Override
  public void onDestroyView() {
    getActivity()
        .getWindow()
        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

    super.onDestroyView();

    // Stops UI events and cancels pending requests, so results no longer reach this view once it
    // is destroyed.
    UiEventBus.unregister(this);
    ((DialogHostModel) presenter).subscriptions.unsubscribe();
  }

  @Override
  public void onResume() {
    super.onResume();

    // NFC tags are routed here only when the host is TabMainActivity, and this replaces whatever
    // listener was set before.
    BaseCompatActivity activity = (BaseCompatActivity) getActivity();
    if (activity instanceof TabMainActivity) {
      ((TabMainActivity) activity).nfcTagListener = new VcRoomNfcListener(this);
    }
  }

  /**
   * Hides progress, then picks the feedback by result code. Server error, forbidden codec and
   * forbidden participant give a short toast. Maintenance, approval required, fewer than two rooms
   * and any other code show a confirm dialog whose button only dismisses it.
   */
  public void onConferenceFailed(String resultCode, String errorMsg) {
    // progress 끄기
    showProgress(false);
    Logger3.logError("onFailVcConference() " + resultCode + " , errorMsg : " + errorMsg);

    // resultCode is dereferenced directly here, so callers must pass a non-null code.
    if (resultCode.equals(ResultCode.INTERNAL_SERVER_ERROR.code)) {
      Toast.makeText(getActivity(), AppContext2.context.getString(R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later), Toast.LENGTH_SHORT).show();
    } else if (resultCode.equals(ResultCode.FORBIDDEN_CODEC.code)) {
      Toast.makeText(getActivity(), AppContext2.context.getString(R.string.st_includes_video_conference_rooms_restricted_by_company_security_policy), Toast.LENGTH_SHORT).show();
    } else if (ResultCode.FORBIDDEN_PARTICIPANT.code.equals(resultCode)) {
      Toast.makeText(getActivity(), AppContext2.context.getString(R.string.st_you_cannot_invite_external_participants), Toast.LENGTH_SHORT).show();
    } else {
      String errorMessage;
      if (resultCode.equals(ResultCode.SYSTEM_MAINTENANCE.code)) {
        errorMessage = AppContext2.context.getString(R.string.st_we_re_under_system_maintenance);
      } else if (resultCode.equals(ResultCode.APPROVAL_REQUIRED.code)) {
        errorMessage = AppContext2.context.getString(R.string.st_approval_will_be_processed_because_external_participants_is_invited);
      } else if (resultCode.equals(ResultCode.VC_CONF_REQUIRES_AT_LEAST_TWO_ROOMS.code)) {
        errorMessage = AppContext2.context.getString(R.string.st_invite_vc_rooms);
      } else {
        errorMessage = AppContext2.context.getString(R.string.st_failed_to_open_a_conference_please_try_again_later);
      }
      DialogHelper.getInstance().showConfirmDialog(getContext(), errorMessage, true, DialogHelper::dismissDialog);
    }
  }

  /**
   * Does nothing until onCreateView has created the dialog; hiding dismisses the dialog only if it
   * is showing.
   */
  public final void showProgress(boolean show) {
    if (progressDialog == null) {
      return;
    }
    if (show) {
      progressDialog.show();
    } else {
      if (progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
    }
  }

  @Override
  public void handleUiEvent(int what, Message message) {
    Logger3.logError("handleUiEvent :: "+what);
    switch (what) {
      case 70098:
        boolean shouldDismiss = (Boolean) message.obj;
        replaceContents(shouldDismiss);
        break;
      case 80014:
      case 80028:
        onCodecsReceived(message.obj);
    }
  }

  /**
   * A list is appended as is, duplicates included, and any R5 room in it triggers the toast. A
   * single room is dropped if its codec number is already chosen; otherwise it is added and
   * toasted only when it is R5. For example, receiving room 12 while room 12 is already listed
   * returns before the adapter refresh.
   */
  public void onCodecsReceived(Object data) {
    boolean shouldShowToast = false;
    if (data instanceof List) {
      for (VcCodecInfo vo : ((List<VcCodecInfo>) data)) {
        codecInfos.add(vo);
        if (vo.isR5Codec()) {
          shouldShowToast = true;
        }
      }
    } else {
      for (VcCodecInfo item : codecInfos) {
        if (item.getCodecNo() == ((VcCodecInfo) data).getCodecNo()) {
          return;
        }
      }
      codecInfos.add((VcCodecInfo) data);
      shouldShowToast = ((VcCodecInfo) data).isR5Codec();
    }
    adapter.notifyDataSetChanged();

    // R5 회의실만 toast 를 보여준다.
    if (shouldShowToast) {
      DialogManager confDialogs = DialogManager.getInstance();
      confDialogs.showRoomsAddedToast(getActivity());
    }
  }

  /** Opens the room search over this screen for the next hour, with the rooms chosen so far selected. */
  public final void showRoomSearch() {
    List<VcSelectedItem> selectedDevices = new ArrayList<>();
    for (VcCodecInfo codec : codecInfos) {
      selectedDevices.add(new VcSelectedItem(codec, true));
    }
    java.util.HashMap<String, List<VcSelectedItem>> param = new java.util.HashMap<>();
    param.put("deviceList", selectedDevices);
    Bundle range = createTimeRangeBundle();
    Fragment fragment = InviteVcFragment.newInstance(param, -1, range.getString("start"), range.getString("end"), -1);
    androidx.fragment.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
    // The search screen is added on top while this fragment is hidden rather than replaced, and
    // the back stack entry lets back return here.
    transaction.add(R.id.fl_tab_main_contents_area, fragment, InviteVcFragment.class.getSimpleName());
    transaction.hide(this);
    transaction.addToBackStack(null);
    transaction.commit();
  }

  // 지금부터 1시간짜리 시간대
  public final Bundle createTimeRangeBundle() {

    Date defaultStartTime = new Date(System.currentTimeMillis());
    // The end is 3,600,000 ms after a second clock read, so it can sit a few milliseconds more
    // than an hour after the start.
    Date defaultEndTime = new Date(System.currentTimeMillis() + (1000 * 60 * 60));
    String defaultStartDatetime = DateTimeUtils.shortFormat.format(defaultStartTime);
    String defaultEndDatetime = DateTimeUtils.shortFormat.format(defaultEndTime);

    Bundle bundleParams = new Bundle();
    bundleParams.putString("start", defaultStartDatetime);
    bundleParams.putString("end", defaultEndDatetime);
    return bundleParams;
  }

  /**
   * Opens the add-room screen for the next hour and hides the screen that asked: this one when
   * justShow is true, otherwise the room search screen.
   */
  public final void replaceContents(boolean justShow) {

    Bundle args = createTimeRangeBundle();
    String startDatetime = args.getString("start");
    String endDatetime = args.getString("end");

    AddRoomFragment addRoomFragment = AddRoomFragment.newInstance(justShow, startDatetime, endDatetime);
    androidx.fragment.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
    transaction.add(R.id.fl_tab_main_contents_area, addRoomFragment, AddRoomFragment.class.getSimpleName());

    String currentFragmentTag;
    if (justShow) {
      currentFragmentTag = DialogHost.class.getSimpleName();
    } else {
      currentFragmentTag = InviteVcFragment.class.getSimpleName();
    }

    // The screen to hide is looked up by tag, so it must already be registered in the fragment
    // manager under that tag.
    Fragment currentFragment = getFragmentManager().findFragmentByTag(currentFragmentTag);
    transaction.hide(currentFragment);
    transaction.addToBackStack(null);
    transaction.commit();
  }

}
