/*
 * Holds local video settings (rotation, resolution, mirroring), turns changes into channel
 * requests, and relays participant video events to registered listeners on the main thread.
 * participantListener posts each callback through mainHandler, decrypts actor ids with
 * AppContext.decryptString and fans out to listeners, doing nothing while listeners is null.
 * handleVideoStatus updates a member's status from a NotifyChangeVideoStatus message and then
 * routes it through participantListener. setDisplayRotation, setVideoResolution and setMirrored
 * store their value first and only then check manager readiness or channel state, so a stored
 * value can be ahead of what the channel has been told.
 */
package unnamed;

import com.lansabex.cpaas.interfaces.model.MemberInfo;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.TextureView;

import com.synono.doc.vcmsg.model.ChangeCameraRotationReq;
import com.synono.doc.vcmsg.model.ChangeResolutionReq;
import com.synono.doc.vcmsg.model.LogStrPair;
import com.synono.doc.vcmsg.model.NotifyChangeVideoStatus;
import com.synono.doc.vcmsg.model.ServerLog;
import com.lansabex.cpaas.common.controller.BizLogicAdaptor;
import com.lansabex.cpaas.common.util.Log;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 비디오 관련 모든 동작을 정의
 *
 */

public class VideoService {

    /** The camera is chosen again at the next local video start. */
    public boolean needsCameraInit;
    /** The local preview's surface id. */
    public long surfaceId;
    /**
     * Cleared by stopLocalVideo; copied onto the own ParticipantInfo only while CONNECTED.
     */
    public boolean mirrored;
    public boolean localVideoStarted;

    /**
     * A Surface.ROTATION_* value from setDisplayRotation; any other value is treated as 0 degrees.
     */
    public int rotation;
    /**
     * Last requested resolution, 180 until changed. It is stored even when setVideoResolution
     * cannot send it.
     */
    public int resolution;

    public TextureView previewView;
    /**
     * Not created by this class, and every relayed event is dropped while it is null. Each loop
     * walks a snapshot of this CopyOnWriteArrayList, so listeners can be added or removed during
     * delivery.
     */
    public CopyOnWriteArrayList<VideoListener> listeners;

