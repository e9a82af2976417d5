/*
 * Runs the in-meeting screen, which reacts to UI bus events and to the Android activity lifecycle.
 * onCreate registers the activity on UiEventBus with a fixed list of event codes. handleUiEvent
 * then turns each code into a dialog, a fragment transaction, a presenter request or a
 * conference-manager call. The screen is a parent frame split into a main area and a sub area,
 * sized from orientation, multi-window state and PinState's UI type; updateLayout sets the sizes
 * at once, while refreshLayout animates collapse and expand through the two inner Animation
 * classes. onCreate installs either a full-screen voice fragment or the main and sub fragments
 * plus NFC dispatch. onResume re-lays out, enables NFC, registers the battery receiver and checks
 * the conference status, and onPause and onDestroy undo these steps.
 */
package com.lansabex.meeting.inmeeting.view;

import androidx.appcompat.app.AlertDialog;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.inmeeting.vo.ConferenceInfo;
import com.lansabex.meeting.inmeeting.vo.ContentInfo;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.inmeeting.vo.SurveyInfo;
import com.lansabex.meeting.outmeeting.view.MemberFragment;
import com.lansabex.meeting.outmeeting.vo.NoticeInfo;
import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.Member;
import com.lansabex.meeting.protobuf.vcmsg.model.ResChangeInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.ResMeeting;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.schedulers.Schedulers;

import unnamed.AcCallSubscriber;
import unnamed.ActivityController;
import unnamed.AddDocumentFragment;
import unnamed.AddRoomFragment;
import unnamed.AnnotationManager;
import unnamed.ApiService;
import unnamed.ApiClient;
import unnamed.WebResponseConverter;
import unnamed.ConferenceModel;
import unnamed.ConfRepository;
import unnamed.AppContext;
import unnamed.AppLog;
import unnamed.AppPreferences;
import unnamed.AudioService;
import unnamed.BitmapCacheManager;
import unnamed.ChannelManager;
import unnamed.ConferenceStatusChecker;
import unnamed.ChangeNameFragment;
import unnamed.DialogManager;
import unnamed.ContentConstants;
import unnamed.DelegateChairmanAdapter;
import unnamed.DelegateChairmanLayoutListener;
import unnamed.DeviceUtil;
import unnamed.DialogHelper;
import unnamed.RoleChangeDialogListener;
import unnamed.DocumentViewFragment;
import unnamed.EfssDriveHelper;
import unnamed.ExtendTimeSubscriber;
import unnamed.ExternalCallFragment;
import unnamed.GraphicUtil;
import unnamed.GuideDialogFragment;
import unnamed.InstallCancelListener;
import unnamed.InstallConfirmListener;
import unnamed.InviteByPhoneDialog;
import unnamed.InviteVcFragment;
import unnamed.LayoutSettingFragment;
import unnamed.Logger3;
import unnamed.MainMeetingFragment;
import unnamed.MapFunc;
import unnamed.AppContext2;
import unnamed.MeetingPresenter;
import unnamed.MeetingStateHelper;
import unnamed.MemberListHelper;
import unnamed.NfcTagReader;
import unnamed.NoticeDialogFragment;
import unnamed.PaasManager;
import unnamed.PhoneParticipateDialog;
import unnamed.PinState;
import unnamed.PopupManager;
import unnamed.ResponseMapper;
import unnamed.RoamingCallListener;
import unnamed.DismissListener;
import unnamed.ScreenShareController;
import unnamed.ScreenShareUtil;
import unnamed.SnackbarHelper;
import unnamed.SubPagerFragment;
import unnamed.UiEventBus;
import unnamed.UiType;
import unnamed.ViewHelpers;
import unnamed.VcCodecLayoutSubscriber;
import unnamed.VoipCallController;
import unnamed.VoipFragment;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Scheduler;
import rx.subscriptions.CompositeSubscription;
import unnamed.Logger;

/**
 * UiEventListener supplies handleUiEvent, and OnLayoutChangeListener is attached in onCreate to
 * the parent frame and both child frames. Most state read here lives in singletons:
 * PinState.Holder.instance, AppContext2's conference manager, DialogManager and UiEventBus. The
 * overridden callbacks such as finishMeeting and showNotice can also be reached through other
 * objects that hold this activity.
 */
