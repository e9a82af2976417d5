/*
 * Manages the local side of a VoIP conference: it keeps the local member record, native call state
 * and conference flag, and turns UI requests into request messages sent with this instance as the
 * response callback. Remote-media methods first change MemberInfo records held by the conference
 * manager. They then snapshot those records into ActorData, either for one participant or for the
 * filtered bulk list. Server notifications arrive through the callback registered in the
 * constructor, update those same records and end in PaasEvent UI broadcasts. Audio routing goes to
 * AudioPathController and camera work to CameraManager, while DeviceStatus tracks the camera,
 * speaker and mic flags that sendDeviceInfo reports when one changes. setMyInfo must come before
 * most calls, and setAudioPathChangeListener marks the conference as started or stopped.
 */
package com.lansabex.cpaas.voip;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.synono.doc.vcmsg.model.ActorData;
import com.synono.doc.vcmsg.model.ChangeActorMediaStatusReq;
import com.synono.doc.vcmsg.model.ChangeAudioStatusReq;
import com.synono.doc.vcmsg.model.ChangeRecvingAudioStatusReq;
import com.synono.doc.vcmsg.model.ChangeSpeakerStatusReq;
import com.synono.doc.vcmsg.model.LogStrPair;
import com.synono.doc.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.model.MuteData;
import com.synono.doc.vcmsg.model.NotifyChangeActiveTalkers;
import com.synono.doc.vcmsg.model.NotifyJoin;
import com.synono.doc.vcmsg.model.NotifyLeave;
import com.synono.doc.vcmsg.model.ReqVoip;
import com.synono.doc.vcmsg.model.ResVoip;
import com.synono.doc.vcmsg.model.ServerLog;
import com.synono.doc.vcmsg.model.SnapshotData;
import com.synono.doc.vcmsg.model.StringModel;
import com.lansabex.cpaas.common.DeviceStatus;
import com.lansabex.cpaas.common.model.IMessage;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.message.ReqSendApplicationStatusMessage;
import com.lansabex.cpaas.common.util.Log;
import com.lansabex.cpaas.conference.model.message.ReqSetVideoMirrorMessage;
import com.lansabex.cpaas.core.CPaasCore;
import com.lansabex.cpaas.interfaces.ConferenceManagerInterface;
import com.lansabex.cpaas.interfaces.VideoResolution;
import com.lansabex.cpaas.interfaces.VoipManagerInterface;
import com.lansabex.cpaas.interfaces.callback.VoipNotifyCallBackInterface;
import com.lansabex.cpaas.interfaces.model.MemberInfo;
import com.lansabex.cpaas.ui.PaasEvent;
import com.lansabex.cpaas.voip.controller.AudioPathController;
import com.lansabex.cpaas.voip.model.message.ReqCapturePreviewMessage;
import com.lansabex.cpaas.voip.model.message.ReqInitCapturerMessage;
import com.lansabex.cpaas.voip.model.message.ReqRemoveSingleVoipParticipantMessage;
import com.lansabex.cpaas.voip.model.message.ReqSendPauseReceivingAudioMessage;
import com.lansabex.cpaas.voip.model.message.ReqSendSubscribeMessage;
import com.lansabex.cpaas.voip.model.message.ReqSetAiNoiseReductionMessage;
import com.lansabex.cpaas.voip.model.message.ReqSetEchoCancelMessage;
import com.lansabex.cpaas.voip.model.message.ReqSetSingleVoipParticipantMessage;
import com.lansabex.cpaas.voip.model.message.ReqSetVideoQualityModeMessage;
import com.lansabex.cpaas.voip.model.message.ReqSetVoipParticipantMessage;
import com.lansabex.cpaas.voip.model.message.ReqStartCallMessage;
import com.lansabex.cpaas.voip.model.message.ReqSwitchAudioMessage;
import com.lansabex.cpaas.voip.model.message.ReqSwitchSpeakerMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the public VoIP interface and both the response and notification callback interfaces,
 * so one instance is passed to every request message it sends and is registered for notifications
 * in its constructor.
 */
