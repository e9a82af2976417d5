/*
 * Shows a shared screen inside a fragment and keeps it in step with meeting events. onCreateView
 * inflates the layout and wires ScreenShareView and its texture view. It then registers with
 * UiEventBus for the keys in screenShareEvents, starts the share on the surface when the channel
 * is connected and the host member matches the share id, and picks a pen color. handleUiEvent
 * toggles the stalled overlay, drawing tool and watermark, and pauses or resumes the view.
 * refreshScreenShareStatus decides between pause and resume and is called from onResume, onPause
 * and two event keys. The finishing flag is shared with onDestroyView, which skips its release
 * once refreshScreenShareStatus has released the view.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lansabex.cpaas.common.util.Log;
import com.lansabex.meeting.inmeeting.view.HorizontalViewPager;
import com.lansabex.meeting.inmeeting.view.ParticipantScreenShareDrawingTool;
import com.lansabex.meeting.inmeeting.view.PopupTextView;
import com.lansabex.meeting.inmeeting.view.VerticalViewPager;
import com.lansabex.meeting.inmeeting.view.WaterMarkViewForDocument;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.inmeeting.vo.ScreenShareInfo;
import com.lansabex.sdk.view.ScreenShareTextureView;
import com.lansabex.sdk.view.ScreenShareView;
import com.lansabex.sdsmeeting.R;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.core.content.ContextCompat;

/**
 * Acts as the view's listener, set in onCreateView, and as a UiEventBus listener that receives
 * handleUiEvent calls from registration in onCreateView until onDestroyView unregisters it.
 */
