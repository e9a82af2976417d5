/*
 * Runs the in-meeting main video screen: one local camera preview and three remote slots (speaker,
 * left member, right member). onCreateView inflates the layout and registers eventListener on
 * UiEventBus. It also builds a TextureView preview whose surface id goes to the channel's video
 * controller, and picks the layout policy that matches PinState. Lifecycle and SurfaceTexture
 * callbacks pause media when the fragment or preview goes away and resume it when the preview
 * surface becomes available again; surfaceReady separates the first availability from later ones.
 * Remote video for a slot is started through startRemoteMedia with that slot's surface id and
 * stopped through stopRemoteMedia2, and resolution 0 in ConferenceState means audio only. State is
 * shared through PinState, ConferenceState and the VoipCallController flags voipAudioActive and
 * hasPendingRequest.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.lansabex.cpaas.common.controller.BizLogicAdaptor;
import com.lansabex.meeting.inmeeting.view.MainVideoSnapshotView;
import com.lansabex.meeting.inmeeting.view.MainVideoView;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SurfaceTextureListener so the preview TextureView created in initPreviewSurface
 * drives pausing and resuming media, and MeetingView for the language and orientation callbacks
 * near the end of the class.
 */
public class MainVideoFragment extends BaseFragment implements TextureView.SurfaceTextureListener, MeetingView {
    public static final String TAG = MainVideoFragment.class.getSimpleName();
    /**
     * Written in pauseIfAvailable from my own MemberInfo before media is paused; resumeAllMedia2
     * restarts the local camera only when it is true.
     */
    public boolean wasVideoEnabled = false; // 화면이 가려질 때의 비디오 켜짐 여부
    /**
     * Set by onForcedSwitchAudio2 when the fragment is not resumed and my mic is off;
     * resumeAllMedia2 clears it after showing the muted toast once.
     */
    public boolean pendingMicOn;// onResume 시 음소거 공지

    public final NormalModeManager localVideoPolicy = new NormalModeManager(this); // 일반모드
    public final PresentationPresenter remoteVideoPolicy = new PresentationPresenter(this);

    public final InMeetingPresenter eventListener = new InMeetingPresenter(this);

    /**
     * Null until selectVideoPolicy runs in onCreateView, so every method that calls videoPolicy
     * must run after view creation; afterwards it always points at localVideoPolicy or
     * remoteVideoPolicy.
     */
    public AbstractModeManager videoPolicy; // 자동으로 현재 모드에 맞게 설정됨

    public View rootView;

    public MainVideoView localView;
    public MainVideoView speakerView;
    public MainVideoView member1View;
    public MainVideoView member2View;
    public MainVideoSnapshotView snapshotView;

    /**
     * Filled in onCreateView in the order speaker, member1, member2; every loop over remote slots
     * follows this order.
     */
    public final List<MainVideoView> remoteViews = new ArrayList<>();

    public TextureView previewTexture;

    /**
     * Set from the last unmute-request message in onNotifyUnmuteRequest2 and read by that dialog's
     * No button when it is clicked.
     */
    public boolean isAllRequest = false;
    public String requestUserId;
    /**
     * Single dialog reference used by onResume and onNotifyUnmuteRequest2; they check isShowing so
     * that only one unmute dialog is open at a time.
     */
    public Dialog unmuteDialog;

    /**
     * False until the first onSurfaceTextureAvailable, which mutes camera and audio; later
     * availabilities resume media instead.
     */
    public boolean surfaceReady = false;
    /**
     * Created in onCreateView with the no-argument constructor, so it posts to the looper of the
     * thread running onCreateView.
     */
    public Handler uiHandler;

    /**
     * Each helper passes a fresh StringBuilder and the class TAG to ViewHelpers.
     */
    public final void logDebug(String message) {
        ViewHelpers.debug(new StringBuilder(), TAG, message);
    }

    public final void logWarn(String message) {
        ViewHelpers.warn(new StringBuilder(), TAG, message);
    }

    public final void logInfo(String message) {
        ViewHelpers.info(new StringBuilder(), TAG, message);
    }

