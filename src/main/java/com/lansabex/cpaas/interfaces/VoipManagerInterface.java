package com.lansabex.cpaas.interfaces;

import com.lansabex.cpaas.interfaces.model.MemberInfo;

import java.util.List;

/**
 * The call (voice and video) side of the channel SDK, as the SDK services and the conference
 * manager use it (VoipManager).
 */
public interface VoipManagerInterface {

    /** Told the audio path (VoipManager.AUDIO_PATH_*) each time it changes. */
    interface OnAudioPathChangeListener {
        void onAudioPathChange(int status);
    }

    int requestPlaySound(boolean isOn);
    int getAudioPath();
    int getCallState();
    int getCameraFacing();
    int getCameraId();
    int getCameraOrientation();
    int getDefaultAudioPath();
    boolean isSpeakerOn();
    boolean getIsAudioForcedOff();
    String getActiveSpeakerId();
    void resetActiveSpeakerId();
    void refreshAudioPath();
    void refreshDefaultAudioPath();
    void refreshVolumeMode();
    int requestCapturePreview();
    int requestChangeVideoLayer(String actorId, int layer);
    int requestForcedStartRemoteAudio(List<String> targetIds, List<String> targetTypes, String bucketMessage);
    int requestForcedStopRemoteAudio(List<String> targetIds, List<String> exclusionIds, List<String> targetTypes);
    void requestHangUpCall();
    int requestInitCapturer();
    int requestSetAiNoiseReduction(boolean isEnable);
    int requestSwitchCamera();
    int requestSetCameraRotation(int rotation);
    int requestSetEchoCancelStatus(boolean isEnable);
    int requestStartCall();
    int sendDeviceInfo();
    void setAllowBTDevice(boolean isAllow);
    void setAudioPathChangeListener(OnAudioPathChangeListener listener);
    void setCallState(int callState);
    void setCameraId(int cameraId);
    int setVideoQualityMode(boolean isVideoPref);
    void setMyInfo(MemberInfo myInfo);
    void setNativeCallState(int callState);
    void setUseAudioManager(boolean useAudioManager);
    void setUseCallVolume(boolean useCallVolume);
    int startAllRemoteAudio();
    int startLocalMedia(boolean isAudio, boolean isVideo, long surfaceId, boolean isNotifyRemote);
    int startRemoteAudioShare(String actorId);
    int startRemoteMedia(String actorId, boolean isAudio, boolean isVideo, long surfaceId);
    int stopAllRemoteAudio();
    int stopAllRemoteVideo();
    int stopLocalMedia(boolean isAudio, boolean isVideo, int videoOffReason, boolean isNotifyRemote);
    int stopRemoteAudioShare(String actorId);
    int stopRemoteMedia(String actorId, boolean isAudio, boolean isVideo);
    boolean useAudioManager();
    boolean useConnectivityService();
    void setDefaultAudioPath(int audioPath);
    void setIsMute(boolean isMute);
    void setSpeakerPhone(boolean isOn);
    void setUseConnectivityService(boolean useConnectivityService);
    int suspendRemoteVideo(String actorId);
    int restoreRemoteVideo(String actorId);
    int requestUseVideoMirror(boolean useMirror);
    void handleChangeAudioPath();
}