public class ScreenShareFragment extends BaseFragment
        implements ScreenShareView.ScreenShareViewListener, UiEventBus.UiEventListener {

    /**
     * The trailing space lets every log message be appended straight after the tag.
     */
    public static final String LOG_TAG = ScreenShareFragment.class.getSimpleName() + " ";

    /**
     * Assigned in onCreateView; handleUiEvent and refreshScreenShareStatus call it without a null
     * check, so they rely on the view having been created.
     */
    public ScreenShareView screenShareView;

    /*
     * PopupTextView for ZoomRatio.
     */
    public PopupTextView zoomRatioView;

    /**
     * Its visibility is set only by updateWatermark.
     */
    public WaterMarkViewForDocument watermarkView;

    /**
     * Starts hidden in onCreateView; handleUiEvent shows or hides it for two keys.
     */
    public ParticipantScreenShareDrawingTool drawingTool;

    /*
     * RELATIVE LAYOUT FOR STALLED PROGRESS.
     */
    public RelativeLayout stalledLayout;

    /**
     * Passed to UiEventBus.register in onCreateView; these are the keys the bus is asked to
     * deliver to handleUiEvent.
     */
    public final UiEventBus.ActionList screenShareEvents = new UiEventBus.ActionList(Arrays.asList(
            102,
            2070,
            2071,
            70044,
            2047,
            2043,
            2041,
            2052,
            2051
    ));

    /**
     * Set when refreshScreenShareStatus has already released the view because the activity is
     * finishing, so onDestroyView does not release it a second time.
     */
    public boolean finishing = false;

    @Override
    public void onLanguageChanged3() {

    }

    /**
     * Logs the same hashCode that onCreateView and onDestroyView log, so one instance's lifecycle
     * can be matched up in the logs.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        Logger.logInfo(LOG_TAG + "finalize() :: " + hashCode());
    }

    @Override
    public void handleUiEvent(int key, Message msg) {
        // Events can arrive after the fragment leaves its activity; getString and getContext below
        // need it attached.
        if (getActivity() == null || isRemoving() || isDetached()) {
            return;
        }
        // Every case below reaches managers through AppContext2, so nothing runs until it
        // reports ready.
        if (!AppContext2.isReady()) {
            ViewHelpers.logWarningBuilderTwo(new StringBuilder(), LOG_TAG, "Manager is not available!!!");
            return;
        }

        ViewHelpers.logDebugBuilderThree(new StringBuilder(), LOG_TAG, " handleUiEvent :: ", key);

        switch (key) {
            case 2070: {
                ViewHelpers.logDebugBuilderTwo(new StringBuilder(), LOG_TAG, "::BI_RESPONSE_NOTIFY_SCREEN_SHARE_STALLED::");
                // Both the overlay and the stall report depend on the view being created; before
                // that the event is dropped.
                if (stalledLayout != null) {
                    stalledLayout.setVisibility(View.VISIBLE);
                    // Report the stall unless this user is the sharer.
                    if (AppContext.areManagersReady()
                            && !TextUtils.equals(((ScreenShareManager) AppContext.serviceManager).shareInfo.screenShareId,
                            ((ConferenceManager2) AppContext.sessionManager).localMember.getActorId())) {
                        ScreenShareState state = ScreenShareManager.InstanceHolder.INSTANCE.shareInfo;
                        Log.d(ViewHelpers.newBuilder("[ScreenShareManager] requestScreenShareStalled() screenshare network status : ")
                                .append(state.networkStatus).toString());
                        // The request goes out only for network status 2, the same value
                        // refreshScreenShareStatus uses to show the stalled overlay; any other
                        // value is logged as an error and nothing is sent.
                        if (state.networkStatus != 2) {
                            Log.e(ViewHelpers.newBuilder("[ScreenShareManager] requestScreenShareStalled() Invalid status!! ")
                                    .append(state.networkStatus).toString());
                        } else {
                            new ScreenShareStalledRequest().send();
                        }
                    }
                }
                break;
            }

            case 2071: {
                ViewHelpers.logDebugBuilderTwo(new StringBuilder(), LOG_TAG, "::BI_RESPONSE_NOTIFY_SCREEN_SHARE_UNSTALLED::");
                if (stalledLayout != null) {
                    stalledLayout.setVisibility(View.GONE);

                    // Report the recovery unless this user is the sharer.
                    if (AppContext.areManagersReady()
                            && !TextUtils.equals(((ScreenShareManager) AppContext.serviceManager).shareInfo.screenShareId,
                            ((ConferenceManager2) AppContext.sessionManager).localMember.getActorId())) {
                        ScreenShareState state = ScreenShareManager.InstanceHolder.INSTANCE.shareInfo;
                        Log.d(ViewHelpers.newBuilder("[ScreenShareManager] requestScreenShareUnStalled() screenshare network status : ")
                                .append(state.networkStatus).toString());
                        // Mirrors the stalled case: the unstalled request is sent only for network
                        // status 1, otherwise it is logged and skipped.
                        if (state.networkStatus != 1) {
                            Log.e(ViewHelpers.newBuilder("[ScreenShareManager] requestScreenShareUnStalled() Invalid status!! ")
                                    .append(state.networkStatus).toString());
                        } else {
                            new ScreenShareUnstalledRequest().send();
                        }
                    }
                }
                break;
            }

            case 2052: {
                ViewHelpers.logDebugBuilderTwo(new StringBuilder(), LOG_TAG, " UI_NOTIFY_PARTICIPANT_SCREEN_SHARE_PAUSE");
                screenShareView.pauseScreenShare();
                break;
            }

            case 2051: {
                ViewHelpers.logDebugBuilderTwo(new StringBuilder(), LOG_TAG, " UI_NOTIFY_PARTICIPANT_SCREEN_SHARE_RESUME");
                screenShareView.resumeScreenShare();
                break;
            }

            case 80049: {
                // The payload must be a String user id; any other object type throws
                // ClassCastException here. An unknown member yields no toast.
                String userId = (String) msg.obj;

                MemberInfo memberInfo = AppContext2.getConferenceManager()
                        .getMember(userId);

                if (memberInfo != null) {
                    // getDataByLanguage picks between the member's two name fields for the message
                    // argument.
                    String str = getString(R.string.st_1s_has_ended_screen_sharing,
                            AppContext.getDataByLanguage(memberInfo.getUserKorName(), memberInfo.getUserEngName()));
                    Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case 2041: {
                DialogManager.getInstance().showExcessiveLengthDialog();
                break;
            }

            case 70044: {
                // Payloads of any other type are ignored.
                if (msg.obj instanceof ConferenceMessages.ContentMode) {
                    Logger.logDebug(LOG_TAG + "::UI_NOTIFY_MAIN_FRAGMENT_CHANGED::" + msg.obj);
                    // SCREEN_SHARE is a static constant, so the null cast only names the type and
                    // no dereference of null happens.
                    if (msg.obj != ((ConferenceMessages.ContentMode) null).SCREEN_SHARE) {
                        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), LOG_TAG, "::UI_NOTIFY_MAIN_FRAGMENT_CHANGED::requestNotifyScreenSharePause");
                    } else {
                        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), LOG_TAG, "::UI_NOTIFY_MAIN_FRAGMENT_CHANGED::requestNotifyScreenShareResume");
                    }
                    // Both branches above only log; the actual pause or resume is decided by
                    // refreshScreenShareStatus from the pinned main fragment and call state.
                    refreshScreenShareStatus();
                }
                break;
            }

            case 2043: {
                refreshScreenShareStatus();
                break;
            }

            case 80050: {
                drawingTool.setVisibility(View.VISIBLE);
                break;
            }

            case 80051: {
                drawingTool.setVisibility(View.GONE);
                break;
            }

            case 2047: {
                updateWatermark();
                break;
            }

            case 102: {
                // Only logs the sharer's user id; nothing in the view changes for this key.
                MemberInfo sharer = ((ScreenShareController) AppContext2.getScreenShareCallback()).getHostMember();

                if (sharer == null) {
                    ViewHelpers.logDebugBuilderTwo(new StringBuilder(), LOG_TAG, "::BI_RESPONSE_NOTIFY_MEETING_INFO::share userId is null");
                } else {
                    Logger.logDebug(LOG_TAG + "::BI_RESPONSE_NOTIFY_MEETING_INFO::share userId : " + sharer.getUserId());
                }

                break;
            }

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Logger.logDebug(LOG_TAG + "onCreateView():" + hashCode());

        final Activity activity = getActivity();
        if (activity == null) {
            return null;
        }

        // The cast requires the layout's root element to be a RelativeLayout.
        RelativeLayout rootView = (RelativeLayout) inflater.
                inflate(R.layout.fragment_screen_share_mode, container, false);
        // Lets the framework skip drawing the root itself; its children still draw.
        rootView.setWillNotDraw(true);

        /* init view */
        screenShareView = (ScreenShareView) rootView.findViewById(R.id.screen_share_view);
        screenShareView.makeSurface(false);
        screenShareView.setBackgroundColor(Color.BLACK);
        screenShareView.setScreenShareViewListener(this);

        // Hand the pagers' scroll flags to the texture view.
        AtomicBoolean horizontalScrolling = HorizontalViewPager.isScrolling;
        AtomicBoolean verticalScrolling = VerticalViewPager.isScrolling;
        ScreenShareTextureView textureView = screenShareView.textureSurface;
        // Click blocking is turned on only when both pager flags exist. Sharing the same
        // AtomicBoolean objects lets the texture view read the pagers' live scroll state rather
        // than a copy.
        if (horizontalScrolling != null && verticalScrolling != null) {
            textureView.clickBlockEnabled = true;
            textureView.horizontalScrolling = horizontalScrolling;
            textureView.verticalScrolling = verticalScrolling;
        }
        watermarkView = (WaterMarkViewForDocument) rootView.findViewById(R.id.doc_watermark);
        zoomRatioView = (PopupTextView) rootView.findViewById(R.id.tv_zoom_ratio);

        drawingTool = (ParticipantScreenShareDrawingTool) rootView.findViewById(R.id.drawing_widget);
        drawingTool.setVisibility(View.GONE);

        stalledLayout = (RelativeLayout) rootView.findViewById(R.id.rl_screenshare_stalled);

        // Registration happens before the share is started below, so events raised by starting it
        // can reach handleUiEvent.
        UiEventBus.register(this, screenShareEvents);

        // Holds the share id, an actor id, or null when the managers are not ready; it is later
        // set as the surface's actor id.
        String sharerName = AppContext.areManagersReady()
                ? ((ScreenShareManager) AppContext.serviceManager).shareInfo.screenShareId : null;

        SurfaceActor surface = screenShareView;
        // The share is started only once the channel reports CONNECTED; otherwise the view waits
        // with nothing attached.
        if (surface != null && AppContext.areManagersReady()
                && ChannelManager.SingletonHolder.INSTANCE.getState() == ChannelState.ChannelStateValue.CONNECTED) {
            MemberInfo remoteSharer = ((ScreenShareController) AppContext2.getScreenShareCallback()).getHostMember();
            if (remoteSharer != null && !TextUtils.isEmpty(remoteSharer.getUserId())) {
                // The share id is converted to a user id so it can be compared with the host
                // member's user id; on a mismatch only a log line is written and nothing starts.
                String sharerUserId = ActorIdUtil.toUserId(sharerName);
                if (!remoteSharer.getUserId().equals(sharerUserId)) {
                    AppLog.info("[PaasChannel][ScreenShareService]startRemoteScreenShare() - INVALID PARAMETER");
                } else {
                    AppLog.info("[PaasChannel][ScreenShareService]startRemoteScreenShare() - " + sharerUserId);
                    ((ScreenShareManager) AppContext.serviceManager).shareTimer.reset();
                    surface.setActorId(sharerName);
                    ScreenShareManager service = (ScreenShareManager) AppContext.serviceManager;
                    // The surface id is read after setActorId, so the start notice carries the
                    // surface already tied to the sharer.
                    long surfaceId = surface.getSurfaceId();
                    service.requestNotifyScreenShareStart(surfaceId, remoteSharer.getActorId());
                    // The share's sound is started only when the audio service plays remote media
                    // on its own and the share carries sound.
                    if (ChannelManager.SingletonHolder.INSTANCE.voiceController.autoPlayOnJoin
                            && ((ScreenShareController) AppContext2.getScreenShareCallback()).screenShareInfo.isAudioShare()) {
                        ((CallController) AppContext.channelManager).startRemoteAudioShare3(remoteSharer.getActorId());
                    }
                }
            } else {
                AppLog.info("[PaasChannel][ScreenShareService]startRemoteScreenShare() - USER NOT FOUND");
            }
        }

        int color;
        // Picks an index from 0 to 4 from the clock's milliseconds, for example 1234 % 5 = 4,
        // which selects the fifth color in the array below.
        int random = (int) (System.currentTimeMillis() % 5);
        int[] colorArray = new int[] {
                R.color.screen_share_pen_color_red,
                R.color.screen_share_pen_color_yellow,
                R.color.screen_share_pen_color_green,
                R.color.screen_share_pen_color_purple,
                R.color.screen_share_pen_color_black
        };

        color = colorArray[random];

        // The color is stored on the AnnotationManager singleton, so each new view creation may
        // replace the pen color used elsewhere.
        AnnotationManager.getInstance().penColor = ContextCompat.getColor(getContext(), color);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        Logger.logDebug(LOG_TAG + "onDestroyView():" + hashCode());
        // When finishing is true the view was already released by refreshScreenShareStatus.
        if (!finishing) {
            screenShareView.releaseView();
        }

        // Unregistering before super.onDestroyView stops further events from reaching a fragment
        // whose views are being torn down.
        UiEventBus.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        Logger.logInfo(LOG_TAG + "onPause()");
        refreshScreenShareStatus();
        // Drawing stops after the status refresh, so an annotation in progress does not continue
        // while the fragment is paused.
        AnnotationManager.getInstance().stopDrawing();
        super.onPause();
    }

    @Override
    public void onResume() {
        Logger.logInfo(LOG_TAG + "onResume():" + hashCode());
        super.onResume();

        // Runs before the manager readiness check below, so pause or resume is decided even when
        // the managers are not ready.
        refreshScreenShareStatus();

        if (!AppContext2.isReady()) {
            ViewHelpers.logWarningBuilderTwo(new StringBuilder(), LOG_TAG, "onResume_Manager is not alive");
            return;
        }

        ScreenShareInfo screenShareInfo = ((ScreenShareController) AppContext2.getScreenShareCallback()).screenShareInfo;
        // The recording toast appears on each resume while recording is on.
        if (screenShareInfo != null && screenShareInfo.isRecording()) {
            GraphicUtil.showToastResId(R.string.st_the_presenter_is_recording_the_shared_screen, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onOrientationChanged3(int newOrientation) {
        // The orientation change can come before onCreateView has set the view, hence the null
        // check.
        if (zoomRatioView != null) {
            zoomRatioView.updateBottomMargin();
        }
    }

    public final void refreshScreenShareStatus() {
        Logger.logInfo(LOG_TAG + "refreshScreenShareStatus() isResumed:" + isResumed()
                + " callState:" + ((VoipCallController) AppContext2.getAudioController()).getCallState());

        // A finishing activity releases the view and sets the flag. A resumed fragment may resume
        // or pause. Any other state pauses.
        if (getActivity() != null && getActivity().isFinishing()) {
            screenShareView.releaseView();
            finishing = true;

        } else if (isResumed()) {
            // Resumes only when no call is active and the pinned main fragment is the screen
            // share. For example, an active call or another pinned fragment leads to a pause
            // instead.
            if (!((VoipCallController) AppContext2.getAudioController()).isCallActive()
                    && PinState.Holder.instance.mainFragment == ((ConferenceMessages.ContentMode) null).SCREEN_SHARE) {
                screenShareView.resumeScreenShare();

                Logger.logInfo(LOG_TAG + "refreshScreenShareStatus() :: RESUME()! , isAudioShare : " + ((ScreenShareController) AppContext2.getScreenShareCallback()).screenShareInfo.isAudioShare());
            } else {
                screenShareView.pauseScreenShare();

                Logger.logInfo(LOG_TAG + "refreshScreenShareStatus() :: PAUSE()! :: VideoUiManager.getInstance().getCurrentMainFragmentType() :" + PinState.Holder.instance.mainFragment);
            }

            // Network status 2 shows the stalled overlay and any other value hides it, so the
            // overlay is re-synced each time the fragment is resumed.
            if (((ScreenShareController) AppContext2.getScreenShareCallback()).screenShareInfo.getNetworkStatus() == 2) {
                stalledLayout.setVisibility(View.VISIBLE);
            } else {
                stalledLayout.setVisibility(View.GONE);
            }

            updateWatermark();
        } else {
            screenShareView.pauseScreenShare();

            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), LOG_TAG, "refreshScreenShareStatus() :: PAUSE()!");
        }
    }

    /**
     * The watermark shows only when a host member exists, that member needs a watermark, and flip
     * mirror is not granted. A null host hides it.
     */
    public final void updateWatermark() {

        final MemberInfo sharer = ((ScreenShareController) AppContext2.getScreenShareCallback()).getHostMember();
        if (sharer != null && sharer.getIsNeedWatermark() && !FlipMirrorManager.getInstance().isFlipMirrorGranted()) {
            watermarkView.setVisibility(View.VISIBLE);
        } else {
            watermarkView.setVisibility(View.GONE);
        }
    }
}
