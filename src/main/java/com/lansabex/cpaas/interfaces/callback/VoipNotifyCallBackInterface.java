package com.lansabex.cpaas.interfaces.callback;

import com.synono.doc.vcmsg.model.NotifyChangeActiveTalkers;
import com.synono.doc.vcmsg.model.NotifyJoin;
import com.synono.doc.vcmsg.model.NotifyLeave;
import com.synono.doc.vcmsg.model.ResVoip;
import com.synono.doc.vcmsg.model.SnapshotData;

import unnamed.VoipNotifyCallback;

/**
 * The call notifications the signalling adaptor delivers (setVoipNotifyCallback).
 */
public interface VoipNotifyCallBackInterface extends VoipNotifyCallback {
    void onActiveSpeakerChanged(int msgType, ResVoip resVoip);
    void onNetworkQualityChanged(int msgType, ResVoip resVoip);
    void onHowlingDetected(int msgType);
    void onNotifyActiveTalkersChanged(int msgType, NotifyChangeActiveTalkers talkers);
    void onNotifyError(int msgType, int errorCode);
    void onNotifyForcedSwitchAudio(int msgType, ResVoip resVoip);
    void onNotifyJoinChannel(int msgType, NotifyJoin notifyJoin);
    void onNotifyLeaveChannel(int msgType, NotifyLeave notifyLeave);
    void onNotifyOverPerformance(int msgType);
    void onNotifyRestoreMedia();
    void onNotifySnapshotCreated(int msgType, SnapshotData snapshotData);
    void onNotifyVideoStalled(int msgType, ResVoip resVoip);
    void onNotifyVideoUnStalled(int msgType, ResVoip resVoip);
}
