/*
 * Turns integer-coded UI bus events from the meeting into updates on the main video screen: the
 * camera, remote video slots, layout, toasts and operator notices. handleUiEvent first drops
 * events once the activity is gone or finishing. It then runs a switch that acts whatever the
 * screen state is, and a second switch that acts only while the fragment is resumed. Every branch
 * casts the stored view to MainVideoFragment and works through it, its videoPolicy, the conference
 * manager and the VoipCallController. Layout decisions read and write the shared
 * PinState.Holder.instance flags (fixedVideoUserId, fourLayout). Some helpers post codes such as
 * 70028, 70029 and 70056, which this class also lists and handles.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lansabex.meeting.inmeeting.view.HorizontalViewPager;
import com.lansabex.meeting.inmeeting.view.MainVideoSnapshotView;
import com.lansabex.meeting.inmeeting.view.MainVideoView;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.Member;
import com.lansabex.meeting.protobuf.vcmsg.model.ResChangeInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.ResMeeting;
import com.lansabex.sdsmeeting.R;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Receives bus callbacks through UiEventListener and keeps no state of its own beyond the view
 * reference and the code list; all other state it reads lives in shared singletons.
 */
public class InMeetingPresenter implements UiEventBus.UiEventListener
{
    /**
     * Declared as MeetingView, but every method casts it to MainVideoFragment, so any other
     * implementation causes a ClassCastException on the first event. It is set in the constructor
     * and is public and mutable, so reassigning it redirects all later events.
     */
    public MeetingView view;
    /**
     * Event codes this listener declares interest in. A listed code with no matching case label,
     * such as 407, reaches only the default branches and does nothing. Codes this class posts
     * itself (20053, 70017, 70079, 10011, 80039, 70027) are not in the list, while 70028, 70029
     * and 70056 are.
     */
    public final UiEventBus.ActionList messageCodes = new UiEventBus.ActionList(Arrays.asList(
            70007,
            2017,
            3002,
            3008,
            102,
            2073,
            111,
            112,
            103,
            200,
            117,
            412,
            414,
            405,
            407,
            406,
            3009,
            408,
            113,
            114,
            118,
            119,
            134,
            122,
            110,
            20004,
            20020,
            70021,
            70028,
            70029,
            70033,
            70041,
            70046,
            70047,
            70056,
            70060,
            70055,
            70044,
            80013,
            2013,
            2014,
            2068,
            2069,
            2015,
            2016,
            2030,
            2043,
            2074,
            2075,
            2066,
            2067,
            2076,
            80029,
            20067,
            20068,
            20069,
            20070,
            80042,
            80044,
            80045
    ));

    public InMeetingPresenter(MeetingView view)
    {
        this.view = view;
    }