    /* Init Methods*/

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Despite the name, this re-evaluates the user's slot: the slot is hidden only when
     * shouldShowVideo returns false, and that call may also restart the user's remote video.
     */
    public void turnOffVideoProfileArea(String userId) {
        Logger3.logDebug(TAG + "offVideoProfileAreaById userId : " + userId);

        final MemberInfo member = AppContext2.getConferenceManager().getMember(userId);
        final MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        // Returns without change when the user is not a known member or my own info is not loaded
        // yet.
        if (member == null || myInfo == null) {
            return;
        }

        // My own profile image is handled by localView elsewhere, so only remote users get a
        // profile refresh here.
        if (!userId.equals(myInfo.getUserId())) {
            updateProfileImage2(userId, member.getProfileImgURL());
        }

        // 화면 OFF
        int currentResolution = ConferenceState.getInstance().resolution;
        // Resolution 0 is the audio-only mode, so slot visibility is left as it is and no remote
        // video is started.
        if (currentResolution == 0) {
            logInfo(" VideoService.RESOLUTION_AUDIO_ONLY ");
            return;
        }

        // The first slot whose user id matches wins; a user shown in no slot changes nothing.
        if (userId.equals(speakerView.getUserId())) {
            speakerView.setHidden(!shouldShowVideo(userId, MainVideoView.VideoIndex.SPEAKER));
        } else if (userId.equals(member1View.getUserId())) {
            member1View.setHidden(!shouldShowVideo(userId, MainVideoView.VideoIndex.MEMBER_LEFT));
        } else if (userId.equals(member2View.getUserId())) {
            member2View.setHidden(!shouldShowVideo(userId, MainVideoView.VideoIndex.MEMBER_RIGHT));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_video, container, false);

        // Registered before any view exists, so the listener must tolerate events arriving during
        // setup; it is unregistered in onDestroyView.
        UiEventBus.register(eventListener, eventListener.messageCodes);

        localView = rootView.findViewById(R.id.mv_video_local);
        speakerView = rootView.findViewById(R.id.mv_video_speaker);
        member1View = rootView.findViewById(R.id.mv_video_member1);
        member2View = rootView.findViewById(R.id.mv_video_member2);

        snapshotView = rootView.findViewById(R.id.video_snapshot_view);
        // The snapshot view starts hidden and is shown only through other flows.
        snapshotView.setVisibility(View.GONE);

        // Each view learns its slot index, which startRemoteMedia and stopRemoteMediaForIndex map
        // back to the matching view and surface id.
        localView.setVideoIndex(MainVideoView.VideoIndex.LOCAL);
        speakerView.setVideoIndex(MainVideoView.VideoIndex.SPEAKER);
        member1View.setVideoIndex(MainVideoView.VideoIndex.MEMBER_LEFT);
        member2View.setVideoIndex(MainVideoView.VideoIndex.MEMBER_RIGHT);

        localView.setOrientation(orientation);
        speakerView.setOrientation(orientation);
        member2View.setOrientation(orientation);
        member1View.setOrientation(orientation);

        remoteViews.add(speakerView);
        remoteViews.add(member1View);
        remoteViews.add(member2View);

        // TextureView needs an Activity context, so without an attached activity previewTexture
        // stays null and no local surface id is registered.
        if (getActivity() != null) {
            initPreviewSurface();
        }

        // Remote surfaces are prepared after the preview so each remote view has a surface id
        // before startRemoteMedia reads it.
        initRemoteSurface();

        // The host activity must be an AppCompatActivity, otherwise these casts throw
        // ClassCastException.
        speakerView.setActivity((AppCompatActivity) getActivity());
        member1View.setActivity((AppCompatActivity) getActivity());
        member2View.setActivity((AppCompatActivity) getActivity());

        selectVideoPolicy();

        // 현재 입장 인원 수를 모드 관리자에 반영
        int joinedMemberCount = AppContext2.getConferenceManager().getJoinedMemberCount();
        // Example: 3 joined members set hasRemoteMembers and give remoteCount 3; with 1 joined
        // member the flag is left untouched and remoteCount is 1.
        if (joinedMemberCount > 1) {
            PinState.Holder.instance.setHasRemoteMembers(true);
        }
        videoPolicy.remoteCount = joinedMemberCount;

        // A TCP-only connection shows a warning that can be closed only with its confirm button,
        // because both cancel paths are disabled; the null listener lets the button simply dismiss
        // it.
        if (AppPreferences.getInstance().isTcpOnly()) {
            FragmentActivity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                String message = activity.getString(R.string.st_tcp_network_may_be_unstable) + "\n"
                        + activity.getString(R.string.st_connection_method_can_be_changed);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.st_confirm, null);
                builder.setCancelable(false);
                Dialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }

        // When the conference is already audio only, the camera is stopped and every occupied
        // remote slot is stopped and hidden right away.
        if (ConferenceState.getInstance().resolution == 0) {
            resetVideoViews();
        }

        uiHandler = new Handler();

