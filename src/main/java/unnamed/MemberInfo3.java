/*
 * Holds one conference participant's identity, network addresses and media state as copied from an
 * ActorData, and turns the media part back into a MediaData. The constructor runs loadFrom, and
 * loadFrom can be called again later to refresh the same object. toMediaData writes out exactly
 * the twelve media fields that loadFrom reads from the media info, mapping the two on/off flags to
 * 1 or 0. status, subLayer, networkLevel and currentLayer are never taken from ActorData and
 * change only through their setters.
 */
package unnamed;

import com.synono.doc.vcmsg.model.ActorData;
import com.synono.doc.vcmsg.model.AddressData;
import com.synono.doc.vcmsg.model.MediaData;
import com.lansabex.cpaas.interfaces.model.MemberInfo;

public class MemberInfo3 implements MemberInfo {

    /**
     * Starts empty and is replaced by the ActorData value on the first loadFrom.
     */
    public String actorId = "";
    public int sessionId;
    /**
     * Not read from ActorData; it stays 0 until setStatus is called.
     */
    public int status = 0;
    public int resolution = 0;
    public int videoSsrc = 0;
    public int audioSsrc = 0;
    public int screenShareSsrc = 0;
    public int mediaLayer = 0;
    public int subLayer = 0;
    /**
     * Loaded from the audio share status (true only for 1) and written back as 1 or 0 by
     * toMediaData; nothing in this class reads it otherwise.
     */
    public boolean audioShareOn = false;
    public long layoutId = 0;

    public AddressData externalPublicAddr;
    public AddressData internalPublicAddr;
    public AddressData privateAddr;
    public boolean recvAudio = false;
    public boolean recvVideo = false;
    public boolean audioOn = false;
    public int videoStatus = 0;

    public int videoOffReason = 0;
    /**
     * Set only through setNetworkLevel; loadFrom leaves it alone.
     */
    public int networkLevel = 0;
    /**
     * Written by setCurrentLayer, but neither read nor included in toMediaData or toString here.
     */
    public int currentLayer = 0;
    public String deviceType;
    public String actorType;

    /**
     * Fields are filled by loadFrom during construction, so actorData must not be null.
     */
    public MemberInfo3(ActorData actorData) {
        super();

        loadFrom(actorData);
    }

    @Override
    public int getSessionId() {
        return sessionId;
    }

