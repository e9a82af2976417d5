package com.lansabex.sdk.listener;

import com.google.protobuf.ByteString;
import com.lansabex.sdk.Participant;
import com.lansabex.sdk.interfaces.FeedbackMessage;

import java.util.ArrayList;

import unnamed.ActorInfo;

/**
 * What happens in the connected channel: participants coming and going, the network, calls, bucket and feedback messages, alarms (Channel.addChannelListener).
 */
public interface ChannelListener {
    void onAudioPathChanged(int audioPath);

    void onParticipantConnected(Participant participant);

    void onParticipantDisconnected(Participant participant, int cause, String bucketMsg);

    void onNetworkError(int error);

    void onCallStateChanged(int state, String callNo);

    void onForceDisconnected(int cause, String bucketMsg);

    void onPushBucketMessage(String actId, String bucketMsg, ByteString encBucketMsgByteString);

    void onScreenOrientationChanged(int orientation);

    void onScreenDpiChanged(int dpi);

    void onLocalError(int error);

    void onActorDisconnectAlarm(ArrayList<ActorInfo> listParticipant);

    void onConferenceDisconnectAlarm();

    void onParticipantHandOver(String actId);

    void onOverPerformance();

    void onP2PConnectionEvent(int resCode);

    void onPushFeedbackMessage(FeedbackMessage message);
}
