/*
 * Static in-process event bus for UI events keyed by int codes. A callback registers with an
 * EventFilter of codes; RECEIVERS_MAP keeps each callback's filters for later unregistering, and
 * ACTIONS_MAP indexes HandlerRecords by code for dispatch. Broadcasts run the matching callbacks
 * on the main thread: directly when already there, otherwise through CPS_MAIN_HANDLER.
 * HandlerRecords hold callbacks weakly and dispatch skips cleared ones, but RECEIVERS_MAP keys
 * keep each registered callback strongly reachable until unregisterReceiver.
 */
package com.lansabex.cpaas.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PaasEvent 이벤트 관리를 처리 정의한 클래스
 */
public class PaasEvent {
	public static final String TAG = "PaasEvent";

	public static final int CPS_REQUEST_NONE										= 10000;
	public static final int CPS_EVENT_CAMERA_INITIALIZE_FAILED						= 10009;

	public static final int CPS_EVENT_LOCAL_VIDEO_STALLED 							= 10006;
	public static final int CPS_EVENT_REMOTE_VIDEO_STALLED							= 10007;
	public static final int CPS_EVENT_REMOTE_VIDEO_UNSTALLED 						= 10008;

	//Bluetooth audio off
	public static final int CPS_NOTIFY_BLUETOOTH_AUDIO_OFF							= 80001;

	//Realtim voice amplitude response
	public static final int CPS_NOTIFY_VOICE_AMPLITUDE								= 80006;

	public static final int CPS_EVENT_CHANNEL_CONNECT_FRONTMANAGER_SESSION			= 10108;

	//SCREEN SHARE
	public static final int CPS_EVENT_SCREEN_SHARE_STARTED							= 70018;
	public static final int CPS_EVENT_SCREEN_SHARE_START_FAILED						= 70019;
	public static final int CPS_EVENT_SCREEN_SHARE_STOPPED							= 70020;
	public static final int CPS_EVENT_SCREEN_SHARE_ORIENTATION_CHANGED				= 70021;
	public static final int CPS_EVENT_SCREEN_SHARE_DPI_CHANGED						= 70022;
	public static final int CPS_EVENT_SCREEN_SHARE_OUTOFMEMORY						= 70023;


	//DRAW TOGETHER
	public static final int CPS_EVENT_ENTER_PARTICIPANT_DRAWING_MODE				= 70014;
	public static final int CPS_EVENT_EXIT_PARTICIPANT_DRAWING_MODE					= 70015;
	public static final int CPS_EVENT_HOST_DRAW_ERASE_ALL							= 70089;
	public static final int CPS_EVENT_PARTICIPANT_DRAW_REQUEST_FAILED				= 70090;
	public static final int CPS_EVENT_PARTICIPANT_DRAW_REQUEST_ERASE_ALL			= 70091;
	public static final int CPS_EVENT_PARTICIPANT_DRAW_REQUEST_ERASE_ACTOR			= 70092;
	public static final int CPS_EVENT_PARTICIPANT_DRAW_REQUEST_EXCEED_MAX_COUNT     = 70093;


	//SHARED CONTENTS(PDF,IMAGE)
	public static final int CPS_EVENT_DOC_ZOOM_IN									= 70086;
	public static final int CPS_EVENT_DOC_ZOOM_OUT									= 70087;
	public static final int CPS_EVENT_DOC_ZOOM_SCALE_CHANGED						= 70088;



	/**
	 * Maps each callback to every filter it registered with, one entry per registerReceiver call,
	 * duplicates included.
	 */
	public static final Map<Callback, ArrayList<EventFilter>> RECEIVERS_MAP = new HashMap<>();
	/**
	 * A record appears once per occurrence of the code in its filter, so a code listed twice makes
	 * its callback run twice per event.
	 */
	public static final Map<Integer, ArrayList<HandlerRecord>> ACTIONS_MAP = new HashMap<>();