    @Override
    public String getActorId() {
        return actorId;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public int getResolution() {
        return resolution;
    }

    @Override
    public int getAudioSsrc() {
        return audioSsrc;
    }

    @Override
    public int getVideoSsrc() {
        return videoSsrc;
    }

    @Override
    public AddressData getExternalPublicAddr() {
        return externalPublicAddr;
    }

    @Override
    public AddressData getInternalPublicAddr() {
        return internalPublicAddr;
    }

    @Override
    public AddressData getPrivateAddr() {
        return privateAddr;
    }

    @Override
    public int getMediaLayer() {
        return mediaLayer;
    }

    @Override
    public int getSubLayer() {
        return subLayer;
    }

    @Override
    public boolean isAudioOn() {
        return audioOn;
    }

    @Override
    public void setAudioOn(boolean isOn) {
        // The value set here is the one toMediaData reports, as audio status 1 or 0.
        audioOn = isOn;
    }

    @Override
    public int getVideoStatus() {
        return videoStatus;
    }

    @Override
    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    @Override
    public int getVideoOffReason() {
        return videoOffReason;
    }

    @Override
    public int getScreenShareSsrc() {
        return screenShareSsrc;
    }

    @Override
    public void setVideoOffReason(int reason) {
        videoOffReason = reason;
    }

    @Override
    public String getDeviceType() {
        return deviceType;
    }

    @Override
    public String getActorType() {
        return actorType;
    }

    @Override
    public long getLayoutId() {
        return layoutId;
    }

    @Override
    public void setLayoutId(long layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public void setMediaLayer(int mediaLayer) {
        this.mediaLayer = mediaLayer;
    }

    @Override
    public void setSubLayer(int subLayer) {
        this.subLayer = subLayer;
    }

    @Override
    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    @Override
    public void setAudioShareOn(boolean isOn) {
        audioShareOn = isOn;
    }

    @Override
    public void setRecvAudio(boolean recvAudio) {
        this.recvAudio = recvAudio;
    }

    @Override
    public void setRecvVideo(boolean recvVideo) {
        this.recvVideo = recvVideo;
    }

    @Override
    public int getNetworkLevel() {
        return networkLevel;
    }

    @Override
    public void setNetworkLevel(int networkLevel) {
        this.networkLevel = networkLevel;
    }

    @Override
    public void setCurrentLayer(int currentLayer) {
        this.currentLayer = currentLayer;
    }

    @Override
    public void loadFrom(ActorData data) {
        // The identity fields are overwritten on every load.
        this.actorId = data.getActorId();
        this.sessionId = data.getSessionId();

        MediaData mediaInfo = data.getMediaInfo();
        // Without media info the media fields keep their earlier values: the defaults on the first
        // load, or the previous member state on a reload.
        if (mediaInfo != null) {
            this.audioSsrc = mediaInfo.getAudioSsrc();
            // Only status 1 counts as on, so for example 2 loads as false and toMediaData would
            // then write it back as 0.
            this.audioOn = (mediaInfo.getAudioStatus() == 1);
            this.resolution = mediaInfo.getResolution();
            this.screenShareSsrc = mediaInfo.getScreenShareSsrc();
            this.videoOffReason = mediaInfo.getVideoOffReason();
            this.videoSsrc = mediaInfo.getVideoSsrc();
            this.videoStatus = mediaInfo.getVideoStatus();
            this.mediaLayer = mediaInfo.getMediaLayer();
            this.recvAudio = mediaInfo.getIsRecvAudio();
            this.recvVideo = mediaInfo.getIsRecvVideo();
            this.layoutId = mediaInfo.getLayoutId();
            this.audioShareOn = (mediaInfo.getAudioShareStatus() == 1);
        }
        // Addresses and the device and actor types are always replaced, even by null, whether or
        // not media info was present.
        this.externalPublicAddr = data.getExternalPublicAddr();
        this.internalPublicAddr = data.getInternalPublicAddr();
        this.privateAddr = data.getPrivateAddr();
        this.deviceType = data.getDeviceType();
        this.actorType = data.getActorType();
    }

    @Override
    public void setReserved(int obj) {
    }

    @Override
    public MediaData toMediaData() {
        // Each call returns a new MediaData filled from the current fields; setting values on it
        // does not change this member.
        MediaData mediaData = new MediaData();
        mediaData.setAudioSsrc(audioSsrc);
        mediaData.setAudioStatus(audioOn ? 1 : 0);
        mediaData.setMediaLayer(mediaLayer);
        mediaData.setLayoutId(layoutId);
        mediaData.setScreenShareSsrc(screenShareSsrc);
        mediaData.setResolution(resolution);
        mediaData.setVideoSsrc(videoSsrc);
        mediaData.setVideoOffReason(videoOffReason);
        mediaData.setVideoStatus(videoStatus);
        mediaData.setIsRecvVideo(recvVideo);
        mediaData.setIsRecvAudio(recvAudio);
        mediaData.setAudioShareStatus(audioShareOn ? 1 : 0);

        return mediaData;
    }

    @Override
    public String toString() {
        // The log line covers identity, status, audio and video state, the three SSRCs and the
        // video-off reason; addresses, layers and the receive flags are left out.
        return ViewHelpers.newBuilderOne("[Member Info] actorId : ")
                .append(actorId).append(", deviceType : ").append(deviceType).append(", actorType : ").append(actorType)
                .append(", Status : ").append(status)
                .append(", audio : ").append(audioOn).append(", video : ").append(videoStatus)
                .append(", aSsrc : ").append(audioSsrc).append(", vSsrc : ").append(videoSsrc).append(", sSsrc : ").append(screenShareSsrc)
                .append(", videoOffReason : ").append(videoOffReason)
                .toString();
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public boolean isRecvVideo() {
        return recvVideo;
    }
}