        // Sent only after the views, policy and uiHandler exist, so anything reacting to this
        // event sees a fully built fragment.
        UiEventBus.sendEvent(70026);
        return rootView;
    }

    private void initRemoteSurface() {
        logInfo("initRemoteSurface()");
        // Each remote view creates its own surface; startRemoteMedia later reads the resulting ids
        // through getSurfaceId.
        speakerView.initSurface();
        member1View.initSurface();
        member2View.initSurface();
    }

    private void initPreviewSurface() {
        logInfo("initPreviewSurface()");
        localView.initSurface();
        previewTexture = null;

        previewTexture = new TextureView(getActivity());
        // With this listener, availability and destruction of the preview surface call
        // onSurfaceTextureAvailable and onSurfaceTextureDestroyed, which resume or pause media.
        previewTexture.setSurfaceTextureListener(this);

        // The same id is stored on the video controller and on localView, so the controller and
        // the view refer to this one preview.
        long localSurfaceId = BizLogicAdaptor.getInstance().getSurfaceId(previewTexture);

        VideoService videoService = ChannelManager.SingletonHolder.INSTANCE.videoController;
        AppLog.info("[PaasChannel][VideoService]setLocalSurfaceId" + localSurfaceId);
        videoService.surfaceId = localSurfaceId;
        ChannelManager.SingletonHolder.INSTANCE.videoController.previewView = previewTexture;

        // The preview fills the local view's surface area.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        previewTexture.setLayoutParams(params);
        localView.getSurfaceArea().addView(previewTexture);
        localView.setSurfaceId(localSurfaceId);

        // measure(0, 0) uses unspecified specs only to log a size; before layout both values may
        // be 0.
        previewTexture.measure(0, 0);
        logInfo(TAG + "initPreviewSurface (" + previewTexture.getMeasuredWidth() + ", " + previewTexture.getMeasuredHeight() + ")");
    }

    /**
     * Presentation mode in PinState selects remoteVideoPolicy, any other state selects
     * localVideoPolicy; it must be called again whenever PinState.conferenceMode changes, as
     * applyConferenceMode and resetConferenceMode do.
     */
    public final void selectVideoPolicy() {
        if (PinState.Holder.instance.isPresentation()) {
            videoPolicy = remoteVideoPolicy;
        } else {
            videoPolicy = localVideoPolicy;
        }
    }

    /**
     * Reconciles the manager's conference mode with PinState. If they agree, only the current
     * policy's layout is refreshed. If they disagree, PinState.conferenceMode is overwritten with
     * 0 or 1, the policy is selected again and fully refreshed. Example: the manager reports 2
     * while PinState is not in presentation, so conferenceMode becomes 1 and the presentation
     * policy is selected if isPresentation follows that value.
     */
    public final void applyConferenceMode() {
        final int conferenceMode = AppContext2.getConferenceManager().getCurrentConferenceMode();
        String fixedVideoUserId = AppContext2.getConferenceManager().getFixedVideoUserId();
        PinState pinState = PinState.Holder.instance;
        // The fixed video user is copied into PinState before any layout call, so the policies lay
        // out with the current pin.
        pinState.fixedVideoUserId = fixedVideoUserId;

        if (conferenceMode == 0) {
            if (!pinState.isPresentation()) {
                videoPolicy.updateLayout(false);
            } else {
                PinState.Holder.instance.conferenceMode = 0;
                selectVideoPolicy();
                videoPolicy.refresh();
            }
        } else {
            if (pinState.isPresentation()) {
                videoPolicy.updatePresentationLayout();
                videoPolicy.refreshRemoteViews();
            } else {
                PinState.Holder.instance.conferenceMode = 1;
                selectVideoPolicy();
                videoPolicy.refresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops bus events from reaching views that are being torn down;
        // clearing the listener stops surface callbacks from pausing or resuming media afterwards.
        UiEventBus.unregister(eventListener);
        logWarn("onDestroyView()");
        if (previewTexture != null) {
            previewTexture.setSurfaceTextureListener(null);
        }

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        logInfo("onPause()");
        // Media is paused before super.onPause, while the preview texture still reports its
        // availability.
        pauseIfAvailable();

        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();

        try {
            if (getActivity() == null) {
                return;
            }

            // If the surface is already available, onSurfaceTextureAvailable will not fire again,
            // so SurfaceReadyTask is queued on uiHandler to run after the current message.
            if (previewTexture != null && previewTexture.isAvailable() ) {
                uiHandler.post(new SurfaceReadyTask(this));
            }

            applyConferenceMode();

            // The forced-on flag is consumed only when no unmute dialog is showing; if one is
            // already open the flag stays set for a later resume.
            if (AppContext2.getConferenceManager().getIsAudioForcedOn() && (unmuteDialog == null || !unmuteDialog.isShowing())) {
                AppContext2.getConferenceManager().setIsAudioForcedOn(false);
                unmuteDialog = DialogHelper.getInstance().createConfirmDialog(getActivity(), getActivity().getString(R.string.st_the_operator_turn_your_mic_on_now), false);
                UiEventBus.sendEvent(70072);
                unmuteDialog.show();
            }
            updateRecordingStatus();
        } catch (Exception e) {
            // Any exception in resume handling goes to AppContext2.handleError instead of crashing
            // the lifecycle call.
            AppContext2.handleError(e);
        }

    }

    /**
     * Sends 70053 when any member is recording and 70054 otherwise; nothing is sent when
     * AppContext2 is not ready.
     */
    public void updateRecordingStatus() {
        Logger3.logDebug(TAG + " normal::updateRecordingStatus");
        if (!AppContext2.isReady()) {
            ViewHelpers.error(new StringBuilder(), TAG, " normal::MainApplication.isManagerAlive()() return false!");
            return;
        }
        boolean isRecording = ((VoipCallController) (AppContext2.getAudioController())).isAnyMemberRecording();
        Logger3.logDebug(TAG + " normal::updateRecordingStatus isRecording :: " + isRecording);
        if (isRecording) {
            UiEventBus.sendEvent(70053);
        } else {
            UiEventBus.sendEvent(70054);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        logInfo("onStart()");

        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();

        // Returning here also skips clearing voipAudioActive and applyConferenceMode below.
        if (myInfo == null) {
            logWarn("MyInfo is null!!");
            return;
        }

        // voipAudioActive is set true by onStop and pauseAllMedia2, so here it marks a return from
        // background; the local view is then shown or hidden from my video state.
        if (((VoipCallController) (AppContext2.getAudioController())).voipAudioActive) {
            localView.setHidden(!myInfo.isVideoEnabled());
        }

        if (getActivity() == null) {
            return;
        }

        // The removal dialogs apply only when the marker is false and the activity was opened with
        // the fromPreview extra: status 3 shows the operator-removed message and status 5 the
        // server-disconnected message.
        if (!((VoipCallController) (AppContext2.getAudioController())).voipAudioActive && getActivity().getIntent().getBooleanExtra("fromPreview", false)) {
            int status = myInfo.getStatus();
            if (status == 3) {
                DialogManager.getInstance().showBannedDialog(getActivity(), R.string.st_the_operator_has_removed_you_from_the_conference_the_conference_has_ended);
            } else if (status == 5) {
                DialogManager.getInstance().showBannedDialog(getActivity(), R.string.st_network_connection_to_the_server_is_disconnected_the_conference_is_ended);
            }
        }
        ((VoipCallController) (AppContext2.getAudioController())).voipAudioActive = false;
        applyConferenceMode();

    }

    @Override
    public void onStop() {
        logInfo("onStop()");

        ((VoipCallController) (AppContext2.getAudioController())).voipAudioActive = true;
        super.onStop();
    }

    /* Video Control */

    public void stopAllRemoteMedia() {
        for (MainVideoView remoteSurface : remoteViews) {
            if (!TextUtils.isEmpty(remoteSurface.getUserId())) {
                stopRemoteMediaForIndex(remoteSurface.getVideoIndex());
            }
        }
    }

    /**
     * Returns true only when the id is non-empty, the member exists, the member has video enabled,
     * the conference is not audio only, and startRemoteMedia succeeds. Callers use the result as
     * the slot's visibility, so this check also starts the remote video as a side effect.
     */
    public boolean shouldShowVideo(String userId, MainVideoView.VideoIndex dstVideoIndex) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }

        final MemberInfo member = AppContext2.getConferenceManager().getMember(userId);
        if (member == null) {
            return false;
        }

        boolean startVideo = member.isVideoEnabled();

        if (ConferenceState.getInstance().resolution == 0) {
            startVideo = false;
        }

        if (startVideo) {
            startVideo = startRemoteMedia(userId, false, startVideo, dstVideoIndex);
        }

        return startVideo;
    }

    /**
     * Starts audio and/or video for a member into a slot's surface and returns the call
     * controller's result. Index NONE gives surface id 0, which onAudioChanged uses for audio
     * only.
     */
    public boolean startRemoteMedia(String userId, boolean isStartAudio, boolean isStartVideo, MainVideoView.VideoIndex dstVideoIndex) {
        Logger3.logInfo(TAG + "startRemoteMedia() isAudio : " + isStartAudio + " isVideo : " + isStartVideo + " VideoIndex : " + dstVideoIndex);
        Logger3.logDebug(TAG + "userId : " + userId);

        MemberInfo info = AppContext2.getConferenceManager().getMember(userId);
        if (info == null) {
            return false;
        }

        // Before starting, changeIconByEvent hides the user's slot and stops the user's current
        // remote video, with reason 0 or the member's off reason; the caller then sets visibility
        // from the return value.
        if(isStartVideo) {
            if(info.isVideoEnabled()) {
                changeIconByEvent(info.getUserId(), 0);
            } else {
                changeIconByEvent(info.getUserId(), info.getVideoOffReason());
            }
        }

        long surfaceId = 0;
        switch (dstVideoIndex) {
            case SPEAKER:
                surfaceId = speakerView.getSurfaceId();
                break;
            case MEMBER_LEFT:
                surfaceId = member1View.getSurfaceId();
                break;
            case MEMBER_RIGHT:
                surfaceId = member2View.getSurfaceId();
                break;
            default:
                break;
        }

        int currentResolution = ConferenceState.getInstance().resolution;

        // Audio-only conferences never request video, whatever the caller asked for.
        if(currentResolution == 0) {
            isStartVideo = false;
        }

        if (isStartVideo) {
            // The requested resolution is the lower of the conference resolution and the slot's.
            // Example: conference 720 and speaker view 360 give 360; for the member slots the
            // value stays 360, so conference 240 gives 240.
            int calculatedOtherResolution = 360;

            switch (dstVideoIndex) {
                case SPEAKER:
                    calculatedOtherResolution = speakerView.getVideoResolution();
                    break;
                case MEMBER_LEFT:
                    member1View.getVideoResolution();
                    break;
                case MEMBER_RIGHT:
                    member2View.getVideoResolution();
                    break;
            }

            int calculatedResolution = Math.min(currentResolution, calculatedOtherResolution);

            // The resolution request is sent by actor id only for the three slot indices; any
            // other index sends none.
            switch (dstVideoIndex) {
                case SPEAKER:
                case MEMBER_LEFT:
                case MEMBER_RIGHT:
                    ((VoipCallController) AppContext2.getAudioController()).setVideoResolution(info.getActorId(), calculatedResolution);
                    ViewHelpers.appendAndLog(new StringBuilder().append(TAG).append("Video : ").append(dstVideoIndex.toString()).append(", userID : "), userId, ", resolution : ", calculatedResolution);
                    break;
            }
        }

        Logger3.logDebug(TAG + "startRemoteMedia -" + userId + ", isAudio : " + isStartAudio + ", isVideo : " + isStartVideo + ", index : " + dstVideoIndex.toString());

        // Video is requested only while the main content mode is VIDEO; the resolution request
        // above has already been sent either way.
        if (PinState.Holder.instance.mainFragment != ConferenceMessages.ContentMode.VIDEO) {
            isStartVideo = false;
        }

        return ((VoipCallController) AppContext2.getAudioController()).startRemoteMedia2(userId, isStartAudio, isStartVideo, surfaceId);
    }

    /**
     * Maps a slot index to the user shown there; any other index leaves the id empty, so
     * stopRemoteMedia2 returns without doing anything.
     */
    public void stopRemoteMediaForIndex(MainVideoView.VideoIndex videoIndex) {
        if (!AppContext2.isReady()) {
            return;
        }

        Logger3.logInfo(TAG + "stopRemoteMedia -" + videoIndex.toString());

        String userId = "";

        switch (videoIndex) {
            case SPEAKER:
                userId = speakerView.getUserId();
                break;
            case MEMBER_LEFT:
                userId = member1View.getUserId();
                break;
            case MEMBER_RIGHT:
                userId = member2View.getUserId();
                break;
        }

        stopRemoteMedia2(userId, false, true);
    }

    public void stopRemoteMedia2(String userId, boolean isStopAudio, boolean isStopVideo) {
        Logger3.logDebug(TAG + "stopRemoteMedia -" + userId + ", isAudio : " + isStopAudio + ", isVideo : " + isStopVideo);

        if (!AppContext2.isReady()) {
            return;
        }

        // An empty user id means an unoccupied slot, so there is nothing to stop.
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        VoipCallController callController = (VoipCallController) (AppContext2.getAudioController());
        callController.logDebug("stopRemoteMedia() userId : " + userId + ", isAudio : " + isStopAudio + ", isVideo : " + isStopVideo);

        MemberInfo member = AppContext2.getConferenceManager().getMember(userId);
        // An unknown member is only logged; the view-status step at the end still runs for views
        // holding that id.
        if (member == null) {
            callController.logError("stopRemoteMedia()  is not member!!!");
        } else {
            if(isStopVideo) {
                // 채널이 연결된 경우에만 원격 비디오 수신을 중지
                String actorId = member.getActorId();
                // Remote video is stopped only when the managers are ready, the channel is
                // CONNECTED and the actor is found; otherwise only a log line is written.
                if (AppContext.areManagersReady()) {
                    if (ChannelManager.SingletonHolder.INSTANCE.getState() != ChannelState.ChannelStateValue.CONNECTED) {
                        AppLog.info("[PaasChannel][VideoService]stopRemoteVideo() fail - NOT CONNECTED");
                    } else {
                        ParticipantInfo user = ChannelManager.SingletonHolder.INSTANCE.findActor(actorId);
                        if (user == null) {
                            // The actor id is logged through PaasManager.encrypt rather than in
                            // plain form.
                            AppLog.info("[PaasChannel][VideoService]stopRemoteVideo() fail - USER NOT FOUND : " + PaasManager.encrypt(actorId));
                        } else {
                            AppLog.info("[PaasChannel][VideoService]stopRemoteVideo - " + user.actorId);
                            ((CallController) AppContext.channelManager).stopRemoteMedia3(user.actorId, false, true);
                        }
                    }
                }
            }

            if(isStopAudio) {
                ChannelManager.SingletonHolder.INSTANCE.voiceController.stopRemoteAudio2(member.getActorId());
            }
        }

        // Each view showing this user whose stored status, kept in the view tag, is TWO_SUB gets
        // that status applied again.
        if (isStopVideo) {
            for (MainVideoView view : remoteViews) {
                if(userId.equals(view.getUserId())) {
                    MainVideoView.ScreenStatus oldFlag = (MainVideoView.ScreenStatus) view.getTag();
                    if(MainVideoView.ScreenStatus.TWO_SUB.equals(oldFlag)) {
                        view.setScreenStatus((MainVideoView.ScreenStatus)view.getTag());
                    }
                }
            }
        }
    }

    /**
     * The finally block syncs the local view, refreshes the layout and sends events 70017 and
     * 70042 even when turnOffCamera throws; the exception still propagates to the caller.
     */
    public void stopLocalCamera() {
        try {
            ((VoipCallController) (AppContext2.getAudioController())).turnOffCamera();
        } finally {
            MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
            if (myInfo != null) {
                localView.setHidden(!myInfo.isVideoEnabled());
                localView.refreshView();

                videoPolicy.refreshLayout();
                UiEventBus.sendEvent(70017);
                UiEventBus.sendEvent(70042);
            }
        }
    }

    /**
     * The camera is turned on only when the fragment is attached and resumed and the preview
     * texture is available; otherwise a warning is logged, and the finally block still updates the
     * local view from my video state.
     */
    public void startLocalCamera() {

        try {
            if (getActivity() == null || !isResumed()) {
                Logger3.logWarning(TAG + "turnOnCamera :: Fail to turnOnCamera :: getActivity is NULL or fragment not resumed!");
            } else if (previewTexture == null || previewTexture.isAvailable() == false) {
                Logger3.logWarning(TAG + "turnOnCamera :: Fail to turnOnCamera :: mTvLocalSurface.isAvailable() is false");
            } else {
                ((VoipCallController) (AppContext2.getAudioController())).turnOnCamera();
            }

        } finally {
            MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
            if (myInfo != null) {
                localView.setHidden(!myInfo.isVideoEnabled());
                localView.refreshView();

                videoPolicy.refreshLayout();
                UiEventBus.sendEvent(70017);
                UiEventBus.sendEvent(70042);
            }
        }
    }

    /**
     * Chairmen are never notified. When resumed, a toast shows whether the mic is off or the
     * presenter's mic lock changed; when not resumed, a muted state is kept in pendingMicOn for
     * resumeAllMedia2.
     */
    public void onForcedSwitchAudio2(){
        logInfo("onForcedSwitchAudio()");

        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null) {
            return;
        }

        if (!myInfo.isChairman()) {
            if (isResumed()) {
                if (!myInfo.isAudioEnabled()) {
                    Toast.makeText(getActivity(), getString(R.string.st_the_operator_muted_turn_on_the_mic_to_speak), Toast.LENGTH_SHORT).show();
                } else if (myInfo.isPresenter() && AppContext2.getConferenceManager().isMicLockChanged()) {
                    Toast.makeText(getActivity(), getString(R.string.st_noti_mic_lock), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (!myInfo.isAudioEnabled()) {
                    pendingMicOn = true;
                }
            }
        }
    }

    public void pauseAllMedia2(){
        logInfo("pauseAllMedia()");

        // Status -1 skips pausing completely, leaving camera and remote media as they are.
        if (AppContext2.getConferenceManager().getConferenceInfo().getStatus() == -1) {
            return;
        }

        stopLocalCamera();
        ((VoipCallController) AppContext2.getAudioController()).voipAudioActive = true;
        stopAllRemoteMedia();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        logInfo("onSurfaceTextureSizeChanged() surface : " + surface + ", width : " + width + ", height : " + height);
    }

    /**
     * The video state is recorded before pausing so resumeAllMedia2 can restore the camera;
     * pausing happens only while the preview is available, because a destroyed surface has already
     * paused through onSurfaceTextureDestroyed.
     */
    public void pauseIfAvailable() {
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo != null) {
            wasVideoEnabled = myInfo.isVideoEnabled();
        }

        if (previewTexture.isAvailable()) {
            pauseAllMedia2();
        }
    }

    /**
     * Returning false tells TextureView not to release the SurfaceTexture itself, which leaves
     * releasing it to other code.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        logInfo("onSurfaceTextureDestroyed() surface : " + surface);

        pauseAllMedia2();
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        logInfo("onSurfaceTextureAvailable() surface : " + surface + ", width : " + width + ", height : " + height);

        // Media is touched only when the conference status is 1.
        if (AppContext2.getConferenceManager().getConferenceInfo().getStatus() != 1) {
            return;
        }

        final MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null) {
            logWarn("MyInfo is null!!");
            return;
        }

        if (TextUtils.isEmpty(myInfo.getUserId())) {
            Logger3.logError("Invalid My Info!!");
            return;
        }

        // The local view gets my user id here, once my info is known to be valid.
        localView.setUserId(myInfo.getUserId());

        // On the first availability, audio playback, camera and audio are turned off and
        // surfaceReady is set; every later availability resumes all media and shows the local view
        // only if my video is enabled.
        if (!surfaceReady) {
            ((VoipCallController) AppContext2.getAudioController()).stopAudioPlayback();

            surfaceReady = true;
            stopLocalCamera();
            ((VoipCallController) AppContext2.getAudioController()).turnOffAudio();
        } else {
            resumeAllMedia2();
            localView.setHidden(!myInfo.isVideoEnabled());
        }

        getActivity();
    }

    /**
     * Restores media after the preview surface comes back: possibly one muted toast, the camera
     * again if video was on before the pause, and remote slot visibility and video.
     */
    public void resumeAllMedia2(){
        logInfo("resumeAllMedia()");

        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null) {
            logWarn("MyInfo is null!!");
            return;
        }

        // The muted toast needs a pending request, no forced-on audio, a recorded pendingMicOn and
        // my mic still off; pendingMicOn is cleared only when the toast is shown.
        if (((VoipCallController) (AppContext2.getAudioController())).hasPendingRequest && !AppContext2.getConferenceManager().getIsAudioForcedOn() && pendingMicOn) {
            if (!myInfo.isAudioEnabled()) {
                pendingMicOn = false;
                Toast.makeText(getActivity(), getString(R.string.st_the_operator_muted_turn_on_the_mic_to_speak), Toast.LENGTH_SHORT).show();
            }
        }
        // The forced-on flag is cleared on every resume, whether or not a toast was shown.
        AppContext2.getConferenceManager().setIsAudioForcedOn(false);

        if (wasVideoEnabled) {
            startLocalCamera();
            localView.setHidden(!myInfo.isVideoEnabled());
            videoPolicy.refreshLayout();
        }

        // A pending request with an unmirrored video controller clears the flag and starts the
        // camera, even if the wasVideoEnabled branch above already called startLocalCamera.
        if (((VoipCallController) AppContext2.getAudioController()).hasPendingRequest && !ChannelManager.SingletonHolder.INSTANCE.videoController.mirrored) {
            ((VoipCallController) AppContext2.getAudioController()).hasPendingRequest = false;
            startLocalCamera();
        }

        refreshRemoteViews();
    }

    /**
     * Sends message 20035 through UiEventBus with userId and profileURL in its bundle;
     * Message.obtain takes the message from Android's pool.
     */
    public final void requestProfileImageUpdate(String userId, String profileURL) {
        Message message = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("profileURL", profileURL);
        message.setData(bundle);
        message.what = 20035;
        UiEventBus.sendMessage(message);
    }

    /**
     * Each slot's visibility comes from shouldShowVideo, which also (re)starts video for occupied
     * slots whose member has video on.
     */
    public void refreshRemoteViews() {
        speakerView.setHidden(!shouldShowVideo(speakerView.getUserId(), MainVideoView.VideoIndex.SPEAKER));
        member1View.setHidden(!shouldShowVideo(member1View.getUserId(), MainVideoView.VideoIndex.MEMBER_LEFT));
        member2View.setHidden(!shouldShowVideo(member2View.getUserId(), MainVideoView.VideoIndex.MEMBER_RIGHT));
    }

    /**
     * Clears the fixed video user and turns off an active snapshot, sending 70060. It then copies
     * the manager's conference mode into PinState, selects and refreshes the matching policy, and
     * sends 70017 and 70042.
     */
    public void resetConferenceMode() {
        int oldMode = AppContext2.getConferenceManager().getCurrentConferenceMode();

        AppContext2.getConferenceManager().setFixedVideoUserId("");

        PinState pinState = PinState.Holder.instance;
        if (pinState.snapshotActivated) {
            pinState.setSnapshotActive(false);
            UiEventBus.sendEvent(70060);
        }
        PinState.Holder.instance.conferenceMode = oldMode;

        selectVideoPolicy();
        videoPolicy.refresh();

        UiEventBus.sendEvent(70017);
        UiEventBus.sendEvent(70042);
    }

    /* Event and MessageSet Handlers */

    public void onVideoStalled(String userId, boolean status) {

        logDebug("handleVideoStalled userId : " + userId + ", isStalled : " + status);

        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        // A null user id also takes this branch, even though the log text only mentions MyInfo.
        if (myInfo == null || userId == null) {
            logWarn("MyInfo is null!!");
            return;
        }

        // For my own stall the local view is hidden, the camera stopped and a toast shown. For
        // another user, reason 2068 sets the CPU icon and hides the slot, but their remote video
        // is not stopped.
        if (status == true) {

            if (userId.equals(myInfo.getUserId())) {
                localView.setHidden(true);
                stopLocalCamera();

                Toast.makeText(getActivity(), R.string.st_video_transmission_has_stopped_due_to_poor_network_performance, Toast.LENGTH_SHORT).show();
            } else {
                changeIconByEvent(userId, 2068);
            }

        } else if (status == false) {
            if (userId.equals(myInfo.getUserId())) {
                localView.setHidden(false);
                startLocalCamera();
            } else {
                MemberInfo member = AppContext2.getConferenceManager().getMember(userId);
                if (member != null) {
                    updateProfileImage2(userId, member.getProfileImgURL());
                    turnOffVideoProfileArea(userId);
                }
            }
        }
    }

    public void onAudioChanged(String userId, boolean audioIsOn, boolean videoIsStart) {
        Logger3.logDebug(TAG + "handleChangeAudio() : " + userId);

        // Audio uses index NONE, so no surface is bound and, since video is false, no icon change
        // or resolution request happens.
        if (audioIsOn) {
            startRemoteMedia(userId, true, false, MainVideoView.VideoIndex.NONE);
        } else {
            stopRemoteMedia2(userId, true, false);
        }

        localView.refresh();
        speakerView.refresh();
        member1View.refresh();
        member2View.refresh();


        // In presentation mode without a snapshot, the user's speaker slot switches TWO_SUB to
        // INVISIBLE when video stops, and back to TWO_SUB when video starts only if that user is
        // the active speaker. The user's other slots are set to TWO_SUB unless they are TWO_MAIN.
        if (PinState.Holder.instance.isPresentation() && PinState.Holder.instance.snapshotActivated == false) {
            for (MainVideoView view : remoteViews) {
                if (view.isUserId(userId)) {
                    MainVideoView.ScreenStatus newFlag = MainVideoView.ScreenStatus.TWO_SUB;
                    if (view.getVideoIndex() == MainVideoView.VideoIndex.SPEAKER) {
                        if (videoIsStart == false && view.getTag() == newFlag) {
                            newFlag = MainVideoView.ScreenStatus.INVISIBLE;
                            view.setScreenStatus(newFlag);
                        } else if (videoIsStart == true && view.getTag() == MainVideoView.ScreenStatus.INVISIBLE) {
                            if (view.isUserId(((VoipCallController) (AppContext2.getAudioController())).activeSpeakerId)) {
                                view.setScreenStatus(newFlag);
                            }
                        }
                    } else {
                        if (view.getTag() == MainVideoView.ScreenStatus.TWO_MAIN) {
                            continue;
                        }
                        view.setScreenStatus(newFlag);
                    }
                }
            }
        }

    }

    /**
     * Ignored while a call is active. With forced unmute (value 1), audio is turned on at once and
     * the user is told by dialog if resumed, or by toast if not. Otherwise a Yes/No dialog is
     * shown only when resumed; when not resumed the request is dropped.
     */
    public void onNotifyUnmuteRequest2(Message msg) {
        if (((VoipCallController) (AppContext2.getAudioController())).isCallActive()) {
            logInfo("onNotifyUnmuteRequest() mCallState : " + ((VoipCallController) (AppContext2.getAudioController())).getCallState());
            return;
        }

        Bundle b = msg.getData();
        // The fields are written before the dialog check, so the No button reads the values of the
        // latest request received, even one that arrived while its dialog was open.
        requestUserId = b.getString("userId");
        isAllRequest = b.getBoolean("isAll");

        if (AppContext2.getConferenceManager().getConferenceInfo().getIsforciblyUnMute() == 1) {
            ((VoipCallController) (AppContext2.getAudioController())).turnOnAudio();

            if (isResumed()) {
                if (unmuteDialog != null && unmuteDialog.isShowing()) {
                    return;
                }

                AppContext2.getConferenceManager().setIsAudioForcedOn(false);
                unmuteDialog = DialogHelper.getInstance().createConfirmDialog(getActivity(), getString(R.string.st_the_operator_turn_your_mic_on_now), false);
                UiEventBus.sendEvent(70072);
                unmuteDialog.show();
            } else {
                Toast.makeText(getActivity(), getString(R.string.st_the_operator_turn_your_mic_on_now), Toast.LENGTH_SHORT).show();
            }

        } else {
            if (isResumed()) {

                if (unmuteDialog != null && unmuteDialog.isShowing()) {
                    return;
                }

                String message = getString(R.string.st_the_operator_has_requested_unmute_do_you_want_to_accept_it) + " " + getString(R.string.st_if_yes_the_microphone_will_be_automatically_turned_on);
                unmuteDialog = DialogHelper.getInstance().createCustomDialog(getActivity(), message, false, getString(R.string.st_yes), (dialog, which) -> {
                    ((VoipCallController) AppContext2.getAudioController()).turnOnAudio();
                },  getString(R.string.st_no),(dialog, which) -> {
                    try {
                        // A request sent to everyone is never rejected on the server; only a
                        // single-user request calls requestUnMuteReject, and a negative result is
                        // only logged.
                        if (isAllRequest == false) {
                            final int result = AppContext2.getConferenceManager().requestUnMuteReject(requestUserId);
                            if (result < 0) {
                                Logger3.logError(TAG + "requestUnMuteReject return!!");
                            }
                        }
                        dialog.dismiss();
                    } catch (Exception e) {
                        AppContext2.handleError(e);
                    }
                });
                UiEventBus.sendEvent(70072);
                unmuteDialog.show();
            }
        }
    }

    /**
     * Re-applies the snapshot button labels and the display names of me and each slot after a
     * language change; null buttons are skipped.
     */
    @Override
    public void onLanguageChanged3() {
        if (snapshotView != null) {
            if (snapshotView.retakeButton != null) {
                snapshotView.retakeButton.setText(R.string.st_retake);
            }

            if (snapshotView.takeButton != null) {
                snapshotView.takeButton.setText(R.string.st_take);
            }

            if (snapshotView.uploadButton != null) {
                snapshotView.uploadButton.setText(R.string.st_upload);
            }
        }

        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo != null) {
            updateVoipParticipantName2(myInfo.getUserId());
        }
        updateVoipParticipantName2(member1View.getUserId());
        updateVoipParticipantName2(member2View.getUserId());
        updateVoipParticipantName2(speakerView.getUserId());
    }

    @Override
    public void onOrientationChanged3(int newOrientation) {
        // A null speakerView means views are not created yet, so there is nothing to lay out.
        if (speakerView == null) {
            return;
        }

        if (!AppContext2.isReady()) {
            return;
        }

        // Each remote view gets the orientation and then re-applies its stored status from the tag
        // so its layout is recalculated.
        for (MainVideoView view : remoteViews) {
            view.setOrientation(orientation);
            view.setScreenStatus((MainVideoView.ScreenStatus) view.getTag());
        }

        videoPolicy.refreshLayout();
    }

    /**
     * Maps a reason to an icon: 3 audio-only, 2 network error, 1 and 2068 CPU error. Any other
     * reason, such as 0, sets no icon and refreshes the profile image. The user's slot is then
     * hidden, and their remote video is stopped unless the reason is 2068. Example: reason 2 sets
     * the network icon, hides the slot and stops the video.
     */
    public void changeIconByEvent(String changeUserId, int reason) {

        logInfo("changeIconByEvent event :" + reason);
        logDebug("userId : " + changeUserId);

        int iconResId = 0;
        switch (reason) {
            case 3:
                iconResId = R.drawable.audio_only_b_1_view;
                break;
            case 2:
                iconResId = R.drawable.video_network_error_b_1_view;
                break;
            case 1:
            case 2068:
                iconResId = R.drawable.video_cpu_error_b_1_view;
                break;
            default: {

                MemberInfo member = AppContext2.getConferenceManager().getMember(changeUserId);
                if (member != null) {
                    updateProfileImage2(changeUserId, member.getProfileImgURL());
                }
            }
        }

        if (changeUserId.equals(speakerView.getUserId())) {
            if (iconResId != 0) {
                speakerView.setIcon(iconResId);
            }
            speakerView.setHidden(true);
        } else if (changeUserId.equals(member1View.getUserId())) {
            if (iconResId != 0) {
                member1View.setIcon(iconResId);
            }
            member1View.setHidden(true);

        } else if (changeUserId.equals(member2View.getUserId())) {
            if (iconResId != 0) {
                member2View.setIcon(iconResId);
            }
            member2View.setHidden(true);
        }

        if (reason != 2068) {
            stopRemoteMedia2(changeUserId, false, true);
        }

    }

    /**
     * Does nothing while detached or finishing, for an empty id, or before my info exists.
     */
    public final void updateProfileImage2(String userId, String imageUrl) {
        if (getActivity() == null) {
            return;
        }

        if (getActivity().isFinishing()) {
            return;
        }

        Logger3.logInfo(TAG + "updateProfileImage()");
        Logger3.logDebug(TAG + "userId : " + userId);

        if (TextUtils.isEmpty(userId)) {
            return;
        }

        final MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null) {
            logWarn("MyInfo is null!!");
            return;
        }

        MemberInfo member = null;

        // Without a URL, the member is looked up so the view can take its info; the lookup may
        // return null, and that null is passed to the view.
        if (TextUtils.isEmpty(imageUrl)) {
            member = AppContext2.getConferenceManager().getMember(userId);
        }

        if (userId.equals(myInfo.getUserId())) {

            if (!TextUtils.isEmpty(imageUrl)) {
                localView.setProfileImage(imageUrl);
            } else {
                localView.setMemberInfo(member);
            }

        } else {

            // Only the first remote slot holding this user is updated, because of the break.
            for (MainVideoView view : remoteViews) {
                if (userId.equals(view.getUserId())) {
                    if (!TextUtils.isEmpty(imageUrl)) {
                        view.setProfileImage(imageUrl);
                    } else {
                        view.setMemberInfo(member);
                    }
                    break;
                }
            }
        }
    }

    /**
     * The name is chosen by AppContext.getDataByLanguage from the Korean and English names. An
     * unknown member or empty name still writes an empty label, and every matching remote slot is
     * updated because the loop has no break.
     */
    public void updateVoipParticipantName2(String changeUserId) {
        logDebug("updateVoipParticipantName()" + changeUserId);
        if (TextUtils.isEmpty(changeUserId) || AppContext2.getConferenceManager().getMyInfo() == null) {
            return;
        }

        MemberInfo member = AppContext2.getConferenceManager().getMember(changeUserId);
        String displayName = "";
        if (member != null) {
            displayName = AppContext.getDataByLanguage(member.getUserKorName(), member.getUserEngName());
        }

        if (TextUtils.isEmpty(displayName)) {
            logInfo("Member is null!! / Name is empty");
        }

        if (changeUserId.equals(AppContext2.getConferenceManager().getMyInfo().getUserId())) {
            localView.nameView.setText(displayName);
        } else {
            for (MainVideoView view : remoteViews) {
                if (changeUserId.equals(view.getUserId())) {
                    view.nameView.setText(displayName);
                }
            }
        }
    }

    /**
     * Used for audio-only mode: turns off the camera, then stops and hides every occupied remote
     * slot; empty slots are left untouched.
     */
    public void resetVideoViews() {
        stopLocalCamera();

        for (MainVideoView remoteSurface : remoteViews) {
            if (!TextUtils.isEmpty(remoteSurface.getUserId())) {
                stopRemoteMediaForIndex(remoteSurface.getVideoIndex());
                remoteSurface.setHidden(true);
            }
        }
    }
}