public class MeetingActivity extends BaseCompatActivity implements
        UiEventBus.UiEventListener,
        View.OnLayoutChangeListener,
        ActivityController {
    /**
     * Prefix prepended to this class's log lines.
     */
    public static final String TAG = MeetingActivity.class.getSimpleName();

    /**
     * Shown by event 70045 for one user id and hidden again in onStart and by event 114. When
     * visible, it is re-oriented in onOrientationChanged2.
     */
    public SelectPinView selectPinView;

    /**
     * Parent frame and its two children, bound in onCreate with this activity as their
     * layout-change listener. updateLayout and the two animation classes resize and rescale the
     * children inside this parent.
     */
    public FrameLayout fragmentArea;
    public FrameLayout fragmentMainArea;
    public FrameLayout fragmentSubArea;

    /**
     * The four NFC fields are filled only on the non-voice path of onCreate. In voice mode
     * nfcAdapter stays null, so the null checks in onPause and onResume skip foreground dispatch.
     */
    public NfcAdapter nfcAdapter;
    public PendingIntent nfcPendingIntent;
    public IntentFilter[] nfcFilters;
    public String[][] nfcTechLists;

    /**
     * Holds a screen-capture grant received while this user is not yet presenter. Event 80032
     * replays it as request 4321 with RESULT_OK and then clears it.
     */
    public Intent pendingScreenShareIntent;

    /**
     * True when the launch intent asks for voice mode or the conference manager reports a VoIP
     * client. When true, onResume skips the layout update, NFC dispatch, the guide and the roaming
     * check.
     */
    public boolean isVoiceMode;
    /**
     * Created in onCreate. Its CompositeSubscription collects every request started here and is
     * unsubscribed in onDestroy.
     */
    public MeetingPresenter meetingPresenter;
    /**
     * Last notice dialog created by showNotice. onLanguageChanged2 dismisses it only while it is
     * still attached under its class-name tag.
     */
    public NoticeDialogFragment noticeDialog;
    /**
     * Set by event 3006 when the activity is not resumed. onResume reads it when the conference
     * status is -99 to choose the reconnect dialog over the force-exit dialog, then resets it to
     * false at its end.
     */
    public boolean isNeedToReconnect;
    /**
     * Limits the guide dialog and the roaming check to the first non-voice resume. onPause also
     * clears it, so once the activity has paused those checks do not run again.
     */
    public boolean isFirstResume = true;

    /**
     * Owns the references to popups and panels (guideDialog, hostDialog, extendDialog, modeDialog,
     * unmuteDialog, subPagerFragment and others). Code here reads its meetingActivity field for
     * string resources and the fragment manager.
     */
    public final PopupManager popupManager = new PopupManager(this);

    // UI events handled by this activity
    public final UiEventBus.ActionList uiEventFilter = new UiEventBus.ActionList(Arrays.asList(new Integer[]{
            70000, 80011, 70001, 70004, 70118, 70006, 70011, 70081,
            70097, 70091, 2083, 2084, 2085, 70012, 70010, 70030, 70020, 70095, 70099, 20025, 90001, 70022, 10011, 70043,
            70045, 70056, 70060, 70014, 2039, 3001, 80020, 80027, 125, 126, 102, 104, 3006, 113, 114, 70064, 70067,
            80009, 70073, 70074, 70107, 70108, 70109, 70110, 20054, 10018, 70092, 70093, 20057, 70098, 70111, 70117,
            409, 410, -1, 3005, 2030, 70300, 70301, 70501, 70502, 80032, 70070, 2077, 80053, 70800}));

    /**
     * Raw EXTRA_LEVEL value, not a percentage. It starts at 100 until the first battery broadcast
     * arrives.
     */
    public int batteryLevel = 100;
    /**
     * Registered in onResume and unregistered in onPause, so battery updates arrive only while the
     * activity is in the foreground. ACTION_BATTERY_CHANGED is a sticky broadcast, so registering
     * it also delivers the current value right away.
     */
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            StringBuffer sb = new StringBuffer();
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                // A broadcast without the level extra stores 0.
                batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                // Percentage uses integer division: level 45 with scale 50 gives 45 * 100 / 50 =
                // 90%.
                sb.append(String.format("Battery Status: %d%% ", batteryLevel * 100 / scale))
                        .append(", Level : " + batteryLevel + ", Scale : " + scale + "\n");
                Logger3.logDebug(TAG + sb);
            }
        }
    };

    @Override
    public void onLanguageChanged2() {
        PopupManager manager = popupManager;
        Fragment guide = manager.guideDialog;
        if (guide != null && guide.isVisible()) {
            manager.guideDialog.doNotShowAgain.setText(R.string.st_do_not_show_again);
        }

        // The tag lookup confirms the fragment is still in the fragment manager, because
        // noticeDialog keeps its reference after the dialog has gone.
        if (noticeDialog != null
                && getSupportFragmentManager().findFragmentByTag(NoticeDialogFragment.class.getSimpleName()) != null) {
            noticeDialog.dismiss();
        }
    }

    @Override
    public void onOrientationChanged2(int orientation) {
        ViewHelpers.logWithValue(new StringBuilder(), TAG, "onOrientationChanged ", orientation);
        PopupManager manager = popupManager;
        Fragment guide = manager.guideDialog;
        // The guide redraws its image only when it is visible. A hidden guide gets the orientation
        // when it is next created, in onResume.
        if (guide != null && guide.isVisible()) {
            GuideDialogFragment guideFragment = manager.guideDialog;
            guideFragment.orientation = orientation;
            guideFragment.updateGuideImage();
        }

        RelativeLayout pinView = selectPinView;
        if (pinView != null && pinView.getVisibility() == View.VISIBLE) {
            selectPinView.setOrientation(orientation);
        }

        hideKeyboard();

        DialogManager.getInstance().dismissBottomSheet();
    }

    @Override
    public void showNotice(NoticeInfo info) {
        noticeDialog = NoticeDialogFragment.newInstance(info.getArticleNo(), info.getTitle(), info.getContent());
        noticeDialog.show(getSupportFragmentManager(), NoticeDialogFragment.class.getSimpleName());
    }

    /**
     * Sends a time-extension request that also covers the codec group of the external members. The
     * user ids are converted to ints, so every external member id must parse as an int or
     * Integer.parseInt throws NumberFormatException. The observable's result goes to
     * ExtendTimeSubscriber, and adding the subscription to the presenter's composite lets
     * onDestroy cancel it.
     */
    public final void requestExtendTime(String start, String end) {
        ArrayList<Integer> inviteUserList = new ArrayList<>();
        for (MemberInfo m : (ArrayList<MemberInfo>) (ArrayList) MemberListHelper.getInstance().getExternalMembers()) {
            inviteUserList.add(Integer.valueOf(Integer.parseInt(m.getUserId())));
        }
        MeetingPresenter presenter = meetingPresenter;
        CompositeSubscription subscriptions = presenter.subscriptions;
        ApiService apiService = (ApiService) AppContext2.desktopMode;
        int roomNumber = AppContext2.getRoomNumber();
        // The repository call receives the member id list, the start and end strings passed in
        // (from event 125's bundle, or from event 80020), and the current room number.
        subscriptions.add(((ConfRepository) AppContext2.confRepository).getInviteCodecGroup(inviteUserList, start, end, roomNumber)
                .subscribe(new ExtendTimeSubscriber(presenter)));
    }

    /**
     * Maps the conference's extend-reason code to a message. Reason 0 shows a short toast, and
     * only for conferences that are neither auto-extended nor VMR. Reasons 1 to 3 each open the
     * time-remaining dialog with a different explanation string. Any other value shows nothing.
     */
    public final void showExtendReasonMessage() {
        int reason = AppContext2.getConferenceManager().getConferenceInfo().getExtendReason();
        switch (reason) {
            case 0:
                if (!AppContext2.getConferenceManager().getConferenceInfo().getIsAutoExtendTime() &&
                        !AppContext2.getConferenceManager().getConferenceInfo().isVmr()) {
                    Toast.makeText(this, getResources().getString(R.string.st_the_conference_is_extended), Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                DialogManager.getInstance().showTimeRemainDialog(this,
                        R.string.st_the_conference_will_end_in_p1sd_minutes_due_to_system_maintenance);
                break;
            case 2:
                DialogManager.getInstance().showTimeRemainDialog(this,
                        R.string.st_the_time_extension_is_failed_due_to_excessive_number_of_used_product_ports_max_capacity_the_conference_will_end_in_p1sd_minutes);
                break;
            case 3:
                DialogManager.getInstance().showTimeRemainDialog(this,
                        R.string.st_the_time_extension_is_failed_due_to_system_error_the_conference_will_end_in_p1sd_minutes);
                break;
            default:
                break;
        }
    }

    /**
     * Carries out an action picked from a member's context menu; event 70011 feeds it from a
     * bundle. Nothing happens until AppContext2 reports ready. Delegation and hand-over are
     * forwarded as bus events with a bundle, and mute, unmute and whisper are handled or forwarded
     * directly.
     */
    public void onMemberMenuItem(final String userId, final String userName, int menuItem) {
        if (!AppContext2.isReady()) {
            return;
        }
        switch (menuItem) {
            // Ban and cancel-invitation share one removal dialog. The boolean second argument is
            // the only difference between them.
            case R.id.member_menu_ban:
                popupManager.showRemoveMemberDialog2(userId, true);
                break;
            case R.id.member_menu_cancel_invitation:
                popupManager.showRemoveMemberDialog2(userId, false);
                break;
            // The bundle keeps the menu item id, so the receiver of event 20027 can tell which
            // action raised it.
            case R.id.member_menu_delegate_chairman: {
                Bundle b2 = new Bundle();
                b2.putString("userId", userId);
                b2.putString("userName", userName);
                b2.putInt("menuItem", menuItem);
                UiEventBus.sendObjectEvent(20027, b2);
                break;
            }
            case R.id.member_menu_hands_chairman: {
                Bundle b1 = new Bundle();
                b1.putString("userId", userId);
                b1.putInt("menuItem", menuItem);
                UiEventBus.sendObjectEvent(70208, b1);
                break;
            }
            // Mute keeps a result code, so both the inner and outer checks can key off 0. Traced
            // outcomes: an empty userId gives -10004, a participant whose audio is already off
            // gives -10008, managers not ready gives -20001, and otherwise the value comes from
            // requestStopRemoteAudio.
            case R.id.member_menu_mute: {
                VoipCallController audioController = (VoipCallController) AppContext2.getAudioController();
                int result;
                if (TextUtils.isEmpty(userId)) {
                    audioController.logError("muteParticipantRemoteMic() userId is empty");
                    result = -10004;
                } else {
                    // getMember is dereferenced straight away, so the id must belong to a current
                    // member.
                    MemberInfo member = AppContext2.getConferenceManager().getMember(userId);
                    if (!member.isAudioEnabled()) {
                        audioController.logError("muteParticipantRemoteMic() participant already mute");
                        result = -10008;
                    } else {
                        // The stop request goes through the voice controller in the ChannelManager
                        // singleton, keyed by the member's actor id rather than the user id.
                        AudioService audioService = ChannelManager.SingletonHolder.INSTANCE.voiceController;
                        String actorId = member.getActorId();
                        AppLog.info(ViewHelpers.builderOf("[PaasChannel][AudioService]muteRemoteAudio - ")
                                .append(PaasManager.encrypt(actorId)).toString());
                        if (!AppContext.areManagersReady()) {
                            result = -20001;
                        } else {
                            ArrayList<String> actorIds = new ArrayList<>();
                            actorIds.add(PaasManager.encrypt(actorId));
                            // The actor id is sent in its PaasManager.encrypt form, the same form
                            // that is logged above.
                            result = audioService.requestStopRemoteAudio(actorIds, null, null);
                        }
                        if (result == 0) {
                            // When the muted actor is this device's own actor, the local audio is
                            // also switched off through the audio controller, and event 3002
                            // announces it. Event 3008 follows for any successful mute.
                            if (TextUtils.equals(member.getActorId(), ChannelManager.getMyActorId())) {
                                audioController.hasPendingRequest = true;
                                audioController.requestTurnOffMyAudio2(true);
                                UiEventBus.sendEvent(3002);
                            }
                            UiEventBus.sendEvent(3008);
                        }
                        audioController.logInfo("muteParticipantRemoteMic() ret - " + result);
                    }
                }
                // Event 70042 is sent only for result 0. Every failure path ends with just the
                // logged return code.
                if (result == 0) {
                    UiEventBus.sendEvent(70042);
                }
                break;
            }
            // A negative return from requestUnMuteRequest means failure and is only logged.
            case R.id.member_menu_unmute:
                if (AppContext2.getConferenceManager().requestUnMuteRequest(userId) < 0) {
                    ViewHelpers.logError(new StringBuilder(), TAG, "unmute request error!!");
                }
                break;
            // Unmute-request goes through a confirmation once after this user becomes chairman.
            // The first request shows the dialog and clears the isNewChairman flag, and later
            // requests are sent directly.
            case R.id.member_menu_unmute_request:
                // While hostDialog is showing, the break drops the request entirely: no dialog and
                // no unmute request are sent.
                if (AppContext2.getConferenceManager().isNewChairman()) {
                    PopupManager manager = popupManager;
                    Dialog confirmDialog = manager.hostDialog;
                    if (confirmDialog != null && confirmDialog.isShowing()) {
                        break;
                    }
                    AppContext2.getConferenceManager().setNewChairman(false);
                    DialogHelper helper = DialogHelper.getInstance();
                    Activity activity = manager.meetingActivity;
                    // The confirm lambda captures userId, so the request goes to the member chosen
                    // at the time of the click.
                    manager.hostDialog = helper.createConfirmCancelDialog(activity,
                            activity.getString(R.string.st_if_the_participant_accepts_the_microphone_will_be_automatically_turned_on),
                            false, (dialogInterface, which) -> PopupManager.requestUnmute(userId, dialogInterface, which),
                            PopupManager::cancelDialog);
                    UiEventBus.sendEvent(70072);
                    manager.hostDialog.show();
                    break;
                }
                if (AppContext2.getConferenceManager().requestUnMuteRequest(userId) < 0) {
                    ViewHelpers.logError(new StringBuilder(), TAG, "unmute request error!!");
                }
                break;
            case R.id.member_menu_whisper:
                UiEventBus.sendObjectEvent(70062, userId);
                break;
            default:
                break;
        }
    }

    /**
     * getCurrentFocus returns null when no view has focus. The resulting NullPointerException is
     * caught and logged, so the call does nothing in that case.
     */
    public void hideKeyboard() {
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (NullPointerException e) {
            ViewHelpers.logDebug(new StringBuilder(), TAG, "hideKeyboard() - NPE");
        }
    }

    /**
     * Sizes the main and sub frames directly from the parent's current bounds. Landscape outside
     * multi-window places them side by side, with the sub area as a right-hand drawer of
     * R.dimen.main_width_drawer. Portrait or multi-window stacks them, with the main area at a 3:2
     * width-to-height ratio. For each arrangement, the chat-full UI type shows only the sub area,
     * main-full shows only the main area, and any other type shows both.
     */
    public final void updateLayout() {
        Logger3.logInfo(TAG + "layouting - VideoUiManager.getInstance().getCurrentUiType() : " + PinState.Holder.instance.currUiType);
        // currentOrientation and inMultiWindow come from BaseCompatActivity and are read once at
        // the start.
        int currentOrientation = this.currentOrientation;
        FrameLayout area = fragmentArea;
        FrameLayout mainArea = fragmentMainArea;
        FrameLayout subArea = fragmentSubArea;
        boolean multiWindow = BaseCompatActivity.inMultiWindow;
        UiType mainFull = UiType.UI_TYPE_MAIN_FULL;
        UiType chatFull = UiType.UI_TYPE_CHAT_FULL;
        // Stops a running collapse or expand animation, so its later frames cannot overwrite the
        // sizes set below.
        area.clearAnimation();
        // Bounds come from the last layout pass. Before the first layout they are 0, and the
        // parent's own onLayoutChange then calls this method again with real sizes.
        int width = area.getRight() - area.getLeft();
        int height = area.getBottom() - area.getTop();
        // Side-by-side arrangement. Example: parent width 2000 and drawer 600 give a
        // 1400-pixel-wide main area at x 0 and a 600-pixel sub area with a left margin of 1400.
        if (currentOrientation != Configuration.ORIENTATION_PORTRAIT && !multiWindow) {
            UiType current = PinState.Holder.instance.currUiType;
            // Chat-full lets the sub area fill the parent and hides the main area. The window's
            // fullscreen flag is cleared in this arrangement.
            if (current == chatFull) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                int drawerWidth = GraphicUtil.getAppDimensionPx(R.dimen.main_width_drawer);
                area.updateViewLayout(subArea, new FrameLayout.LayoutParams(width, height));
                subArea.setScaleX(1.0F);
                subArea.setScaleY(1.0F);
                subArea.setVisibility(View.VISIBLE);
                // The hidden main area keeps its normal side-by-side width, with scaleX 0, so it
                // is ready when the UI type changes back.
                area.updateViewLayout(mainArea, new FrameLayout.LayoutParams(width - drawerWidth, height));
                mainArea.setScaleX(0.0F);
                mainArea.setScaleY(1.0F);
                mainArea.setVisibility(View.GONE);
            } else if (current == mainFull) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                int drawerWidth = GraphicUtil.getAppDimensionPx(R.dimen.main_width_drawer);
                // The drawer's left margin of width minus drawerWidth places it flush with the
                // right edge.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(drawerWidth, height);
                params.setMargins(width - drawerWidth, 0, 0, 0);
                area.updateViewLayout(subArea, params);
                area.updateViewLayout(mainArea, new FrameLayout.LayoutParams(width, height));
                mainArea.setScaleX(1.0F);
                mainArea.setScaleY(1.0F);
                mainArea.setVisibility(View.VISIBLE);
                subArea.setScaleX(0.0F);
                subArea.setScaleY(1.0F);
                subArea.setVisibility(View.GONE);
                // Pivot on the drawer's right edge, so scaling along X grows or shrinks toward
                // that edge, matching SubAreaCollapseAnimation's landscape pivot.
                subArea.setPivotX(drawerWidth);
                subArea.setPivotY(0.0F);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                int drawerWidth = GraphicUtil.getAppDimensionPx(R.dimen.main_width_drawer);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(drawerWidth, height);
                int mainWidth = width - drawerWidth;
                params.setMargins(mainWidth, 0, 0, 0);
                area.updateViewLayout(subArea, params);
                area.updateViewLayout(mainArea, new FrameLayout.LayoutParams(mainWidth, height));
                mainArea.setScaleX(1.0F);
                mainArea.setScaleY(1.0F);
                mainArea.setVisibility(View.VISIBLE);
                subArea.setScaleX(1.0F);
                subArea.setScaleY(1.0F);
                subArea.setVisibility(View.VISIBLE);
                subArea.setPivotX(drawerWidth);
                subArea.setPivotY(0.0F);
            }
        } else {
            // Stacked arrangement. The main height is width * 2 / 3 rounded to the nearest pixel:
            // width 1080 gives 720.5, truncated to 720; with height 2200 the sub area gets 1480
            // pixels starting at a top margin of 720.
            UiType current = PinState.Holder.instance.currUiType;
            if (current == chatFull) {
                area.updateViewLayout(subArea, new FrameLayout.LayoutParams(width, height));
                subArea.setScaleX(1.0F);
                subArea.setScaleY(1.0F);
                subArea.setVisibility(View.VISIBLE);
                // In stacked chat-full, the hidden main area keeps its 3:2 size instead of filling
                // the parent.
                area.updateViewLayout(mainArea, new FrameLayout.LayoutParams(width, (int) (width / 3.0F * 2.0F + 0.5F)));
                mainArea.setScaleX(1.0F);
                mainArea.setScaleY(1.0F);
                mainArea.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else if (current == mainFull) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                int mainHeight = (int) (width / 3.0F * 2.0F + 0.5F);
                int subHeight = height - mainHeight;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, subHeight);
                params.setMargins(0, mainHeight, 0, 0);
                area.updateViewLayout(subArea, params);
                area.updateViewLayout(mainArea, new FrameLayout.LayoutParams(width, height));
                mainArea.setScaleX(1.0F);
                mainArea.setScaleY(1.0F);
                mainArea.setVisibility(View.VISIBLE);
                subArea.setVisibility(View.GONE);
                subArea.setScaleX(1.0F);
                // Collapsed on the Y axis with the pivot at its bottom edge (pivotY = subHeight),
                // the same anchor that SubAreaCollapseAnimation uses in portrait.
                subArea.setScaleY(0.0F);
                subArea.setPivotX(0.0F);
                subArea.setPivotY(subHeight);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                int mainHeight = (int) (width / 3.0F * 2.0F + 0.5F);
                int subHeight = height - mainHeight;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, subHeight);
                params.setMargins(0, mainHeight, 0, 0);
                area.updateViewLayout(subArea, params);
                area.updateViewLayout(mainArea, new FrameLayout.LayoutParams(width, mainHeight));
                mainArea.setScaleX(1.0F);
                mainArea.setScaleY(1.0F);
                mainArea.setVisibility(View.VISIBLE);
                subArea.setScaleX(1.0F);
                subArea.setScaleY(1.0F);
                subArea.setVisibility(View.VISIBLE);
                subArea.setPivotX(0.0F);
                subArea.setPivotY(subHeight);
            }
        }
        // subPagerFragment is created only on the non-voice path of onCreate. In voice mode it
        // stays null and no refresh happens.
        SubPagerFragment subPagerFragment = popupManager.subPagerFragment;
        if (subPagerFragment != null) {
            subPagerFragment.refresh();
        }
        // Event 70017 follows every direct relayout. The animations send the same event when they
        // finish.
        UiEventBus.sendEvent(70017);
    }

    /**
     * Picks animated or direct relayout from PinState's last and current UI types, so callers must
     * set the new UI type first, as the event cases here do. Only the NORMAL to MAIN_FULL and
     * MAIN_FULL to NORMAL transitions animate, each over 250 ms. Any other pair, including
     * chat-full or an unchanged type, falls through to updateLayout.
     */
    public void refreshLayout() {
        Logger3.logInfo(TAG + "refreshLayout()" + PinState.Holder.instance.currUiType);
        if (PinState.Holder.instance.lastUiType == UiType.UI_TYPE_NORMAL
                && PinState.Holder.instance.currUiType == UiType.UI_TYPE_MAIN_FULL) {
            hideKeyboard();
            fragmentArea.clearAnimation();
            // The keyboard is hidden first because the main area then takes the whole parent.
            Animation collapseAnimation = new SubAreaCollapseAnimation(currentOrientation);
            collapseAnimation.setDuration(250);
            fragmentArea.startAnimation(collapseAnimation);
        } else if (PinState.Holder.instance.lastUiType == UiType.UI_TYPE_MAIN_FULL
                && PinState.Holder.instance.currUiType == UiType.UI_TYPE_NORMAL) {
            fragmentArea.clearAnimation();
            Animation expandAnimation = new SubAreaExpandAnimation(currentOrientation);
            expandAnimation.setDuration(250);
            fragmentArea.startAnimation(expandAnimation);
        } else {
            updateLayout();
        }
    }

    /**
     * Reached from event 2030 while resumed. It first drops any info dialog, then chooses how to
     * announce the end. A user with end authority in a non-VMR conference who closed it on this
     * device leaves at once with a toast, and the flag is reset. Otherwise a force-exit dialog is
     * shown, whose wording depends on end authority and isWyzUser. The status-2 branch of onResume
     * makes the same choice without the isVmr test.
     */
    public void checkConferenceEnded() {
        PopupManager manager = popupManager;
        Dialog infoDialog = manager.infoDialog;
        if (infoDialog != null && infoDialog.isShowing()) {
            manager.infoDialog.dismiss();
        }
        // Without this user's own member info no choice can be made, so the method logs and
        // returns without showing anything.
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null) {
            ViewHelpers.logError(new StringBuilder(), TAG, "MyInfo is null!!");
            return;
        }
        if (AppContext2.getConferenceManager().haveEndAuth() && !AppContext2.getConferenceManager().getConferenceInfo().isVmr()) {
            if (AppContext2.getConferenceManager().isClosedByMe()) {
                AppContext2.getConferenceManager().setClosedByMe(false);
                finishMeeting();
                Toast.makeText(AppContext2.context, getString(R.string.st_the_conference_has_ended), Toast.LENGTH_SHORT).show();
                return;
            }
            DialogManager.getInstance().showForceExitDialog(getString(R.string.st_the_conference_has_ended));
        } else if (myInfo.isWyzUser()) {
            DialogManager.getInstance().showForceExitDialog(getString(R.string.st_the_conference_has_ended));
        } else {
            DialogManager.getInstance().showForceExitDialog(getString(R.string.st_the_conference_has_ended_you_will_be_exited_from_application));
        }
    }

    @Override
    public void showAutoExtendDialog() {
        PopupManager manager = popupManager;
        Dialog extendDialog = manager.extendDialog;
        if (extendDialog == null || !extendDialog.isShowing()) {
            String message = manager.meetingActivity.getString(R.string.st_the_conference_will_end_automatically_in_p1sd_minutes_would_you_like_to_extend_the_conference,
                    Integer.valueOf(15));
            DialogHelper helper = DialogHelper.getInstance();
            Activity activity = manager.meetingActivity;
            manager.extendDialog = helper.createCustomDialog(activity, message, false, activity.getString(R.string.st_yes),
                    PopupManager::requestExtendEnd, manager.meetingActivity.getString(R.string.st_no), PopupManager::cancelDialog);
            UiEventBus.sendEvent(70072);
            manager.extendDialog.show();
        }
    }

    @Override
    public void finishMeeting() {
        DialogManager.getInstance().dismissBottomSheet();

        finish();
        MeetingStateHelper.resetMeetingState();
        BitmapCacheManager.getInstance().clear();
    }

    @Override
    public void extendWithCodec(final int reason, List<VcCodecInfo> codecList, TimeZoneInfo timeZoneInfo) {
        DialogManager.getInstance().showReservedCodecDialog(this, reason, codecList, timeZoneInfo, new DialogManager.DialogCallback() {
            @Override
            public void onResult() {
                try {
                    if (3 == reason) {
                        if (AppContext2.getConferenceManager().requestExtendVmr() < 0) {
                            Logger3.logError(TAG + "requestExtendVmr(WithCodec) return!!");
                        }
                    } else if (AppContext2.getConferenceManager().requestExtendEndTime() < 0) {
                        Logger3.logError(TAG + "requestExtendEndTime(WithCodec) return!!");
                    }
                } catch (Exception e) {
                    AppContext2.handleError(e);
                }
            }
        });
    }

    @Override
    public void handleUiEvent(int event, Message msg) {
        Logger3.logInfo(TAG + "handleUiEvent - " + event);
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null) {
            ViewHelpers.logError(new StringBuilder(), TAG, "MyInfo is null!!");
            return;
        }
        // Shared by cases 114 and 70022. It stays null when either case fails to build its dialog,
        // and then nothing is shown.
        Dialog dialog = null;
        switch (event) {
            // Codes -1 and 3005 show the same mic or speaker error confirmation, handled by
            // DialogManager::onMediaEngineErrorConfirm.
            case -1:
            case 3005:
                Logger3.logInfo("e21" + "showMediaEngineErrorDialog ");
                DialogHelper.getInstance().showConfirmDialog(this, getString(R.string.st_there_was_error_connecting_mic_or_speaker),
                        false, DialogManager::onMediaEngineErrorConfirm);
                break;

            // Walks the change list of a ResMeeting. Types 109 and 124 show the extend-reason
            // message to a chairman. Types 101 and 103 check the first listed participant. All
            // other types are skipped. The two return statements end the whole handler, not just
            // the loop.
            case 102:
                for (ResChangeInfo info : ((ResMeeting) msg.obj).getChangeinfoList()) {
                    if (info.getEventType() != 109 && info.getEventType() != 124) {
                        if (info.getEventType() != 101 && info.getEventType() != 103) {
                            continue;
                        }
                        // Only index 0 of the participant list is looked at.
                        Member member = info.getParticipantIDList().get(0);
                        MemberInfo memberInfo;
                        if (member != null) {
                            memberInfo = AppContext2.getConferenceManager().getMember(member.getUserId());
                        } else {
                            memberInfo = null;
                        }
                        // A missing member, a null user id or status 1 counts as invalid: it is
                        // logged and the rest of the list is dropped.
                        if (memberInfo != null && memberInfo.getUserId() != null && memberInfo.getStatus() != 1) {
                            // Only members who are not IC managers, not ICB members and not in
                            // user mode 16 reach the check. arg1 equal to 1 ends handling, and any
                            // other value re-checks chairman authority through PopupManager.
                            if (!memberInfo.isICManager() && !memberInfo.isICBMember() && 16 != memberInfo.getUserMode()) {
                                if (msg.arg1 == 1) {
                                    ViewHelpers.logInfo(new StringBuilder(), TAG, "normalcancel invite");
                                    return;
                                }
                                popupManager.checkChairmanAuthority();
                            }
                            continue;
                        }
                        ViewHelpers.logError(new StringBuilder(), TAG, "Invalid MemberInfo!!!!");
                        return;
                    }
                    if (AppContext2.getConferenceManager().getMyInfo() != null
                            && AppContext2.getConferenceManager().getMyInfo().isChairman()) {
                        showExtendReasonMessage();
                    }
                }
                break;

            // Status 6 on this user's own info selects the another-device message. Otherwise
            // msg.obj is the id of the member who removed this user, and their name fills the
            // message.
            case 104: {
                MemberInfo myInfo2 = AppContext2.getConferenceManager().getMyInfo();
                if (myInfo2 != null && 6 == myInfo2.getStatus()) {
                    DialogManager.getInstance().showForceExitDialog(getString(R.string.st_this_conference_will_be_ended_automatically_because_another_device_is_connected));
                    break;
                }
                String targetUserId = (String) msg.obj;
                DialogManager.getInstance().showForceExitDialog(getString(R.string.st_1s_has_removed_you_from_the_conference,
                        AppContext2.getConferenceManager().getMemberNameById(targetUserId)));
                break;
            }

            // arg1 holds the mode-change error. -10031 is only logged, -10032 also opens the
            // cannot-change-mode dialog, and other values do nothing.
            case 113: {
                int err = msg.arg1;
                if (err == -10031) {
                    Logger3.logError(TAG + "already same conference mode!" + err);
                    break;
                }
                if (err == -10032) {
                    Logger3.logError(TAG + "exceed max participants" + err);
                    popupManager.showNotChangeModeDialog();
                }
                break;
            }

            // Hides the pin picker and replaces any showing mode dialog. A dialog is built only
            // when AppContext2 is ready, and msg.obj is the reason as an Integer. Reason 0 words
            // the message by the current conference mode, reason 1 fills in the presentation-mode
            // base count, and any other reason leaves the dialog with only its Confirm button.
            case 114: {
                selectPinView.setVisibility(View.GONE);
                PopupManager manager = popupManager;
                Logger3.logDebug("showConferenceModePopup");
                Dialog modeDialog = manager.modeDialog;
                if (modeDialog != null && modeDialog.isShowing()) {
                    manager.modeDialog.dismiss();
                    manager.modeDialog = null;
                }
                Activity activity = manager.meetingActivity;
                // When not ready, modeDialog is set to null and nothing is shown.
                if (AppContext2.isReady()) {
                    int modeReason = (Integer) msg.obj;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    if (event == 114) {
                        if (modeReason == 0) {
                            if (AppContext2.getConferenceManager().getCurrentConferenceMode() == 1) {
                                builder.setMessage(R.string.st_the_operator_has_changed_this_conference_to_presentation_mode_the_operators_and_speakers_videos_will_be_shared);
                            } else {
                                builder.setMessage(R.string.st_the_operator_has_changed_this_conference_to_meeting_mode_all_participants_videos_will_be_shared);
                            }
                        } else if (modeReason == 1) {
                            String message = activity.getString(R.string.st_the_number_of_participants_has_exceeded_n_this_conference_will_switch_to_presentation_mode_the_operators_and_speakers_videos_will_be_shared,
                                    Integer.valueOf(AppContext2.getConferenceManager().getConferenceInfo().getPresentationModeBaseCount()));
                            builder.setMessage(message);
                        }
                    }
                    // Touching outside does not close it, so the Confirm button's
                    // DialogManager::onConferenceModeConfirm is the way out.
                    builder.setPositiveButton(R.string.st_confirm, DialogManager::onConferenceModeConfirm);
                    dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(false);
                }
                manager.modeDialog = dialog;
                if (dialog != null) {
                    UiEventBus.sendEvent(70072);
                    manager.modeDialog.show();
                }
                break;
            }

            // Only a chairman acts. The bundle's startTime and endTime strings go straight into
            // requestExtendTime.
            case 125:
                if (myInfo.isChairman()) {
                    Bundle bundle = (Bundle) msg.obj;
                    if (bundle != null) {
                        requestExtendTime(bundle.getString("startTime"), bundle.getString("endTime"));
                    }
                }
                break;

            // Chairman-only notice with 15 filled in as the minutes. DialogHelper::dismissDialog
            // closes it.
            case 126:
                if (myInfo.isChairman()) {
                    DialogHelper.getInstance().showConfirmDialog(this,
                            String.format(getString(R.string.st_the_conference_will_end_in_1d_minutes), Integer.valueOf(15)),
                            true, DialogHelper::dismissDialog);
                }
                break;

            // Both codes give the same toast, worded from the conference's current mic-lock flag
            // rather than from which code arrived.
            case 409:
            case 410:
                Toast.makeText(this,
                        AppContext2.getConferenceManager().getConferenceInfo().getIsMicLock()
                                ? getString(R.string.st_noti_mic_lock)
                                : getString(R.string.st_noti_mic_unlock), Toast.LENGTH_SHORT).show();
                break;

            // Acts only while resumed. A paused activity finds the ended state through onResume's
            // status check instead.
            case 2030:
                if (this.resumed) {
                    checkConferenceEnded();
                }
                break;

            // Switches to main-full and animates there when the previous type was NORMAL.
            case 2039:
            case 70014:
                PinState.Holder.instance.setUiType(UiType.UI_TYPE_MAIN_FULL);
                refreshLayout();
                break;

            // Used when a screen share starts: the pen tool is closed, a toast is shown if
            // annotations need the sharer's permission, and the home screen is launched so the app
            // moves to the background.
            case 2077: {
                if (((ScreenShareController) AppContext2.getScreenShareCallback()).needsPenToolOption()) {
                    Toast.makeText(this, R.string.st_annotations_are_available_when_enabled_by_the_screen_sharer,
                            Toast.LENGTH_SHORT).show();
                }
                MyScreenShareDrawingTool.close();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            }

            // Codes 2083, 2084 and 2085 share hostDialog with the unmute-request confirmation, so
            // a showing host dialog blocks all of them. 2083 and 2084 differ only in the two flags
            // passed to createMicControlDialog.
            case 2083: {
                PopupManager manager = popupManager;
                Dialog confirmDialog = manager.hostDialog;
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    break;
                }
                manager.hostDialog = DialogManager.getInstance().createMicControlDialog(manager.meetingActivity, false, true);
                UiEventBus.sendEvent(70072);
                manager.hostDialog.show();
                break;
            }

            case 2084: {
                PopupManager manager = popupManager;
                Dialog confirmDialog = manager.hostDialog;
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    break;
                }
                manager.hostDialog = DialogManager.getInstance().createMicControlDialog(manager.meetingActivity, true, false);
                UiEventBus.sendEvent(70072);
                manager.hostDialog.show();
                break;
            }

            // Confirmation to unblock all phone participants' mics, confirmed through
            // PopupManager::confirmUnmuteAll.
            case 2085: {
                PopupManager manager = popupManager;
                Dialog confirmDialog = manager.hostDialog;
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    break;
                }
                DialogHelper helper = DialogHelper.getInstance();
                Activity activity = manager.meetingActivity;
                manager.hostDialog = helper.createConfirmCancelDialog(activity,
                        activity.getString(R.string.st_do_you_want_to_unblock_all_phone_participants_mics),
                        false, PopupManager::confirmUnmuteAll, PopupManager::cancelDialog);
                UiEventBus.sendEvent(70072);
                manager.hostDialog.show();
                break;
            }

            // Three codes end the meeting the same way as finishMeeting.
            case 3001:
            case 20025:
            case 70001:
                finishMeeting();
                break;

            // While resumed, the reconnect dialog shows immediately with the room number.
            // Otherwise the flag defers it to onResume.
            case 3006:
                if (this.resumed) {
                    DialogManager.getInstance().showReconnectingDialog(getString(R.string.st_the_connection_has_been_temporarily_disconnected_and_will_be_reconnected_automatically),
                            AppContext2.getConferenceManager().getConferenceInfo().getRoomNo());
                    break;
                }
                isNeedToReconnect = true;
                break;

            // msg.obj is shown as the message text itself.
            case 10011:
                DialogHelper.getInstance().showConfirmDialog(this, (String) msg.obj, true, DialogHelper::dismissDialog);
                break;

            // msg.obj is a notification Intent. A null intent, an IS_MANAGER_ALIVE extra set to
            // true, or an EXTRA_IS_IN_MEETING_NOTIFICATION extra set to true returns without an
            // alert.
            case 10018: {
                ViewHelpers.logDebug(new StringBuilder(), TAG, "10018 :: arrived");
                Intent notificationIntent = (Intent) msg.obj;
                if (notificationIntent == null) {
                    return;
                }
                if (notificationIntent.hasExtra("IS_MANAGER_ALIVE")
                        && notificationIntent.getBooleanExtra("IS_MANAGER_ALIVE", false)) {
                    return;
                }
                if (notificationIntent.hasExtra("EXTRA_IS_IN_MEETING_NOTIFICATION")
                        && notificationIntent.getBooleanExtra("EXTRA_IS_IN_MEETING_NOTIFICATION", false)) {
                    return;
                }
                DialogManager.getInstance().showNotificationAlert(this, notificationIntent);
                break;
            }

            // Closes like finishMeeting but skips MeetingStateHelper.resetMeetingState.
            case 20054:
                DialogManager.getInstance().dismissBottomSheet();
                finish();
                BitmapCacheManager.getInstance().clear();
                break;

            // msg.obj is the Boolean lock state passed to requestSetMicLock. A negative return is
            // only logged.
            case 20057:
                if (msg != null && AppContext2.isReady()
                        && AppContext2.getConferenceManager().requestSetMicLock((Boolean) msg.obj) < 0) {
                    ViewHelpers.logError(new StringBuilder(), TAG, "requestSetMicLock return!!");
                }
                break;

            // msg.obj is a member id. A missing member is logged and ends the handler. The removal
            // dialog receives a flag that is true when the member's status is 1.
            case 70000: {
                MemberInfo m = AppContext2.getConferenceManager().getMember((String) msg.obj);
                if (m == null) {
                    Logger3.logError("Ban member is null!!");
                    return;
                }
                // getDataByLanguage chooses between the member's Korean and English name fields.
                String name = AppContext.getDataByLanguage(m.getUserKorName(), m.getUserEngName());
                DialogManager.getInstance().createRemoveMemberDialog(this, m.getUserId(), name, m.getStatus() == 1).show();
                break;
            }

            // Leave path: local audio is stopped and muted and every remote stream is stopped
            // before the leave request is sent. All of it is skipped when AppContext2 is not
            // ready.
            case 70004:
                if (AppContext2.isReady()) {
                    AppContext2.getAudioController().stopLocalAudio();
                    AppContext2.getAudioController().setMuteOn(true, true);
                    ChannelManager.SingletonHolder.INSTANCE.voiceController.stopAllRemoteAudio2();
                    if (AppContext2.getConferenceManager().requestLeaveMeeting(true) < 0) {
                        ViewHelpers.logError(new StringBuilder(), TAG, "requestLeaveMeeting return!!");
                    }
                }
                break;

            // msg.obj is a Boolean. When false, the dialog is skipped while any popup is showing,
            // and true forces it. The dialog asks to unmute everyone, with wording chosen by the
            // conference's forcibly-unmute flag.
            case 70010: {
                PopupManager manager = popupManager;
                boolean isshowmute = (Boolean) msg.obj;
                if (!isshowmute && manager.isAnyPopupShowing()) {
                    break;
                }
                boolean forceUnmute = AppContext2.getConferenceManager().getConferenceInfo().getIsforciblyUnMute() == 1;
                StringBuilder builder = new StringBuilder();
                if (forceUnmute) {
                    builder.append(manager.meetingActivity.getString(R.string.st_do_you_want_to_turn_on_all_participants_microphones));
                } else {
                    builder.append(manager.meetingActivity.getString(R.string.st_do_you_want_to_ask_unmute_all));
                }
                // A conference type containing "V" adds a blank line and a note about video
                // conference rooms, worded to match the forced or requested form.
                if (AppContext2.getConferenceManager().getConferenceInfo().getConferenceType().contains("V")) {
                    builder.append(System.lineSeparator());
                    builder.append(System.lineSeparator());
                    if (forceUnmute) {
                        builder.append(manager.meetingActivity.getString(R.string.st_the_request_does_not_apply_to_video_conference_rooms));
                    } else {
                        builder.append(manager.meetingActivity.getString(R.string.st_the_request_will_not_be_forwarded_to_the_video_conference_room));
                    }
                }
                manager.unmuteDialog = DialogHelper.getInstance().createConfirmCancelDialog(manager.meetingActivity, builder.toString(), false,
                        PopupManager::requestUnmuteAll, PopupManager::cancelDialog);
                UiEventBus.sendEvent(70072);
                manager.unmuteDialog.show();
                break;
            }

            // Bus entry point for onMemberMenuItem. A null bundle is ignored.
            case 70011: {
                Bundle bundle = (Bundle) msg.obj;
                if (bundle != null) {
                    onMemberMenuItem(bundle.getString("userId"), bundle.getString("userName"), bundle.getInt("menuItem"));
                }
                break;
            }

            // Same Boolean gating as 70010. The dialog is built by createMicControlDialog with
            // both flags false and is stored in unmuteDialog.
            case 70012: {
                PopupManager manager = popupManager;
                boolean isshowUnmute = (Boolean) msg.obj;
                if (!isshowUnmute && manager.isAnyPopupShowing()) {
                    break;
                }
                manager.unmuteDialog = DialogManager.getInstance().createMicControlDialog(manager.meetingActivity, false, false);
                UiEventBus.sendEvent(70072);
                manager.unmuteDialog.show();
                break;
            }

            // The presenter's capacity check runs first. When it fails, the handler returns
            // without opening the member list.
            case 70020:
                if (!meetingPresenter.checkCapacity(this)) {
                    ViewHelpers.logInfo(new StringBuilder(), TAG, " showAddMemberFragment :: cap is full");
                    return;
                }
                popupManager.showMemberList(meetingPresenter.getMemberMap(), MeetingActivity.class.getSimpleName(),
                        AppContext2.getRoomNumber(), AppContext2.getConferenceManager().getConferenceInfo().isVmr());
                break;

            // Builds the EfssDriveHelper singleton on first use. An exception while building the
            // install prompt is swallowed and leaves dialog null, so nothing shows. The prompt
            // cannot be cancelled, so a choice between the confirm and cancel listeners is
            // required.
            case 70022: {
                if (EfssDriveHelper.instance == null) {
                    EfssDriveHelper.instance = new EfssDriveHelper();
                }
                EfssDriveHelper helper = EfssDriveHelper.instance;
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    String message = getResources()
                            .getString(R.string.st_efss_stream_is_not_installed_do_you_want_to_move_to_installing_page);
                    builder.setMessage(message);
                    builder.setPositiveButton(R.string.st_confirm, new InstallConfirmListener(helper, this));
                    builder.setNegativeButton(R.string.st_cancel, new InstallCancelListener(helper));
                    builder.setCancelable(false);
                    dialog = builder.create();
                } catch (Exception ignored) {
                }
                if (dialog != null) {
                    dialog.show();
                }
                break;
            }

            // The invite-by-phone dialog opens only when no other popup is showing.
            case 70030: {
                PopupManager manager = popupManager;
                if (!manager.isAnyPopupShowing()) {
                    manager.inviteByPhoneDialog = new InviteByPhoneDialog();
                    manager.inviteByPhoneDialog.show(manager.meetingActivity.getSupportFragmentManager(), "INVITE_BY_PHONE");
                }
                break;
            }

            // Builds the chairman-delegation dialog. Candidates come from fillChairAndHosts when
            // the conference manager reports chairman-ownership authority, and from sortMembers
            // with three true flags otherwise. The layout listener and the show listener receive
            // the ListView, adapter and own info they act on, and the dialog cannot be closed by
            // an outside touch.
            case 70043: {
                DialogManager dialogs = DialogManager.getInstance();
                MemberInfo me = AppContext2.getConferenceManager().getMyInfo();
                if (me == null) {
                    ViewHelpers.logTaggedError("e21", "MyInfo is null!!");
                    break;
                }
                ArrayList<MemberInfo> candidates = new ArrayList<>();
                if (AppContext2.getConferenceManager().isChairmanOwnerShipAuthority()) {
                    MemberListHelper.getInstance().fillChairAndHosts(candidates);
                } else {
                    MemberListHelper.getInstance().sortMembers(candidates, true, true, true);
                }
                View view = getLayoutInflater().inflate(R.layout.delegate_chairman_dialog, null);
                ListView listView = (ListView) view.findViewById(R.id.lv_delegate_chairman);
                ((RelativeLayout) view.findViewById(R.id.rl_delegate_chairman))
                        .addOnLayoutChangeListener(new DelegateChairmanLayoutListener(dialogs, listView));
                DelegateChairmanAdapter adapter = new DelegateChairmanAdapter(this, candidates);
                listView.setAdapter(adapter);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(view);
                AlertDialog delegateDialog = builder.create();
                delegateDialog.setCanceledOnTouchOutside(false);
                delegateDialog.setOnShowListener(new RoleChangeDialogListener(dialogs, delegateDialog, adapter, me, this));
                delegateDialog.show();
                break;
            }

            // msg.obj is the user id to pin. The picker is given the current orientation before it
            // is made visible.
            case 70045: {
                String id = (String) msg.obj;
                selectPinView.setUserId(id);
                selectPinView.setOrientation(this.currentOrientation);
                selectPinView.setVisibility(View.VISIBLE);
                break;
            }

            // Like 2039 and 70014, plus event 70049 after the layout refresh.
            case 70056:
                PinState.Holder.instance.setUiType(UiType.UI_TYPE_MAIN_FULL);
                refreshLayout();
                UiEventBus.sendEvent(70049);
                break;

            // Only records the NORMAL UI type. No layout refresh is started here.
            case 70060:
                PinState.Holder.instance.setUiType(UiType.UI_TYPE_NORMAL);
                break;

            // Opens a chat profile over the full-screen area under its class-name tag. It is added
            // to the back stack, so onBackPressed closes it with popBackStack, and
            // commitAllowingStateLoss lets the commit go through after state has been saved.
            case 70064: {
                String id = (String) msg.obj;
                PopupManager manager = popupManager;
                Logger3.logDebug("y90showChatProfileMemberFragment() : " + id);
                Fragment fragment = new ChatProfileFragment();
                Bundle bundle = new Bundle();
                bundle.putString(com.lansabex.meeting.web.ui.account.NonMemberLoginFragment$dProtocolStringList.aCall(), id);
                fragment.setArguments(bundle);
                FragmentTransaction transaction = manager.meetingActivity.getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.abc_popup_enter, R.anim.abc_popup_exit);
                transaction.replace(R.id.fl_fragment_fullscreen_area, fragment, ChatProfileFragment.class.getSimpleName());
                transaction.addToBackStack(null);
                transaction.commitAllowingStateLoss();
                break;
            }

            // The phone-participation dialog receives the room number and conference code, with a
            // false third argument.
            case 70067: {
                PopupManager manager = popupManager;
                manager.phoneParticipateDialog = PhoneParticipateDialog.newInstance(AppContext2.getRoomNumber(),
                        AppContext2.getConferenceManager().getConferenceInfo().getConferenceCode(), false);
                manager.phoneParticipateDialog.show(manager.meetingActivity.getSupportFragmentManager(), "PHONE_PARTICIPATE");
                break;
            }

            // The survey, QnA, AC-connect and show-notice paths send this event to drop the bottom
            // sheet.
            case 70070:
                DialogManager.getInstance().dismissBottomSheet();
                break;

            // msg.obj is the member to ban. Its id is copied into a final local, so the confirm
            // lambda bans that member even if the dialog stays open.
            case 70073: {
                MemberInfo target = (MemberInfo) msg.obj;
                final String targetUserId = target.getUserId();
                String name = AppContext.getDataByLanguage(target.getUserKorName(), target.getUserEngName());
                DialogHelper.getInstance().showStringResDialog(this, getString(R.string.st_would_you_like_to_ban_out_p1ss, name), true,
                        R.string.st_confirm, (dialogInterface, which) -> DialogManager.onBanConfirm(targetUserId, dialogInterface, which),
                        R.string.st_cancel);
                break;
            }

            // Removes an AC participant, meaning a member with status 1. The API call subscribes
            // on the IO scheduler and is observed on the main thread. Its response is mapped by
            // WebResponseConverter before AcCallSubscriber gets it, and the presenter's composite
            // keeps the subscription. Any other member only produces a log line.
            case 70074: {
                String targetUserId = (String) msg.obj;
                MeetingPresenter presenter = meetingPresenter;
                MemberInfo member = AppContext2.getConferenceManager().getMember(targetUserId);
                if (member != null && 1 == member.getStatus()) {
                    CompositeSubscription subscriptions = presenter.subscriptions;
                    int roomNumber = AppContext2.getRoomNumber();
                    ConferenceModel conferenceModel = (ConferenceModel) AppContext2.conferenceModel;
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    Observable observable = ApiClient.getApiService().removeAudioCall(roomNumber, targetUserId);
                    WebResponseConverter mapper = new WebResponseConverter(conferenceModel);
                    subscriptions.add(ViewHelpers.observeOn(observable.lift(new MapFunc<>(mapper))
                            .subscribeOn(Schedulers.io()), scheduler).subscribe(new AcCallSubscriber(presenter)));
                    break;
                }
                ViewHelpers.logTaggedInfo("ga0", " AC participant not exist");
                break;
            }

            // Handles this user's own menu. msg.obj is the menu item id as an Integer. Each audio
            // or video action runs only when the current state differs from the one requested, and
            // otherwise logs.
            case 70081: {
                int actionId = (Integer) msg.obj;
                MemberInfo m = AppContext2.getConferenceManager().getMyInfo();
                if (m == null) {
                    ViewHelpers.logError(new StringBuilder(), TAG, "MyInfo is null!!");
                    break;
                }
                switch (actionId) {
                    // Requests the phone-participation dialog (70067) and records in PinState that
                    // AC connection was asked for.
                    case R.id.my_menu_ac_connect:
                        UiEventBus.sendEvent(70067);
                        PinState.Holder.instance.acConnectRequested = true;
                        break;
                    case R.id.my_menu_audio_off:
                        if (m.isAudioEnabled()) {
                            AppContext2.getAudioController().turnOffAudio();
                            break;
                        }
                        ViewHelpers.logInfo(new StringBuilder(), TAG, " My audio status is already off");
                        break;
                    case R.id.my_menu_audio_on:
                        if (!m.isAudioEnabled()) {
                            try {
                                // With mic lock on, a non-chairman gets the mic-lock dialog
                                // instead of audio. A NullPointerException while reading the
                                // conference info is caught, and audio then stays off.
                                if (AppContext2.getConferenceManager().getConferenceInfo().getIsMicLock() && !m.isChairman()) {
                                    DialogManager.getInstance().showMicLockDialog(this);
                                    break;
                                }
                                AppContext2.getAudioController().turnOnAudio();
                                break;
                            } catch (NullPointerException e) {
                                ViewHelpers.logInfo(new StringBuilder(), TAG, "Check mic lock error - null");
                            }
                            break;
                        }
                        ViewHelpers.logInfo(new StringBuilder(), TAG, " My audio status is already on");
                        break;
                    case R.id.my_menu_change_name:
                        popupManager.showMeetingMemberPanel();
                        break;
                    case R.id.my_menu_hands_down:
                        UiEventBus.sendEvent(70206);
                        ViewHelpers.logInfo(new StringBuilder(), TAG, " UI_EVENT_USER_HANDS_DOWN");
                        break;
                    case R.id.my_menu_hands_up:
                        UiEventBus.sendEvent(70205);
                        ViewHelpers.logInfo(new StringBuilder(), TAG, " UI_EVENT_SHOW_ADD_USER_HANDS_UP");
                        break;
                    // Both video items send the same toggle event 70007. The enabled check makes
                    // each one fire only when it would change the state.
                    case R.id.my_menu_video_off:
                        if (m.isVideoEnabled()) {
                            UiEventBus.sendEvent(70007);
                        }
                        break;
                    case R.id.my_menu_video_on:
                        if (!m.isVideoEnabled()) {
                            UiEventBus.sendEvent(70007);
                        }
                        break;
                    default:
                        break;
                }
                break;
            }

            // The bundle's int userId and userName go to VcCodecLayoutSubscriber with the fetched
            // codec layout.
            case 70091: {
                Bundle data = (Bundle) msg.obj;
                if (data != null) {
                    MeetingPresenter presenter = meetingPresenter;
                    int userId = data.getInt("userId");
                    String userName = data.getString("userName");
                    CompositeSubscription subscriptions = presenter.subscriptions;
                    int roomNumber = AppContext2.getRoomNumber();
                    subscriptions.add(((ConfRepository) AppContext2.confRepository).getCodecLayoutInfo(roomNumber, userId)
                            .subscribe(new VcCodecLayoutSubscriber(presenter, userId, userName)));
                }
                break;
            }

            // Mic lock and unlock confirmation with the same Boolean gating as 70010. The lock
            // state at the time of the prompt is captured and passed to
            // PopupManager.sendEventWithFlag on confirm.
            case 70092: {
                PopupManager manager = popupManager;
                boolean show = (Boolean) msg.obj;
                if (!show && manager.isAnyPopupShowing()) {
                    break;
                }
                final boolean isMicLock = AppContext2.getConferenceManager().getConferenceInfo().getIsMicLock();
                String message = isMicLock ? manager.meetingActivity.getString(R.string.st_confirm_mic_unlock)
                        : manager.meetingActivity.getString(R.string.st_confirm_mic_lock);
                manager.unmuteDialog = DialogHelper.getInstance().createConfirmCancelDialog(manager.meetingActivity, message, false,
                        (dialogInterface, which) -> PopupManager.sendEventWithFlag(isMicLock, dialogInterface, which),
                        PopupManager::cancelDialog);
                UiEventBus.sendEvent(70072);
                manager.unmuteDialog.show();
                break;
            }

            // msg.obj is the button the more-menu is anchored to.
            case 70093:
                popupManager.showMoreMenu((ImageButton) msg.obj);
                break;

            // Opens the VC invite with -1, whereas onNewIntent passes a device id read from an NFC
            // tag.
            case 70095:
                popupManager.showInviteVc(-1);
                break;

            case 70097: {
                Bundle b = (Bundle) msg.obj;
                if (b != null) {
                    meetingPresenter.changeCodecLayout(b.getInt("userId"), b.getInt("menuItem"));
                }
                break;
            }

            // The gating is the reverse of 70010: here a true value is the one that gives way to
            // an open popup.
            case 70098: {
                boolean forceLock = (Boolean) msg.obj;
                if (forceLock && popupManager.isAnyPopupShowing()) {
                    break;
                }
                popupManager.showInviteByPhone(forceLock);
                break;
            }

            case 70099:
                popupManager.showLayoutSetting();
                break;

            // Both codes open the connect confirmation for a MemberInfo. The user id must parse as
            // an int, and the last flag is true for status 1.
            case 70107:
            case 70109:
                if (AppContext2.isReady()) {
                    MemberInfo target = (MemberInfo) msg.obj;
                    DialogManager.getInstance().showConnectConfirmDialog(this, Integer.parseInt(target.getUserId()),
                            AppContext.getDataByLanguage(target.getUserKorName(), target.getUserEngName()),
                            1 == target.getStatus());
                }
                break;

            // Both VC calls take the target id from msg.arg1 and run only when AppContext2 is
            // ready.
            case 70108:
                if (AppContext2.isReady()) {
                    meetingPresenter.disconnectVc(msg.arg1);
                }
                break;

            case 70110:
                if (AppContext2.isReady()) {
                    meetingPresenter.connectVc(msg.arg1, this);
                }
                break;

            // 70111 and 70117 open the same member panel. Only 70111 checks readiness first.
            case 70111:
                if (AppContext2.isReady()) {
                    popupManager.showMeetingMemberPanel();
                }
                break;

            case 70117:
                popupManager.showMeetingMemberPanel();
                break;

            // A chairman is sent to the delegation dialog (70043) instead of leaving directly, and
            // anyone else leaves through 70004.
            case 70118:
                if (myInfo.isChairman()) {
                    UiEventBus.sendEvent(70043);
                    break;
                }
                UiEventBus.sendEvent(70004);
                break;

            // The survey and QnA panels first drop the bottom sheet (70070), then replace the
            // full-screen area with a slide-in fragment. These are not added to the back stack, so
            // onBackPressed closes each one through its own close method.
            case 70300: {
                PopupManager manager = popupManager;
                SurveyInfo participantSurveyInfo = (SurveyInfo) msg.obj;
                UiEventBus.sendEvent(70070);
                ParticipantSurveyFragment fragment = ParticipantSurveyFragment.newInstance(participantSurveyInfo);
                FragmentTransaction transaction = manager.meetingActivity.getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                transaction.replace(R.id.fl_fragment_fullscreen_area, fragment, ParticipantSurveyFragment.class.getSimpleName());
                transaction.commit();
                break;
            }

            case 70301: {
                PopupManager manager = popupManager;
                SurveyInfo chairmanSurveyInfo = (SurveyInfo) msg.obj;
                UiEventBus.sendEvent(70070);
                ChairmanSurveyFragment fragment = ChairmanSurveyFragment.newInstance(chairmanSurveyInfo);
                FragmentTransaction transaction = manager.meetingActivity.getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                transaction.replace(R.id.fl_fragment_fullscreen_area, fragment, ChairmanSurveyFragment.class.getSimpleName());
                transaction.commit();
                break;
            }

            case 70501: {
                PopupManager manager = popupManager;
                String selectedId = (String) msg.obj;
                UiEventBus.sendEvent(70070);
                // An empty id opens the QnA list with no selection, and otherwise the chosen item
                // is preselected.
                ParticipantQnaFragment fragment = selectedId.isEmpty() ? new ParticipantQnaFragment()
                        : ParticipantQnaFragment.newInstance(selectedId);
                FragmentTransaction transaction = manager.meetingActivity.getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                transaction.replace(R.id.fl_fragment_fullscreen_area, fragment, ParticipantQnaFragment.class.getSimpleName());
                transaction.commit();
                break;
            }

            case 70502: {
                PopupManager manager = popupManager;
                String selectedQuestionId = (String) msg.obj;
                UiEventBus.sendEvent(70070);
                ChairmanQnaFragment fragment = ChairmanQnaFragment.newInstance(selectedQuestionId);
                FragmentTransaction transaction = manager.meetingActivity.getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                transaction.replace(R.id.fl_fragment_fullscreen_area, fragment, ChairmanQnaFragment.class.getSimpleName());
                transaction.commit();
                break;
            }

            // Opens the add-document panel the same way as the survey panels, without the
            // preceding 70070. onBackPressed closes it last, through dismissPanel.
            case 70800: {
                PopupManager manager = popupManager;
                AddDocumentFragment clickTarget = new AddDocumentFragment();
                FragmentTransaction transaction = manager.meetingActivity.getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                transaction.replace(R.id.fl_fragment_fullscreen_area, clickTarget, AddDocumentFragment.class.getSimpleName());
                transaction.commit();
                break;
            }

            // Event 80021 goes out before the document opens. In desktop mode the document opens
            // in a separate activity. Otherwise it opens in a full-screen fragment that
            // onBackPressed closes through closeDocument.
            case 80009: {
                String documentId = (String) msg.obj;
                UiEventBus.sendEvent(80021);
                if (AppContext2.isDesktopMode) {
                    Bundle bundle = new Bundle();
                    bundle.putString("documentId", documentId);
                    Intent intent = new Intent(this, SeparateDocActivity.class);
                    // The launch flags are FLAG_ACTIVITY_CLEAR_TOP passed through
                    // DeviceUtil.addAecFlag.
                    intent.setFlags(DeviceUtil.addAecFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                }
                PopupManager manager = popupManager;
                DocumentViewFragment documentViewFragment = DocumentViewFragment.newInstance(documentId);
                FragmentTransaction transaction = manager.meetingActivity.getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                transaction.replace(R.id.fl_fragment_fullscreen_area, documentViewFragment, DocumentViewFragment.class.getSimpleName());
                transaction.commit();
                break;
            }

            case 80011:
                refreshLayout();
                break;

            // A conference with a trial time limit only gets the 15-minute notice. Otherwise a
            // chairman is offered the auto-extend dialog when there are no external members, or
            // with external members the extension request goes out directly from the current end
            // time to the extend time.
            case 80020:
                if (AppContext2.getConferenceManager().getConferenceInfo().hasTrialTimeLimit()) {
                    DialogHelper.getInstance().showConfirmDialog(this, getString(R.string.st_this_meeting_ends_after_15_minutes), true,
                            DialogHelper::dismissDialog);
                    break;
                }
                if (myInfo.isChairman()) {
                    if (((ArrayList) MemberListHelper.getInstance().getExternalMembers()).isEmpty()) {
                        showAutoExtendDialog();
                        break;
                    }
                    requestExtendTime(AppContext2.getConferenceManager().getConferenceInfo().getTimeEndString(),
                            AppContext2.getConferenceManager().getConferenceInfo().getTimeExtendString());
                }
                break;

            case 80027:
                showExtendReasonMessage();
                break;

            // Replays a held screen-capture grant as if it had just arrived for request 4321, then
            // drops it so it is used once.
            case 80032: {
                Intent intent = pendingScreenShareIntent;
                if (intent != null) {
                    ScreenShareUtil.handleActivityResult2(this, 4321, Activity.RESULT_OK, intent);
                    pendingScreenShareIntent = null;
                }
                break;
            }

            // An empty or null message is ignored. Otherwise it appears as a snackbar on whatever
            // activity BaseCompatActivity reports as current.
            case 80053: {
                String message = (String) msg.obj;
                if (!TextUtils.isEmpty(message)) {
                    SnackbarHelper.showMessage(BaseCompatActivity.getCurrentActivity(), message, "");
                }
                break;
            }

            // The ended dialog is skipped while the activity is finishing.
            case 90001:
                if (isFinishing()) {
                    ViewHelpers.logError(new StringBuilder(), TAG, "UI_NOTIFY_EXCEPTION - ERROR : Activity is Finishing!");
                    break;
                }
                showConferenceEndedDialog();
                break;

            default:
                break;
        }
    }

    /**
     * EfssDriveHelper sees every result first. Request 4321 with RESULT_OK is a screen-capture
     * grant, and who may use it depends on the content-management authority string. Under "A" a
     * presenter starts sharing at once, while a non-presenter keeps the grant and asks to become
     * presenter. Under "C" only a chairman starts sharing, and other combinations drop the grant.
     * Request 5463 is forwarded with whatever result code came back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EfssDriveHelper.handleActivityResult(this, requestCode, resultCode, data);
        if (requestCode == 4321 && resultCode == Activity.RESULT_OK) {
            if ("A".equals(AppContext2.getConferenceManager().getConferenceInfo().getContentsManagementAuthority())) {
                if (AppContext2.getConferenceManager().amIPresenter()) {
                    ScreenShareUtil.handleActivityResult2(this, 4321, Activity.RESULT_OK, data);
                } else {
                    // Kept until event 80032 replays it through the same ScreenShareUtil call.
                    pendingScreenShareIntent = data;
                    ScreenShareController controller = (ScreenShareController) AppContext2.getScreenShareCallback();
                    controller.logInfo("changePresenterToMeForScreenShare() result : " + AppContext2.getConferenceManager()
                            .requestChangePresenter(ContentInfo.createScreenShareInfo("999999999991111111111999999999999")));
                }
            } else if ("C".equals(AppContext2.getConferenceManager().getConferenceInfo().getContentsManagementAuthority())
                    && AppContext2.getConferenceManager().getMyInfo().isChairman()) {
                ScreenShareUtil.handleActivityResult2(this, 4321, Activity.RESULT_OK, data);
            }
        } else if (requestCode == 5463) {
            ScreenShareUtil.handleActivityResult2(this, requestCode, resultCode, data);
        }
    }

    /**
     * Resolves Back through a fixed priority. Drawing mode and annotation come first, then the
     * first open panel found in the chain below, then the sub pager, then the add-document panel.
     * If none of these takes it, a back lock sends event 70702, the normal UI type opens the exit
     * dialog, and chat-full or main-full return to NORMAL. super.onBackPressed is never called, so
     * Back never finishes the activity directly.
     */
    @Override
    public void onBackPressed() {
        if (AppContext2.getContentsManager().isDrawingMode()) {
            AppContext2.getContentsManager().exitDrawingMode(ContentConstants.ContentEvent.BACK_PRESSED);
            return;
        }
        // Stopping annotation also sends event 70026.
        if (AnnotationManager.getInstance().isDrawing) {
            AnnotationManager.getInstance().stopDrawing();
            UiEventBus.sendEvent(70026);
            return;
        }

        PopupManager manager = popupManager;
        // Starts true and is cleared only when no panel or pager handles Back.
        boolean consumed = true;
        // The first match wins, so a panel earlier in this chain hides any later one that is also
        // open.
        if (manager.meetingActivity.getSupportFragmentManager().findFragmentByTag(AddRoomFragment.class.getSimpleName()) != null) {
            ((AddRoomFragment) manager.meetingActivity.getSupportFragmentManager()
                    .findFragmentByTag(AddRoomFragment.class.getSimpleName())).closeFragment();
        } else {
            Fragment guide = manager.guideDialog;
            if (guide != null && guide.isVisible()) {
                manager.guideDialog.dismiss();
            } else if (manager.meetingActivity.getSupportFragmentManager().findFragmentByTag(ChangeNameFragment.class.getSimpleName()) != null) {
                ((ChangeNameFragment) manager.meetingActivity.getSupportFragmentManager()
                        .findFragmentByTag(ChangeNameFragment.class.getSimpleName())).goBack();
            } else if (manager.meetingActivity.getSupportFragmentManager().findFragmentByTag(MemberFragment.class.getSimpleName()) != null) {
                // Member lists and chat profiles are popped off the back stack. Other panels get
                // their own close or back methods.
                manager.meetingActivity.getSupportFragmentManager().popBackStack();
            } else if (manager.meetingActivity.getSupportFragmentManager().findFragmentByTag(InviteVcFragment.class.getSimpleName()) != null) {
                ((InviteVcFragment) manager.meetingActivity.getSupportFragmentManager()
                        .findFragmentByTag(InviteVcFragment.class.getSimpleName())).onBackPressed();
            } else if (manager.meetingActivity.getSupportFragmentManager().findFragmentByTag(ExternalCallFragment.class.getSimpleName()) != null) {
                ((ExternalCallFragment) manager.meetingActivity.getSupportFragmentManager()
                        .findFragmentByTag(ExternalCallFragment.class.getSimpleName())).navigateBack();
            } else if (manager.meetingActivity.getSupportFragmentManager().findFragmentByTag(LayoutSettingFragment.class.getSimpleName()) != null) {
                ((LayoutSettingFragment) manager.meetingActivity.getSupportFragmentManager()
                        .findFragmentByTag(LayoutSettingFragment.class.getSimpleName())).navigateBack();
            } else if (manager.meetingActivity.getSupportFragmentManager().findFragmentByTag(ChatProfileFragment.class.getSimpleName()) != null) {
                manager.meetingActivity.getSupportFragmentManager().popBackStack();
            } else if (manager.meetingActivity.getSupportFragmentManager().findFragmentByTag(DocumentViewFragment.class.getSimpleName()) != null) {
                ((DocumentViewFragment) manager.meetingActivity.getSupportFragmentManager()
                        .findFragmentByTag(DocumentViewFragment.class.getSimpleName())).closeDocument();
            } else if (manager.meetingActivity.getSupportFragmentManager().findFragmentByTag(ParticipantSurveyFragment.class.getSimpleName()) != null) {
                ParticipantSurveyFragment fragment = (ParticipantSurveyFragment) manager.meetingActivity.getSupportFragmentManager()
                        .findFragmentByTag(ParticipantSurveyFragment.class.getSimpleName());
                if (fragment != null) {
                    fragment.closeFragment();
                }
            } else if (manager.meetingActivity.getSupportFragmentManager().findFragmentByTag(ChairmanSurveyFragment.class.getSimpleName()) != null) {
                ChairmanSurveyFragment fragment = (ChairmanSurveyFragment) manager.meetingActivity.getSupportFragmentManager()
                        .findFragmentByTag(ChairmanSurveyFragment.class.getSimpleName());
                if (fragment != null) {
                    fragment.closeSurvey();
                }
            } else if (manager.meetingActivity.getSupportFragmentManager().findFragmentByTag(ParticipantQnaFragment.class.getSimpleName()) != null) {
                ParticipantQnaFragment fragment = (ParticipantQnaFragment) manager.meetingActivity.getSupportFragmentManager()
                        .findFragmentByTag(ParticipantQnaFragment.class.getSimpleName());
                if (fragment != null) {
                    fragment.closeFragment();
                }
            } else if (manager.meetingActivity.getSupportFragmentManager().findFragmentByTag(ChairmanQnaFragment.class.getSimpleName()) != null) {
                ChairmanQnaFragment fragment = (ChairmanQnaFragment) manager.meetingActivity.getSupportFragmentManager()
                        .findFragmentByTag(ChairmanQnaFragment.class.getSimpleName());
                if (fragment != null) {
                    fragment.closeFragment();
                }
            } else if (manager.meetingActivity.getSupportFragmentManager().findFragmentByTag(VoipFragment.class.getSimpleName()) != null) {
                VoipFragment fragment = (VoipFragment) manager.meetingActivity.getSupportFragmentManager()
                        .findFragmentByTag(VoipFragment.class.getSimpleName());
                if (fragment != null) {
                    fragment.leaveMeeting(manager.meetingActivity, true);
                }
            } else if (!manager.subPagerFragment.onBackHandled()) {
                // Reached only when the sub pager declines Back. With no add-document panel
                // either, Back falls through to the UI-type handling below.
                if (manager.meetingActivity.getSupportFragmentManager().findFragmentByTag(AddDocumentFragment.class.getSimpleName()) == null) {
                    consumed = false;
                } else {
                    ((AddDocumentFragment) manager.meetingActivity.getSupportFragmentManager()
                            .findFragmentByTag(AddDocumentFragment.class.getSimpleName())).dismissPanel();
                }
            }
        }
        if (consumed) return;

        PinState pinState = PinState.Holder.instance;
        // While PinState's back lock is set, Back only sends event 70702.
        if (pinState.isBackLocked) {
            UiEventBus.sendEvent(70702);
            return;
        }

        if (pinState.currUiType != UiType.UI_TYPE_CHAT_FULL
                && PinState.Holder.instance.currUiType != UiType.UI_TYPE_MAIN_FULL) {
            ConferenceInfo conferenceInfo = AppContext2.getConferenceManager().getConferenceInfo();
            // The exit dialog's one-time flag is true only for a conference that is neither
            // recurring nor VMR.
            boolean isOneTime = !conferenceInfo.isRecurringMeeting() && !conferenceInfo.isVmr();
            DialogManager.getInstance().showExitDialog(true, isOneTime, this);
            return;
        }
        // From chat-full or main-full, Back returns to NORMAL instead of offering exit.
        PinState.Holder.instance.setUiType(UiType.UI_TYPE_NORMAL);
    }

    /**
     * Sets up the screen in a fixed order. It registers on the bus, keeps the screen on, seeds
     * PinState from the conference, inflates the layout, and creates the presenter. It then binds
     * the frames and installs either the voice fragment or the main and sub fragments with NFC. A
     * notice load and an echo guide may follow.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppContext2.isSamsungDesktopMode();
        // Registering before setContentView means a bus event can arrive before the frames and the
        // presenter are set.
        UiEventBus.register(this, uiEventFilter);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // PinState's conference mode and pinned video user are seeded only when AppContext2 is
        // ready.
        if (AppContext2.isReady()) {
            int mode = AppContext2.getConferenceManager().getCurrentConferenceMode();
            PinState.Holder.instance.conferenceMode = mode;
            String pinnedUserId = AppContext2.getConferenceManager().getFixedVideoUserId();
            PinState.Holder.instance.fixedVideoUserId = pinnedUserId;
        }

        setContentView(R.layout.activity_meeting);
        // initSubscriptions runs right after construction. onDestroy unsubscribes the same
        // composite.
        meetingPresenter = new MeetingPresenter(this);
        meetingPresenter.initSubscriptions();

        // Until the main area is first laid out, PinState's box holds the full display size.
        // onLayoutChange then replaces it with the main area's measured size.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int displayWidth = displayMetrics.widthPixels;
        int displayHeight = displayMetrics.heightPixels;
        PinState pinState = PinState.Holder.instance;
        pinState.boxWidth = displayWidth;
        pinState.boxHeight = displayHeight;

        // Each frame gets this activity as its layout-change listener, and onLayoutChange tells
        // them apart by view id.
        fragmentArea = (FrameLayout) findViewById(R.id.fl_fragment_area);
        fragmentArea.addOnLayoutChangeListener(this);
        fragmentMainArea = (FrameLayout) findViewById(R.id.fl_fragment_main_area);
        fragmentMainArea.addOnLayoutChangeListener(this);
        fragmentSubArea = (FrameLayout) findViewById(R.id.fl_fragment_sub_area);
        fragmentSubArea.addOnLayoutChangeListener(this);
        selectPinView = (SelectPinView) findViewById(R.id.select_pin_view);
        selectPinView.setOrientation(currentOrientation);
        isVoiceMode = getIntent().getBooleanExtra("INTENT_VOICE_MODE", false);
        // Voice mode is on if either the intent extra or the conference manager's VoIP client
        // state says so.
        isVoiceMode = isVoiceMode || AppContext2.getConferenceManager().isVoipClient();
        if (isVoiceMode) {
            PopupManager manager = popupManager;
            Intent intent = getIntent();
            // 1 is the value of ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, which locks the voice
            // screen to portrait.
            manager.meetingActivity.setRequestedOrientation(1);
            FragmentManager fragmentManager = manager.meetingActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Any existing fragment under the tag is removed in the same transaction before the
            // replace.
            manager.removeFragment(fragmentManager, transaction, VoipFragment.class.getSimpleName());
            // The speaker choice is passed on only when the intent carries that extra. Otherwise
            // the fragment's own default applies.
            transaction.replace(R.id.fl_fragment_fullscreen_area,
                    intent.hasExtra("INTENT_VOIP_MODE_TURN_ON_SPEAKER")
                            ? VoipFragment.newInstance(intent.getBooleanExtra("INTENT_VOIP_MODE_TURN_ON_SPEAKER", false)) : new VoipFragment(),
                    VoipFragment.class.getSimpleName());
            // commit throws IllegalStateException once state has been saved. The fallback
            // commitAllowingStateLoss is tried, and a second failure is only logged.
            try {
                transaction.commit();
            } catch (IllegalStateException e) {
                Logger3.logError(Logger.getStackTrace(e));
                try {
                    transaction.commitAllowingStateLoss();
                } catch (IllegalStateException e1) {
                    Logger.warn(Logger.getStackTrace(e1));
                }
            }
        } else {
            PopupManager manager = popupManager;
            FragmentManager fragmentManager = manager.meetingActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The main fragment goes into the main area and the sub pager into the sub area, each
            // committed with the same two-step fallback.
            manager.removeFragment(fragmentManager, transaction, MainMeetingFragment.class.getSimpleName());
            transaction.replace(R.id.fl_fragment_main_area, new MainMeetingFragment(), MainMeetingFragment.class.getSimpleName());
            try {
                transaction.commit();
            } catch (IllegalStateException e) {
                Logger3.logError(Logger.getStackTrace(e));
                try {
                    transaction.commitAllowingStateLoss();
                } catch (IllegalStateException e1) {
                    Logger.warn(Logger.getStackTrace(e1));
                }
            }

            PopupManager subManager = popupManager;
            FragmentManager subFragmentManager = subManager.meetingActivity.getSupportFragmentManager();
            FragmentTransaction subTransaction = subFragmentManager.beginTransaction();
            subManager.removeFragment(subFragmentManager, subTransaction, SubPagerFragment.class.getSimpleName());
            // The new sub pager is stored on PopupManager, where updateLayout and onBackPressed
            // read it.
            subManager.subPagerFragment = new SubPagerFragment();
            Bundle args = new Bundle();
            // Starts the sub pager at index 0.
            args.putInt("SUB_PAGER", 0);
            subManager.subPagerFragment.setArguments(args);
            subTransaction.replace(R.id.fl_fragment_sub_area, subManager.subPagerFragment, SubPagerFragment.class.getSimpleName());
            try {
                subTransaction.commit();
            } catch (IllegalStateException e) {
                Logger3.logError(Logger.getStackTrace(e));
                try {
                    subTransaction.commitAllowingStateLoss();
                } catch (IllegalStateException e1) {
                    Logger.warn(Logger.getStackTrace(e1));
                }
            }

            nfcAdapter = NfcAdapter.getDefaultAdapter(this);
            // The pending intent relaunches this activity with SINGLE_TOP, so a tag read in the
            // foreground arrives in onNewIntent instead of creating a second instance.
            Intent intent = new Intent(this, MeetingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            nfcPendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
            // Foreground dispatch is limited to NDEF tags of MIME type "meeting/device" and to
            // NfcA technology.
            IntentFilter tech = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
            try {
                // addDataType throws MalformedMimeTypeException for an invalid type. The exception
                // is logged and the filter is kept without a data type.
                tech.addDataType("meeting/device");
            } catch (Exception e) {
                Logger3.logError(TAG + "e : " + e.getMessage());
            }
            nfcFilters = new IntentFilter[]{tech};
            nfcTechLists = new String[][]{new String[]{NfcA.class.getName()}};

            // Chairman authority is checked once at startup, in addition to the checks triggered
            // by event 102.
            popupManager.checkChairmanAuthority();

            // The notice is loaded only when no notice fragment is already attached, for example
            // one restored with the activity.
            if (null == getSupportFragmentManager().findFragmentByTag(NoticeDialogFragment.class.getSimpleName())) {
                meetingPresenter.loadNotice(getIntent().getBooleanExtra("INTENT_NEED_TO_GET_NOTICE", false));
            }
        }
        // The echo guide appears only when the launch intent asks for the check, this device is a
        // WC or VoIP client, DeviceUtil marks it as an echo device, and the IS_SHOW_ECHO_GUIDE
        // preference is true, which is its default.
        if (getIntent().getBooleanExtra("INTENT_NEED_TO_CHECK_ECHO_ALERT", false)) {
            boolean isWcActiveClient = AppContext2.getConferenceManager().isWcClient();
            boolean isVoipActiveClient = AppContext2.getConferenceManager().isVoipClient();
            if ((isWcActiveClient || isVoipActiveClient) && DeviceUtil.isEchoDevice()
                    && AppPreferences.getInstance().prefs.getBoolean("IS_SHOW_ECHO_GUIDE", true)) {
                DialogManager.getInstance().showEchoGuideDialog(this);
            }
        }
    }

    /**
     * Dismisses the DialogManager's current dialog and clears the reference even when the dialog
     * is not showing, so nothing outlives the activity. Exceptions during that step are logged and
     * teardown continues. Unregistering from the bus and unsubscribing the presenter's composite
     * stop further events and request callbacks. An unsubscribed CompositeSubscription also
     * unsubscribes anything added to it later.
     */
    @Override
    public void onDestroy() {
        DialogManager dialogs = DialogManager.getInstance();
        try {
            if (dialogs.currentDialog != null) {
                if (dialogs.currentDialog.isShowing()) {
                    dialogs.currentDialog.dismiss();
                }
                dialogs.currentDialog = null;
            }
        } catch (Exception e) {
            ViewHelpers.logException(e, ViewHelpers.tagBuilder("e21", "dismissAllPopup e : "));
        }
        DialogManager.getInstance().dismissCommonDialog();
        UiEventBus.unregister(this);
        CompositeSubscription subscriptions = meetingPresenter.subscriptions;
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        super.onDestroy();
        // Logs how many bus subscribers remain after unregistering.
        Logger3.logDebug(TAG + "UiHandler count : " + UiEventBus.getSubscriberCount());
    }

    /**
     * Handles layout changes of the three frames registered in onCreate.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Callbacks whose bounds did not change are ignored.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            switch (v.getId()) {
                // A resize of the parent recomputes both children.
                case R.id.fl_fragment_area:
                    updateLayout();
                    break;
                // The main area's size becomes PinState's box size, and event 70033 announces the
                // change.
                case R.id.fl_fragment_main_area: {
                    int width = v.getWidth();
                    int height = v.getHeight();
                    PinState pinState = PinState.Holder.instance;
                    pinState.boxWidth = width;
                    pinState.boxHeight = height;
                    UiEventBus.sendEvent(70033);
                }
                break;
                // The sub area only announces its change, with event 70096.
                case R.id.fl_fragment_sub_area:
                    UiEventBus.sendEvent(70096);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Receives NFC tags through the SINGLE_TOP pending intent. A tag is used only for an
     * NDEF-discovered intent in a conference whose type contains "V", when this user's own info
     * reports isWyzUser. A device id above -1 goes to the add-room panel if it is open, otherwise
     * to an open VC invite panel, and otherwise opens a new VC invite.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean isVcAvailable = AppContext2.getConferenceManager().getConferenceInfo().getConferenceType().contains("V");
        // A missing own member info is treated as not being a Wyz member.
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        boolean isWyzMember = myInfo != null && myInfo.isWyzUser();
        boolean isVcInvitationAvailable = isVcAvailable && isWyzMember;
        Logger3.logInfo(TAG + "isVcInvitationAvailable : " + isVcInvitationAvailable);
        if (intent != null &&
                NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction()) &&
                isVcInvitationAvailable) {
            // Negative ids are ignored by the check below.
            int deviceId = NfcTagReader.readDeviceIdFromTag(intent);
            if (deviceId > -1) {
                if (getSupportFragmentManager().findFragmentByTag(AddRoomFragment.class.getSimpleName()) != null) {
                    AddRoomFragment existingAddRoomFragment = (AddRoomFragment)
                            getSupportFragmentManager().findFragmentByTag(AddRoomFragment.class.getSimpleName());
                    String code = Integer.toString(deviceId);
                    // roomNoEdit is null until the panel's view exists, and then the tag is
                    // dropped. Otherwise the barcode scanner pauses, the id fills the room field
                    // and a search starts. For id 1234 the field reads "1234" with the cursor at
                    // 4.
                    if (existingAddRoomFragment.roomNoEdit != null) {
                        existingAddRoomFragment.barcodeView.getBarcodeView().pause();
                        existingAddRoomFragment.roomNoEdit.setText(code);
                        existingAddRoomFragment.hideError();
                        existingAddRoomFragment.searchRoom(code);
                        existingAddRoomFragment.roomNoEdit.setSelection(code.length());
                    }
                } else if (getSupportFragmentManager().findFragmentByTag(InviteVcFragment.class.getSimpleName()) != null) {
                    ((InviteVcFragment) getSupportFragmentManager().findFragmentByTag(InviteVcFragment.class.getSimpleName()))
                            .presenter.getCodecName(deviceId);
                } else {
                    // The device id from the tag preselects the room in the new invite.
                    popupManager.showInviteVc(deviceId);
                }
            }
        }
    }

    /**
     * Reverses onResume: event 20064 goes out, the battery receiver is unregistered and NFC
     * foreground dispatch is disabled. Clearing isFirstResume here keeps the first-resume checks
     * from running again.
     */
    @Override
    public void onPause() {
        UiEventBus.sendEvent(20064);
        unregisterReceiver(batteryReceiver);
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
        if (isFirstResume) {
            isFirstResume = false;
        }
        super.onPause();
    }

    /**
     * Runs every time the activity comes to the foreground. Outside voice mode it re-lays out,
     * enables NFC, runs the first-resume guide and roaming checks, and flushes a pending
     * screen-share message. In every mode it registers the battery receiver and turns the
     * conference status into a dialog or a finish.
     */
    @Override
    public void onResume() {
        ViewHelpers.logDebug(new StringBuilder(), TAG, "onResume()");
        super.onResume();

        if (!isVoiceMode) {
            updateLayout();
            // Event 20063 is the counterpart of 20064 sent in onPause.
            UiEventBus.sendEvent(20063);

            if (nfcAdapter != null) {
                nfcAdapter.enableForegroundDispatch(this, nfcPendingIntent, nfcFilters, nfcTechLists);
            }

            if (isFirstResume) {
                isFirstResume = false;

                // The guide opens on the first resume while the IS_FIRST_MEETING_MODE preference
                // is true, its default, and no guide fragment is attached.
                if (AppPreferences.getInstance().prefs.getBoolean("IS_FIRST_MEETING_MODE", true)
                        && getSupportFragmentManager().findFragmentByTag(GuideDialogFragment.class.getSimpleName()) == null) {
                    PopupManager manager = popupManager;
                    manager.guideDialog = GuideDialogFragment.newInstance(this.currentOrientation);
                    manager.guideDialog.show(manager.meetingActivity.getSupportFragmentManager(), "GUIDE");
                }

                MeetingPresenter presenter = meetingPresenter;
                // The roaming check runs only when the conference status is 1. A missing
                // TelephonyManager counts as not roaming.
                if (AppContext2.getConferenceStatus() == 1) {
                    TelephonyManager telephonyManager = (TelephonyManager) AppContext2.context.getSystemService(Context.TELEPHONY_SERVICE);
                    boolean networkRoaming;
                    if (telephonyManager != null) {
                        networkRoaming = telephonyManager.isNetworkRoaming();
                    } else {
                        networkRoaming = false;
                    }
                    Logger3.logInfo("ga0isRoaming : " + networkRoaming);
                    if (networkRoaming) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        // When AppContext2 is not ready the type is taken as "W". A type
                        // containing "A" offers to connect by call, with Confirm handled by
                        // RoamingCallListener, and any other type only shows advice with Confirm.
                        if ((AppContext2.isReady() ? AppContext2.getConferenceManager().getConferenceInfo().getConferenceType() : "W").contains("A")) {
                            StringBuilder sb = new StringBuilder();
                            ViewHelpers.appendString(AppContext2.context, R.string.st_during_overseas_roaming, sb, "\n");
                            String message = sb.append(AppContext2.context.getString(R.string.st_would_you_like_to_connect_by_call))
                                    .toString();
                            builder.setMessage(message);
                            builder.setPositiveButton(R.string.st_confirm, new RoamingCallListener(presenter));
                            builder.setNegativeButton(R.string.st_cancel, new DismissListener(presenter));
                        } else {
                            StringBuilder sb = new StringBuilder();
                            ViewHelpers.appendString(AppContext2.context, R.string.st_during_overseas_roaming, sb, "\n");
                            String message = sb.append(AppContext2.context.getString(R.string.st_recommended_to_use_in_stable_network))
                                    .toString();
                            builder.setMessage(message);
                            builder.setPositiveButton(R.string.st_confirm, new DismissListener(presenter));
                        }
                        // Both variants cannot be cancelled, so one of the buttons must be
                        // pressed.
                        builder.setCancelable(false);
                        builder.create().show();
                    }
                }
            }

            // A pending screen-share message is shown once as a snackbar, then set to an empty
            // string so the next resume does not repeat it.
            if (!TextUtils.isEmpty(((ScreenShareController) AppContext2.getScreenShareCallback()).pendingMessage)) {
                String message = ((ScreenShareController) AppContext2.getScreenShareCallback()).pendingMessage;
                if (!TextUtils.isEmpty(message)) {
                    SnackbarHelper.showMessage(BaseCompatActivity.getCurrentActivity(), message, "");
                }
                ((ScreenShareController) AppContext2.getScreenShareCallback()).pendingMessage = "";
            }
        }

        // Registered in both modes, which matches the unregister in onPause.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // The status branches finish through the presenter's view reference rather than calling
        // this activity directly.
        ConferenceStatusChecker basePresenter = meetingPresenter;
        boolean needToReconnect = isNeedToReconnect;
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        int state = AppContext2.getConferenceStatus();
        // Status -99 shows the reconnect dialog if event 3006 arrived while paused. Otherwise it
        // shows a force exit for the lost server connection.
        if (state == -99) {
            Logger3.logInfo(ViewHelpers.tagBuilder("ga0", "checkConferenceStatus : ")
                    .append(AppContext2.getConferenceManager().getConferenceInfo().getStatus())
                    .append(" / isNeededToReconnect : ").append(needToReconnect).toString());
            if (needToReconnect) {
                DialogManager.getInstance().showReconnectingDialog(AppContext2.context.getString(R.string.st_the_connection_has_been_temporarily_disconnected_and_will_be_reconnected_automatically),
                        AppContext2.getConferenceManager().getConferenceInfo().getRoomNo());
            } else {
                DialogManager.getInstance().showForceExitDialog(AppContext2.context.getString(R.string.st_network_connection_to_the_server_is_disconnected_the_conference_is_ended));
            }
        } else if (state == -1) {
            // Status -1 with this user's own info present shows a dialog only for member status 6
            // or 3. Without own info the meeting finishes silently.
            if (myInfo != null) {
                if (6 == myInfo.getStatus()) {
                    DialogManager.getInstance().showForceExitDialog(AppContext2.context.getString(R.string.st_this_conference_will_be_ended_automatically_because_another_device_is_connected));
                } else if (3 == myInfo.getStatus()) {
                    DialogManager.getInstance().showForceExitDialog(AppContext2.context.getString(R.string.st_the_operator_has_removed_you_from_the_conference_the_conference_has_ended));
                }
            } else {
                ((ActivityController) basePresenter.view).finishMeeting();
            }
        } else if (state == 2) {
            // Status 2 repeats checkConferenceEnded's choice without the info-dialog dismissal and
            // without the isVmr test.
            if (AppContext2.getConferenceManager().haveEndAuth()) {
                if (AppContext2.getConferenceManager().isClosedByMe()) {
                    AppContext2.getConferenceManager().setClosedByMe(false);
                    ((ActivityController) basePresenter.view).finishMeeting();
                    Context context = AppContext2.context;
                    ViewHelpers.showToast(context, R.string.st_the_conference_has_ended, context, 0);
                } else {
                    DialogManager.getInstance().showForceExitDialog(AppContext2.context.getString(R.string.st_the_conference_has_ended));
                }
            } else if (myInfo != null && myInfo.isWyzUser()) {
                DialogManager.getInstance().showForceExitDialog(AppContext2.context.getString(R.string.st_the_conference_has_ended));
            } else {
                DialogManager.getInstance().showForceExitDialog(AppContext2.context.getString(R.string.st_the_conference_has_ended_you_will_be_exited_from_application));
            }
        }

        // Cleared after the status check, so a deferred reconnect is shown at most once.
        isNeedToReconnect = false;
    }

    /**
     * The pin picker is hidden each time the activity starts, so it never reappears after the
     * activity was stopped.
     */
    @Override
    public void onStart() {
        ViewHelpers.logDebug(new StringBuilder(), TAG, " onStart()");
        super.onStart();
        selectPinView.setVisibility(View.GONE);
    }

    /**
     * Animates the sub area away for the NORMAL to MAIN_FULL transition. The constructor grows the
     * main area to the whole parent at once and anchors the sub area's pivot. applyTransformation
     * then scales one axis of the sub area down to 0 and sets its final state directly, ignoring
     * the Transformation argument.
     */
    public class SubAreaCollapseAnimation extends Animation {
        /**
         * True in portrait or multi-window, the stacked arrangement. The sub area there collapses
         * along Y toward its bottom edge, and in side-by-side it collapses along X toward its
         * right edge.
         */
        public final boolean isLeft;
        public final float startScaleX;
        public final float startScaleY;

        public SubAreaCollapseAnimation(int orientation) {
            // Uses the same test as updateLayout's stacked branch, so the animation and the direct
            // layout agree.
            isLeft = orientation == Configuration.ORIENTATION_PORTRAIT || inMultiWindow;
            final int parentWidth = fragmentArea.getMeasuredWidth();
            final int parentHeight = fragmentArea.getMeasuredHeight();
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fragmentMainArea.getLayoutParams();

            // The pivots match the ones updateLayout sets for main-full.
            if (isLeft) {
                fragmentSubArea.setPivotX(0f);
                fragmentSubArea.setPivotY(fragmentSubArea.getHeight());
            } else {
                fragmentSubArea.setPivotX(fragmentSubArea.getWidth());
                fragmentSubArea.setPivotY(0f);
            }

            // Starting scales are captured, so a collapse that starts from a partly expanded sub
            // area continues smoothly.
            startScaleX = fragmentSubArea.getScaleX();
            startScaleY = fragmentSubArea.getScaleY();

            // The main area takes the full measured parent size before the first frame.
            layoutParams.width = parentWidth;
            layoutParams.height = parentHeight;
            fragmentMainArea.setLayoutParams(layoutParams);
        }

        /**
         * Runs on each animation frame. interpolatedTime goes from 0 to 1 over the 250 ms set in
         * refreshLayout.
         */
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // The last frame sets the collapsed axis to 0 and the other to 1, the same state
            // updateLayout gives main-full. The sub area is hidden and event 70017 goes out.
            // Fullscreen is added 150 ms later on the bus's UI handler.
            if (interpolatedTime >= 1) {
                fragmentSubArea.setScaleX(isLeft ? 1 : 0);
                fragmentSubArea.setScaleY(isLeft ? 0 : 1);
                fragmentSubArea.setVisibility(View.GONE);
                UiEventBus.sendEvent(70017);

                UiEventBus.uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                }, 150);
            } else {
                // The collapsing axis moves linearly toward 0: a start scale of 1 at time 0.4
                // gives 1 + (0 - 1) * 0.4 = 0.6.
                if (isLeft) {
                    fragmentSubArea.setScaleX(1f);
                    fragmentSubArea.setScaleY(startScaleY + (0f - startScaleY) * interpolatedTime);
                } else {
                    fragmentSubArea.setScaleX(startScaleX + (0f - startScaleX) * interpolatedTime);
                    fragmentSubArea.setScaleY(1f);
                }
            }
        }
    }

    /**
     * Animates the sub area back for the MAIN_FULL to NORMAL transition. The sub area becomes
     * visible at once and scales toward 1 on both axes. The main area shrinks to its normal size
     * only on the last frame.
     */
    public class SubAreaExpandAnimation extends Animation {
        public final boolean isLeft;
        public final float startScaleX;
        public final float startScaleY;

        /**
         * isLeft has the same meaning as in the collapse animation and picks the final sizes and
         * fullscreen state.
         */
        public SubAreaExpandAnimation(int orientation) {
            isLeft = orientation == Configuration.ORIENTATION_PORTRAIT || inMultiWindow;

            // Usually one axis starts at 0, left there by a collapse or by updateLayout's
            // main-full branch.
            startScaleX = fragmentSubArea.getScaleX();
            startScaleY = fragmentSubArea.getScaleY();
            // Visible from the first frame, so the growth can be seen.
            fragmentSubArea.setVisibility(View.VISIBLE);
        }

        /**
         * Frame callback over the 250 ms set in refreshLayout. Like the collapse animation, it
         * writes to the views directly.
         */
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // On the last frame the sub area is at full scale, the main area gets its normal size,
            // event 70017 goes out, and the fullscreen flag is set 150 ms later.
            if (interpolatedTime >= 1) {
                fragmentSubArea.setScaleX(1f);
                fragmentSubArea.setScaleY(1f);

                int parentWidth = fragmentArea.getMeasuredWidth();
                int parentHeight = fragmentArea.getMeasuredHeight();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fragmentMainArea.getLayoutParams();

                // Stacked: full width by width * 2 / 3 rounded, so 1080 gives 720. Side by side:
                // the parent width minus the drawer dimension, at full height. These are the sizes
                // updateLayout's normal branches produce.
                if (isLeft) {
                    layoutParams.width = parentWidth;
                    layoutParams.height = (int) ((parentWidth / 3f) * 2 + 0.5f);
                } else {
                    layoutParams.width = parentWidth - GraphicUtil.getAppDimensionPx(R.dimen.main_width_drawer);
                    layoutParams.height = parentHeight;
                }
                fragmentMainArea.setLayoutParams(layoutParams);
                UiEventBus.sendEvent(70017);

                // Fullscreen is cleared in stacked and added in side-by-side, the same as
                // updateLayout's normal branches.
                UiEventBus.uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isLeft) {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        } else {
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        }
                    }
                }, 150);
            } else {
                // Both axes move linearly toward 1: a start of 0 at time 0.25 gives 0 + (1 - 0) *
                // 0.25 = 0.25, while an axis already at 1 stays there.
                fragmentSubArea.setScaleX(startScaleX + (1f - startScaleX) * interpolatedTime);
                fragmentSubArea.setScaleY(startScaleY + (1f - startScaleY) * interpolatedTime);
            }
        }
    }
}