public class VoipManager
  implements VoipManagerInterface, IMessageCallBack, VoipNotifyCallBackInterface, VideoResolution
{
  /**
   * Audio path codes; setSpeakerPhone refuses to reroute while the current path equals 3 or 2.
   */
  public static final int AUDIO_PATH_BT_HEADSET = 3;
  public static final int AUDIO_PATH_HEADSET = 2;
  public static final int AUDIO_PATH_RECEIVER = 1;
  public static final int AUDIO_PATH_SPEAKER = 0;
  public static final String CLASSNAME = "[VoipManager] ";
  public static final String KEY_USERID = "actorId";
  /**
   * Layer values checked by requestChangeVideoLayer, which accepts 0 through 9 and limits the
   * local stream to 5.
   */
  public static final int VIDEO_LAYER_180P = 2;
  public static final int VIDEO_LAYER_360P = 5;
  public static final int VIDEO_LAYER_720P = 9;
  public static final int VIDEO_LAYER_90P = 0;
  /**
   * Compared against the type list in requestForcedStopRemoteAudio; if it is listed, or no types
   * are given, that forced stop is also applied to the local member records.
   */
  public String TARGET_TYPE_NORMAL = "normal";
  /**
   * When true, setNativeCallState does not pause or resume receiving audio, and startRemoteMedia
   * enables remote audio even while mCallState is 2.
   */
  public boolean useConnectivityService = false;
  /**
   * Local member record set by setMyInfo; requestPlaySound, onNetworkQualityChanged,
   * startLocalMedia and stopLocalMedia guard against null, and the other methods dereference it
   * directly, so it must be set first.
   */
  public MemberInfo mMine = null;
  /**
   * Native call state as last stored by setCallState or setNativeCallState; the values 0 and 2
   * drive setNativeCallState, refreshDefaultAudioPath and startRemoteMedia.
   */
  public int mCallState = 0;
  /**
   * Actor id resolved by onActiveSpeakerChanged; it stays empty until a speaker is matched and
   * again after resetActiveSpeakerId.
   */
  public String mActiveSpeakerId = "";
  public boolean mIsAudioForcedOff = false;
  /**
   * Set true only by a non-null listener in setAudioPathChangeListener, and cleared by a null
   * listener or requestHangUpCall; it gates listener callbacks and setNativeCallState.
   */
  public boolean mIsConfStarted = false;
  public VoipManagerInterface.OnAudioPathChangeListener mListener = null;
  /**
   * Main-looper handler given to the camera manager's CPU checker; any message whose what is 737
   * is re-broadcast to the UI as an event of that code.
   */
  public final Handler mVoipHandler = new Handler(Looper.getMainLooper())
  {
    public void handleMessage(Message message)
    {
      if (message.what == 737) {
        PaasEvent.sendBroadcastUiEvent(message.what);
      }
      super.handleMessage(message);
    }
  };
  /**
   * Last reported camera, speaker and mic flags; callers compare against them so sendDeviceInfo
   * runs only when a flag actually flips.
   */
  public final DeviceStatus mDeviceStatus = new DeviceStatus();
  public final AudioPathController mAudioPathController = new AudioPathController();
  public CameraManager mCameraManager = new CameraManager();
  
  public VoipManager()
  {
    // Registration happens at construction, so notifications can arrive as soon as the instance
    // exists, even before setMyInfo.
    CPaasCore.getBizLogicAdaptor().setVoipNotifyCallback(this);
    this.mCameraManager.initCameraMap();
  }
  
  public static VoipManagerInterface createVoipManager()
  {
    return new VoipManager();
  }
  
  public static void logD(String message)
  {
    Log.d("[VoipManager] " + message);
  }
  
  public static void logE(String message)
  {
    Log.e("[VoipManager] " + message);
  }
  
  public static void logI(String message)
  {
    Log.i("[VoipManager] " + message);
  }
  
  /**
   * Encodes the flag as Y or N; for example makeLogKey("MIC", true) yields the pair MIC/Y used by
   * sendDeviceInfo.
   */
  public static LogStrPair makeLogKey(String key, boolean value)
  {
    LogStrPair pair = new LogStrPair();
    pair.setLogKey(key);
    pair.setLogValue(value ? "Y" : "N");
    return pair;
  }
  
  /**
   * Used by setNativeCallState to pause receiving while call state is 2 and resume at 0; the
   * request carries no callback, so only the send code is returned.
   */
  private int sendPauseReceivingAudio(boolean isPause)
  {
    logI("sendPauseReceivingAudio() isPause : " + isPause);
    ChangeRecvingAudioStatusReq req = new ChangeRecvingAudioStatusReq();
    req.setISPause(isPause);
    return new ReqSendPauseReceivingAudioMessage(req).sendRequest();
  }
  
  /**
   * Every per-member start and stop method first changes the MemberInfo and then sends its
   * makeActorData snapshot through here.
   */
  private int requestSetSingleVoipParticipant(ActorData actorData)
  {
    logI("requestSetSingleVoipParticipant");
    return new ReqSetSingleVoipParticipantMessage(actorData, this).sendRequest();
  }
  
  /**
   * Bulk counterpart: sends a whole participant list after several members changed at once.
   */
  private int requestSetVoipParticipant(List<ActorData> actorList)
  {
    logI("requestSetVoipParticipant");
    ChangeActorMediaStatusReq req = new ChangeActorMediaStatusReq();
    req.setActorList(actorList);
    return new ReqSetVoipParticipantMessage(req, this).sendRequest();
  }
  
  private int requestUpdateLocalLayout()
  {
    return this.mCameraManager.requestUpdateLocalLayout(this.mMine, this);
  }
  
  private ConferenceManagerInterface getConferenceManager()
  {
    return CPaasCore.getConferenceManager();
  }
  
  /**
   * Returns -10000 without sending when the local member is unknown. On a send result of 0 the
   * speaker state is applied immediately, and handleResMessage applies it again on the response;
   * the DeviceStatus comparison keeps the second pass from reporting the device state twice.
   */
  public int requestPlaySound(boolean isOn)
  {
    logI("requestPlaySound() isOn : " + isOn);
    if (this.mMine == null)
    {
      logE("ERROR!!! My information is NULL!!!");
      return -10000;
    }
    ChangeSpeakerStatusReq req = new ChangeSpeakerStatusReq();
    req.setIsOn(isOn);
    int result = new ReqSwitchSpeakerMessage(req, this).sendRequest();
    if (result == 0)
    {
      this.mAudioPathController.setIsSpeakerOn(isOn);
      // Report only on an actual change, so toggling to the current state sends no device log.
      if (this.mDeviceStatus.isSpkOn() != isOn)
      {
        this.mDeviceStatus.setSpkOn(isOn);
        sendDeviceInfo();
      }
    }
    return result;
  }
  
  /**
   * Video switching belongs to the camera manager, which also gets this instance as the response
   * callback.
   */
  private int switchVideo(boolean isOn, long surfaceId, int videoOffReason, boolean isNotifyRemote)
  {
    logI("switchVideo() isOn : " + isOn);
    return this.mCameraManager.requestSwitchVideo(this.mMine, isOn, surfaceId, videoOffReason, isNotifyRemote, this);
  }
  
  /**
   * The local audio flag is written before sending, so mMine shows the requested state whatever
   * the send result; isLocal is always 1 here, while the forced remote requests send 0.
   */
  private int switchAudio(boolean isOn, boolean isForced)
  {
    logI("switchAudio() isOn : " + isOn);
    ChangeAudioStatusReq req = new ChangeAudioStatusReq();
    this.mMine.setAudioOn(isOn);
    req.setIsLocal(1);
    req.setIsForced(isForced ? 1 : 0);
    req.setStatus(isOn ? 1 : 0);
    return new ReqSwitchAudioMessage(req, this).sendRequest();
  }
  
  private int requestRemoveSingleVoipParticipant(ActorData actorData)
  {
    logI("requestRemoveSingleVoipParticipant");
    return new ReqRemoveSingleVoipParticipantMessage(actorData, this).sendRequest();
  }
  
  /**
   * Passes the MuteData body along with the type, so the UI receives the mute details instead of a
   * bare event.
   */
  private void handleMuteUnmuteRes(int msgType, MuteData muteData)
  {
    PaasEvent.sendBroadcastUiEvent(msgType, muteData);
  }
  
  /**
   * Keeps a member only when it is not the local actor, has status 1 and has a non-empty device
   * type; for example, from local A, B with status 1 and a type, and C with an empty type, only B
   * is sent.
   */
  private List<ActorData> makeVoipParticipantList()
  {
    List<MemberInfo> memberList = getConferenceManager().getMemberList();
    List<ActorData> actorList = new ArrayList<>();
    for (MemberInfo member : memberList)
    {
      if ((!this.mMine.getActorId().equals(member.getActorId())) && (member.getStatus() == 1) && (!TextUtils.isEmpty(member.getDeviceType()))) {
        actorList.add(makeActorData(member));
      }
    }
    return actorList;
  }
  
  /**
   * Copies id, addresses, session, media info and device type into a new ActorData; a null member
   * logs an error and yields null.
   */
  public static ActorData makeActorData(MemberInfo member)
  {
    if (member == null)
    {
      logE("[VoipManager] member is null!!!");
      return null;
    }
    ActorData actorData = new ActorData();
    actorData.setActorId(member.getActorId());
    actorData.setExternalPublicAddr(member.getExternalPublicAddr());
    actorData.setInternalPublicAddr(member.getInternalPublicAddr());
    actorData.setPrivateAddr(member.getPrivateAddr());
    actorData.setSessionId(member.getSessionId());
    actorData.setMediaInfo(member.toMediaData());
    actorData.setDeviceType(member.getDeviceType());
    return actorData;
  }
  
  /**
   * Builds an ActorData that holds only the actor id, used for target, exclusion and local stop
   * lists.
   */
  private ActorData makeActorDataFromActorId(String actorId)
  {
    ActorData actorData = new ActorData();
    actorData.setActorId(actorId);
    return actorData;
  }
  
  /**
   * Turns audio on for listed remote members found in the conference; if the local actor is
   * listed, local audio is switched on as a forced change instead. Ids unknown to the conference
   * are skipped, and the bulk update is sent once and only if another member changed.
   */
  private void onForcedStartAudio(List<ActorData> actorList)
  {
    boolean isMine = false;
    boolean isOthersChanged = false;
    for (ActorData actorData : actorList)
    {
      if (getConferenceManager().getMember(actorData.getActorId()) == null) {
        continue;
      }
      MemberInfo member = getConferenceManager().getMember(actorData.getActorId());
      if (member == null) {
        continue;
      }
      if (TextUtils.equals(this.mMine.getActorId(), member.getActorId()))
      {
        isMine = true;
        continue;
      }
      member.setAudioOn(true);
      isOthersChanged = true;
    }
    if (isMine) {
      switchAudio(true, true);
    }
    if (isOthersChanged) {
      requestSetVoipParticipant(makeVoipParticipantList());
    }
  }
  
  /**
   * Forced-stop counterpart: affected remote members also stop receiving audio, and the local
   * actor is switched off through switchAudio rather than by editing its record.
   */
  private void onForcedStopAudio(List<ActorData> actorList)
  {
    boolean isMine = false;
    boolean isOthersChanged = false;
    for (ActorData actorData : actorList)
    {
      MemberInfo member = getConferenceManager().getMember(actorData.getActorId());
      // manager devices are never muted by a forced stop
      if ((member == null) || (ConferenceManagerInterface.IC_MANAGER.equals(member.getDeviceType()))
          || (ConferenceManagerInterface.STT_MANAGER.equals(member.getDeviceType()))
          || (ConferenceManagerInterface.IC_MANAGER_FS.equals(member.getDeviceType()))) {
        continue;
      }
      if (TextUtils.equals(this.mMine.getActorId(), member.getActorId()))
      {
        isMine = true;
        continue;
      }
      member.setAudioOn(false);
      member.setRecvAudio(false);
      isOthersChanged = true;
    }
    // The local switch is sent once after the loop, however often the local id appears in the
    // list.
    if (isMine) {
      switchAudio(false, true);
    }
    if (isOthersChanged) {
      requestSetVoipParticipant(makeVoipParticipantList());
    }
  }
  
  /**
   * Hands Bluetooth broadcast intents to the audio path controller together with the current
   * conference flag and call state; a null intent is only logged.
   */
  public void handleBRMessage(Intent intent)
  {
    logI("handleBRMessage");
    if ((intent == null) || (this.mAudioPathController == null))
    {
      logE("Error!! intent : " + intent + ", audioPathController : " + this.mAudioPathController);
      return;
    }
    this.mAudioPathController.onReceiveBlueToothIntent(intent, this.mIsConfStarted, this.mCallState);
  }
  
  public int getAudioPath()
  {
    return this.mAudioPathController.getAudioPath();
  }
  
  public int getCallState()
  {
    return this.mCallState;
  }
  
  public int getCameraFacing()
  {
    return this.mCameraManager.getCameraFacing();
  }
  
  public int getCameraId()
  {
    return this.mCameraManager.getCameraId();
  }
  
  public int getCameraOrientation()
  {
    return this.mCameraManager.getCameraOrientation();
  }
  
  public int getDefaultAudioPath()
  {
    return this.mAudioPathController.getDefaultAudioPath();
  }
  
  /**
   * Reports the current path to the listener only while a conference is started, the same check
   * setSpeakerPhone uses.
   */
  public void handleChangeAudioPath()
  {
    if ((this.mListener != null) && (this.mIsConfStarted)) {
      this.mListener.onAudioPathChange(getAudioPath());
    }
  }
  
  /**
   * Failures are only logged, with an extra line for -10000; no UI event is broadcast for them.
   */
  public void handleResErrorMessage(IMessage message, int msgType, int errorCode)
  {
    logI("handleResErrorMessage() reqCode : " + message.getReqCode() + ", errorCode : " + errorCode);
    if (errorCode == -10000) {
      logE("ReqStartCall Error!!");
    }
  }
  
  /**
   * Request code 716 re-applies the speaker state from the original request, code 707 sends the
   * MuteData body to the UI and returns, and every other code, like 716 after its update, ends in
   * a plain UI event for msgType.
   */
  public void handleResMessage(IMessage message, int msgType, MsgBody body)
  {
    logI("handleResMessage() msgType : " + msgType);
    if (message.getReqCode() == 716)
    {
      // The state is read from the originating request message, not from the response body.
      boolean isOn = ((ReqSwitchSpeakerMessage)message).isOn();
      this.mAudioPathController.setIsSpeakerOn(isOn);
      if (this.mDeviceStatus.isSpkOn() != isOn)
      {
        this.mDeviceStatus.setSpkOn(isOn);
        sendDeviceInfo();
      }
    }
    else if (message.getReqCode() == 707)
    {
      handleMuteUnmuteRes(msgType, (MuteData)body);
      return;
    }
    PaasEvent.sendBroadcastUiEvent(msgType);
  }
  
  public boolean isSpeakerOn()
  {
    return this.mAudioPathController.isSpeakerOn();
  }
  
  public boolean getIsAudioForcedOff()
  {
    return this.mIsAudioForcedOff;
  }
  
  public String getActiveSpeakerId()
  {
    return this.mActiveSpeakerId;
  }
  
  public void resetActiveSpeakerId()
  {
    this.mActiveSpeakerId = "";
  }
  
  /**
   * Resolves the speaker from the first participant's audio SSRC: the local SSRC maps to the local
   * actor, otherwise the first member holding that SSRC is used. If none matches, for example SSRC
   * 1234 held by nobody, an error is logged and the previous mActiveSpeakerId and UI stay as they
   * were.
   */
  public void onActiveSpeakerChanged(int msgType, ResVoip resVoip)
  {
    logI("onActiveSpeakerChanged()");
    ActorData actorData = resVoip.getVoipparticipantlist().get(0);
    int audioSsrc = actorData.getMediaInfo().getAudioSsrc();
    logI("audioSsrc : " + audioSsrc + ", layoutId : " + (int)actorData.getMediaInfo().getLayoutId());
    List<MemberInfo> memberList = getConferenceManager().getMemberList();
    String speakerId = null;
    if (this.mMine.getAudioSsrc() != audioSsrc)
    {
      for (MemberInfo member : memberList)
      {
        if (member.getAudioSsrc() == audioSsrc)
        {
          speakerId = member.getActorId();
          break;
        }
      }
    }
    else
    {
      speakerId = this.mMine.getActorId();
    }
    if ((speakerId != null) && (!speakerId.isEmpty()))
    {
      // The id is stored before the broadcast, so UI handlers can read it through
      // getActiveSpeakerId.
      this.mActiveSpeakerId = speakerId;
      PaasEvent.sendBroadcastUiEvent(msgType);
      return;
    }
    logE("user not found!!!");
  }
  
  /**
   * Matches the first participant's video SSRC. A remote match always updates its current layer
   * but broadcasts its actor id only when the network level changed; a local match broadcasts an
   * empty id only on change. If no remote member matches, the loop falls through and an event with
   * an empty id is still sent.
   */
  public void onNetworkQualityChanged(int msgType, ResVoip resVoip)
  {
    logI("onNetworkQualityChanged()");
    if (this.mMine == null) {
      return;
    }
    ActorData actorData = resVoip.getVoipparticipantlist().get(0);
    int networkLevel = actorData.getNetworkLevel();
    int videoSsrc = actorData.getMediaInfo().getVideoSsrc();
    int currentLayer = actorData.getCurrentLayer();
    logI("networkLevel : " + networkLevel + ", videoSsrc : " + videoSsrc + ", currentLayer : " + currentLayer);
    if (this.mMine.getVideoSsrc() != videoSsrc)
    {
      for (MemberInfo member : getConferenceManager().getMemberList())
      {
        if (member.getVideoSsrc() != videoSsrc) {
          continue;
        }
        member.setCurrentLayer(currentLayer);
        if (member.getNetworkLevel() == networkLevel) {
          return;
        }
        member.setNetworkLevel(networkLevel);
        PaasEvent.sendBroadcastUiEvent(msgType, member.getActorId());
        return;
      }
    }
    else
    {
      if (this.mMine.getNetworkLevel() == networkLevel) {
        return;
      }
      this.mMine.setNetworkLevel(networkLevel);
    }
    PaasEvent.sendBroadcastUiEvent(msgType, "");
  }
  
  public void onHowlingDetected(int msgType)
  {
    logD("onHowlingDetected()");
    PaasEvent.sendBroadcastUiEvent(msgType);
  }
  
  public void onNotifyActiveTalkersChanged(int msgType, NotifyChangeActiveTalkers talkers)
  {
    logI("onNotifyActiveTalkersChanged() called");
    PaasEvent.sendBroadcastUiEvent(msgType, talkers);
  }
  
  public void onNotifyError(int msgType, int errorCode) {}
  
  public void onNotifyForcedSwitchAudio(int msgType, ResVoip resVoip)
  {
    logI("onNotifyForcedSwitchAudio() called");
    PaasEvent.sendBroadcastUiEvent(msgType, resVoip);
  }
  
  /**
   * Pushes the joining member's media settings before informing the UI; if the conference list
   * does not hold the actor yet, neither the request nor the event is sent.
   */
  public void onNotifyJoinChannel(int msgType, NotifyJoin notifyJoin)
  {
    logI("onNotifyJoinChannel() called");
    MemberInfo member = getConferenceManager().getMember(notifyJoin.getActorData().getActorId());
    if (member == null)
    {
      logE("member is null!");
      return;
    }
    requestSetSingleVoipParticipant(makeActorData(member));
    PaasEvent.sendBroadcastUiEvent(msgType, notifyJoin);
  }
  
  /**
   * Forwards the leaving actor's data as received, without a member lookup, and sends no UI event.
   */
  public void onNotifyLeaveChannel(int msgType, NotifyLeave notifyLeave)
  {
    logI("onNotifyLeaveChannel() called");
    requestRemoveSingleVoipParticipant(notifyLeave.getActorData());
  }
  
  /**
   * Ignored unless local video status is 1; the CPU checker is started only below API level 26 and
   * receives msgType together with the main-thread handler.
   */
  public void onNotifyOverPerformance(int msgType)
  {
    logI("onNotifyOverPerformance()");
    if (this.mMine.getVideoStatus() != 1)
    {
      logE("Local video is off!!");
      return;
    }
    if (Build.VERSION.SDK_INT < 26) {
      this.mCameraManager.startCpuchecker(msgType, this.mVoipHandler);
    }
  }
  
  public void onNotifyRestoreMedia()
  {
    logI("onNotifyRestoreMedia() called");
    requestSendSubscribe();
  }
  
  public void onNotifySnapshotCreated(int msgType, SnapshotData snapshotData)
  {
    logI("onNotifySnapshotCreated() called");
    PaasEvent.sendBroadcastUiEvent(msgType, snapshotData);
  }
  
  /**
   * A stalled remote stream sets the matching member's video status to 2, while a stalled local
   * stream turns local video off with reason 2 and notifies remote peers. The bulk update is sent
   * in both cases, and then the UI gets 10006 for the local actor or 10007 with the remote id,
   * which is null when no member matched.
   */
  public void onNotifyVideoStalled(int msgType, ResVoip resVoip)
  {
    logI("onNotifyVideoStalled()");
    int videoSsrc = resVoip.getVoipparticipantlist().get(0).getMediaInfo().getVideoSsrc();
    logI("videoSsrc : " + videoSsrc);
    String actorId = null;
    if (this.mMine.getVideoSsrc() != videoSsrc)
    {
      for (MemberInfo member : getConferenceManager().getMemberList())
      {
        if (member.getVideoSsrc() == videoSsrc)
        {
          actorId = member.getActorId();
          member.setVideoStatus(2);
          break;
        }
      }
    }
    else
    {
      actorId = this.mMine.getActorId();
      switchVideo(false, this.mMine.getLayoutId(), 2, true);
    }
    requestSetVoipParticipant(makeVoipParticipantList());
    if (TextUtils.equals(actorId, this.mMine.getActorId()))
    {
      PaasEvent.sendBroadcastUiEvent(10006);
      return;
    }
    PaasEvent.sendBroadcastUiEvent(10007, actorId);
  }
  
  /**
   * Handles only remote streams: the matching member must be at status 2 and goes back to 1,
   * otherwise the method logs and returns without any update. If no member matches, the bulk
   * update and event 10008 still go out, carrying a null id.
   */
  public void onNotifyVideoUnStalled(int msgType, ResVoip resVoip)
  {
    logI("onNotifyVideoUnStalled()");
    int videoSsrc = resVoip.getVoipparticipantlist().get(0).getMediaInfo().getVideoSsrc();
    logI("videoSsrc : " + videoSsrc);
    if (this.mMine.getVideoSsrc() == videoSsrc)
    {
      logE("Error!!");
      return;
    }
    String actorId = null;
    for (MemberInfo member : getConferenceManager().getMemberList())
    {
      if (member.getVideoSsrc() != videoSsrc) {
        continue;
      }
      actorId = member.getActorId();
      if (member.getVideoStatus() != 2)
      {
        logE("Video State is Error!!!! state : " + member.getVideoStatus());
        return;
      }
      member.setVideoStatus(1);
      break;
    }
    requestSetVoipParticipant(makeVoipParticipantList());
    PaasEvent.sendBroadcastUiEvent(10008, actorId);
  }
  
  public void refreshAudioPath()
  {
    this.mAudioPathController.refreshCurrentAudioPath("refreshAudioPath");
  }
  
  /**
   * Does nothing unless the audio manager is used. Bluetooth SCO follows the allow flag, then the
   * speaker is requested only when the default path is 0 and call state is 0, so default path 1 or
   * call state 2 asks for speaker off. setSpeakerPhone still refuses while the path is 3 or 2, and
   * audio mode is set last.
   */
  public void refreshDefaultAudioPath()
  {
    logI("refreshDefaultAudioPath()");
    if (!this.mAudioPathController.useAudioManager()) {
      return;
    }
    if (this.mAudioPathController.isAllowBTDevice()) {
      this.mAudioPathController.startBluetoothSco();
    } else {
      this.mAudioPathController.stopBluetoothSco();
    }
    if ((this.mAudioPathController.getDefaultAudioPath() == 0) && (getCallState() == 0)) {
      setSpeakerPhone(true);
    } else {
      setSpeakerPhone(false);
    }
    this.mAudioPathController.setAudioMode(true);
  }
  
  public void refreshVolumeMode()
  {
    this.mAudioPathController.refreshVolumeMode();
  }
  
  /**
   * Requests a preview snapshot saved as a file, with this instance as the response callback.
   */
  public int requestCapturePreview()
  {
    logI("requestCapturePreview");
    SnapshotData snapshotData = new SnapshotData();
    snapshotData.setSaveAsFile(true);
    return new ReqCapturePreviewMessage(snapshotData, this).sendRequest();
  }
  
  /**
   * Checks run in order (unknown member, unchanged layer, layer outside 0 through 9) and each
   * returns -10000 without sending. For the local actor the layer goes through the local layout
   * request; for example, asking 9 stores 5 and asking 2 stores 2.
   */
  public int requestChangeVideoLayer(String actorId, int layer)
  {
    logD("requestChangeVideoLayer() actorId : " + actorId + ", layer : " + layer);
    MemberInfo member = getConferenceManager().getMember(actorId);
    if (member == null)
    {
      logE("member is null!!!!!");
      return -10000;
    }
    if (layer == member.getMediaLayer())
    {
      logI("same layer");
      return -10000;
    }
    if ((layer < 0) || (layer > 9))
    {
      logE("Can`t support layer!!! : " + layer);
      return -10000;
    }
    if (this.mMine.getActorId().equals(member.getActorId()))
    {
      // the local stream is capped at 360p
      if (layer > 5) {
        this.mMine.setMediaLayer(5);
      } else {
        this.mMine.setMediaLayer(layer);
      }
      return requestUpdateLocalLayout();
    }
    member.setMediaLayer(layer);
    return requestSetSingleVoipParticipant(makeActorData(member));
  }
  
  /**
   * Builds a forced remote (isLocal 0) audio-on request: given ids become the target list and type
   * strings are wrapped as StringModel entries, while empty inputs leave those lists unset. Local
   * member records are not changed here.
   */
  public int requestForcedStartRemoteAudio(List<String> targetIds, List<String> targetTypes, String bucketMessage)
  {
    logI("requestForcedStartRemoteAudio()");
    ChangeAudioStatusReq req = new ChangeAudioStatusReq();
    req.setStatus(1);
    req.setIsLocal(0);
    req.setIsForced(1);
    if ((targetIds != null) && (targetIds.size() > 0))
    {
      List<ActorData> startList = new ArrayList<>();
      List<ActorData> targetList = new ArrayList<>();
      for (String targetId : targetIds)
      {
        targetList.add(makeActorDataFromActorId(targetId));
        startList.add(makeActorDataFromActorId(targetId));
      }
      req.setTargetList(targetList);
    }
    else
    {
      makeVoipParticipantList();
    }
    if ((targetTypes != null) && (targetTypes.size() > 0))
    {
      List<StringModel> typeList = new ArrayList<>();
      for (String targetType : targetTypes)
      {
        StringModel model = new StringModel();
        model.setString(targetType);
        typeList.add(model);
      }
      req.setTargetTypeList(typeList);
    }
    req.setBucketMessage(bucketMessage);
    return new ReqSwitchAudioMessage(req, this).sendRequest();
  }
  
  /**
   * Builds a forced remote audio-off request plus a stopList for local bookkeeping. With ids, both
   * lists hold exactly those ids. Without ids, stopList is the bulk participant list minus each
   * exclusion id, and the exclusions are sent too. Without types, the normal type is sent.
   */
  public int requestForcedStopRemoteAudio(List<String> targetIds, List<String> exclusionIds, List<String> targetTypes)
  {
    logI("requestForcedStopRemoteAudio()");
    ChangeAudioStatusReq req = new ChangeAudioStatusReq();
    boolean hasNormalType = false;
    req.setStatus(0);
    req.setIsLocal(0);
    boolean applyLocally = true;
    req.setIsForced(1);
    List<ActorData> stopList;
    if ((targetIds != null) && (targetIds.size() > 0))
    {
      stopList = new ArrayList<>();
      List<ActorData> targetList = new ArrayList<>();
      for (String targetId : targetIds)
      {
        targetList.add(makeActorDataFromActorId(targetId));
        stopList.add(makeActorDataFromActorId(targetId));
      }
      req.setTargetList(targetList);
    }
    else
    {
      stopList = makeVoipParticipantList();
      if ((exclusionIds != null) && (exclusionIds.size() > 0))
      {
        List<ActorData> exclusionList = new ArrayList<>();
        for (String exclusionId : exclusionIds)
        {
          exclusionList.add(makeActorDataFromActorId(exclusionId));
          // Removes at most one entry per exclusion id; for participants B, C, D and exclusions
          // [C], B and D remain.
          for (int index = stopList.size() - 1; index >= 0; index--)
          {
            if (TextUtils.equals(stopList.get(index).getActorId(), exclusionId))
            {
              stopList.remove(index);
              break;
            }
          }
        }
        req.setExclusionList(exclusionList);
      }
    }
    List<StringModel> typeList = new ArrayList<>();
    if ((targetTypes != null) && (targetTypes.size() > 0))
    {
      for (String targetType : targetTypes)
      {
        StringModel model = new StringModel();
        model.setString(targetType);
        if (this.TARGET_TYPE_NORMAL.equals(targetType)) {
          hasNormalType = true;
        }
        typeList.add(model);
      }
      // local state only follows when normal members are targeted
      applyLocally = hasNormalType;
    }
    else
    {
      StringModel model = new StringModel();
      model.setString(this.TARGET_TYPE_NORMAL);
      typeList.add(model);
    }
    req.setTargetTypeList(typeList);
    // The request is sent before any local records change, and the local pass runs whatever the
    // send result.
    int result = new ReqSwitchAudioMessage(req, this).sendRequest();
    if (applyLocally) {
      onForcedStopAudio(stopList);
    }
    return result;
  }
  
  /**
   * Clears the conference flag before tearing down audio, so later native call-state updates and
   * listener callbacks are skipped; the listener reference itself is kept.
   */
  public void requestHangUpCall()
  {
    logI("requestHangUpCall()");
    this.mIsConfStarted = false;
    this.mAudioPathController.setAudioMode(false);
    this.mAudioPathController.destroy();
  }
  
  public int requestInitCapturer()
  {
    logI("requestInitCapturer");
    return new ReqInitCapturerMessage(null, this).sendRequest();
  }
  
  public int requestSendSubscribe()
  {
    logI("requestSendSubscribe()");
    return new ReqSendSubscribeMessage().sendRequest();
  }
  
  public int requestSetAiNoiseReduction(boolean isEnable)
  {
    logI("requestSetAiNoiseReduction - " + isEnable);
    ReqVoip reqVoip = new ReqVoip();
    reqVoip.setIsAiNoiseCancelEnable(isEnable);
    return new ReqSetAiNoiseReductionMessage(reqVoip).sendRequest();
  }
  
  public int requestSwitchCamera()
  {
    return this.mCameraManager.requestSwitchCamera(this);
  }
  
  public int requestSetCameraRotation(int rotation)
  {
    return this.mCameraManager.requestSetCameraRotation(rotation);
  }
  
  public int requestSetEchoCancelStatus(boolean isEnable)
  {
    logI("requestSetEchoCancelStatus - " + isEnable);
    ReqVoip reqVoip = new ReqVoip();
    reqVoip.setIsEchoCancelEnable(isEnable);
    return new ReqSetEchoCancelMessage(reqVoip).sendRequest();
  }
  
  /**
   * Sends the local actor as the only participant, with audio and video both off and video-off
   * reason 0.
   */
  public int requestStartCall()
  {
    logI("requestStartCall() called");
    this.mAudioPathController.logAudioMode();
    ActorData actorData = makeActorData(this.mMine);
    List<ActorData> actorList = new ArrayList<>();
    actorList.add(actorData);
    ReqVoip reqVoip = new ReqVoip();
    reqVoip.setVideoOn(false);
    reqVoip.setVideoOffReason(0);
    reqVoip.setAudioOn(false);
    reqVoip.setVoipparticipantlist(actorList);
    return new ReqStartCallMessage(reqVoip, this).sendRequest();
  }
  
  /**
   * Each report carries all three flags in the order CAM, MIC, SPK with log type 8, giving the
   * full current state rather than just the flag that changed.
   */
  public int sendDeviceInfo()
  {
    boolean camOn = this.mDeviceStatus.isCamOn();
    boolean spkOn = this.mDeviceStatus.isSpkOn();
    boolean micOn = this.mDeviceStatus.isMicOn();
    logI(String.format("serverlog : sendDeviceInfo - cam:%b, spk:%b, mic:%b", new Object[] { Boolean.valueOf(camOn), Boolean.valueOf(spkOn), Boolean.valueOf(micOn) }));
    ServerLog serverLog = new ServerLog();
    List<LogStrPair> logList = new ArrayList<>();
    logList.add(makeLogKey("CAM", camOn));
    logList.add(makeLogKey("MIC", micOn));
    logList.add(makeLogKey("SPK", spkOn));
    serverLog.setLogStr(logList);
    serverLog.setLogType(8);
    return new ReqSendApplicationStatusMessage(serverLog, this).sendRequest();
  }
  
  public void setAllowBTDevice(boolean isAllow)
  {
    logI("setAllowBTDevice() - " + isAllow);
    this.mAudioPathController.setAllowBTDevice(isAllow);
  }
  
  /**
   * Also switches the conference on and off: a listener marks it started and null marks it
   * stopped.
   */
  public void setAudioPathChangeListener(VoipManagerInterface.OnAudioPathChangeListener listener)
  {
    if (listener == null) {
      this.mIsConfStarted = false;
    } else {
      this.mIsConfStarted = true;
    }
    this.mListener = listener;
  }
  
  public void setCallState(int callState)
  {
    this.mCallState = callState;
  }
  
  public void setCameraId(int cameraId)
  {
    this.mCameraManager.setCameraId(cameraId);
  }
  
  /**
   * Sent with a null callback, unlike most requests in this class.
   */
  public int setVideoQualityMode(boolean isVideoPref)
  {
    logI("setVideoQualityMode() called : " + isVideoPref);
    ReqVoip reqVoip = new ReqVoip();
    reqVoip.setIsVideoPref(isVideoPref);
    return new ReqSetVideoQualityModeMessage(reqVoip, null).sendRequest();
  }
  
  public void setMyInfo(MemberInfo myInfo)
  {
    this.mMine = myInfo;
  }
  
  /**
   * Stores the state even without a conference but acts only during one. State 0 enables audio
   * mode and resumes receiving, state 2 disables it and pauses receiving, and any other value only
   * refreshes the path. Pausing and resuming are skipped when the connectivity service is used.
   */
  public void setNativeCallState(int callState)
  {
    logI("setNativeCallState() state : " + callState + ", lastCallState : " + this.mCallState);
    this.mCallState = callState;
    if (!this.mIsConfStarted)
    {
      logE("Conf is not started");
      return;
    }
    if (callState == 0)
    {
      this.mAudioPathController.setAudioMode(true);
      if (!useConnectivityService()) {
        sendPauseReceivingAudio(false);
      }
    }
    else if (callState == 2)
    {
      this.mAudioPathController.setAudioMode(false);
      if (!useConnectivityService()) {
        sendPauseReceivingAudio(true);
      }
    }
    this.mAudioPathController.refreshCurrentAudioPath("일반 통화모드 변경");
  }
  
  public void setUseAudioManager(boolean useAudioManager)
  {
    this.mAudioPathController.setUseAudioManager(useAudioManager);
  }
  
  public void setUseCallVolume(boolean useCallVolume)
  {
    this.mAudioPathController.setUseCommunicationChannel(useCallVolume);
  }
  
  /**
   * Flags every remote member for audio reception before the bulk send; members filtered out by
   * makeVoipParticipantList keep the flag but are not sent.
   */
  public int startAllRemoteAudio()
  {
    logI("startAllRemoteAudio()");
    for (MemberInfo member : getConferenceManager().getMemberList())
    {
      if (!this.mMine.getActorId().equals(member.getActorId())) {
        member.setRecvAudio(true);
      }
    }
    return requestSetVoipParticipant(makeVoipParticipantList());
  }
  
  /**
   * Switches each medium only when it is off (audio flag false, video status 0). When both switch,
   * the video result overwrites the audio one, so a failed audio send followed by a successful
   * video send returns 0. Mic and camera flags are reported only on success and only when they
   * change.
   */
  public int startLocalMedia(boolean isAudio, boolean isVideo, long surfaceId, boolean isNotifyRemote)
  {
    logI("startLocalMedia() isAudio : " + isAudio + ", isVideo : " + isVideo + ", surfaceId : " + surfaceId + ", isNotifyRemote : " + isNotifyRemote);
    if (this.mMine == null)
    {
      logE("My info is null!!!");
      return -10000;
    }
    Integer result = Integer.valueOf(0);
    if ((isAudio) && (!this.mMine.isAudioOn()))
    {
      result = Integer.valueOf(switchAudio(true, false));
      if ((result.intValue() == 0) && (!this.mDeviceStatus.isMicOn()))
      {
        this.mDeviceStatus.setMicOn(true);
        sendDeviceInfo();
      }
    }
    if ((isVideo) && (this.mMine.getVideoStatus() == 0))
    {
      result = Integer.valueOf(switchVideo(true, surfaceId, 0, isNotifyRemote));
      if ((result.intValue() == 0) && (!this.mDeviceStatus.isCamOn()))
      {
        this.mDeviceStatus.setCamOn(true);
        sendDeviceInfo();
      }
    }
    return Integer.valueOf(result.intValue()).intValue();
  }
  
  /**
   * Returns -10000 for an unknown actor and -20024 when the member lacks a device type, the same
   * members makeVoipParticipantList leaves out.
   */
  public int startRemoteAudioShare(String actorId)
  {
    logD("startRemoteAudioShare() actorId : " + actorId);
    MemberInfo member = getConferenceManager().getMember(actorId);
    if (member == null)
    {
      logE(" is not member!!!");
      return -10000;
    }
    if (TextUtils.isEmpty(member.getDeviceType())) {
      return -20024;
    }
    member.setAudioShareOn(true);
    return requestSetSingleVoipParticipant(makeActorData(member));
  }
  
  /**
   * Video needs a non-zero surface id, checked before the member lookup. With call state 2 and no
   * connectivity service, a request for audio and video sets only video, and the request is still
   * sent.
   */
  public int startRemoteMedia(String actorId, boolean isAudio, boolean isVideo, long surfaceId)
  {
    logD("startRemoteMedia() actorId : " + actorId + ", isAudio : " + isAudio + ", isVideo : " + isVideo + ", surfaceId : " + surfaceId);
    if ((isVideo) && (surfaceId == 0L))
    {
      logE("Invalid surfaceID!!!!!!! " + surfaceId);
      return -10000;
    }
    MemberInfo member = getConferenceManager().getMember(actorId);
    if (member == null)
    {
      logE(" is not member!!!");
      return -10000;
    }
    if (TextUtils.isEmpty(member.getDeviceType())) {
      return -20024;
    }
    if (isVideo)
    {
      member.setRecvVideo(true);
      member.setLayoutId(surfaceId);
    }
    if ((isAudio) && ((useConnectivityService()) || (this.mCallState != 2))) {
      member.setRecvAudio(true);
    }
    return requestSetSingleVoipParticipant(makeActorData(member));
  }
  
  /**
   * Clears audio reception for every remote member, then sends the filtered bulk list.
   */
  public int stopAllRemoteAudio()
  {
    logI("stopAllRemoteAudio()");
    for (MemberInfo member : getConferenceManager().getMemberList())
    {
      if (!this.mMine.getActorId().equals(member.getActorId())) {
        member.setRecvAudio(false);
      }
    }
    return requestSetVoipParticipant(makeVoipParticipantList());
  }
  
  /**
   * For every remote member, clears video reception and its surface id and turns status 2 back
   * into 1 before the bulk send.
   */
  public int stopAllRemoteVideo()
  {
    logI("stopAllRemoteVideo()");
    for (MemberInfo member : getConferenceManager().getMemberList())
    {
      if (!this.mMine.getActorId().equals(member.getActorId()))
      {
        member.setRecvVideo(false);
        if (member.getVideoStatus() == 2) {
          member.setVideoStatus(1);
        }
        member.setLayoutId(0L);
      }
    }
    return requestSetVoipParticipant(makeVoipParticipantList());
  }
  
  /**
   * Video is switched off when status is 1, when the new reason is 3, or when the stored reason is
   * 3 and the new reason is 0; for example status 0 with stored reason 3 and new reason 0 still
   * sends. As in startLocalMedia, the video result overrides the audio result.
   */
  public int stopLocalMedia(boolean isAudio, boolean isVideo, int videoOffReason, boolean isNotifyRemote)
  {
    logI("stopLocalMedia() isAudio : " + isAudio + ", isVideo : " + isVideo + ", videoOffReason : " + videoOffReason + ", isNotifyRemote : " + isNotifyRemote);
    if (this.mMine == null)
    {
      logE("My info is null!!!");
      return -10000;
    }
    Integer result = Integer.valueOf(0);
    if ((isAudio) && (this.mMine.isAudioOn()))
    {
      result = Integer.valueOf(switchAudio(false, false));
      if ((result.intValue() == 0) && (this.mDeviceStatus.isMicOn()))
      {
        this.mDeviceStatus.setMicOn(false);
        sendDeviceInfo();
      }
    }
    if ((isVideo) && ((this.mMine.getVideoStatus() == 1) || (videoOffReason == 3) || ((this.mMine.getVideoOffReason() == 3) && (videoOffReason == 0))))
    {
      result = Integer.valueOf(switchVideo(false, 0L, videoOffReason, isNotifyRemote));
      if ((result.intValue() == 0) && (this.mDeviceStatus.isCamOn()))
      {
        this.mDeviceStatus.setCamOn(false);
        sendDeviceInfo();
      }
    }
    return Integer.valueOf(result.intValue()).intValue();
  }
  
  /**
   * Mirrors startRemoteAudioShare with the same error codes, clearing the share flag instead.
   */
  public int stopRemoteAudioShare(String actorId)
  {
    logD("stopRemoteAudioShare() actorId : " + actorId);
    MemberInfo member = getConferenceManager().getMember(actorId);
    if (member == null)
    {
      logE(" is not member!!!");
      return -10000;
    }
    if (TextUtils.isEmpty(member.getDeviceType())) {
      return -20024;
    }
    member.setAudioShareOn(false);
    return requestSetSingleVoipParticipant(makeActorData(member));
  }
  
  /**
   * Mirrors startRemoteMedia without the surface and call-state checks; stopping video also clears
   * the surface id and turns status 2 back into 1.
   */
  public int stopRemoteMedia(String actorId, boolean isAudio, boolean isVideo)
  {
    logD("stopRemoteMedia() actorId : " + actorId + ", isAudio : " + isAudio + ", isVideo : " + isVideo);
    MemberInfo member = getConferenceManager().getMember(actorId);
    if (member == null)
    {
      logE(" is not member!!!");
      return -10000;
    }
    if (TextUtils.isEmpty(member.getDeviceType())) {
      return -20024;
    }
    if (isVideo)
    {
      member.setRecvVideo(false);
      if (member.getVideoStatus() == 2) {
        member.setVideoStatus(1);
      }
      member.setLayoutId(0L);
    }
    if (isAudio) {
      member.setRecvAudio(false);
    }
    return requestSetSingleVoipParticipant(makeActorData(member));
  }
  
  public boolean useAudioManager()
  {
    return this.mAudioPathController.useAudioManager();
  }
  
  public boolean useConnectivityService()
  {
    return this.useConnectivityService;
  }
  
  public void setDefaultAudioPath(int audioPath)
  {
    this.mAudioPathController.setmDefaultAudioPath(audioPath);
  }
  
  public void setIsMute(boolean isMute)
  {
    this.mAudioPathController.setIsMute(isMute);
  }
  
  /**
   * Refuses to reroute while the path is 3 or 2. Otherwise it asks the controller for the speaker
   * state and reports the resulting path to the listener while a conference is started.
   */
  public void setSpeakerPhone(boolean isOn)
  {
    logI("setSpeakerPhone() isOn : " + isOn + ", mAudioPath : " + getAudioPath());
    if ((getAudioPath() == 3) || (getAudioPath() == 2))
    {
      logE("Can`t change audiopath!!");
      return;
    }
    this.mAudioPathController.wantSpeakerOn(isOn, true);
    if ((this.mListener != null) && (this.mIsConfStarted)) {
      this.mListener.onAudioPathChange(getAudioPath());
    }
  }
  
  public void setUseConnectivityService(boolean useConnectivityService)
  {
    this.useConnectivityService = useConnectivityService;
  }
  
  /**
   * Moves a member that receives video from status 1 to 2 and pushes it; an unknown actor or any
   * other state returns -10000 without a request.
   */
  public int suspendRemoteVideo(String actorId)
  {
    MemberInfo member = getConferenceManager().getMember(actorId);
    if (member == null) {
      return -10000;
    }
    if ((member.getVideoStatus() == 1) && (member.isRecvVideo()))
    {
      member.setVideoStatus(2);
      return requestSetSingleVoipParticipant(makeActorData(member));
    }
    return -10000;
  }
  
  /**
   * Reverse of suspendRemoteVideo: status 2 back to 1 for a member that receives video, -10000
   * otherwise.
   */
  public int restoreRemoteVideo(String actorId)
  {
    MemberInfo member = getConferenceManager().getMember(actorId);
    if (member == null) {
      return -10000;
    }
    if ((member.getVideoStatus() == 2) && (member.isRecvVideo()))
    {
      member.setVideoStatus(1);
      return requestSetSingleVoipParticipant(makeActorData(member));
    }
    return -10000;
  }

    /**
     * Sends the mirror flag without a callback and changes no local state.
     */
    @Override
    public int requestUseVideoMirror(boolean useMirror) {
        logI("requestUseVideoMirror - " + useMirror);
        ReqVoip message = new ReqVoip();
        message.setUseVideoMirror(useMirror);
        return new ReqSetVideoMirrorMessage(message).sendRequest();
    }
}
