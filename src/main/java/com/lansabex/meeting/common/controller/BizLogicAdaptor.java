/*
 * Keeps per-event queues of pending requests and routes error and notify events to them or to the
 * registered callback. An error is first checked against mIsDestroyed and mState, then mapped to
 * an event key through MessageDescriptor. A positive key pops the oldest pending message for that
 * key; a key of zero or less is handled as a connection or proxy failure and passed to the
 * callback. The callback must be an AppContainer, since both handlers cast it to that type.
 */
package com.lansabex.meeting.common.controller;

import android.content.Context;
import android.util.Log;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppContainer;
import unnamed.ConferenceNotifyCallback;
import unnamed.ControllerStrings;
import unnamed.Logger;
import unnamed.MessageDescriptor;
import unnamed.PendingMessage;
import unnamed.UiEventBus;
import unnamed.ViewHelpers;

@Deprecated
public final class BizLogicAdaptor {

	public final static String CLASSNAME = ControllerStrings.className();
	
	public static final int STATE_NULL 	 	= 0x00;
	public static final int STATE_RUNNING 	 	= 0x02;
	public static final int STATE_DESTROYING 	= 0x03;
	
	public static final int COMM_PROTOCOL_UDP = 0x1;
	public static final int COMM_PROTOCOL_TCP_WS = 0x0;
	
	public final static int BI_REQUEST_SET_SERVER = 10600;
	public final static int BI_RESPONSE_PROXY_AUTHORIZATION = 14100;
	public final static int BI_RESPONSE_PUSH_CHANGE_PARTICIPANT = 15500;
	public final static int BI_RESPONSE_PUSH_CHANGE_AGENDA = 14600;
	public final static int BI_RESPONSE_NONE = -1;
	public final static int BI_RESPONSE_NOTIFY_DISCONNECT_GW_NETWORK = 11900;
	public final static int BI_RESPONSE_NOTIFY_TRY_RESTORE_MEDIASERVER_AUTO = 11800;
	public final static int BI_RESPONSE_NOTIFY_TRY_RESTORE_NETWORK_AUTO = 11700;
	public final static int BI_RESPONSE_NOTIFY_SUCCESS_RESTORE_NETWORK = 12000;
	public final static int BI_RESPONSE_NOTIFY_PROXY_UNAUTHORIZED = 14000;
	public final static int BI_RESPONSE_NOTIFY_PROXY_AUTHORIZATION_FAILED = 14200;
	
	/**
	 * Maps an event key to a FIFO list: putMessage appends and getMessage removes from the front,
	 * so errors reach requests in the order they were queued.
	 */
	public final Map<Integer, List<PendingMessage>> mMsgMap = new HashMap<Integer, List<PendingMessage>>();
	public Context mContext;
	/**
	 * Starts true, so both event handlers log and return 0 until it is cleared.
	 */
	public boolean mIsDestroyed = true;
	public int mState = STATE_NULL;
	public ConferenceNotifyCallback mConferenceNotifyCB;
	
	
	/**
	 * Levels 1 to 4 select debug, info, warn and error; any other value, including 0, logs as
	 * verbose. Always returns 0.
	 */
	public int Log(int n, String str, String str2) {
		if(n == 1) {
			Log.d(str, str2);
		}else if(n == 2) {
			Log.i(str, str2);
		}else if(n == 3) {
			Log.w(str, str2);
		}else if(n == 4) {
			Log.e(str, str2);
		}else {
			Log.v(str, str2);
		}
		return 0;
	}
	
	public static BizLogicAdaptor getInstance() {
		return InstanceHolder.INSTANCE;
	}
	
	/**
	 * Creates an empty list for an unseen key so later puts find it, then removes and returns the
	 * oldest entry, or null when the list is empty.
	 */
	private PendingMessage getMessage(int key) {
		if(mMsgMap.containsKey(key) == false)
			mMsgMap.put(key, new ArrayList<>());
		List<PendingMessage> list = mMsgMap.get(key);
		if(list.isEmpty() == false)
			return list.remove(0);
		else
			return null;
	}
	
	private void putMessage(int key, PendingMessage pendingMessage) {
		if(mMsgMap.containsKey(key) == false) {
			List<PendingMessage> list = new ArrayList<>();
			list.add(pendingMessage);
			mMsgMap.put(key, list);
		}else {
			mMsgMap.get(key).add(pendingMessage);
		}
	}

	private int handleResponseNotifyEvent(int event, MsgBody body) {
		try {
			logI(ControllerStrings.responseEventLog() + event);
			if(mIsDestroyed != false) {
				logE(ControllerStrings.destroyedResponseLog());
				return 0;
			}
			
			if(event == BI_RESPONSE_NOTIFY_SUCCESS_RESTORE_NETWORK) {
				((AppContainer) mConferenceNotifyCB).showNotice(ControllerStrings.restoredNetworkNotice());
				UiEventBus.sendEvent(event);
			}
		}catch(Exception e) {
			// Any exception, including a ClassCastException from the callback cast, is logged and
			// turned into a fixed UI bus event instead of propagating.
			Logger.printException(e);
			UiEventBus.sendEvent(78225);
		}

		return 0;
	}

