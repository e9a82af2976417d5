package com.lansabex.meeting.common.controller;

import android.os.Handler;
import android.os.Looper;

import com.lansabex.meeting.inmeeting.manager.ConferenceManager;
import com.lansabex.meeting.inmeeting.manager.ContentsManager;
import com.lansabex.meeting.protobuf.vcmsg.model.CellweUpload;
import com.lansabex.meeting.protobuf.vcmsg.model.ChangeContents;
import com.lansabex.meeting.protobuf.vcmsg.model.FileTransformStatus;
import com.lansabex.meeting.protobuf.vcmsg.model.LaserPointInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqDrawData;
import com.lansabex.meeting.protobuf.vcmsg.model.ResContents;
import com.lansabex.meeting.protobuf.vcmsg.model.ResDrawData;
import com.lansabex.meeting.protobuf.vcmsg.model.RotateInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ContentsCallback;
import unnamed.LegacyMsgType;
import unnamed.Logger3;
import unnamed.MeetingRequest;
import unnamed.MessageCodec;
import unnamed.VoipNotifyCallback;

/**
 * The meeting side of the native signalling engine (library vcjni_meeting): meeting requests go out
 * through jniRequestEvent, and the engine calls back notifyResponseEvent and notifyError from its
 * own thread. An answer is handed on the main thread to the oldest request waiting for its code
 * (LegacyMsgType gives each event the request code it answers, or 0 for a notification); a
 * notification goes to the meeting's contents or conference manager.
 */
public final class MBizLogicAdaptor {

	public static final String CLASSNAME = "[MBizLogicAdaptor] ";

	public static final int STATE_NULL = 0x00;
	public static final int STATE_RUNNING = 0x02;
	public static final int STATE_DESTROYING = 0x03;

	public final Map<Integer, List<MeetingRequest>> mMsgMap = new HashMap<>();
	public final Handler mHandler = new Handler(Looper.getMainLooper());
	public int mState = STATE_NULL;
	public VoipNotifyCallback mVoipNotifyCB;
	public ContentsCallback mContentsNotifyCB;
	public ConferenceManager mConferenceNotifyCB;

	public static MBizLogicAdaptor getInstance() {
		return InstanceHolder.INSTANCE;
	}

	/** Starts the engine's meeting session; requests are sent only after this. */
	public int init() {
		logI("init() mState : " + mState);
		if (mState == STATE_RUNNING) {
			return 0;
		}
		int res = jniRequestEvent(1, null, this);
		if (res == 0) {
			mState = STATE_RUNNING;
		} else {
			logE("init fail!!!!! res : " + res);
		}
		return res;
	}

	/** Drops every waiting request and stops the engine's meeting session. */
	public int destroy() {
		logI("destroy()");
		mState = STATE_NULL;
		mMsgMap.clear();
		return jniRequestEvent(2, null, null);
	}

	/**
	 * Returns the engine's error (below 0), or 0 when sent or when dropped for want of a running
	 * session. A request that waits for an answer is queued under its code once it is sent.
	 */
	public int requestEvent(MeetingRequest req) {
		logI("requestEvent() code : " + req.msgType);
		if (mState != STATE_RUNNING) {
			logE("requestEvent() state is not running!!!! mState : " + mState);
			return 0;
		}
		int res = jniRequestEvent(req.msgType, req.bodyBytes, null);
		if (res < 0) {
			logE("requestEvent Error : " + res);
			return res;
		}
		if (req.responded) {
			putMessage(req.msgType, req);
		}
		return 0;
	}

	/** Called by the engine, from any thread, for each answer and notification. */
	public int notifyResponseEvent(final int eventType, final byte[] data) {
		if (mState != STATE_RUNNING) {
			logE("notifyResponseEvent() state is not running!!! mState : " + mState);
			return 0;
		}
		mHandler.post(() -> handleResponseEvent(eventType, data));
		return 0;
	}

	/** Called by the engine when the request answered by eventType failed with errorCode. */
	public int notifyError(final int eventType, final int errorCode) {
		mHandler.post(() -> handleErrorEvent(eventType, errorCode));
		return 0;
	}

	public void setConferenceNotifyCallback(ConferenceManager conferenceNotifyCallback) {
		mConferenceNotifyCB = conferenceNotifyCallback;
	}

	public void setVoipNotifyCallback(VoipNotifyCallback voipNotifyCallback) {
		mVoipNotifyCB = voipNotifyCallback;
	}