    /**
     * Bound to the main looper, so every relayed callback runs on the main thread in the order it
     * was posted.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public VideoService() {
        this.needsCameraInit = true;
        this.resolution = 180;
    }

    /**
     * Events may arrive on any thread. Each one is posted, and both the null check and the
     * decryption happen at delivery time.
     */
    public final VideoListener participantListener = new VideoListener() {

        @Override
        public void onParticipantVideoPathChanged(String actorId, boolean ishalf) {
            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    AppLog.debug(String.format("[PaasChannel][VideoService]"
                            + "onParticipantVideoPathChanged() - %s, p2p %b", actorId, ishalf));
                    if (listeners == null) {
                        return;
                    }

                    // The log shows the id as received; listeners get the decrypted id.
                    String un_id = AppContext.decryptString(actorId);
                    for (VideoListener listener : listeners) {
                        listener.onParticipantVideoPathChanged(un_id, ishalf);
                    }
                }

            });

        }

        @Override
        public void onRemoteVideoStalled(String actorId) {
            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    AppLog.debug("[PaasChannel][VideoService]"
                            + "onRemoteVideoStalled() - " + actorId);
                    if (listeners == null) {
                        return;
                    }

                    String un_id = AppContext.decryptString(actorId);
                    for (VideoListener listener : listeners) {
                        listener.onRemoteVideoStalled(un_id);
                    }
                }
            });
        }

        @Override
        public void onLocalVideoStalled() {
            // Carries no actor id, so nothing is decrypted.
            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    AppLog.debug("[PaasChannel][VideoService]"
                            + "onLocalVideoStalled()");
                    if (listeners == null) {
                        return;
                    }

                    for (VideoListener listener : listeners) {
                        listener.onLocalVideoStalled();
                    }
                }

            });
        }

        @Override
        public void onParticipantResolutionChanged(String actorId, int resolution) {
            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    AppLog.debug(String.format("[PaasChannel][VideoService]"
                            + "onParticipantResolutionChanged() - %s, %d", actorId, resolution));

                    if (listeners == null) {
                        return;
                    }

                    String un_id = AppContext.decryptString(actorId);
                    for (VideoListener listener : listeners) {
                        listener.onParticipantResolutionChanged(un_id, resolution);
                    }
                }

            });
        }

        @Override
        public void onRemoteVideoUnstalled(String actorId) {
            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    AppLog.debug("[PaasChannel][VideoService]"
                            + "onRemoteVideoUnstalled() - " + actorId);
                    if (listeners == null) {
                        return;
                    }

                    String un_id = AppContext.decryptString(actorId);
                    for (VideoListener listener : listeners) {
                        listener.onRemoteVideoUnstalled(un_id);
                    }
                }

            });
        }

        @Override
        public void onParticipantVideoEnabled(String actorId) {
            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    AppLog.debug("[PaasChannel][VideoService]"
                            + "onParticipantVideoEnabled() - " + actorId);

                    if (listeners == null) {
                        return;
                    }

                    String un_id = AppContext.decryptString(actorId);
                    for (VideoListener listener : listeners) {
                        listener.onParticipantVideoEnabled(un_id);
                    }
                }

            });
        }

        @Override
        public void onSnapshotCreated(byte[] snapshot, int snapShotSize) {
            // Every listener receives the same array reference, so a listener that modifies it
            // affects the rest.
            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    AppLog.debug("[PaasChannel][VideoService]"
                            + "onSnapshotCreated()");

                    if (listeners == null) {
                        return;
                    }

                    for (VideoListener listener : listeners) {
                        listener.onSnapshotCreated(snapshot, snapShotSize);
                    }
                }

            });

        }

        @Override
        public void onParticipantVideoDisabled(String actorId, int reason) {
            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    AppLog.debug(String.format("[PaasChannel][VideoService]"
                            + "onParticipantVideoDisabled() - %s, %d", actorId, reason));

                    if (listeners == null) {
                        return;
                    }

                    String un_id = AppContext.decryptString(actorId);
                    for (VideoListener listener : listeners) {
                        listener.onParticipantVideoDisabled(un_id, reason);
                    }
                }

            });
        }

    };

    /**
     * msg.obj must be a NotifyChangeVideoStatus, or the cast throws ClassCastException.
     */
    public void handleVideoStatus(final Message msg) {
        NotifyChangeVideoStatus mesg = (NotifyChangeVideoStatus) msg.obj;

        //update participant info
        MemberInfo actor = ((ConferenceManager2) AppContext.sessionManager).findMemberByUserId(mesg.getActorId());
        // An unknown member is ignored and no listener event is sent.
        if (actor == null) return;
        actor.setVideoStatus(mesg.getStatus());
        ChannelManager.SingletonHolder.INSTANCE.refreshActor(actor);

        // Status 1 means enabled. Any other status is reported as disabled with the message's off
        // reason.
        if (actor.getVideoStatus() == 1) {
            participantListener.onParticipantVideoEnabled(mesg.getActorId());
        } else {
            participantListener.onParticipantVideoDisabled(mesg.getActorId(), mesg.getOffReason());
        }
    }

    /**
     * Returns -20001 when managers are not ready; otherwise returns the result of sending the
     * rotation request.
     */
    private int applyCameraOrientation() {
        if (!AppContext.areManagersReady()) {
            return -20001;
        }

        int degree = 0;
        // Converts the display rotation constant to degrees; an unmatched value leaves 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                degree = 0;
                break;
            case Surface.ROTATION_90:
                degree = 90;
                break;
            case Surface.ROTATION_180:
                degree = 180;
                break;
            case Surface.ROTATION_270:
                degree = 270;
                break;
        }

        AppLog.debug("setCameraOrientation() facing : " + ((CallController) AppContext.channelManager).getCameraFacing2()
                + ", camOrientation : " + ((CallController) AppContext.channelManager).getCameraOrientation2());

        int result;
        // The front camera adds the display degree and the back camera subtracts it, with +360
        // keeping the result non-negative. For example, front orientation 270 with ROTATION_90
        // gives (270+90)%360 = 0, and back orientation 90 with ROTATION_270 gives (90-270+360)%360
        // = 180.
        if (((CallController) AppContext.channelManager).getCameraFacing2() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (((CallController) AppContext.channelManager).getCameraOrientation2() + degree) % 360;
        } else {
            result = (((CallController) AppContext.channelManager).getCameraOrientation2() - degree + 360) % 360;
        }

        AppLog.debug("[PaasChannel][VideoService]"
                + "setCameraOrientation - result : " + result);
        Log.i("requestSetCameraRotation() degree : " + result);
        ChangeCameraRotationReq req = new ChangeCameraRotationReq();
        req.setRotation(result);
        return new ChangeCameraRotationMessage(req).sendRequest();
    }

    /**
     * Stores the rotation before applyCameraOrientation checks readiness, so a later call can
     * reuse it.
     */
    public int setDisplayRotation(int rotation2) {
        this.rotation = rotation2;
        AppLog.debug("setCameraOrientation() mCurrentDisplayRotation : " + rotation2);
        return applyCameraOrientation();
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
        // The own participant is updated only while CONNECTED and only when found. The field is
        // set in every case.
        if (ChannelManager.SingletonHolder.INSTANCE.getState() == ChannelState.ChannelStateValue.CONNECTED) {
            ParticipantInfo self = ChannelManager.SingletonHolder.INSTANCE.findActor(ChannelManager.getMyActorId());
            if (self != null) {
                self.mirrored = mirrored;
            }
        }
    }

    /**
     * Returns 0 without sending when managers are not ready or the channel is not CONNECTED.
     * Returns -10000 when there is no conference info or its position is not 1. Otherwise returns
     * the send result.
     */
    public int setVideoResolution(int resolution) {
        AppLog.debug("[PaasChannel][VideoService]"
                + "setVideoResolution()");

        this.resolution = resolution;
        if (!AppContext.areManagersReady()) {
            return 0;
        }

        if (ChannelManager.SingletonHolder.INSTANCE.getState()
                != ChannelState.ChannelStateValue.CONNECTED) {
            return 0;
        }

        AppLog.debug("[PaasChannel][VideoService]"
                + "setVideoResolution-" + resolution);
        CallController controller = (CallController) AppContext.channelManager;
        CallController.logInfo("requestChangeResolution() resolution : " + resolution);
        // This stays -10000 unless a request is actually sent.
        int result = -10000;
        ConferenceManager2 conference = (ConferenceManager2) AppContext.sessionManager;
        if (conference.getConferenceInfo() != null) {
            if (conference.getConferenceInfo().position != 1) {
                CallController.logError("Invalid Conf mode : " + conference.getConferenceInfo().position);
            } else {
                // myMember gets the new resolution and media layer before sending, so it keeps
                // them even if the send fails.
                controller.myMember.setResolution(resolution);
                controller.myMember.setMediaLayer(conference.convertResolutionToCode(resolution));
                ChangeResolutionReq req = new ChangeResolutionReq();
                req.setMediaLayer(conference.convertResolutionToCode(resolution));
                req.setResolution(resolution);
                result = new ChangeResolutionMessage(req, controller).sendRequest();
                // The server log is sent only after a successful send, with the media layer from
                // convertResolutionToCode.
                if (result == 0) {
                    // 변경된 해상도 상태를 서버 로그로 전송
                    int mediaLayer = conference.convertResolutionToCode(resolution);
                    CallController.logInfo("serverlog : sendResolutionStatus : " + mediaLayer);
                    ServerLog log = new ServerLog();
                    ArrayList<LogStrPair> list = new ArrayList<>();
                    list.add(BizLogicAdaptor.makeLogKey("RVM", "9"));
                    list.add(BizLogicAdaptor.makeLogKey("AVM", Integer.toString(mediaLayer)));
                    log.setLogStr(list);
                    log.setLogType(3);
                    new ServerLogMessage(log, null).sendRequest();
                }
            }
        }
        if (result != 0) {
            return result;
        }

        // The own participant is updated only after a successful send. The early returns above
        // leave it unchanged.
        ParticipantInfo self = ChannelManager.SingletonHolder.INSTANCE.findActor(ChannelManager.getMyActorId());
        if (self != null) {
            self.resolution = resolution;
        }

        return result;
    }

    public int stopLocalVideo(boolean report, int reason) {
        AppLog.debug("[PaasChannel][VideoService]"
                + "stopLocalVideo()");
        // The mirror flag is reset before the checks, so it is cleared even when an error code is
        // returned.
        setMirrored(false);

        if (!AppContext.areManagersReady()) {
            return -20001;
        }

        if (ChannelManager.SingletonHolder.INSTANCE.getState()
                != ChannelState.ChannelStateValue.CONNECTED) {
            return -20016;
        }

        // report is passed as the last argument, after reason.
        return ((CallController) AppContext.channelManager).stopLocalMedia2(false, true, reason, report);
    }
}
