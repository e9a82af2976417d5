/*
 * Drives the in-meeting overlay toolbar: a top bar (leave, title, "more" menu) and a bottom bar
 * (camera, mic, sound, full screen, draw, view mode and page buttons) drawn over the video,
 * document or screen-share view. Clicks and UI-bus events flow through onClick and handleUiEvent,
 * which either act on the conference, audio and annotation singletons or post further bus events,
 * then rebuild visibility and icons in refreshToolBar. Visibility hinges on the shared static
 * mainToolbarLocked flag and on whether a popup is open, so menus and the lock stay in step.
 * Events arrive only between onAttachedToWindow and onDetachedFromWindow.
 */
package com.lansabex.meeting.inmeeting.view;

import androidx.appcompat.app.AlertDialog;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.PopupMenu;

import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.common.CustomNameEllipsizeTextView;
import com.lansabex.meeting.inmeeting.vo.ConferenceInfo;
import com.lansabex.meeting.inmeeting.vo.ContentInfo;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.sdsmeeting.R;

import java.util.Arrays;

import unnamed.AnnotationManager;
import unnamed.AppContext2;
import unnamed.ChannelManager;
import unnamed.ConferenceMessages;
import unnamed.AppPreferences;
import unnamed.AudioPathAdapter;
import unnamed.CancelClickListener;
import unnamed.DialogManager;
import unnamed.ConferenceState;
import unnamed.AppContext;
import unnamed.DeviceUtil;
import unnamed.DialogHelper;
import unnamed.DocNavigateToolbarListener;
import androidx.core.content.ContextCompat;
import unnamed.GraphicUtil;
import unnamed.Logger3;
import unnamed.MicMenuAdapter;
import unnamed.MicPopupDismissListener;
import unnamed.PhoneCallManager;
import unnamed.PinState;
import unnamed.ScreenShareController;
import unnamed.SendLogCancelListener;
import unnamed.SendLogConfirmListener;
import unnamed.SnackbarHelper;
import unnamed.SttConfirmListener;
import unnamed.ToolbarCallback;
import unnamed.UiEventBus;
import unnamed.UiEventBus2;
import unnamed.UiType;
import unnamed.VideoQualityListener;
import unnamed.ViewHelpers;
import unnamed.VoipCallController;

/**
 * Acts as its own click listener for every toolbar button, as a UI-bus listener for the codes in
 * actionList, and as the ToolbarCallback that popup adapters call back into (onAudioButtonAction,
 * onAudioPathSelected).
 */
public class MeetingMainToolbar extends RelativeLayout implements View.OnClickListener, UiEventBus.UiEventListener, ToolbarCallback {

    /**
     * The inflating context, used for toasts, popups and dialogs; several methods cast it to
     * Activity to reach its layout inflater or to test isFinishing.
     */
    public Context context;
    
    public LinearLayout topMenuArea;
    public CustomNameEllipsizeTextView titleView;
    public ImageButton moreButton;

    public RelativeLayout bottomMenuArea;

    public LinearLayout centerButtonArea;
    public ImageButton changeCameraButton;
    public ImageButton toggleCameraButton;
    /**
     * The mic button also works as a level meter: handleUiEvent feeds it values through setValue
     * while the local user's audio is enabled.
     */
    public CircleFillView micButton;
    public ImageButton soundButton;
    public ImageButton earphoneButton;
    public ImageButton bluetoothButton;
    public ImageButton fullScreenButton;
    public ImageButton drawButton;
    public ImageButton viewModeButton;
    public DocNavigateView docNavigateView;

    public RelativeLayout pageButtonArea;
    public ImageButton pageLeftButton;
    public ImageButton pageRightButton;

    public VoiceAmplitudeView voiceAmplitudeView;

    /**
     * Non-null while the more menu or the video-quality menu is open; refreshToolBar treats a
     * non-null value as "a popup is open" and keeps the toolbar shown.
     */
    public PopupMenu moreMenuPopup;
    /**
     * One field shared by the mic-on menu and the audio-path menu, so opening either one first
     * dismisses whichever is already showing.
     */
    public ListPopupWindow audioPopupWindow;
    /**
     * Holds the send-log confirmation dialog so showSendLogDialog can refuse to stack a second one
     * while it is showing.
     */
    public AlertDialog confirmDialogBuilder;
    /**
     * Holds the caption-options dialog built from the more menu.
     */
    public Dialog sttOptionDialog;

    /**
     * Static, so the lock is shared by every toolbar instance; while true refreshToolBar keeps the
     * bars visible even with no popup open.
     */
    public static boolean mainToolbarLocked = false;
    /**
     * Static flag mirroring whether a caption is on screen; set in the 80038 handler and cleared
     * in hideSttMessage.
     */
    public static boolean isSttMsgShowing = false;
    public LinearLayout sttMsgLayout;
    public TextView sttMsgContent;
    
    // UI Event Information
    public final UiEventBus.ActionList actionList = new UiEventBus.ActionList(Arrays.asList(new Integer[]{
            70017, 70014, 70015, 2039, 2040, 70044, 70026, 70027,
            70016, 70070, 70072, 225, 206, 224, 207, 2035, 80007, 2048, 2022, 3002, 70200, 70201, 70202, 211, 80038,
            80039, 80041, 102, 80050, 80051, 80052
    }));