    /**
     * Dispatches one event in two passes over the same code. A code that appears in both switches,
     * such as 2068 or 2069, first gets its state-independent handling and then, if the fragment is
     * resumed, its second handling too.
     */
    @Override
    public void handleUiEvent(int what, Message msg)
    {
        // The view is always cast to MainVideoFragment, so this presenter only works with that
        // fragment. Events that arrive after the activity is gone or finishing are dropped, so no
        // branch below can touch a detached fragment.
        if (((MainVideoFragment) view).getActivity() == null || ((MainVideoFragment) view).getActivity().isFinishing()) {
            return;
        }

        // Any exception from either switch, or from the helpers they call, goes to
        // AppContext2.handleError instead of reaching the event bus.
        try {
            // Logs every code that passes the activity check, before dispatch.
            Logger3.logDebug("p90handleMessage() what : " + what);
            switch (what) {
                case 102:
                    onNotifyMeetingInfo(msg);
                    break;
                case 110:
                    // Refreshes only the local user's displayed name, using the user id from the
                    // manager's own member record; nothing happens while that record is not yet
                    // known.
                    if (AppContext2.getConferenceManager().getMyInfo() != null) {
                        ((MainVideoFragment) view).updateVoipParticipantName2(AppContext2.getConferenceManager().getMyInfo().getUserId());
                    }
                    break;
                case 406:
                // Codes 406 and 3009 share one handler, which receives the whole Message.
                case 3009:
                    ((MainVideoFragment) view).onNotifyUnmuteRequest2(msg);
                    break;
                case 2013:
                case 2014:
                case 2068:
                case 2069:
                // msg.obj is expected to be an actor id String; any other type throws
                // ClassCastException, which the surrounding catch passes to handleError.
                case 2076:
                    onVideoStateChanged((String) msg.obj);
                    break;
                case 2015:
                case 2016: {
                    // Audio state is looked up by actor id, not user id, and the fragment is keyed
                    // by the member's user id. An unknown actor id is ignored.
                    MemberInfo user = AppContext2.getConferenceManager().getMemberByActorId((String) msg.obj);
                    if (user != null) {
                        ((MainVideoFragment) view).onAudioChanged(user.getUserId(),
                                user.isAudioEnabled(), user.isCombinedAudioEnabled());
                    }
                    break;
                }
                case 3002:
                    Logger3.logInfo(new StringBuilder().append("p90")
                            .append(" normal::BI_RESPONSE_FORCED_SWITCH_AUDIO | BI_RESPONSE_NOTIFY_FORCED_SWITCH_AUDIO_ALL")
                            .toString());
                    ((MainVideoFragment) view).onForcedSwitchAudio2();
                    break;
                case 3008:
                    // Runs even while paused so the mic-lock flag in the conference manager is
                    // always consumed; see onMicLockChanged.
                    onMicLockChanged();
                    break;
                case 20067:
                    // msg.obj must be a Bundle carrying "userId" and "videoIndex";
                    // onMainVideoReceived reads both keys.
                    onMainVideoReceived((Bundle) msg.obj);
                    break;
                case 20068:
                    ((MainVideoFragment) view).stopRemoteMediaForIndex((MainVideoView.VideoIndex) msg.obj);
                    break;
                case 20069:
                    ((MainVideoFragment) view).stopAllRemoteMedia();
                    break;
                case 20070:
                    // Restores the local preview's screen status from its hidden flag: a hidden
                    // preview stays INVISIBLE, otherwise it is recreated with CREATE.
                    if (((MainVideoFragment) view).localView.hidden) {
                        ((MainVideoFragment) view).localView.setScreenStatus(MainVideoView.ScreenStatus.INVISIBLE);
                    } else {
                        ((MainVideoFragment) view).localView.setScreenStatus(MainVideoView.ScreenStatus.CREATE);
                    }
                    break;
                case 70007:
                    updateMyVideo();
                    break;
                case 70021:
                    ((MainVideoFragment) view).videoPolicy.refreshRemoteViews();
                    break;
                case 70041:
                    ((MainVideoFragment) view).videoPolicy.updateZoomLayout((String) msg.obj);
                    break;
                case 70046:
                    ((MainVideoFragment) view).videoPolicy.onPinChanged(PinState.PinSlot.PIN_LEFT, (String) msg.obj);
                    break;
                case 70047:
                    ((MainVideoFragment) view).videoPolicy.onPinChanged(PinState.PinSlot.PIN_RIGHT, (String) msg.obj);
                    break;
                case 80013:
                    ((VoipCallController) AppContext2.getAudioController())
                            .turnOffCamera();
                    ((VoipCallController) AppContext2.getAudioController())
                            .turnOnCamera();
                    break;
                case 80029:
                    ((MainVideoFragment) this.view).startLocalCamera();
                    if (((MainVideoFragment) this.view).isResumed()) {
                        new ServiceHandler(this).sendEmptyMessageDelayed(0, 500L);
                    } else {
                        ((VoipCallController) AppContext2.getAudioController()).hasPendingRequest = true;
                    }
                    break;
                default:
                    break;
            }

            // the events below are only handled while the screen is resumed
            if (!((MainVideoFragment) view).isResumed()) {
                return;
            }

            switch (what) {
                case 103: {
                    // The user id comes from the message's data Bundle, not msg.obj. It is
                    // forwarded as participant event 1001 only when present, but the remote views
                    // are refreshed either way.
                    Bundle data = msg.getData();
                    if (data != null) {
                        String userId = data.getString("userId");
                        if (userId != null) {
                            handleUpdateVoipParticipant(1001, userId);
                        }
                    }
                    ((MainVideoFragment) view).refreshRemoteViews();
                    break;
                }
                case 111:
                    // Refreshes the video policy only while a video user is pinned; an empty or
                    // null fixedVideoUserId means no pin.
                    if (!TextUtils.isEmpty(PinState.Holder.instance.fixedVideoUserId)) {
                        ((MainVideoFragment) view).videoPolicy.refresh();
                    }
                    break;
                case 112:
                    showOperatorNotice();
                    break;
                case 113:
                case 114:
                    ((MainVideoFragment) view).updateRecordingStatus();
                    break;
                case 117:
                    updateProfileChanged();
                    break;
                case 118:
                    ((MainVideoFragment) view).videoPolicy.refresh();
                    break;
                case 119:
                    showFixedVideoUserToast();
                    ((MainVideoFragment) view).videoPolicy.refresh();
                    break;
                case 122:
                    // Assumes getMyInfo() is non-null here. Audio-only mode resets all video
                    // views. Otherwise the audio path is reapplied from ConferenceState's stored
                    // route before the remote views are redrawn.
                    if (AppContext2.getConferenceManager().getMyInfo().isAudioOnly()) {
                        Logger3.logInfo("AUDIO_ONLY");
                        ((MainVideoFragment) view).resetVideoViews();
                    } else {
                        ((VoipCallController) AppContext2.getAudioController())
                                .changeAudioPath(ConferenceState.getInstance().audioRoute);
                        ((MainVideoFragment) view).refreshRemoteViews();
                    }
                    break;
                case 405:
                    // Only forwards the event as 20053; no other work is done for 405.
                    UiEventBus.sendEvent(20053);
                    break;
                case 408: {
                    // Reads "userId" from msg.getData(). An unknown member logs a warning and
                    // returns, which leaves handleUiEvent entirely; only code after the switch
                    // would be skipped, and there is none.
                    String userId = msg.getData().getString("userId");
                    MemberInfo user = AppContext2.getConferenceManager().getMember(userId);
                    if (user == null) {
                        Logger3.logWarning("BI_RESPONSE_PUSH_UNMUTE_REJECT - member is null!!");
                        return;
                    }

                    // The rejected-unmute dialog needs an AppCompatActivity, so the fragment's
                    // host activity is cast to it. The name shown is picked by
                    // AppContext.getDataByLanguage from the Korean and English names.
                    DialogManager.getInstance().showUnmuteRejected((AppCompatActivity) ((MainVideoFragment) view).getActivity(),
                            AppContext.getDataByLanguage(user.getUserKorName(), user.getUserEngName()));
                    break;
                }
                case 412:
                case 414:
                    ((MainVideoFragment) view).refreshRemoteViews();
                    break;
                case 2017:
                    updateActiveSpeaker();
                    break;
                case 2030:
                    refreshVideoViews();
                    break;
                case 2043:
                    // Restarts the camera (off, then start through the fragment) only when the
                    // local video had already started. 70017 is posted whether or not a restart
                    // happened.
                    if (ChannelManager.SingletonHolder.INSTANCE.videoController.localVideoStarted) {
                        ((VoipCallController) AppContext2.getAudioController())
                                .turnOffCamera();
                        ((MainVideoFragment) view).startLocalCamera();
                    }
                    UiEventBus.sendEvent(70017);
                    break;
                case 2066:
                    // msg.obj must be a Boolean. A false value does nothing, and a null value
                    // throws on unboxing, which the catch passes to handleError. True reports the
                    // fixed id "vc-manager" as participant event 1000 here and as 1001 for code
                    // 2067.
                    if ((Boolean) msg.obj) {
                        handleUpdateVoipParticipant(1000, "vc-manager");
                    }
                    break;
                case 2067:
                    if ((Boolean) msg.obj) {
                        handleUpdateVoipParticipant(1001, "vc-manager");
                    }
                    break;
                case 2068:
                    ((MainVideoFragment) view).onVideoStalled((String) msg.obj, true);
                    break;
                case 2069:
                    if (AppContext2.isReady()) {
                        ((MainVideoFragment) view).onVideoStalled((String) msg.obj, false);
                    }
                    break;
                case 2073:
                    // The overload toast is skipped for DC clients, but the local camera is
                    // restarted for every client.
                    if (!AppContext2.getConferenceManager().isDcClient()) {
                        Toast.makeText(((MainVideoFragment) view).getActivity(),
                                R.string.st_video_transmission_has_stopped_due_to_cpu_overload,
                                Toast.LENGTH_SHORT).show();
                    }
                    ((MainVideoFragment) view).startLocalCamera();
                    break;
                case 2074:
                case 2075:
                    ((MainVideoFragment) view).videoPolicy.updateLayout(false);
                    break;
                case 20004:
                    updateMyVideo();
                    break;
                case 70028:
                    // fourLayout is set before the layout call, so the policy sees the four-view
                    // mode while building layout 3. hideSnapshotView reads the same flag to choose
                    // between 70028 and 70029.
                    PinState.Holder.instance.setFourLayout(true);
                    ((MainVideoFragment) view).videoPolicy.updateVideoLayout(3);
                    break;
                case 70029:
                    switchTwoScreen(msg);
                    break;
                case 70033: {
                    // Works through the fragment that the policy itself holds as meetingView,
                    // which is not necessarily this presenter's view. Every remote view and the
                    // local view are cleared before the policy redraws, so no stale frame survives
                    // the refresh.
                    AbstractModeManager screenController = ((MainVideoFragment) view).videoPolicy;
                    for (MainVideoView mainVideoView : ((MainVideoFragment) screenController.meetingView).remoteViews) {
                        mainVideoView.clear();
                    }
                    ((MainVideoFragment) screenController.meetingView).localView.clear();
                    screenController.refreshRemoteViews();
                    break;
                }
                case 70044:
                    // msg.obj is a ContentMode. Any mode other than VIDEO stops all remote media;
                    // VIDEO redraws the remote views.
                    if (!((ConferenceMessages.ContentMode) msg.obj).equals(ConferenceMessages.ContentMode.VIDEO)) {
                        ((MainVideoFragment) view).stopAllRemoteMedia();
                    } else {
                        ((MainVideoFragment) view).refreshRemoteViews();
                    }
                    break;
                case 70055:
                    // Runs the camera checks in requestCameraOn; when they pass, that method posts
                    // 70056, which reaches showSnapshotView below.
                    requestCameraOn();
                    break;
                case 70056:
                    showSnapshotView();
                    break;
                case 70060:
                    hideSnapshotView();
                    break;
                case 80042:
                    ((MainVideoFragment) view).videoPolicy.refreshRemoteViews();
                    break;
                case 80044:
                    ((MainVideoFragment) view).pauseIfAvailable();
                    break;
                case 80045: {
                    MainVideoFragment fragment = (MainVideoFragment) view;
                    TextureView textureView = fragment.previewTexture;
                    // The surface task is posted only when the preview TextureView exists and its
                    // surface is already available. post queues it on the fragment's uiHandler, so
                    // it runs after this event returns, not inline.
                    if (textureView != null && textureView.isAvailable()) {
                        fragment.uiHandler.post(new SurfaceReadyTask(fragment));
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            // Any exception from either switch is handed to AppContext2.handleError, so one bad
            // payload cannot break the bus delivery loop.
            AppContext2.handleError(e);
        }
    }

    /**
     * Marks loading on the remote slot whose VideoIndex matches the Bundle's "videoIndex": the
     * slot shows loading exactly when shouldShowVideo returns false for that user and slot.
     * Indexes are compared by identity. Only the first matching slot is changed, and when no slot
     * matches nothing changes.
     */
    public final void onMainVideoReceived(final Bundle data) {
        MainVideoView.VideoIndex item;
        String userId;
        userId = data.getString("userId");
        item = (MainVideoView.VideoIndex) data.getSerializable("videoIndex");
        for (MainVideoView mainVideoView : ((MainVideoFragment) view).remoteViews) {
            if (mainVideoView.getVideoIndex() == item) {
                mainVideoView.setLoading(!((MainVideoFragment) view).shouldShowVideo(userId, item));
                break;
            }
        }
    }

    /**
     * This undoes showSnapshotView: it hides the overlay and re-enables pager swiping. A pinned
     * layout is restored directly. Otherwise 70028 or 70029 is posted to rebuild the multi- or
     * two-screen layout from PinState.
     */
    public final void hideSnapshotView() {
        ((MainVideoFragment) view).snapshotView.setVisibility(View.GONE);
        Logger3.logDebug("[SnapshotView]destroy()");
        // Swiping is unlocked before any layout rebuild, so the pager can move again even if the
        // layout refresh below throws.
        HorizontalViewPager.swipeEnabled.set(true);

        if (!TextUtils.isEmpty(PinState.Holder.instance.fixedVideoUserId)) {
            ((MainVideoFragment) view).videoPolicy.refreshLayout();
            return;
        }

        if (PinState.Holder.instance.fourLayout) {
            UiEventBus.sendEvent(70028);
        } else {
            UiEventBus.sendEvent(70029);
        }
    }

    /**
     * Switches the screen into snapshot mode. The speaker and both member views become INVISIBLE
     * and the local view goes SINGLE, so only the user's own camera remains. The remote views are
     * then refreshed and the overlay is shown. Pager swiping stays off until hideSnapshotView
     * turns it back on.
     */
    public final void showSnapshotView() {
        ((MainVideoFragment) view).speakerView.setScreenStatus(MainVideoView.ScreenStatus.INVISIBLE);
        ((MainVideoFragment) view).localView.setScreenStatus(MainVideoView.ScreenStatus.SINGLE);
        ((MainVideoFragment) view).member1View.setScreenStatus(MainVideoView.ScreenStatus.INVISIBLE);
        ((MainVideoFragment) view).member2View.setScreenStatus(MainVideoView.ScreenStatus.INVISIBLE);
        ((MainVideoFragment) view).videoPolicy.refreshRemoteViews();
        ((MainVideoFragment) view).snapshotView.setVisibility(View.VISIBLE);

        // prepare the snapshot view: lock paging and enable its buttons
        MainVideoSnapshotView snapshotView = ((MainVideoFragment) view).snapshotView;
        Logger3.logDebug("[SnapshotView]init()");
        HorizontalViewPager.swipeEnabled.set(false);
        // The take button and camera image are re-enabled at full alpha each time the overlay
        // opens, whatever state the previous session left them in.
        snapshotView.takeButton.setEnabled(true);
        snapshotView.takeButton.setAlpha(1.0F);
        snapshotView.cameraImage.setEnabled(true);
        snapshotView.cameraImage.setAlpha(1.0F);
        snapshotView.refreshSnapshotViews();

        ((MainVideoFragment) view).snapshotView.bringToFront();

        // Posts 80039 and then 70027, in that order, once the overlay is fully set up.
        UiEventBus.sendEvent(80039);
        UiEventBus.sendEvent(70027);
    }

    /**
     * Applies pending profile-image changes from the manager's map of user id to image URL. A
     * non-blank URL loads the image asynchronously, and ProfileImageCallback receives the
     * fragment, user id and URL. A null or blank URL updates the image and requests an update
     * right away. Readiness is checked for each entry, and entries skipped while not ready are
     * still removed by the clear at the end.
     */
    public final void updateProfileChanged() {
        String remoteUserProfileOriginUrl;
        Map < String, String > profileChangedUserMap = AppContext2.getConferenceManager().getProfileChangedUserMap();
        if (profileChangedUserMap.isEmpty()) {
            ViewHelpers.info("p90",
                    "profileChangedUserMap is null or empty");
            return;
        }

        for (String userId : profileChangedUserMap.keySet()) {
            remoteUserProfileOriginUrl = profileChangedUserMap.get(userId);
            MainVideoFragment fragment = (MainVideoFragment) view;
            if (AppContext2.isReady() && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                // trim() makes a whitespace-only URL count as blank, so it takes the direct-update
                // path instead of an image load.
                if (remoteUserProfileOriginUrl != null && !TextUtils.isEmpty(remoteUserProfileOriginUrl.trim())) {
                    GraphicUtil.loadImage(remoteUserProfileOriginUrl,
                            new ProfileImageCallback(fragment, userId, remoteUserProfileOriginUrl));
                    continue;
                }
                fragment.updateProfileImage2(userId, remoteUserProfileOriginUrl);
                fragment.requestProfileImageUpdate(userId, remoteUserProfileOriginUrl);
            }
        }
        // The map is emptied only after every entry has been handled, so an event for the same
        // user during the loop cannot be lost mid-iteration.
        profileChangedUserMap.clear();
    }

    /**
     * Forwards the controller's current activeSpeakerId to the video policy. It stops with an
     * error log when the app is not ready or the id is null or empty, so the policy never receives
     * an empty speaker.
     */
    public final void updateActiveSpeaker() {
        if (!AppContext2.isReady()) {
            ViewHelpers.error("p90",
                    "VoipManager is null!!");
            return;
        }

        String activeUserId = ((VoipCallController) AppContext2.getAudioController()).activeSpeakerId;
        if (activeUserId == null || activeUserId.isEmpty()) {
            ViewHelpers.error("p90",
                    " ActiveSpeaker is empty!");
            return;
        }

        ((MainVideoFragment) view).videoPolicy.onActiveSpeakerChanged(activeUserId);
    }

    /**
     * The mic-lock toast appears only for the chairman and only while the manager's changed flag
     * is set. The flag is then reset unconditionally, so a later 3008 shows no toast unless
     * something sets the flag again. All four video views refresh their lock icon either way.
     */
    public final void onMicLockChanged() {
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null) {
            ViewHelpers.error("p90",
                    "MyInfo is null!!");
            return;
        }

        if (myInfo.isChairman() && AppContext2.getConferenceManager().isMicLockChanged()) {
            Toast.makeText(((MainVideoFragment) view).getActivity(),
                    AppContext2.context.getString(R.string.st_noti_mic_lock),
                    Toast.LENGTH_SHORT).show();
        }
        AppContext2.getConferenceManager().setMicLockChanged(false);

        ((MainVideoFragment) view).localView.updateMicLock();
        ((MainVideoFragment) view).speakerView.updateMicLock();
        ((MainVideoFragment) view).member1View.updateMicLock();
        ((MainVideoFragment) view).member2View.updateMicLock();

        // With a pinned user, the layout and the remote views are rebuilt as well, since the
        // pinned layout does not follow the normal speaker refresh.
        if (!TextUtils.isEmpty(PinState.Holder.instance.fixedVideoUserId)) {
            ((MainVideoFragment) view).videoPolicy.refreshLayout();
            ((MainVideoFragment) view).videoPolicy.refreshRemoteViews();
        }
    }

    /**
     * Leaves four-view mode and picks a two-screen layout. With a message, an empty pin and an
     * empty msg.obj select layout 1; otherwise the policy zooms on msg.obj, even if that id is
     * empty while a pin exists. Without a message, the views are reset and the zoom target is the
     * first occupied view, checked in the order speaker, member1, member2. Example: speaker empty
     * and member1 holding a user id means a zoom on member1's id; no remote users, or all three
     * views empty, means layout 0.
     */
    public final void switchTwoScreen(Message msg) {
        String userId;
        Logger3.logDebug("tmk::: switchTwoScreen");

        PinState.Holder.instance.setFourLayout(false);
        if (msg != null) {
            userId = (String) msg.obj;

            // The double negation is the same as TextUtils.isEmpty, true when no video user is
            // pinned.
            if (!!TextUtils.isEmpty(PinState.Holder.instance.fixedVideoUserId)
                    && (null == userId || TextUtils.isEmpty(userId))) {
                ((MainVideoFragment) view).videoPolicy.updateVideoLayout(1);
            } else {
                ((MainVideoFragment) view).videoPolicy.updateZoomLayout(userId);
            }
        } else {
            ((MainVideoFragment) view).videoPolicy.resetViews();
            if (((MainVideoFragment) view).videoPolicy.remoteUserIds.isEmpty()) {
                ((MainVideoFragment) view).videoPolicy.updateVideoLayout(0);
                return;
            }
            if (!((MainVideoFragment) view).speakerView.isEmpty()) {
                userId = ((MainVideoFragment) view).speakerView.getUserId();
                ((MainVideoFragment) view).videoPolicy
                        .updateZoomLayout(userId);
            } else if (!((MainVideoFragment) view).member1View.isEmpty()) {
                userId = ((MainVideoFragment) view).member1View.getUserId();
                ((MainVideoFragment) view).videoPolicy
                        .updateZoomLayout(userId);
            } else if (!((MainVideoFragment) view).member2View.isEmpty()) {
                userId = ((MainVideoFragment) view).member2View.getUserId();
                ((MainVideoFragment) view).videoPolicy
                        .updateZoomLayout(userId);
            } else {
                ((MainVideoFragment) view).videoPolicy
                        .updateVideoLayout(0);
            }
        }
    }

    public final void refreshVideoViews() {
        // Stops the remote stream of every slot that currently holds a user id; empty slots are
        // skipped because they have no stream.
        for (MainVideoView mainVideoView: ((MainVideoFragment) view).remoteViews) {
            if (TextUtils.isEmpty(mainVideoView.getUserId())) {
                continue;
            }

            ((MainVideoFragment) view).stopRemoteMediaForIndex(mainVideoView.getVideoIndex());
        }
        ((VoipCallController) AppContext2.getAudioController())
                .turnOffCamera();
        ((MainVideoFragment) view).startLocalCamera();
    }

    /**
     * Applies the camera checks in a fixed order: the member record must exist, the security
     * service must be off, and video must be enabled. Only when all three pass is the snapshot
     * flag set in PinState and 70056 posted, which opens the snapshot overlay. A blocked security
     * check shows its own toast; disabled video shows a toast asking the user to turn the camera
     * on.
     */
    public final void requestCameraOn() {
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null) {
            ViewHelpers.error("p90",
                    "MyInfo is null!!");
            return;
        }

        if (AppContext2.getConferenceManager().isSecurityServiceOn()) {
            Toast.makeText(((MainVideoFragment) view).getActivity(),
                    R.string.st_you_cannot_use_a_camera_due_to_the_security_policy_of_the_company,
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (myInfo.isVideoEnabled()) {
            PinState.Holder.instance.setSnapshotActive(true);
            UiEventBus.sendEvent(70056);
            return;
        }
        Toast.makeText(((MainVideoFragment) view).getActivity(),
                R.string.st_continue_after_turning_on_the_camera,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * 비디오 on/off 업데이트 처리
     */
    public final void updateMyVideo()
    {
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null)
        {
            ViewHelpers.error("p90",
                    "MyInfo is null!!");
            return;
        }

        // Follows the member record's video flag: enabled starts the local camera through the
        // fragment and disabled stops it, so a repeated event simply reapplies the same state.
        if (myInfo.isVideoEnabled())
        {
            ((MainVideoFragment) view).startLocalCamera();
        }
        else
        {
            ((MainVideoFragment) view).stopLocalCamera();
        }
    }

    /**
     * Applies one participant change, where 1000 is used for a join-side update and 1001 for the
     * other, as handleUiEvent and onNotifyMeetingInfo pass them. Nothing happens unless the app is
     * ready and the fragment is attached. An event of -1 or an empty user id stops early. Event
     * values other than 1000 and 1001 pass the checks but change nothing.
     */
    public final void handleUpdateVoipParticipant(int event, String userId) {
        if (AppContext2.isReady()
                && ((MainVideoFragment) view).getActivity() != null) {
            Logger3.logInfo("p90" +
                    "handleUpdateVoipParticipant() event : " + event + ", userId : " + userId);
            if (-1 == event) {
                return;
            }

            if (TextUtils.isEmpty(userId)) {
                ViewHelpers.error("p90",
                        "Invalid userID!!!!");
                return;
            }
            MemberInfo user = AppContext2.getConferenceManager().getMember(userId);
            // The filter applies only to ICB members with event 1000 or 1001. Members of type "A"
            // are ignored, and so is any other member that is not an IC manager. A user id unknown
            // to the manager, such as "vc-manager" when no member has it, skips this filter.
            if (null != user && (1000 == event || 1001 == event) && user.isICBMember()) {
                Logger3.logDebug(new StringBuilder().append("p90").append("normalicb connection changed").toString());
                if ("A".equals(user.getUserType())) {
                    ViewHelpers.info(
                            "p90",
                            "normalAC connection changed");
                    return;
                }

                if (!user.isICManager()) {
                    return;
                }
            }

            if (event == 1000) {
                // The layout is chosen from the joined-member count only while nothing is pinned.
                // Example: a count of 1 gives layout 1 unless fourLayout is already on; a count of
                // 2 turns fourLayout on and gives layout 2; a count of 3 or more leaves the layout
                // unchanged. The policy is notified afterwards in every case.
                int newCount = AppContext2.getConferenceManager().getJoinedMemberCount();
                Logger3.logDebug("p90"
                        + "handleUpdateVoipParticipant(), newCount : " + newCount);
                if (!!TextUtils.isEmpty(PinState.Holder.instance.fixedVideoUserId)) {
                    if (newCount == 1) {
                        if (!PinState.Holder.instance.fourLayout) {
                            ((MainVideoFragment) view).videoPolicy.updateVideoLayout(newCount);
                        }
                    } else if (newCount == 2) {
                        PinState.Holder.instance.setFourLayout(true);
                        ((MainVideoFragment) view).videoPolicy.updateVideoLayout(newCount);
                    }
                }

                ((MainVideoFragment) view).videoPolicy
                        .onRemoteUserUpdated(event, newCount, userId);
            } else if (event == 1001) {
                int newCount = AppContext2.getConferenceManager().getJoinedMemberCount();
                // A departure posts 70079 with the user id before the policy is told, so listeners
                // of that code run, or are queued, ahead of the policy's own update.
                UiEventBus.sendObjectEvent(70079, userId);
                ((MainVideoFragment) view).videoPolicy
                        .onRemoteUserUpdated(event, newCount, userId);
            }
        }
    }

    /**
     * Walks the change list in the ResMeeting carried by msg.obj. Each change is handled by its
     * event type: 100 and 101/103 participant changes, 110 name changes, 111 and 112 operator
     * changes. A failed member check in 100 or 101/103 returns from the whole method, so later
     * change entries in the same message are not processed.
     */
    public final void onNotifyMeetingInfo(Message msg) {
        if (!AppContext2.isReady() || ((MainVideoFragment) this.view).getActivity() == null) {
            return;
        }

        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null) {
            ViewHelpers.error("p90",
                    "MyInfo is null!!");
            return;
        }

        for (ResChangeInfo changeInfo : ((ResMeeting) msg.obj).getChangeinfoList()) {
            Logger3.logDebug(ViewHelpers.builder("p90", "onNotifyMeetingInfo() *** ChangeInfo Event Type : ")
                    .append(changeInfo.getEventType()).toString());
            int eventType = changeInfo.getEventType();
            MemberInfo user = null;
            switch (eventType) {
                case 100: {
                    // Only the first participant in the change is used. An empty list makes get(0)
                    // throw, which reaches handleError when called from handleUiEvent.
                    Member member = changeInfo.getParticipantIDList().get(0);
                    if (member != null) {
                        user = AppContext2.getConferenceManager().getMember(member.getUserId());
                    }
                    // A join is forwarded only when the member is known, has a user id and has
                    // status 1.
                    if (user == null || user.getUserId() == null || user.getStatus() != 1) {
                        ViewHelpers.error("p90",
                                "Invalid MemberInfo!!!!");
                        return;
                    }
                    handleUpdateVoipParticipant(1000, user.getUserId());
                    break;
                }
                case 101:
                case 103: {
                    Member member = changeInfo.getParticipantIDList().get(0);
                    if (member != null) {
                        user = AppContext2.getConferenceManager().getMember(member.getUserId());
                    }
                    // A member that still reports video is rejected with the same error log before
                    // any leave handling.
                    if (user == null || user.getUserId() == null || user.hasVideo()) {
                        ViewHelpers.error("p90",
                                "Invalid MemberInfo!!!!");
                        return;
                    }
                    // For a member who is not an IC manager, msg.arg1 == 1 stops processing; a
                    // cancelled invite is only logged and the remote views are left as they are.
                    if (!user.isICManager() && msg.arg1 == 1) {
                        ViewHelpers.info("p90",
                                "normalcancel invite");
                        return;
                    }
                    handleUpdateVoipParticipant(1001, user.getUserId());
                    ((MainVideoFragment) this.view).refreshRemoteViews();
                    break;
                }
                case 110: {
                    // Names are refreshed from the manager's own list, not from this change entry,
                    // and each entry is removed once it has been shown.
                    List<String> nameChangedUserIdList = AppContext2.getConferenceManager().getNameChangedUserIdList();
                    if (nameChangedUserIdList.isEmpty()) {
                        ViewHelpers.info("p90",
                                "nameChangedUserIdList is empty");
                        break;
                    }
                    // walk backwards so entries can be removed while iterating
                    for (int index = nameChangedUserIdList.size() - 1; index >= 0; index--) {
                        ((MainVideoFragment) this.view).updateVoipParticipantName2(nameChangedUserIdList.get(index));
                        nameChangedUserIdList.remove(index);
                    }
                    break;
                }
                case 111:
                    // The chairman receives a 10011 notice with the handed-over text. Anyone else
                    // gets a snackbar naming the new chairman, and nothing when the manager has no
                    // chairman.
                    if (myInfo.isChairman()) {
                        UiEventBus.sendObjectEvent(10011,
                                AppContext2.context.getString(R.string.st_the_operator_authority_is_handed_over_to_you));
                    } else {
                        MemberInfo chairMan = AppContext2.getConferenceManager().getChairMan();
                        if (chairMan != null) {
                            SnackbarHelper.showMessage(((MainVideoFragment) this.view).getActivity(),
                                    AppContext2.context.getString(R.string.st_p1ss_became_the_operator,
                                            AppContext.getDataByLanguage(chairMan.getUserKorName(), chairMan.getUserEngName())), "");
                        }
                    }
                    if (!TextUtils.isEmpty(PinState.Holder.instance.fixedVideoUserId)) {
                        ((MainVideoFragment) this.view).videoPolicy.refresh();
                    }
                    break;
                case 112:
                    if (AppContext2.getConferenceManager().getChairMan() != null) {
                        for (Member member : changeInfo.getParticipantIDList()) {
                            // A 10011 notice is posted once for each listed member with role type
                            // 2 while the local user is chairman, so several such members produce
                            // several notices.
                            if (member.getRoleType() == 2 && myInfo.isChairman()) {
                                ViewHelpers.info("p90",
                                        "normalNotifyMeetingInfo - BI_REQUEST_DECLARE_LEADER (\uc548 \ucc0d\ud788\ub294\uac8c \uc815\uc0c1)");
                                UiEventBus.sendObjectEvent(10011,
                                        AppContext2.context.getString(R.string.st_you_became_the_operator));
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(PinState.Holder.instance.fixedVideoUserId)) {
                        ((MainVideoFragment) this.view).videoPolicy.refresh();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Posts one 10011 notice whose text depends on whether the local user is chairman, then
     * refreshes the video policy if a user is pinned.
     */
    public final void showOperatorNotice() {
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null) {
            ViewHelpers.error("p90",
                    "MyInfo is null!!");
            return;
        }

        if (myInfo.isChairman()) {
            UiEventBus.sendObjectEvent(10011,
                    AppContext2.context.getString(R.string.st_you_are_now_the_operator_you_can_handover_operator_authority_to_a_participant_in_participants_list));
        } else {
            UiEventBus.sendObjectEvent(10011,
                    AppContext2.context.getString(R.string.st_another_participant_already_announced_the_operator_authority));
        }

        if (!TextUtils.isEmpty(PinState.Holder.instance.fixedVideoUserId)) {
            ((MainVideoFragment) view).videoPolicy.refresh();
        }
    }

    /**
     * Reports a change of the fixed video user with a toast. An empty id from the manager shows
     * the operator-is-sharer text; otherwise the member's language-appropriate name fills the
     * message. An unknown member id shows nothing, and so does a detached or finishing activity.
     */
    public final void showFixedVideoUserToast() {
        if (!AppContext2.isReady()) {
            return;
        }

        if (((MainVideoFragment) view).getActivity() != null && !((MainVideoFragment) view).getActivity().isFinishing()) {
            String fixedVideoUserId = AppContext2.getConferenceManager().getFixedVideoUserId();
            if (TextUtils.isEmpty(fixedVideoUserId)) {
                Toast.makeText(((MainVideoFragment) view).getActivity(),
                        AppContext2.context.getString(R.string.st_the_operator_has_changed_the_video_sharer_to_the_operator),
                        Toast.LENGTH_SHORT).show();
            } else {
                MemberInfo user = AppContext2.getConferenceManager().getMember(fixedVideoUserId);
                if (user == null) {
                    return;
                }
                String userName = AppContext.getDataByLanguage(user.getUserKorName(), user.getUserEngName());
                Toast.makeText(((MainVideoFragment) view).getActivity(),
                        AppContext2.context.getString(R.string.st_the_operator_has_changed_the_video_sharer_to_p1ss, userName),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Looks the member up by actor id. When video is enabled, the profile placeholder for that
     * user is turned off. Otherwise the video-off icon is chosen from getVideoOffReason, so both
     * the enabled flag and the reason must be current on the member record.
     */
    public final void onVideoStateChanged(String actorId)
    {
        MemberInfo member = AppContext2.getConferenceManager().getMemberByActorId(actorId);
        if (member == null) {
            return;
        }

        Logger3.logDebug(ViewHelpers.builder("p90", "VideoOffReason : ").append(member.getVideoOffReason())
                .append(" videoEnabled : ").append(member.isVideoEnabled()).toString());
        if (member.isVideoEnabled()) {
            ((MainVideoFragment) view).turnOffVideoProfileArea(member.getUserId());
            return;
        }
        ((MainVideoFragment) view).changeIconByEvent(member.getUserId(),
                member.getVideoOffReason());
    }
}
