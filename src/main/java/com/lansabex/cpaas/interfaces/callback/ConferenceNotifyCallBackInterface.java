package com.lansabex.cpaas.interfaces.callback;

import com.synono.doc.vcmsg.model.ActorData;
import com.synono.doc.vcmsg.model.NotifyActorDisconnectAlarm;
import com.synono.doc.vcmsg.model.NotifyChangeAudioStatus;
import com.synono.doc.vcmsg.model.NotifyChangeMediaPath;
import com.synono.doc.vcmsg.model.NotifyChangeResolution;
import com.synono.doc.vcmsg.model.NotifyChangeVideoStatus;
import com.synono.doc.vcmsg.model.NotifyFeedbackData;
import com.synono.doc.vcmsg.model.NotifyJoin;
import com.synono.doc.vcmsg.model.NotifyLeave;
import com.synono.doc.vcmsg.model.NotifyReceiveBucketMessage;
import com.synono.doc.vcmsg.model.NotifyRemoveActor;
import com.synono.doc.vcmsg.model.ResNetworkInfo;

import unnamed.ConferenceNotifyCallback;

/**
 * The conference notifications the signalling adaptor delivers (setConferenceNotifyCallback).
 */
public interface ConferenceNotifyCallBackInterface extends ConferenceNotifyCallback {
    void onNotifyJoinChannel(int what, NotifyJoin notifyJoin);
    void onNotifyLeaveChannel(int what, NotifyLeave infoData);
    void onNotifyChangeAudioStatus(int what, NotifyChangeAudioStatus infoData);
    void onNotifyChangeVideoStatus(int what, NotifyChangeVideoStatus infoData);
    void onNotifyChangeResolution(int what, NotifyChangeResolution infoData);
    void onNotifyBucketMessage(int what, NotifyReceiveBucketMessage buckInfo);
    void onNotifyRemoveActor(int what, NotifyRemoveActor removeInfo);
    void onNotifyActorDisconnectAlarm(int what, NotifyActorDisconnectAlarm alarmInfo);
    void onNotifyConferenceDisconnectAlarm(int what);
    void onNotifyHandOver(int what, ActorData actorInfo);
    void onNotifyChangeVideoPath(int eventType, NotifyChangeMediaPath notifyChangeMediaPath);
    void onP2PConnectionEvent(int what);
    void onNotifyFeedbackMessage(int what, NotifyFeedbackData buckStr);
    void onNotifyRestoreMedia(int what);
    void onNotifyError(int what, int errorCode);
    void onNotifyNetworkInfo(int what, ResNetworkInfo buckInfo);
}