	public void setContentsNotifyCallback(ContentsCallback contentsNotifyCallback) {
		mContentsNotifyCB = contentsNotifyCallback;
	}

	private void handleResponseEvent(int eventType, byte[] data) {
		if (mState != STATE_RUNNING) {
			return;
		}
		LegacyMsgType msgType;
		try {
			msgType = LegacyMsgType.fromCode(eventType);
		} catch (IllegalArgumentException e) {
			logE("unknown event : " + eventType);
			return;
		}
		MsgBody body = (data != null && data.length > 0) ? MessageCodec.parseMessage(eventType, data) : null;
		if (msgType.code > 0) {
			MeetingRequest req = getMessage(msgType.code);
			if (req != null) {
				req.onResponse(req, eventType, body);
			}
		} else {
			handleNotifyEvent(eventType, body);
		}
	}

	/**
	 * What the server tells the room: documents, drawing and the laser pointer (2xx, 3xx) go to
	 * the contents manager, everything else to the conference manager.
	 */
	private void handleNotifyEvent(int eventType, MsgBody body) {
		logI("notification : " + eventType);
		ContentsManager contents = (ContentsManager) mContentsNotifyCB;
		if (contents != null && eventType >= 200 && eventType < 400) {
			switch (eventType) {
				case 200:
				case 201:
				case 209:
					contents.onNotifyAddContents(eventType, (ResContents) body);
					return;
				case 203:
					contents.onNotifyContentsTransferStatus(eventType, (FileTransformStatus) body);
					return;
				case 205:
					contents.onNotifyCurrentLayout(eventType, (ChangeContents) body);
					return;
				case 207:
					contents.onPushChangeContents(eventType, (ChangeContents) body);
					return;
				case 211:
					contents.onNotifyRenameContents(eventType, (ResContents) body);
					return;
				case 213:
					contents.onNotifyDeleteContents(eventType, (ResContents) body);
					return;
				case 219:
					contents.onPushCompleteEfssDriveUpload(eventType, (CellweUpload) body);
					return;
				case 220:
					contents.onPushFailCellweUpload(eventType, (CellweUpload) body);
					return;
				case 223:
					contents.onNotifyPushRotate(eventType, (RotateInfo) body);
					return;
				case 225:
					contents.onPushChangePresenter(eventType, (ChangeContents) body);
					return;
				case 227:
					contents.onNotifyBringContents(eventType, (ResContents) body);
					return;
				case 301:
					contents.onPushDrawData(eventType, (ReqDrawData) body);
					return;
				case 303:
					contents.onPushLaserPointerInfo(eventType, (LaserPointInfo) body);
					return;
				case 305:
					contents.onPushEraseAllDrawData(eventType, (ResDrawData) body);
					return;
				default:
					break;
			}
		}
		if (mConferenceNotifyCB != null) {
			mConferenceNotifyCB.onNotifyEvent(eventType, body);
		}
	}

	private void handleErrorEvent(int eventType, int errorCode) {
		logE("handleErrorEvent() event : " + eventType + ", errorCode : " + errorCode);
		LegacyMsgType msgType = null;
		try {
			msgType = LegacyMsgType.fromCode(eventType);
		} catch (IllegalArgumentException e) {
			logE("unknown event : " + eventType);
		}
		MeetingRequest req = (msgType != null && msgType.code > 0) ? getMessage(msgType.code) : null;
		if (req != null) {
			req.onErrorResponse(req, eventType, errorCode);
			return;
		}
		// an error that answers no request is the connection's own
		if (mConferenceNotifyCB != null) {
			mConferenceNotifyCB.onNotifyError(eventType, errorCode);
		}
		if (mContentsNotifyCB != null) {
			mContentsNotifyCB.onNotifyError(eventType, errorCode);
		}
	}

	private void putMessage(int key, MeetingRequest req) {
		List<MeetingRequest> list = mMsgMap.get(key);
		if (list == null) {
			list = new ArrayList<>();
			mMsgMap.put(key, list);
		}
		list.add(req);
	}

	private MeetingRequest getMessage(int key) {
		List<MeetingRequest> list = mMsgMap.get(key);
		return (list == null || list.isEmpty()) ? null : list.remove(0);
	}

	private void logI(String message) {
		Logger3.logInfo(CLASSNAME + message);
	}

	private void logE(String message) {
		Logger3.logError(CLASSNAME + message);
	}

	private native int jniRequestEvent(int code, byte[] payload, Object context);

	public static class InstanceHolder {
		public static final MBizLogicAdaptor INSTANCE = new MBizLogicAdaptor();
	}
}
