package com.lansabex.sdk;

import android.app.Notification;
import android.content.Intent;

import com.google.protobuf.ByteString;
import com.lansabex.cpaas.interfaces.model.ConnectParamsInterface;
import com.lansabex.cpaas.interfaces.model.MediaType;
import com.lansabex.cpaas.interfaces.model.P2PMediaPathType;
import com.lansabex.cpaas.interfaces.model.PaaSNetworkInfo;
import com.lansabex.cpaas.interfaces.model.SttData;
import com.lansabex.sdk.listener.ChannelListener;
import com.lansabex.sdk.listener.ConnectListener;

import java.util.List;

/**
 * The channel SDK's channel (Channel.getInstance()): register and connect to a channel, its
 * participants, its audio, video and screen-share services, bucket messages and the channel's
 * state.
 */
public interface ChannelInterface {

    /**
     * The channel's state as getConnectedState gives it: the pending register, connect or
     * disconnect request first, then the conference's own status.
     */
    enum ConnectState {
        NOT_INITIALIZED,
        REGISTERING,
        REGISTERED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING,
        DISCONNECTED,
        ERROR
    }

    AudioService getAudioService();

    VideoService getVideoService();

    ScreenShareService getScreenShareService();

    void addChannelListener(ChannelListener listener);

    void removeChannelListener(ChannelListener listener);

    void addConnectListener(ConnectListener listener);

    void removeConnectListener(ConnectListener listener);

    void clearConnectListener();

    void clearChannelListener();

    int getChannelListenerCount();

    int getConnectListenerCount();

    int register(ConnectParamsInterface connectParams);

    int connect(ConnectParamsInterface connectParams);

    int disconnect();

    void release();

    List<Participant> getParticipants();

    Participant getParticipant(String actorId);

    String getChannelInfo();

    ConnectState getConnectedState();

    int getCallState();

    void registerPhoneState();

    void unregisterPhoneState();

    PaaSNetworkInfo getNetworkInfo();

    int sendBucketMessage(String targetGroupName, List<String> targetMemberList, String message);

    int sendBucketMessage(ByteString message, List<String> targetMemberList, String targetGroupName);

    String getCreatedTime();

    String getServerTime();

    String getChannelId();

    void startForegroundService(int iconResId, Notification notification, int id, Intent intent);

    void stopForegroundService(boolean isStopService);

    int sendSttFeedback(SttData sttData);

    int switchMediaPath(String actorId, MediaType mediaType, P2PMediaPathType mediaPathType);

    int sendServerLogInfo(int majorLog, String minorLog, String value);

    byte[] encryptData(byte[] bytes, String userId, boolean deviceData);

    byte[] decryptData(byte[] bytes, String userId, boolean deviceData);
}
