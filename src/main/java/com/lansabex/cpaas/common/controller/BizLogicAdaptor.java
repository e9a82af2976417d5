/*
 * Bridges a native conferencing engine and the Java call, conference and screen-share managers.
 * Outgoing requests go through requestEvent to jniRequestEvent, and those that expect an answer
 * wait in mMsgMap, queued per event type. Incoming events arrive at notifyResponseEvent as an
 * event type plus raw bytes and are posted to a main-looper Handler, which runs
 * handleResponseEvent. That method decodes the payload and either hands it to the oldest waiting
 * request or routes it by code range to a processor that updates member or screen-share state and
 * raises UI events through UiEventBus2. Channel mode and contents mode start and stop
 * independently. The native engine is set up when the first mode starts and torn down only when
 * both are down, and the static mState decides whether traffic passes at all.
 */
package com.lansabex.cpaas.common.controller;

import com.lansabex.cpaas.interfaces.model.MemberInfo;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.synono.doc.vcmsg.model.ActorData;
import com.synono.doc.vcmsg.model.DrawData;
import com.synono.doc.vcmsg.model.FeedbackData;
import com.synono.doc.vcmsg.model.LogStrPair;
import com.synono.doc.vcmsg.model.MouseInfo;
import com.synono.doc.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.model.NotifyActorDisconnectAlarm;
import com.synono.doc.vcmsg.model.NotifyChangeActiveTalkers;
import com.synono.doc.vcmsg.model.NotifyChangeAudioStatus;
import com.synono.doc.vcmsg.model.NotifyChangeMediaPath;
import com.synono.doc.vcmsg.model.NotifyChangeResolution;
import com.synono.doc.vcmsg.model.NotifyChangeVideoStatus;
import com.synono.doc.vcmsg.model.NotifyFeedbackData;
import com.synono.doc.vcmsg.model.NotifyJoin;
import com.synono.doc.vcmsg.model.NotifyLeave;
import com.synono.doc.vcmsg.model.NotifyReceiveBucketMessage;
import com.synono.doc.vcmsg.model.NotifyRemoveActor;
import com.synono.doc.vcmsg.model.NotifyTransferStatus;
import com.synono.doc.vcmsg.model.ReqSetServer;
import com.synono.doc.vcmsg.model.ResNetworkInfo;
import com.synono.doc.vcmsg.model.ResScreenShare;
import com.synono.doc.vcmsg.model.ResVoip;
import com.synono.doc.vcmsg.model.ScreenShareData;
import com.synono.doc.vcmsg.model.SendDrawDataReq;
import com.synono.doc.vcmsg.model.Server;
import com.synono.doc.vcmsg.model.ServerLog;
import com.google.protobuf.ByteString;
import com.lansabex.cpaas.common.util.Log;
import com.lansabex.cpaas.voip.CpuCheckerThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppContext;
import unnamed.AppContext2;
import unnamed.ByteMessage;
import unnamed.CallController;
import unnamed.ConferenceManager2;
import unnamed.ConferenceNotifyCallback;
import unnamed.ContentsNotifier;
import unnamed.ContentsNotifyCallback;
import unnamed.FrontManagerInfo;
import unnamed.ConfStateMessageHandler;
import unnamed.MemberInfo3;
import unnamed.MessageDecoder;
import unnamed.MouseCursorInfo;
import unnamed.MsgType;
import unnamed.NetworkStats;
import unnamed.NetworkUtil;
import unnamed.CameraRegistry;
import unnamed.ScreenShareManager;
import unnamed.ScreenShareNotifyCallback;
import unnamed.ScreenShareState;
import unnamed.ServerLogMessage;
import unnamed.SetServerRequest;
import unnamed.MsgType110Handler;
import unnamed.UiEventBus2;
import unnamed.VcMessage;
import unnamed.VoipNotifyCallback;

/**
 * Used as a singleton through getInstance. destroyChannel and destroyContents clear callbacks on
 * getInstance() rather than on this, so teardown only affects the object it runs on when the
 * adaptor is used through getInstance.
 */
