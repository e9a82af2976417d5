/*
 * Drives the in-meeting toolbar. It inflates its bars and buttons, sends their clicks through
 * onClick, and listens on UiEventBus for the codes listed in the constructor while attached to a
 * window. Most state changes end in updateToolbar, which reads shared singletons such as
 * LayoutController, ConferenceManager, DocumentManager, CallMediaManager, SessionState and
 * WhiteboardState to set visibility, icons and enabled state for the current content type. The
 * static toolbarVisible flag, together with an open moreMenu or popup, decides whether the bars
 * show, so code that opens or closes those also refreshes the toolbar. Camera, camera-switch,
 * sound and mic actions briefly disable their button and rely on uiHandler messages 90 to 93 to
 * re-enable it 500 ms later.
 */
package com.lansabex.meeting.ui.inmeeting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.firebase.installations.interop.R$styleMaskUtil;
import com.lansabex.meeting.ui.BaseCompatActivity;
import com.lansabex.meeting.ui.inmeeting.main.CircleFillView;
import com.lansabex.meeting.inmeeting.view.DocNavigateView;
import com.lansabex.meeting.inmeeting.view.VoiceAmplitudeView;
import com.lansabex.meeting.ui.inmeeting.preview.MeetingPreviewActivity;
import com.lansabex.meeting.web.ui.account.NonMemberLoginFragment$cMaxiCodeReader;
import com.lansabex.sdsmeeting.R;

import java.util.Arrays;
import java.util.List;

import unnamed.AppEnv;
import unnamed.AudioRouteAdapter;
import unnamed.AudioRouteClickListener;
import unnamed.CallMediaManager;
import unnamed.ViewHelpers;
import unnamed.ConferenceInfo;
import unnamed.ConferenceManager;
import unnamed.ConferenceModeClickListener;
import unnamed.DeviceProfile;
import unnamed.DimenUtils;
import unnamed.DocZoomListener;
import unnamed.DocumentInfo;
import unnamed.DocumentManager;
import unnamed.DrawEventBus;
import unnamed.LayoutController;
import unnamed.Logger;
import unnamed.MainLayout;
import unnamed.MeetingController;
import unnamed.MeetingUiComponent;
import unnamed.Participant;
import unnamed.ParticipantNames;
import unnamed.ResolutionMenuListener;
import unnamed.SendLogCancelListener;
import unnamed.SendLogConfirmListener;
import unnamed.SessionState;
import unnamed.UiEventBus;
import unnamed.UiType;
import unnamed.VideoSettings;
import unnamed.WhiteboardState;
import unnamed.ar0zzl;
import unnamed.b3;
import unnamed.c41JsonDataEncoderBuilder$$Lambda$4;
import unnamed.k0;
import unnamed.l2$dObjectMapper;
import unnamed.m6;

/**
 * Serves as the click listener for its own buttons, as the UiEventBus listener for the registered
 * codes, and as a MeetingUiComponent; it gets its layout through the two-argument constructor used
 * for XML inflation.
 */
