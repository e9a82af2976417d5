package com.lansabex.cpaas.interfaces.model;

import com.synono.doc.vcmsg.model.ActorData;
import com.synono.doc.vcmsg.model.AddressData;
import com.synono.doc.vcmsg.model.MediaData;

/**
 * One actor of the joined channel as the channel's conference manager keeps it (MemberInfo3):
 * identity, addresses and media state, loaded from and written back to the server's ActorData.
 */
public interface MemberInfo {

    int getSessionId();

    String getActorId();

    int getStatus();

    int getResolution();

    int getAudioSsrc();

    int getVideoSsrc();

    AddressData getExternalPublicAddr();

    AddressData getInternalPublicAddr();

    AddressData getPrivateAddr();

    int getMediaLayer();

    int getSubLayer();

    boolean isAudioOn();

    void setAudioOn(boolean isOn);

    int getVideoStatus();

    void setVideoStatus(int videoStatus);

    int getVideoOffReason();

    int getScreenShareSsrc();

    void setVideoOffReason(int reason);

    String getDeviceType();

    String getActorType();

    long getLayoutId();

    void setLayoutId(long layoutId);

    void setMediaLayer(int mediaLayer);

    void setSubLayer(int subLayer);

    void setResolution(int resolution);

    void setAudioShareOn(boolean isOn);

    void setRecvAudio(boolean recvAudio);

    void setRecvVideo(boolean recvVideo);

    void loadFrom(ActorData data);

    void setReserved(int obj);

    MediaData toMediaData();

    int getNetworkLevel();

    void setNetworkLevel(int networkLevel);

    void setCurrentLayer(int currentLayer);

    void setStatus(int status);

    boolean isRecvVideo();
}