public final class BizLogicAdaptor {
	public static final String CLASSNAME = "[BizLogicAdaptor] ";
	/**
	 * Server lists filled by setServerList and read by initServer. destroy empties both, so
	 * setServerList must be called again before the next initialization, or initServer fails with
	 * -20002.
	 */
	public ArrayList<FrontManagerInfo> mPublicFrontManagerList = new ArrayList<>();
	public ArrayList<FrontManagerInfo> mPrivateFrontManagerList = new ArrayList<>();
	/**
	 * Bound to the main looper, so every response and notification is handled on the main thread,
	 * whatever thread called notifyResponseEvent. handleMessage casts obj to ByteMessage without
	 * checking what, so every message posted here must carry a ByteMessage.
	 */
	public final Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			try {
				ByteMessage message = (ByteMessage) msg.obj;
				handleResponseEvent(message);

				super.handleMessage(msg);
			} catch (Exception e) {
				// The failure is logged and then rethrown, so it still reaches the looper.
				Log.writeLog(e);
				throw e;
			}
		}

	};
	/**
	 * Pending requests keyed by request event type. requestEvent appends through putMessage, and
	 * getMessage removes the oldest entry, so responses with the same code are matched first-in,
	 * first-out.
	 */
	public final Map<Integer, List<VcMessage>> mMsgMap = new HashMap<>();
	public Context mContext;
	public WCBroadcastReceiver mReceiver;
	public VoipNotifyCallback mVoipNotifyCB;
	public ContentsNotifyCallback mContentsNotifyCB;
	public ConferenceNotifyCallback mConferenceNotifyCB;
	public ScreenShareNotifyCallback mScreenShareNotifyCB;
	/**
	 * Both flags start true, meaning neither mode is initialized. While both are true,
	 * handleResponseEvent and handleResponseNotifyEvent discard everything.
	 */
	public boolean mIsDestroyedChannel = true;
	public boolean mIsDestroyedContents = true;

	/**
	 * Static, so shared by every instance. It is NULL before initServer and after destroy, RUNNING
	 * after initServer, and DESTROYING once event 101 is requested or answered (or 107 answered)
	 * while contents mode is down. Outside RUNNING, requests are refused and only type 101 events
	 * are handled.
	 */
	public static AtomicReference<AdaptorState> mState = new AtomicReference<>(AdaptorState.NULL);

	/**
	 * Builds one key/value entry for a server log message, as sendNetworkStatus does for its BT
	 * and IA entries.
	 */
	public static LogStrPair makeLogKey(String logKey, String logValue) {
		LogStrPair logStrPair = new LogStrPair();
		logStrPair.setLogKey(logKey);
		logStrPair.setLogValue(logValue);

		return logStrPair;
	}

	/**
	 * A null list counts as empty, so a missing list and an empty list both make initServer fail.
	 */
	private boolean isListEmpty(List list) {
		return (list == null || list.isEmpty());
	}

	private void logI(String message) {
		Log.i(CLASSNAME + message);
	}

	private void logE(String message) {
		Log.e(CLASSNAME + message);
	}

	/**
	 * Starts the native engine and hands it the server list. The call returns -20002 without
	 * touching native code when no private or public server is configured; otherwise it returns
	 * the native init result.
	 */
	private int initServer() {
		mContext = AppContext2.context;

		if(isListEmpty(mPrivateFrontManagerList) && isListEmpty(mPublicFrontManagerList)) {
			logE("initManager fail!!!!!! server url not found");
			return -20002;
		}

		// Native code 1 is the init request, and the only call that passes this adaptor as the
		// context object. The set-server step below runs whatever res is, but only res decides the
		// return value.
		int res = jniRequestEvent(1, null, this);

		List<Server> serverList = makeServerList(mPrivateFrontManagerList, mPublicFrontManagerList);
		// mState becomes RUNNING before requestSetServer, so any request it issues through
		// requestEvent is not dropped by the state check. A failed set-server is only logged.
		mState.set(AdaptorState.RUNNING);
		if (requestSetServer(serverList) < 0) {
			Log.e("requestSetServer return!!");
		}

		return res;
	}

	/**
	 * mState is set to NULL first, so events still arriving from native code are dropped by
	 * notifyResponseEvent and requestEvent during teardown. Pending requests and server lists are
	 * then discarded before native code 2 stops the engine, and its result is returned.
	 */
	private int destroy() {
		logI("destroy()");
		mState.set(AdaptorState.NULL);
		mMsgMap.clear();
		mPrivateFrontManagerList.clear();
		mPublicFrontManagerList.clear();

		int res = jniRequestEvent(2, null, null);
		if (res != 0) {
			logE("destroyApplication fail!!!!! res : " + res);
		}

		return res;
	}

	/**
	 * Types 306 and 131 are left out of the log. Nothing is handled while both modes are down, and
	 * outside RUNNING only type 101 gets through.
	 */
	private int handleResponseEvent(ByteMessage messageEvent) {
		try {
			if(messageEvent.type != 306 && messageEvent.type != 131) {
				logI("handleResponseEvent() eventType : " + messageEvent.type);
			}

			if(mIsDestroyedChannel && mIsDestroyedContents) {
				logE("handleResponseEvent : Already destroyed!!!!");
				return 0;
			}

			int resCode;
			MsgType msgType = null;
			
			if(mState.get() == AdaptorState.RUNNING || messageEvent.type == 101) {
				try {
					// The enum constant is found by name: type 103 looks up "$103". An unknown
					// type throws IllegalArgumentException, which is logged, and the event is then
					// dropped with -10000.
					msgType = MsgType.valueOf("$" + messageEvent.type);
				} catch (IllegalArgumentException e) {
					logE(Log.getStackTraceString(e));
				}

				if(msgType == null) {
					return -10000;
				}
				
				resCode = msgType.code;
				
				MsgBody resMsg = null;
				
				// Only a non-empty payload is decoded. Otherwise resMsg stays null and the
				// handlers below receive null.
				if (messageEvent.payload != null && messageEvent.payload.length > 0) {
					resMsg = MessageDecoder.SingletonHolder.instance.decodeMessage(messageEvent.type, messageEvent.payload);
				}
				
				// A positive code names the request event this response answers. The oldest queued
				// request with that code receives it. If two requests with code X were sent, the
				// first response goes to the first sender, and a response with nothing queued is
				// dropped.
				if (resCode > 0) {
					//normal response
					VcMessage reqMsg = getMessage(resCode);
					logI("handleResponseEvent() reqCode : " + resCode);
					logI("reqMsg : " + reqMsg);
					if (reqMsg != null) {
						reqMsg.onResponse(reqMsg, messageEvent.type, resMsg);
					}
					
					// Responses of type 101 or 107 arriving while contents mode is down move the
					// adaptor to DESTROYING. From then on, only type 101 events pass the state
					// gate.
					if((messageEvent.type == 101 || messageEvent.type == 107) && mIsDestroyedContents) {
						setDestroyingState();
					}
				} else {
					//notify response
					handleResponseNotifyEvent(messageEvent.type, resMsg);
				}
				
			}else{
				logE("handleResponseEvent() Adaptor state is not running!!!! mState : " + mState.get());
			}
			return 0;
		} catch (Exception e) {
			Log.writeLog(e);
			throw e;
		}
	}
	
	/**
	 * Routes by raw event type. For example, 103 is in 101–199 and goes to the channel processor,
	 * and 704 is in 701–722 and goes to the VoIP processor. 785 and 786 go to the P2P processor,
	 * while 723, 781, 306 and anything else go to processNotifyEvent.
	 */
	private int handleResponseNotifyEvent(int resCode, MsgBody resMsg) {
		try {
			if(resCode != 306 && resCode != 131) {
				logI("handleResponseNotifyEvent() resCode : " + resCode);
			}
			
			if(mIsDestroyedChannel && mIsDestroyedContents) {
				logE("handleResponseNotifyEvent : Already destroyed!!!!");
				return 0;
			}
			
			if(resCode > 100 && resCode < 200) {
				processNotifyChannelEvent(resCode, resMsg);
			} else if(resCode > 700 && resCode <= 722) {
				processNotifyVoipEvent(resCode, resMsg);
			} else if(resCode == 785 || resCode == 786) {
				processNotifyP2PEvent(resCode);
			} else {
				processNotifyEvent(resCode, resMsg);
			}
			
			return 0;
		} catch (Exception e) {
			Log.writeLog(e);
			throw e;
		}
	}

	/**
	 * Ignored once channel mode is down. Each case casts resMsg and the registered callbacks to
	 * the concrete types that code is expected to carry.
	 */
	private void processNotifyVoipEvent(int resCode, MsgBody resMsg) {
		if(mIsDestroyedChannel) {
			return;
		}
		
		switch(resCode) {
			case 704:
			{
				NotifyChangeAudioStatus status = (NotifyChangeAudioStatus) resMsg;
				ConferenceManager2 conferenceManager = (ConferenceManager2) mConferenceNotifyCB;
				conferenceManager.logInfo("onNotifyChangeAudioStatus() called");
				// Only a member whose status is 1 is updated. Audio counts as on when the reported
				// status equals 1, and the UI event carries the original notification.
				MemberInfo member = conferenceManager.findMemberByUserId(status.getActorId());
				if (member != null && member.getStatus() == 1) {
					member.setAudioOn(status.getStatus() == 1);
					UiEventBus2.sendEventObj(resCode, status);
				} else {
					conferenceManager.logError("Invalid member info!!!");
				}
				break;
			}
			
			case 705:
			{
				NotifyChangeVideoStatus status = (NotifyChangeVideoStatus) resMsg;
				ConferenceManager2 conferenceManager = (ConferenceManager2) mConferenceNotifyCB;
				conferenceManager.logInfo("onNotifyChangeVideoStatus() called");
				MemberInfo member = conferenceManager.findMemberByUserId(status.getActorId());
				if (member != null && member.getStatus() == 1) {
					member.setVideoStatus(status.getStatus());
					member.setVideoOffReason(status.getOffReason());
					member.setResolution(status.getResolution());
					UiEventBus2.sendEventObj(resCode, status);
				} else {
					conferenceManager.logError("Invalid member info!!!");
				}
				break;
			}
			
			case 707:
			{
				ResVoip resp = (ResVoip) resMsg;
				CallController.logInfo("onNotifyForcedSwitchAudio() called");
				UiEventBus2.sendEventObj(resCode, resp);
				break;
			}
			
			case 709:
			{
				ResVoip resp = (ResVoip) resMsg;
				CallController callController = (CallController) mVoipNotifyCB;
				CallController.logInfo("onActiveSpeakerChanged()");
				// Only the first participant entry is read. For example, if our own audio SSRC is
				// 1000 and the event reports 2000, the group list is searched for SSRC 2000. With
				// no match speakerId stays null, so only an error is logged and no UI event is
				// sent.
				ActorData actorData = resp.getVoipparticipantlist().get(0);
				int audioSsrc = actorData.getMediaInfo().getAudioSsrc();
				CallController.logInfo("audioSsrc : " + audioSsrc + ", layoutId : " + (int) actorData.getMediaInfo().getLayoutId());
				List<MemberInfo> members = ((ConferenceManager2) AppContext.sessionManager).getGroupList2();
				String speakerId = null;
				if (callController.myMember.getAudioSsrc() != audioSsrc) {
					for (MemberInfo member : members) {
						if (member.getAudioSsrc() == audioSsrc) {
							speakerId = member.getActorId();
							break;
						}
					}
				} else {
					speakerId = callController.myMember.getActorId();
				}
				if (speakerId != null && !speakerId.isEmpty()) {
					callController.activeSpeakerId = speakerId;
					UiEventBus2.notifyEvent(resCode);
					break;
				}
				CallController.logError("user not found!!!");
				break;
			}
			
			case 710:
			{
				ResVoip resp = (ResVoip) resMsg;
				CallController callController = (CallController) mVoipNotifyCB;
				CallController.logInfo("onNetworkQualityChanged()");
				if (callController.myMember == null) {
					break;
				}
				ActorData actorData = resp.getVoipparticipantlist().get(0);
				int networkLevel = actorData.getNetworkLevel();
				int videoSsrc = actorData.getMediaInfo().getVideoSsrc();
				int currentLayer = actorData.getCurrentLayer();
				CallController.logInfo("networkLevel : " + networkLevel + ", videoSsrc : " + videoSsrc + ", currentLayer : " + currentLayer);
				// The current layer is stored even when the level is unchanged. An unchanged
				// remote level returns from the whole method, and an unchanged own level breaks
				// out, so neither posts an event. changedId stays empty when our own level changed
				// or no member matched. For example, own SSRC 5 with event SSRC 5, level 3, stored
				// 2 stores 3 and posts "".
				String changedId = "";
				if (callController.myMember.getVideoSsrc() != videoSsrc) {
					for (MemberInfo member : ((ConferenceManager2) AppContext.sessionManager).getGroupList2()) {
						if (member.getVideoSsrc() != videoSsrc) {
							continue;
						}
						member.setCurrentLayer(currentLayer);
						if (member.getNetworkLevel() == networkLevel) {
							// level unchanged: nothing to report
							return;
						}
						member.setNetworkLevel(networkLevel);
						changedId = member.getActorId();
						break;
					}
				} else {
					if (callController.myMember.getNetworkLevel() == networkLevel) {
						break;
					}
					callController.myMember.setNetworkLevel(networkLevel);
				}
				UiEventBus2.sendEventObj(resCode, changedId);
				break;
			}
			
			case 711:
			{
				MouseInfo info = (MouseInfo) resMsg;
				ScreenShareManager screenShareManager = (ScreenShareManager) mScreenShareNotifyCB;
				Log.i("[ScreenShareManager] onNotifyScreenMouseInfo() x : " + info.getX() + ", y : " + info.getY() + ", type : " + info.getCursorType());
				// Cursor position, mask and hot spot are written into the manager's shared cursor
				// object before the UI is told to redraw it.
				MouseCursorInfo cursor = screenShareManager.mouseCursor;
				cursor.x = info.getX();
				cursor.y = info.getY();
				info.getCursorType();
				info.getBitColor();
				cursor.bitMask = info.getBitMask();
				cursor.hotSpotX = info.getHotSpotX();
				cursor.hotSpotY = info.getHotSpotY();
				ByteString bitMask = cursor.bitMask;
				// Example: 4096 mask bytes divided by 4 gives 1024 pixels, and sqrt gives a size
				// of 32. A null or empty mask keeps the previous size.
				if (bitMask != null && bitMask.size() > 0) {
					// the mask holds 4 bytes per pixel of a square cursor
					cursor.size = (int) Math.sqrt(cursor.bitMask.size() / 4.0F);
				}
				UiEventBus2.notifyEvent(resCode);
				break;
			}
			
			case 712:
			{
				Log.d("[ScreenShareManager] onNotifyRequestKeyFrame()");
				// A key frame is sent only while the screen is being captured and the shared share
				// status is non-zero. Otherwise only the state is logged.
				if (AppContext.screenCapturer.isScreenSharing() && ScreenShareManager.InstanceHolder.INSTANCE.shareInfo.status != 0) {
					Log.d("[ScreenShareManager] requestSendKeyFrame()");
					new ConfStateMessageHandler().sendRequest();
					break;
				}
				Log.e("[ScreenShareManager] onNotifyRequestKeyFrame() Invalid state!! isScreenSharing() : " + AppContext.screenCapturer.isScreenSharing() + ", status : " + ScreenShareManager.InstanceHolder.INSTANCE.shareInfo.status);
				break;
			}
			
			case 720:
			{
				CallController callController = (CallController) mVoipNotifyCB;
				CallController.logInfo("onNotifyOverPerformance()");
				// CPU checking is started only when the local video status is 1.
				if (callController.myMember.getVideoStatus() != 1) {
					CallController.logError("Local video is off!!");
					break;
				}
				// CPU sampling runs only on API levels below 26. At most one CpuCheckerThread runs
				// at a time, and a finished thread is replaced instead of restarted, because a
				// Thread cannot be started twice.
				if (Build.VERSION.SDK_INT < 26) {
					CameraRegistry monitor = callController.cameraManager;
					Handler handler = callController.mainHandler;
					Thread thread = monitor.cameraListener;
					if (thread == null) {
						monitor.cameraListener = new CpuCheckerThread(resCode, handler);
						monitor.cameraListener.start();
					} else if (!thread.isAlive()) {
						monitor.cameraListener = null;
						monitor.cameraListener = new CpuCheckerThread(resCode, handler);
						monitor.cameraListener.start();
					}
				}
				break;
			}
			
			case 721:
			{
				ResVoip resp = (ResVoip) resMsg;
				CallController callController = (CallController) mVoipNotifyCB;
				CallController.logInfo("onNotifyVideoStalled()");
				// A matching remote member is marked with video status 2. When the stalled stream
				// is our own, our video is switched through switchVideo2 instead. The participant
				// list is resent either way.
				int videoSsrc = resp.getVoipparticipantlist().get(0).getMediaInfo().getVideoSsrc();
				CallController.logInfo("videoSsrc : " + videoSsrc);
				String stalledId = null;
				if (callController.myMember.getVideoSsrc() != videoSsrc) {
					for (MemberInfo member : ((ConferenceManager2) AppContext.sessionManager).getGroupList2()) {
						if (member.getVideoSsrc() == videoSsrc) {
							stalledId = member.getActorId();
							member.setVideoStatus(2);
							break;
						}
					}
				} else {
					stalledId = callController.myMember.getActorId();
					callController.switchVideo2(false, callController.myMember.getLayoutId(), 2, true);
				}
				callController.requestSetVoipParticipant(callController.buildMemberList());
				// TextUtils.equals treats a null stalledId as unequal. So an unmatched SSRC posts
				// 10007 with a null id, while our own stall posts 10006.
				if (TextUtils.equals(stalledId, callController.myMember.getActorId())) {
					UiEventBus2.notifyEvent(10006);
					break;
				}
				UiEventBus2.sendEventObj(10007, stalledId);
				break;
			}
			
			case 722:
			{
				ResVoip resp = (ResVoip) resMsg;
				CallController callController = (CallController) mVoipNotifyCB;
				CallController.logInfo("onNotifyVideoUnStalled()");
				int videoSsrc = resp.getVoipparticipantlist().get(0).getMediaInfo().getVideoSsrc();
				CallController.logInfo("videoSsrc : " + videoSsrc);
				// An un-stall of our own stream is treated as an error. A matching member must
				// currently have video status 2. Otherwise the method returns without resending
				// the list or posting. With no match at all, the list is still resent and 10008 is
				// posted with a null id.
				if (callController.myMember.getVideoSsrc() == videoSsrc) {
					CallController.logError("Error!!");
					break;
				}
				String unstalledId = null;
				for (MemberInfo member : ((ConferenceManager2) AppContext.sessionManager).getGroupList2()) {
					if (member.getVideoSsrc() != videoSsrc) {
						continue;
					}
					unstalledId = member.getActorId();
					if (member.getVideoStatus() != 2) {
						CallController.logError("Video State is Error!!!! state : " + member.getVideoStatus());
						return;
					}
					member.setVideoStatus(1);
					break;
				}
				callController.requestSetVoipParticipant(callController.buildMemberList());
				UiEventBus2.sendEventObj(10008, unstalledId);
				break;
			}
			
			default:
				break;
		}
	}
	
	/**
	 * P2P connection events are logged through the conference callback and forwarded to the UI by
	 * code alone.
	 */
	private void processNotifyP2PEvent(int resCode) {
		((ConferenceManager2) mConferenceNotifyCB).logInfo("onP2PConnectionEvent() : " + resCode);
		UiEventBus2.notifyEvent(resCode);
	}

	/**
	 * Ignored once channel mode is down. Code 306 additionally needs contents mode to be up.
	 */
	private void processNotifyEvent(int resCode, MsgBody resMsg) {
		if(mIsDestroyedChannel) {
			return;
		}
		
		switch(resCode) {
			case 306: {
				if (mIsDestroyedContents) {
					break;
				}
				NotifyTransferStatus status = (NotifyTransferStatus) resMsg;
				Log.d("[ContentsManager]" + "onNotifyContentsTransferStatus() called");
				UiEventBus2.sendEventObj(resCode, status);
				break;
			}
			case 501:
			case 505:
			case 507:
			case 509:
			case 724:
			case 725:
			case 727:
			case 729:
			case 731:
			case 733:
			case 735:
			{
				// These codes all update the one shared ScreenShareState, each a different field.
				// 724 and 725 fall to the inner default. For 724, 725 and 727, a status going from
				// non-zero to zero stops capture first. For example, stored 1 and reported 0 calls
				// stopCapture and then stores 0.
				ScreenShareData resp = (ScreenShareData) resMsg;
				Log.i("[ScreenShareManager] onNotifyScreenShareStatus() resCode : " + resCode);
				ScreenShareState state = ScreenShareManager.InstanceHolder.INSTANCE.shareInfo;
				if (state == null || resp == null) {
					Log.e("[ScreenShareManager] ScreenShare info is null!!!");
					break;
				}
				switch (resCode) {
					case 501:
					case 505:
						state.remoteControllerId = resp.getRemoteControllerId();
						break;
					case 507:
					case 509:
						state.remoteControlHold = resp.getRemoteControlHold();
						break;
					case 727:
						if (state.status != 0 && resp.getStatus() == 0) {
							AppContext.screenCapturer.stopCapture();
						}
						state.update(resp);
						break;
					case 729:
						// 729 always pauses and 731 always resumes. A flag that disagrees with the
						// code is only logged.
						if (!resp.getIsPause()) {
							Log.e("[ScreenShareManager] Invaild value!!!");
						}
						state.setPaused(true);
						break;
					case 731:
						if (resp.getIsPause()) {
							Log.e("[ScreenShareManager] Invaild value!!!");
						}
						state.setPaused(false);
						break;
					case 733:
					case 735:
						state.shareSoundOn = resp.getShareSoundOn();
						break;
					default:
						if (state.status != 0 && resp.getStatus() == 0) {
							AppContext.screenCapturer.stopCapture();
						}
						state.status = resp.getStatus();
						state.screenShareId = resp.getScreenShareId();
						break;
				}
				UiEventBus2.notifyEvent(resCode);
				break;
			}
			case 602:
			{
				// Only the first draw entry is read, and nothing happens without a host member.
				// Types 99, 7, 17 and 18 become UI events 70090, 70089, 70091 and 70092 (the last
				// carrying the user id) before the host check. Any other type is accepted only
				// from the current host.
				SendDrawDataReq resp = (SendDrawDataReq) resMsg;
				Log.i("[ScreenShareManager] onPushDrawData() HostId() : " + resp.getHostId());
				if (((ScreenShareManager) AppContext.serviceManager).getHostMember() == null) {
					break;
				}
				DrawData drawData = resp.getDrawDataList().get(0);
				if (drawData.getDataType() == 99) {
					UiEventBus2.notifyEvent(70090);
					break;
				}
				if (drawData.getDataType() == 7) {
					UiEventBus2.notifyEvent(70089);
					break;
				}
				if (drawData.getDataType() == 17) {
					UiEventBus2.notifyEvent(70091);
					break;
				}
				if (drawData.getDataType() == 18) {
					UiEventBus2.sendEventObj(70092, drawData.getUserId());
					break;
				}
				if (!TextUtils.equals(((ScreenShareManager) AppContext.serviceManager).getHostMember().getActorId(), resp.getHostId())) {
					Log.i("[ScreenShareManager] onPushDrawData() not Host!");
					break;
				}
				// arg1 is 1 for undo or redo with a positive id and for rotation (type 15), and 0
				// for other drawing. An undo or redo whose id is zero or negative is dropped.
				Message message = Message.obtain();
				message.what = resCode;
				message.obj = resp;
				message.arg1 = 0;
				if (drawData.getDataType() == 11) {
					Log.i("[ScreenShareManager] onPushDrawData() ==> reqUndo / UndoID => " + drawData.getUndoId());
					Log.d("[ScreenShareManager] onPushDrawData() ==> reqUndo / UserID => " + drawData.getUserId());
					if (drawData.getUndoId() <= 0L) {
						break;
					}
					message.arg1 = 1;
				} else if (drawData.getDataType() == 12) {
					Log.i("[ScreenShareManager] onPushDrawData() ==> reqRedo / RedoID => " + drawData.getRedoId());
					Log.d("[ScreenShareManager] onPushDrawData() ==> reqRedo / UserID => " + drawData.getUserId());
					if (drawData.getRedoId() <= 0L) {
						break;
					}
					message.arg1 = 1;
				} else if (drawData.getDataType() == 15) {
					Log.i("[ScreenShareManager] drawData.getDataType() ==> DRAW_ROTATION");
					message.arg1 = 1;
				} else {
					Log.i("[ScreenShareManager] drawData.getDataType() ==> NORMAL DRAW TYPE");
				}
				UiEventBus2.dispatchOrPost(message);
				break;
			}
			case 723:
			{
				ResScreenShare resp = (ResScreenShare) resMsg;
				Log.i("[ScreenShareManager] onNotifyScreenShareResolutionChanged() called");
				UiEventBus2.sendEventObj(resCode, resp);
				break;
			}
			case 740:
			{
				ScreenShareData resp = (ScreenShareData) resMsg;
				Log.d("[ScreenShareManager] onNotifyScreenShareStalled() resCode : " + resCode + ", status : " + resp.getNetworkStatus());
				// A stall must report network status 2, and the un-stall case below must report 1.
				// Any other value is logged and neither stored nor posted.
				if (resp.getNetworkStatus() != 2) {
					Log.e("[ScreenShareManager] onNotifyScreenShareStalled() invalid status!!! " + resp.getNetworkStatus());
					break;
				}
				ScreenShareManager.InstanceHolder.INSTANCE.shareInfo.networkStatus = resp.getNetworkStatus();
				UiEventBus2.notifyEvent(resCode);
				break;
			}
			case 741:
			{
				ScreenShareData resp = (ScreenShareData) resMsg;
				Log.d("[ScreenShareManager] onNotifyScreenShareUnStalled() resCode : " + resCode + ", status : " + resp.getNetworkStatus());
				if (resp.getNetworkStatus() != 1) {
					Log.e("[ScreenShareManager] onNotifyScreenShareUnStalled() invalid status!!! " + resp.getNetworkStatus());
					break;
				}
				ScreenShareManager.InstanceHolder.INSTANCE.shareInfo.networkStatus = resp.getNetworkStatus();
				UiEventBus2.notifyEvent(resCode);
				break;
			}
			case 757:
			{
				ResVoip resp = (ResVoip) resMsg;
				CallController.logInfo("onNotifySnapshotCreated() called");
				UiEventBus2.sendEventObj(resCode, resp);
				break;
			}
			case 773:
			{
				CallController.logDebug("onHowlingDetected()");
				UiEventBus2.notifyEvent(resCode);
				break;
			}
			case 781:
			{
				NotifyChangeResolution resp = (NotifyChangeResolution) resMsg;
				ConferenceManager2 conferenceManager = (ConferenceManager2) mConferenceNotifyCB;
				conferenceManager.logInfo("onNotifyChangeResolution() called");
				MemberInfo member = conferenceManager.findMemberByUserId(resp.getActorId());
				if (member != null && member.getStatus() == 1) {
					// A negative resolution is rejected, while zero is accepted. The member must
					// be active (status 1).
					if (resp.getResolution() < 0) {
						conferenceManager.logError("Invalid resolution : " + resp.getResolution());
						break;
					}
					member.setResolution(resp.getResolution());
					UiEventBus2.sendEventObj(resCode, resp);
					break;
				}
				conferenceManager.logError("Invalid member info!!!");
				break;
			}
			case 782:
			{
				NotifyChangeActiveTalkers talkers = (NotifyChangeActiveTalkers) resMsg;
				CallController.logInfo("onNotifyActiveTalkersChanged() called");
				UiEventBus2.sendEventObj(resCode, talkers);
				break;
			}
			case 783:
			{
				NotifyChangeMediaPath resp = (NotifyChangeMediaPath) resMsg;
				ConferenceManager2 conferenceManager = (ConferenceManager2) mConferenceNotifyCB;
				conferenceManager.logInfo("onNotifyChangeVideoPath() called");
				MemberInfo member = conferenceManager.findMemberByUserId(resp.getActorId());
				if (member != null && member.getStatus() == 1) {
					UiEventBus2.sendEventObj(resCode, resp);
					break;
				}
				conferenceManager.logError("Invalid member info!!!");
				break;
			}
			case 784:
			{
				NotifyChangeMediaPath resp = (NotifyChangeMediaPath) resMsg;
				Log.i("[ScreenShareManager] onNotifyChangeVideoPath() called");
				// The member is looked up through AppContext.sessionManager rather than the
				// registered conference callback, and is forwarded only when its status is 1.
				MemberInfo member = ((ConferenceManager2) AppContext.sessionManager).findMemberByUserId(resp.getActorId());
				if (member != null && member.getStatus() == 1) {
					UiEventBus2.sendEventObj(resCode, resp);
					break;
				}
				Log.i("[ScreenShareManager] INVALID_MEMBER_INFO");
				break;
			}
			case 788:
			{
				ResVoip resp = (ResVoip) resMsg;
				Log.i("[ScreenShareManager] onNotifyChangeScreenShareRequesterMessageSended() called");
				UiEventBus2.sendEventObj(resCode, resp);
				break;
			}
			case 905: {
				NotifyFeedbackData data = (NotifyFeedbackData) resMsg;
				ConferenceManager2 conferenceManager = (ConferenceManager2) mConferenceNotifyCB;
				FeedbackData feedbackData = data.getData();
				if (feedbackData == null) {
					conferenceManager.logError("handlePushFeedbackMessage() - feedback data Empty");
					break;
				}
				// Only feedback of kind "stt" is forwarded, carrying its stt content. Other kinds
				// are ignored without logging.
				if (TextUtils.equals(feedbackData.getKind(), "stt")) {
					UiEventBus2.sendEventObj(resCode, feedbackData.getStt());
				}
				break;
			}
			case 906: {
				CallController.logInfo("onNotifyRestoreMedia() called");
				CallController.logInfo("requestSendSubscribe()");
				// Restoring media sends a fresh subscribe request.
				new MsgType110Handler().sendRequest();
				break;
			}

			default:
				break;
		}
	}
	
	/**
	 * Ignored once channel mode is down. Each case casts resMsg to the message type that code
	 * carries.
	 */
	private void processNotifyChannelEvent(int resCode, MsgBody resMsg) {
		if(mIsDestroyedChannel) {
			return;
		}
		
		switch(resCode) {
			case 103:
			{
				NotifyJoin join = (NotifyJoin) resMsg;
				ConferenceManager2 conferenceManager = (ConferenceManager2) mConferenceNotifyCB;
				conferenceManager.logInfo("onNotifyJoinChannel() called");
				ActorData actorData = join.getActorData();
				// Actors with device type "stt-manager" are not added to the member list, but the
				// participant list is still resent and the event posted. A new actor becomes a
				// MemberInfo3 with status 1, and a known one is refreshed in place.
				if (!TextUtils.equals(actorData.getDeviceType(), "stt-manager")) {
					MemberInfo member = conferenceManager.findMemberByUserId(actorData.getActorId());
					if (member == null) {
						MemberInfo3 newMember = new MemberInfo3(actorData);
						newMember.status = 1;
						conferenceManager.memberList.add(newMember);
					} else {
						member.loadFrom(actorData);
					}
					conferenceManager.logInfo("countMember() called");
					// memberCount is recomputed from scratch: for example, three listed members of
					// which two have status 1 gives 2.
					conferenceManager.memberCount = 0;
					for (MemberInfo participant : conferenceManager.memberList) {
						conferenceManager.logDebug("actorId : " + participant.getActorId() + ", status : " + participant.getStatus() + ", m : " + participant.toString());
						if (participant.getStatus() == 1) {
							conferenceManager.memberCount++;
						}
					}
					conferenceManager.logInfo("countMember() *** Result of Counting Members : " + conferenceManager.memberCount);
				}
				CallController callController = (CallController) mVoipNotifyCB;
				CallController.logInfo("onNotifyJoinChannel() called");
				callController.requestSetVoipParticipant(callController.buildMemberList());
				UiEventBus2.sendEventObj(resCode, join);
				break;
			}
			
			case 104:
			{
				NotifyLeave leave = (NotifyLeave) resMsg;
				ConferenceManager2 conferenceManager = (ConferenceManager2) mConferenceNotifyCB;
				conferenceManager.logInfo("onNotifyLeaveChannel() called");
				// "stt-manager" actors are skipped entirely here and below. A known leaver is
				// removed, memberCount is decremented rather than recounted, and the active
				// speaker is cleared if it was the leaver. The list is resent and the event posted
				// even when the leaver was unknown.
				if (!"stt-manager".equals(leave.getActorData().getDeviceType())) {
					String actorId = leave.getActorData().getActorId();
					conferenceManager.logInfo("leaveMember() called *** Leaved Member ID : " + actorId + "/ Forced false");
					MemberInfo member = conferenceManager.findMemberByUserId(actorId);
					if (member != null) {
						conferenceManager.memberList.remove(member);
						conferenceManager.memberCount--;
						String activeSpeakerId = ((CallController) AppContext.channelManager).activeSpeakerId;
						if (!TextUtils.isEmpty(activeSpeakerId) && activeSpeakerId.equals(actorId)) {
							conferenceManager.logDebug("Active speaker leaved");
							((CallController) AppContext.channelManager).activeSpeakerId = "";
						}
					} else {
						conferenceManager.logDebug(actorId + " is not a member!!!!");
					}
				}
				CallController callController = (CallController) mVoipNotifyCB;
				CallController.logInfo("onNotifyLeaveChannel() called");
				if (!"stt-manager".equals(leave.getActorData().getDeviceType())) {
					callController.requestSetVoipParticipant(callController.buildMemberList());
					UiEventBus2.sendEventObj(resCode, leave);
				}
				break;
			}
			
			case 106: {
				NotifyReceiveBucketMessage resp = (NotifyReceiveBucketMessage) resMsg;
				((ConferenceManager2) mConferenceNotifyCB).logInfo("onNotifyBucketMessage() called");
				UiEventBus2.sendEventObj(resCode, resp);
				break;
			}

			case 107:
			{
				NotifyRemoveActor resp = (NotifyRemoveActor) resMsg;
				ConferenceManager2 conferenceManager = (ConferenceManager2) mConferenceNotifyCB;
				conferenceManager.logInfo("onNotifyRemoveActor() called");
				// Status -1 is set on the conference before the UI hears of the removal.
				conferenceManager.changeConferenceStatus2(-1);
				UiEventBus2.sendEventObj(resCode, resp);
				break;
			}

			case 120: {
				((ConferenceManager2) mConferenceNotifyCB).logInfo("onNotifyRestoreNetwork");
				UiEventBus2.notifyEvent(resCode);
				break;
			}

			case 131:
			{
				ResNetworkInfo resp = (ResNetworkInfo) resMsg;
				// Network statistics are copied into the conference manager's screenShareState
				// object. No UI event is raised.
				NetworkStats networkStats = ((ConferenceManager2) mConferenceNotifyCB).screenShareState;
				networkStats.lostPacketRateUpload = resp.getLostPacketRateUpload();
				networkStats.lostPacketRateDownload = resp.getLostPacketRateDownload();
				networkStats.bandwidthUpload = resp.getBandwidthUpload();
				networkStats.bandwidthDownload = resp.getBandwidthdownload();
				resp.getVideoFramePerSec();
				break;
			}

			case 150:
			{
				NotifyActorDisconnectAlarm resp = (NotifyActorDisconnectAlarm) resMsg;
				((ConferenceManager2) mConferenceNotifyCB).logInfo("onNotifyActorDisconnectAlarm() called");
				UiEventBus2.sendEventObj(resCode, resp);
				break;
			}
			
			case 151:
			{
				((ConferenceManager2) mConferenceNotifyCB).logInfo("onNotifyConferenceDisconnectAlarm() called");
				UiEventBus2.notifyEvent(resCode);
				break;
			}

			case 152:
			{
				// The payload of 152 is an ActorData. The event carries the matched member's actor
				// id and is sent only when that member is active.
				ActorData resultActor = (ActorData) resMsg;
				ConferenceManager2 conferenceManager = (ConferenceManager2) mConferenceNotifyCB;
				conferenceManager.logInfo("onNotifyHandOver() called");
				MemberInfo member = conferenceManager.findMemberByUserId(resultActor.getActorId());
				if (member != null && member.getStatus() == 1) {
					UiEventBus2.sendEventObj(resCode, member.getActorId());
					break;
				}
				conferenceManager.logError("Invalid member info!!!");
				break;
			}

			default:
				break;
		}
	}

	/**
	 * A second call only reasserts RUNNING and returns 0. The native engine is started only when
	 * contents mode is down, since otherwise it is already running. On failure, initServer's code
	 * is returned and the flag stays true, so the call can be retried.
	 */
	public int initializeChannel() {
		logI("initManager() mIsDestroyedChannel : " + mIsDestroyedChannel);

		if(!mIsDestroyedChannel) {
			logE("initManager() Initialized already!! mState : " + mState.get());

			if(mState.get() != AdaptorState.RUNNING) {
				mState.set(AdaptorState.RUNNING);
			}

			return 0;
		}

		if(mIsDestroyedContents) {

			int res = initServer();
			if(res != 0) {
				logE("initManager fail!!!!!! res : " + res);

				return res;
			}

			NetworkUtil.initialized = true;
			NetworkUtil.sessions.add(new NetworkUtil.Entry(null));
		}

		// Mode 1 is channel mode (MODE_CHANNEL). The receiver uses mContext, which is set only by
		// initServer, so it relies on whichever mode started first having run it.
		AppContext.initManagers(1);

		registerWCReceiver();

		mIsDestroyedChannel = false;

		return 0;
	}

	/**
	 * Same sequence as initializeChannel for mode 2 (MODE_FILE_TRANSFER). No broadcast receiver is
	 * registered.
	 */
	public int initializeContents() {
		logI("initManager() mIsDestroyedChannel : " + mIsDestroyedChannel);
		int res = 0;
		
		if(!mIsDestroyedContents) {
			logE("initManager() Initialized already!! mState : " + mState.get());
			
			if(mState.get() != AdaptorState.RUNNING) {
				mState.set(AdaptorState.RUNNING);
			}
			
			return 0;
		}
		
		if(mIsDestroyedChannel) {
		
			res = initServer();
			if(res != 0) {
				logE("initManager fail!!!!!! res : " + res);
		
				return res;
			}
			
			NetworkUtil.initialized = true;
			NetworkUtil.sessions.add(new NetworkUtil.Entry(null));
		}
		
		AppContext.initManagers(2);
		
		mIsDestroyedContents = false;

		return res;
	}

	/**
	 * A new receiver is created and registered with its own intent filter on every call.
	 * destroyChannel unregisters it.
	 */
	private void registerWCReceiver() {
		mReceiver = new WCBroadcastReceiver();	
		mContext.registerReceiver(mReceiver, mReceiver.intentFilter);
	}
	
	/**
	 * Returns 0 at once if channel mode is already down. The flag is set first, so channel
	 * notifications still in the queue are ignored during teardown.
	 */
	public int destroyChannel() {
		if(mIsDestroyedChannel) return 0;
		
		logI("destroyApplication()");

		mIsDestroyedChannel = true;

		try {
			mContext.unregisterReceiver(mReceiver);
		}catch(IllegalArgumentException e) {
			logE(Log.getStackTraceString(e));
		}

		int res = 0;

		// Any running call is hung up and the controller is detached from its callback before the
		// callbacks here are cleared.
		if(AppContext.channelManager != null) {
			((CallController) AppContext.channelManager).requestHangUpCall2();
			CallController callController = (CallController) AppContext.channelManager;

			callController.confStarted = false;
			callController.callback = null;
		}
		
		getInstance().setConferenceNotifyCallback(null);
		getInstance().setVoipNotifyCallback(null);

		// The native engine and network sessions are released only when contents mode is down too.
		// Otherwise the call returns 0.
		if(mIsDestroyedContents) {
			res = destroy();

			NetworkUtil.initialized = false;
			NetworkUtil.sessions.clear();
		}

		AppContext.destroyManagers(1);

		return res;
	}
	
	/**
	 * Runs on every call, with no already-destroyed check. The native engine is stopped only when
	 * channel mode is down as well.
	 */
	public int destroyContents() {
		logI("destroyApplication()");

		mIsDestroyedContents = true;

		int res = 0;

		if(mIsDestroyedChannel) {
			res = destroy();

			NetworkUtil.initialized = false;
			NetworkUtil.sessions.clear();
		}

		getInstance().setContentsNotifyCallback(null);

		AppContext.destroyManagers(2);

		return res;
	}

	/**
	 * Outside RUNNING the request is dropped and 0 is returned, as on success. A leave request
	 * (101) while contents mode is down switches to DESTROYING before it is sent. A negative
	 * native result is returned and the request is not queued.
	 */
	public int requestEvent(VcMessage req) {
		logI("requestEvent() code : " + req.eventType);

		if(mState.get() != AdaptorState.RUNNING) {
			logE("requestEvent() Adaptor state is not running!!!! mState : " + mState.get());
			return 0;
		}
		
		if(req.eventType == 101) {
			if(mIsDestroyedContents) {
				setDestroyingState();
			}  
		}

		int res = jniRequestEvent(req.eventType, req.payload, null);
		if(res < 0) {
			logE("requestEvent Error : " + res);
			return res;
		}

		if (req.needsResponse) {
			putMessage(req.eventType, req);
		}
		
		return 0;
	}

	/**
	 * Sends a bare code straight to native code, with no state check, payload or response queue.
	 */
	public int requestEvent(int code) {
		logE("requestEvent() reqCode : " + code);
		return jniRequestEvent(code, null, null);
	}

	/**
	 * Appends to the list for this code, creating the list on first use.
	 */
	private void putMessage(int reqCode, VcMessage reqMsg) {
		if (mMsgMap.containsKey(reqCode)) {
			mMsgMap.get(reqCode).add(reqMsg);
		}else{
			List<VcMessage> msgList = new ArrayList<>();
			msgList.add(reqMsg);
			mMsgMap.put(reqCode, msgList);
		}
	}

	/**
	 * Removes and returns the oldest request for this code, or null when none is waiting. An
	 * unseen code gets an empty list created for it.
	 */
	private VcMessage getMessage(int reqCode) {
		if (mMsgMap.containsKey(reqCode)) {
			List<VcMessage> reqList = mMsgMap.get(reqCode);
			if (!reqList.isEmpty()) { 
				return reqList.remove(0);
			}
		}else{
			mMsgMap.put(reqCode, new ArrayList<VcMessage>());
		}
		return null;
	}

	/**
	 * Always returns 0. The state is checked here and again in handleResponseEvent, because it can
	 * change before the posted message runs. Types 131 and 306 are left out of the log.
	 */
	public int notifyResponseEvent(int eventType, byte[] data) {
		if(eventType != 131 && eventType != 306) {
			logE("notifyResponseEvent() eventType : " + eventType);
		}
		
		if(mState.get() != AdaptorState.RUNNING && eventType != 101) {
			logE("notifyResponseEvent() State is not running!!! mState : " + mState.get());
			return 0;
		}
		
		ByteMessage byteMessage = new ByteMessage(eventType, data);
		Message msg = Message.obtain();
		msg.what = EVENT_NOTIFY_RESPONSE;
		msg.obj = byteMessage;
		mHandler.sendMessage(msg);
		
		return 0;
	}
	
	/**
	 * The conference manager hears of the error first, and error 116 stops there. For example, 116
	 * with channel mode up reaches only the conference manager. With channel mode down, it reaches
	 * the contents notifier if contents mode is up.
	 */
	public int notifyError(int errorCode, int httpCode) {
		if (!mIsDestroyedChannel && mConferenceNotifyCB != null) {
			((ConferenceManager2) mConferenceNotifyCB).onNotifyError3(errorCode, httpCode);

			if (errorCode == 116) {
				return 0;
			}
		}
		
		if (!mIsDestroyedContents && mContentsNotifyCB != null) {
			((ContentsNotifier) mContentsNotifyCB).onNotifyError(errorCode, httpCode);
		}

		return 0;
	}

	public void setVoipNotifyCallback(VoipNotifyCallback voipNotifyCallback) {
		mVoipNotifyCB = voipNotifyCallback;
	}

	public void setContentsNotifyCallback(ContentsNotifyCallback contentsNotifyCallback) {
		mContentsNotifyCB = contentsNotifyCallback;
	}

	public void setConferenceNotifyCallback(ConferenceNotifyCallback conferenceNotifyCallback) {
		mConferenceNotifyCB = conferenceNotifyCallback;
	}
	
	public void setScreenShareNotifyCallback(ScreenShareNotifyCallback screenShareNotifyCallback) {
		mScreenShareNotifyCB = screenShareNotifyCallback;
	}

	/**
	 * Both lists are copied into the existing fields. A null argument makes addAll throw
	 * NullPointerException. This must be called before either initialize method.
	 */
	public void setServerList(ArrayList<FrontManagerInfo> privateList, ArrayList<FrontManagerInfo> publicList) {
		mPrivateFrontManagerList.clear();
		mPrivateFrontManagerList.addAll(privateList);
		
		mPublicFrontManagerList.clear();
		mPublicFrontManagerList.addAll(publicList);
	}

	/**
	 * Private servers come first, flagged internal, followed by public ones flagged external.
	 * Input order is kept within each group, and a null list is skipped.
	 */
	private List<Server> makeServerList(ArrayList<FrontManagerInfo> privateList, ArrayList<FrontManagerInfo> publicList)
	{
		List<Server> serverList = new ArrayList<Server>();
		
		Server addServer = null;

		if(privateList != null) {
			for(FrontManagerInfo frontInfo : privateList) {
				addServer = new Server();

				addServer.setIp(frontInfo.getIp());
				addServer.setPort(frontInfo.getPort());
				addServer.setProtocolType(makeProtocolType(frontInfo.getProtocol()));
				addServer.setIsIternal(true);

				serverList.add(addServer);
			}
		}

		if(publicList != null) {
			for(FrontManagerInfo frontInfo : publicList) {
				addServer = new Server();

				addServer.setIp(frontInfo.getIp());
				addServer.setPort(frontInfo.getPort());
				addServer.setProtocolType(makeProtocolType(frontInfo.getProtocol()));
				addServer.setIsIternal(false);
				serverList.add(addServer);
			}
		}

		return serverList;
	}
	
	/**
	 * Maps "W" to 0 and "S" to 2. "U", null, empty and any other string map to 1. Matching is
	 * case-sensitive, so "w" gives 1.
	 */
	private int makeProtocolType(String typeString)
	{
		if(TextUtils.isEmpty(typeString))
		{
			return COMM_PROTOCOL_UDP;
		}
		
		int ret;
		
		switch(typeString)
		{
		case SVR_PROTOCOL_TCP_WS:
			ret = COMM_PROTOCOL_TCP_WS;
			break;
		case SVR_PROTOCOL_TCP_WSS:
			ret = COMM_PROTOCOL_TCP_WSS;
			break;
		case SVR_PROTOCOL_UDP:
		default:
			ret = COMM_PROTOCOL_UDP;
			break;
		}
		
		return ret;
	}
	
	/**
	 * Returns -1 for a null list. Otherwise it returns the result of sending a set-server request
	 * wrapping the list.
	 */
	public int requestSetServer(List<Server> serverList) {
		logI("requestSetServer() called");

		if (serverList == null) {
			logE("serverList is NULL");
			return -1;
		}

		ReqSetServer reqSetServer = new ReqSetServer();
		reqSetServer.setServerList(serverList);
		
		SetServerRequest request = new SetServerRequest(reqSetServer, null);
		int ret = request.sendRequest();

		return ret;
	}
	
	/**
	 * Memory figures are passed straight to native code.
	 */
	public void sendApplicationStatus(long totalMemory, long freeMemory, long maxMemory) {
		logI("serverlog : sendApplicationStatus()");
		
		jniSendApplicationStatus(totalMemory, freeMemory, maxMemory);
	}
	
	/**
	 * Sends a server log of type 2 with two entries: BT set to the network status and IA set to
	 * "Y".
	 */
	public int sendNetworkStatus(String networkStatus) {
		logI("serverlog : sendNetworkStatus : " + networkStatus);
		
		ServerLog networkLog = new ServerLog();
		ArrayList<LogStrPair> logStrList = new ArrayList<>();
		logStrList.add(BizLogicAdaptor.makeLogKey("BT", networkStatus));
		logStrList.add(BizLogicAdaptor.makeLogKey("IA", "Y"));
		
		networkLog.setLogStr(logStrList);
		networkLog.setLogType(2);

		ServerLogMessage request = new ServerLogMessage(networkLog, null);

		int ret = request.sendRequest();

		return ret;
	}
	
	/**
	 * Logs whether native code reported removing the surface id.
	 */
	public void clearSurfaceId(long surfaceId) {
		boolean ret = jniClearSurfaceId(surfaceId);
		logI("clearSurfaceId() removed : " + ret);
	}
	
	public long getSurfaceId(Object object) {
		return jniGetSurfaceId(object);
	}
	
	/**
	 * After this call, requestEvent refuses everything, and only type 101 events are still
	 * handled, until destroy or initServer sets the state again.
	 */
	public void setDestroyingState() {
		logI("setDestroyingState()");
		
		mState.set(AdaptorState.DESTROYING);
	}
	
	public enum AdaptorState {
		NULL,
		RUNNING,
		DESTROYING
	}
	
	/**
	 * Server protocol letters, translated to the numeric codes below by makeProtocolType.
	 */
	public static final String SVR_PROTOCOL_TCP_WS = "W";
	public static final String SVR_PROTOCOL_TCP_WSS = "S";
	public static final String SVR_PROTOCOL_UDP = "U";
	public static final int COMM_PROTOCOL_TCP_WS = 0;
	public static final int COMM_PROTOCOL_TCP_WSS = 2;
	public static final int COMM_PROTOCOL_UDP = 1;

	/**
	 * Values 1 and 2 equal the literals passed to AppContext.initManagers and destroyManagers for
	 * channel and contents mode.
	 */
	public static final int MODE_NOTHING = 0;
	public static final int MODE_CHANNEL = 1;
	public static final int MODE_FILE_TRANSFER = 2;
	
	private native boolean jniClearSurfaceId(long surfaceId); 
	private native long jniGetSurfaceId(Object object);

	/**
	 * Code 1 starts the engine and code 2 stops it. Only the start call passes a context object.
	 */
	private native int jniRequestEvent(int code, byte[] payload, Object context);
	private native void jniSendApplicationStatus(long totalMemory, long freeMemory, long maxMemory);

	// message type
	public static final int EVENT_NOTIFY_RESPONSE = 10;
	public static final int EVENT_NOTIFY_ERROR = 11;
	public static final int NONE = 0;

	/**
	 * The instance is created when InstanceHolder is first initialized, which the first
	 * getInstance call triggers.
	 */
	public static class InstanceHolder {
		public static final BizLogicAdaptor instance = new BizLogicAdaptor();
	}

	public static BizLogicAdaptor getInstance() {
		return InstanceHolder.instance;
	}

	public BizLogicAdaptor() { }
}