	public int handleErrorEvent(int eventOnSuccess, int errorCodeOnFailed) {
		logE(ControllerStrings.errorEventLog() + eventOnSuccess + ControllerStrings.errorCodeLabel() + errorCodeOnFailed);

		// Returns 0 without touching the queues when torn down or not in STATE_RUNNING, so pending
		// messages stay queued.
		if(mIsDestroyed) {
			logE(ControllerStrings.destroyedErrorLog());
			return 0;
		}else if(mState != STATE_RUNNING) {
			logE(ViewHelpers.builder(ControllerStrings.invalidStateLog()).append(mState).toString());
			return 0;
		}else {
			MessageDescriptor descriptor = null;
			try {
				descriptor = MessageDescriptor.fromEvent(eventOnSuccess);
			} catch (IllegalArgumentException e) {
				logE(Logger.exceptionMessage(e));
			}
			int eventKey;
			if(eventOnSuccess == BI_RESPONSE_NONE)
				eventKey = BI_RESPONSE_NONE;
			else if(descriptor != null)
				eventKey = descriptor.eventKey;
			else
				return -10000;

			logI(ViewHelpers.concat(ControllerStrings.eventKeyLabel(), eventKey));
			// Example: an eventOnSuccess of -1 gives eventKey -1, moves mState to STATE_DESTROYING
			// and calls onErrorEvent, so a later error fails the state check and returns 0. The
			// two proxy events are forwarded without a state change; other keys of zero or less
			// are ignored.
			if(eventKey <= 0) {
				// connection level failures put the adaptor into the destroying state
				if(eventOnSuccess == BI_RESPONSE_NONE
						|| eventOnSuccess == BI_RESPONSE_NOTIFY_TRY_RESTORE_NETWORK_AUTO
						|| eventOnSuccess == BI_RESPONSE_NOTIFY_TRY_RESTORE_MEDIASERVER_AUTO
						|| eventOnSuccess == BI_RESPONSE_NOTIFY_DISCONNECT_GW_NETWORK) {
					mState = STATE_DESTROYING;
					((AppContainer) mConferenceNotifyCB).onErrorEvent(eventOnSuccess, errorCodeOnFailed);
				}else if(eventOnSuccess == BI_RESPONSE_NOTIFY_PROXY_UNAUTHORIZED
						|| eventOnSuccess == BI_RESPONSE_NOTIFY_PROXY_AUTHORIZATION_FAILED) {
					((AppContainer) mConferenceNotifyCB).onErrorEvent(eventOnSuccess, errorCodeOnFailed);
				}
			}else{
				// With two messages queued under one key, the first error reaches the earlier one.
				// With none queued, nothing is notified, but 1 is still returned.
				PendingMessage message = getMessage(eventKey);
				if(message != null) {
					message.onError(message, eventOnSuccess, errorCodeOnFailed);
				}
			}
		}
		
		return 1;
	}

	public int notifyError(int eventOnSuccess, int errorCodeIsSymptom) {
		return 0;
	}

	public void clearSurfaceId(int surfaceId) {

	}

	public int getSurfaceId(Object object) {

		return 0;
	}

	public int notifyResponseEvent(int eventOnSuccess, byte[] data) {

		return 0;
	}

	public int requestEvent(int eventKey) {
		logE(ViewHelpers.concat(ControllerStrings.requestEventLog(), eventKey));
		return 0;
	}

	public void setConferenceNotifyCallback(ConferenceNotifyCallback conferenceNotifyCB) {
		mConferenceNotifyCB = conferenceNotifyCB;	
	}

	public int setLogConfig(boolean device, int device2, int hour, String pathForExternalFile) {

		return 0;
	}

	/**
	 * From here on handleErrorEvent rejects every error, because mState is no longer
	 * STATE_RUNNING.
	 */
	public void setDestroyingState() {
		logI(ControllerStrings.destroyingStateLog());
		mState = STATE_DESTROYING;
	}

	public void sendApplicationStatus(long eventKey, long unixTime, long durationRunning) {
		
	}
	
	private void logI(String message) {
		ViewHelpers.info(CLASSNAME, message);
	}
	
	private void logE(String message) {
		ViewHelpers.error(CLASSNAME, message);
	}
	
	/**
	 * The holder class is initialised on the first getInstance call, and the JVM runs that
	 * initialisation once, even across threads.
	 */
	public static class InstanceHolder {
		public static final BizLogicAdaptor INSTANCE = new BizLogicAdaptor();
	}
	
	public BizLogicAdaptor() {
		
	}
}