public class MeetingMainToolbar extends RelativeLayout implements View.OnClickListener, UiEventBus.UiEventListener,
        MeetingUiComponent {

    // Whether the toolbars were explicitly shown
    public static boolean toolbarVisible;
    /**
     * Holds the last dialog built by showSendLogDialog, so a second request is ignored while that
     * dialog is still showing.
     */
    public k0 sendLogDialog;
    /**
     * Non-null while a menu built by showMoreMenu is held. updateToolbar counts it as open and
     * keeps the bars visible, so the paths that release it also set it back to null.
     */
    public b3 moreMenu;
    /**
     * Holds the ListPopupWindow that toggleMic builds for audio routes. updateToolbar counts it as
     * open only while resolutionPopup.d() returns true.
     */
    public ListPopupWindow resolutionPopup;
    /**
     * Main-looper handler whose only work is the delayed re-enable messages 90 to 93.
     */
    public final Handler uiHandler;
    /**
     * Built from the event codes in the constructor and passed to UiEventBus.register when the
     * view attaches.
     */
    public final UiEventBus.ActionList uiActionQueue;
    /**
     * The constructor's context. showSendLogDialog, showMoreMenu and toggleMic check it, or cast
     * it, as an Activity.
     */
    public Context context;
    public LinearLayout topBar;
    public TextView titleText;
    public ImageButton moreButton;
    public RelativeLayout bottomBar;
    public LinearLayout pageBar;
    public ImageButton changeCameraButton;
    public ImageButton toggleCameraButton;
    /**
     * Mic button. Its resting alpha is 0.9, not 1.0, both after inflation and when message 93
     * re-enables it.
     */
    public CircleFillView micFillView;
    public ImageButton soundButton;
    public ImageButton layoutButton;
    public ImageButton shareButton;
    public ImageButton fullScreenButton;
    public ImageButton drawButton;
    public ImageButton videoViewButton;
    /**
     * Shown only on tablets, and only with document or whiteboard content on screen while the bars
     * are visible.
     */
    public DocNavigateView docNavigateView;
    public RelativeLayout pageNavLayout;
    public ImageButton pageLeftButton;
    public ImageButton pageRightButton;
    public VoiceAmplitudeView voiceAmplitudeView;

    /**
     * Inflates the toolbar layout into this view, looks up the child views it drives, and wires
     * the buttons to this class's onClick. UiEventBus registration waits until onAttachedToWindow.
     */
    public MeetingMainToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Re-enables a button some time after it was pressed
        uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                int what = msg.what;

                float alpha = 1.0f;
                boolean enable = true;

                // Each what value pairs with one button: 90 is toggleCameraButton from
                // toggleCamera, 91 is changeCameraButton and 92 is soundButton from onClick, and
                // 93 is micFillView from toggleMic. The null checks let a late message pass
                // without effect if a field was never set.
                switch (what) {
                    case 90:
                        if (toggleCameraButton != null) {
                            toggleCameraButton.setAlpha(alpha);
                            toggleCameraButton.setEnabled(enable);
                        }
                        break;
                    case 91:
                        if (changeCameraButton != null) {
                            changeCameraButton.setAlpha(alpha);
                            changeCameraButton.setEnabled(enable);
                        }
                        break;
                    case 92:
                        if (soundButton != null) {
                            soundButton.setAlpha(alpha);
                            soundButton.setEnabled(enable);
                        }
                        break;
                    case 93:
                        if (micFillView != null) {
                            // Uses 0.9 rather than alpha, so the mic returns to the same look it
                            // got in the constructor.
                            micFillView.setAlpha(0.9f);
                            micFillView.setEnabled(enable);
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        // Each of these 22 codes has its own case in handleUiEvent. Keep this list and that switch
        // in step when adding a case.
        List<Integer> events = Arrays.asList(
                70017, 70014, 70015, 2039, 2040, 70044, 70026, 70027, 70016, 70072, 225,
                206, 224, 207, 2035, 80007, 2048, 2022, 3002, 70200, 70201, 70202);
        uiActionQueue = new UiEventBus.ActionList(events);

        this.context = context;

        // The system service name comes from ar0zzl.parseFromNewBuilder(). The result is cast to
        // LayoutInflater, so any other service object would throw ClassCastException here.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(ar0zzl.parseFromNewBuilder());
        // Inflating with this as the root attaches the layout's views to the toolbar itself, which
        // is why the findViewById calls below search this view.
        inflater.inflate(0x7f0c00ee, this);

        topBar = findViewById(0x7f090387);
        ImageButton exitButton = findViewById(R.id.btn_exit);
        titleText = findViewById(0x7f0905b7);
        moreButton = findViewById(R.id.btn_more);
        bottomBar = findViewById(0x7f090317);
        pageBar = findViewById(0x7f0901f6);
        changeCameraButton = findViewById(R.id.btn_change_camera);
        toggleCameraButton = findViewById(R.id.btn_toggle_camera);
        micFillView = findViewById(R.id.btn_toggle_mic);
        micFillView.setAlpha(0.9f);
        soundButton = findViewById(R.id.btn_toggle_sound);
        layoutButton = findViewById(0x7f090064);
        shareButton = findViewById(0x7f090054);
        fullScreenButton = findViewById(R.id.btn_full_screen);
        drawButton = findViewById(R.id.btn_draw);
        videoViewButton = findViewById(R.id.btn_video_view_mode);
        docNavigateView = findViewById(0x7f0900fb);
        docNavigateView.setOnZoomListener(new DocZoomListener(this));

        pageNavLayout = findViewById(0x7f090362);
        pageLeftButton = findViewById(R.id.ib_page_left);
        pageRightButton = findViewById(R.id.ib_page_right);
        voiceAmplitudeView = findViewById(R.id.voice_amplitude);

        // exitButton is kept only as a local; its clicks reach onClick under R.id.btn_exit.
        exitButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        changeCameraButton.setOnClickListener(this);
        toggleCameraButton.setOnClickListener(this);
        micFillView.setOnClickListener(this);
        soundButton.setOnClickListener(this);
        fullScreenButton.setOnClickListener(this);
        drawButton.setOnClickListener(this);
        videoViewButton.setOnClickListener(this);
        voiceAmplitudeView.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        layoutButton.setOnClickListener(this);

        // The page buttons get click listeners only in tablet mode. On phones pageNavLayout is
        // GONE and those buttons are not wired to onClick.
        if (AppEnv.tabletMode) {
            pageLeftButton.setOnClickListener(this);
            pageRightButton.setOnClickListener(this);
            pageNavLayout.setVisibility(View.VISIBLE);
        } else {
            pageNavLayout.setVisibility(View.GONE);
        }
        // toolbarVisible is static and shared by all instances, so building a toolbar resets it
        // for every instance. The bars then stay hidden until event 70016 or 70026 shows them.
        toolbarVisible = false;
    }

    /**
     * Does nothing when there is no current activity, when the toolbar's context is not a
     * MeetingActivity or is finishing, or when the previous dialog is still showing.
     */
    public static void showSendLogDialog(MeetingMainToolbar toolbar) {
        if (BaseCompatActivity.getCurrentActivity() == null) {
            return;
        }
        Context hostContext = toolbar.context;
        if (!(hostContext instanceof MeetingActivity) || ((MeetingActivity) hostContext).isFinishing()) {
            return;
        }
        Dialog dialog = toolbar.sendLogDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        // The text joins three parts: a string resource, the value from
        // R$styleMaskUtil.bCheckAppCompatTheme(), and a second string resource.
        // SendLogConfirmListener and SendLogCancelListener each receive this toolbar.
        k0.a builder = new k0.a(toolbar.context);
        builder.a.h = toolbar.context.getString(0x7f0f03db)
                + R$styleMaskUtil.bCheckAppCompatTheme()
                + toolbar.context.getString(0x7f0f0244);
        builder.f(toolbar.context.getString(0x7f0f011a), new SendLogConfirmListener(toolbar));
        builder.d(toolbar.context.getString(0x7f0f00cf), new SendLogCancelListener(toolbar));

        (toolbar.sendLogDialog = builder.a()).show();
    }

    /**
     * Static forwarder used by the menu_leave item in showMoreMenu; it applies the same checks as
     * leaveMeeting.
     */
    public static void requestLeave(MeetingMainToolbar toolbar) {
        toolbar.leaveMeeting();
    }

    /**
     * Static entry point into the private setVideoResolution. There is no range check here, so any
     * int is passed through.
     */
    public static void applyVideoResolution(MeetingMainToolbar toolbar, int level) {
        toolbar.setVideoResolution(level);
    }

    /**
     * Maps the chosen quality level to a resolution and applies it.
     */
    private void setVideoResolution(int level) {
        // The raw level is stored before it is mapped. An unknown level such as 7 is therefore
        // saved as 7 while it maps to resolution 0.
        CommonUtils.putInt(c41JsonDataEncoderBuilder$$Lambda$4.getVRoomNoWriteBytesNoTag(), level);
        short resolution;
        // Levels 1 to 4 map to 90, 180, 360 and 720. Any other level, 0 included, means video off.
        // The menu_video_quality branch of showMoreMenu inverts this mapping to highlight the
        // current entry.
        if (level == 1) {
            resolution = 90;
        } else if (level == 2) {
            resolution = 180;
        } else if (level == 3) {
            resolution = 360;
        } else if (level == 4) {
            resolution = 720;
        } else {
            resolution = 0;
        }
        // oldValue is read before the write below. It decides the branch, and when video turns off
        // it is the value that gets saved.
        int oldValue = VideoSettings.getInstance().resolution;
        VideoSettings.getInstance().resolution = resolution;

        // Example: level 3 with oldValue 180 logs both values and calls changeResolution(360).
        // Level 3 with oldValue 0 calls only setVideoMuted(false). Both paths then send event
        // 20052.
        if (resolution != 0) {
            if (oldValue != 0) {
                Logger.info(c41JsonDataEncoderBuilder$$Lambda$4.deserializeASkip() + (int) resolution
                        + c41JsonDataEncoderBuilder$$Lambda$4.handleSingleElementUnwrappedOnClick() + oldValue);
                ConferenceManager.Holder.INSTANCE.changeResolution(resolution);
            } else {
                Logger.info(c41JsonDataEncoderBuilder$$Lambda$4.setErrorCodeSetPosition() + (int) resolution
                        + c41JsonDataEncoderBuilder$$Lambda$4.setErrorMessageA());
                ConferenceManager.Holder.INSTANCE.setVideoMuted(false);
            }
            UiEventBus.sendEvent(20052);
        } else {
            // Video switched off: remember the previous resolution
            CommonUtils.putInt(c41JsonDataEncoderBuilder$$Lambda$4.getWorkDateSetEnumType(), oldValue);
            // Example: level 0 with oldValue 360 saves 360 under a second key and mutes video.
            // VideoSettings now holds 0, which toggleCamera reads to refuse toggling.
            ConferenceManager.Holder.INSTANCE.setVideoMuted(true);
        }
    }

    /**
     * Clears the static flag and sends event 70061 only when the flag actually flipped. It
     * releases moreMenu before updateToolbar runs; updateToolbar keeps the bars shown while
     * moreMenu is non-null, so this order matters.
     */
    public void hideToolbar() {
        boolean wasVisible = toolbarVisible;
        toolbarVisible = false;
        if (wasVisible) {
            UiEventBus.sendEvent(70061);
        }
        b3 menu = moreMenu;
        if (menu != null) {
            menu.d.a();
            moreMenu = null;
        }
        updateToolbar();
    }

    /**
     * Releases and nulls both the more menu and the popup without refreshing the toolbar. Event
     * 70072 lands here, for example after the conference-mode dialog opens.
     */
    public void dismissPopups() {
        b3 menu = moreMenu;
        if (menu != null) {
            menu.d.a();
            moreMenu = null;
        }
        ListPopupWindow popup = this.resolutionPopup;
        if (popup != null) {
            popup.dismiss();
            this.resolutionPopup = null;
        }
    }

    /**
     * Acts only when the current activity is a MeetingActivity or MeetingPreviewActivity; the
     * toolbar's own context is not checked. The second argument to exitMeeting is true only when
     * the local participant exists and is host. A null self takes the non-host call.
     */
    public final void leaveMeeting() {
        BaseCompatActivity activity = BaseCompatActivity.getCurrentActivity();
        if (activity == null) {
            return;
        }
        if (!(activity instanceof MeetingActivity)
                && !(activity instanceof MeetingPreviewActivity)) {
            return;
        }
        if (ConferenceManager.Holder.INSTANCE.getSelf() != null
                && ConferenceManager.Holder.INSTANCE.getSelf().isHost) {
            MeetingController.getInstance().exitMeeting(false, true, activity);
            return;
        }
        MeetingController.getInstance().exitMeeting(false, false, activity);
    }

    public void refresh() {
        updateToolbar();
    }

    /**
     * Tablet only. In MAIN_MODE_VIDEO both page buttons are hidden. Otherwise exactly one shows:
     * the right button when contentType is VIDEO, the left button for any other content type.
     * Visibility of the whole pageNavLayout is left to updateToolbar.
     */
    public final void updatePageButtons() {
        if (!AppEnv.tabletMode) {
            return;
        }
        MainLayout.MainMode mode = LayoutController.Holder.INSTANCE.mainMode;
        if (mode == MainLayout.MainMode.MAIN_MODE_VIDEO) {
            pageLeftButton.setVisibility(View.GONE);
            pageRightButton.setVisibility(View.GONE);
            return;
        }
        if (LayoutController.Holder.INSTANCE.contentType == MainLayout.ContentType.VIDEO) {
            pageLeftButton.setVisibility(View.GONE);
            pageRightButton.setVisibility(View.VISIBLE);
        } else {
            pageLeftButton.setVisibility(View.VISIBLE);
            pageRightButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleUiEvent(int type, Message msg) {
        UiType fullType = UiType.UI_TYPE_MAIN_FULL;
        switch (type) {
            case 206:
            case 207:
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
                updateToolbar();
                break;
            case 2035:
            {
                // msg.arg1 feeds the mic fill only while self audio is on. A level message that
                // arrives after audio stops leaves the fill at its last value.
                Participant levelSelf = ConferenceManager.Holder.INSTANCE.getSelf();
                if (levelSelf != null && levelSelf.isAudioOn()) {
                    micFillView.setValue(msg.arg1);
                }
                break;
            }
            case 2048:
                updatePageButtons();
                break;
            // 70016 toggles. Hidden bars become visible, with a 70061 notice and a refresh.
            // Visible bars go through hideToolbar, which also closes the more menu.
            case 70016:
                if (!toolbarVisible) {
                    toolbarVisible = true;
                    UiEventBus.sendEvent(70061);
                    updateToolbar();
                } else {
                    hideToolbar();
                }
                break;
            // 70026 only shows the bars. It sends 70061 only when the bars were hidden, so
            // repeated show events notify once.
            case 70026: {
                boolean changed = !toolbarVisible;
                toolbarVisible = true;
                if (changed) {
                    UiEventBus.sendEvent(70061);
                }
                updateToolbar();
                break;
            }
            case 70027:
                hideToolbar();
                break;
            case 70044:
                updatePageButtons();
                updateToolbar();
                break;
            case 70072:
                dismissPopups();
                break;
            // Only switches into full-screen mode. Unlike btn_full_screen, it never switches back
            // to UI_TYPE_NORMAL.
            case 70200: {
                LayoutController layout = LayoutController.Holder.INSTANCE;
                if (layout.uiType != fullType) {
                    layout.setUiType(fullType);
                }
                break;
            }
            case 70201:
                toggleMic();
                break;
            case 70202:
                toggleCamera();
                break;
            default:
                break;
        }
    }

    /**
     * Updates visibility, icons and enabled state of all toolbar buttons.
     */
    public final void updateToolbar() {
        Logger.debug(c41JsonDataEncoderBuilder$$Lambda$4.withResolvedEquals());
        // Does nothing outside an active meeting, so calls made before joining or after leaving
        // leave the views as they were.
        if (!AppEnv.isMeetingActive()) {
            return;
        }

        // The bars stay visible while a popup of the toolbar is open
        boolean showBars = toolbarVisible
                || moreMenu != null
                || (resolutionPopup != null && resolutionPopup.d());

        // Branches on the ordinal of LayoutController's contentType. Ordinals 0, 1 and 2 each have
        // a branch. Any other ordinal skips the bar-visibility section but still gets the button
        // updates further down.
        int contentType = LayoutController.Holder.INSTANCE.contentType.ordinal();
        // Ordinal 0: hidden bars use INVISIBLE, so the layout keeps its space, while pageNavLayout
        // uses GONE. docNavigateView is GONE in both cases.
        if (contentType == 0) {
            if (!showBars) {
                Logger.debug(c41JsonDataEncoderBuilder$$Lambda$4.valueOfB());
                topBar.setVisibility(View.INVISIBLE);
                pageBar.setVisibility(View.INVISIBLE);
                changeCameraButton.setVisibility(View.INVISIBLE);
                videoViewButton.setVisibility(View.INVISIBLE);
                drawButton.setVisibility(View.INVISIBLE);
                fullScreenButton.setVisibility(View.INVISIBLE);
                bottomBar.setVisibility(View.INVISIBLE);
                pageNavLayout.setVisibility(View.GONE);
            } else {
                Logger.debug(c41JsonDataEncoderBuilder$$Lambda$4.bH());
                topBar.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.INVISIBLE);
                pageBar.setVisibility(View.VISIBLE);
                changeCameraButton.setVisibility(View.VISIBLE);
                // With exactly one video the view-mode button is hidden. Otherwise its icon
                // follows smallVideosHidden.
                if (LayoutController.Holder.INSTANCE.videoCount == 1) {
                    videoViewButton.setVisibility(View.INVISIBLE);
                } else {
                    videoViewButton.setImageResource(LayoutController.Holder.INSTANCE.smallVideosHidden
                            ? 0x7f080367
                            : 0x7f080366);
                    videoViewButton.setVisibility(View.VISIBLE);
                }
                if (AppEnv.tabletMode) {
                    pageNavLayout.setVisibility(View.VISIBLE);
                } else {
                    pageNavLayout.setVisibility(View.GONE);
                }
                fullScreenButton.setVisibility(View.VISIBLE);
                // drawButton is never shown in this branch.
                drawButton.setVisibility(View.INVISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
            }
            docNavigateView.setVisibility(View.GONE);
        } else if (contentType == 1) {
            Logger.debug(c41JsonDataEncoderBuilder$$Lambda$4.idFromValueAndTypeP());
            if (!DocumentManager.getInstance().drawMode) {
                if (!showBars) {
                    Logger.debug(c41JsonDataEncoderBuilder$$Lambda$4.aVerifyGooglePlayServicesIsAvailable());
                    topBar.setVisibility(View.INVISIBLE);
                    pageBar.setVisibility(View.INVISIBLE);
                    changeCameraButton.setVisibility(View.INVISIBLE);
                    videoViewButton.setVisibility(View.INVISIBLE);
                    drawButton.setVisibility(View.INVISIBLE);
                    fullScreenButton.setVisibility(View.INVISIBLE);
                    bottomBar.setVisibility(View.INVISIBLE);
                    pageNavLayout.setVisibility(View.GONE);
                    docNavigateView.setVisibility(View.GONE);
                } else {
                    Logger.debug(c41JsonDataEncoderBuilder$$Lambda$4.typeFromIdMergeFrom());
                    topBar.setVisibility(View.VISIBLE);
                    titleText.setVisibility(View.VISIBLE);

                    DocumentManager documents = DocumentManager.Holder.INSTANCE;
                    DocumentInfo document = documents.findDocument(documents.shared.docId);
                    // A shared docId with no matching document gives an empty title rather than
                    // null.
                    titleText.setText(document == null ? "" : document.title);

                    // Audience mode hides pageBar but keeps the bottom bar visible.
                    pageBar.setVisibility(ConferenceManager.Holder.INSTANCE.isAudienceMode()
                            ? View.INVISIBLE
                            : View.VISIBLE);
                    changeCameraButton.setVisibility(View.INVISIBLE);
                    videoViewButton.setVisibility(View.INVISIBLE);
                    bottomBar.setVisibility(View.VISIBLE);
                    fullScreenButton.setVisibility(View.VISIBLE);
                    // drawButton shows only while DocumentManager.isSharing() is false.
                    drawButton.setVisibility(DocumentManager.Holder.INSTANCE.isSharing()
                            ? View.INVISIBLE
                            : View.VISIBLE);

                    if (!AppEnv.tabletMode) {
                        pageNavLayout.setVisibility(View.GONE);
                        docNavigateView.setVisibility(View.GONE);
                    } else {
                        // On tablets, docNavigateView is made visible only when a docId is shared.
                        // With an empty docId its previous visibility is left unchanged.
                        if (!TextUtils.isEmpty(DocumentManager.Holder.INSTANCE.shared.docId)) {
                            docNavigateView.setVisibility(View.VISIBLE);
                        }
                        pageNavLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                Logger.debug(c41JsonDataEncoderBuilder$$Lambda$4.toStringAccess$12002());
                topBar.setVisibility(View.INVISIBLE);
                bottomBar.setVisibility(View.INVISIBLE);
                pageNavLayout.setVisibility(View.GONE);
                docNavigateView.setVisibility(View.GONE);
            }
        } else if (contentType == 2) {
            if (!WhiteboardState.getInstance().drawing) {
                if (!showBars) {
                    Logger.debug(c41JsonDataEncoderBuilder$$Lambda$4.idFromValueM());
                    topBar.setVisibility(View.INVISIBLE);
                    pageBar.setVisibility(View.INVISIBLE);
                    changeCameraButton.setVisibility(View.INVISIBLE);
                    videoViewButton.setVisibility(View.INVISIBLE);
                    drawButton.setVisibility(View.INVISIBLE);
                    fullScreenButton.setVisibility(View.INVISIBLE);
                    bottomBar.setVisibility(View.INVISIBLE);
                    pageNavLayout.setVisibility(View.GONE);
                    docNavigateView.setVisibility(View.GONE);
                } else {
                    Logger.debug(c41JsonDataEncoderBuilder$$Lambda$4.getDescForKnownTypeIdsA());
                    topBar.setVisibility(View.VISIBLE);

                    // The title names the presenter through a format string only when a presenter
                    // exists and DocumentManager is not sharing.
                    Participant presenter = DocumentManager.getInstance().getPresenter();
                    if (presenter != null && !DocumentManager.Holder.INSTANCE.isSharing()) {
                        titleText.setVisibility(View.VISIBLE);
                        titleText.setText(getContext().getString(0x7f0f03b8,
                                ParticipantNames.displayName(presenter)));
                    } else {
                        titleText.setVisibility(View.INVISIBLE);
                    }

                    pageBar.setVisibility(ConferenceManager.Holder.INSTANCE.isAudienceMode()
                            ? View.INVISIBLE
                            : View.VISIBLE);
                    changeCameraButton.setVisibility(View.INVISIBLE);
                    videoViewButton.setVisibility(View.INVISIBLE);
                    bottomBar.setVisibility(View.VISIBLE);
                    fullScreenButton.setVisibility(View.VISIBLE);

                    // A presenter with a non-empty id whose status equals the value from
                    // idFromClassValues() hides drawButton. Otherwise the button shows only when
                    // not sharing. A null presenter goes straight to the sharing check.
                    if (presenter != null
                            && !TextUtils.isEmpty(presenter.id)
                            && TextUtils.equals(presenter.status,
                            c41JsonDataEncoderBuilder$$Lambda$4.idFromClassValues())) {
                        drawButton.setVisibility(View.INVISIBLE);
                    } else if (!DocumentManager.Holder.INSTANCE.isSharing()) {
                        drawButton.setVisibility(View.VISIBLE);
                    } else {
                        drawButton.setVisibility(View.INVISIBLE);
                    }

                    // Unlike ordinal 1, docNavigateView shows on tablets without any docId check.
                    if (AppEnv.tabletMode) {
                        docNavigateView.setVisibility(View.VISIBLE);
                        pageNavLayout.setVisibility(View.VISIBLE);
                    } else {
                        docNavigateView.setVisibility(View.GONE);
                        pageNavLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                Logger.debug(c41JsonDataEncoderBuilder$$Lambda$4._defaultTypeIdWithExclusionStrategy());
                topBar.setVisibility(View.INVISIBLE);
                bottomBar.setVisibility(View.INVISIBLE);
                pageNavLayout.setVisibility(View.GONE);
                docNavigateView.setVisibility(View.GONE);
            }
        }

        // Every content type, including ordinals outside 0 to 2, gets the camera, mic, sound,
        // full-screen and draw-button updates from here on.
        toggleCameraButton.setEnabled(true);
        // Icon priority is phone call first, then disabled camera, then the normal icon. The
        // setEnabled call after this chain sets changeCameraButton's final state from
        // camera.enabled alone.
        if (CallMediaManager.Holder.INSTANCE.isInPhoneCall()) {
            toggleCameraButton.setImageResource(0x7f08019b);
            changeCameraButton.setEnabled(true);
        } else if (!SessionState.Holder.INSTANCE.camera.enabled) {
            toggleCameraButton.setImageResource(0x7f08019c);
            changeCameraButton.setEnabled(false);
        } else {
            toggleCameraButton.setImageResource(0x7f08019f);
            changeCameraButton.setEnabled(true);
        }
        changeCameraButton.setEnabled(SessionState.Holder.INSTANCE.camera.enabled);
        // micFillView is always re-enabled here, even during the 500 ms lock set by toggleMic; its
        // 0.5 alpha stays until message 93. After any refresh, voiceAmplitudeView is GONE.
        micFillView.setEnabled(true);
        voiceAmplitudeView.setVisibility(View.GONE);

        // Mic icon priority is phone call, then self with audio on, then the off icon, which also
        // covers a null self.
        Participant self = ConferenceManager.Holder.INSTANCE.getSelf();
        if (CallMediaManager.Holder.INSTANCE.isInPhoneCall()) {
            micFillView.setImageResource(0x7f0802c6);
        } else if (self != null && self.isAudioOn()) {
            micFillView.setImageResource(0x7f0802cc);
        } else {
            micFillView.setImageResource(0x7f0802c8);
        }

        // Only the button of the current audio route is shown
        int audioRoute = CallMediaManager.Holder.INSTANCE.getAudioRoute();
        // Example: route 2 shows only layoutButton. A route outside 0, 2 and 3, such as 1, leaves
        // all three buttons as they were.
        if (audioRoute == 0) {
            soundButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.GONE);
            layoutButton.setVisibility(View.GONE);
        } else if (audioRoute == 2) {
            soundButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            layoutButton.setVisibility(View.VISIBLE);
        } else if (audioRoute == 3) {
            soundButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.VISIBLE);
            layoutButton.setVisibility(View.GONE);
        }

        // Sound icon priority is phone call, then earpieceMode, then the default icon.
        if (CallMediaManager.Holder.INSTANCE.isInPhoneCall()) {
            soundButton.setImageResource(0x7f080326);
        } else if (CallMediaManager.Holder.INSTANCE.earpieceMode) {
            soundButton.setImageResource(0x7f080327);
        } else {
            soundButton.setImageResource(0x7f080328);
        }

        // The icon reflects uiType, which btn_full_screen and event 70200 change.
        fullScreenButton.setImageResource(LayoutController.Holder.INSTANCE.uiType == UiType.UI_TYPE_MAIN_FULL
                ? 0x7f080317
                : 0x7f080316);

        // The check is skipped when a docId is shared and remotePresenting is true; the button
        // then ends enabled at full opacity whatever conference.drawAllowed says. Otherwise
        // drawing needs no local sharing, a presenter, a self, and conference.drawAllowed.
        if (TextUtils.isEmpty(DocumentManager.getInstance().shared.docId)
                || !DocumentManager.Holder.INSTANCE.remotePresenting) {
            ConferenceInfo conference = ConferenceManager.Holder.INSTANCE.conference;
            boolean drawAllowed;
            try {
                Participant currentPresenter = DocumentManager.getInstance().getPresenter();
                Participant currentSelf = ConferenceManager.Holder.INSTANCE.getSelf();
                drawAllowed = !DocumentManager.Holder.INSTANCE.isSharing()
                        && currentPresenter != null
                        && currentSelf != null
                        && conference.drawAllowed;
            } catch (Exception e) {
                conference.log(ViewHelpers.newBuilder(c41JsonDataEncoderBuilder$$Lambda$4.valuesFreezeIterable())
                        .append(e.getMessage()).toString());
                drawAllowed = false;
            }
            // Returning here keeps the dimmed 0.4 alpha. The enable lines below run only when
            // drawing is allowed or the check was skipped.
            if (!drawAllowed) {
                drawButton.setAlpha(0.4f);
                drawButton.setEnabled(false);
                return;
            }
        }
        drawButton.setAlpha(1.0f);
        drawButton.setEnabled(true);
    }

    /**
     * The casts assume micFillView sits in a LinearLayout and the two buttons in a RelativeLayout;
     * any other parent would throw ClassCastException. The mic gets both side margins from one
     * dimension resource, and both buttons get their left margin from another.
     */
    public void adjustMargins() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) micFillView.getLayoutParams();
        int micMargin = 0x7f07026b;
        layoutParams.leftMargin = DimenUtils.getPixelSize(micMargin);
        layoutParams.rightMargin = DimenUtils.getPixelSize(micMargin);
        micFillView.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams changeCameraParams = (RelativeLayout.LayoutParams)
                changeCameraButton.getLayoutParams();
        int buttonMargin = 0x7f070270;
        changeCameraParams.leftMargin = DimenUtils.getPixelSize(buttonMargin);
        changeCameraButton.setLayoutParams(changeCameraParams);

        RelativeLayout.LayoutParams drawParams = (RelativeLayout.LayoutParams)
                drawButton.getLayoutParams();
        drawParams.leftMargin = DimenUtils.getPixelSize(buttonMargin);
        drawButton.setLayoutParams(drawParams);
    }

    /**
     * Replaces any existing menu and inflates the menu resource into moreMenu.b. It then installs
     * the item click handler, sets item visibility and titles from conference state, calls
     * moreMenu.b() and finally installs f.
     */
    public final void showMoreMenu() {
        b3 previousMenu = moreMenu;
        if (previousMenu != null) {
            previousMenu.d.a();
        }

        // The previous menu is released before this check, so in an inactive meeting the old menu
        // is closed and no new one opens.
        if (!AppEnv.isMeetingActive()) {
            return;
        }
        // moreMenu is assigned inside this expression, so the click handler and the visibility
        // code below work on the new instance.
        MenuInflater inflater = (moreMenu = new b3(context, moreButton, 0, 0, 0x7f100025)).a();
        inflater.inflate(0x7f0d0009, moreMenu.b);
        moreMenu.e = new b3.d() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                switch (itemId) {
                    case R.id.menu_be_the_operator:
                        // A negative result from requestRole(2) is only logged.
                        if (ConferenceManager.Holder.INSTANCE.requestRole(2) < 0) {
                            Logger.error(l2$dObjectMapper.onAttachedToWindowPeekNumber());
                        }
                        break;
                    case R.id.menu_call:
                        UiEventBus.sendEvent(70067);
                        // audioJoined, set here and in menu_enter_audio, stops toggleMic from
                        // offering the popup again. It also hides the enter-audio item the next
                        // time the menu opens.
                        LayoutController.Holder.INSTANCE.audioJoined = true;
                        break;
                    case R.id.menu_change_conference_mode: {
                        MeetingController controller = MeetingController.getInstance();
                        BaseCompatActivity activity = BaseCompatActivity.getCurrentActivity();
                        k0.a builder = new k0.a(activity);
                        // The dialog message depends on mode 1 or 0; any other mode leaves it
                        // unset. The confirm listener receives the mode read now, before any
                        // change.
                        int mode = ConferenceManager.Holder.INSTANCE.conferenceMode;
                        if (mode == 1) {
                            builder.b(0x7f0f017f);
                        } else if (mode == 0) {
                            builder.b(0x7f0f0180);
                        }
                        builder.c(0x7f0f00cf, null);
                        builder.e(0x7f0f011a, new ConferenceModeClickListener(controller, mode));
                        Dialog dialog = builder.a();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        // Sending 70072 makes this toolbar's handleUiEvent run dismissPopups.
                        UiEventBus.sendEvent(70072);
                        break;
                    }
                    case R.id.menu_change_my_name:
                        UiEventBus.sendEvent(70117);
                        break;
                    case R.id.menu_enter_audio:
                        // Uses the same start/stop choice as toggleMic's direct branch, but
                        // without the 500 ms button lock.
                        if (!ConferenceManager.Holder.INSTANCE.needsAudioSetup()) {
                            Participant self = ConferenceManager.Holder.INSTANCE.getSelf();
                            if (self == null) {
                                Logger.error(l2$dObjectMapper.isOpaqueGetMetadata());
                                return true;
                            }
                            if (self.isAudioOn()) {
                                CallMediaManager.Holder.INSTANCE.stopAudio();
                            } else {
                                CallMediaManager.Holder.INSTANCE.startAudio();
                            }
                            LayoutController.Holder.INSTANCE.audioJoined = true;
                        } else {
                            MeetingController.getInstance().requestAudio(MeetingMainToolbar.this.context);
                        }
                        break;
                    case R.id.menu_leave:
                        requestLeave(MeetingMainToolbar.this);
                        break;
                    case R.id.menu_send_log:
                        showSendLogDialog(MeetingMainToolbar.this);
                        break;
                    case R.id.menu_video_quality: {
                        int resolution = VideoSettings.getInstance().resolution;
                        MeetingMainToolbar toolbar = MeetingMainToolbar.this;
                        // f is cleared before the current menu is released and moreMenu is
                        // replaced below.
                        toolbar.moreMenu.f = null;
                        Context hostContext = toolbar.context;
                        if (hostContext == null) {
                            break;
                        }
                        // A finishing activity stops here, before the release below, so the
                        // current menu stays in place.
                        if (hostContext instanceof Activity && ((Activity) hostContext).isFinishing()) {
                            break;
                        }
                        b3 menu = toolbar.moreMenu;
                        if (menu != null) {
                            menu.d.a();
                            toolbar.moreMenu = null;
                        }

                        // Index of the current resolution in the quality list
                        int selected;
                        if (resolution == 90) {
                            selected = 1;
                        } else if (resolution == 180) {
                            selected = 2;
                        } else if (resolution == 360) {
                            selected = 3;
                        } else if (resolution == 720) {
                            selected = 4;
                        } else {
                            selected = 0;
                        }

                        // Reuses the moreButton anchor. Each item's id is its index in the string
                        // array, matching the selected index computed above. For example,
                        // resolution 360 gives selected 3 and colours levels[3].
                        toolbar.moreMenu = new b3(toolbar.context, toolbar.moreButton, 0, 0, 0x7f100025);
                        Resources resources = toolbar.context.getResources();
                        String[] levels = resources.getStringArray(0x7f030049);
                        int itemColor = m6.b(toolbar.context, 0x7f060059);
                        ForegroundColorSpan span = new ForegroundColorSpan(itemColor);
                        SpannableString selectedText = new SpannableString(levels[selected]);
                        for (int i = 0; i < levels.length; i++) {
                            if (i == selected) {
                                // Only the selected entry gets the color span; the others are
                                // added as plain strings.
                                selectedText.setSpan(span, 0, selectedText.length(), 0);
                                toolbar.moreMenu.b.add(0, i, 0, selectedText);
                            } else {
                                toolbar.moreMenu.b.add(0, i, 0, levels[i]);
                            }
                        }
                        toolbar.moreMenu.e = new ResolutionMenuListener(toolbar);
                        toolbar.moreMenu.b();
                        Logger.info(l2$dObjectMapper.handleUiEventAccess$300());
                        break;
                    }
                    default:
                        break;
                }
                return true;
            }
        };

        // The quality item gets its title from a string resource. It is visible only on devices
        // DeviceProfile does not mark low-end, and only outside audience mode.
        Menu menu = moreMenu.b;
        int qualityItemId = 0x7f0902b7;
        MenuItem qualityItem = menu.findItem(qualityItemId);
        qualityItem.setTitle(0x7f0f054f);
        boolean lowEnd = DeviceProfile.getInstance().isLowEnd();
        if (!lowEnd && !ConferenceManager.Holder.INSTANCE.isAudienceMode()) {
            moreMenu.b.findItem(qualityItemId).setVisible(true);
        } else {
            moreMenu.b.findItem(qualityItemId).setVisible(false);
        }

        Participant self = ConferenceManager.Holder.INSTANCE.getSelf();
        boolean hasAudio = self != null && self.isAudioOn();
        // features is checked for the string from hAnimateContentIn(). Without it, neither the
        // call item nor the enter-audio item shows.
        boolean audioSupported = ConferenceManager.Holder.INSTANCE.conference.features
                .contains(zalCreateConfResponse.hAnimateContentIn());
        boolean audioJoined = LayoutController.Holder.INSTANCE.audioJoined;
        int callItemId = 0x7f09028e;
        int enterAudioItemId = 0x7f09029d;
        if (!audioSupported) {
            moreMenu.b.findItem(enterAudioItemId).setVisible(false);
            moreMenu.b.findItem(callItemId).setVisible(false);
        } else {
            moreMenu.b.findItem(callItemId).setVisible(true);
            // Enter-audio shows only outside audience mode, with audio off and audioJoined still
            // false. Example: a participant whose audio is off but who already chose the call item
            // finds it hidden.
            if (!ConferenceManager.Holder.INSTANCE.isAudienceMode() && !hasAudio) {
                moreMenu.b.findItem(enterAudioItemId).setVisible(!audioJoined);
            } else {
                moreMenu.b.findItem(enterAudioItemId).setVisible(false);
            }
        }

        // This item is always hidden.
        moreMenu.b.findItem(0x7f090291).setVisible(false);

        int sendLogItemId = 0x7f0902b2;
        // Send-log is hidden for guests; a null self still sees it.
        if (self != null && self.isGuest) {
            moreMenu.b.findItem(sendLogItemId).setVisible(false);
        } else {
            moreMenu.b.findItem(sendLogItemId).setVisible(true);
        }

        // The operator item is hidden while an operator exists. It shows for everyone when
        // operator requests are not restricted. When they are restricted, it shows only if self's
        // role equals one of the two role strings.
        Participant operator = ConferenceManager.Holder.INSTANCE.getOperator();
        int operatorItemId = 0x7f09028d;
        if (operator != null) {
            moreMenu.b.findItem(operatorItemId).setVisible(false);
        } else if (!ConferenceManager.Holder.INSTANCE.isOperatorRestricted()) {
            moreMenu.b.findItem(operatorItemId).setVisible(true);
        } else if (self != null
                && (TextUtils.equals(self.role, zalCreateConfResponse.getExtensionRangeOrBuilderListGetFragment())
                || TextUtils.equals(self.role, NonMemberLoginFragment$cMaxiCodeReader.cN()))) {
            moreMenu.b.findItem(operatorItemId).setVisible(true);
        } else {
            moreMenu.b.findItem(operatorItemId).setVisible(false);
        }

        MenuItem modeItem = moreMenu.b.findItem(0x7f090290);
        ConferenceManager conference = ConferenceManager.Holder.INSTANCE;
        // The mode item needs modeSwitchAllowed and a host self. Its title follows conferenceMode:
        // 1 gives one title, any other value the other.
        if (conference.modeSwitchAllowed && self != null && self.isHost) {
            if (conference.conferenceMode == 1) {
                modeItem.setTitle(0x7f0f043d);
            } else {
                modeItem.setTitle(0x7f0f043e);
            }
            modeItem.setVisible(true);
        } else {
            modeItem.setVisible(false);
        }

        moreMenu.b();

        // When f runs it drops moreMenu, so updateToolbar no longer counts the menu as open.
        moreMenu.f = new b3.c() {
            @Override
            public void a(b3 popup) {
                MeetingMainToolbar.this.moreMenu = null;
            }
        };
    }

    /**
     * Refuses with a toast during a phone call, or when the stored resolution is 0, which
     * setVideoResolution writes when quality is set to off. Otherwise it sends 594295 and disables
     * the button until message 90 re-enables it 500 ms later.
     */
    public final void toggleCamera() {
        if (CallMediaManager.Holder.INSTANCE.isInPhoneCall()) {
            Toast.makeText(context, 0x7f0f05bb, Toast.LENGTH_SHORT).show();
            return;
        }
        if (VideoSettings.getInstance().resolution == 0) {
            Toast.makeText(context, 0x7f0f05ba, Toast.LENGTH_SHORT).show();
            return;
        }
        UiEventBus.sendEvent(594295);
        toggleCameraButton.setEnabled(false);
        uiHandler.sendEmptyMessageDelayed(90, 500);
    }

    /**
     * Opens the audio-route popup, toggles local audio, or asks MeetingController for audio setup,
     * in that order of checks.
     */
    public final void toggleMic() {
        if (!AppEnv.isMeetingActive()) {
            return;
        }
        if (CallMediaManager.Holder.INSTANCE.isInPhoneCall()) {
            Toast.makeText(context, 0x7f0f05bc, Toast.LENGTH_SHORT).show();
            return;
        }

        String features = ConferenceManager.Holder.INSTANCE.conference.features;
        boolean audioJoined = LayoutController.Holder.INSTANCE.audioJoined;
        Participant self = ConferenceManager.Holder.INSTANCE.getSelf();
        boolean hasAudio = self != null && self.isAudioOn();

        // Audio not joined yet: let the user pick an audio route first
        if (!audioJoined && !hasAudio && features.contains(zalCreateConfResponse.hAnimateContentIn())) {
            Context hostContext = this.context;
            if (hostContext == null) {
                return;
            }
            if (hostContext instanceof Activity && ((Activity) hostContext).isFinishing()) {
                return;
            }
            // Any previous popup is dismissed first, so resolutionPopup holds only one popup at a
            // time.
            ListPopupWindow previousPopup = this.resolutionPopup;
            if (previousPopup != null) {
                previousPopup.dismiss();
                this.resolutionPopup = null;
            }
            this.resolutionPopup = new ListPopupWindow(this.context, null, 0, 0x7f100025);
            Context popupContext = this.context;
            LayoutInflater layoutInflater = ((Activity) popupContext).getLayoutInflater();
            AudioRouteAdapter adapter = new AudioRouteAdapter(popupContext, layoutInflater, this);
            // The item labels come from a string array, and adapter.popup is set to the popup that
            // will show the adapter.
            adapter.items = adapter.context.getResources().getStringArray(0x7f030048);
            ListPopupWindow popup = this.resolutionPopup;
            adapter.popup = popup;
            popup.g(adapter);
            this.resolutionPopup.j(true);
            ListPopupWindow anchoredPopup = this.resolutionPopup;
            // Anchored to micFillView, with offsets and a size given in dp and converted through
            // DimenUtils.dpToPx.
            anchoredPopup.s = this.micFillView;
            anchoredPopup.m = 1;
            anchoredPopup.g = DimenUtils.dpToPx(61) * -1;
            this.resolutionPopup.m(DimenUtils.dpToPx(110) * -1);
            this.resolutionPopup.i(DimenUtils.dpToPx(108));
            this.resolutionPopup.C.setInputMethodMode(2);

            // Measure the widest item to size the popup
            ListPopupWindow measuredPopup = this.resolutionPopup;
            // Both specs have size 0 and mode 0, which is MeasureSpec.UNSPECIFIED, so each item
            // reports its natural width. itemView is reused only while the view type stays the
            // same, so getView never receives a convert view of another type.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            int count = adapter.items.length;
            FrameLayout parent = new FrameLayout(this.context);
            View itemView = null;
            int maxWidth = 0;
            int lastViewType = 0;
            for (int i = 0; i < count; i++) {
                int viewType = adapter.getItemViewType(i);
                if (viewType != lastViewType) {
                    itemView = null;
                    lastViewType = viewType;
                }
                itemView = adapter.getView(i, itemView, parent);
                itemView.measure(widthSpec, heightSpec);
                int width = itemView.getMeasuredWidth();
                if (width > maxWidth) {
                    maxWidth = width;
                }
            }
            measuredPopup.h(maxWidth);
            // AudioRouteClickListener receives the toolbar and the adapter. Animation style 0
            // gives the underlying popup window no animation before show().
            this.resolutionPopup.k(new AudioRouteClickListener(this, adapter));
            this.resolutionPopup.C.setAnimationStyle(0);
            this.resolutionPopup.show();
            return;
        }

        // When no setup is needed, audio flips from its current state, and the mic is dimmed to
        // 0.5 and disabled until message 93 restores it after 500 ms. Otherwise MeetingController
        // handles audio setup with this context.
        if (!ConferenceManager.Holder.INSTANCE.needsAudioSetup()) {
            if (hasAudio) {
                CallMediaManager.Holder.INSTANCE.stopAudio();
            } else {
                CallMediaManager.Holder.INSTANCE.startAudio();
            }
            micFillView.setEnabled(false);
            micFillView.setAlpha(0.5f);
            uiHandler.sendEmptyMessageDelayed(93, 500);
        } else {
            MeetingController.getInstance().requestAudio(this.context);
        }
    }

    /**
     * Registration happens on attach and is undone on detach, so the listener is registered only
     * while the toolbar is in a window.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        UiEventBus.register(this, uiActionQueue);
    }

    /**
     * Every case runs inside one try block. Any exception goes to AppEnv.reportException instead
     * of propagating out of the click.
     */
    @Override
    public void onClick(View view) {
        UiType fullType = UiType.UI_TYPE_MAIN_FULL;
        try {
            int id = view.getId();

            long duration = 500;

            switch (id) {
                // Sends 70018 and locks the camera-switch button for 500 ms through message 91.
                case R.id.btn_change_camera:
                    UiEventBus.sendEvent(70018);
                    changeCameraButton.setEnabled(false);
                    uiHandler.sendEmptyMessageDelayed(91, duration);
                    break;
                case R.id.btn_draw: {
                    // Use the whiteboard unless the current user is the presenter
                    boolean useWhiteboard = false;
                    if (!TextUtils.isEmpty(SessionState.Holder.INSTANCE.account.getUserId())) {
                        boolean isPresenter = !TextUtils.isEmpty(SessionState.getPresenterId())
                                && TextUtils.equals(SessionState.getPresenterId(),
                                SessionState.Holder.INSTANCE.account.getUserId());
                        if (!isPresenter) {
                            useWhiteboard = true;
                        }
                    }
                    // Document path: with a shared docId, draw mode turns on and 70014 is sent
                    // only on the first press. Without a docId, only a warning is logged. In both
                    // cases updateToolbar runs next, and for document content in draw mode it
                    // hides the bars.
                    if (!useWhiteboard) {
                        DocumentManager documents = DocumentManager.getInstance();
                        if (!TextUtils.isEmpty(DocumentManager.Holder.INSTANCE.shared.docId)) {
                            if (!documents.drawMode) {
                                documents.drawMode = true;
                                UiEventBus.sendEvent(70014);
                            }
                        } else {
                            Logger.warn(c41JsonDataEncoderBuilder$$Lambda$4.aGetState());
                        }
                    } else {
                        // Whiteboard path: sets drawing, posts 70014 on DrawEventBus rather than
                        // UiEventBus, and notifies the whiteboard listener.
                        WhiteboardState whiteboard = WhiteboardState.getInstance();
                        whiteboard.drawing = true;
                        DrawEventBus.post(70014);
                        whiteboard.listener.onChanged();
                    }
                    updateToolbar();
                    break;
                }
                case R.id.btn_exit:
                    leaveMeeting();
                    break;
                case R.id.btn_full_screen:
                    // Toggles between UI_TYPE_MAIN_FULL and UI_TYPE_NORMAL; updateToolbar picks
                    // the matching icon on its next run.
                    if (LayoutController.Holder.INSTANCE.uiType != fullType) {
                        LayoutController.Holder.INSTANCE.setUiType(fullType);
                    } else {
                        LayoutController.Holder.INSTANCE.setUiType(UiType.UI_TYPE_NORMAL);
                    }
                    break;
                case R.id.btn_more:
                    showMoreMenu();
                    break;
                case R.id.btn_toggle_camera:
                    toggleCamera();
                    break;
                case R.id.btn_toggle_mic:
                case R.id.voice_amplitude:
                    toggleMic();
                    break;
                case R.id.btn_toggle_sound:
                    // Outside a phone call this flips earpieceMode, then dims the button to 0.5
                    // and locks it for 500 ms through message 92. In a phone call only a toast is
                    // shown.
                    if (!CallMediaManager.Holder.INSTANCE.isInPhoneCall()) {
                        CallMediaManager media = CallMediaManager.Holder.INSTANCE;
                        media.setEarpieceMode(!CallMediaManager.Holder.INSTANCE.earpieceMode);
                        soundButton.setEnabled(false);
                        soundButton.setAlpha(0.5f);
                        uiHandler.sendEmptyMessageDelayed(92, duration);
                    } else {
                        Toast.makeText(context, 0x7f0f05bd, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.btn_video_view_mode:
                    // Toggles smallVideosHidden and sends 70029 when showing small videos or 70028
                    // when hiding them. The icon updates in updateToolbar.
                    if (LayoutController.Holder.INSTANCE.smallVideosHidden) {
                        LayoutController.Holder.INSTANCE.setSmallVideosHidden(false);
                        UiEventBus.sendEvent(70029);
                    } else {
                        LayoutController.Holder.INSTANCE.setSmallVideosHidden(true);
                        UiEventBus.sendEvent(70028);
                    }
                    break;
                case R.id.ib_page_left:
                    // The left page action is blocked while drawing on a document or whiteboard.
                    // The right page action sends 70083 with no such check.
                    if (!DocumentManager.getInstance().drawMode) {
                        if (!WhiteboardState.getInstance().drawing) {
                            UiEventBus.sendEvent(70082);
                        }
                    }
                    break;
                case R.id.ib_page_right:
                    UiEventBus.sendEvent(70083);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            AppEnv.reportException(e);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters from UiEventBus before the superclass detach runs.
        UiEventBus.unregister(this);
        uiHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }
}