	/**
	 * Messages reaching this handler, from sendEmptyMessage and the delayed sends, are dispatched
	 * via sendMessageAsync; returning true ends handling, and the Looper recycles the Message
	 * afterwards.
	 */
	public static final Handler CPS_MAIN_HANDLER = new Handler(Looper.getMainLooper(), new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			sendMessageAsync(msg);

			// retrun true : no need further handling
			return true;
		}
	});

	/**
	 * One HandlerRecord is shared by all codes of the filter. Registering the same callback again,
	 * even with the same filter, adds a second record, so it is then invoked twice per matching
	 * event.
	 */
	public static void registerReceiver(Callback handler, EventFilter filter) {
		final HandlerRecord r = new HandlerRecord(filter, handler);

		ArrayList<EventFilter> filters = RECEIVERS_MAP.get(handler);

		if (filters == null) {
			RECEIVERS_MAP.put(handler, filters = new ArrayList<>(1));
		}

		filters.add(filter);

		for (int i = 0; i < filter.countActions(); i++) {
			Integer key = filter.getAction(i);

			ArrayList<HandlerRecord> handlers = ACTIONS_MAP.get(key);
			if (handlers == null) {
				ACTIONS_MAP.put(key, handlers = new ArrayList<>(1));
			}

			handlers.add(r);
		}
	}

	/**
	 * Undoes every registerReceiver call for this callback at once, using the filters saved in
	 * RECEIVERS_MAP; an unregistered callback returns at once.
	 */
	public static void unregisterReceiver(final Callback handler) {
		ArrayList<EventFilter> filters = RECEIVERS_MAP.remove(handler);

		if (filters == null) {
			return;
		}

		for (int i = 0; i < filters.size(); i++) {
			EventFilter f = filters.get(i);

			for (int j = 0; j < f.countActions(); j++) {
				Integer key = f.getAction(j);

				ArrayList<HandlerRecord> handlers = ACTIONS_MAP.get(key);

				if (handlers == null) {
					continue;
				}

				for (int k = 0; k < handlers.size(); k++) {
					HandlerRecord r = handlers.get(k);

					// Records match by the hashCode of their referenced callback; k-- keeps the
					// index on the element that slid into the removed slot.
					if (r.callback.get().hashCode() == handler.hashCode()) {
						handlers.remove(k);
						k--;
					}
				}

				// Dropping empty lists lets dispatch find no entry for the code.
				if (handlers.isEmpty()) {
					ACTIONS_MAP.remove(key);
				}
			}
		}
	}

	/**
	 * On the main thread callbacks run now with a null Message; from other threads an empty
	 * Message is queued and callbacks later get it with only what set, so receivers must accept
	 * both.
	 */
	public static void sendBroadcastUiEvent(int event) {
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			sendMessage(event);
		} else {
			CPS_MAIN_HANDLER.sendEmptyMessage(event);
		}
	}

	public static void sendBroadcastUiEvent(int event, int data) {
		Message msg = Message.obtain();
		msg.what = event;
		msg.arg1 = data;
		sendBroadcastUiEvent(msg);
	}

	/**
	 * Off the main thread the message is posted inside a Runnable rather than queued under the
	 * event code, so cancelUiEvent does not target it.
	 */
	public static void sendBroadcastUiEvent(int event, int reqId, int err, Object pt) {
		Message msg = Message.obtain();
		msg.what = event;
		msg.arg1 = reqId;
		msg.arg2 = err;
		msg.obj = pt;

		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			sendMessageSync(msg);
		} else {
			CPS_MAIN_HANDLER.post(new Runnable() {
				@Override
				public void run() {
					sendMessageAsync(msg);
				}
			});
		}
	}

	/**
	 * Main-thread callers dispatch synchronously and the Message is recycled afterwards; otherwise
	 * the posted Runnable dispatches it later without recycling it.
	 */
	public static void sendBroadcastUiEvent(final Message msg) {
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			sendMessageSync(msg);
		} else {
			CPS_MAIN_HANDLER.post(new Runnable() {
				@Override
				public void run() {
					sendMessageAsync(msg);
				}
			});
		}
	}

	public static void sendBroadcastUiEvent(int event, Object pt, int b) {
		Message msg = Message.obtain();
		msg.what = event;
		msg.obj = pt;
		msg.arg1 = b;
		sendBroadcastUiEvent(msg);
	}

	public static void sendBroadcastUiEvent(int event, Object pt) {
		Message msg = Message.obtain();
		msg.what = event;
		msg.obj = pt;
		sendBroadcastUiEvent(msg);
	}

	/**
	 * Always goes through the handler, even on the main thread, so callbacks get a non-null
	 * Message after delayTime milliseconds.
	 */
	public static void sendBroadcastUiEventDelayed(int event, long delayTime) {
		CPS_MAIN_HANDLER.sendEmptyMessageDelayed(event, delayTime);
	}

	public static void sendBroadcastUiEventDelayed(int event, Object pt, long delayTime) {
		Message msg = Message.obtain();
		msg.what = event;
		msg.obj = pt;

		CPS_MAIN_HANDLER.sendMessageDelayed(msg, delayTime);
	}

	/**
	 * Removes only still-queued messages with this code, as left by the delayed or
	 * sendEmptyMessage paths.
	 */
	public static void cancelUiEvent(int event) {
		CPS_MAIN_HANDLER.removeMessages(event);
	}

	/**
	 * Handler matches obj by reference; a null pt removes every queued message with the code.
	 */
	public static void cancelUiEvent(int event, Object pt) {
		CPS_MAIN_HANDLER.removeMessages(event, pt);
	}

	/**
	 * Recycles msg on every path, including when no receiver exists, so callbacks must not keep
	 * the Message or read it after returning.
	 */
	public static void sendMessageSync(Message msg) {
		ArrayList<HandlerRecord> handlers = ACTIONS_MAP.get(msg.what);

		if(handlers == null) {

			msg.recycle();

			return;
		}

		for(int i = 0; i < handlers.size(); i++) {
			HandlerRecord r = handlers.get(i);

			if(r.filter.contains(msg.what) && r.callback.get() != null) {
				r.callback.get().handleUiEvent(msg.what, msg);
			}
		}

		msg.recycle();
	}

	/**
	 * Does not recycle: queued Messages are recycled by the Looper after handleMessage, while
	 * those from posted Runnables are not returned to the pool.
	 */
	public static void sendMessageAsync(Message msg) {
		ArrayList<HandlerRecord> handlers = ACTIONS_MAP.get(msg.what);

		if(handlers == null) {
			return;
		}

		for(int i = 0; i < handlers.size(); i++) {
			HandlerRecord r = handlers.get(i);

			if(r.filter.contains(msg.what) && r.callback.get() != null) {
				r.callback.get().handleUiEvent(msg.what, msg);
			}
		}
	}

	/**
	 * Passes a null Message to every matching callback.
	 */
	public static void sendMessage(int event) {
		ArrayList<HandlerRecord> handlers = ACTIONS_MAP.get(event);

		if(handlers == null) {
			return;
		}

		for(int i = 0; i < handlers.size(); i++) {
			HandlerRecord r = handlers.get(i);

			if(r.filter.contains(event) && r.callback.get() != null) {
				r.callback.get().handleUiEvent(event, null);
			}
		}
	}

	/**
	 * Copies the given codes; a duplicate code registers the callback once more for that code.
	 */
	public static class EventFilter extends ArrayList<Integer> {
		public EventFilter(List<Integer> filters) {
			super(filters);
		}

		public int countActions() {
			return size();
		}

		public Integer getAction(int i) {
			return get(i);
		}
	}

	/**
	 * msg may be null when sent through sendMessage, and when delivered through sendMessageSync it
	 * is recycled right after the call.
	 */
	@FunctionalInterface
	public interface Callback {
		void handleUiEvent(int actionType, Message msg);
	}

	/**
	 * The weak reference lets dispatch skip a callback that has been collected.
	 */
	public static class HandlerRecord {
		public final WeakReference<Callback> callback;
		public final EventFilter filter;

		public HandlerRecord(EventFilter filter, Callback callback) {
			this.filter = filter;
			this.callback = new WeakReference<>(callback);
		}
	}
}