    /**
     * Inflates meeting_main_toolbar into this layout, binds every child view, and routes all
     * button clicks to onClick.
     */
    public MeetingMainToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.meeting_main_toolbar, this);

        topMenuArea = (LinearLayout) this.findViewById(R.id.rl_top_menu);
        ImageButton exitButton = (ImageButton) this.findViewById(R.id.btn_exit);
        titleView = (CustomNameEllipsizeTextView) this.findViewById(R.id.tx_title);
        moreButton = (ImageButton) this.findViewById(R.id.btn_more);
        
        bottomMenuArea = (RelativeLayout) this.findViewById(R.id.rl_bottom_menu);
        
        centerButtonArea = (LinearLayout) this.findViewById(R.id.ll_center_button_area);
        changeCameraButton = (ImageButton) this.findViewById(R.id.btn_change_camera);
        toggleCameraButton = (ImageButton) this.findViewById(R.id.btn_toggle_camera);
        micButton = (CircleFillView) this.findViewById(R.id.btn_toggle_mic);
        // 0.9 is the mic button's resting alpha; the what-93 handler restores exactly this value
        // after the post-click lock, not 1.0.
        micButton.setAlpha(0.9f);
        soundButton = (ImageButton) this.findViewById(R.id.btn_toggle_sound);
        earphoneButton = (ImageButton) this.findViewById(R.id.btn_earphone);
        bluetoothButton = (ImageButton) this.findViewById(R.id.btn_bluetooth);
        fullScreenButton = (ImageButton) this.findViewById(R.id.btn_full_screen);
        drawButton = (ImageButton) this.findViewById(R.id.btn_draw);
        viewModeButton = (ImageButton) this.findViewById(R.id.btn_video_view_mode);
        docNavigateView = (DocNavigateView) this.findViewById(R.id.doc_navigate_view);
        // Zoom callbacks from the document navigator go through DocNavigateToolbarListener, which
        // is given this toolbar.
        docNavigateView.setOnZoomListener(new DocNavigateToolbarListener(this));

        pageButtonArea = (RelativeLayout) this.findViewById(R.id.rl_page_button_area);
        pageLeftButton = (ImageButton)this.findViewById(R.id.ib_page_left);
        pageRightButton = (ImageButton)this.findViewById(R.id.ib_page_right);

        voiceAmplitudeView = (VoiceAmplitudeView) this.findViewById(R.id.voice_amplitude);

        exitButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        changeCameraButton.setOnClickListener(this);
        toggleCameraButton.setOnClickListener(this);
        micButton.setOnClickListener(this);
        soundButton.setOnClickListener(this);
        fullScreenButton.setOnClickListener(this);
        drawButton.setOnClickListener(this);
        
        viewModeButton.setOnClickListener(this);
        voiceAmplitudeView.setOnClickListener(this);

        bluetoothButton.setOnClickListener(this);
        earphoneButton.setOnClickListener(this);

        // Page buttons are wired and shown only in desktop mode; otherwise their area is removed
        // from layout and never gets a listener.
        if (AppContext2.isDesktopMode) {
            pageLeftButton.setOnClickListener(this);
            pageRightButton.setOnClickListener(this);

            pageButtonArea.setVisibility(View.VISIBLE);

        } else {
            pageButtonArea.setVisibility(View.GONE);
        }

        // Resets the static lock on every new toolbar, so a lock left by an earlier instance does
        // not keep this one pinned open.
        mainToolbarLocked = false;

        sttMsgLayout = (LinearLayout) this.findViewById(R.id.ll_stt_msg_layout);
        sttMsgContent = (TextView) this.findViewById(R.id.tv_stt_msg_content);
        // The caption strip starts hidden; only the 80038 event shows it.
        sttMsgLayout.setVisibility(View.GONE);
    }

    /**
     * Static forwarder to the private setVideoResolution; index uses the 0–4 scale described
     * there.
     */
    public static void changeVideoResolution(MeetingMainToolbar toolbar, int index) {
        toolbar.setVideoResolution(index);
    }

    /**
     * Static forwarder to exitConference, used by the more menu's leave item.
     */
    public static void leaveConference(MeetingMainToolbar toolbar) {
        toolbar.exitConference();
    }
    
    /**
     * Public entry point that simply runs a full refreshToolBar.
     */
    public void updateToolbar() {
        refreshToolBar();
    }

    // Re-enables buttons that were locked for a short time after a click
    public final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Each what code re-enables one button after a click disabled it: 90 toggle camera, 91
            // change camera, 92 sound, 93 mic. They are posted with a 500 ms delay, so each button
            // ignores repeat taps for half a second. The null checks keep a late message from
            // touching a view that was never bound.
            switch (msg.what) {
                case 90:
                    if (toggleCameraButton != null) {
                        toggleCameraButton.setAlpha(1.0f);
                        toggleCameraButton.setEnabled(true);
                    }
                    break;
                case 91:
                    if (changeCameraButton != null) {
                        changeCameraButton.setAlpha(1.0f);
                        changeCameraButton.setEnabled(true);
                    }
                    break;
                case 92:
                    if (soundButton != null) {
                        soundButton.setAlpha(1.0f);
                        soundButton.setEnabled(true);
                    }
                    break;
                case 93:
                    if (micButton != null) {
                        micButton.setAlpha(0.9f);
                        micButton.setEnabled(true);
                    }
                    break;
            }
        }
    };

    /**
     * Turns a menu index into a video height and asks the conference or audio layer to apply it,
     * storing the new value in ConferenceState first.
     */
    private void setVideoResolution(int index) {
        logDebug("setVideoResolution-" + index);
        int resolution;
        // Index 1→90, 2→180, 3→360, 4→720; 0 and any other index mean audio only (0). Example:
        // index 3 gives 360.
        switch (index) {
            case 1:
                resolution = 90;
                break;
            case 2:
                resolution = 180;
                break;
            case 3:
                resolution = 360;
                break;
            case 4:
                resolution = 720;
                break;
            default: // Audio Only
                resolution = 0;
                break;
        }
        // The old value must be read before it is overwritten, because the branch below depends on
        // whether we are leaving or entering audio-only mode.
        int before = ConferenceState.getInstance().videoResolution;
        ConferenceState.getInstance().videoResolution = resolution;
        // Going to audio only switches the video mode off instead of changing resolution; in that
        // case event 20052 is not sent.
        if (resolution == 0) {
            logDebug("ResolutionSetting - set audio only - before : " + before);
            AppContext2.getConferenceManager().requestChangeVideoMode(true);
        } else {
            // Coming from audio only (before == 0) switches video mode back on instead of calling
            // requestChangeResolution2. Example: before 0, index 2 → requestChangeVideoMode(false)
            // and then event 20052; before 360, index 4 → requestChangeResolution2(720) and then
            // 20052.
            if (before == 0) {
                logDebug("ResolutionSetting - set " + resolution + " - before : audio only");
                AppContext2.getConferenceManager().requestChangeVideoMode(false);
            } else {
                logDebug("ResolutionSetting - change " + resolution + " -  before : " + before);
                ((VoipCallController) AppContext2.getAudioController()).requestChangeResolution2(resolution);
            }
            UiEventBus.sendEvent(20052);
        }
    }

    /**
     * Clears the toolbar lock, closes the more menu and recomputes visibility, so the bars fall
     * back to hidden unless the audio popup is still showing.
     */
    public void dismissMenus() {
        
        boolean isPreviousMainToolbarLocked = mainToolbarLocked;
        mainToolbarLocked = false;
        
        // Event 70061 goes out only when the lock actually changed from true to false, so calling
        // this while already unlocked posts nothing.
        if (isPreviousMainToolbarLocked) {
            UiEventBus.sendEvent(70061);
        }
        
        if (moreMenuPopup != null) {
            moreMenuPopup.dismiss();
            moreMenuPopup = null;
        }

        // Runs after moreMenuPopup is nulled so refreshToolBar no longer counts that menu as open.
        refreshToolBar();

    }
    
    /**
     * Closes both popup kinds without touching the lock and without refreshing, so visibility
     * updates only on the next refresh.
     */
    public void dismissPopups() {
        if (moreMenuPopup != null) {
            moreMenuPopup.dismiss();
            moreMenuPopup = null;
        }
        
        if (audioPopupWindow != null) {
            audioPopupWindow.dismiss();
            audioPopupWindow = null;
        }
    }
    
    /**
     * Hides the caption strip and clears its text; it is safe to call repeatedly because each step
     * checks the current state first.
     */
    public void hideSttMessage() {
        if (isSttMsgShowing) {
            isSttMsgShowing = false;
        }

        // The text is cleared as well as hidden so a later show never flashes the old caption.
        if (sttMsgLayout.getVisibility() == VISIBLE) {
            sttMsgContent.setText("");
            sttMsgLayout.setVisibility(GONE);
        }
    }

    @Override
    public void handleUiEvent(int action, Message msg) {
        
        logDebug("::handleUiEvent::action::" + action);
        
        // Each handled code is among those registered in actionList; codes not listed there never
        // reach this switch.
        switch (action) {
            // All of these codes only need the toolbar rebuilt from current state.
            case 102:
            case 206:
            case 207:
            case 211:
            case 224:
            case 225:
            case 2022:
            case 2039:
            case 2040:
            case 3002:
            case 70014:
            case 70015:
            case 70017:
            case 80007:
            case 80050:
            case 80051:
                refreshToolBar();
                break;
            // msg.arg1 carries the level shown in the mic button, applied only while the local
            // member's audio is enabled; without member info the meter is left unchanged.
            case 2035: {
                MemberInfo levelInfo = AppContext2.getConferenceManager().getMyInfo();
                if (levelInfo != null && levelInfo.isAudioEnabled()) {
                    micButton.setValue(msg.arg1);
                }
            }
                break;
            // Only repositions the desktop page buttons; no full refresh.
            case 2048:
                updatePageButtons();
                break;
            // Toggles the lock: if already locked it unlocks through dismissMenus, otherwise it
            // locks, posts 70061 and refreshes so the bars appear.
            case 70016: {
                boolean isPreviousMainToolbarLocked = mainToolbarLocked;
                if (isPreviousMainToolbarLocked) {
                    dismissMenus();
                } else {
                    mainToolbarLocked = true;
                    if (!isPreviousMainToolbarLocked) {
                        UiEventBus.sendEvent(70061);
                    }
                    refreshToolBar();
                }
            }
                break;
            // Always locks; 70061 is sent only when the toolbar was previously unlocked, so
            // repeated 70026 events do not repeat it.
            case 70026: {
                boolean wasUnlocked = !mainToolbarLocked;
                mainToolbarLocked = true;
                if (wasUnlocked) {
                    UiEventBus.sendEvent(70061);
                }
                refreshToolBar();
            }
                break;
            case 70027:
                dismissMenus();
                break;
            // Page buttons are updated before the refresh so both see the same mode.
            case 70044:
                updatePageButtons();
                refreshToolBar();
                break;
            // Either code closes open popups only; visibility is left for a later refresh.
            case 70070:
            case 70072:
                dismissPopups();
                break;
            // Switches to the full-screen UI only if not already there, so a repeat event makes no
            // second setUiType call.
            case 70200: {
                PinState state = PinState.Holder.instance;
                if (state.currUiType != UiType.UI_TYPE_MAIN_FULL) {
                    state.setUiType(UiType.UI_TYPE_MAIN_FULL);
                }
            }
                break;
            case 70201:
                onMicButtonClicked();
                break;
            // Same path as tapping the camera toggle: post 70007 and hold the button disabled for
            // 500 ms through what code 90.
            case 70202:
                UiEventBus.sendEvent(70007);
                toggleCameraButton.setEnabled(false);
                uiHandler.sendEmptyMessageDelayed(90, 500);
                break;
            // msg.obj is the caption text; it is shown only when captions are not hidden, the text
            // is non-empty, and neither document drawing nor annotation drawing is active. In
            // every other case the strip is hidden.
            case 80038: {
                String text = (String) msg.obj;

                if (!PinState.Holder.instance.captionHidden && (!TextUtils.isEmpty(text) && !AppContext2.getContentsManager().isDrawingMode() && !AnnotationManager.getInstance().isDrawing)) {
                    // Cancelling the pending 80041 before posting a new one restarts the
                    // three-second timer, so a caption arriving at 2.5 s stays up until 5.5 s
                    // instead of vanishing at 3 s.
                    UiEventBus.uiHandler.removeMessages(80041);

                    if (!isSttMsgShowing) {
                        isSttMsgShowing = true;
                    }

                    sttMsgContent.setText(text);
                    sttMsgLayout.setVisibility(VISIBLE);
                    // hide the caption again after three seconds
                    UiEventBus.uiHandler.sendEmptyMessageDelayed(80041, 3000);
                } else {
                    hideSttMessage();
                }
            }
                break;
            case 80039:
            case 80041:
                hideSttMessage();
                break;
            // Shows a snackbar over the current activity with an empty second argument.
            case 80052:
                SnackbarHelper.showMessage(BaseCompatActivity.getCurrentActivity(),getContext().getString(R.string.st_the_screen_sharer_has_closed_the_annotation), "" );
                break;
            default:
                break;
        }
    }

    /**
     * Decides between opening the mic-on choice popup and toggling audio directly. It bails out
     * when the app is not ready or a phone call is active (with a toast). The popup appears only
     * for conference types containing "A" when VoIP audio has not connected yet and the local user
     * is not already a speaker; otherwise the mic-lock check runs, then audio is toggled.
     */
    public final void onMicButtonClicked() {
        if (!AppContext2.isReady()) {
            return;
        }
        if (((VoipCallController) AppContext2.getAudioController()).isCallActive()) {
            Toast.makeText(context, R.string.st_you_cannot_turn_on_the_microphone_while_connecting_a_call, Toast.LENGTH_SHORT).show();
            return;
        }

        String conferenceType = AppContext2.getConferenceManager().getConferenceInfo().getConferenceType();
        boolean meetingStarted = PinState.Holder.instance.voipAudioConnected;
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        // A null member is treated as not a speaker.
        boolean amISpeakers = myInfo != null && myInfo.isAudioEnabled();

        if ( (!meetingStarted && !amISpeakers) && conferenceType.contains("A") ) {

            if (context != null) {
                // The popup is skipped when the context is an Activity that is finishing.
                if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                    // Any previous audio popup (mic or audio path) is closed and dropped first,
                    // because both share this one field.
                    if (audioPopupWindow != null) {
                        audioPopupWindow.dismiss();
                        audioPopupWindow = null;
                    }

                    audioPopupWindow = new ListPopupWindow(context, null, 0, R.style.AppMainTheme_Widget_PopupMenu_Overlap);

                    MicMenuAdapter micMenuAdapter = new MicMenuAdapter(context, ((Activity) context).getLayoutInflater(), this);

                    // The adapter's rows come from the video_mic_on_entries string array; the
                    // adapter calls back into this toolbar through onAudioButtonAction.
                    micMenuAdapter.entries = micMenuAdapter.context.getResources().getStringArray(R.array.video_mic_on_entries);

                    micMenuAdapter.popupWindow = audioPopupWindow;
                    audioPopupWindow.setAdapter(micMenuAdapter);
                    audioPopupWindow.setModal(true);
                    audioPopupWindow.setAnchorView(micButton);
                    audioPopupWindow.setDropDownGravity(1);
                    // Offsets are converted from dp, so on a density-3 screen this shifts the
                    // popup 183 px left of the mic button's anchor point and, below, 330 px up.
                    int width = GraphicUtil.dpToPx(61);
                    audioPopupWindow.setHorizontalOffset((-1) * width);

                    audioPopupWindow.setVerticalOffset((-1) * GraphicUtil.dpToPx(110));

                    // Height is fixed at 108 dp to fit the menu above the bottom bar.
                    int aboveAnchor = GraphicUtil.dpToPx(108);
                    audioPopupWindow.setHeight(aboveAnchor);
                    audioPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
                    // Width is measured from the adapter rows so the widest entry fits without
                    // clipping.
                    audioPopupWindow.setContentWidth(measureContentWidth(micMenuAdapter));
                    audioPopupWindow.setOnDismissListener(new MicPopupDismissListener(this, micMenuAdapter));
                    audioPopupWindow.setAnimationStyle(0);
                    audioPopupWindow.show();
                }
            }

        } else {
            // With the mic locked a dialog is shown and audio is left unchanged, so the button is
            // not disabled either.
            if (AppContext2.getConferenceManager().isMicLock()) {
                DialogManager.getInstance().showMicLockDialog(context);
                return;
            }

            // Toggles from the local member state: a speaker turns audio off, anyone else turns it
            // on.
            if (amISpeakers) {
                ((VoipCallController) AppContext2.getAudioController()).turnOffAudio();
            } else {
                ((VoipCallController) AppContext2.getAudioController()).turnOnAudio();
            }

            // Dims and disables the mic for 500 ms; what code 93 restores alpha 0.9 and re-enables
            // it.
            micButton.setEnabled(false);
            micButton.setAlpha(0.5f);
            uiHandler.sendEmptyMessageDelayed(93, 500);
        }
    }

    @Override
    public void onClick(View v) {

        try {

            // The buttons are told apart by view id; the mic button and the amplitude view share
            // the mic action.
            final int vid = v.getId();

            if (vid == R.id.btn_exit) {
                // leave button
                exitConference();

            } else if (vid == R.id.btn_more) {
                showMoreMenu();
            } else if (vid == R.id.btn_toggle_mic || vid == R.id.voice_amplitude) {
                onMicButtonClicked();
            } else if (vid == R.id.btn_video_view_mode) {
                // Flips the two-view mode in PinState and posts 70028 when turning it on or 70029
                // when turning it off.
                PinState state = PinState.Holder.instance;
                if (!state.twoViewMode) {
                    state.setTwoViewMode(true);
                    UiEventBus.sendEvent(70028);
                } else {
                    state.setTwoViewMode(false);
                    UiEventBus.sendEvent(70029);
                }
            } else if (vid == R.id.ib_page_left) {
                // Paging left is blocked while document drawing or annotation drawing is on;
                // paging right has no such check.
                if (!AppContext2.getContentsManager().isDrawingMode() && !AnnotationManager.getInstance().isDrawing) {
                    UiEventBus.sendEvent(70082);
                }
            } else if (vid == R.id.ib_page_right) {
                UiEventBus.sendEvent(70083);
            } else if (vid == R.id.btn_toggle_camera) {
                // Posts 70007 and disables the toggle; the 500 ms what-90 message re-enables it.
                UiEventBus.sendEvent(70007);
                toggleCameraButton.setEnabled(false);
                uiHandler.sendEmptyMessageDelayed(90, 500);

            } else if (vid == R.id.btn_change_camera) {
                ((VoipCallController)AppContext2.getAudioController()).switchCamera();
                // Disabled for 500 ms after a switch; what code 91 re-enables it.
                changeCameraButton.setEnabled(false);
                uiHandler.sendEmptyMessageDelayed(91, 500);

            } else if (vid == R.id.btn_draw) {
                // When another participant is sharing their screen, drawing joins their
                // annotation; otherwise the contents manager enters document drawing mode.
                ScreenShareController ss = (ScreenShareController) AppContext2.getScreenShareCallback();
                if (ss.isOtherScreenShare()) {
                    AnnotationManager manager = AnnotationManager.getInstance();
                    // isDrawing is set before the event and refresh, so refreshToolBar's
                    // screen-share branch sees drawing and hides the bars.
                    manager.isDrawing = true;

                    // anno is already started, it is handled as a start request process broadcast.
                    UiEventBus2.notifyEvent(70014);
                    manager.listener.onParticipantEnterDraw();

                } else {
                    AppContext2.getContentsManager().enterDrawingMode();
                }
                // The caption is hidden and the toolbar rebuilt so nothing overlays the drawing
                // surface.
                hideSttMessage();
                refreshToolBar();
            } else if (vid == R.id.btn_toggle_sound) {
                if (((VoipCallController) AppContext2.getAudioController()).isCallActive()) {
                    Toast.makeText(context, R.string.st_you_cannot_turn_on_the_speaker_while_connecting_a_call, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Below API 30 with a Bluetooth headset connected, a path chooser replaces the
                // mute toggle.
                if (!((PhoneCallManager) AppContext2.getPhoneCallController()).isApi30OrAbove() && DeviceUtil.isBluetoothHeadsetConnected()) {
                    showAudioPathMenu2();

                } else {
                    // Flips the current mute state; the button is then held off for 500 ms through
                    // what code 92.
                    boolean toggle = !((VoipCallController) AppContext2.getAudioController()).isMuted;
                    ((VoipCallController) AppContext2.getAudioController()).setMuteOn(toggle, true);
                    soundButton.setEnabled(false);
                    soundButton.setAlpha(0.5f);
                    uiHandler.sendEmptyMessageDelayed(92, 500);
                }

            } else if (vid == R.id.btn_full_screen) {
                // Toggles between the full-screen and normal UI types.
                if (PinState.Holder.instance.currUiType == UiType.UI_TYPE_MAIN_FULL) {
                    PinState.Holder.instance.setUiType(UiType.UI_TYPE_NORMAL);
                } else {
                    PinState.Holder.instance.setUiType(UiType.UI_TYPE_MAIN_FULL);
                }
            }
        } catch (Exception e) {
            // Any exception from a click handler is passed to AppContext2.handleError rather than
            // propagating.
            AppContext2.handleError(e);
        }
    }

    /**
     * Callback from the mic popup: type 0 turns audio on unless the mic is locked; any other type
     * posts 70067. In both cases not stopped by the lock, voipAudioConnected becomes true, which
     * later hides the enter-audio menu item and stops the mic button from reopening the popup.
     */
    @Override
    public void onAudioButtonAction(int type) {

        if (type == 0) {
            if (AppContext2.getConferenceManager().isMicLock()) {
                DialogManager.getInstance().showMicLockDialog(context);
                return;
            }

            ((VoipCallController) AppContext2.getAudioController()).turnOnAudio();

        } else {
            UiEventBus.sendEvent(70067);
        }

        PinState state = PinState.Holder.instance;
        state.voipAudioConnected = true;
    }

    /**
     * Callback from the audio-path popup; from API 30 on the selection is ignored, otherwise the
     * path changes and the sound button is held off for 500 ms.
     */
    @Override
    public void onAudioPathSelected(int mode) {
        if (((PhoneCallManager) AppContext2.getPhoneCallController()).isApi30OrAbove()) {
            logDebug("audioPathSelect() - use self managed service!");
            return;
        }
        ((VoipCallController) AppContext2.getAudioController()).changeAudioPath(mode);
        soundButton.setEnabled(false);
        soundButton.setAlpha(0.5f);
        uiHandler.sendEmptyMessageDelayed(92, 500);
    }

    /**
     * Shows the leave dialog when a meeting screen is in front.
     */
    public final void exitConference() {
        // Only the meeting and preview screens show the dialog; with no current activity, or any
        // other activity, nothing happens.
        BaseCompatActivity activity = BaseCompatActivity.getCurrentActivity();
        if (activity != null) {
            if (activity instanceof MeetingActivity || activity instanceof MeetingPreviewActivity) {
                ConferenceInfo conferenceInfo = AppContext2.getConferenceManager().getConferenceInfo();
                // A meeting counts as personal only when it is neither recurring nor a VMR; this
                // flag goes to the exit dialog.
                boolean isPersonalMeeting = !conferenceInfo.isRecurringMeeting() && !conferenceInfo.isVmr();
                DialogManager.getInstance().showExitDialog(false, isPersonalMeeting, activity);
            }
        }
    }

    /**
     * Builds a fresh more menu each time, sets every item's visibility from current conference and
     * member state, then shows it. An existing menu is dismissed first, and nothing opens when the
     * app is not ready.
     */
    public final void showMoreMenu() {

        // The old menu is dismissed but the field is left for the new PopupMenu below to replace.
        if (moreMenuPopup != null) {
            moreMenuPopup.dismiss();
        }

        if (!AppContext2.isReady()) {
            return;
        }

        moreMenuPopup = new PopupMenu(context, moreButton, 0, 0, R.style.AppMainTheme_Widget_PopupMenu_Overlap);

        moreMenuPopup.getMenuInflater().inflate(R.menu.menu_meeting_more, moreMenuPopup.getMenu());

        moreMenuPopup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every branch ends at the final return true, so every click is reported as
                // handled.
                switch (item.getItemId()) {
                    case R.id.menu_change_my_name:
                        UiEventBus.sendEvent(70117);
                        break;

                    // Mic lock shows a dialog and stops; a missing member is logged and stops;
                    // otherwise audio toggles and voipAudioConnected becomes true.
                    case R.id.menu_enter_audio: {
                        if (AppContext2.getConferenceManager().isMicLock()) {
                            DialogManager.getInstance().showMicLockDialog(context);
                            return true;
                        }

                        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
                        if (myInfo == null) {
                            Logger3.logError("[MeetingMainToolbar] Click audio btn :: MyInfo is null!!");
                            return true;
                        }
                        boolean meInSpeakers = myInfo.isAudioEnabled();
                        if (meInSpeakers) {
                            ((VoipCallController) AppContext2.getAudioController()).turnOffAudio();
                        } else {
                            ((VoipCallController) AppContext2.getAudioController()).turnOnAudio();
                        }

                        PinState state = PinState.Holder.instance;
                        state.voipAudioConnected = true;
                        break;
                    }

                    // Posts 70067 and marks VoIP audio as connected, as the enter-audio item does.
                    case R.id.menu_call: {
                        UiEventBus.sendEvent(70067);
                        PinState state = PinState.Holder.instance;
                        state.voipAudioConnected = true;
                        break;
                    }

                    // Current mode 1 asks to switch to meeting mode, mode 0 asks to switch to
                    // presentation mode; the confirm callback receives the mode read here, not a
                    // mode read later.
                    case R.id.menu_change_conference_mode: {

                        DialogManager conferenceDialogs = DialogManager.getInstance();
                        Activity currentActivity = BaseCompatActivity.getCurrentActivity();

                        int selectedConfMode = AppContext2.getConferenceManager().getCurrentConferenceMode();
                        int strResId = 0;

                        if (selectedConfMode == 1) {
                            strResId = R.string.st_do_you_want_to_switch_to_meeting_mode_all_participants_videos_will_be_shared;
                        } else if (selectedConfMode == 0) {
                            strResId = R.string.st_do_you_want_to_switch_to_presentation_mode_the_operators_and_speakers_videos_will_be_shared_you_can_change_the_video_sharer_in_the_participant_list;
                        }
                        DialogHelper.getInstance().showStringResDialog(currentActivity, currentActivity.getString(strResId), true,
                                R.string.st_confirm, (dialog, which) -> {
                                    DialogManager.onConferenceModeConfirmed(selectedConfMode, dialog, which);
                                }, R.string.st_cancel);

                        break;
                    }

                    case R.id.menu_leave:
                        MeetingMainToolbar.leaveConference(MeetingMainToolbar.this);
                        break;

                    // Requests role 2 for the local user; a negative return is only logged and the
                    // menu closes as usual.
                    case R.id.menu_be_the_operator: {

                        int ret = AppContext2.getConferenceManager().requestChangeMyRole(2);
                        if (ret < 0) {
                            Logger3.logError("[MeetingMainToolbar]requestChangeMyRole return!!");
                        }
                        break;
                    }

                    // menu item event handling.
                    case R.id.menu_video_quality: {

                        // The stored resolution (0, 90, 180, 360 or 720) picks which quality entry
                        // is highlighted.
                        final int videoQuality = ConferenceState.getInstance().videoResolution;
                        showVideoQualitySettingPopup(videoQuality);
                        break;
                    }

                    case R.id.menu_send_log:
                        MeetingMainToolbar.showSendLogDialog(MeetingMainToolbar.this);
                        break;

                    // The confirm listener receives the option view so it can read the user's
                    // choices when Confirm is pressed.
                    case R.id.menu_stt: {
                        DialogManager dialogs = DialogManager.getInstance();
                        Context ctx = context;
                        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                        SttOptionDialogView optionView = new SttOptionDialogView(ctx);
                        builder.setView(optionView);
                        builder.setPositiveButton(ctx.getString(R.string.st_confirm), new SttConfirmListener(dialogs, optionView, ctx));
                        builder.setNegativeButton(ctx.getString(R.string.st_cancel), new CancelClickListener(dialogs));
                        sttOptionDialog = builder.create();
                        sttOptionDialog.show();
                        break;
                    }
                }


                return true;
            }
        });

        // ----------------------------- [ quality menu ] -----------------------------
        moreMenuPopup.getMenu().findItem(R.id.menu_video_quality).setTitle(R.string.st_video_quality);

        // The quality item is hidden when preferences hide it or this is a "DcClient" session.
        if (AppPreferences.getInstance().isVideoQualityHidden() || AppContext2.getConferenceManager().isDcClient()) {
            moreMenuPopup.getMenu().findItem(R.id.menu_video_quality).setVisible(false);
        } else {
            moreMenuPopup.getMenu().findItem(R.id.menu_video_quality).setVisible(true);
        }

        // -----------------------------------------------------------------------------

        boolean isAudioOn = false;
        MemberInfo tempMyInfo = AppContext2.getConferenceManager().getMyInfo();
        if (tempMyInfo != null) {
            isAudioOn = tempMyInfo.isAudioEnabled();
        }

        // Audio items apply only when the conference type contains "A". Example: type with "A",
        // not DcClient, audio off, VoIP not yet connected → both call and enter-audio show; once
        // voipAudioConnected is true, enter-audio hides.
        boolean isMeetingStart2 = AppContext2.getConferenceManager().getConferenceInfo().getConferenceType().contains("A");
        boolean meetingStarted = PinState.Holder.instance.voipAudioConnected;
        if (isMeetingStart2) {
            moreMenuPopup.getMenu().findItem(R.id.menu_call).setVisible(true);
            if (!AppContext2.getConferenceManager().isDcClient() && !isAudioOn) {
                moreMenuPopup.getMenu().findItem(R.id.menu_enter_audio).setVisible(!meetingStarted);
            } else {
                moreMenuPopup.getMenu().findItem(R.id.menu_enter_audio).setVisible(false);
            }
        } else {
            moreMenuPopup.getMenu().findItem(R.id.menu_enter_audio).setVisible(false);
            moreMenuPopup.getMenu().findItem(R.id.menu_call).setVisible(false);
        }
        // The rename item is always hidden, whatever the state.
        moreMenuPopup.getMenu().findItem(R.id.menu_change_my_name).setVisible(false);

        // Send-log is hidden only for a member whose isWyzUser is true; a null member still sees
        // it.
        if (tempMyInfo != null && tempMyInfo.isWyzUser()) {
            moreMenuPopup.getMenu().findItem(R.id.menu_send_log).setVisible(false);
        } else {
            moreMenuPopup.getMenu().findItem(R.id.menu_send_log).setVisible(true);
        }

        // Shown only when no chairman exists and either ownership authority is not enforced or the
        // local member has host authority.
        boolean isShowBeTheOperator;
        if (AppContext2.getConferenceManager().getChairMan() == null) {
            if (AppContext2.getConferenceManager().isChairmanOwnerShipAuthority()) {
                if ((tempMyInfo != null)
                        && (tempMyInfo.hasHostAuthority())) {
                    isShowBeTheOperator = true;
                } else {
                    isShowBeTheOperator = false;
                }
            } else {
                isShowBeTheOperator = true;
            }
        } else {
            // hidden while an operator exists
            isShowBeTheOperator = false;
        }
        moreMenuPopup.getMenu().findItem(R.id.menu_be_the_operator).setVisible(isShowBeTheOperator);

        // The mode item needs presentation mode to be possible and the local user to be chairman;
        // its title names the opposite of the current mode.
        MenuItem modeChangeMenuItem = moreMenuPopup.getMenu().findItem(R.id.menu_change_conference_mode);
        if (AppContext2.getConferenceManager().isPossiblePresentationMode()
                && ((tempMyInfo != null) && (tempMyInfo.isChairman()))) {
            if (AppContext2.getConferenceManager().getCurrentConferenceMode() == 1) {
                modeChangeMenuItem.setTitle(R.string.st_switch_to_meeting_mode);
            } else {
                modeChangeMenuItem.setTitle(R.string.st_switch_to_presentation_mode);
            }
            modeChangeMenuItem.setVisible(true);
        } else {
            modeChangeMenuItem.setVisible(false);
        }
        // Captions need an STT-capable conference and a session that is not "DcClient".
        if (AppContext2.getConferenceManager().isSttAvailableConf() && !AppContext2.getConferenceManager().isDcClient()) {
            moreMenuPopup.getMenu().findItem(R.id.menu_stt).setVisible(true);
        } else {
            moreMenuPopup.getMenu().findItem(R.id.menu_stt).setVisible(false);
        }

        moreMenuPopup.show();
        // The dismiss listener nulls the field so refreshToolBar stops counting the menu as open.
        moreMenuPopup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu popupWindow) {
                moreMenuPopup = null;

            }
        });
    }

    /**
     * Shows a confirm dialog for sending logs, but only when there is a current activity, the
     * toolbar's context is a MeetingActivity that is not finishing, and no earlier send-log dialog
     * is still showing.
     */
    public static void showSendLogDialog(MeetingMainToolbar toolbar) {
        Activity currentActivity = BaseCompatActivity.getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        if (!(toolbar.context instanceof MeetingActivity) || ((MeetingActivity) (toolbar.context)).isFinishing()) {
            return;
        }

        if (toolbar.confirmDialogBuilder != null && toolbar.confirmDialogBuilder.isShowing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(toolbar.context);

        // The message is two resource strings: the first followed by a newline, then the duration
        // note.
        final StringBuilder sb = new StringBuilder();
        ViewHelpers.appendResourceString(toolbar.context, R.string.st_send_the_log, sb, "\n");
        String message = sb.append(toolbar.context.getString(R.string.st_it_may_take_several_minutes_depending_on_the_file_size))
                .toString();

        builder.setMessage(message);
        builder.setPositiveButton(toolbar.context.getString(R.string.st_confirm), new SendLogConfirmListener(toolbar));
        builder.setNegativeButton(toolbar.context.getString(R.string.st_cancel), new SendLogCancelListener(toolbar));

        toolbar.confirmDialogBuilder = builder.create();
        toolbar.confirmDialogBuilder.show();
    }

    /**
     * Pops up a speaker/headset/Bluetooth chooser above the sound button for devices below API 30,
     * reusing the shared audioPopupWindow field.
     */
    public final void showAudioPathMenu2() {
        if (((PhoneCallManager) AppContext2.getPhoneCallController()).isApi30OrAbove()) {
            logDebug("showAudioPathMenu() - use self managed service!");
            return;
        }

        if (context != null) {
            if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                if (audioPopupWindow != null) {
                    audioPopupWindow.dismiss();
                    audioPopupWindow = null;
                }

                audioPopupWindow = new ListPopupWindow(context, null, 0, R.style.AppMainTheme_Widget_PopupMenu_Overlap);

                AudioPathAdapter adapter = new AudioPathAdapter(context, ((Activity) context).getLayoutInflater(), this);
                // Rows come from audio_path_entries; the adapter reports the choice through
                // onAudioPathSelected.
                adapter.items = adapter.context.getResources().getStringArray(R.array.audio_path_entries);
                adapter.popupWindow = audioPopupWindow;

                audioPopupWindow.setAdapter(adapter);

                audioPopupWindow.setModal(true);
                audioPopupWindow.setAnchorView(soundButton);
                audioPopupWindow.setDropDownGravity(1);

                int width = GraphicUtil.dpToPx(61);
                audioPopupWindow.setHorizontalOffset((-1) * width);

                // Offset 147 dp and height 145 dp, larger than the mic popup's 110/108 dp, place
                // this taller list above the sound button.
                audioPopupWindow.setVerticalOffset(-GraphicUtil.dpToPx(147));

                int aboveAnchor = GraphicUtil.dpToPx(145);
                audioPopupWindow.setHeight(aboveAnchor);
                audioPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
                audioPopupWindow.setContentWidth(measureContentWidth(adapter));
                audioPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Clears the adapter's popup reference when the window closes;
                        // audioPopupWindow itself stays set.
                        adapter.popupWindow = null;
                    }
                });
                audioPopupWindow.setAnimationStyle(0);
                audioPopupWindow.show();
            }
        }

    }

    /**
     * Replaces the more menu with a list of quality entries, the current one drawn in the accent
     * color.
     */
    private void showVideoQualitySettingPopup(final int value) {

        // The old menu's dismiss listener would null moreMenuPopup; removing it first keeps that
        // from wiping the reference to the quality menu created below.
        moreMenuPopup.setOnDismissListener(null);

        if (context == null) {
            return;
        }
        if ((context instanceof Activity) && ((Activity) context).isFinishing()) {
            return;
        }

        if (moreMenuPopup != null) {
            moreMenuPopup.dismiss();
            moreMenuPopup = null;
        }

        // Inverse of setVideoResolution: 0→0, 90→1, 180→2, 360→3, 720→4; any other value leaves
        // index 0, so audio only is highlighted.
        int checkedIndex = 0;
        switch (value) {
            case 0: // Audio Only
                checkedIndex = 0;
                break;
            case 90:
                checkedIndex = 1;
                break;
            case 180:
                checkedIndex = 2;
                break;
            case 360:
                checkedIndex = 3;
                break;
            case 720:
                checkedIndex = 4;
                break;
        }

        moreMenuPopup = new PopupMenu(context, moreButton, 0, 0, R.style.AppMainTheme_Widget_PopupMenu_Overlap);

        String[] items = context.getResources().getStringArray(R.array.video_setting_entries);

        // The span is applied only to the checked entry's SpannableString.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent));

        // the current quality is shown in the accent color
        SpannableString colored = new SpannableString(items[checkedIndex]);
        // Item ids equal positions, giving the same 0–4 scale that setVideoResolution takes.
        // Example: value 360 → checkedIndex 3, so the fourth entry is colored.
        for (int i = 0; i < items.length; i++) {
            if (i == checkedIndex) {
                colored.setSpan(colorSpan, 0, colored.length(), 0);
                moreMenuPopup.getMenu().add(0, i, 0, colored);
            } else {
                moreMenuPopup.getMenu().add(0, i, 0, items[i]);
            }
        }

        moreMenuPopup.setOnMenuItemClickListener(new VideoQualityListener(this));

        moreMenuPopup.show();

        logDebug("showVideoSettingPopup");

    }

    /**
     * Returns the widest measured row of the adapter so a popup list can size itself to its
     * content. With row widths 80, 120 and 95 px it returns 120; an empty adapter returns 0.
     */
    public final int measureContentWidth(ListAdapter adapter) {
        int width = 0;
        View itemView = null;
        int itemType = 0;
        // Unspecified specs let each row report its natural size instead of a constrained one.
        final int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        final int count = adapter.getCount();
        // A throwaway parent gives getView a ViewGroup to build layout params against.
        FrameLayout mMeasureParent = new FrameLayout(context);
        for (int i = 0; i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            // A row view is reused only between rows of the same view type; a type change drops it
            // so getView inflates a fresh one.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }
            itemView = adapter.getView(i, itemView, mMeasureParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            final int itemWidth = itemView.getMeasuredWidth();
            if (itemWidth > width) {
                width = itemWidth;
            }
        }
        return width;
    }

    /**
     * Desktop mode only: in video main mode both page buttons hide; otherwise a video fragment
     * shows only the right button and a content fragment only the left.
     */
    public final void updatePageButtons() {
        if (AppContext2.isDesktopMode == false) {
            return;
        }

        if (PinState.Holder.instance.mainMode == ConferenceMessages.MainMode.MAIN_MODE_VIDEO) {
            pageLeftButton.setVisibility(View.GONE);
            pageRightButton.setVisibility(View.GONE);
        } else {
            if (PinState.Holder.instance.mainFragment == ConferenceMessages.ContentMode.VIDEO) {
                pageLeftButton.setVisibility(View.GONE);
                pageRightButton.setVisibility(View.VISIBLE);
            } else {
                // Content Mode
                pageLeftButton.setVisibility(View.VISIBLE);
                pageRightButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Recomputes visibility, icons and enabled states of all toolbar controls from the lock, open
     * popups, the main fragment and the audio/video controllers. Nothing changes until the app is
     * ready.
     */
    public final void refreshToolBar() {
        
        logDebug("::refreshToolBar::");

        if (!AppContext2.isReady()) {
            return;
        }
        
        // The bars show when locked or when a popup is open. Example: unlocked with the more menu
        // non-null → shown; unlocked with only an audio popup that has stopped showing → hidden.
        boolean show = mainToolbarLocked;
        
        if (!show) {
            boolean popup = ((moreMenuPopup != null) || ((audioPopupWindow != null) && (audioPopupWindow.isShowing())));
            show = popup;
        }
        
        // Ordinal 0 is video, 1 is document and 2 is screen share; any other ordinal leaves
        // visibility untouched but still runs the icon updates below.
        switch (PinState.Holder.instance.mainFragment.ordinal()) {
            case 0: // video
                if (show) {
                    logDebug("::refreshToolBar::Video::visi");
                    
                    topMenuArea.setVisibility(View.VISIBLE);
                    // The title stays invisible in video mode; it is used only for screen-share
                    // host names and document titles.
                    titleView.setVisibility(View.INVISIBLE);
                    
                    centerButtonArea.setVisibility(View.VISIBLE);
                    changeCameraButton.setVisibility(View.VISIBLE);
                    // The view-mode icon reflects twoViewMode unless PinState hides the button.
                    if (PinState.Holder.instance.isViewModeHidden()) {
                        viewModeButton.setVisibility(View.INVISIBLE);
                    } else {
                        if (PinState.Holder.instance.twoViewMode) {
                            viewModeButton.setImageResource(R.drawable.viewmode_2_mode);
                        } else {
                            viewModeButton.setImageResource(R.drawable.viewmode);
                        }
                        viewModeButton.setVisibility(View.VISIBLE);
                    }
                    docNavigateView.setVisibility(View.GONE);
                    if (AppContext2.isDesktopMode) {
                        pageButtonArea.setVisibility(View.VISIBLE);
                    } else {
                        pageButtonArea.setVisibility(View.GONE);
                    }
                    fullScreenButton.setVisibility(View.VISIBLE);
                    // Drawing is never offered over plain video.
                    drawButton.setVisibility(View.INVISIBLE);
                    bottomMenuArea.setVisibility(View.VISIBLE);

                } else {
                    logDebug("::refreshToolBar::Video::invisi");
                    
                    topMenuArea.setVisibility(View.INVISIBLE);
                    centerButtonArea.setVisibility(View.INVISIBLE);
                    changeCameraButton.setVisibility(View.INVISIBLE);
                    viewModeButton.setVisibility(View.INVISIBLE);
                    drawButton.setVisibility(View.INVISIBLE);
                    fullScreenButton.setVisibility(View.INVISIBLE);
                    bottomMenuArea.setVisibility(View.INVISIBLE);
                    docNavigateView.setVisibility(View.GONE);
                    pageButtonArea.setVisibility(View.GONE);
                }
                break;

            case 2: // screen share

                // While annotating, both bars, the page buttons and the navigator are hidden, and
                // the caption is cleared so it does not cover the drawing.
                if (AnnotationManager.getInstance().isDrawing) {
                    logDebug("::refreshToolBar::screen::drawing");
                    
                    hideSttMessage();
                    topMenuArea.setVisibility(View.INVISIBLE);
                    bottomMenuArea.setVisibility(View.INVISIBLE);
                    pageButtonArea.setVisibility(View.GONE);
                    docNavigateView.setVisibility(View.GONE);
                } else {

                    if (show) {

                        logDebug("::refreshToolBar::screen::drawing::visi");

                        topMenuArea.setVisibility(View.VISIBLE);

                        // The title names the sharing host only when someone else is sharing;
                        // while this device shares, the title is invisible.
                        MemberInfo host = ((ScreenShareController)AppContext2.getScreenShareCallback()).getHostMember();
                        if (host != null && !((ScreenShareController)AppContext2.getScreenShareCallback()).isSharing()) {
                            titleView.setVisibility(View.VISIBLE);
                            titleView.displayType = CustomNameEllipsizeTextView.DisplayType.TYPE_ELLIPSIZE_WITH_GUIDE_MSG;
                            titleView.guideText = getContext().getString(R.string.st_screenshare_someone_being_shared);
                            titleView.nameText = AppContext.getDataByLanguage(host.getUserKorName(), host.getUserEngName());
                            titleView.updateDisplayText();
                        } else {
                            titleView.setVisibility(View.INVISIBLE);
                        }
                        
                        centerButtonArea.setVisibility(View.VISIBLE);
                        // "DcClient" sessions keep the top bar but hide the centre controls.
                        if (AppContext2.getConferenceManager().isDcClient()) {
                            centerButtonArea.setVisibility(View.INVISIBLE);
                        }
                        changeCameraButton.setVisibility(View.INVISIBLE);
                        viewModeButton.setVisibility(View.INVISIBLE);
                        bottomMenuArea.setVisibility(View.VISIBLE);
                        fullScreenButton.setVisibility(View.VISIBLE);

                        // The draw button shows only when the screen-share controller reports the
                        // pen tool available.
                        if (((ScreenShareController)AppContext2.getScreenShareCallback()).pentoolAvailable) {
                            drawButton.setVisibility(View.VISIBLE);
                        } else {
                            drawButton.setVisibility(View.INVISIBLE);
                        }

                        if (AppContext2.isDesktopMode) {
                            docNavigateView.setVisibility(View.VISIBLE);
                            pageButtonArea.setVisibility(View.VISIBLE);
                        } else {
                            docNavigateView.setVisibility(View.GONE);
                            pageButtonArea.setVisibility(View.GONE);
                        }
                    } else {
                        logDebug("::refreshToolBar::screen::drawing::invisi");
                    
                        topMenuArea.setVisibility(View.INVISIBLE);
                        centerButtonArea.setVisibility(View.INVISIBLE);
                        changeCameraButton.setVisibility(View.INVISIBLE);
                        viewModeButton.setVisibility(View.INVISIBLE);
                        drawButton.setVisibility(View.INVISIBLE);
                        fullScreenButton.setVisibility(View.INVISIBLE);
                        bottomMenuArea.setVisibility(View.INVISIBLE);
                        
                        pageButtonArea.setVisibility(View.GONE);
                        docNavigateView.setVisibility(View.GONE);
                    }
                }

                break;
            case 1: // document

                logDebug("::refreshToolBar::Doc");

                // Document drawing mode hides everything, as annotation does for screen share.
                if (AppContext2.getContentsManager().isDrawingMode()) {

                    logDebug("::refreshToolBar::Doc::drawing");

                    hideSttMessage();
                    topMenuArea.setVisibility(View.INVISIBLE);
                    bottomMenuArea.setVisibility(View.INVISIBLE);
                    pageButtonArea.setVisibility(View.GONE);
                    docNavigateView.setVisibility(View.GONE);
                } else {

                    if (show) {

                        logDebug("::refreshToolBar::Doc::drawing::visi");

                        topMenuArea.setVisibility(View.VISIBLE);
                        titleView.setVisibility(View.VISIBLE);

                        // The title is the current shared document's title, or empty when no
                        // content is found.
                        ContentInfo contentInfo = AppContext2.getContentsManager().getContents(AppContext2.getContentsManager().getCurrentShareDocumentId());
                        titleView.displayType = CustomNameEllipsizeTextView.DisplayType.TYPE_NORMAL;
                        titleView.guideText = contentInfo == null ? "" : contentInfo.getTitle();
                        titleView.nameText = "";
                        titleView.updateDisplayText();

                        centerButtonArea.setVisibility(View.VISIBLE);
                        if (AppContext2.getConferenceManager().isDcClient()) {
                            centerButtonArea.setVisibility(View.INVISIBLE);
                        }
                        changeCameraButton.setVisibility(View.INVISIBLE);
                        viewModeButton.setVisibility(View.INVISIBLE);
                        bottomMenuArea.setVisibility(View.VISIBLE);
                        fullScreenButton.setVisibility(View.VISIBLE);

                        // Document drawing is not offered while this device is sharing its screen.
                        if (((ScreenShareController)AppContext2.getScreenShareCallback()).isSharing()) {
                            drawButton.setVisibility(View.INVISIBLE);
                        } else {
                            drawButton.setVisibility(View.VISIBLE);
                        }

                        if (AppContext2.isDesktopMode) {
                            // The navigator appears only when a shared document id exists; with an
                            // empty id its previous visibility is kept.
                            if (!TextUtils.isEmpty(AppContext2.getContentsManager().getCurrentShareDocumentId())) {
                                docNavigateView.setVisibility(View.VISIBLE);
                            }

                            pageButtonArea.setVisibility(View.VISIBLE);

                        } else {
                            pageButtonArea.setVisibility(View.GONE);
                            docNavigateView.setVisibility(View.GONE);
                        }
                    } else {
                        logDebug("::refreshToolBar::Doc::drawing::invisi");
                    
                        topMenuArea.setVisibility(View.INVISIBLE);
                        centerButtonArea.setVisibility(View.INVISIBLE);
                        changeCameraButton.setVisibility(View.INVISIBLE);
                        viewModeButton.setVisibility(View.INVISIBLE);
                        drawButton.setVisibility(View.INVISIBLE);
                        fullScreenButton.setVisibility(View.INVISIBLE);
                        bottomMenuArea.setVisibility(View.INVISIBLE);
                        
                        pageButtonArea.setVisibility(View.GONE);
                        docNavigateView.setVisibility(View.GONE);
                    }
                }
                break;
        }

        // Camera and mic state below apply in every mode, whether or not the bars are shown.
        toggleCameraButton.setEnabled(true);
        // During a phone call the camera shows an inactive icon; otherwise the icon follows
        // whether local video capture has started.
        if (!((VoipCallController) AppContext2.getAudioController()).isCallActive()) {

            boolean capturing = ChannelManager.SingletonHolder.INSTANCE.videoController.localVideoStarted;
            if (capturing) {
                toggleCameraButton.setImageResource(R.drawable.camera_selector);
                changeCameraButton.setEnabled(true);
            } else {
                toggleCameraButton.setImageResource(R.drawable.camera_off_selector);
                changeCameraButton.setEnabled(false);
            }
        } else {
            toggleCameraButton.setImageResource(R.drawable.camera_off_inactive);
            changeCameraButton.setEnabled(true);
        }
        // This final call sets the switch-camera button's enabled state from localVideoStarted,
        // whatever the branches above set.
        changeCameraButton.setEnabled(ChannelManager.SingletonHolder.INSTANCE.videoController.localVideoStarted);

        micButton.setEnabled(true);
        // The amplitude view is always hidden here; the mic button itself carries the level.
        voiceAmplitudeView.setVisibility(View.GONE);
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        // A phone call forces the inactive mic icon; otherwise the icon follows the member's audio
        // state, and a null member shows mic-off.
        if (!((VoipCallController) AppContext2.getAudioController()).isCallActive()) {
            if (myInfo != null && myInfo.isAudioEnabled()) {
                micButton.setImageResource(R.drawable.mic_selector);
            } else {
                micButton.setImageResource(R.drawable.mic_off_selector);
            }
        } else {
            micButton.setImageResource(R.drawable.mic_off_inactive);
        }

        if (PinState.Holder.instance.currUiType == UiType.UI_TYPE_MAIN_FULL) {
            fullScreenButton.setImageResource(R.drawable.screenmode_reduction);
        } else {
            fullScreenButton.setImageResource(R.drawable.screenmode);
        }

        // Drawing is enabled when a shared document allows download, or when a screen share is
        // being received; otherwise the button is dimmed to 0.4 and disabled.
        boolean enableDrawingButton = (!TextUtils.isEmpty(AppContext2.getContentsManager().getCurrentShareDocumentId()) && AppContext2
                .getConferenceManager().getConferenceInfo().getIsEnableDocDownload()) || AppContext2.getConferenceManager().getConferenceInfo().isReceivingScreenShareNow();
        
        if (enableDrawingButton) {
            drawButton.setAlpha(1f);
            drawButton.setEnabled(true);
        } else {
            drawButton.setAlpha(0.4f);
            drawButton.setEnabled(false);
        }

        // audio path: 0 speaker, 2 headset, 3 bluetooth
        if (((PhoneCallManager) AppContext2.getPhoneCallController()).isApi30OrAbove()) {
            // From API 30 a separate button shows each path: 0 speaker (with mute icon), 2
            // earphone, 3 Bluetooth; another path value leaves all three as they were.
            int currentSpeakerPath = ((VoipCallController) AppContext2.getAudioController()).getAudioPath();
            logDebug("getAudioPath(current) " + currentSpeakerPath);
            switch (currentSpeakerPath) {
                case 0:
                    if (((VoipCallController) AppContext2.getAudioController()).isMuted) {
                        soundButton.setImageResource(R.drawable.sound_off_selector);
                    } else {
                        soundButton.setImageResource(R.drawable.sound_selector);
                    }
                    soundButton.setVisibility(View.VISIBLE);
                    bluetoothButton.setVisibility(View.GONE);
                    earphoneButton.setVisibility(View.GONE);
                    break;

                case 2:
                    soundButton.setVisibility(View.GONE);
                    bluetoothButton.setVisibility(View.GONE);
                    earphoneButton.setVisibility(View.VISIBLE);
                    break;

                case 3:
                    soundButton.setVisibility(View.GONE);
                    bluetoothButton.setVisibility(View.VISIBLE);
                    earphoneButton.setVisibility(View.GONE);


                    break;
            }
            // A phone call overrides the speaker icon with the inactive one regardless of path.
            if (((VoipCallController) AppContext2.getAudioController()).isCallActive()) {
                soundButton.setImageResource(R.drawable.sound_off_inactive);
            }
        } else if (((VoipCallController) AppContext2.getAudioController()).isCallActive()) {
            soundButton.setImageResource(R.drawable.sound_off_inactive);
        } else if (((VoipCallController) AppContext2.getAudioController()).isMuted) {
            soundButton.setImageResource(R.drawable.sound_off_selector);
        } else {
            // Below API 30 a single sound button changes icon by path after the call and mute
            // checks: 2 earphone, 3 Bluetooth, 0 speaker; other values keep the previous icon.
            int audioPath = ((VoipCallController) AppContext2.getAudioController()).getAudioPath();
            switch (audioPath) {

                case 2 :
                    soundButton.setImageResource(R.drawable.earphone);
                    break;

                case 3 :
                    soundButton.setImageResource(R.drawable.bluetooth_on);
                    break;

                case 0 : // speaker
                    soundButton.setImageResource(R.drawable.sound_selector);
                    break;
            }
        }
    }

    /**
     * Replaces mic, switch-camera and draw button margins with the *_dex dimension values.
     */
    public void applyDexMargins() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) micButton.getLayoutParams();
        layoutParams.leftMargin = GraphicUtil.getAppDimensionPx(R.dimen.main_bottom_menu_center_button_margin_dex);
        layoutParams.rightMargin = GraphicUtil.getAppDimensionPx(R.dimen.main_bottom_menu_center_button_margin_dex);
        micButton.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams changeCameralayoutParams = (RelativeLayout.LayoutParams) changeCameraButton.getLayoutParams();
        changeCameralayoutParams.leftMargin = GraphicUtil.getAppDimensionPx(R.dimen.main_bottom_menu_side_button_margin_dex);
        changeCameraButton.setLayoutParams(changeCameralayoutParams);

        RelativeLayout.LayoutParams drawlayoutParams = (RelativeLayout.LayoutParams) drawButton.getLayoutParams();
        drawlayoutParams.leftMargin = GraphicUtil.getAppDimensionPx(R.dimen.main_bottom_menu_side_button_margin_dex);
        drawButton.setLayoutParams(drawlayoutParams);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registration happens on attach, so events arrive only while the toolbar is in a window.
        UiEventBus.register(this, actionList);
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregistering on detach stops bus callbacks from reaching a view that is leaving the
        // screen.
        UiEventBus.unregister(this);
        uiHandler.removeMessages(0);

        super.onDetachedFromWindow();
    }

    /**
     * Prefixes every log line with the toolbar tag.
     */
    public final void logDebug(String message) {
        ViewHelpers.logInfoWithString("[MeetingMainToolbar]", message);
    }

}
